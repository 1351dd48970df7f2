/*
 * Renders one mini class for its day. bindData stores the class and its link info, and
 * refreshContent fills the day label, title, top cover, three learn steps, little-class card,
 * activity cover, teacher prompt and high-class entry from them. Taps on the overview and video
 * steps record progress in local stores, and the next refreshContent (run again from onStart)
 * reads those stores to set each step's state. recordVisitInTime is reached from refreshContent,
 * onResume and visibility changes. It submits an in-time visit on a background executor and may
 * post the cheer overlay, which the cheer animations' listeners show and hide.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import app.norvavik.CategoryHolder;
import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;
import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.prefs.MiniClassStudiedStore;
import app.prefs.MiniClassVisitPrefs;
import app.prefs.MiniClassWatchedStore;
import app.tasks.SubmitMiniClassVisitInTimeTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.ClassOverViewActivity;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.activitys.ShowWebContentActivity;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.buycategory.sellinglist.SellingCategoryListActivity;
import com.cyvofen.liveclass.common.customviews.LockableScrollView;
import com.cyvofen.liveclass.homepage.currentstate.LearnStep;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.cyvofen.liveclass.utils.AnimationPresets;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LittleClassChecker;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tourguide.tourguide.TourGuide;

/**
 * Screen for one day's mini class. Data may arrive before the view exists; bindData keeps it, and
 * onViewCreated and onStart render it once isViewReady is true.
 */
public class MiniLearnOfTodayFragment extends Fragment {
    /**
     * Holds the activity cover view. bind tags the cover with a category, and the shared static
     * listener reads that tag to open CategoryAndPriceActivity for it.
     */
    static class ActivityItem {
        @BindView(R.id.activity_cover) ImageView cover;

        ActivityItem(View root) {
            ButterKnife.bind(this, root);
        }

        /**
         * A single listener serves every ActivityItem; it takes the category from the clicked
         * view's tag rather than capturing an item.
         */
        static View.OnClickListener clickListener = v -> onItemClick(v);
        private static void onItemClick(View v) {
            Object tag = v.getTag();
            // Without a CategoryInfo tag, for example before any bind with a non-null category,
            // the click does nothing.
            if (!(tag instanceof CategoryInfo)) {
                return;
            }

            final Context context = v.getContext();
            final Intent intent = new Intent(context, CategoryAndPriceActivity.class);
            intent.putExtra("key_category_model", (CategoryInfo) tag);
            intent.putExtra("key_source_class", SellingCategoryListActivity.class.getName());
            CommonUtil.startActivity(context, intent);
        }

        public void bind(CategoryInfo cate) {
            if (cate == null) {
                return;
            }

            // The image is reset to the default drawable; the category only supplies the tag that
            // the click handler reads.
            cover.setImageResource(R.drawable.category_cover_default);

            cover.setTag(cate);
            cover.setOnClickListener(clickListener);
        }
    }

    @BindView(R.id.learn_of_today_container) LinearLayout learnOfTodayContainer;
    @BindView(R.id.display_number) TextView classIndexTextView;
    @BindView(R.id.mini_class_name) TextView classTitleTextView;
    @BindView(R.id.scrollview) LockableScrollView scrollView;
    @BindView(R.id.top_category_cover) ImageView topCategoryCoverImageView;
    @BindView(R.id.cheer_container) ViewGroup cheerContainer;
    @BindView(R.id.ic_cheer_up) ImageView cheerUpImage;

    @BindView(R.id.start_process_view) View startProcessView;

    @BindView(R.id.live_class_container) ViewGroup littleClassContainer;

    @BindView(R.id.live_class_cover) TextView littleClassCoverTitle;

    @BindView(R.id.live_class_cover_wrapper) ViewGroup littleClassCoverTitleContainer;

    @BindView(R.id.iv_add_teacher) ImageView addTeacherClose;

    @BindView(R.id.live_class_teacher_container) ViewGroup addTeacherContainer;

    @BindView(R.id.tv_live_class_title) TextView littleClassTitle;

    @BindView(R.id.little_class_image) ImageView littleClassImage;

    @BindView(R.id.activities_tip) TextView activitiesTipTextView;

    @BindView(R.id.tv_live_class_hint) TextView littleClassHint;

    /**
     * Created in onViewCreated; until then updateActivityCover returns early.
     */
    private ActivityItem activityItem;

