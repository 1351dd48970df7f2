/*
 * Shared base of evaluation results, held in fields that are set directly.
 */
package score;

import java.util.ArrayList;

import entity.Sentence;

/**
 * Description: 超类，总体评测结果
 */
public class EvalResult {

    public boolean valid;
    public String language;

    /**
     * Package-private, unlike the other fields, so only code in package score can read or set it.
     */
    String category;
    public int total;
    public int code;

    public int duration;
    public float score;

    public String content;

    public String audioUrl;

    public ArrayList<Sentence> sentences;
   
}
