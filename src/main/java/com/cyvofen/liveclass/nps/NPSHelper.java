/*
 * Shows a full-screen NPS survey popup where the user picks a score from one to ten, may type a
 * comment, and submits it. show inflates the layout, wraps it in a focusable PopupWindow and hands
 * both to GraduateNPSDialogController, which binds the views and animates the popup in. The
 * controller keeps the chosen score in rating, and star clicks set it. Submitting, by button or by
 * the keyboard's GO action, hands a SubmitNPSTask to the shared executor and fades the popup out.
 */
package com.cyvofen.liveclass.nps;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.common.customviews.CheckableImageView;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import app.tasks.SubmitNPSTask;

public class NPSHelper {
    public static void show(AAReallBaseActivity activity, int classId, int issueId) {
        final View content = LayoutInflater.from(activity).inflate(R.layout.fragment_graduate_nps, null, false);

        // The last argument makes the popup focusable, which the EditText needs to receive
        // keyboard input; ADJUST_RESIZE below shrinks the window when the keyboard opens.
        final PopupWindow popupWindow = new PopupWindow(content,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final GraduateNPSDialogController controller = new GraduateNPSDialogController(
                popupWindow, content, classId, issueId
        );

        controller.showPopup(activity);
    }

    static class GraduateNPSDialogController {
        @BindView(R.id.close)
        ImageView close;

        @BindView(R.id.input)
        EditText input;

        @BindView(R.id.submit)
        TextView submit;

        @BindView(R.id.background)
        ViewGroup background;

        @BindView(R.id.foreground)
        ViewGroup foreground;

        @BindViews({R.id.nps_rating_one, R.id.nps_rating_two, R.id.nps_rating_three, R.id.nps_rating_four,
                R.id.nps_rating_five, R.id.nps_rating_six, R.id.nps_rating_seven, R.id.nps_rating_eight,
                R.id.nps_rating_nine, R.id.nps_rating_ten})
        CheckableImageView[] stars;

        private int classId;

        private int issueId;

        PopupWindow popupWindow;

        /**
         * Holds a score from 1 to 10 once a star is tapped; 0 means no star has been chosen yet,
         * and onSubmitClick rejects that.
         */
        private int rating = 0;

        GraduateNPSDialogController(PopupWindow popupWindow, View content, int classId, int issueId) {
            this.popupWindow = popupWindow;
            ButterKnife.bind(this, content);

            // Tags each star with its array index so onStarClick can tell from the view alone
            // which star was tapped.
            for (int i = 0; i < stars.length; i++) {
                stars[i].setTag(i);
            }

            input.setOnEditorActionListener(this::onEditorAction);
            // Sets only the input type reported to the keyboard, without changing how the view
            // itself handles text.
            input.setRawInputType(InputType.TYPE_CLASS_TEXT);

            this.classId = classId;
            this.issueId = issueId;
        }

        private boolean onEditorAction(TextView textView, int action, KeyEvent event) {

            // Only the GO action submits; returning false for any other action leaves it to
            // default handling.
            if (action == EditorInfo.IME_ACTION_GO) {
                onSubmitClick();
                return true;
            }
            return false;
        }

        public void showPopup(AAReallBaseActivity activity) {
            UiUtils.showPopupWithAnimation(activity, popupWindow, background, foreground,
                    activity.findViewById(android.R.id.content));
        }

        @OnClick(R.id.close)
        void onCloseClick() {
            UiUtils.fadeOutPopup(popupWindow, background, foreground);
            StatisticsUtil.getInstance().onEvent(close.getContext(), "CloseNPS", null);
        }

        @OnClick({R.id.nps_rating_one, R.id.nps_rating_two, R.id.nps_rating_three, R.id.nps_rating_four,
                R.id.nps_rating_five, R.id.nps_rating_six, R.id.nps_rating_seven, R.id.nps_rating_eight,
                R.id.nps_rating_nine, R.id.nps_rating_ten})
        void onStarClick(View view) {
            if (!(view instanceof CheckableImageView)) {
                LogHelper.error("NPSHelper", "Not CheckableImageView, type is %s", view.getClass().getName());
                return;
            }

            final CheckableImageView star = (CheckableImageView) view;
            final Object tag = star.getTag();
            // Tags are set only in the constructor; a missing or non-Integer tag means the view
            // was not tagged there, so the click is ignored.
            if (tag == null || !(tag instanceof Integer)) {
                LogHelper.error("NPSHelper", "Invalid tag index");
                return;
            }

            final int index = Integer.valueOf(String.valueOf(tag));
            for (int i = 0; i < stars.length; i++) {
                // Checks every star up to and including the tapped one and clears the rest:
                // tapping the fourth star (tag 3) checks stars 0 to 3 and sets rating to 4.
                stars[i].setChecked(i <= index);
            }

            rating = index + 1;

            submit.setEnabled(rating > 0);
        }

        @OnClick(R.id.submit)
        void onSubmitClick() {
            if (rating <= 0) {
                LogHelper.error("NPSHelper", "No rating score");
                UiUtils.showLongToastById(close.getContext(), R.string.please_choose_score);
                return;
            }

            // The comment text and rating are read now and passed to the task on the shared
            // executor; the popup closes without waiting for the task to finish.
            ExecutorHolder.getInstance().getExecutor().submit(new SubmitNPSTask(classId, issueId,
                    input.getText().toString(), rating));

            UiUtils.showShortToastById(close.getContext(), R.string.nps_thanks);
            UiUtils.fadeOutPopup(popupWindow, background, foreground);
        }


    }
}
