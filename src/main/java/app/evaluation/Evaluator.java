/*
 * Base for the speech evaluators: it holds the current evaluation id, its upload record, a weakly
 * held result view and the output directory. create picks the subclass by engine number, attaches
 * the view and calls init; callers then use start and stop, and cancel or release as needed. A
 * static map from tag to record is shared by all evaluators; subclasses register into it in start,
 * and clearFiles empties it together with the audio directory.
 */
package app.evaluation;

import com.cyvofen.liveclass.html5homework.VoiceUploadRecord;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.FileUtil;

import app.tasks.ClearAudioCacheTask;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 评分功能的高层封装。该类提供了统一的API，隔离不同类型的评分功能实现。
 */
public abstract class Evaluator {

    /**
     * 评测标识与录音信息
     */
    private static HashMap<String, VoiceUploadRecord> callbacks = new HashMap<>();

    /**
     * 评分功能所针对的前端视图
     */
    private WeakReference<EvaluationView> view;

    /**
     * 保存评测需要保存文件的路径
     */
    protected File dir = FileUtil.getAmrnbDir();

    /**
     * 当前评测的标识
     */
    protected String evalId;

    /**
     * 录音信息
     */
    protected VoiceUploadRecord record;

    public static Evaluator create(EvaluationView view, int engine) {
        Evaluator evaluator;

        // 类型 2 使用讯飞引擎，其余使用录音上传评测
        if (engine == 2) {
            evaluator = new IflytekEvaluator();
        } else {
            evaluator = new CyvofenEvaluator();
        }

        // setView must come before init, because IflytekEvaluator.init reads the view's context.
        evaluator.setView(view);
        evaluator.init();
        return evaluator;
    }

    public static VoiceUploadRecord getCallback(String tag) {
        return callbacks.get(tag);
    }

    public static void register(String tag, VoiceUploadRecord callback) {
        // A repeated tag replaces the earlier record.
        callbacks.put(tag, callback);
    }

    public static void unregister(String tag) {
        callbacks.remove(tag);
    }

    public void clearFiles() {
        ExecutorProvider.getInstance().getIoExecutor().submit(new ClearAudioCacheTask(this.dir.getAbsolutePath()));
        // The map is static, so this clears the records of every evaluator, not just this one.
        callbacks.clear();
    }

    /**
     * 在初始化的时候调用，用以初始化评分的引擎
     */
    public abstract void init();

    /**
     * 取消评分
     */
    public abstract void cancel();

    /**
     * 释放掉相关资源
     */
    public abstract void release();

    /**
     * 记录数据，开始评分
     */
    public void start(String tag, String pcm, String amr, String userId, String userReferenceLabel) {
        this.evalId = tag;

        this.record = new VoiceUploadRecord();
        record.setTag(tag);
        record.setResultUrl(amr);
        record.setDescription(userReferenceLabel);
        record.setStartTime(System.currentTimeMillis());

        // 如果有指定上报的用户，需要添加
        EvaluationView view = getView();
        // A user id supplied by the view takes the place of the userId argument.
        if (view == null || view.getEvalUserId() == null) {
            record.setTitle(userId);
        } else {
            record.setTitle(view.getEvalUserId());
        }
    }

    /**
     * 停止录音，开始评分
     */
    public abstract void stop();

    /**
     * 获取用以显示结果的视图
     */
    protected final EvaluationView getView() {
        Reference<EvaluationView> ref = view;
        // Returns null when no view was set or it has been garbage collected, so every caller must
        // check.
        if (ref == null || ref.get() == null) {
            return null;
        }

        return view.get();
    }

    public String getEvalId() {
        return evalId;
    }

    public void setView(EvaluationView view) {
        this.view = new WeakReference<>(view);
    }

    public void setDir(File dir) {
        this.dir = dir;
    }
}
