/*
 * Lets the user choose a playback speed from a full-screen dialog of four options. The constructor
 * builds the dialog immediately and makes the given button open it. Opening the dialog pauses the
 * player, and any choice or close resumes it. The chosen index selects a rate from the speeds
 * array, which is passed to PlayerControl.setSpeed. speedType records the index only after
 * setSpeed returns, and each successful change is logged as a statistics event.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.playback.PlayerControl;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoSpeedController {
    public enum SpeedType {
        /**
         * Each value is an index into both speeds and the dialog's option list, so the three
         * orders must stay aligned.
         */
        X0_6(0), X0_8(1), X1_0(2), X1_2(3);

        private int value;

        SpeedType(int value) {
            this.value = value;
        }

        /**
         * Needs an instance only to be called; it maps 0 to 3 back to constants and returns null
         * for any other value.
         */
        public SpeedType fromValue(int value) {
            switch (value) {
                case 0:
                    return X0_6;
                case 1:
                    return X0_8;
                case 2:
                    return X1_0;
                case 3:
                    return X1_2;
                default:
                    return null;
            }
        }

        public int getValue() {
            return value;
        }
    }

    private Dialog dialog;
    private PlayerControl player;
    private Context context;
    private SpeedType speedType = SpeedType.X1_0;
    /**
     * Entries must match the SpeedType values by index; the dialog has only four option views to
     * show them.
     */
    private final float[] speeds = {0.6f, 0.8f, 1.0f, 1.2f};

    public VideoSpeedController(TextView buttonSpeed, Context context, PlayerControl player) {
        this.player = player;
        this.context = context;
        // createDialog reads context and speedType, so context has to be assigned before this
        // call.
        this.createDialog();

        buttonSpeed.setOnClickListener(v -> onSpeedButtonClicked(v));
    }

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

    private void createDialog() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_video_option_list);
        UiUtils.setTransparentBackground(dialog);

        final int highlight = ResourceUtil.getColor(R.color.main_color);
        final int normal = ResourceUtil.getColor(R.color.white2);

        TextView oneSpeedTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_one);
        TextView twoSpeedTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_two);
        TextView threeSpeedTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_three);
        TextView fourSpeedTv = (TextView) dialog.findViewById(R.id.textview_dialog_option_four);
        ImageView closeIv = (ImageView) dialog.findViewById(R.id.imageview_dialog_close);

        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(oneSpeedTv);
        textViewList.add(twoSpeedTv);
        textViewList.add(threeSpeedTv);
        textViewList.add(fourSpeedTv);

        int speedCount = ContainerUtil.size(speeds);
        for (int i = 0 ; i < speedCount; ++i) {
            // Float concatenation gives labels such as "0.6 X" and "1.0 X".
            String speedText = "" + speeds[i] + " X";
            textViewList.get(i).setText(speedText);
            textViewList.get(i).setVisibility(View.VISIBLE);

            // With the default X1_0 (value 2), the third option is highlighted.
            if (i == speedType.getValue()) {
                textViewList.get(i).setTextColor(highlight);
            } else {
                textViewList.get(i).setTextColor(normal);
            }
        }

        View.OnClickListener listener = v -> onSpeedOptionClicked(oneSpeedTv, normal, twoSpeedTv, threeSpeedTv, fourSpeedTv,
                highlight, v);

        oneSpeedTv.setOnClickListener(listener);
        twoSpeedTv.setOnClickListener(listener);
        threeSpeedTv.setOnClickListener(listener);
        fourSpeedTv.setOnClickListener(listener);
        closeIv.setOnClickListener(listener);
    }

    private void onSpeedOptionClicked(TextView oneSpeedTv, int normal, TextView twoSpeedTv, TextView threeSpeedTv, TextView fourSpeedTv, int highlight, View view) {
        int id = view.getId();

        // Close resumes playback without changing the speed.
        if (id == R.id.imageview_dialog_close) {
            resumePlaybackAndHide();
            return;
        }

        oneSpeedTv.setTextColor(normal);
        twoSpeedTv.setTextColor(normal);
        threeSpeedTv.setTextColor(normal);
        fourSpeedTv.setTextColor(normal);

        // Starts at the current value, so an unrecognised id leaves the speed unchanged and takes
        // the else branch.
        int speedValue = speedType.getValue();
        switch (id) {
            case R.id.textview_dialog_option_one:
                speedValue = 0;
                oneSpeedTv.setTextColor(highlight);
                break;
            case R.id.textview_dialog_option_two:
                speedValue = 1;
                twoSpeedTv.setTextColor(highlight);
                break;
            case R.id.textview_dialog_option_three:
                speedValue = 2;
                threeSpeedTv.setTextColor(highlight);
                break;
            case R.id.textview_dialog_option_four:
                speedValue = 3;
                fourSpeedTv.setTextColor(highlight);
                break;
            default:
                break;
        }

        // Only a different choice reaches setSpeed. Playback resumes first, then the rate is
        // applied.
        if (!(speedValue == speedType.getValue())) {
            resumePlaybackAndHide();

            // For example, at 1.0 choosing the fourth option gives speedValue 3, calls
            // setSpeed(1.2f), logs "ChangeVideoSpeed" with "1.2", and sets speedType to X1_2.
            try {
                player.setSpeed(speeds[speedValue]);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("VideoSpeed", String.valueOf(speeds[speedValue]));
                StatisticsUtil.getInstance().recordEventWithMap(LiveApplication.getAppContext(), "ChangeVideoSpeed", maps);
                speedType = speedType.fromValue(speedValue);
            } catch (UnsupportedOperationException e) {
                UiUtils.showShortToast(context, ResourceUtil.getString(R.string.system_player_speed_error_hint));
            }
        } else {
            resumePlaybackAndHide();
        }
    }

    /**
     * The clicked view is not used; any tap on the speed button opens the dialog.
     */
    private void onSpeedButtonClicked(View view) {
        pausePlaybackAndShow();
    }

    public SpeedType getSpeedType() {
        return speedType;
    }
}
