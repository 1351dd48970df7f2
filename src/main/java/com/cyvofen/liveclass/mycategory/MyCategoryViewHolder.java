/*
 * One row of the bought list, holding either a bought category or the trial entry. A bind stores
 * which one it holds and fills the cover, name, issue, status text and switch button; the click
 * handlers read the stored item back. The switch button's text doubles as state: when it shows the
 * current-category string, a tap does nothing. Status text comes from readiness and start or end
 * dates for categories, and from mini class types and stars for the trial.
 */
package com.cyvofen.liveclass.mycategory;

import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lesson.LiveClassState;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DateUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.squareup.picasso.Picasso;

import account.UserManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * After a bind exactly one of category and trialCategory is set; both are null before the
     * first bind.
     */
    private CategoryInfo category;
    private ClassLinkInfo trialCategory;
    private MyCategoryAdapter.CategoryActionListener listener;

    @BindView(R.id.category_cover)
    ImageView cover;
    @BindView(R.id.category_name)
    TextView name;
    @BindView(R.id.category_issue_name)
    TextView issue;
    @BindView(R.id.category_purchased)
    TextView status;
    @BindView(R.id.change_to_current)
    TextView changeToCurrent;
    @BindView(R.id.current_teacher)
    TextView currentTeacher;

    /**
     * Shown left of the switch text: selected for the current row, unselected otherwise.
     */
    @BindDrawable(R.drawable.rd_checkbox_no_border_checked)
    Drawable selected;
    @BindDrawable(R.drawable.rd_checkbox_no_border_unchecked)
    Drawable unselected;

    @BindString(R.string.category_finished)
    String finishedCategory;
    @BindString(R.string.category_pending)
    String pendingCategory;
    @BindString(R.string.category_ongoing)
    String ongoingCategory;

    @BindString(R.string.change_category_to_current)
    String currentCategory;
    @BindString(R.string.change_to_current_category)
    String changeToCurrentCategory;

    @BindString(R.string.trial_not_chosen)
    String notChosen;

    public MyCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void loadCover(final String coverUrl) {
        // An empty or null URL starts no request; requests are tagged for cancellation and decoded
        // as RGB_565, which uses 2 bytes per pixel instead of 4.
        if (!ContainerUtil.isEmptyText(coverUrl)) {
            Picasso.with(cover.getContext())
                    .load(coverUrl)
                    .placeholder(com.cyvofen.liveclass.R.drawable.bg_default_big)
                    .config(Bitmap.Config.RGB_565)
                    .tag("MyCategoryViewHolder")
                    .into(cover);
        }
    }

    // Debug builds point to the alpha H5 pages.
    private static String toAlphaUrlIfNeeded(String coverUrl) {
        // For example a path containing "/h5/" gets "/h5alpha/" instead in debug builds.
        return DebugSwitch.isDebugEnabled() ? coverUrl.replace("/h5/", "/h5alpha/") : coverUrl;
    }

    /**
     * The row is marked current when no session is active and the category id equals
     * getSessionScore(); otherwise it offers the switch.
     */
    private void updateSwitchButton() {

        if (!LiveClassState.getInstance().isSessionActive() && category.getCategoryId() == LiveClassState.getInstance().getSessionScore()) {
            changeToCurrent.setText(currentCategory);
            changeToCurrent.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
        } else {
            changeToCurrent.setText(changeToCurrentCategory);
            changeToCurrent.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
        }
    }


    /**
     * Checks in order: ready to play shows the finished text; a positive day count from now to the
     * issue start shows that start date as month and day; a positive count to the issue end shows
     * pending; otherwise ongoing. Times are handled as seconds.
     */
    private void updateStatusText() {
        long now = ServerClock.getInstance().now();

        if (category.isReadyToPlay()) {
            status.setText(finishedCategory);
        } else if (CommonUtil.daysBetweenWithUnits(now, TimeUnit.SECONDS, category.getCategoryIssue(), TimeUnit.SECONDS) > 0) {
            DateUtil.DateParts dateParts = DateUtil.getDateParts(category.getCategoryIssue(), TimeUnit.SECONDS);
            status.setText(String.format(Locale.CHINA, "%d月%d日开课", dateParts.month, dateParts.day));
        } else if (CommonUtil.daysBetweenWithUnits(now, TimeUnit.SECONDS, category.getCategoryIssueEnd(), TimeUnit.SECONDS) > 0) {
            status.setText(pendingCategory);
        } else {
            status.setText(ongoingCategory);
        }
    }

    public void bindCategory(CategoryInfo category, MyCategoryAdapter.CategoryActionListener listener) {
        this.category = category;
        // Clearing the trial stops a recycled row from sending a category tap to the trial
        // handler.
        this.trialCategory = null;
        this.listener = listener;

        loadCover(category.getCategoryCover());
        updateStatusText();
        updateSwitchButton();

        name.setText(category.getCategoryName());
        issue.setText(String.format(Locale.CHINA, "第%d期", category.getCategoryIssueId()));
    }

    public void bindTrial(ClassLinkInfo trialCategory, MyCategoryAdapter.CategoryActionListener listener) {
        this.trialCategory = trialCategory;
        this.category = null;
        this.listener = listener;

        issue.setText(ResourceUtil.getString(R.string.limited_trial_tag));
        name.setText(ResourceUtil.getString(R.string.limited_trial_title));

        // The trial row is current while a session is active, the opposite test from category
        // rows.
        if (LiveClassState.getInstance().isSessionActive()) {
            changeToCurrent.setText(currentCategory);
            changeToCurrent.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
        } else {
            changeToCurrent.setText(changeToCurrentCategory);
            changeToCurrent.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
        }

        loadCover(trialCategory.getCoverUrl());

        long now = ServerClock.getInstance().now();
        List<MiniClass> classes = trialCategory.getMiniClasses();

        if (ContainerUtil.isEmpty(classes)) {
            // No mini classes yet shows the not-chosen text.
            status.setText(notChosen);
        } else {
            MiniClass lastPaidClass = null;
            // Scans from the end for the last mini class of type 1.
            for (int i = classes.size() - 1; i >= 0; i--) {
                if (classes.get(i).getMiniClassType() == 1) {
                    lastPaidClass = classes.get(i);
                    break;
                }
            }
            if (lastPaidClass == null) {
                status.setText(pendingCategory);
            } else {
                // A negative gap shows ongoing. Otherwise classes that are not type 2 and have
                // stars are counted; a count of size minus one shows finished. For example 5
                // classes, one of type 2 and four starred, gives 4 equals 4. Otherwise a positive
                // gap shows pending and 0 shows ongoing.
                int gap = CommonUtil.daysBetweenWithUnits(now, TimeUnit.SECONDS, lastPaidClass.getStartFrom(), TimeUnit.SECONDS);

                if (gap < 0) {
                    status.setText(ongoingCategory);
                } else {
                    int finishCnt = 0;
                    for (MiniClass mini : classes) {
                        if (mini.getMiniClassType() == 2) {
                            continue;
                        }

                        finishCnt += mini.getStars() > 0 ? 1 : 0;
                    }

                    if (finishCnt == classes.size() - 1) {
                        status.setText(finishedCategory);
                    } else {
                        status.setText(gap > 0 ? pendingCategory : ongoingCategory);
                    }
                }
            }
        }
    }

    @OnClick(R.id.change_to_current)
    void onChangeToCurrentClick() {
        // Nothing has been bound to this row yet.
        if (category == null && trialCategory == null) return;

        // The text equals the current string, so this row is already current and there is nothing
        // to switch.
        if (TextUtils.equals(currentCategory, changeToCurrent.getText())) {
            return;
        }

        if (listener == null) {
            return;
        }

        if (category != null) {
            listener.onSwitchCategory(category);
        } else if (trialCategory != null) {
            listener.onSwitchTrial(trialCategory);
        }
    }

    @OnClick(R.id.current_teacher)
    void onCurrentTeacherClick(View v) {
        if (category == null && trialCategory == null) {
            return;
        }

        Context context = v.getContext();
        // Category rows open the teacher page, with the alpha page in debug builds. Trial rows
        // open a sales page with the user's encoded token in the query, and toAlphaUrlIfNeeded
        // rewrites its path in debug builds.
        String teacherCoverUrl = category != null
                ? DebugSwitch.isDebugEnabled() ? "https://reading.example/h5alpha/teacher-supports.html#/app-teachers" : "https://reading.example/h5/teacher-supports.html#/app-teachers"
                : toAlphaUrlIfNeeded("https://shop.example/h5/app/sell-page.html?buy_from=tomato_app_study_tab&as=" + UserManager.getInstance().getEncodedToken() + "#/new-price");

        Intent i = new Intent(context, NewWebViewActivity.class);
        i.putExtra("key_pass_page_title", "当期老师");
        i.putExtra("key_url", teacherCoverUrl);

        CommonUtil.startActivity(context, i);
    }
}
