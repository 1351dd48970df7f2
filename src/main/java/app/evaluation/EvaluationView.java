package app.evaluation;

import android.content.Context;

/**
 * 评测的结果显示视图
 */
public interface EvaluationView {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * Returns whether the current recording is invalid; an error handler skips its alert when this
     * is true.
     */
    boolean isInvalid();

    /**
     * 显示错误消息
     * @param tag 评测的引用值
     * @param show 是否显示
     * @param message 错误消息
     */
    void showMessage(String tag, boolean show, String message);

    /**
     * 显示评测的结果。显示的结果是一段文本
     * @param reference 评测的引用值
     * @param message 结果文本
     */
    void setResult(String reference, String message);

    /**
     * 是否需要提交到服务器
     */
    boolean shouldReport();

    /**
     * 获取上报所需的 request id
     */
    int getRequestId();

    /**
     * 获取用户的唯一 id
     */
    String getEvalUserId();
}
