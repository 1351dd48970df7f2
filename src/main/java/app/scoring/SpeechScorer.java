/*
 * Turns a speech-engine JSON reply into a score report for each word. buildScoreResult pairs the
 * words in the reply's "data.words" array with the words taken from the reference text, scaling
 * each server score by a tenth. Each text word that got no reply entry is added with a score of 0,
 * and the total is the average over all entries. The output always carries total, code and score
 * keys, even when an input is null or parsing throws.
 */
package app.scoring;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeechScorer {

    private static List<String> extractWords(String text) {
        List<String> answer = new ArrayList<>();
        // Splits on any character other than ASCII letters and apostrophes; for example, "Don't
        // stop!" gives "don't" and "stop". Empty pieces from runs of separators are dropped.
        final String[] words = text.split("[^a-zA-Z']");
        for (String w: words) {
            if (ContainerUtil.isNotEmptyString(w.trim())) {
                answer.add(w.trim().toLowerCase());
            }
        }

        return answer;
    }

    public static int getNosilLen(JSONObject audio) {
        try {
            JSONObject speech = audio.optJSONObject("data");
            if (speech == null) {
                return 0;
            }

            // Reads "nosilLen" from "data". A missing "data" or a missing value gives 0.
            return speech.optInt("nosilLen");
        } catch (Exception err) {
            LogHelper.i("AudioPostProcess", "Error getting nosilLen in %s", audio, err);
        }

        return 0;
    }

    public static float toScore(float serverScore) {
        // For example, a server score of 85 becomes 8.5.
        return serverScore / 10.0f;
    }

    public static String buildScoreResult(String text, JSONObject audio) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("total", 0);
            answer.put("code", 0);
            answer.put("score", new JSONArray());

            if (text == null || audio == null) {
                return answer.toString();
            }

            final JSONArray items = new JSONArray();
            // getJSONObject and getJSONArray throw on missing keys. The catch then returns the
            // default reply, with total 0 and an empty score array.
            final JSONArray words = audio.getJSONObject("data").getJSONArray("words");
            final List<String> textArray = extractWords(text);
            float total = 0;
            int num = 0;
            for (int i = 0; i < words.length(); ++i) {
                JSONObject subSent = words.getJSONObject(i);
                JSONObject item = new JSONObject();

                final String w = subSent.getString("word").trim().toLowerCase();
                item.put("word", w);
                // remove(Object) drops only the first match, so a word repeated in the text is
                // used up once per word in the reply. Reply words that are not in the text are
                // still scored.
                textArray.remove(w);
                float whole = toScore(subSent.getInt("score"));
                ++num;

                total += whole;
                item.put("score", whole);
                items.put(item);
            }

            // words of the text that got no score count as 0
            for (String w: textArray) {
                JSONObject item = new JSONObject();
                item.put("word", w);
                item.put("score", 0);
                ++num;
                items.put(item);
            }

            answer.put("score", items);
            // Example: the reply has "hello" 80 and "world" 60, which become 8.0 and 6.0. The text
            // "hello world again" leaves "again" at 0, so total = 14.0 / 3 ≈ 4.67. With no
            // entries, total stays 0 instead of dividing by zero.
            if (num > 0) {
                answer.put("total", total / num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return answer.toString();
    }
}
