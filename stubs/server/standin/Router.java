// Stand-in backend (test scope): routes a request by host pattern, method and path pattern to its handler.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host patterns are globs ("*.wordapp.example" matches www.wordapp.example and
 * wordapp.example alike; "*" matches any host). Path patterns are regular expressions that must
 * match the whole decoded path; their groups are readable through Request.pathGroup. The first
 * matching route wins; fallback routes (catch-alls) are tried only after all others, so a more
 * specific route added later still takes its requests from them.
 */
public class Router {

    private static final class Route {
        final Pattern host;
        final String method;
        final Pattern path;
        final Handler handler;
        final boolean fallback;

        Route(Pattern host, String method, Pattern path, Handler handler, boolean fallback) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.handler = handler;
            this.fallback = fallback;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * @param method "GET", "POST", ... or "*" for any method
     */
    public synchronized Router add(String method, String hostGlob, String pathRegex, Handler handler) {
        routes.add(new Route(globToPattern(hostGlob), method.toUpperCase(Locale.US), Pattern.compile(pathRegex), handler, false));
        return this;
    }

    /** A catch-all route, tried after every regular route. */
    public synchronized Router addFallback(String method, String hostGlob, String pathRegex, Handler handler) {
        routes.add(new Route(globToPattern(hostGlob), method.toUpperCase(Locale.US), Pattern.compile(pathRegex), handler, true));
        return this;
    }

    public Router get(String hostGlob, String pathRegex, Handler handler) {
        return add("GET", hostGlob, pathRegex, handler);
    }

    public Router post(String hostGlob, String pathRegex, Handler handler) {
        return add("POST", hostGlob, pathRegex, handler);
    }

    /** 404 when no route has the host and path, 405 when only the method differs. */
    public Response dispatch(Request request) throws Exception {
        List<Route> snapshot = new ArrayList<>();
        synchronized (this) {
            for (Route route : routes) {
                if (!route.fallback) {
                    snapshot.add(route);
                }
            }
            for (Route route : routes) {
                if (route.fallback) {
                    snapshot.add(route);
                }
            }
        }
        boolean pathKnown = false;
        for (Route route : snapshot) {
            if (!route.host.matcher(request.host()).matches()) {
                continue;
            }
            Matcher m = route.path.matcher(request.path());
            if (!m.matches()) {
                continue;
            }
            // HEAD is answered like GET; the server drops the body.
            boolean methodOk = route.method.equals("*") || route.method.equals(request.method())
                    || (route.method.equals("GET") && request.method().equals("HEAD"));
            if (!methodOk) {
                pathKnown = true;
                continue;
            }
            request.setPathMatch(m);
            return route.handler.handle(request);
        }
        if (pathKnown) {
            // This 405 carries no Allow header, unlike the HTTP rule that a 405 reply lists the
            // methods the resource allows.
            return Response.text(405, "stand-in: method " + request.method() + " not allowed for " + request);
        }
        return Response.text(404, "stand-in: no route for " + request);
    }

    static Pattern globToPattern(String glob) {
        if (glob.equals("*")) {
            return Pattern.compile(".*");
        }
        StringBuilder sb = new StringBuilder();
        String g = glob.toLowerCase(Locale.US);
        if (g.startsWith("*.")) {
            // "*.example" also matches the bare "example"
            sb.append("(?:[^/]*\\.)?");
            g = g.substring(2);
        }
        String[] parts = g.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append("[^/]*");
            }
            sb.append(Pattern.quote(parts[i]));
        }
        return Pattern.compile(sb.toString());
    }
}
