package formatter;

import java.util.ArrayList;

import entity.Sentence;
import entity.Word;

/**
 * Description: 把评测结果中的句子格式化为可读的朗读详情
 */
public class ResultDetailFormatter {

    /**
     * One line per word, "单词：得分", after a line with each sentence's content; the silence
     * markers (sil, silv, fil) are left out. No sentences give an empty string.
     */
    public static String format(ArrayList<Sentence> sentences) {
        StringBuilder buffer = new StringBuilder();
        if (sentences == null) {
            return buffer.toString();
        }

        for (Sentence sentence : sentences) {
            if (sentence.content != null) {
                // Each line is prefixed with a newline, so any non-empty output starts with one.
                buffer.append("\n句子：").append(sentence.content);
            }
            if (sentence.words == null) {
                continue;
            }
            for (Word word : sentence.words) {
                if (word.content == null || isSilence(word.content)) {
                    continue;
                }
                // This prints the float score, so a whole score shows as 85.0. The rounded value
                // is in points.
                buffer.append("\n").append(word.content).append("：").append(word.score);
            }
        }

        return buffer.toString();
    }

    private static boolean isSilence(String content) {
        // Lower-cased first, so SIL or Fil are skipped as well.
        String lower = content.toLowerCase();
        return lower.equals("sil") || lower.equals("silv") || lower.equals("fil");
    }
}
