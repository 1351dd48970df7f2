package com.cyvofen.liveclass.homepage.currentstate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;

/**
 * One step of a day's class (overview, video, homework) drawn into its row of the layout. The row
 * is an empty container; the step puts its name and its state label into it.
 */
public class LearnStep {

    /**
     * The three steps of a class, in the order they are studied.
     */
    public enum StepType {
        PREVIEW(R.string.step_preview_name),
        VIDEO(R.string.step_video_name),
        HOMEWORK(R.string.step_homework_name);

        /**
         * String resource id of the step's name, set once into the name view.
         */
        final int nameRes;

        StepType(int nameRes) {
            this.nameRes = nameRes;
        }
    }

    /**
     * FINISHED is done, ONGOING can be started now, PENDING waits for the step before it.
     */
    public enum StepState {
        FINISHED(R.string.state_finished, R.drawable.state_finished),
        ONGOING(R.string.state_ongoing, R.drawable.state_ongoing),
        PENDING(R.string.state_pending, R.drawable.state_lock);

        final int textRes;
        final int iconRes;

        StepState(int textRes, int iconRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
        }
    }

    private final View root;
    private final TextView nameView;
    private final TextView stateView;

    private StepState state;
    private View.OnClickListener clickListener;

    /**
     * Any views already in the row are replaced. The row is given LinearLayout params, so it is
     * expected to be a LinearLayout. A row that is not a ViewGroup shows nothing but still takes
     * clicks and the state tag.
     */
    public LearnStep(View root, StepType type) {
        this.root = root;

        final Context context = root.getContext();
        nameView = new TextView(context);
        nameView.setText(type.nameRes);
        nameView.setTextSize(16);
        nameView.setTextColor(ResourceUtil.getColor(R.color.black));
        nameView.setGravity(Gravity.CENTER_VERTICAL);

        stateView = new TextView(context);
        stateView.setTextSize(14);
        stateView.setGravity(Gravity.CENTER_VERTICAL);
        stateView.setCompoundDrawablePadding(DensityUtil.dpToPx(context, 4));

        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            group.removeAllViews();
            // Width 0 with weight 1: the name takes whatever width the state label leaves.
            group.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            group.addView(stateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The row's own listener is taken here; outside listeners go through setOnClickListener so
        // the pending check still applies.
        root.setOnClickListener(v -> onRootClick(v));
        // A new step starts pending, so its clicks are dropped until a state is set.
        setState(StepState.PENDING);
    }

    /**
     * A pending step waits for the one before it, so its clicks are dropped.
     */
    private void onRootClick(View v) {
        if (state == StepState.PENDING || clickListener == null) {
            return;
        }
        clickListener.onClick(v);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setState(StepState state) {
        this.state = state;
        stateView.setText(state.textRes);
        stateView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(state.iconRes), null, null, null);
        // Only an ongoing step is coloured accent red; finished and pending are gray.
        stateView.setTextColor(ResourceUtil.getColor(state == StepState.ONGOING ? R.color.accent_red : R.color.gray10));
        // The state rides on the row's tag, for whoever holds the row.
        root.setTag(state);
    }

    /**
     * An inactive step (a review class has no steps) is hidden.
     */
    public void setActive(boolean active) {
        // GONE rather than INVISIBLE, so a hidden step takes no space in the list.
        root.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
