/*
 * Result preset to Chinese syllable reading, whose toString renders content, duration, score and
 * per-sentence detail.
 */
package score;

import formatter.ResultDetailFormatter;

/**
 * Description: 总体结果
 */
public class OverallResult extends EvalResult{

    public OverallResult() {
        language = "cn";
        category = "read_syllable";
    }

    @Override
    public String toString() {
        return "[总体结果]\n评测内容："+content+"\n朗读时长："+duration+"\n总分："+score+"\n\n"+
                "[朗读详情]"+ ResultDetailFormatter.format(sentences);
    }
}
