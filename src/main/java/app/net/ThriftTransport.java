package app.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Thrift transport over a TcpSocket: writes collect the call, flush sends it as one HTTP request
 * and reads then come from the reply body.
 */
public class ThriftTransport extends TTransport {

    /**
     * First byte of a TCompactProtocol message.
     */
    private static final int COMPACT_PROTOCOL_ID = 0x82;

    private final TcpSocket socket;
    /**
     * Holds the bytes of the call being written until flush() sends them.
     */
    private final ByteArrayOutputStream requestBuffer = new ByteArrayOutputStream();
    private ByteArrayInputStream response = null;
    private boolean open = false;

    public ThriftTransport(TcpSocket socket) {
        this.socket = socket;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * Nothing connects here; each flush makes its own HTTP request.
     */
    @Override
    public void open() throws TTransportException {
        open = true;
    }

    @Override
    public void close() {
        open = false;
        // Drops a half-written call and any unread reply, so a reopened transport starts empty.
        requestBuffer.reset();
        response = null;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        if (response == null) {
            // Reading before any flush fails at once, because a reply exists only after a request
            // has been sent.
            throw new TTransportException(TTransportException.NOT_OPEN, "No reply to read: nothing was sent.");
        }
        int n = response.read(buf, off, len);
        if (n == -1) {
            throw new TTransportException(TTransportException.END_OF_FILE, "No more data available.");
        }
        return n;
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        requestBuffer.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        byte[] body = requestBuffer.toByteArray();
        // Emptied before sending, so the bytes of a request that fails are not sent again with the
        // next call.
        requestBuffer.reset();
        response = new ByteArrayInputStream(socket.request(callName(body), body));
    }

    /**
     * The call name from the head of a TCompactProtocol message: protocol id, version and type,
     * varint sequence id, varint name length, name. Anything else gives "".
     */
    static String callName(byte[] message) {
        // An empty message or one that is not compact protocol gets "" as its call name, and the
        // request is still sent.
        if (message.length < 2 || (message[0] & 0xff) != COMPACT_PROTOCOL_ID) {
            return "";
        }
        // Skips the protocol id and the version and type byte. The sequence id varint starts at
        // index 2, and -1 comes back if it runs off the end.
        int pos = skipVarint(message, 2);
        int length = 0;
        int shift = 0;
        // A limit of shift <= 28 allows at most five bytes, the most a 32-bit varint takes. A
        // position of -1 from skipVarint ends the loop at once.
        while (pos >= 0 && pos < message.length && shift <= 28) {
            int b = message[pos++] & 0xff;
            // Each byte adds seven bits, low group first. The bytes 0x85 0x01 give 5 + (1 << 7) =
            // 133.
            length |= (b & 0x7f) << shift;
            shift += 7;
            if ((b & 0x80) == 0) {
                // A negative length comes from a fifth byte whose high bits overflow the int. A
                // name running past the end is also rejected.
                if (length < 0 || pos + length > message.length) {
                    return "";
                }
                return new String(message, pos, length, Charset.forName("UTF-8"));
            }
        }
        return "";
    }

    /**
     * The position after the varint at pos, or -1 if the message ends inside it.
     */
    private static int skipVarint(byte[] message, int pos) {
        while (pos < message.length) {
            if ((message[pos++] & 0x80) == 0) {
                return pos;
            }
        }
        return -1;
    }
}
