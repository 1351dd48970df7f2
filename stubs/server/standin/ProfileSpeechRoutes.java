// Stand-in backend (test scope): the profile and speech area's APIs: the phone verify page with its captcha and bind calls, the evaluator token, the speech evaluator (asr.example /syncquery and /asyncget), speak time reports, the user analysis (persona) link and page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts: live.web.example (app/web/WebViewHelper.getHost, "/alpha" before the path in debug
 * builds; read through HttpUtils, which wants "code" at the top level) and asr.example (reached
 * over https through TlsTunnel): app/evaluation/CyvofenEvaluator posts a multipart form (token,
 * logicId, transcript, mediaType and the "audio" file), webview/bridge/RecorderBridge the same
 * values as headers ("headerMode") with a "file" part.
 *
 * <p>A recording is scored from its bytes and the reference text: its length and where it is
 * loud (PCM energy, or the size of each AAC frame) against the words of the transcript. Word
 * scores are 0 to 100 (the app shows a tenth of them). A recording longer than
 * {@link #ASYNC_FROM_MS} is answered with code 1 and a queryId that /asyncget answers once its
 * waitingTime has passed.
 *
 * <p>Profiles and phone bindings are the accounts' (nickname, gender, phone), changed by the
 * Thrift unified user service (UnifiedUserHandler) and by the phone verify page that
 * usercenter/bind/NewBindPhoneAct and NewReboundAct open on app.example and reading.example; the
 * page's captcha and bind calls follow the same rules as send_captcha and bind_phone_v2.
 */
final class ProfileSpeechRoutes {

    static final String LIVE_HOST = "live.web.example";
    static final String ASR_HOST = "asr.example";
    static final String[] VERIFY_HOSTS = {"app.example", "reading.example"};

    static final int CODE_PENDING = 1;
    static final int CODE_BAD_TOKEN = 4;
    static final int CODE_TOO_SHORT = 5;
    static final int CODE_WRONG_CAPTCHA = 6;
    static final int CODE_PHONE_TAKEN = 7;

    /** Shorter recordings are refused as too short. */
    static final long MIN_DURATION_MS = 300;
    /** Recordings at least this long are scored asynchronously. */
    static final long ASYNC_FROM_MS = 8000;
    /** Speaking a word takes about this long at a normal pace. */
    static final long MS_PER_WORD = 400;

    private final State state;
    private final ProfileSpeechState speech;

    private ProfileSpeechRoutes(State state) {
        this.state = state;
        this.speech = ProfileSpeechState.of(state);
    }

    static void register(Router router, State state) {
        ProfileSpeechRoutes r = new ProfileSpeechRoutes(state);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/user/get_bcz_audio_evaluate_token.json"), r::evaluatorToken);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/homework_speak_time.json"), r::speakTime);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/user/get_tomato_user_profiles.json"), r::userProfiles);
        router.post(LIVE_HOST, Replies.withDebugPrefix("/api/user/commit_tomato_user_profile.json"), r::commitProfile);
        router.get(LIVE_HOST, "/h5/user_persona\\.html", r::personaPage);
        router.post(ASR_HOST, "/syncquery", r::syncQuery);
        router.post(ASR_HOST, "/asyncget", r::asyncGet);
        for (String host : VERIFY_HOSTS) {
            router.get(host, "/h5(?:alpha)?/mintpie-phone-verify\\.html", r::phoneVerifyPage);
            router.post(host, "/api/phone/send_captcha", r::sendCaptcha);
            router.post(host, "/api/phone/bind", r::bindPhone);
        }
    }

    // ---- phone verify page (app.example, reading.example)

    /**
     * The token comes from NewWebViewActivity's tomato_app_native.getUserEncodedToken (the user
     * token, URL-encoded, so it goes into the form as it is). The country code is fixed at +86;
     * the send button counts down 60 s before a resend.
     */
    private Response phoneVerifyPage(Request request) {
        return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>绑定手机号</title></head><body>"
                + "<h1>绑定手机号</h1>"
                + "<p><span>+86</span> <input id=\"phone\" type=\"tel\" maxlength=\"11\"></p>"
                + "<p><input id=\"code\" maxlength=\"6\"> <button id=\"send\">获取验证码</button></p>"
                + "<button id=\"bind\">绑定</button><p id=\"msg\"></p>"
                + "<script>"
                + "function token(){return window.tomato_app_native?window.tomato_app_native.getUserEncodedToken():'';}"
                + "function post(path,body,done){var x=new XMLHttpRequest();x.open('POST',path);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){done(JSON.parse(x.responseText));};x.send('token='+token()+'&'+body);}"
                + "function show(t){document.getElementById('msg').textContent=t;}"
                + "var left=0;function tick(){var b=document.getElementById('send');"
                + "if(left>0){b.disabled=true;b.textContent=left+'秒后重发';left--;setTimeout(tick,1000);}"
                + "else{b.disabled=false;b.textContent='获取验证码';}}"
                + "document.getElementById('send').onclick=function(){var p=document.getElementById('phone').value;"
                + "post('/api/phone/send_captcha','phone='+encodeURIComponent(p),function(r){"
                + "if(r.code===0){show('验证码已发送');left=60;tick();}else{show(r.msg);}});};"
                + "document.getElementById('bind').onclick=function(){var p=document.getElementById('phone').value;"
                + "var c=document.getElementById('code').value;"
                + "post('/api/phone/bind','phone='+encodeURIComponent(p)+'&code='+encodeURIComponent(c),function(r){"
                + "show(r.code===0?'绑定成功':r.msg);});};"
                + "</script></body></html>");
    }

    /** Form: token, phone. Like send_captcha: an 11-digit mobile number no other account has. */
    private Response sendCaptcha(Request request) {
        String phone = request.param("phone");
        synchronized (state) {
            Account a = state.accountForToken(request.param("token"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            Response refused = checkPhone(a, phone);
            if (refused != null) {
                return refused;
            }
            state.issueCaptcha(phone);
        }
        return Replies.ok(null);
    }

    /** Form: token, phone, code. Like bind_phone_v2: the code must be the one last sent there. */
    private Response bindPhone(Request request) {
        String phone = request.param("phone");
        synchronized (state) {
            Account a = state.accountForToken(request.param("token"));
            if (a == null) {
                return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
            }
            Response refused = checkPhone(a, phone);
            if (refused != null) {
                return refused;
            }
            if (!state.consumeCaptcha(phone, request.param("code"))) {
                return Replies.fail(CODE_WRONG_CAPTCHA, "captcha is wrong");
            }
            a.phone = phone;
            JsonObject data = new JsonObject();
            data.addProperty("phone", phone);
            return Replies.ok(data);
        }
    }

    private Response checkPhone(Account a, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Replies.fail(Replies.BAD_REQUEST, "not a mobile phone number");
        }
        Account owner = state.findByLoginName(phone);
        if (owner != null && owner.uid != a.uid) {
            return Replies.fail(CODE_PHONE_TAKEN, "phone is bound to another account");
        }
        return null;
    }

    // ---- live.web.example

    /** A new evaluator token at the top level ("token"), as RefreshEvaluatorTokenTask reads it. */
    private Response evaluatorToken(Request request) {
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("token", speech.issueEvaluatorToken());
        root.addProperty("expires_in", ProfileSpeechState.TOKEN_LIFETIME_MS / 1000);
        return Response.json(root);
    }

    /** SubmitSpeakTimeTask: token, device_id, duration, cate_id. */
    private Response speakTime(Request request) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        Integer duration = parseInt(request.param("duration"));
        Integer cateId = parseInt(request.param("cate_id"));
        if (duration == null || duration < 0 || cateId == null) {
            return Replies.fail(Replies.BAD_REQUEST, "duration and cate_id are required");
        }
        speech.addSpeakTime(new ProfileSpeechState.SpeakTime(a.uid, duration, cateId, request.param("device_id")));
        return Replies.ok(null);
    }

    /**
     * GetUserAnalysisUrlTask reads persona_commited and persona_link beside "code"; the link is
     * this stand-in's analysis page.
     */
    private Response userProfiles(Request request) {
        Account a = state.accountForToken(request.query("token"));
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("persona_commited", speech.isPersonaCommitted(a.uid));
        root.addProperty("persona_link", "http://" + LIVE_HOST + "/h5/user_persona.html");
        return Response.json(root);
    }

    /** The analysis page posts the user's answers here (form: token, answers). */
    private Response commitProfile(Request request) {
        Account a = state.accountForToken(request.param("token"));
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        String answers = request.param("answers");
        if (answers == null || answers.trim().isEmpty()) {
            return Replies.fail(Replies.BAD_REQUEST, "answers are required");
        }
        speech.commitPersona(a.uid, answers.trim());
        return Replies.ok(null);
    }

    /**
     * Asks two questions; the token comes from the activity's bridge (reallGetInitDataObj), and
     * reallFinish closes the screen once the answers are stored.
     */
    private Response personaPage(Request request) {
        return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>学习分析</title></head><body>"
                + "<h1>学习分析</h1>"
                + "<p>孩子的年级 <select id=\"grade\"><option>学前</option><option>小学</option><option>初中</option></select></p>"
                + "<p>每天学习时间 <select id=\"time\"><option>15分钟</option><option>30分钟</option><option>1小时</option></select></p>"
                + "<button id=\"commit\">提交</button><p id=\"msg\"></p>"
                + "<script>document.getElementById('commit').onclick=function(){"
                + "var init=JSON.parse(window.ReallNativeJSObj.reallGetInitDataObj(''));"
                + "var answers='grade='+document.getElementById('grade').value+';time='+document.getElementById('time').value;"
                + "var x=new XMLHttpRequest();x.open('POST','/api/user/commit_tomato_user_profile.json');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.code===0){window.ReallNativeJSObj.reallFinish('');}else{document.getElementById('msg').textContent=r.msg;}};"
                + "x.send('token='+encodeURIComponent(init.token)+'&answers='+encodeURIComponent(answers));};</script>"
                + "</body></html>");
    }

    // ---- asr.example

    private Response syncQuery(Request request) {
        Map<String, Part> parts = Multipart.parse(request.body());
        String token = value(request, parts, "token");
        if (!speech.acceptsToken(token)) {
            return Replies.fail(CODE_BAD_TOKEN, "evaluator token is missing or expired");
        }
        String transcript = value(request, parts, "transcript");
        List<String> words = words(transcript);
        if (words.isEmpty()) {
            return Replies.fail(Replies.BAD_REQUEST, "transcript has no words");
        }
        Part audio = null;
        for (Part p : parts.values()) {
            if (p.fileName != null) {
                audio = p;
                break;
            }
        }
        if (audio == null || audio.data.length == 0) {
            return Replies.fail(Replies.BAD_REQUEST, "no audio file");
        }

        Audio sound = Audio.read(audio.data, value(request, parts, "mediaType"));
        if (sound.durationMs < MIN_DURATION_MS) {
            return Replies.fail(CODE_TOO_SHORT, "audio is too short: " + sound.durationMs + " ms");
        }

        boolean async = sound.durationMs >= ASYNC_FROM_MS;
        long waitingTime = async ? Math.max(50, sound.durationMs / 40) : 0;
        ProfileSpeechState.Evaluation e = score(value(request, parts, "logicId"), transcript, words, sound, audio.data.length,
                async ? System.currentTimeMillis() + waitingTime : 0);
        speech.addEvaluation(e);
        if (!async) {
            return Response.json(Replies.envelope(Replies.OK, "ok", resultJson(e)));
        }
        String queryId = state.newToken();
        speech.putPending(queryId, e);
        JsonObject data = new JsonObject();
        data.addProperty("queryId", queryId);
        data.addProperty("waitingTime", waitingTime);
        return Response.json(Replies.envelope(CODE_PENDING, "scoring", data));
    }

    /** Form field queryId; code 1 again until the result's waiting time has passed. */
    private Response asyncGet(Request request) {
        String queryId = request.param("queryId");
        ProfileSpeechState.Evaluation e = queryId == null ? null : speech.pending(queryId);
        if (e == null) {
            return Replies.fail(Replies.NOT_FOUND, "unknown queryId");
        }
        if (System.currentTimeMillis() < e.readyAt) {
            JsonObject data = new JsonObject();
            data.addProperty("queryId", queryId);
            data.addProperty("waitingTime", e.readyAt - System.currentTimeMillis());
            return Response.json(Replies.envelope(CODE_PENDING, "scoring", data));
        }
        return Response.json(Replies.envelope(Replies.OK, "ok", resultJson(e)));
    }

    /**
     * The speech runs from the first to the last loud frame and is split evenly among the words.
     * A word scores for the share of its slice that is loud (40 points even when silent, up to 100)
     * times the pace: full marks from 0.6 to 2.5 times {@link #MS_PER_WORD} of speech per word,
     * less for faster or slower speech.
     */
    static ProfileSpeechState.Evaluation score(String logicId, String transcript, List<String> words, Audio sound,
                                               int audioBytes, long readyAt) {
        boolean[] loud = sound.loudFrames();
        int first = -1;
        int last = -1;
        int loudCount = 0;
        for (int i = 0; i < loud.length; i++) {
            if (loud[i]) {
                if (first < 0) {
                    first = i;
                }
                last = i;
                loudCount++;
            }
        }
        long speechMs = Math.round(loudCount * sound.frameMs);

        double ratio = speechMs / (double) (words.size() * MS_PER_WORD);
        double pace = ratio < 0.6 ? ratio / 0.6 : (ratio > 2.5 ? 2.5 / ratio : 1.0);

        List<Integer> scores = new ArrayList<>();
        int total = 0;
        for (int w = 0; w < words.size(); w++) {
            int s = 0;
            if (first >= 0) {
                int span = last - first + 1;
                int from = first + (int) ((long) span * w / words.size());
                int to = Math.max(from + 1, first + (int) ((long) span * (w + 1) / words.size()));
                int loudInSlice = 0;
                for (int i = from; i < to && i < loud.length; i++) {
                    if (loud[i]) {
                        loudInSlice++;
                    }
                }
                double share = loudInSlice / (double) (to - from);
                s = (int) Math.round(100 * pace * (0.4 + 0.6 * share));
                s = Math.max(0, Math.min(100, s));
            }
            scores.add(s);
            total += s;
        }
        int score = Math.round(total / (float) words.size());
        return new ProfileSpeechState.Evaluation(logicId, transcript, sound.format, audioBytes, sound.durationMs, speechMs,
                words, scores, score, readyAt);
    }

    /** data of a finished evaluation: words with their scores, score, nosilLen, duration. */
    private static JsonObject resultJson(ProfileSpeechState.Evaluation e) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < e.words.size(); i++) {
            JsonObject w = new JsonObject();
            w.addProperty("word", e.words.get(i));
            w.addProperty("score", e.wordScores.get(i));
            list.add(w);
        }
        data.add("words", list);
        data.addProperty("score", e.score);
        data.addProperty("nosilLen", e.speechMs);
        data.addProperty("duration", e.durationMs);
        data.addProperty("logicId", e.logicId);
        return data;
    }

    /** Words of the reference text: runs of letters and apostrophes, lower case. */
    static List<String> words(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String w : text.split("[^A-Za-z']+")) {
            String t = w.replaceAll("^'+|'+$", "");
            if (!t.isEmpty()) {
                list.add(t.toLowerCase(Locale.US));
            }
        }
        return list;
    }

    /** A form field of the multipart body, else the header of that name (RecorderBridge's headerMode). */
    private static String value(Request request, Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        if (p != null && p.fileName == null) {
            return new String(p.data, StandardCharsets.UTF_8);
        }
        return request.header(name);
    }

    private static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- multipart bodies

    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    static final class Multipart {

        /**
         * Parts by name. The boundary is read from the body's first line, since RecorderBridge
         * replaces the multipart Content-Type (and its boundary) with its own header. A body that
         * is not multipart gives no parts.
         */
        static Map<String, Part> parse(byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            if (body.length < 4 || body[0] != '-' || body[1] != '-') {
                return parts;
            }
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (eol < 0) {
                return parts;
            }
            byte[] delimiter = ("\r\n" + new String(body, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = eol + 2;
            while (pos < body.length) {
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headerEnd < 0) {
                    break;
                }
                String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int next = indexOf(body, delimiter, dataStart);
                if (next < 0) {
                    break;
                }
                byte[] data = new byte[next - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = dispositionValue(headers, "name");
                if (name != null) {
                    parts.put(name, new Part(name, dispositionValue(headers, "filename"), data));
                }
                pos = next + delimiter.length;
                // "--" after the delimiter closes the body; otherwise CRLF starts the next part
                if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                    break;
                }
                pos += 2;
            }
            return parts;
        }

        private static String dispositionValue(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.US).startsWith("content-disposition:")) {
                    continue;
                }
                for (String item : line.substring(line.indexOf(':') + 1).split(";")) {
                    String t = item.trim();
                    int eq = t.indexOf('=');
                    if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                        String v = t.substring(eq + 1).trim();
                        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                            v = v.substring(1, v.length() - 1);
                        }
                        return v;
                    }
                }
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---- recordings

    /**
     * A recording's length and a loudness value per frame: RMS of 20 ms of samples for PCM and
     * WAV, the size of each AAC frame for ADTS and MP4 (AAC spends few bytes on silence).
     */
    static final class Audio {
        private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
                16000, 12000, 11025, 8000, 7350};

        final String format;
        final long durationMs;
        final double frameMs;
        final double[] level;
        /** Levels at or below this are silence whatever the others are (digital silence). */
        final double floor;

        private Audio(String format, long durationMs, double frameMs, double[] level, double floor) {
            this.format = format;
            this.durationMs = durationMs;
            this.frameMs = frameMs;
            this.level = level;
            this.floor = floor;
        }

        /**
         * MP4 (an "ftyp" box), ADTS AAC (the 0xFFF sync word), WAV ("RIFF"), else raw PCM: 16 bit
         * little endian, 16 kHz, mono (the rate the app records at).
         */
        static Audio read(byte[] b, String mediaType) {
            if (b.length >= 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
                return mp4(b);
            }
            if (b.length >= 7 && (b[0] & 0xff) == 0xff && (b[1] & 0xf0) == 0xf0) {
                return adts(b);
            }
            if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F') {
                return wav(b);
            }
            return pcm(b, 0, b.length, 16000, 1, "pcm");
        }

        /** Frames louder than a fifth of the way from the quietest to the loudest frame. */
        boolean[] loudFrames() {
            boolean[] loud = new boolean[level.length];
            if (level.length == 0) {
                return loud;
            }
            double min = Double.MAX_VALUE;
            double max = 0;
            for (double v : level) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            double threshold = max - min < 1e-9 ? min : min + 0.2 * (max - min);
            for (int i = 0; i < level.length; i++) {
                loud[i] = level[i] > floor && level[i] >= threshold;
            }
            return loud;
        }

        private static Audio pcm(byte[] b, int from, int to, int rate, int channels, String format) {
            int frameSamples = Math.max(1, rate * channels / 50);
            int samples = (to - from) / 2;
            int frames = (samples + frameSamples - 1) / frameSamples;
            double[] level = new double[frames];
            for (int f = 0; f < frames; f++) {
                double sum = 0;
                int n = 0;
                for (int s = f * frameSamples; s < Math.min(samples, (f + 1) * frameSamples); s++) {
                    int i = from + 2 * s;
                    int v = (short) ((b[i] & 0xff) | (b[i + 1] << 8));
                    sum += (double) v * v;
                    n++;
                }
                level[f] = n == 0 ? 0 : Math.sqrt(sum / n);
            }
            long durationMs = Math.round(samples * 1000.0 / (rate * (double) channels));
            return new Audio(format, durationMs, 20.0, level, 100);
        }

        private static Audio wav(byte[] b) {
            int rate = 16000;
            int channels = 1;
            int pos = 12;
            while (pos + 8 <= b.length) {
                String id = new String(b, pos, 4, StandardCharsets.ISO_8859_1);
                int size = (int) le32(b, pos + 4);
                int start = pos + 8;
                if (id.equals("fmt ") && start + 16 <= b.length) {
                    channels = Math.max(1, le16(b, start + 2));
                    rate = (int) le32(b, start + 4);
                } else if (id.equals("data")) {
                    int end = Math.min(b.length, start + Math.max(0, size));
                    return pcm(b, start, end, rate, channels, "wav");
                }
                pos = start + Math.max(0, size) + (size & 1);
            }
            return new Audio("wav", 0, 20.0, new double[0], 0);
        }

        private static Audio adts(byte[] b) {
            List<Integer> sizes = new ArrayList<>();
            int rate = 44100;
            int pos = 0;
            while (pos + 7 <= b.length && (b[pos] & 0xff) == 0xff && (b[pos + 1] & 0xf0) == 0xf0) {
                int rateIndex = (b[pos + 2] >> 2) & 0xf;
                if (rateIndex < ADTS_RATES.length) {
                    rate = ADTS_RATES[rateIndex];
                }
                int length = ((b[pos + 3] & 0x3) << 11) | ((b[pos + 4] & 0xff) << 3) | ((b[pos + 5] & 0xe0) >> 5);
                if (length < 7) {
                    break;
                }
                sizes.add(length - 7);
                pos += length;
            }
            return frames("adts", sizes, rate, -1);
        }

        private static Audio mp4(byte[] b) {
            Mp4 info = new Mp4();
            try {
                info.walk(b, 0, b.length);
            } catch (ArrayIndexOutOfBoundsException e) {
                // a cut-off box: what was read before it stands
            }
            long duration = -1;
            if (info.timescale > 0 && info.duration >= 0) {
                duration = Math.round(info.duration * 1000.0 / info.timescale);
            } else if (info.movieTimescale > 0) {
                duration = Math.round(info.movieDuration * 1000.0 / info.movieTimescale);
            }
            int rate = info.timescale > 0 ? (int) info.timescale : 16000;
            return frames("mp4", info.sampleSizes, rate, duration);
        }

        /** One level per AAC frame of 1024 samples; durationMs below 0 means count the frames. */
        private static Audio frames(String format, List<Integer> sizes, int rate, long durationMs) {
            double frameMs = 1024 * 1000.0 / rate;
            double[] level = new double[sizes.size()];
            for (int i = 0; i < level.length; i++) {
                level[i] = sizes.get(i);
            }
            if (durationMs < 0) {
                durationMs = Math.round(level.length * frameMs);
            }
            return new Audio(format, durationMs, frameMs, level, 0);
        }

        private static long le32(byte[] b, int i) {
            return (b[i] & 0xffL) | ((b[i + 1] & 0xffL) << 8) | ((b[i + 2] & 0xffL) << 16) | ((b[i + 3] & 0xffL) << 24);
        }

        private static int le16(byte[] b, int i) {
            return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8);
        }
    }

    /** The boxes of an MP4 file that give the audio track's length and its samples' sizes. */
    static final class Mp4 {
        long timescale = -1;
        long duration = -1;
        long movieTimescale = -1;
        long movieDuration = -1;
        final List<Integer> sampleSizes = new ArrayList<>();
        private boolean sizesRead;

        void walk(byte[] b, int start, int end) {
            int pos = start;
            while (pos + 8 <= end) {
                long size = be32(b, pos);
                String type = new String(b, pos + 4, 4, StandardCharsets.ISO_8859_1);
                int header = 8;
                if (size == 1 && pos + 16 <= end) {
                    size = be64(b, pos + 8);
                    header = 16;
                } else if (size == 0) {
                    size = end - pos;
                }
                if (size < header || pos + size > end) {
                    return;
                }
                int body = pos + header;
                int boxEnd = (int) (pos + size);
                switch (type) {
                    case "moov":
                    case "trak":
                    case "mdia":
                    case "minf":
                    case "stbl":
                        walk(b, body, boxEnd);
                        break;
                    case "mvhd":
                        if (b[body] == 1) {
                            movieTimescale = be32(b, body + 20);
                            movieDuration = be64(b, body + 24);
                        } else {
                            movieTimescale = be32(b, body + 12);
                            movieDuration = be32(b, body + 16);
                        }
                        break;
                    case "mdhd":
                        if (timescale < 0) {
                            if (b[body] == 1) {
                                timescale = be32(b, body + 20);
                                duration = be64(b, body + 24);
                            } else {
                                timescale = be32(b, body + 12);
                                duration = be32(b, body + 16);
                            }
                        }
                        break;
                    case "stsz":
                        if (!sizesRead) {
                            sizesRead = true;
                            long fixed = be32(b, body + 4);
                            long count = be32(b, body + 8);
                            for (long i = 0; i < count; i++) {
                                int at = (int) (body + 12 + 4 * i);
                                if (fixed != 0) {
                                    sampleSizes.add((int) fixed);
                                } else if (at + 4 <= boxEnd) {
                                    sampleSizes.add((int) be32(b, at));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                pos = boxEnd;
            }
        }

        private static long be32(byte[] b, int i) {
            return ((b[i] & 0xffL) << 24) | ((b[i + 1] & 0xffL) << 16) | ((b[i + 2] & 0xffL) << 8) | (b[i + 3] & 0xffL);
        }

        private static long be64(byte[] b, int i) {
            return (be32(b, i) << 32) | be32(b, i + 4);
        }
    }
}
