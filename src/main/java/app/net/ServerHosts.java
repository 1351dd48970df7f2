/*
 * Holds the base URLs for each backend service as constant arrays, with the main host first and a
 * backup host second. This matches the host list UrlFormatter's constructor reads: index 0 serves
 * normal attempts and index 1 serves the final one.
 */
package app.net;

public final class ServerHosts {
    public static final String[] advertiseHosts = {"http://advertise.wordapp.example", "http://advertise.wordapp-backup.example"};
    public static final String[] assistantHosts = {"http://assistant.wordapp.example", "http://assistant.wordapp-backup.example"};
    /**
     * Has a single host, so a formatter built from it would also use this host for the final
     * attempt.
     */
    public static final String[] conanHosts = {"http://conan.wordapp.example"};
    public static final String[] learnHosts = {"http://learn.wordapp.example", "http://learn.wordapp-backup.example"};
    public static final String[] mainHosts = {"http://www.wordapp.example", "http://wordapp-backup.example"};
    public static final String[] notifyHosts = {"http://notify.wordapp.example", "http://notify.wordapp-backup.example"};
    public static final String[] passportHosts = {"http://passport.wordapp.example", "http://passport.wordapp-backup.example"};
    public static final String[] pkHosts = {"http://pk.wordapp.example", "http://pk.wordapp-backup.example"};
    public static final String[] resourceHosts = {"http://resource.wordapp.example", "http://resource.wordapp-backup.example"};
    public static final String[] systemHosts = {"http://system.wordapp.example", "http://system.wordapp-backup.example"};
}
