/*
 * Shows a fullscreen transparent dialog with an icon and a progress bar while a drag changes
 * either the music-stream volume or the hosting activity's window brightness. start records the
 * starting level and the range, and sets unitScale so that a drag across the full screen height
 * spans the whole range. adjust turns each displacement into a level offset from that start,
 * applies it, updates the bar and shows the dialog on its first call. start has to run before
 * adjust, because adjust depends on the levels and scale it sets.
 */
package com.cyvofen.liveclass.reocordvideo.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.UiUtils;

public class AudioBrightnessController {
    private Context context;
    private Dialog dialog;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.icon)
    ImageView icon;

    private ControlType controlType;
    private int startLevel;
    private int currentLevel;
    /**
     * Brightness is tracked as levels 0..255 and converted to the 0..1 float the window expects.
     */
    private final int maxBrightness = 255;

    /**
     * Screen height in pixels, read once when the controller is constructed.
     */
    private float baseScale = UiUtils.DisplayUtils.getScreenHeight();
    private float unitScale;
    private int maxLevel;

    AudioBrightnessController(Context ctx) {
        context = ctx;
        dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View contentView = LayoutInflater.from(ctx).
                inflate(R.layout.dialog_audio_brightness, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        UiUtils.setTransparentBackground(dialog);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void start(ControlType type) {
        controlType = type;

        if (controlType == ControlType.AUDIO) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                startLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentLevel = startLevel;
            }

            icon.setImageResource(R.drawable.icon_audio);
        } else {
            // Without an Activity there is no window to change, so levels, icon and progress are
            // left as they were.
            if (!(context instanceof Activity)) {
                return;
            }
            Window window = ((Activity) context).getWindow();

            maxLevel = maxBrightness;
            WindowManager.LayoutParams lp = window.getAttributes();
            // A negative value means the window has no brightness of its own. It is pinned to 0.5
            // so there is a concrete starting level: 0.5 × 255 gives 127.
            if (lp.screenBrightness < 0) {
                lp.screenBrightness = .5f;
                window.setAttributes(lp);
            }
            startLevel = currentLevel = (int) (maxLevel * lp.screenBrightness);

            icon.setImageResource(R.drawable.icon_brightness);
        }

        // Pixels of drag per level step. Example: a 1920 px screen with 15 volume steps gives 128
        // px per step.
        unitScale = baseScale / maxLevel;

        // Progress is shown as a percentage; for example, level 7 of 15 gives 46.
        progress.setProgress(currentLevel * 100 / maxLevel);
    }

    void adjust(float displacement) {
        // A negative displacement raises the level. Example: -256 px at 128 px per step gives diff
        // 2, so the target is startLevel + 2.
        int diff = (int) Math.round(-displacement * 1.0 / unitScale);
        if (controlType == ControlType.AUDIO) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Volume moves by at most one system step per call toward the target and is then
                // read back, so a fast drag reaches the target over several calls.
                if (currentLevel < startLevel + diff) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                } else if (currentLevel > startLevel + diff) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                }

                currentLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } else {
            if (!(context instanceof Activity)) {
                return;
            }

            // Brightness goes straight to the target, clamped to 0..maxLevel.
            currentLevel = Math.min(maxLevel, Math.max(0, startLevel + diff));

            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = currentLevel * 1.0f / maxLevel;
            window.setAttributes(lp);
        }

        progress.setProgress(currentLevel * 100 / maxLevel);

        // The dialog is shown while not focusable and switched to immersive mode before the flag
        // is cleared, so keep these steps in this order.
        if (!dialog.isShowing()) {
            Window w = dialog.getWindow();
            if (w != null) {
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            dialog.show();
            UiUtils.setImmersiveMode(dialog);

            if (w != null) {
                w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }
}
