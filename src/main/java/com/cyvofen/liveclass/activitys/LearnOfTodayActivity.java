/*
 * Shows today's study page for one class by passing a category, the class and the current progress
 * from LiveClassState's in-memory cache to a fragment. onCreate reads the category and class IDs
 * from the intent or saved state. It finishes if either ID is missing or no longer matches the
 * cache, and otherwise fills the fragment. The activity stays registered on the event bus, and
 * each refresh event repeats the same lookup.
 */
package com.cyvofen.liveclass.activitys;

import app.norvavik.ActivityInfo;
import app.norvavik.CategoryInfo;

import android.os.Bundle;

import app.lesson.LiveClassState;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.homepage.currentstate.LearnOfTodayFragment;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import pelvano.BooleanPelvaNo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日学习页面
 */
public class LearnOfTodayActivity extends AAReallBaseActivity {

  private static final String TAG = "LearnOfTodayActivity";
  static final String KEY_CATEGORY_MODEL = "key_category_model";
  static final String KEY_CLASS_MODEL = "key_class_model";

  LearnOfTodayFragment fragment;
  private int categoryId;
  private int classId;

  /**
   * Set in the constructor so the always-registered mode is in place before any lifecycle callback
   * runs, which keeps onRefreshPage subscribed.
   */
  public LearnOfTodayActivity() {
    eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
  }

  private CategoryInfo getCachedCategory() {
    final CategoryInfo categoryModel = LiveClassState.getInstance().getLastCategory();
    // Only the cached last category counts, and only if its ID matches. For example, categoryId 5
    // with cached category 7 gives null.
    return (categoryModel != null && categoryModel.getCategoryId() == categoryId)
        ? categoryModel : null;
  }

  /**
   * Searches the lessons of the cached last category for classId but does not check the category
   * ID; callers pair it with getCachedCategory.
   */
  private ModelClass getCachedClass() {
    final CategoryInfo categoryModel = LiveClassState.getInstance().getLastCategory();
    if (categoryModel == null) {
      return null;
    }

    final List<ModelClass> classes = categoryModel.getLessons();
    if (ContainerUtil.isListEmpty(classes)) {
      return null;
    }

    for (ModelClass clazz : classes) {
      if (clazz.getClassId() == classId) {
        return clazz;
      }
    }

    return null;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_learn_of_today);
    ButterKnife.bind(this);

    fragment = (LearnOfTodayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

    CategoryInfo category = null;
    ModelClass model = null;

    // Despite the key names, the extras hold integer IDs. -1 marks an absent value, and any
    // negative ID is treated as missing.
    categoryId = getIntent().getIntExtra(KEY_CATEGORY_MODEL, -1);
    classId = getIntent().getIntExtra(KEY_CLASS_MODEL, -1);

    if (categoryId < 0 || classId < 0) {
      LogHelper.error(TAG, "LearnOfTodayActivity received null data");
      // Saved state is read only when the intent lacks an ID, and then both IDs are replaced.
      if (savedInstanceState != null) {
        categoryId = savedInstanceState.getInt(KEY_CATEGORY_MODEL, -1);
        classId = savedInstanceState.getInt(KEY_CLASS_MODEL, -1);
      }
    }

    if (categoryId < 0 || classId < 0) {
      LogHelper.error(TAG, "Empty data in LearnOfTodayActivity, finish directly");
      finish();
      return;
    }

    category = getCachedCategory();
    model = getCachedClass();
    // The IDs alone are not enough because the fragment needs the live objects, so the screen
    // finishes when the cache was cleared or has moved to another category.
    if (category == null || model == null) {
      LogHelper.error(TAG, "Didn't find valid data in memory cache, finish directly");
      finish();
      return;
    }

    final List<ActivityInfo> progress = LiveClassState.getInstance().getProgress();
    fragment.setData(category, model, progress);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshPage(BooleanPelvaNo res) {
    final CategoryInfo category = getCachedCategory();
    final ModelClass model = getCachedClass();
    if (category == null || model == null) {
      LogHelper.error(TAG, "Didn't find valid data in memory cache, quit refreshing");
      return;
    }

    final List<ActivityInfo> progress = LiveClassState.getInstance().getProgress();
    fragment.setData(category, model, progress);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the IDs are saved; on restore the models are fetched again from the cache.
    outState.putInt(KEY_CATEGORY_MODEL, categoryId);
    outState.putInt(KEY_CLASS_MODEL, classId);

    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.back_button)
  void onBackClick() {
    finish();
  }
}
