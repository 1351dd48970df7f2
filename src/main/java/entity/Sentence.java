package entity;

import java.util.ArrayList;

/**
 * Description: 评测结果中的一个句子及其单词
 */
public class Sentence {

    /**
     * 句子的内容
     */
    public String content;

    /**
     * 句子中的单词，按朗读顺序排列
     */
    public ArrayList<Word> words = new ArrayList<>();
}
