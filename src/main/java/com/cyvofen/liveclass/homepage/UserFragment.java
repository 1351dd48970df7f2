package com.cyvofen.liveclass.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bindphone.PhoneBindHelper;
import app.lesson.LiveClassState;
import app.tasks.GetUserAnalysisUrlTask;
import app.ui.dialog.LoginChecker;
import app.ui.dialog.LoginHost;
import app.ui.dialog.LoginTask;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.ChangeUserProfileActivity;
import com.cyvofen.liveclass.cachemanagement.CacheManageActivity;
import com.cyvofen.liveclass.common.BaseFragment;
import com.cyvofen.liveclass.data.UserInfoEntity;
import com.cyvofen.liveclass.http.diagnose.NetworkDiagnoseActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.mycategory.MyBoughtCategoryListActivity;
import com.cyvofen.liveclass.usercenter.bind.NewReboundAct;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.UiUtils;

import account.UserManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's own tab: profile, bought courses, downloaded videos, phone binding, network
 * diagnosis, the learning profile, and logout. The learning profile link is fetched by
 * GetUserAnalysisUrlTask and opened by the home screen when it arrives; logout runs LoginTask for
 * the host, which then goes back to login.
 */
public class UserFragment extends BaseFragment {

    private TextView phoneEntry;

    /**
     * From the user info; until it arrives the phone entry offers binding.
     */
    private boolean hasBindPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.user_profile).setOnClickListener(v -> open(ChangeUserProfileActivity.class));
        view.findViewById(R.id.user_my_courses).setOnClickListener(v -> open(MyBoughtCategoryListActivity.class));
        view.findViewById(R.id.user_video_cache).setOnClickListener(v -> open(CacheManageActivity.class));
        view.findViewById(R.id.user_diagnose).setOnClickListener(v -> onDiagnoseClick());
        view.findViewById(R.id.user_analysis).setOnClickListener(v -> onAnalysisClick());
        view.findViewById(R.id.user_logout).setOnClickListener(v -> onLogoutClick());

        phoneEntry = view.findViewById(R.id.user_phone);
        phoneEntry.setOnClickListener(v -> onPhoneClick());
    }

    /**
     * Reads the user info on every show, fresh after the first, so the phone entry follows a
     * binding made on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // addSubscription keeps the subscription. A failed read is dropped and leaves the phone
        // entry as it was.
        addSubscription(UserManager.getInstance().getUserInfo(resumeCount > 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPhoneState, UserFragment::ignoreError));
    }

    private void showPhoneState(UserInfoEntity userInfo) {
        // Without data, both the entry text and hasBindPhone keep their last values.
        if (userInfo.getData() == null) {
            return;
        }
        hasBindPhone = userInfo.getData().isHasBindPhone();
        phoneEntry.setText(hasBindPhone ? R.string.button_change_phone : R.string.button_bind_phone);
    }

    /**
     * Errors end here, so the user sees nothing when the user info cannot be read.
     */
    private static void ignoreError(Throwable e) {
    }

    private void open(Class<?> screen) {
        final Context context = getContext();
        // Null once the fragment is detached, so a late click then does nothing.
        if (context == null) {
            return;
        }
        CommonUtil.startActivity(context, new Intent(context, screen));
    }

    /**
     * A bound phone can be changed; otherwise binding starts with one-tap verification, which
     * falls back to the bind screen.
     */
    private void onPhoneClick() {
        if (hasBindPhone) {
            open(NewReboundAct.class);
        } else if (getContext() != null) {
            PhoneBindHelper.bindPhoneByOneTap(getContext(), false);
        }
    }

    /**
     * The diagnosis tests the video server with the url the player would play for the current
     * class, or with none when the user has no class.
     */
    private void onDiagnoseClick() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final LiveClassState state = LiveClassState.getInstance();
        final ModelClass current = state.getCurrentClass();
        // The url needs both a current class and a last category. If either is missing, the
        // diagnosis starts with a null url.
        final ModelClass.PlayUrl playUrl = current == null || state.getLastCategory() == null
                ? null : current.getPlayUrlByQuality(state.getLastCategory().getCategoryId());
        CommonUtil.startActivity(context, new Intent(context, NetworkDiagnoseActivity.class)
                .putExtra("key_url", playUrl == null ? null : playUrl.getUrl()));
    }

    private void onAnalysisClick() {
        // The task runs off the main thread. The link is not opened here.
        ExecutorHolder.getInstance().getExecutor().submit(new GetUserAnalysisUrlTask());
    }

    private void onLogoutClick() {
        final FragmentActivity activity = getActivity();
        // Only a LoginHost activity can log out. In any other host the button does nothing.
        if (!(activity instanceof LoginHost)) {
            return;
        }
        UiUtils.showDialog(LoginChecker.createDefault(activity, confirmed -> {
            if (confirmed) {
                // Runs only after the user confirms in the dialog.
                new LoginTask((LoginHost) activity).executeOnPool(new Void[0]);
            }
        }));
    }
}
