/*
 * Static helpers over EvalResult: a score from the best word's points, a JSON report of per-word
 * scores with their average, and removal of bracket characters from text.
 */
package score;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import entity.Sentence;
import entity.Word;

public class ScoreUtil {

    public static int maxScore(EvalResult r) {
        int max = 0;
        for (Sentence s : r.sentences) {
            for (Word w : s.words) {
                if (w.points > max)
                    max = w.points;
            }
        }

        // Highest word points across all sentences, scaled by ten: a best word with 7 points gives
        // 70, and no words at all give 0.
        return max * 10;
    }

    private static float doubleScore(float s) {
        return 2 * s;
    }

    public static String buildResultJson(String text, EvalResult result) {
        JSONObject jResult = new JSONObject();
        try {
            // Defaults are written first so the null-input early return, and a JSONException
            // part-way, still yield a document with total, code and score keys.
            jResult.put("total", 0);
            jResult.put("code", 0);
            jResult.put("score", new JSONArray());

            if (text == null || result == null) {
                return jResult.toString();
            }

            final JSONArray jList = new JSONArray();

            float totalScore = 0;
            int wordCount = 0;
            for(Sentence s : result.sentences){
                for (Word w : s.words) {
                    if (!ContainerUtil.isEmpty(w.content)) {
                        final String lowerWord = w.content.toLowerCase();
                        // Words with empty content are skipped by the check above, and these
                        // markers are compared after lowercasing, so "SIL" is skipped too.
                        if (lowerWord.equals("sil") || lowerWord.equals("silv") || lowerWord.equals("fil")) {
                            // Skip these markers
                            continue;
                        }

                        final JSONObject jScoreResult = new JSONObject();
                        jScoreResult.put("word", w.content.trim());

                        // Each kept word's score is doubled before being listed and summed, so
                        // word scores 3.5 and 4 become 7 and 8.
                        final float score = doubleScore(w.score);
                        ++wordCount;
                        totalScore += score;

                        jScoreResult.put("score", score);
                        jList.put(jScoreResult);
                    }
                }
            }

            jResult.put("score", jList);

            if (wordCount > 0) {
                // Average of the doubled scores: 7 and 8 give 7.5; with no kept words total stays
                // 0 and no division happens.
                jResult.put("total", totalScore / wordCount);
            }
        } catch (JSONException e) {
            LogHelper.i("LiveProcessForKeDaXunFei", "parse result failed", e);
        }

        return jResult.toString();
    }

    public static String cleanText(String text) {
        if(ContainerUtil.isEmpty(text)) return "";
        return text.replace("(","").replace(")","").replace("（","").replace("）","")
                .replace("[","").replace("]","");

    }
}
