/*
 * Lets the user pick a stream source for the recorded-video player through a full-screen dialog
 * opened from a label. The dialog is built once in the constructor; bindLabel must then be called
 * before setLocal or any selection, because both write to the label. Opening the dialog pauses the
 * player; picking the current source or the local entry resumes it, while picking a different
 * source updates the label, passes the source to the activity's onVideoSelected and closes without
 * resuming. Text colours mark the selected source in the dialog.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoSourceDialog {

    private final WatchRecordVideoActivity activity;
    /**
     * Indexed by option position: the first option maps to element 0, the second to element 1.
     */
    private final List<ModelClass.PlayUrl> sources;
    private final VideoPlayController player;

    private ModelClass.PlayUrl selectedSource;
    private Dialog dialog;
    private TextView sourceLabel;
    private boolean isLocal;

    VideoSourceDialog(WatchRecordVideoActivity activity, VideoPlayController player,
                      List<ModelClass.PlayUrl> sources, ModelClass.PlayUrl initialSource) {
        this.activity = activity;
        this.sources = sources;
        this.selectedSource = initialSource;
        this.player = player;

        createDialog();
    }

    /**
     * Keeps the label in step when the source changes elsewhere; the option colours inside the
     * dialog are not updated here.
     */
    void updateSelected(ModelClass.PlayUrl source) {
        selectedSource = source;
        if (sourceLabel != null) {
            sourceLabel.setText(source.getName());
        }
    }

    VideoSourceDialog bindLabel(TextView source) {
        sourceLabel = source;
        // selectedSource must be non-null when the label is bound.
        sourceLabel.setText(selectedSource.getName());
        sourceLabel.setOnClickListener(this::onSourceLabelClick);
        return this;
    }

    /**
     * Local mode shows a fixed text and stops the label from opening the dialog; switching back
     * makes it clickable again but leaves that text until updateSelected or a selection replaces
     * it.
     */
    public void setLocal(boolean local) {
        isLocal = local;
        if (local) {
            sourceLabel.setText("本地");
            sourceLabel.setOnClickListener(null);
        } else {
            sourceLabel.setOnClickListener(this::onLocalLabelClick);
        }
    }

    private void onSourceLabelClick(View v) {
        showDialog();
    }

    private void onLocalLabelClick(View v) {
        showDialog();
    }

    /**
     * Resumes only when asked and a player exists, then closes the dialog.
     */
    private void dismissDialog(boolean resumeVideoPlay) {
        if (player != null && resumeVideoPlay) {
            player.start();
        }

        dialog.dismiss();
    }

    private void showDialog() {
        if (player != null) {
            player.pause();
        }

        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_video_option_list);
        UiUtils.setTransparentBackground(dialog);

        int selectedColor = ResourceUtil.getColor(R.color.main_color);
        int normalColor = ResourceUtil.getColor(R.color.white2);

        TextView src1 = (TextView) dialog.findViewById(R.id.video_source1);
        TextView src2 = (TextView) dialog.findViewById(R.id.video_source2);
        TextView src3 = (TextView) dialog.findViewById(R.id.video_source3);
        ImageView localLabel = (ImageView) dialog.findViewById(R.id.label_local_video);

        List<TextView> sourceViews = new ArrayList<>();
        sourceViews.add(src1);
        sourceViews.add(src2);
        sourceViews.add(src3);

        // Highlighting compares by identity with the initial source, so an equal but distinct
        // object starts out unselected.
        int size = ContainerUtil.size(sources);
        for (int i = 0; i < size; ++i) {
            sourceViews.get(i).setText(sources.get(i).getName());
            if (sources.get(i) == selectedSource) {
                sourceViews.get(i).setTextColor(selectedColor);
            } else {
                sourceViews.get(i).setTextColor(normalColor);
            }
        }

        // The third option is hidden in every case and the second too when there is one source, so
        // at most two options show.
        src3.setVisibility(View.GONE);
        if (size == 1) {
            src2.setVisibility(View.GONE);
        }

        // One listener serves every option and the local label; the clicked view's id decides the
        // action.
        View.OnClickListener optionClickListener = (v) -> onOptionClick(src1, normalColor, src2, src3, selectedColor, v);

        src1.setOnClickListener(optionClickListener);
        src2.setOnClickListener(optionClickListener);
        src3.setOnClickListener(optionClickListener);
        localLabel.setOnClickListener(optionClickListener);
    }

    private void onOptionClick(TextView src1, int normalColor,
                               TextView src2, TextView src3,
                               int selectedColor, View v) {
        int vId = v.getId();

        // The local label just closes the dialog and resumes playback, leaving the source and
        // colours unchanged.
        if (vId == R.id.label_local_video) {
            dismissDialog(true);
            return;
        }

        // Resets every colour first so that only the tapped option ends up highlighted.
        src1.setTextColor(normalColor);
        src2.setTextColor(normalColor);
        src3.setTextColor(normalColor);

        ModelClass.PlayUrl newSource = null;
        switch (vId) {
            case R.id.video_source1:
                newSource = sources.get(0);
                src1.setTextColor(selectedColor);
                break;
            case R.id.video_source2:
                newSource = sources.get(1);
                src2.setTextColor(selectedColor);
                break;
            case R.id.video_source3:
                newSource = sources.get(2);
                src3.setTextColor(selectedColor);
                break;
            default:
        }

        // Re-picking the current source only resumes playback; this check uses equals rather than
        // the identity test in createDialog.
        if (selectedSource.equals(newSource)) {
            dismissDialog(true);
            return;
        }

        // The player is not restarted here; the activity receives the new source through
        // onVideoSelected.
        selectedSource = newSource;
        activity.onVideoSelected(newSource);
        sourceLabel.setText(selectedSource.getName());
        dismissDialog(false);
    }

    public boolean isLocal() {
        return isLocal;
    }
}
