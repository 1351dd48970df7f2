/*
 * Carries a key with a count, a label and an expiry time in epoch milliseconds, each filled in
 * through its own setter after construction.
 */
package app.openid;

public class ExpiringEntry {

    public long expireAt;
    public String key;
    public int count;
    public String label;

    public ExpiringEntry(String key) {
        this.key = key;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // True while the expiry time still lies in the future
    public boolean isExpired() {
        return this.expireAt > System.currentTimeMillis();
    }

    public void expire() {
        // Setting zero makes isExpired return false from then on, because zero is never later than
        // the current time.
        this.expireAt = 0L;
    }
}