    @BindString(R.string.little_class_abstract_format) String littleClassAbstractFormat;

    @BindView(R.id.teacher_avatar) ImageView teacherAvatar;

    @BindView(R.id.mini_day4_entry_img) ImageView miniDay4EntryImg;

    @BindView(R.id.high_class_entry) ImageView highClassEntry;

    /**
     * Set together by bindData, and only when neither argument is null. Both survive
     * onDestroyView, so onStart can render them into a recreated view.
     */
    private MiniClass miniClass;
    private ClassLinkInfo classLinkInfo;
    /**
     * True from onViewCreated until onDestroyView; bindData renders only while it holds.
     */
    private boolean isViewReady = false;

    /**
     * Indexed by the class's position in the class list computed in recordVisitInTime;
     * setCheerImage accepts only positions 0 to 2.
     */
    private int []cheerImages = new int[] {
            R.drawable.cheer_img_1,
            R.drawable.cheer_img_2,
            R.drawable.cheer_img_3
    };
    /**
     * The fade animations drive cheerContainer's visibility through their listeners, and the scale
     * animations run on cheerUpImage at the same time.
     */
    private Animation cheerShowAnim = AnimationPresets.fadeIn();
    private Animation cheerHideAnim = AnimationPresets.fadeOut();
    private Animation cheerUpShowAnim = AnimationPresets.scaleIn();
    private Animation cheerUpHideAnim = AnimationPresets.scaleOut();

