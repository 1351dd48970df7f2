package app.video;

import app.prefs.CommonPrefUtil;

import com.cyvofen.liveclass.utils.HttpDnsUtil;

/**
 * The two hosts class videos are served from and the url rewriting the players apply before
 * playing. The backup host is used once the video source was switched to type 2 (the network
 * diagnosis does that when the primary host cannot be reached).
 */
public final class AspectRatioDefaults {

    public static final String primaryHost = "video.wordapp.example";
    public static final String backupHost = "video.wordapp-backup.example";

    private AspectRatioDefaults() {
    }

    public static boolean isBackupHostEnabled() {
        return CommonPrefUtil.getVideoSourceType() == 2;
    }

    /**
     * Points a video url at the host in use. With byAddress the host name is replaced by the
     * address HTTPDNS resolved for it, when there is one; the player then sends the name in its
     * Host header. Urls of other hosts and local paths come back unchanged. Anything before the
     * scheme, such as ijkplayer's "ijkio:cache:ffio:" prefix, is kept.
     */
    public static String resolveUrl(String url, boolean byAddress) {
        if (url == null) {
            return null;
        }
        // The first "://" is taken. A prefix like "ijkio:cache:ffio:" has only single colons and
        // stays ahead of it.
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && "/:?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        String host = url.substring(hostStart, hostEnd);
        // Either known host is rewritten to the one in use, so switching back from the backup host
        // works too. Case is ignored.
        if (!primaryHost.equalsIgnoreCase(host) && !backupHost.equalsIgnoreCase(host)) {
            return url;
        }
        String target = isBackupHostEnabled() ? backupHost : primaryHost;
        if (byAddress) {
            String address = HttpDnsUtil.getIpByHost(target);
            // A null or empty address keeps the host name.
            if (address != null && !address.isEmpty()) {
                target = address;
            }
        }
        return url.substring(0, hostStart) + target + url.substring(hostEnd);
    }
}
