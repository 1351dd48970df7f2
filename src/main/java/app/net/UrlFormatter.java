package app.net;

import java.util.Locale;

public class UrlFormatter implements UrlProvider {
    private String fallbackHost;
    private String host;
    private String path;
    private String service;

    public UrlFormatter(String service2, String... strArr) {
        this.service = service2;
        this.host = strArr[0];
        this.fallbackHost = strArr.length > 1 ? strArr[1] : this.host;
    }

    public void setPath(String str) {
        this.path = str;
    }

    @Override
    public String buildUrl(int triedTimes, int totalTimes) {
        long time = System.currentTimeMillis();
        String tmpHost = this.host;
        // the last attempt goes to the fallback host
        if (triedTimes == totalTimes - 1 && this.fallbackHost != null) {
            tmpHost = this.fallbackHost;
        }
        return String.format(Locale.US, "%s%s/%s/%d", new Object[]{tmpHost, this.service, this.path, Long.valueOf(time)});
    }
}
