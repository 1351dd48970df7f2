// Stand-in backend (test scope): one statistics report the app sent to the stand-in server.
package standin;

import java.util.Collections;
import java.util.Map;

public class StatRecord {
    public final String path;
    public final Map<String, String> params;
    /** The account of the report's token, or 0 when the token is unknown or absent. */
    public final long uid;
    public final long receivedMillis;

    public StatRecord(String path, Map<String, String> params, long uid, long receivedMillis) {
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.uid = uid;
        this.receivedMillis = receivedMillis;
    }
}
