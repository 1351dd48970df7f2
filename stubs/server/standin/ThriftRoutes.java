// Stand-in backend (test scope): serves the app's Thrift-over-HTTP services (/rpc/unified_user_service, /rpc/user_study).
package standin;

import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * Done the way libthrift 0.9.3's TServlet does it, by hand: the POST body is one message in the
 * protocol the client uses (TCompactProtocol in ThriftServiceProxy; a TBinaryProtocol body is
 * recognised by its first byte too, and a 4-byte frame length before the message is accepted and
 * echoed), the service's Processor runs it against a handler over the state, and the reply is
 * the response body. The URL is host + service + "/" + path + "/" + time (app/net/UrlFormatter), so
 * anything after the service path is ignored. The session comes from access_token among the
 * header params the transport sends (app/net/DeviceInfo: "name=value; name=value").
 */
final class ThriftRoutes {

    private static final String PASSPORT_HOSTS = "passport.wordapp*.example";
    private static final String LEARN_HOSTS = "learn.wordapp*.example";
    private static final Pattern HEADER_PARAM = Pattern.compile("(?:^|[;,\\s])%s=([^;,\\s]*)");

    private final State state;

    private ThriftRoutes(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        ThriftRoutes r = new ThriftRoutes(state);
        router.post(PASSPORT_HOSTS, "/rpc/unified_user_service(?:/.*)?", r::unifiedUserService);
        router.post(LEARN_HOSTS, "/rpc/user_study(?:/.*)?", r::userStudy);
    }

    private Response unifiedUserService(Request request) throws Exception {
        UnifiedUserHandler handler = new UnifiedUserHandler(state, headerParam(request, "access_token"),
                headerParam(request, "device_id"));
        return process(request, new UnifiedUserService.Processor<UnifiedUserService.Iface>(handler));
    }

    private Response userStudy(Request request) throws Exception {
        UserStudyHandler handler = new UserStudyHandler(state, headerParam(request, "access_token"));
        return process(request, new UserStudyApiService.Processor<UserStudyApiService.Iface>(handler));
    }

    static Response process(Request request, TProcessor processor) throws Exception {
        byte[] body = request.body();
        boolean framed = isFramed(body);
        byte[] message = framed ? Arrays.copyOfRange(body, 4, body.length) : body;
        if (message.length == 0) {
            return Response.text(400, "stand-in: empty Thrift request");
        }
        boolean binary = (message[0] & 0xff) == 0x80;
        TMemoryInputTransport in = new TMemoryInputTransport(message);
        TMemoryBuffer out = new TMemoryBuffer(256);
        TProtocol inProtocol = binary ? new TBinaryProtocol(in) : new TCompactProtocol(in);
        TProtocol outProtocol = binary ? new TBinaryProtocol(out) : new TCompactProtocol(out);
        processor.process(inProtocol, outProtocol);
        byte[] reply = Arrays.copyOf(out.getArray(), out.length());
        if (framed) {
            byte[] withLength = new byte[reply.length + 4];
            int n = reply.length;
            withLength[0] = (byte) (n >>> 24);
            withLength[1] = (byte) (n >>> 16);
            withLength[2] = (byte) (n >>> 8);
            withLength[3] = (byte) n;
            System.arraycopy(reply, 0, withLength, 4, n);
            reply = withLength;
        }
        return Response.bytes("application/x-thrift", reply);
    }

    /** A frame is a big-endian length equal to the rest of the body, followed by a message. */
    private static boolean isFramed(byte[] body) {
        if (body.length < 5) {
            return false;
        }
        int first = body[0] & 0xff;
        if (first == 0x82 || first == 0x80) {
            return false;
        }
        long n = ((long) (body[0] & 0xff) << 24) | ((body[1] & 0xff) << 16) | ((body[2] & 0xff) << 8) | (body[3] & 0xff);
        int next = body[4] & 0xff;
        return n == body.length - 4 && (next == 0x82 || next == 0x80);
    }

    /** A header param: a cookie of that name, a header of that name, or "name=value" in any header. */
    static String headerParam(Request request, String name) {
        String v = request.cookie(name);
        if (v == null) {
            v = request.header(name);
        }
        if (v != null) {
            return v;
        }
        Pattern p = Pattern.compile(String.format(HEADER_PARAM.pattern(), Pattern.quote(name)));
        for (Map.Entry<String, List<String>> e : request.headers().entrySet()) {
            for (String value : e.getValue()) {
                Matcher m = p.matcher(value);
                if (m.find()) {
                    return m.group(1);
                }
            }
        }
        return null;
    }
}
