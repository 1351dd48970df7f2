// Stand-in backend (test scope): the published privacy policy version of the stand-in server.
package standin;

public class PrivacyPolicy {
    /** Grows by one with each publish; the app shows the policy when this exceeds its saved id. */
    public final long id;
    public final String text;
    public final long publishedMillis;

    public PrivacyPolicy(long id, String text, long publishedMillis) {
        this.id = id;
        this.text = text;
        this.publishedMillis = publishedMillis;
    }
}
