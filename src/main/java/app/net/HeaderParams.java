/*
 * Contract for a mutable set of string parameters that can be encoded into one string.
 */
package app.net;

public interface HeaderParams {
    String encode();

    void put(String key, String value);

    void remove(String key);
}
