/*
 * Lists the categories the user has bought, plus an optional trial entry, and lets the user switch
 * the current category. onCreate binds views, builds the adapter and pull-to-refresh, then runs
 * LoadCategoriesTask on its pool. That task publishes a first-pass list as progress and then
 * returns a second-pass list, and both go to showCategories. A row's switch button opens a confirm
 * dialog, loads that category's classes or the trial's mini classes, writes them into the
 * LiveClassState singleton, sets RESULT_OK and finishes. loadTask holds the latest load, which
 * reloads and onDestroy cancel.
 */
package com.cyvofen.liveclass.mycategory;

import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.lesson.CategoryManager;
import app.lesson.ClassManager;
import app.lesson.LiveClassState;
import app.lesson.MiniClassManager;

import app.prefs.CommonPrefUtil;
import app.tasks.LoadClassesTask;
import app.tasks.PooledAsyncTask;
import pelvano.BooleanPelvaNo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.buycategory.sellinglist.SellingCategoryListActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyBoughtCategoryListActivity extends AAReallBaseActivity {

    /**
     * Used as the log tag inside LoadCategoriesTask and as the Picasso tag cancelled in onDestroy.
     */
    private static final String TAG = "MyBoughtCategoryListActivity";

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.my_category_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_my_category_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_class_container)
    ViewGroup noClassContainer;


    /**
     * Built by setupCategoryList; showCategories rebuilds it if it is still null.
     */
    private MyCategoryAdapter adapter;

    /**
     * The most recent category load; a reload cancels it before replacing it.
     */
    private LoadCategoriesTask loadTask = null;

    /**
     * Installs a vertical linear layout, a fresh adapter and the listener that handles each row's
     * switch button; calling it again replaces both adapter and listener.
     */
    private void setupCategoryList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyCategoryAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MyCategoryAdapter.CategoryActionListener() {
            @Override
            public void onSwitchCategory(final CategoryInfo category) {
                // The dialog names the category and its issue number; only the confirm callback is
                // supplied, and it starts the class load.
                UiUtils.showConfirmDialog(MyBoughtCategoryListActivity.this, null, String.format(Locale.CHINA, "您确认要切换到%s 第%d期吗？", category.getCategoryName(), category.getCategoryIssueId()), null, v -> loadCategoryAndApply(category, v), null, null, false);
            }

            // Runs LoadClassesTask for the chosen category; its callback hands back the classes,
            // banners and progress lists for applying.
            private void loadCategoryAndApply(final CategoryInfo pRequestCategory, final View v) {
                new LoadClassesTask(pRequestCategory, (classes, banners, progress) -> {
                    applyCategoryClasses(pRequestCategory, classes, banners, progress);

                }).executeOnPool();
            }

            // A non-empty class list makes this category current in LiveClassState: it enables
            // state, clears pause and promo flag, stores lessons, banners and progress, picks the
            // current class and sets the purchase gate. It then returns RESULT_OK and closes. An
            // empty or null list leaves state untouched and shows the load-failed toast.
            private void applyCategoryClasses(final CategoryInfo pRequestCategory, final List<ModelClass> classes, final List banners, final List progress) {
                if (ContainerUtil.isNotEmpty(classes)) {
                    LiveClassState.getInstance().selectCategory(pRequestCategory);

                    LiveClassState.getInstance().setEnabled(true);
                    LiveClassState.getInstance().setPaused(false);
                    LiveClassState.getInstance().setPromoFlag(false);
                    pRequestCategory.setLessons(classes);
                    LiveClassState.getInstance().setBanners(banners);
                    LiveClassState.getInstance().setProgress(progress);
                    // Reached only with a non-empty list; the picked class's id becomes the
                    // current status and the class itself the selected class.
                    ModelClass mc = ClassManager.pickCurrentClass(classes);
                    LiveClassState.getInstance().setCurrentStatus(mc.getClassId());
                    LiveClassState.getInstance().selectClass(mc);

                    pRequestCategory.isLoaded();

                    LiveClassState.getInstance().setPurchaseGate(true);

                    // RESULT_OK tells the calling screen that the current category changed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    UiUtils.showShortToastById(MyBoughtCategoryListActivity.this, R.string.class_list_load_failed_toast);
                }
            }

            @Override
            public void onSwitchTrial(ClassLinkInfo trialCategory) {
                // Same confirm pattern as for categories, but for the trial row.
                UiUtils.showConfirmDialog(MyBoughtCategoryListActivity.this, null, "您确认要切换到体验课吗？", null, v -> onTrialSwitchConfirmed(trialCategory, v), null, null, false);
            }

            // Status 2 loads mini classes before switching; status 1 switches at once by setting
            // the promo flag and forced mini mode without loading anything; any other status does
            // nothing after confirmation.
            private void onTrialSwitchConfirmed(ClassLinkInfo trialCategory, View view) {
                if (trialCategory.getStatus() == 2) {
                    // The fetch runs on the shared executor, and loadTrialAndApply hands its
                    // result back to the UI thread.
                    ExecutorHolder.getInstance().getExecutor().submit(() -> {
                        loadTrialAndApply(trialCategory);
                    });
                } else if (trialCategory.getStatus() == 1) {
                    LiveClassState.getInstance().setPromoFlag(true);
                    CommonPrefUtil.setForceUseMini(true);

                    setResult(RESULT_OK);
                    finish();
                }
            }

            private void loadTrialAndApply(final ClassLinkInfo trialCategory) {
                List mockClasses = MiniClassManager.fetchMiniClassesSync();

                // setResult, finish and the toast touch the activity, so the list is applied on
                // the UI thread.
                runOnUiThread(() -> {
                    applyTrialClasses(mockClasses, trialCategory);
                });
            }

            // Mirrors applyCategoryClasses for the trial: a non-empty list is stored on the trial
            // entry, the promo flag and forced mini mode are set, the trial becomes the mini class
            // and the picked mini class the subscription, then the screen closes with RESULT_OK.
            // An empty or null list shows the load-failed toast.
            private void applyTrialClasses(final List classes, final ClassLinkInfo trialCategory) {
                if (ContainerUtil.isNotEmpty(classes)) {
                    trialCategory.setMiniClasses(classes);
                    LiveClassState.getInstance().setPromoFlag(true);
                    CommonPrefUtil.setForceUseMini(true);

                    LiveClassState.getInstance().setMiniClass(trialCategory);
                    LiveClassState.getInstance().setSubscription(MiniClassManager.pickCurrentMiniClass(classes));

                    setResult(RESULT_OK);
                    finish();
                } else {
                    UiUtils.showShortToastById(MyBoughtCategoryListActivity.this, R.string.class_list_load_failed_toast);
                }
            }
        });
    }

    /**
     * A pull calls reloadCategories; the spinner ends 110 dp below the top, converted to pixels
     * for the screen density.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> reloadCategories());
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeResources(R.color.kaoyanyun_main_color, R.color.kaoyanyun_deep_color, R.color.kaoyanyun_bg_color);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.kaoyanyun_toolbar_color);
        swipeRefreshLayout.setProgressViewOffset(false, 0, DensityUtil.dpToPx(this, 110.0F));
    }

    /**
     * Cancels the previous load first so loadTask only ever refers to the newest task.
     */
    private void reloadCategories() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadCategoriesTask(this);
        loadTask.executeOnPool();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bought_category_list);
        ButterKnife.bind(this);

        setupCategoryList();
        setupSwipeRefresh();

        // The first load is not started by a pull, so the spinner is turned on by hand;
        // onProgressUpdate or onPostExecute turns it off.
        swipeRefreshLayout.setRefreshing(true);
        loadTask = new LoadCategoriesTask(this);
        loadTask.executeOnPool();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending Picasso requests under TAG and cancels the running load as the screen goes
        // away.
        Picasso.with(this).cancelTag(TAG);

        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Called up to twice per load, with isFromProgress true for a non-empty first pass and false
     * for the final pass. It hides the empty view and hands the list to the adapter, which sorts
     * it and may append the trial row.
     */
    void showCategories(List<CategoryInfo> categories, boolean isFromProgress) {
        noClassContainer.setVisibility(View.GONE);
        if (adapter == null) {
            setupCategoryList();
        }

        // If the final pass has no bought categories and the trial is null or has status 0, the
        // global state is reset and a BooleanPelvaNo(true) is posted.
        if (!isFromProgress && ContainerUtil.isEmpty(categories)) {
            ClassLinkInfo trialInfo = LiveClassState.getInstance().getMiniClass();
            if (trialInfo == null || trialInfo.getStatus() == 0) {
                LiveClassState.getInstance().reset();
                EventBusHelper.getEventBus().post(new BooleanPelvaNo(true));
            }
        }
        // Even an empty list is passed on, so the adapter can show the trial row by itself.
        adapter.setCategories(categories);
    }

    /**
     * Only reveals the empty container; the list keeps whatever rows it already had until the next
     * showCategories hides it again.
     */
    void showEmptyState() {
        noClassContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_button)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.class_center_button)
    void onClassCenterClick() {
        // Opens the selling category list so the user can buy a category.
        CommonUtil.startActivity(this, new Intent(this, SellingCategoryListActivity.class));
    }

    /**
     * Two-pass loader. It holds the activity weakly so a pending task does not keep the screen
     * alive; each callback gives up when the reference has been cleared.
     */
    private static class LoadCategoriesTask extends PooledAsyncTask<String, List<CategoryInfo>, List<CategoryInfo>> {

        private WeakReference<MyBoughtCategoryListActivity> activityRef;

        LoadCategoriesTask(MyBoughtCategoryListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected List<CategoryInfo> doInBackground(String... params) {
            // The first pass (isFreshLoad true) is published so rows can appear early; the second
            // pass (false) becomes the final result.
            List<CategoryInfo> results = loadCategories(true);

            publishProgress(results);
            return loadCategories(false);
        }

        /**
         * For each category, fetches its classes and marks it ready to play only when every
         * fetched class counts as paid. For example, 5 classes with 5 paid gives true and 5 with 4
         * paid gives false; an empty or failed fetch gives false. isFreshLoad chooses fetchClasses
         * or fetchClassesStrict and fetchMiniClasses or fetchMiniClassesSync. A null or empty
         * category list is returned as is.
         */
        private List<CategoryInfo> loadCategories(final boolean isFreshLoad) {
            List<CategoryInfo> categories = CategoryManager.getMyCategories(false, false, isFreshLoad);
            if (ContainerUtil.isNotEmpty(categories)) {
                for (CategoryInfo category : categories) {
                    List<ModelClass> classModels = null;
                    try {
                        if (isFreshLoad) {
                            classModels = ClassManager.fetchClasses(category.getCategoryId(), category.getCategoryIssueId());
                        } else {
                            classModels = ClassManager.fetchClassesStrict(category.getCategoryId(), category.getCategoryIssueId());
                        }
                    } catch (Exception e) {
                        // A failed fetch is logged and treated as no classes, so only that
                        // category is marked not ready and the rest of the loop continues.
                        LogHelper.error(TAG, "Error getting class list from remote");
                    }

                    if (ContainerUtil.isEmpty(classModels)) {
                        category.setReadyToPlay(false);
                    } else {
                        category.setReadyToPlay(ContainerUtil.sizeOf(classModels) == ClassManager.countPaidClasses(classModels));
                    }
                }
            }

            // Only a trial with status 2 gets its mini classes refreshed here, on the shared
            // object the adapter and view holder later read.
            ClassLinkInfo mock = LiveClassState.getInstance().getMiniClass();
            if (mock != null && mock.getStatus() == 2) {
                List mockClasses;
                if (isFreshLoad) {
                    mockClasses = MiniClassManager.fetchMiniClasses();
                } else {
                    mockClasses = MiniClassManager.fetchMiniClassesSync();
                }
                mock.setMiniClasses(mockClasses);
            }
            return categories;
        }

        @Override
        protected void onPostExecute(List<CategoryInfo> result) {
            // Handles the second pass: the spinner stops, a non-empty list is shown, and an empty
            // or null list is shown as empty when the trial exists with a status other than 0 so
            // the trial row still appears. Otherwise the empty state is shown.
            super.onPostExecute(result);

            MyBoughtCategoryListActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.swipeRefreshLayout.setRefreshing(false);

            if (ContainerUtil.isNotEmpty(result)) {
                activity.showCategories(result, false);
            } else {
                ClassLinkInfo trialInfo = LiveClassState.getInstance().getMiniClass();
                if (trialInfo != null && trialInfo.getStatus() != 0) {
                    activity.showCategories(new ArrayList<>(), false);
                } else {
                    activity.showEmptyState();
                }
            }
        }

        @SafeVarargs
        @Override
        protected final void onProgressUpdate(List<CategoryInfo>... progress) {
            // An empty first pass is ignored and leaves the spinner running until onPostExecute.
            super.onProgressUpdate(progress);

            if (ContainerUtil.isNotEmpty(progress[0])) {
                MyBoughtCategoryListActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.swipeRefreshLayout.setRefreshing(false);
                activity.showCategories(progress[0], true);
            }
        }
    }
}
