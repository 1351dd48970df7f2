/*
 * Shows a full-screen scoring dialog over a recorded video and pauses playback while it is open.
 * Checking one of five score buttons enables the confirm button. Confirming stores the score
 * locally, queues a submission task on a shared executor, opens the practice screen and finishes
 * the watching activity. Closing the dialog instead only dismisses it and marks the controller
 * closed, without restarting playback. View fields are filled by ButterKnife inside initDialog, so
 * that binding has to happen before listeners are attached to scoreButtons.
 */
package com.cyvofen.liveclass.reocordvideo;

import app.prefs.WatchProgressStore;
import app.norvavik.CategoryInfo;
import tasks.SubmitJudgeTask;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.List;

public class VideoJudgeController {

    /**
     * May be null; every use checks it first, so the dialog also works without a bound player.
     */
    private final VideoPlayController playController;
    private final CategoryInfo issue;
    private final ModelClass classModel;
    private Dialog dialog;
    private final WatchRecordVideoActivity activity;

    /**
     * Set only by the close button; confirming leaves it false, and isClosed reports it.
     */
    private boolean closed = false;

    public boolean isClosed() {
        return closed;
    }

    /**
     * Holds a value from 0 to 4 taken from the checked button, and stays 0 until a button is
     * checked.
     */
    private int selectedScore;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.answer)
    RadioGroup container;

    @BindView(R.id.confirm)
    TextView confirm;

    @BindViews({R.id.score0, R.id.score1, R.id.score2, R.id.score3, R.id.score4})
    List<RadioButton> scoreButtons;

    public VideoJudgeController(
            WatchRecordVideoActivity activity, VideoPlayController playController, CategoryInfo issue, ModelClass classModel) {
        this.playController = playController;
        // initDialog binds scoreButtons, so it must run before the loop below, which would
        // otherwise iterate a null list.
        initDialog(activity);
        this.activity = activity;
        this.issue = issue;
        this.classModel = classModel;
        // register change listener.
        CompoundButton.OnCheckedChangeListener listener = (compoundButton, checked) -> onScoreChecked(compoundButton, checked);
        for (RadioButton button : scoreButtons) {
            button.setOnCheckedChangeListener(listener);
        }
    }

    public void showAndPause() {
        dialog.show();
        if (playController != null) {
            playController.pause();
        }
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.dialog_video_judge, null, false);
        ButterKnife.bind(this, content);

        dialog.setContentView(content);

        UiUtils.setTransparentBackground(dialog);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dialog.dismiss();
        closed = true;
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {
        // submitScore starts the practice screen and calls finish on the activity before the
        // dialog is dismissed and playback restarts.
        submitScore();
        dismissAndResume();
    }

    private void dismissAndResume() {
        dialog.dismiss();
        if (null != playController) {
            playController.start();
        }
    }

    private void onScoreChecked(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        // Maps button id to score: checking score3 sets selectedScore to 3, while an unknown id
        // keeps the previous value but still enables confirm.
        switch (button.getId()) {
            case R.id.score0:
                selectedScore = 0;
                break;
            case R.id.score1:
                selectedScore = 1;
                break;
            case R.id.score2:
                selectedScore = 2;
                break;
            case R.id.score3:
                selectedScore = 3;
                break;
            case R.id.score4:
                selectedScore = 4;
                break;
            default:
                // do nothing
        }

        // enable confirm button
        confirm.setEnabled(true);
    }

    private void submitScore() {
        // The same category, issue, class and score are saved locally and then handed to a task on
        // the shared executor; submit returns at once, so openPractice does not wait for the
        // upload.
        WatchProgressStore.saveJudgeScore(issue.getCategoryId(), issue.getCategoryIssueId(), classModel.getClassId(), selectedScore);

        Runnable task = new SubmitJudgeTask(issue.getCategoryId(), issue.getCategoryIssueId(), classModel.getClassId(), selectedScore);
        ExecutorHolder.getInstance().getExecutor()
                .submit(task);

        openPractice();
    }

    public void openPractice() {
        Intent intent = new Intent(activity, PracticeActivity.class);
        // Only class type 3 with a non-empty pk link uses pass mode 0 and that link; for example,
        // type 3 with an empty pk link falls through to mode 1 and the homework link.
        if (!ContainerUtil.isEmpty(classModel.getPkLink())
                && classModel.getClassType() == 3) {
            intent.putExtra("key_pass_mode", 0);
            intent.putExtra("key_url", classModel.getPkLink());
        } else {
            intent.putExtra("key_pass_mode", 1);
            intent.putExtra("key_url", classModel.getHomeworkLink());
        }
        intent.putExtra("key_class_id", classModel.getClassId());
        intent.putExtra("key_issue_id", issue.getCategoryIssueId());
        intent.putExtra("key_cate_id", issue.getCategoryId());
        CommonUtil.startActivity(activity, intent);
        // Finishing removes the video screen, so leaving practice does not return to it.
        activity.finish();
    }
}