    {
        // Runs at construction, before any view exists. The listeners touch cheerContainer only
        // when an animation runs, which happens after Butter Knife has bound it.
        cheerUpShowAnim.setInterpolator(new AnticipateOvershootInterpolator());
        cheerUpHideAnim.setInterpolator(new AnticipateOvershootInterpolator());
        cheerShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The container becomes visible only when the fade-in starts, so the fade is seen
                // from its first frame.
                cheerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        cheerHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is removed only after the fade-out ends; hiding it at the start
                // would cut the fade short.
                cheerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Wrappers over the three step views, built in onCreateView; refreshContent sets their active
     * flag and their state.
     */
    private LearnStep previewStep;
    private LearnStep videoStep;
    private LearnStep homeworkStep;

    private TourGuide tourGuide;

    private void bindStepClicks() {
        // Each handler ignores the view and returns early unless both classLinkInfo and miniClass
        // are set.
        previewStep.setOnClickListener((view) -> openClassOverview(view));
        videoStep.setOnClickListener((view) -> openVideo(view));
        homeworkStep.setOnClickListener((view) -> openHomework(view));
    }

    private void updateLittleClass() {
        final MiniClass.LittleClassInfo littleClassInfo = miniClass.getLittleClass();
        // Without little-class info the card keeps whatever it showed from an earlier render, and
        // refreshContent has already made it visible.
        if (littleClassInfo == null) {
            return;
        }

        // Locked state: lock icon on the title, disabled hint, cover title hidden, and the image
        // greyed by zero saturation, faded to 20% alpha and made unclickable.
        if (!LittleClassChecker.isUnlocked(miniClass)) {
            littleClassTitle.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.ic_locked), null, null, null);
            littleClassHint.setText(ResourceUtil.getString(R.string.live_little_class_descriptor_disabled));
            littleClassCoverTitleContainer.setVisibility(View.GONE);
            // The filter is set on the image's drawable rather than on the ImageView, so the
            // unlocked branch must clear it from that same drawable.
            Drawable normalClass = littleClassImage.getDrawable();
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
            normalClass.setColorFilter(colorFilter);
            littleClassImage.setClickable(false);
            littleClassImage.setAlpha(0.2f);
        } else {
            littleClassTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            littleClassHint.setText(ResourceUtil.getString(R.string.live_little_class_descriptor));
            // Clears any grey filter left by an earlier locked render of this view.
            littleClassImage.getDrawable().setColorFilter(null);
            littleClassImage.setClickable(true);
            littleClassImage.setAlpha(1f);
            String title = littleClassInfo.getTitle();
            littleClassCoverTitleContainer.setVisibility(View.VISIBLE);
            // The little class title fills littleClassAbstractFormat, formatted with Locale.CHINA
            // regardless of the device locale.
            littleClassCoverTitle.setText(String.format(Locale.CHINA, littleClassAbstractFormat, title));
            // The listener captures this littleClassInfo; a later unlocked render replaces it with
            // a listener for the new one.
            littleClassImage.setOnClickListener(v -> openLittleClass(littleClassInfo, v));
        }
    }

    /**
     * Starts the container fade-in and the image scale-in together; scheduleCheer runs it 500 ms
     * after it is posted.
     */
    private void playCheerAnimation() {
        cheerContainer.startAnimation(cheerShowAnim);
        cheerUpImage.startAnimation(cheerUpShowAnim);
    }

    private void openClassOverview(View v) {
        if (classLinkInfo == null || miniClass == null) {
            return;
        }

        dismissTourGuide();
        LiveClassState.getInstance().setPromoFlag(true);
        Intent intent = new Intent(getActivity(), ClassOverViewActivity.class);
        intent.putExtra("key_mini_class", miniClass);
        CommonUtil.startActivity(getContext(), intent);
        MiniClassStudiedStore.markStudied(miniClass.getMiniClassId());
    }

    private void openVideo(View v) {
        if (classLinkInfo == null || miniClass == null) {
            return;
        }

        LiveClassState.getInstance().setPromoFlag(true);
        StatisticsUtil.getInstance().recordEventWithMap(getContext(), "norvavik_to_video", null);
        Intent intent = new Intent(getActivity(), WatchRecordVideoActivity.class);
        intent.putExtra("key_mini_class", miniClass);
        CommonUtil.startActivity(getContext(), intent);
        MiniClassWatchedStore.markWatched(miniClass.getMiniClassId());
    }

    private void openHomework(View v) {
        if (classLinkInfo == null || miniClass == null) {
            return;
        }

        LiveClassState.getInstance().setPromoFlag(true);
        StatisticsUtil.getInstance().recordEventWithMap(getContext(), "norvavik_to_homework", null);
        Intent intent = new Intent(getActivity(), PracticeActivity.class);
        // Type 2, the type that refreshContent renders as the review class, sends pass mode 0;
        // every other type sends 1.
        if (miniClass.getMiniClassType() == 2) {
            intent.putExtra("key_pass_mode", 0);
        } else {
            intent.putExtra("key_pass_mode", 1);
        }
        intent.putExtra("key_url", miniClass.getPracticeLink());
        intent.putExtra("key_mini_class", miniClass);
        CommonUtil.startActivity(getContext(), intent);
    }

    private void openLittleClass(MiniClass.LittleClassInfo info, View v) {
        // The view's own context is preferred and the application context is the fallback.
        // Starting an activity from that fallback relies on CommonUtil.startActivity.
        Context context = littleClassImage.getContext();
        if (context == null) {
            context = LiveApplication.getAppContext();
        }
        Intent intent = new Intent(context, ShowWebContentActivity.class);
        intent.putExtra("KEY_URL", info.getUrl());
        intent.putExtra("key_mini_class", miniClass);
        intent.putExtra("KEY_TITLE", "小讲堂");
        intent.putExtra("KEY_WEB_CONTENT_TYPE", 0);
        CommonUtil.startActivity(context, intent);
    }

    /**
     * Returns false for positions outside cheerImages, so the caller skips the cheer. For example,
     * an empty class list leaves -1, and a fourth class in the list gives 3.
     */
    private boolean setCheerImage(int visitInTime) {
        if (visitInTime < 0 || visitInTime >= 3) {
            return false;
        }

        cheerUpImage.setImageResource(cheerImages[visitInTime]);

        return true;
    }

    /**
     * Submits a visit-in-time once for today's class, and at most once shows the cheer for that
     * class. Called from refreshContent, onResume and setUserVisibleHint when visible, so each
     * guard below also stops repeated runs.
     */
    private void recordVisitInTime() {
        // A local copy keeps every check below on one instance even if bindData replaces the
        // field.
        final MiniClass miniClass = this.miniClass;
        // A visitInTime of 1 means the visit is already recorded, whether it came from the data or
        // from the setVisitInTime(1) below.
        if (miniClass == null || miniClass.getVisitInTime() == 1) {
            LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: MiniClass is null or already visited");
            return;
        }

        // Only a class whose start falls on today by server time continues; any non-zero day
        // difference stops here.
        long curSeconds = ServerClock.getInstance().currentSeconds();
        long days = CommonUtil.daysBetweenWithUnits(curSeconds, TimeUnit.SECONDS, miniClass.getStartFrom(), TimeUnit.SECONDS);
        if (days != 0) {
            LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: MiniClass not in today");
            return;
        }

        // Example: for list [A, B, C] and current class C, the index goes 0, 1, 2 and breaks at C,
        // giving 2. If A or B has visitInTime 0, the method returns at that class, so every
        // earlier class must be visited in time. A null or empty list leaves -1.
        List<MiniClass> miniClassList = classLinkInfo == null ? null : classLinkInfo.getMiniClasses();
        // index of this mini class in the list, or of the last one if it is not found
        int visitInTime = -1;
        if (ContainerUtil.isNotEmpty(miniClassList)) {
            for (MiniClass mc : miniClassList) {
                ++visitInTime;

                if (mc.getMiniClassId() == miniClass.getMiniClassId()) {
                    break;
                }

                if (mc.getVisitInTime() == 0) {
                    LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: MiniClass has non-in-time before");
                    return;
                }
            }
        }

        // A stored last-visit value equal to this class id stops the submit.
        long localLastVisitInTime = MiniClassVisitPrefs.getLastVisitInTime();
        if (localLastVisitInTime == miniClass.getMiniClassId()) {
            LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: MiniClass has local lastVisitInTimeRecord");
            return;
        }

        // The submit runs on a background executor and is not awaited. Setting visitInTime to 1
        // right after it makes later calls for this instance return at the first check.
        ExecutorHolder.getInstance().getExecutor().submit(new SubmitMiniClassVisitInTimeTask(miniClass.getMiniClassId()));
        miniClass.setVisitInTime(1);

        // This is a guard separate from the submit. The stored id lets the cheer show at most once
        // per class id.
        long lastShownDay = MiniClassVisitPrefs.getShowLastVisitInTime();
        if (lastShownDay != miniClass.getMiniClassId()) {
            // The visit is already submitted and marked, so returning here on a missing context or
            // an out-of-range index skips the cheer for this MiniClass object for good.
            if (getContext() == null) {
                LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: context is null");
                return;
            }

            if (!setCheerImage(visitInTime)) {
                LogHelper.log("LearnOfTodayFragment", "VISIT_IN_TIME: failed to update content");
                return;
            }

            // The id is stored before the cheer plays, so a later view does not show it again even
            // if this one is destroyed before the post runs.
            MiniClassVisitPrefs.setShowLastVisitInTime(miniClass.getMiniClassId());

            scheduleCheer();
        }
    }

    private void updateHighClassEntry(MiniClass miniClass) {
        // Visible only for display numbers 3 and 4; for example, day 2 hides the entry and day 4
        // shows it.
        boolean visible = miniClass.getDisplayNumber() >= 3 && miniClass.getDisplayNumber() <=4;
        DensityUtil.setVisible(highClassEntry, visible);
    }

    private void  dismissTourGuide() {
        // Scrolling is re-enabled whether or not a guide exists, since tourGuide may be null.
        scrollView.setScrollingEnabled(true);
        if (tourGuide != null) {
            tourGuide.cleanUp();
        }
    }

    @OnClick(R.id.cheer_container)
    void onCheerContainerClick() {
        // 仅消费点击事件
    }

    @OnClick(R.id.ic_cheer_up)
    void onCheerConfirmClick() {
        hideCheer();
    }

    /**
     * The reverse of playCheerAnimation; the fade-out listener sets cheerContainer to GONE when
     * the fade ends.
     */
    private void hideCheer() {
        cheerContainer.startAnimation(cheerHideAnim);
        cheerUpImage.startAnimation(cheerUpHideAnim);
    }

    private void scheduleCheer() {
        // Posts to the container's message queue, so playCheerAnimation runs on the main thread
        // 500 ms after recordVisitInTime picks the image.
        cheerContainer.postDelayed(() -> playCheerAnimation(), 500);
    }

    private void updateActivityCover() {
        if (miniClass == null || activityItem == null) {
            return;
        }

        final int catId = miniClass.getCatId();

        // When the category list is empty, a fetch is requested and this method runs again after
        // loading, once the loaded list has categories.
        List<CategoryInfo> categoryInfoList = LiveClassState.getInstance().getMyCategories();
        if (ContainerUtil.isEmpty(categoryInfoList)) {
            CategoryHolder.getInstance().requestCategories(new CategoryHolder.CategoryListener() {
                @Override
                public void onGetDataSucceed() {
                    // A user with no course has no cover to show; asking again would load forever.
                    if (ContainerUtil.isNotEmpty(LiveClassState.getInstance().getMyCategories())) {
                        updateActivityCover();
                    }
                }

                @Override
                public void onGetDataFailed() {
                    // Binding null is a no-op, so a failed load leaves the last cover as it was.
                    activityItem.bind(null);
                }
            });
            return;
        } else {
            // Every category whose id matches catId is bound; with no match the cover keeps its
            // previous state.
            for (CategoryInfo info : categoryInfoList) {
                if (info.getCategoryId() == catId) {
                    activityItem.bind(info);
                }
            }
        }
    }

    private void updateTeacherAvatar() {
        // Once the prompt has been closed or used, the stored flag keeps it hidden on every later
        // render.
        if (CommonPrefUtil.isShownMiniAddTeacher()) {
            return;
        }

        addTeacherContainer.setVisibility(View.VISIBLE);

        // Without link info or an avatar URL, the container is still shown with whatever
        // teacherAvatar already displays.
        if (classLinkInfo != null && ContainerUtil.isNotEmptyString(classLinkInfo.getTeacherAvatar())) {
            Picasso.with(teacherAvatar.getContext())
                    .load(classLinkInfo.getTeacherAvatar())
                    .into(teacherAvatar);
        }
    }

    @OnClick(R.id.iv_add_teacher)
    void onAddTeacherCloseClick() {
        addTeacherContainer.setVisibility(View.GONE);
        CommonPrefUtil.setShownMiniAddTeacher(true);
    }

    @OnClick(R.id.live_class_teacher_container)
    void onAddTeacherContainerClick() {
        Context context = getContext();
        ClassLinkInfo classLinkInfo = this.classLinkInfo;

        // Without a context or link info, the flag is reset to false so that the next
        // updateTeacherAvatar shows the prompt again.
        if (context == null || classLinkInfo == null) {
            CommonPrefUtil.setShownMiniAddTeacher(false);
            return;
        }

        Intent intent = new Intent(getContext(), ShowWebContentActivity.class);
        intent.putExtra("KEY_TITLE", ResourceUtil.getString(R.string.title_add_teacher));
        intent.putExtra("KEY_URL", classLinkInfo.getTeacherUrl());
        intent.putExtra("KEY_HIDE_TITLE_BAR", true);
        CommonUtil.startActivity(context, intent);
        // The prompt is hidden and flagged only after the page has been started, the same end
        // state as the close button.
        addTeacherContainer.setVisibility(View.GONE);
        CommonPrefUtil.setShownMiniAddTeacher(true);
    }

    private void refreshContent() {
        // For example, display number 3 gives the text 第 3 天.
        classIndexTextView.setText(String.format(Locale.CHINA, "第 %d 天", miniClass.getDisplayNumber()));

        classTitleTextView.setText(miniClass.getMiniClassName());

        // Type 2 renders as the review class: steps inactive, the start process view hidden, the
        // day-4 practice entry shown, and a fixed title and cover.
        boolean footprintClass = (miniClass.getMiniClassType() != 2);
        previewStep.setActive(footprintClass);
        videoStep.setActive(footprintClass);
        homeworkStep.setActive(footprintClass);
        DensityUtil.setVisible(startProcessView, footprintClass);
        DensityUtil.setVisible(miniDay4EntryImg, !footprintClass);

        // 复习课
        if (!footprintClass) {
            classTitleTextView.setText("复习课");
            topCategoryCoverImageView.setImageResource(R.drawable.minilesson_review);
        } else if (ContainerUtil.isEmptyString(miniClass.getMiniClassCover())) {
            topCategoryCoverImageView.setImageResource(R.drawable.category_cover_default);
        } else {
            // Remote covers use the default drawable as placeholder and error image and decode as
            // RGB_565, two bytes per pixel instead of four for ARGB_8888. The tag groups these
            // requests in Picasso.
            Picasso.with(LiveApplication.appContext)
                    .load(miniClass.getMiniClassCover())
                    .error(R.drawable.category_cover_default)
                    .placeholder(R.drawable.category_cover_default)
                    .config(Bitmap.Config.RGB_565)
                    .tag("LearnOfTodayFragment")
                    .into(topCategoryCoverImageView);
        }

        // Any star count above 0 marks every step finished and overrides the local progress
        // stores.
        final boolean finishMiniClass = miniClass.getStars() > 0;
        if (finishMiniClass) {
            previewStep.setState(LearnStep.StepState.FINISHED);
            videoStep.setState(LearnStep.StepState.FINISHED);
            homeworkStep.setState(LearnStep.StepState.FINISHED);
        } else {
            // Example: with reading studied and video not watched, the states are FINISHED,
            // ONGOING, PENDING; with both set, FINISHED, FINISHED, ONGOING. Homework depends only
            // on the watched flag, so watched without reading gives ONGOING, PENDING, ONGOING.
            final boolean isReadingStudied = MiniClassStudiedStore.isStudied(miniClass.getMiniClassId());
            final boolean isVideoStudied = MiniClassWatchedStore.isWatched(miniClass.getMiniClassId());
            previewStep.setState(isReadingStudied ? LearnStep.StepState.FINISHED : LearnStep.StepState.ONGOING);
            videoStep.setState(isReadingStudied ?
                    (isVideoStudied ? LearnStep.StepState.FINISHED : LearnStep.StepState.ONGOING) :
                    LearnStep.StepState.PENDING);
            homeworkStep.setState(isVideoStudied ? LearnStep.StepState.ONGOING : LearnStep.StepState.PENDING);
        }

        if (finishMiniClass) {
            // A finished class opens scrolled to the bottom of the scroll view.
            scrollView.fullScroll(View.FOCUS_DOWN);
        }

        // The little-class card is hidden for the review type; every other type shows it and
        // refreshes its locked or unlocked state.
        if (miniClass.getMiniClassType() == 2) {
            littleClassContainer.setVisibility(View.GONE);
        } else {
            littleClassContainer.setVisibility(View.VISIBLE);
            updateLittleClass();
        }

        updateActivityCover();
        // recordVisitInTime runs on every render, but its guards stop it after the first
        // successful submit for this class.
        recordVisitInTime();
        updateTeacherAvatar();
        updateHighClassEntry(miniClass);
    }

    /**
     * A null argument leaves any earlier data untouched; returning this lets callers chain the
     * call after construction.
     */
    public MiniLearnOfTodayFragment bindData(ClassLinkInfo classLinkInfo, MiniClass miniClass) {
        if (classLinkInfo == null || miniClass == null) {
            return this;
        }

        this.classLinkInfo = classLinkInfo;
        this.miniClass = miniClass;

        if (!isViewReady) {
            return this;
        }

        refreshContent();

        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mini_learn_of_today, container, false);
        ButterKnife.bind(this, root);

        // The step wrappers are created here so that onViewCreated can wire their clicks before
        // the first render.
        previewStep = new LearnStep(root.findViewById(R.id.step_class_overview), LearnStep.StepType.PREVIEW);
        videoStep = new LearnStep(root.findViewById(R.id.step_class_video), LearnStep.StepType.VIDEO);
        homeworkStep = new LearnStep(root.findViewById(R.id.step_class_homework), LearnStep.StepType.HOMEWORK);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity item and step clicks are set up before isViewReady turns true, because
        // refreshContent uses both.
        activityItem = new ActivityItem(view.findViewById(R.id.mini_class_activity_item));

        bindStepClicks();

        isViewReady = true;
        if (classLinkInfo == null || miniClass == null) {
            return;
        }

        // Data bound while no view existed is rendered now.
        bindData(classLinkInfo, miniClass);
    }

    @OnClick(R.id.high_class_entry)
    void enterHighClassSale() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        startActivity(NewWebViewActivity.buildIntent(context));
    }

    @OnClick(R.id.mini_day4_entry_img)
    void enterPractice() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Always pass mode 0, the mode openHomework uses for type 2; refreshContent makes this
        // entry visible for type 2 classes.
        Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("key_pass_mode", 0);
        intent.putExtra("key_url", miniClass.getPracticeLink());
        intent.putExtra("key_mini_class", miniClass);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        CommonUtil.startActivity(context, intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (classLinkInfo == null || miniClass == null) {
            return;
        }

        // Re-renders on every start, so progress recorded by the opened screens shows when the
        // user comes back.
        bindData(classLinkInfo, miniClass);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers returning to this fragment; the guards in recordVisitInTime stop repeated calls
        // from submitting again.
        recordVisitInTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Until the next onViewCreated, bindData only stores data.
        isViewReady = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only acts when the visibility hint turns true while isAdded() also holds.
        if (isAdded() && isVisibleToUser) {
            recordVisitInTime();
        }
    }
}
