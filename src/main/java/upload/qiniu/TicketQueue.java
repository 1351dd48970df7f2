/*
 * Hands out upload tickets one at a time and refills an internal buffer from the server whenever
 * it runs dry. The constructor fixes the mode: a range of ids fetched with pageSize, or a single
 * file id. next fetches a batch through HttpUtils with retry, TicketParser turns the "fileauth"
 * array into tickets, and next returns the first one. It returns null when the fetch fails or
 * yields nothing. next and clear both lock the instance, so they never interleave.
 */
package upload.qiniu;

import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import exceptions.ParseException;

import app.web.JsonResultParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketQueue {
    /**
     * FIFO buffer: tickets are taken from index 0 in the order the server listed them.
     */
    private final List<Ticket> tickets = new ArrayList<>(20);
    private String token;

    /**
     * Fields for range mode
     */
    private int startId;
    private int endId;
    private int pageSize;

    /**
     * Fields for single file mode
     */
    private boolean singleFileMode;
    /**
     * Read only in single file mode; in that mode the range fields stay zero, and in range mode
     * fileId stays zero.
     */
    private int fileId;

    public TicketQueue(int startId, int endId, int pageSize, String token) {
        this.startId = startId;
        this.endId = endId;
        this.pageSize = pageSize;
        this.token = token;
        this.singleFileMode = false;
    }

    public TicketQueue(int fileId, String token) {
        this.fileId = fileId;
        this.token = token;
        this.singleFileMode = true;
    }

    /**
     * Send http request to load tickets
     *
     * @return a ticket list if success. null if failed
     */
    private List<Ticket> fetchByFileId() {
        List<Ticket> tics = null;
        try {
            // Any exception, including a ParseException from TicketParser, is logged and reported
            // as a null list instead of being thrown.
            tics = HttpUtils.requestWithRetry(RequestParam.createMiniClsVoiceUploadTicketRequest(fileId, 15, token),
                    new TicketParser(), "QiNiuAuthTicketQueue");
        } catch (Exception e) {
            LogHelper.i("QiNiuAuthTicketQueue", "Error from Http request", e);
        }

        return tics;
    }

    /**
     * Send http request to load tickets
     *
     * @return a ticket list if success. null if failed
     */
    private List<Ticket> fetchByRange() {
        List<Ticket> tics = null;
        try {
            // startId, endId and pageSize are set only by the constructor, so every refill sends
            // the same range parameters; errors are handled as in fetchByFileId.
            tics = HttpUtils.requestWithRetry(RequestParam.createVoiceUploadTokenRequest(startId, endId, pageSize, 15,
                    token), new TicketParser(), "QiNiuAuthTicketQueue");
        } catch (Exception e) {
            LogHelper.i("QiNiuAuthTicketQueue", "Error from Http request", e);
        }

        return tics;
    }


    public synchronized void clear() {
        tickets.clear();
    }

    public synchronized Ticket next() {
        if (tickets.size() > 0) {
            return tickets.remove(0);
        }

        // Buffer empty: fetch one batch. A failed or empty batch leaves the buffer empty and next
        // returns null, and the next call fetches again.
        List<Ticket> tics;
        if (!singleFileMode) {
            tics = fetchByRange();
        } else {
            tics = fetchByFileId();
        }

        if (tics != null && tics.size() > 0) {
            tickets.addAll(tics);
        }

        if (tickets.size() > 0) {
            return tickets.remove(0);
        } else {
            return null;
        }
    }

    private static class TicketParser implements JsonResultParser<List<Ticket>> {

        @Override
        public List<Ticket> parse(JSONObject responseObject) throws ParseException {
            // A null object, or one without "code", returns null instead of throwing, and the
            // fetch methods pass that on as a null list.
            if (responseObject != null && responseObject.has("code")) {
                final int code = responseObject.optInt("code");
                if (code == 0) {
                    final JSONArray ja = responseObject.optJSONArray("fileauth");
                    if (ja != null) {
                        // Gson maps each array element through the @SerializedName keys; e.g.
                        // {"ticket":"t","name":"n"} gives a Ticket with ticket "t" and fileName
                        // "n".
                        return (new Gson()).fromJson(ja.toString(), new TypeToken<List<Ticket>>() {
                        }.getType());
                    } else {
                        throw new ParseException("Data is null");
                    }
                } else {
                    // The fetch methods catch this exception and log it, so a non-zero code
                    // reaches next as a null list.
                    throw new ParseException("Code not 0 " + code);
                }
            }

            return null;
        }
    }
}
