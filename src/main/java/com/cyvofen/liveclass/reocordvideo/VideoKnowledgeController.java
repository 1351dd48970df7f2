/*
 * Pauses recorded-video playback to show a knowledge quiz when playback reaches a test point. Quiz
 * data is loaded into a VideoKnowledgeTool through startQuiz or recordProgress; showQuizIfDue asks
 * it for a test point at the player's current position and passes any match to QuizDialog.
 * QuizDialog fills up to three option rows, pauses the player and waits for a click on any row. It
 * then reveals every check mark and dismisses itself after a delay that depends on whether the
 * clicked row was the correct one, and restarts playback.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.common.customviews.HomeworkCheckView;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import exceptions.NetworkException;
import exceptions.ParseException;
import video.tools.VideoKnowledgeTool;

public class VideoKnowledgeController {
    /**
     * Holds the loaded quiz data; the load methods below pass its NetworkException and
     * ParseException straight to the caller.
     */
    private VideoKnowledgeTool quizSession = new VideoKnowledgeTool();

    private VideoKnowledgeTool.TestPoint currentQuestion;

    private QuizDialog quizDialog;
    private VideoPlayController player;

    public VideoKnowledgeController(Context context, VideoPlayController player) {
        quizDialog = new QuizDialog(context);
        // The dialog gets the same player, so dismissing it restarts the playback that
        // showQuestion paused.
        quizDialog.setPlayer(player);

        this.player = player;
    }

    public void startQuiz(int stageId) throws NetworkException, ParseException {
        quizSession.loadStage(stageId);
    }

    public void recordProgress(int unitId, int lessonId, int sectionId) throws NetworkException, ParseException {
        quizSession.loadKnowledge(unitId, lessonId, sectionId);
    }

    /**
     * The open-dialog check keeps a new question from replacing one the user is still answering.
     */
    public void showQuizIfDue() {
        if (quizDialog != null && quizDialog.isShowing()) {
            // already showing, just return
            return;
        }

        if (player == null) {
            // nothing will happen, cause no player bind.
            return;
        }

        // A null result means no test point matches the current position, so nothing is shown.
        currentQuestion = quizSession.getTriggeredTestPoint(player.getCurrentPosition());
        if (currentQuestion == null) {
            return;
        }

        quizDialog.showQuestion(currentQuestion);
    }

    static class QuizDialog {
        /**
         * Both delays are in milliseconds and are passed to postDelayed in scheduleDismiss.
         */
        private final int correctDelay = 700;
        private final int wrongDelay = 2000;

        private VideoPlayController player;

        @BindView(R.id.question)
        TextView question;

        List<Options> options = new ArrayList<>();
        private Dialog dialog;

        public QuizDialog(Context context) {
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            LayoutInflater inflater = LayoutInflater.from(context);
            View content = inflater.inflate(R.layout.dialog_video_knowledge, null, false);
            ButterKnife.bind(this, content);

            dialog.setContentView(content);

            // All three rows share this listener; its argument is true only when the clicked row
            // is the correct answer.
            QuizAnswerListener listener = checked -> scheduleDismiss(content, checked);
            options.add(new Options(content.findViewById(R.id.option1), listener));
            options.add(new Options(content.findViewById(R.id.option2), listener));
            options.add(new Options(content.findViewById(R.id.option3), listener));

            UiUtils.setTransparentBackground(dialog);
        }

        /**
         * For example, a click on the correct row keeps the revealed marks on screen for 700 ms,
         * and any other row keeps them for 2000 ms.
         */
        private void scheduleDismiss(View content, boolean checked) {
            // check answer holds 700ms if right, or 2000ms.
            for (Options option : options) {
                option.showCheck();
            }

            // The delayed call is posted through the content view, so dismissQuiz runs on the UI
            // thread.
            content.postDelayed(this::dismissQuiz, checked ? correctDelay : wrongDelay);
        }

        public void dismissQuiz() {
            dialog.dismiss();

            if (player != null) {
                player.start();
            }
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void setPlayer(VideoPlayController player) {
            this.player = player;
        }

        public void showQuestion(VideoKnowledgeTool.TestPoint point) {
            question.setText(point.getTitle());

            // A two-option point hides the third row; any other count shows it again, since rows
            // are reused across questions.
            if (ContainerUtil.size(point.getOptions()) == 2) {
                options.get(2).setOptionVisible(View.GONE);
            } else {
                options.get(2).setOptionVisible(View.VISIBLE);
            }

            List<VideoKnowledgeTool.TestOption> pointOptions = point.getOptions();
            int type = point.getType();
            boolean useImage;
            switch (type) {
                case 1:
                    useImage = true;
                    break;
                default:
                    useImage = false;
            }

            // Only the first entry of getCorrect is used, compared against row position: a value
            // of 1 marks the second row as correct.
            int correctIdx = point.getCorrect()[0];
            for (int i = 0; i < pointOptions.size(); ++ i) {
                // Type 1 loads each answer as an image URL; every other type shows the answer as
                // text.
                if (useImage) {
                    // show image option
                    options.get(i).showImageOption(pointOptions.get(i).getAnswer(), i == correctIdx);
                } else {
                    // show text option
                    options.get(i).showTextOption(pointOptions.get(i).getAnswer(), i == correctIdx);
                }
            }

            dialog.show();

            // Playback is paused only after the dialog is shown, and dismissQuiz starts it again.
            if (player != null) {
                player.pause();
            }
        }

        interface QuizAnswerListener {
            void onAnswered(boolean checked);
        }

        /**
         * One reusable answer row that shows either an image or text, remembers whether it is the
         * correct answer and reports that on click.
         */
        class Options {
            @BindView(R.id.image)
            ImageView image;

            @BindView(R.id.text)
            TextView text;

            @BindView(R.id.check)
            HomeworkCheckView check;

            private QuizAnswerListener listener;
            private View v;
            /**
             * True when this row holds the correct answer for the current question; set by each
             * show method and passed to the listener on click.
             */
            private boolean selected = false;

            public Options(View v, QuizAnswerListener listener) {
                ButterKnife.bind(this, v);

                this.listener = listener;
                this.v = v;
                v.setOnClickListener(v1 -> onItemClick(listener, v1));
            }

            private void onItemClick(QuizAnswerListener listener, View v1) {
                if ((listener != null)) {
                    listener.onAnswered(selected);
                }
            }

            public void showImageOption(String url, boolean checked) {
                // applyState sets the mark to match correctness, but the mark stays hidden until
                // showCheck so the answer is not revealed early.
                check.applyState(checked);

                image.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);

                // resize(0, 240) scales to 240 pixels high with width kept in proportion, and
                // RGB_565 halves memory per pixel; the default cover is used both while loading
                // and on error.
                Picasso.with(LiveApplication.getAppContext()).load(url).config(Bitmap.Config.RGB_565).resize(0, 240).placeholder(R.drawable.category_default_cover).error(R.drawable.category_default_cover).into(image);
                check.setVisibility(View.GONE); // hide check now.
                selected = checked;
            }

            public void showTextOption(String answer, boolean checked) {
                check.applyState(checked);

                image.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);

                text.setText(answer);
                check.setVisibility(View.GONE); // hide check now.
                selected = checked;
            }

            /**
             * Expects View.VISIBLE or View.GONE, as showQuestion passes for the third row.
             */
            public void setOptionVisible(int visible) {
                // set option visibility.
                v.setVisibility(visible);
            }

            public void showCheck() {
                // show check.
                check.setVisibility(View.VISIBLE);
            }
        }
    }
}
