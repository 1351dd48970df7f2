/*
 * Shows subtitles for a playing video and lets the user choose between English, bilingual or no
 * subtitles. The constructor binds the two subtitle TextViews and registers the caption tool as
 * the player's callback. setScript parses a script into that tool and sets the mode.
 * updateSubtitle is called repeatedly from outside; it finds the cue for the current position and
 * writes the cue's primary and secondary text into the two views. show builds a full-screen option
 * dialog on first use, pauses playback while it is open, and resumes playback when an option or
 * close is tapped.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.playback.PlayBaseActivity;
import app.playback.PlayerControl;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import video.tools.VideoCaptionTool;

public class VideoScriptController {

    public enum ScriptType {
        ENGLISH, NONE, BILINGUAL
    }

    /**
     * The same instance is passed to player.setCallback, so the player and this class share one
     * caption tool.
     */
    private final VideoCaptionTool subtitles = new VideoCaptionTool();

    @BindView(R.id.tv_chinese_script)
    TextView chineseContainer;

    @BindView(R.id.tv_english_script)
    TextView englishContainer;

    private Dialog dialog;

    private final PlayerControl player;
    private final PlayBaseActivity playerListener;

    /**
     * Starts as ENGLISH and is changed only by setScript and by the dialog's options.
     */
    private ScriptType scriptType = ScriptType.ENGLISH;

    /**
     * lastPosition is the last position the player reported, and cueOffset is the number of
     * milliseconds added since that report.
     */
    private long lastPosition;
    private VideoCaptionTool.Cue currentCue;
    private int cueOffset = 0;

    public VideoScriptController(View root, PlayerControl player, PlayBaseActivity listener) {
        // Fills chineseContainer and englishContainer from root before any other method uses them.
        ButterKnife.bind(this, root);

        this.player = player;
        this.playerListener = listener;
        this.player.setCallback(subtitles);
    }

    /**
     * Assumes createDialog has run; it is reached only from the dialog's own listener.
     */
    private void resumePlaybackAndHide() {
        if (player != null) {
            player.start();
        }

        dialog.dismiss();
    }

    private void pausePlaybackAndShow() {
        if (player != null) {
            player.pause();
        }

        dialog.show();
    }

    private void createDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_video_option_list);
        UiUtils.setTransparentBackground(dialog);

        TextView nonScriptTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_one);
        TextView englishScriptTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_two);
        TextView bilingualScriptTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_three);
        ImageView closeIv = (ImageView) dialog.findViewById(R.id.imageview_dialog_close);

        nonScriptTv.setText(ResourceUtil.getString(R.string.no_script));
        englishScriptTv.setText(ResourceUtil.getString(R.string.english_script));
        bilingualScriptTv.setText(ResourceUtil.getString(R.string.bilingual_script));

        final int highlight = ResourceUtil.getColor(R.color.main_color);
        final int normal = ResourceUtil.getColor(R.color.white2);
        // At creation, only the current mode's option is highlighted; the others keep the colour
        // set in the layout.
        switch (scriptType) {
            case NONE:
                nonScriptTv.setTextColor(highlight);
                break;
            case ENGLISH:
                englishScriptTv.setTextColor(highlight);
                break;
            case BILINGUAL:
                bilingualScriptTv.setTextColor(highlight);
                break;
        }

        // One listener serves all four views and branches on the view id. Close resumes playback
        // without changing the mode.
        View.OnClickListener listener = v -> {
            int id = v.getId();

            if (id == R.id.imageview_dialog_close) {
                resumePlaybackAndHide();
                return;
            }

            // All three options are reset before one is highlighted, so at most one option shows
            // the highlight colour.
            nonScriptTv.setTextColor(normal);
            englishScriptTv.setTextColor(normal);
            bilingualScriptTv.setTextColor(normal);

            switch (id) {
                case R.id.textview_dialog_option_one:
                    scriptType = ScriptType.NONE;
                    nonScriptTv.setTextColor(highlight);
                    break;
                case R.id.textview_dialog_option_two:
                    scriptType = ScriptType.ENGLISH;
                    englishScriptTv.setTextColor(highlight);
                    break;
                case R.id.textview_dialog_option_three:
                    scriptType = ScriptType.BILINGUAL;
                    bilingualScriptTv.setTextColor(highlight);
                    break;
            }

            // When the views are no longer bound, the new mode is still stored, but the method
            // returns before resuming playback or dismissing the dialog.
            if (chineseContainer == null || englishContainer == null) {
                return;
            }

            // BILINGUAL shows both lines, ENGLISH shows only English, and NONE hides both.
            // INVISIBLE keeps the layout space, unlike the GONE used by setChineseVisible.
            chineseContainer.setVisibility(scriptType == ScriptType.BILINGUAL? View.VISIBLE : View.INVISIBLE);
            englishContainer.setVisibility(scriptType == ScriptType.NONE? View.INVISIBLE : View.VISIBLE);

            resumePlaybackAndHide();
        };

        nonScriptTv.setOnClickListener(listener);
        englishScriptTv.setOnClickListener(listener);
        bilingualScriptTv.setOnClickListener(listener);
        closeIv.setOnClickListener(listener);
    }

    private void setChineseVisible(boolean visible) {
        chineseContainer.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    ScriptType getScriptType() {
        return scriptType;
    }

    VideoCaptionTool getSubtitles() {
        return subtitles;
    }

    /**
     * Parses the script into the shared caption tool. The visibility change is posted to the
     * view's queue, so it runs on the UI thread after pending work. True selects BILINGUAL; false
     * selects ENGLISH.
     */
    void setScript(String script, boolean showChineseAready) {
        subtitles.parseSubtitles(script, showChineseAready);
        chineseContainer.post(() -> setChineseVisible(showChineseAready));

        scriptType = showChineseAready? ScriptType.BILINGUAL : ScriptType.ENGLISH;
    }

    /**
     * Returns without touching the text when the views are unbound, the player is null or not
     * playing, or the activity supports background play.
     */
    public void updateSubtitle() {
        if (chineseContainer == null || englishContainer == null) {
            return;
        }

        if (player == null || !player.isPlaying()) {
            return;
        }
        if (playerListener.supportsBackgroundPlay()) {
            return;
        }

        long currentPosition = player.getCurrentPosition();
        // A new position from the player resets the offset; an unchanged position keeps the
        // previous estimate growing.
        if (lastPosition != currentPosition) {
            lastPosition = currentPosition;
            cueOffset = 0;
        }

        // estimate the position between player updates by adding the time elapsed since the last one
        currentPosition = lastPosition + cueOffset;

        // The cached cue is reused while the position lies within its inclusive start and end,
        // which avoids a lookup on each call.
        if (currentCue != null
                && currentCue.start <= currentPosition && currentPosition <= currentCue.end) {
            englishContainer.setText(currentCue.text);
            chineseContainer.setText(currentCue.textSecondary);
        } else {
            // Outside the cached cue, the caption tool is queried. A null result clears both
            // lines, so gaps between cues show nothing.
            currentCue = subtitles.getCurrentCue(currentPosition);
            if (currentCue != null) {
                englishContainer.setText(currentCue.text);
                chineseContainer.setText(currentCue.textSecondary);
            } else {
                englishContainer.setText("");
                chineseContainer.setText("");
            }
        }

        // Each call advances the estimate by 200 ms. If the player reports 5000 on three calls in
        // a row, the positions used are 5000, 5200 and 5400; the next different report resets the
        // offset to 0.
        cueOffset += 200;
    }

    /**
     * The dialog is built once, with the context of the first call; later contexts are ignored.
     */
    void show(Context context) {
        if (dialog == null) {
            createDialog(context);
        }

        pausePlaybackAndShow();
    }
}
