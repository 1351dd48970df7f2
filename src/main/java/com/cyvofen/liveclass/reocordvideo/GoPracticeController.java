/*
 * Offers a full-screen prompt, while a recorded video is being watched, to leave for practice.
 * show pauses the video and opens the dialog, and close resumes the video. Confirm builds a
 * PracticeActivity intent from the full class model or, when that is null, from the mini class. It
 * then starts that activity and finishes the watching activity.
 */
package com.cyvofen.liveclass.reocordvideo;

import app.norvavik.CategoryInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.UiUtils;

public class GoPracticeController {

    private WatchRecordVideoActivity activity;

    private MiniClass miniClass;

    private Dialog dialog;

    private ModelClass model;

    private CategoryInfo issue;

    private VideoPlayController videoPlayer;
    
    public GoPracticeController(ModelClass model, CategoryInfo issue, MiniClass miniClass, WatchRecordVideoActivity activity, VideoPlayController player) {
        this.model = model;
        this.activity = activity;
        this.issue = issue;
        this.miniClass = miniClass;
        this.videoPlayer = player;

        // The dialog is built once here and reused by every later show call.
        createDialog(activity);
    }

    private void createDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View content = LayoutInflater.from(context).inflate(R.layout.dialog_go_practice, null, false);
        // Binding to the inflated content wires the close and confirm clicks to the methods below.
        ButterKnife.bind(this, content);
        dialog.setContentView(content);
        UiUtils.setTransparentBackground(dialog);
    }

    public void show() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        dialog.show();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        if (videoPlayer != null) {
            videoPlayer.start();
        }
        dialog.dismiss();
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {
        // The video is not resumed here because the watching activity is finished below.
        dialog.dismiss();
        
        final Intent intent = new Intent(activity, PracticeActivity.class);
        // When model is null, miniClass must be non-null; when model is set, issue must be
        // non-null too, since both are dereferenced unchecked.
        if (model != null) {
            // Pass mode 0 with the PK link is chosen only for class type 3 with a non-empty PK
            // link; every other model gets mode 1 and the homework link.
            if (!ContainerUtil.isEmpty(model.getPkLink()) && model.getClassType() == 3) {
                intent.putExtra("key_pass_mode", 0);
                intent.putExtra("key_url", model.getPkLink());
            } else {
                intent.putExtra("key_pass_mode", 1);
                intent.putExtra("key_url", model.getHomeworkLink());
            }
            intent.putExtra("key_class_id", model.getClassId());
            intent.putExtra("key_issue_id", this.issue.getCategoryIssueId());
            intent.putExtra("key_cate_id", this.issue.getCategoryId());
        } else {
            // Mini class type 2 gets pass mode 0 and any other type gets mode 1; the practice link
            // is used in both cases.
            if (miniClass.getMiniClassType() == 2) {
                intent.putExtra("key_pass_mode", 0);
            } else {
                intent.putExtra("key_pass_mode", 1);
            }
            intent.putExtra("key_url", miniClass.getPracticeLink());
            intent.putExtra("key_mini_class", miniClass);
        }

        CommonUtil.startActivity(activity, intent);
        activity.finish();
    }

}
