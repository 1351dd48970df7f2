/*
 * Screen for one mini class, chosen by the id in its launch intent. onCreate reads the id, falling
 * back to saved state. loadMiniClass then finds the matching entry in the current mini category
 * from LiveClassState and hands both to the embedded MiniLearnOfTodayFragment. A missing id,
 * invalid category or unmatched class finishes the activity. A BooleanPelvaNo event on the main
 * thread repeats the lookup and rebinds, and onSaveInstanceState keeps the id across recreation.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import app.norvavik.ClassLinkInfo;

import android.os.Bundle;

import app.lesson.LiveClassState;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import pelvano.BooleanPelvaNo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiniLearnOfTodayActivity extends AAReallBaseActivity  {

    MiniLearnOfTodayFragment learnOfTodayFragment;

    public MiniLearnOfTodayActivity() {
        // Set in the constructor, so the choice is in place before the base class's onCreate runs.
        eventBusRegisterType = EventBusHelper.ActivityRegisterType.ALWAYS;
    }

    private MiniClass miniClass;

    private ClassLinkInfo miniCategory;

    private int miniClassId;

    /**
     * Returns true only when both miniCategory and miniClass are set for miniClassId. The category
     * must have type 2 and a non-empty class list.
     */
    private boolean loadMiniClass() {

        miniCategory = LiveClassState.getInstance().getMiniClass();
        if (miniCategory == null || miniCategory.getType() != 2 || ContainerUtil.isEmpty(miniCategory.getMiniClasses())) {
            LogHelper.E("MiniLearnOfTodayActivity", "Invalid mini category %s, finish directly", miniCategory);
            return false;
        }

        // Reset first so that a class matched on an earlier call is not kept when the id no longer
        // matches; the first class with the id wins.
        miniClass = null;
        for (MiniClass clz : miniCategory.getMiniClasses()) {
            if (clz.getMiniClassId() == miniClassId) {
                miniClass = clz;
                break;
            }
        }

        if (miniClass == null) {
            LogHelper.E("MiniLearnOfTodayActivity", "Failed to find mini class with id %d, finish directly", miniClassId);
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mini_learn_of_today);

        ButterKnife.bind(this);

        learnOfTodayFragment = (MiniLearnOfTodayFragment) getSupportFragmentManager().findFragmentById(R.id.learn_of_today);

        // -1 marks an absent extra, and the same key is used in saved state, so either source can
        // supply the id.
        miniClassId = getIntent().getIntExtra("key_mini_class", -1);
        if (miniClassId < 0) {
            LogHelper.E("MiniLearnOfTodayActivity", "MiniLearnOfTodayActivity received null data");
            if (savedInstanceState != null) {
                miniClassId = savedInstanceState.getInt("key_mini_class", -1);
            }
        }

        if (miniClassId < 0) {
            LogHelper.E("MiniLearnOfTodayActivity", "Empty data in LearnOfTodayActivity, finish directly");
            finish();
            return;
        }

        boolean resumed = loadMiniClass();
        if (resumed) {
            learnOfTodayFragment.bindData(miniCategory, miniClass);
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(BooleanPelvaNo event) {
        // On failure the fragment keeps whatever it was bound to before, and unlike in onCreate
        // the activity is not finished.
        boolean resumed = loadMiniClass();
        if (resumed) {
            learnOfTodayFragment.bindData(miniCategory, miniClass);
        }
    }

    @OnClick(R.id.back)
    void onBackClick() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("key_mini_class", miniClassId);
        super.onSaveInstanceState(outState);
    }
}
