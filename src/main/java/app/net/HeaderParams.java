package app.net;

public interface HeaderParams {
    String encode();

    void put(String str, String str2);

    void remove(String str);
}
