/*
 * Shows the finished downloads of one category and lets the user open or delete them. The full
 * cached list arrives as JSON in the intent, or from saved state after recreation.
 * collectPendingItems filters it to this category's finished items for CacheRecycleAdapter. A
 * CacheModeController switches between normal mode, where a tap opens the class player, and
 * deleting mode, where taps toggle selection and the delete button removes chosen downloads
 * through CacheDownloadManager. A non-empty cacheUrl marks a video being watched: it blocks
 * opening videos and blocks selecting that file.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCacheManageCategoryActivity extends AAReallBaseActivity {
  @BindView(R.id.recycleview)
  RecyclerView recyclerView;
  @BindView(R.id.sd_card_info)
  TextView sdCardStatus;
  @BindView(R.id.delete_container)
  View deleteContainer;
  @BindView(R.id.manage)
  TextView manage;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.delete_btn)
  TextView deleteBtn;

  /**
   * Every item from the intent, across categories and statuses. This is the list that gets saved
   * and that deletions shrink.
   */
  private ArrayList<CacheItem> cacheItems = null;
  private int categoryId = 0;
  private String categoryTitle = null;

  /**
   * Path of the file currently playing, if any. Only its file name is compared with item target
   * names.
   */
  private String cacheUrl;
  private CacheRecycleAdapter adapter = null;

  private CacheModeController modeController = new CacheModeController();

  /**
   * Count of chosen items, moved up or down by item taps and replaced by select-all. It drives the
   * delete button's enabled state.
   */
  private int selectedCount = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cache_category_manage);
    ButterKnife.bind(this);

    cacheUrl = getIntent().getStringExtra("key_url");
    String cacheItemsJson = getIntent().getStringExtra("cachelist");
    categoryId = getIntent().getIntExtra("categoryID", -1);
    categoryTitle = getIntent().getStringExtra("categoryTitle");

    // Saved state is read only when the intent lacks the list or the category id.
    if ((ContainerUtil.isStringEmpty(cacheItemsJson) || categoryId < 0) && savedInstanceState != null) {
      cacheItemsJson = savedInstanceState.getString("cachelist", null);
      categoryId = savedInstanceState.getInt("categoryID", -1);
      categoryTitle = savedInstanceState.getString("categoryTitle");
    }

    // Without a list or a valid id, the screen shows an alert whose button finishes the activity,
    // and returns before any list setup.
    if (categoryId < 0 || ContainerUtil.isStringEmpty(cacheItemsJson)) {
      UiUtils.showAlert(this, null, "页面出错，请重新进入", VideoCacheManageCategoryActivity.this::onCloseClicked, false);
      return;
    }
    title.setText(categoryTitle);

    Gson gson = new Gson();
    cacheItems = gson.fromJson(cacheItemsJson, new TypeToken<ArrayList<CacheItem>>(){}.getType());

    sdCardStatus.setText(FileUtil.getCacheInfo());

    adapter = new CacheRecycleAdapter(getLayoutInflater(), null, itemClickListener);
    // The adapter is a ModeChangeListener, so every mode switch reaches it.
    modeController.addListeners(adapter);

    adapter.setItems(collectPendingItems());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    // Storage info shows only in normal mode and the delete panel only in deleting mode. The
    // manage button reads as manage or cancel to match.
    modeController.addViews(CacheModeController.CacheMode.NORMAL, sdCardStatus);
    modeController.addViews(CacheModeController.CacheMode.DELETING, deleteContainer);

    modeController.addText(CacheModeController.CacheMode.NORMAL, manage, ResourceUtil.getString(R.string.mange));
    modeController.addText(CacheModeController.CacheMode.DELETING, manage, ResourceUtil.getString(R.string.cancel));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Nothing is saved when loading failed, so recreation takes the same error path.
    if (cacheItems != null) {
      outState.putString("cachelist", new Gson().toJson(cacheItems));
      outState.putInt("categoryID", categoryId);
      outState.putString("categoryTitle", categoryTitle);
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onBackPressed() {
    // Back first leaves deleting mode and only finishes the screen from normal mode.
    if (modeController.exitDeleting()) {
      return;
    }

    super.onBackPressed();
  }

  private void onCloseClicked(View v) {
    finish();
  }

  @OnClick(R.id.back)
  void onBackClick() {
    finish();
  }

  @OnClick(R.id.manage)
  void onTopCancelClicked() {
    CacheModeController.CacheMode mode = modeController.getMode();
    if (mode == CacheModeController.CacheMode.DELETING) {
      modeController.setMode(CacheModeController.CacheMode.NORMAL);
    } else {
      // On entering deleting mode, the delete button starts disabled until a tap or select-all
      // makes selectedCount positive.
      modeController.setMode(CacheModeController.CacheMode.DELETING);
      deleteBtn.setEnabled(false);
    }
  }

  @OnClick(R.id.delete_btn)
  void onBottomDeleteClicked() {

    // Only items that are both chosen and of itemType 4 are deleted. collectPendingItems sets type
    // 4 on every listed item.
    boolean delete = false;
    List<CacheItem> items = adapter.getItems();
    for (CacheItem item : items) {
      // 只是删除已经下载完成的
      if (item.isChosen() && item.getItemType() == 4) {
        // The task for the target file is cancelled before the cache for the video URL is deleted.
        CacheDownloadManager.getInstance().cancelTask(item.getTargetFileName()).deleteCache(item.getVideoUrl());

        // 在本地列表中删掉这个已下载的项
        cacheItems.remove(item);

        delete = true;
        // Result code 178 tells the calling screen that at least one download was removed.
        setResult(178);
      }
    }

    // The list is rebuilt from cacheItems and the storage info refreshed only when something was
    // deleted.
    if (delete) {
      adapter.setItems(collectPendingItems());
      sdCardStatus.setText(FileUtil.getCacheInfo());
    }
  }

  /* 全选 */
  @OnClick(R.id.checkbox_container)
  void onChooseAllClicked() {
    // The adapter returns how many items it selected, and that number replaces the running count.
    selectedCount = adapter.selectAllExcept(cacheUrl);

    deleteBtn.setEnabled(selectedCount > 0);
  }

  /**
   * Keeps finished items (status 4) of this category and marks each as itemType 4, which gives
   * them all sort rank 1 in CacheItem.ORDER. With one category and one rank, the order ends up
   * ascending by classId: classes 12, 5 and 9 sort to 5, 9, 12. Reading the status may query the
   * download manager for items still at 6.
   */
  private ArrayList<CacheItem> collectPendingItems() {
        ArrayList<CacheItem> tmpCacheItems = new ArrayList<>();
        for (CacheItem item : cacheItems) {
            if (item.getDownloadStatus() == 4 &&
                    item.getCategoryId() == categoryId) {
                tmpCacheItems.add(item);
                item.setItemType(4);
            }
        }
        Collections.sort(tmpCacheItems, CacheItem.ORDER);
        return tmpCacheItems;
    }

  /**
   * Both the category and the class must be found. If either lookup returns null, the class is
   * reported as locked and nothing opens.
   */
  private void openVideo(int categoryId, int classId) {
    CategoryInfo categoryInfo = CategoryManager.findCategory(categoryId, true);
    if (categoryInfo == null) {
      UiUtils.showLongToastById(this, R.string.this_class_is_locked);
      return;
    }

    ModelClass mc = ClassManager.findClassById(categoryInfo.getCategoryId(), categoryInfo.getCategoryIssueId(), classId);
    if (mc == null) {
      UiUtils.showLongToastById(this, R.string.this_class_is_locked);
      return;
    }

    Intent intent = new Intent(this, WatchRecordVideoActivity.class);
    intent.putExtra("key_category_model", categoryInfo);
    intent.putExtra("key_class_model", mc);

    CommonUtil.startActivity(this, intent);
  }

  private View.OnClickListener itemClickListener = v -> onItemClicked(v);

  /**
   * The tapped view's tag must hold its CacheItem.
   */
  private void onItemClicked(View v) {
    CacheItem item = (CacheItem) v.getTag();

    if (modeController.getMode() == CacheModeController.CacheMode.DELETING) {

      // 不让选择正在观看的
      if (ContainerUtil.isStringNotEmpty(cacheUrl)) {
        // Only an existing regular file counts, matched by file name against the item's target
        // file name.
        File file = new File(cacheUrl);
        if (file.isFile() && TextUtils.equals(item.getTargetFileName(), file.getName())) {
          UiUtils.showLongToastById(this, R.string.current_odly_watched_video);
          return;
        }
      }

      // Each tap flips the choice and moves the count by one. With 1 item chosen, unchoosing it
      // gives 0 and disables the delete button.
      item.setChosen(!item.isChosen());
      selectedCount += item.isChosen() ? 1 : -1;
      deleteBtn.setEnabled(selectedCount > 0);

      adapter.sortItems();
    } else {
      // Any non-empty cacheUrl blocks opening a video, even one other than the one playing.
      if (ContainerUtil.isStringNotEmpty(cacheUrl)) {
        UiUtils.showShortToastById(this, R.string.watching);
        return;
      }

      // 只是打开已下载的项
      openVideo(categoryId, item.getClassId());
    }
  }
}
