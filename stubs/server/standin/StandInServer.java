// Stand-in for the app's backend server (the real one can't be had): an HTTP server on 127.0.0.1 that the app reaches through the JVM's HTTP proxy setting.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * start() listens on a free port of 127.0.0.1 and sets http.proxyHost / http.proxyPort (and the
 * https ones, see TlsTunnel), so every HTTP client of the app (OkHttp 2 and 3, Retrofit, HttpURLConnection, Thrift's
 * THttpClient) sends its requests, unchanged and with the code's host names, here; none reaches a
 * real host. stop() closes the server and clears both properties. Replies are computed from the
 * request and {@link #state()}; routes are matched on host and path ({@link #router()}).
 */
public class StandInServer {

    private final State state;
    private final Router router = new Router();
    private HttpServer server;
    private ExecutorService executor;
    private TlsTunnel tls;

    /** A server over the base state (State.base()). */
    public StandInServer() {
        this(State.base());
    }

    public StandInServer(State state) {
        this.state = state;
        AccountRoutes.register(router, state);
        LiveWebRoutes.register(router, state);
        LessonRoutes.register(router, state);
        HomeRoutes.register(router, state);
        BackgroundRoutes.register(router, state);
        ShopRoutes.register(router, state);
        ThriftRoutes.register(router, state);
        WebRoutes.register(router, state);
        ProfileSpeechRoutes.register(router, state);
        VideoRoutes.register(router, state);
        WeChatRoutes.register(router, state);
    }

    public State state() {
        return state;
    }

    /** Job areas add their routes here. */
    public Router router() {
        return router;
    }

    /** Starts on a free port and points the JVM's HTTP proxy at it; returns the port. */
    public synchronized int start() throws IOException {
        if (server != null) {
            return port();
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        s.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        tls = new TlsTunnel(this::serve, executor);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tls.proxyPort()));
        return port();
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return server.getAddress().getPort();
    }

    public synchronized boolean isRunning() {
        return server != null;
    }

    /** Closes the server and clears http.proxyHost and http.proxyPort. */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        tls.stop();
        tls = null;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI(),
                    exchange.getRequestHeaders(), body, exchange.getRemoteAddress().getAddress().getHostAddress());
            Response response;
            try {
                response = router.dispatch(request);
            } catch (Exception e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                response = Response.text(500, "stand-in: handler failed for " + request + "\n" + trace);
            }
            exchange.getResponseHeaders().set("Content-Type", response.contentType());
            for (Map.Entry<String, String> h : response.headers().entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            byte[] out = response.body();
            boolean noBody = "HEAD".equals(request.method()) || response.status() == 204 || response.status() == 304;
            exchange.sendResponseHeaders(response.status(), noBody ? -1 : (out.length == 0 ? -1 : out.length));
            if (!noBody && out.length > 0) {
                OutputStream os = exchange.getResponseBody();
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
