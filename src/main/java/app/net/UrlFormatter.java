/*
 * Builds request URLs from a host, a service prefix and a path, appending the current time in
 * milliseconds and switching to the backup host for the final retry.
 */
package app.net;

import java.util.Locale;

public class UrlFormatter implements UrlProvider {
    private String fallbackHost;
    private String host;
    private String path;
    private String service;

    public UrlFormatter(String service, String... hosts) {
        this.service = service;
        this.host = hosts[0];
        // With only one host given, the fallback equals the primary, so the last attempt reuses
        // it.
        this.fallbackHost = hosts.length > 1 ? hosts[1] : this.host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String buildUrl(int triedTimes, int totalTimes) {
        long time = System.currentTimeMillis();
        String tmpHost = this.host;
        // the last attempt goes to the fallback host
        if (triedTimes == totalTimes - 1 && this.fallbackHost != null) {
            tmpHost = this.fallbackHost;
        }
        return String.format(Locale.US, "%s%s/%s/%d", tmpHost, this.service, this.path, time);
    }
}
