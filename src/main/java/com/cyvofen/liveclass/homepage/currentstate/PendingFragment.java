package com.cyvofen.liveclass.homepage.currentstate;

import app.norvavik.CategoryInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * A bought course whose issue has not started yet: when it starts, how many days are left, its
 * introduction and the teacher of the issue. The category may be set before the view exists.
 */
public class PendingFragment extends Fragment {

    /**
     * Kept so that a view created after setCategory can still be filled from it.
     */
    private CategoryInfo category;

    /**
     * True only between onViewCreated and onDestroyView; refreshContent touches the views only
     * then.
     */
    private boolean viewReady = false;

    private ImageView coverImageView;
    private TextView nameTextView;
    private TextView startTimeTextView;
    private TextView countdownTextView;
    private View classIntroButton;

    /**
     * A null category is ignored and the one before stays.
     */
    public void setCategory(CategoryInfo category) {
        if (category == null) {
            return;
        }

        this.category = category;
        if (viewReady) {
            refreshContent();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_pending, container, false);
        coverImageView = (ImageView) root.findViewById(R.id.pending_cover);
        nameTextView = (TextView) root.findViewById(R.id.pending_category_name);
        startTimeTextView = (TextView) root.findViewById(R.id.pending_start_time);
        countdownTextView = (TextView) root.findViewById(R.id.pending_countdown);
        classIntroButton = root.findViewById(R.id.pending_class_intro);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        classIntroButton.setOnClickListener(v -> openClassIntro());
        view.findViewById(R.id.pending_add_teacher).setOnClickListener(v -> openTeacher());

        // Set after the listeners are attached; a category that arrived earlier is drawn now.
        viewReady = true;
        if (category != null) {
            refreshContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on setCategory only stores the category; the next onViewCreated draws it.
        viewReady = false;
    }

    private void refreshContent() {
        nameTextView.setText(category.getCategoryName());

        // The issue start is in seconds; the countdown counts calendar days by the server clock.
        final long startMillis = category.getCategoryIssue() * 1000L;
        // Locale.CHINA fixes number formatting whatever the device locale is.
        startTimeTextView.setText(String.format(Locale.CHINA, ResourceUtil.getString(R.string.pending_category),
                CommonUtil.formatDate(startMillis)));
        // A start that has already passed gives a negative count, which is shown as 0.
        final int days = CommonUtil.daysBetween(ServerClock.getInstance().getNowSec() * 1000L, startMillis);
        countdownTextView.setText(String.format(Locale.CHINA, ResourceUtil.getString(R.string.pending_countdown),
                Math.max(0, days)));

        // The cover made for a course that has not begun comes first.
        String cover = category.getCategoryUnbeginCover();
        if (ContainerUtil.isEmptyString(cover)) {
            cover = category.getCategoryCover();
        }
        // With neither cover the default image is set without starting a request.
        if (ContainerUtil.isEmptyString(cover)) {
            coverImageView.setImageResource(R.drawable.category_cover_default);
        } else {
            // Placeholder and error use the same default, so a failed load looks the same as
            // having no cover.
            Picasso.with(coverImageView.getContext())
                    .load(cover)
                    .placeholder(R.drawable.category_cover_default)
                    .error(R.drawable.category_cover_default)
                    .into(coverImageView);
        }

        // The intro button shows only when the category has an intro URL.
        DensityUtil.setVisible(classIntroButton, ContainerUtil.isNotEmptyString(category.getCategoryInfoUrl()));
    }

    private void openClassIntro() {
        final Context context = getContext();
        // context is null once the fragment is detached; category is null if the button is tapped
        // before setCategory.
        if (context == null || category == null || ContainerUtil.isEmptyString(category.getCategoryInfoUrl())) {
            return;
        }

        NewWebViewActivity.startWithTitle(category.getCategoryInfoUrl(), context,
                ResourceUtil.getString(R.string.class_introduction));
    }

    private void openTeacher() {
        final Context context = getContext();
        // The teacher page needs both the category id and the issue id, so a category must be set.
        if (context == null || category == null) {
            return;
        }

        NewWebViewActivity.startWithTitle(
                RequestParam.getShowTeacherOfIssueUrl(category.getCategoryId(), category.getCategoryIssueId()),
                context, ResourceUtil.getString(R.string.button_current_teacher));
    }
}
