// Stand-in backend (test scope): takes the app's https requests through the JVM's https proxy setting and serves them over TLS with a certificate made on this machine.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * An HTTPS server beside the plain one, and a proxy port that answers CONNECT by piping the
 * tunnel to it. The certificate names the https hosts of the app's code; it is made once per JVM
 * with the JDK's keytool and set as the JVM's trust store, so the app's clients accept it and no
 * https request leaves this machine.
 */
final class TlsTunnel {

    private static final String HOSTS = "app.example,reading.example,asr.example,service.example,"
            + "api.service.example,api.test-env.service.example,shop.example,docs.example,support.example,"
            + "liveclass.example,live.web.example,stats.example,video.wordapp.example,video.wordapp-backup.example,docs.vendor.example,shop.vendor.example,reading.cyvofen.com,mall.cyvofen.com,upload-z1.qiniup.com,api.weixin.qq.com";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static File keyStore;

    private final HttpsServer https;
    private final ServerSocket proxy;
    private final ExecutorService executor;

    TlsTunnel(HttpHandler handler, ExecutorService executor) throws IOException {
        this.executor = executor;
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", handler);
        https.setExecutor(executor);
        https.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        executor.execute(this::accept);
    }

    int proxyPort() {
        return proxy.getLocalPort();
    }

    void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        https.stop(0);
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT request, answers 200 and pipes both ways to the HTTPS server. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getByName("127.0.0.1"), https.getAddress().getPort())) {
            String head = readHead(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            executor.execute(() -> pipe(c, target));
            pipe(target, c);
        } catch (IOException ignored) {
            // the client or the server closed the tunnel
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // one side closed
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while (matched < 4 && (b = in.read()) != -1) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString("US-ASCII");
    }

    private static SSLContext sslContext() throws IOException {
        try {
            File keys = keyStore();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("stand-in: no TLS context", e);
        }
    }

    /** Makes the key pair and a trust store holding its certificate, once per JVM. */
    private static synchronized File keyStore() throws IOException, InterruptedException {
        if (keyStore != null) {
            return keyStore;
        }
        File dir = Files.createTempDirectory("standin-tls").toFile();
        File keys = new File(dir, "keys.p12");
        File cert = new File(dir, "standin.cer");
        File trust = new File(dir, "trust.p12");
        StringBuilder san = new StringBuilder();
        for (String host : HOSTS.split(",")) {
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD));
        keytool("-exportcert", "-alias", "standin", "-keystore", keys.getPath(), "-storepass", new String(PASSWORD),
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trust.getPath(), "-storepass", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        keyStore = keys;
        return keys;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = readAllBytes(p.getInputStream());
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
