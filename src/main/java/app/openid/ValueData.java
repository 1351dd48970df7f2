/*
 * Pairs a string value with a code and stamps an expiry one day after creation.
 */
package app.openid;

public class ValueData {
    public int code;
    public long expiresAt;
    public String value;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 86400000 ms is 24 × 60 × 60 × 1000, one day from now.
        this.expiresAt = System.currentTimeMillis() + 86400000;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + this.value + "', code=" + this.code + ", expired=" + this.expiresAt + '}';
    }
}
