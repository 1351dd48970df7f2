package entity;

/**
 * Description: 评测结果中的一个单词
 */
public class Word {

    /**
     * 单词的内容；静音和停顿以 sil、silv、fil 标出
     */
    public String content;

    /**
     * 单词的得分
     */
    public float score;

    /**
     * 单词的得分，取整后的值
     */
    public int points;
}
