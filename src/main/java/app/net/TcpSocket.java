package app.net;

import com.cyvofen.client.business.thrift.ThriftClientFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.thrift.transport.TTransportException;

/**
 * The connection of one Thrift call: the call's bytes go to the service over HTTP and the reply
 * body comes back. The url is the service's host and path, the call name and a time stamp (see
 * UrlFormatter). A try that fails to connect or read, or that the server answers with a 5xx
 * status, is made again; the tries take their timeouts from ThriftClientFactory.timeoutPolicy and
 * the last one goes to the fallback host.
 */
public class TcpSocket {

    public static final int MODE_GET = 0;
    /**
     * The call's bytes are posted as the request body; the mode of Thrift calls.
     */
    public static final int MODE_POST = 1;

    private final UrlFormatter address;
    private HeaderParams headerParams;
    private int mode = MODE_GET;

    public TcpSocket(UrlFormatter address) {
        this.address = address;
    }

    /**
     * The encoded params go out as the Cookie header of every try, "name=value; name=value".
     */
    public void setHeaderParams(HeaderParams headerParams) {
        this.headerParams = headerParams;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sends body as the call named callName and returns the reply body. Any status other than 200
     * fails the call; a status below 500 fails it at once.
     */
    public byte[] request(String callName, byte[] body) throws TTransportException {
        // One try for each entry of TIMEOUTS_MS.
        int totalTimes = ThriftClientFactory.TIMEOUTS_MS.length;
        int lastStatus = 0;
        TTransportException failure = null;
        for (int triedTimes = 0; triedTimes < totalTimes; triedTimes++) {
            String url;
            // One formatter serves every call of the service from all worker threads, so the path
            // is set and the url built under its lock.
            synchronized (address) {
                address.setPath(callName);
                // The formatter gets the try number and the total, which lets the last try go to
                // the fallback host.
                url = address.buildUrl(triedTimes, totalTimes);
            }

            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // lastStatus is the 5xx status of the previous try, or 0 on the first try and
                // after a connect or read error.
                connection.setConnectTimeout(ThriftClientFactory.timeoutPolicy.lookupPrimary(triedTimes, lastStatus));
                connection.setReadTimeout(ThriftClientFactory.timeoutPolicy.lookupSecondary(triedTimes, lastStatus));
                connection.setRequestProperty("Content-Type", "application/x-thrift");
                connection.setRequestProperty("Accept", "application/x-thrift");
                if (headerParams != null) {
                    // DeviceInfo adds a fresh serial each time it encodes, so the workers take turns.
                    synchronized (headerParams) {
                        connection.setRequestProperty("Cookie", headerParams.encode());
                    }
                }
                // In MODE_GET the body is not sent; only the url and the headers go out.
                if (mode == MODE_POST) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // The fixed length sends a Content-Length header and keeps the connection from
                    // buffering the whole body a second time.
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }

                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    // The reply is read in full before finally disconnects, because the return
                    // value is worked out first.
                    return readAll(connection.getInputStream());
                }
                failure = new TTransportException("HTTP Response code: " + status + " from " + url);
                // A status below 500 other than 200 is not tried again. The throw leaves the loop
                // through finally, which still disconnects.
                if (status < 500) {
                    throw failure;
                }
                lastStatus = status;
            } catch (IOException e) {
                failure = new TTransportException(e);
                // A status of 0 tells the timeout policy that this try failed without any reply.
                lastStatus = 0;
            } finally {
                // Runs on every path, including the successful return and the early throw.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // After the last try, that try's failure is thrown.
        throw failure;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
