/*
 * Shows the categories on sale in a pull-to-refresh list backed by CategoryListAdapter. Every load
 * goes through LoadCategoriesTask. The first load in onCreate, onRefresh and the BooleanPelvaNo
 * event each cancel any running task, then create and start a new one. The new task's callback
 * either updates the list or reports the failure. An IntPelvaNo event scrolls the list to a
 * position, and onDestroy cancels a running task so its callback is skipped.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import exceptions.NetworkException;
import exceptions.ParseException;
import app.lesson.CategoryManager;
import app.norvavik.CategoryInfo;
import app.tasks.PooledAsyncTask;
import app.ui.AspectRatioDefaults;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.List;

import pelvano.BooleanPelvaNo;
import pelvano.IntPelvaNo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the categories on sale.
 */
public class SellingCategoryListActivity extends AAReallBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindColor(R.color.white2)
    int colorWhite;

    @BindColor(R.color.black)
    int colorBlack;

    @BindDrawable(R.drawable.icon_back_black)
    Drawable arrowBackBlack;

    @BindDrawable(R.drawable.icon_back_white)
    Drawable arrowBackWhite;

    private LinearLayoutManager layoutManager;

    private int pageSize = 50;

    private int pageOffset = 0;

    private LoadCategoriesTask loadTask;

    private CategoryListAdapter listAdapter;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.close)
    TextView back;

    @BindView(R.id.action_bar)
    ViewGroup actionBar;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.title)
    TextView title;


    public SellingCategoryListActivity() {
        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    /**
     * Loads categories from the network through fetchCategories, or from CategoryManager's stored
     * list through getAllCategories, and reports the outcome through at most one callback.
     */
    private static class LoadCategoriesTask extends PooledAsyncTask<Void, Void, List<CategoryInfo>> {

        interface LoadCallback {
            void onLoaded(List<CategoryInfo> categoryInfos);
            void onNetworkError();
            void onError(String error);
        }

        /**
         * doInBackground sets these flags and onPostExecute reads them, to tell a network failure
         * from a parse failure when the result is null.
         */
        private boolean hasNetworkError = false;

        private boolean hasRequestError = false;

        private String errorMessage;

        private boolean useLocal = false;

        private LoadCallback callback;

        LoadCategoriesTask(LoadCallback loadCallback) {
            this.callback = loadCallback;

        }

        @Override
        protected List<CategoryInfo> doInBackground(Void... voids) {
            List<CategoryInfo> categoryInfoList;
            // useLocal is read only here, so it must be set before the task starts.
            if (!useLocal) {
                try {
                    categoryInfoList = CategoryManager.fetchCategories();
                } catch (NetworkException e) {
                    // A null result plus this flag is the error signal; the exception itself is
                    // dropped.
                    hasNetworkError = true;
                    return null;
                } catch (ParseException e) {
                    // The parse error's message is kept so onError can show it in the alert.
                    errorMessage = e.getMessage();
                    hasRequestError = true;
                    return null;
                }
            } else {
                categoryInfoList = CategoryManager.getAllCategories();
            }

            return categoryInfoList;
        }

        @Override
        protected void onPostExecute(List<CategoryInfo> result) {
            super.onPostExecute(result);

            // A cancelled task delivers nothing, so a replaced load never updates the list. If the
            // result is null and neither flag is set, no callback runs and the spinner is not
            // stopped.
            if (callback != null && !isCancelled()) {
                if (result != null) { //请求成功
                    callback.onLoaded(result);
                } else if(hasNetworkError) { //请求失败,网络异常
                    callback.onNetworkError();
                } else if (hasRequestError) {  //请求失败,返回码异常
                    callback.onError(errorMessage);
                }
            }
        }

        void setUseLocal(boolean local) {
            this.useLocal = local;
        }
    }

    /**
     * Each task gets a new callback, and each of its three paths stops the refresh spinner before
     * showing data or an error.
     */
    private LoadCategoriesTask createLoadTask() {
        return new LoadCategoriesTask(new LoadCategoriesTask.LoadCallback() {
            @Override
            public void onLoaded(List<CategoryInfo> categoryInfos) {
                swipeRefreshLayout.setRefreshing(false);
                // An empty result shows a toast and leaves the previous list on screen instead of
                // clearing it.
                if(ContainerUtil.isEmpty(categoryInfos)) {
                    UiUtils.showLongToastById(SellingCategoryListActivity.this, R.string.class_center_no_class);
                } else {
                    listAdapter.updateItems(categoryInfos);
                }
            }

            @Override
            public void onNetworkError() {
                swipeRefreshLayout.setRefreshing(false);
                AspectRatioDefaults.showNetworkError(SellingCategoryListActivity.this);
            }

            @Override
            public void onError(String error) {
                swipeRefreshLayout.setRefreshing(false);
                // The alert body is the generic tip, then a blank line, then the parse error
                // message.
                UiUtils.showSimpleAlert(SellingCategoryListActivity.this, ResourceUtil.getString(R.string.real_http_error_title), String.format("%s\n\n%s", ResourceUtil.getString(R.string.real_http_error_tip), error));
            }
        });
    }

    @Override
    public void applyStartTransition() {
        overridePendingTransition(2130771991, android.R.anim.fade_out);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selling_category_list);
        ButterKnife.bind(this);

        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;

        swipeRefreshLayout.setColorSchemeResources(R.color.swiplayout_color1, R.color.swiplayout_color2, R.color.swiplayout_color3);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.main_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 1 is SwipeRefreshLayout.DEFAULT, the normal spinner size.
        swipeRefreshLayout.setSize(1);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        listAdapter = new CategoryListAdapter(this);

        recyclerView.setAdapter(listAdapter);


        // The first load takes the same path as a pull-to-refresh.
        onRefresh();

        StatisticsUtil.getInstance().recordLessonEvent(0, 0,0,
                10301);
    }


    /**
     * The event's value picks the source: true reads CategoryManager's stored categories, false
     * fetches from the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(BooleanPelvaNo result) {
        // Cancel before replacing loadTask, because the field only tracks the latest task.
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel(true);
        }

        loadTask = createLoadTask();
        loadTask.setUseLocal(result.getValue());
        loadTask.executeOnPool();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollRecyclerMsgReceived(IntPelvaNo event) {
        LogHelper.log("SellingCategoryListActivity", "Scroll to position %s", event.getValue());
        // The position counts the header as row 0, so the category at index n of the sorted list
        // is position n+1. The offset keeps that row 90 pixels below the list's top edge.
        layoutManager.scrollToPositionWithOffset(event.getValue(), 90);

        for(int i = 0; i < Math.min(recyclerView.getChildCount(), event.getValue()); i++) {
            recyclerView.getChildAt(i).getMeasuredHeight();
        }
    }

    @Override
    public void onRefresh() {
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel(true);
        }

        loadTask = createLoadTask();
        // useLocal stays false here, unlike in onRefreshPage, so a pull always goes to the
        // network.
        loadTask.executeOnPool();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy makes onPostExecute skip its callback, which would
        // otherwise touch the views of a destroyed screen.
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
