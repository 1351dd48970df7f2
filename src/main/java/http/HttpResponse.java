/*
 * Holder for a finished HTTP response's status code, headers and body, whose getters substitute an
 * empty map or empty string for null.
 */
package http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求响应
 */
public class HttpResponse {
    /**
     * 请求终返回码
     */
    private int statusCode;

    /**
     * 响应头
     */
    private Map<String, List<String>> headers;

    /**
     * 响应体
     */
    private String body;

    public HttpResponse(int statusCode, Map<String, List<String>> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }


    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        // A new empty map is made on each call when headers is null, so entries put into it are
        // not kept.
        return headers == null ? new HashMap<String, List<String>>() : headers;
    }

    public String getBody() {
        return body == null ? "" : body;
    }

    /**
     * 请求是否被重定向
     */
    public boolean isRedirect() {
        // Only 301 and 302 count; other 3xx codes such as 303, 307 or 308 return false.
        return (statusCode == 302 || statusCode == 301);
    }
}
