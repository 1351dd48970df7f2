package app.result;

import android.util.Xml;

import com.cyvofen.liveclass.utils.LogHelper;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

import entity.Sentence;
import entity.Word;
import score.EvalResult;
import score.OverallResult;
import score.ScoreSummary;

/**
 * 解析讯飞评测返回的 XML 结果
 */
public class ResultParser {

    /**
     * A FinalResult root gives a ScoreSummary, a read_syllable paper an OverallResult, and any
     * other paper (read_word, read_sentence, read_chapter) an EvalResult. Positions in the XML
     * count 10 ms frames, so duration is (end_pos - beg_pos) * 10. Returns null for empty or
     * malformed XML.
     */
    public EvalResult parse(String xml) {
        // Whitespace-only input also returns null.
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));

            EvalResult result = null;
            Sentence sentence = null;
            // The first element that carries a total score holds the overall values.
            boolean totalRead = false;

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    final String name = parser.getName();
                    // A FinalResult root makes the ret and total_score elements that follow fill
                    // the ScoreSummary.
                    if ("FinalResult".equals(name)) {
                        result = new ScoreSummary();
                        result.sentences = new ArrayList<>();
                    } else if ("ret".equals(name) && result instanceof ScoreSummary) {
                        ((ScoreSummary) result).code2 = toInt(parser.getAttributeValue(null, "value"));
                    } else if ("total_score".equals(name) && result instanceof ScoreSummary) {
                        ((ScoreSummary) result).totalScore = toFloat(parser.getAttributeValue(null, "value"));
                    } else if (result == null && name.startsWith("read_")) {
                        // Only the first read_ element creates the result. Nested read_ elements
                        // fall through to the branches below.
                        result = "read_syllable".equals(name) ? new OverallResult() : new EvalResult();
                        result.sentences = new ArrayList<>();
                        String lan = parser.getAttributeValue(null, "lan");
                        if (lan != null) {
                            result.language = lan;
                        }
                    } else if (result != null && !totalRead && name.startsWith("read_")
                            && parser.getAttributeValue(null, "total_score") != null) {
                        totalRead = true;
                        result.score = toFloat(parser.getAttributeValue(null, "total_score"));
                        // Math.round rounds half up, e.g. 84.5 becomes 85.
                        result.total = Math.round(result.score);
                        result.content = parser.getAttributeValue(null, "content");
                        result.code = toInt(parser.getAttributeValue(null, "except_info"));
                        // Valid unless is_rejected is exactly "true". A missing attribute counts
                        // as valid.
                        result.valid = !"true".equals(parser.getAttributeValue(null, "is_rejected"));
                        // E.g. beg_pos 20 and end_pos 170 give (170 - 20) * 10 = 1500 ms. Missing
                        // positions count as 0.
                        result.duration = (toInt(parser.getAttributeValue(null, "end_pos"))
                                - toInt(parser.getAttributeValue(null, "beg_pos"))) * 10;
                    } else if ("sentence".equals(name) && result != null) {
                        sentence = new Sentence();
                        sentence.content = parser.getAttributeValue(null, "content");
                        result.sentences.add(sentence);
                    } else if ("word".equals(name) && sentence != null) {
                        Word word = new Word();
                        word.content = parser.getAttributeValue(null, "content");
                        word.score = toFloat(parser.getAttributeValue(null, "total_score"));
                        word.points = Math.round(word.score);
                        sentence.words.add(word);
                    }
                } else if (event == XmlPullParser.END_TAG && "sentence".equals(parser.getName())) {
                    // Closing the sentence stops later words from attaching to it.
                    sentence = null;
                }
                event = parser.next();
            }

            return result;
        } catch (Exception e) {
            // Any failure discards the partly built result.
            LogHelper.error("ResultParser", "Error parsing evaluation result", e);
            return null;
        }
    }

    private static int toInt(String value) {
        try {
            // Null or non-numeric text gives 0. "12.5" also gives 0 because parseInt takes no
            // decimals.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float toFloat(String value) {
        try {
            // Null or unparsable text gives 0.
            return value == null ? 0 : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
