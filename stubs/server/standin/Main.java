// Stand-in backend (test scope): starts the stand-in server over its base state and prints its port.
package standin;

/**
 * Runs until killed. The proxy properties it sets apply to this JVM only; another JVM (the app
 * under test) points at the server with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=&lt;port&gt;.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start();
        System.out.println(port);
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
