package com.cyvofen.liveclass.cachemanagement;

import app.norvavik.CategoryInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.lesson.CategoryManager;
import app.lesson.ClassManager;
import app.tasks.PooledAsyncTask;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.models.ClassDownloadInfo;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video cache screen: the unfinished downloads with their progress on top, then one group per
 * category of finished downloads. A download is paused or resumed by tapping it; a group opens
 * VideoCacheManageCategoryActivity. In deleting mode the chosen downloads and groups are deleted
 * with their files.
 */
public class CacheManageActivity extends AAReallBaseActivity
        implements DownloadListener, CacheRecycleAdapter.SelectionListener {

    private static final String TAG = "CacheManageActivity";

    /** Request code of the category screen; it answers 178 when it deleted files. */
    private static final int REQUEST_CATEGORY = 177;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.sd_card_info)
    TextView sdCardStatus;
    @BindView(R.id.delete_container)
    View deleteContainer;
    @BindView(R.id.manage)
    TextView manage;
    @BindView(R.id.no_cache_container)
    View noCacheContainer;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;

    /**
     * The file of the video being watched, when the player opened this screen; it cannot be
     * deleted.
     */
    private String cacheUrl;

    private CacheRecycleAdapter adapter;

    private final CacheModeController modeController = new CacheModeController();

    /** Every finished download, passed whole to the category screen. */
    private ArrayList<CacheItem> cachedItems = new ArrayList<>();

    private LoadCacheTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        ButterKnife.bind(this);

        // Null or empty when the player did not open this screen; isWatched then protects nothing.
        cacheUrl = getIntent().getStringExtra("key_url");

        // Rows report clicks here; the row's CacheItem travels as the view's tag.
        adapter = new CacheRecycleAdapter(getLayoutInflater(), this, this::onItemClicked);
        // The adapter also follows mode changes, so rows can show or hide their check marks.
        modeController.addListeners(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // In normal mode the storage info shows; in deleting mode the delete bar shows instead.
        modeController.addViews(CacheModeController.CacheMode.NORMAL, sdCardStatus);
        modeController.addViews(CacheModeController.CacheMode.DELETING, deleteContainer);
        modeController.addText(CacheModeController.CacheMode.NORMAL, manage, ResourceUtil.getString(R.string.mange));
        modeController.addText(CacheModeController.CacheMode.DELETING, manage, ResourceUtil.getString(R.string.cancel));

        sdCardStatus.setText(FileUtil.getCacheInfo());
        // Paired with removeListener in onDestroy.
        CacheDownloadManager.getInstance().addListener(this);
        reload();
    }

    @Override
    protected void onDestroy() {
        CacheDownloadManager.getInstance().removeListener(this);
        if (loadTask != null) {
            // Cancelled so that onPostExecute, which checks isCancelled, does not fill views of a
            // destroyed screen.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results leave the list as it is; only 178 means files are gone.
        if (requestCode == REQUEST_CATEGORY && resultCode == 178) {
            reload();
        }
    }

    @Override
    public void onBackPressed() {
        // While exitDeleting reports true, back only leaves deleting mode and the screen stays
        // open.
        if (modeController.exitDeleting()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        finish();
    }

    @OnClick(R.id.manage)
    void onTopManageClicked() {
        if (modeController.getMode() == CacheModeController.CacheMode.DELETING) {
            modeController.setMode(CacheModeController.CacheMode.NORMAL);
        } else {
            modeController.setMode(CacheModeController.CacheMode.DELETING);
            // Delete stays disabled until something is chosen.
            deleteBtn.setEnabled(false);
        }
    }

    /**
     * Deletes the chosen downloads (stopping their tasks) and every finished video of the chosen
     * groups, then reloads the list.
     */
    @OnClick(R.id.delete_btn)
    void onBottomDeleteClicked() {
        boolean deleted = false;
        CacheDownloadManager manager = CacheDownloadManager.getInstance();
        // Only rows of type 2 (a download) and 3 (a group) can be deleted; the summary bar and the
        // title are skipped.
        for (CacheItem item : adapter.getItems()) {
            if (!item.isChosen()) {
                continue;
            }
            if (item.getItemType() == 2) {
                // The task is stopped before its file is deleted.
                manager.cancelTask(item.getTargetFileName()).deleteCache(item.getVideoUrl());
                deleted = true;
            } else if (item.getItemType() == 3) {
                for (CacheItem cached : cachedItems) {
                    // A chosen group still keeps the video being watched.
                    if (cached.getCategoryId() == item.getCategoryId() && !isWatched(cached)) {
                        manager.deleteCache(cached.getVideoUrl());
                        deleted = true;
                    }
                }
            }
        }

        // When nothing was deleted, deleting mode stays on and the list is not reloaded.
        if (deleted) {
            modeController.setMode(CacheModeController.CacheMode.NORMAL);
            reload();
        }
    }

    /* 全选 */
    @OnClick(R.id.checkbox_container)
    void onChooseAllClicked() {
        // The row of the watched file is left unchosen; Delete is enabled only when something got
        // chosen.
        adapter.selectAllExcept(cacheUrl);
        deleteBtn.setEnabled(countChosen() > 0);
    }

    /**
     * Pauses every running download, or resumes every paused one when allPaused; the bar then
     * offers the opposite.
     */
    @Override
    public boolean onSelectionChanged(boolean allPaused) {
        CacheDownloadManager manager = CacheDownloadManager.getInstance();
        for (CacheItem item : adapter.getItems()) {
            // Only download rows are paused or resumed.
            if (item.getItemType() != 2) {
                continue;
            }
            if (allPaused) {
                manager.startDownload(ClassDownloadInfo.fromCacheItem(item), null);
                item.setDownloadStatus(2);
            } else {
                manager.cancelTask(item.getTargetFileName());
                item.setDownloadStatus(1);
            }
        }
        // The rows are sorted again because their statuses changed.
        adapter.sortItems();
        return true;
    }

    @Override
    public void onProgress(File f, long downloadedSize, double progress, long speed) {
        // The row is matched by file name; progress is narrowed from double to float.
        adapter.updateProgress(f.getName(), downloadedSize, (float) progress, speed);
    }

    /**
     * The download task ends with onCancelled when the file is complete and verified.
     */
    @Override
    public void onCancelled(File f) {
        // A reload moves the finished file from the download rows into its group.
        reload();
    }

    /**
     * The download task ends with onCompleted when it failed.
     */
    @Override
    public void onCompleted(File f) {
        // Status 5 marks the row of this file.
        adapter.updateState(f.getName(), 5);
    }

    private void onItemClicked(View v) {
        CacheItem item = (CacheItem) v.getTag();
        if (item == null) {
            return;
        }

        if (modeController.getMode() == CacheModeController.CacheMode.DELETING) {
            // The summary bar and the title cannot be chosen.
            if (item.getItemType() != 2 && item.getItemType() != 3) {
                return;
            }
            // 不让选择正在观看的
            if (isWatched(item)) {
                UiUtils.showLongToastById(this, R.string.current_odly_watched_video);
                return;
            }
            item.setChosen(!item.isChosen());
            deleteBtn.setEnabled(countChosen() > 0);
            adapter.sortItems();
            return;
        }

        if (item.getItemType() == 3) {
            openCategory(item);
        } else if (item.getItemType() == 2) {
            toggleDownload(item);
        }
    }

    /**
     * A queued or running download is stopped and keeps its partial file; any other one is queued
     * again and resumes from that file.
     */
    private void toggleDownload(CacheItem item) {
        CacheDownloadManager manager = CacheDownloadManager.getInstance();
        int status = item.getDownloadStatus();
        // 2 and 3 count as queued or running; 1 is stopped.
        if (status == 2 || status == 3) {
            manager.cancelTask(item.getTargetFileName());
            adapter.updateState(item.getTargetFileName(), 1);
        } else {
            manager.startDownload(ClassDownloadInfo.fromCacheItem(item), null);
            adapter.updateState(item.getTargetFileName(), 2);
        }
    }

    private void openCategory(CacheItem group) {
        Intent intent = new Intent(this, VideoCacheManageCategoryActivity.class);
        // The whole list of finished downloads goes along as JSON, not just this group.
        intent.putExtra("cachelist", new Gson().toJson(cachedItems));
        intent.putExtra("categoryID", group.getCategoryId());
        intent.putExtra("categoryTitle", group.getCategoryTitle());
        // The watched file is passed on so the category screen can keep it too.
        intent.putExtra("key_url", cacheUrl);
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    /**
     * True when the item's group or file holds the video being watched.
     */
    private boolean isWatched(CacheItem item) {
        if (ContainerUtil.isStringEmpty(cacheUrl)) {
            return false;
        }
        File file = new File(cacheUrl);
        // A watched file that no longer exists protects nothing.
        if (!file.isFile()) {
            return false;
        }
        if (item.getItemType() == 3) {
            for (CacheItem cached : cachedItems) {
                if (cached.getCategoryId() == item.getCategoryId()
                        && TextUtils.equals(cached.getTargetFileName(), file.getName())) {
                    return true;
                }
            }
            return false;
        }
        // Only file names are compared, so "/a/b/x.mp4" matches a target of "x.mp4" wherever it
        // lies.
        return TextUtils.equals(item.getTargetFileName(), file.getName());
    }

    private int countChosen() {
        int count = 0;
        for (CacheItem item : adapter.getItems()) {
            // Only download and group rows count, as in onBottomDeleteClicked.
            if (item.isChosen() && (item.getItemType() == 2 || item.getItemType() == 3)) {
                count++;
            }
        }
        return count;
    }

    private void reload() {
        // Only the newest load may show its result; a cancelled task drops it in onPostExecute.
        if (loadTask != null && loadTask.isRunning()) {
            loadTask.cancel(true);
        }
        loadTask = new LoadCacheTask(this);
        loadTask.executeOnPool();
    }

    void showItems(List<CacheItem> downloading, ArrayList<CacheItem> cached) {
        // Kept for isWatched, deleting groups and the category screen.
        cachedItems = cached;

        ArrayList<CacheItem> rows = new ArrayList<>();
        if (!downloading.isEmpty()) {
            // The summary bar is there only when something is downloading.
            rows.add(new CacheItem());                 // type 0: the summary bar
            rows.addAll(downloading);
        }

        // One group per category, in the order the categories were listed.
        Map<Integer, CacheItem> groups = new LinkedHashMap<>();
        for (CacheItem item : cached) {
            CacheItem group = groups.get(item.getCategoryId());
            if (group == null) {
                // The group takes its category id and title from the first finished video of that
                // category.
                group = new CacheItem(item);
                group.setItemType(3);
                groups.put(item.getCategoryId(), group);
            }
            group.setDownloadNumOfCategory(group.getDownloadNumOfCategory() + 1);
        }
        if (!groups.isEmpty()) {
            CacheItem title = new CacheItem();
            title.setItemType(1);
            rows.add(title);
            rows.addAll(groups.values());
        }
        // Collections.sort is stable, so rows that ORDER ranks equal keep the category order built
        // above.
        Collections.sort(rows, CacheItem.ORDER);

        adapter.setItems(rows);
        sdCardStatus.setText(FileUtil.getCacheInfo());

        // Empty when nothing is downloading and nothing is finished; Manage is then disabled.
        boolean empty = rows.isEmpty();
        noCacheContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        manage.setEnabled(!empty);
    }

    /**
     * Finds the cached and unfinished videos of the user's categories: each class counts with the
     * play url whose file is furthest along (finished, then queued, then partly downloaded).
     */
    private static class LoadCacheTask extends PooledAsyncTask<Void, Void, Void> {

        /**
         * A weak reference, so the pending task does not keep a closed screen in memory.
         */
        private final WeakReference<CacheManageActivity> activityRef;

        private final List<CacheItem> downloading = new ArrayList<>();

        private final ArrayList<CacheItem> cached = new ArrayList<>();

        LoadCacheTask(CacheManageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<CategoryInfo> categories = CategoryManager.getMyCategories(false, false, false);
            // A null answer is asked again with the last flag set; an empty list ends the load
            // with no rows.
            if (categories == null) {
                categories = CategoryManager.getMyCategories(false, false, true);
            }
            if (ContainerUtil.isEmpty(categories)) {
                return null;
            }

            for (CategoryInfo category : categories) {
                // Cancellation is checked once per category; a class list already fetched is still
                // finished.
                if (isCancelled()) {
                    return null;
                }
                List<ModelClass> classes = ClassManager.fetchClasses(category.getCategoryId(), category.getCategoryIssueId());
                // An empty or null answer is tried once more with fetchClassesSafe.
                if (ContainerUtil.isEmpty(classes)) {
                    classes = ClassManager.fetchClassesSafe(category.getCategoryId(), category.getCategoryIssueId());
                }
                if (ContainerUtil.isEmpty(classes)) {
                    continue;
                }

                for (ModelClass clazz : classes) {
                    CacheItem item = findCacheOf(category, clazz);
                    if (item == null) {
                        continue;
                    }
                    // Status 4 is a finished file; every other status becomes a download row.
                    if (item.getDownloadStatus() == 4) {
                        cached.add(item);
                    } else {
                        item.setItemType(2);
                        File tmpFile = new File(FileUtil.getVideoCacheDir(), FileUtil.getTempFileName(item.getVideoUrl()));
                        // File.length gives 0 when the temp file does not exist, so a download not
                        // yet begun shows 0 bytes.
                        item.setDownloadedSize(tmpFile.length());
                        downloading.add(item);
                    }
                }
            }
            return null;
        }

        private static CacheItem findCacheOf(CategoryInfo category, ModelClass clazz) {
            if (ContainerUtil.isListEmpty(clazz.getPlayUrlList())) {
                return null;
            }
            CacheItem best = null;
            for (ModelClass.PlayUrl playUrl : clazz.getPlayUrlList()) {
                if (ContainerUtil.isEmpty(playUrl.getUrl())) {
                    continue;
                }
                CacheItem item = CacheItem.fromClassAndCategory(category, clazz, playUrl);
                // A url must rank above 0 to be taken, and a tie keeps the earlier one; statuses
                // 1, 4, 2 pick the 4.
                if (rank(item.getDownloadStatus()) > (best == null ? 0 : rank(best.getDownloadStatus()))) {
                    best = item;
                }
            }
            if (best != null) {
                // The file name is set only on the url that was picked.
                best.setTargetFileName(FileUtil.getCacheFileName(best.getVideoUrl()));
            }
            return best;
        }

        /** 0 for a url with no file at all. */
        private static int rank(int status) {
            switch (status) {
                case 4:
                    return 3;
                case 2:
                    return 2;
                case 1:
                    return 1;
                default:
                    return 0;
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            CacheManageActivity activity = activityRef.get();
            // Results are dropped when the screen is gone or closing, or the task was cancelled.
            if (activity == null || isCancelled() || activity.isFinishing()) {
                return;
            }
            LogHelper.info(TAG, "%d downloading, %d cached", downloading.size(), cached.size());
            activity.showItems(downloading, cached);
        }
    }
}
