/*
 * Mutable holder for a status code and a text body, initialised so the body is never null.
 */
package app.http;

public class HttpResult {
    public int code;
    public String body;
    public HttpResult() {
        code = 0;
        body = "";
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", result='" + body + '\'' +
                '}';
    }
}
