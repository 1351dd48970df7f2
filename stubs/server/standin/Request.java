// Stand-in backend (test scope): one HTTP request as the stand-in server received it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * The app sends its requests through the JVM's HTTP proxy setting, so they arrive in absolute form
 * (GET http://www.wordapp.example/path); host and path come from that URI, or from the Host header
 * when a client talks to the server directly.
 */
public class Request {

    private final String method;
    private final String host;
    private final String path;
    private final String rawQuery;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final Map<String, String> query;
    private Map<String, String> form;
    private Map<String, String> cookies;
    private Matcher pathMatch;
    private final String remoteAddress;

    public Request(String method, URI uri, Map<String, List<String>> headers, byte[] body, String remoteAddress) {
        this.remoteAddress = remoteAddress;
        this.method = method.toUpperCase(Locale.US);
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        String h = uri.getHost();
        if (h == null) {
            h = header("Host");
        }
        if (h == null) {
            h = "";
        }
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) {
            h = h.substring(0, colon);
        }
        this.host = h.toLowerCase(Locale.US);
        this.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : decodePath(uri.getRawPath());
        this.rawQuery = uri.getRawQuery();
        this.query = parseUrlEncoded(rawQuery);
    }

    public String method() {
        return method;
    }

    public String host() {
        return host;
    }

    public String path() {
        return path;
    }

    public String rawQuery() {
        return rawQuery;
    }

    /** Address of the client connection (the app's JVM, 127.0.0.1). */
    public String remoteAddress() {
        return remoteAddress;
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    /** First value of a header, matched without regard to case; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** Query parameter (first value), null when absent. */
    public String query(String name) {
        return query.get(name);
    }

    /** Form field of an application/x-www-form-urlencoded body, null when absent. */
    public String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.toLowerCase(Locale.US).startsWith("application/x-www-form-urlencoded")
                    ? parseUrlEncoded(bodyText()) : Collections.<String, String>emptyMap();
        }
        return form.get(name);
    }

    /** A form field, else the query parameter of that name. */
    public String param(String name) {
        String v = form(name);
        return v != null ? v : query(name);
    }

    /**
     * Cookies of the Cookie header. The Thrift transport sends its header params the same way
     * ("name=value; name=value"), so access_token is read from here too.
     */
    public String cookie(String name) {
        if (cookies == null) {
            cookies = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() == null || !e.getKey().equalsIgnoreCase("Cookie")) {
                    continue;
                }
                for (String line : e.getValue()) {
                    for (String part : line.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0) {
                            cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                        }
                    }
                }
            }
        }
        return cookies.get(name);
    }

    /** The body parsed as a JSON object, or null when it is not one. */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The groups of the route's path pattern, set by the router before the handler runs. */
    public String pathGroup(int index) {
        return pathMatch == null ? null : pathMatch.group(index);
    }

    void setPathMatch(Matcher matcher) {
        this.pathMatch = matcher;
    }

    static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!map.containsKey(k)) {
                map.put(k, v);
            }
        }
        return map;
    }

    private static String decodePath(String s) {
        return decode(s.replace("+", "%2B"));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return method + " http://" + host + path + (rawQuery == null ? "" : "?" + rawQuery);
    }
}
