/*
 * Result with its own code2 and totalScore, printed as one summary line.
 */
package score;

public class ScoreSummary extends EvalResult{

    public int code2;
    public float totalScore;
   
    @Override
    public String toString() {
        return "返回值：" + code2 + "，总分：" + totalScore;

    }
}
