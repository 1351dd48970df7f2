/*
 * Shows the term number and start day taken from the user info, and opens a web page when the
 * ready button is tapped. onCreateView inflates the layout. onViewCreated binds the views with
 * ButterKnife and then calls loadTermInfo, which subscribes to the user info stream and fills both
 * text views from its mini class term info. The ready button's click reaches toAddTeacher through
 * MiniPendingFrag_ViewBinding, which launches NewWebViewActivity.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.common.BaseFragment;
import account.UserManager;

/**
 * 小班课待开课
 */

public class MiniPendingFrag extends BaseFragment {

    @BindView(R.id.term_text)
    TextView termTextView;

    @BindView(R.id.open_class_time_tv)
    TextView openClassTimeTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mini_class_pending, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before loadTermInfo, because its subscriber writes to termTextView
        // and openClassTimeTextView.
        ButterKnife.bind(this, view);
        loadTermInfo();
    }

    public void loadTermInfo() {
        // The empty error handler drops failures from the user info stream, so the text views keep
        // whatever the inflated layout shows.
        addSubscription(UserManager.getInstance().getUserInfo(true).subscribe(userInfoEntity -> {
            if (userInfoEntity == null || termTextView == null || userInfoEntity.getData() == null) {
                return;
            }
            long term = userInfoEntity.getData().getMiniClassTermInfo().getTermId();
            String termId = String.valueOf(term);
            // Pads the term id to three digits. 7 becomes "007" and 42 becomes "042", while 123 or
            // a negative value keeps the form String.valueOf gives it.
            if (term >= 10 && term <= 99) {
                termId = "0" + term;
            }
            if (term >= 0 && term <= 9) {
                termId = "00" + term;
            }
            termTextView.setText(String.format(getString(R.string.tomato_mini_welcome_term), termId));

            String termStartDay = userInfoEntity.getData().getMiniClassTermInfo().getTermStartDay();
            try {
                // Uses the second and third dash-separated parts, so "A-B-C" is shown as "B月C日". A
                // null value or fewer than three parts throws here, and the catch shows the raw
                // string instead.
                String[] openClassDays = termStartDay.split("-");
                String openClassDay = openClassDays[1] + "月" + openClassDays[2] + "日";
                openClassTimeTextView.setText(openClassDay);
            } catch (Exception e) {
                openClassTimeTextView.setText(termStartDay);
            }
        }, throwable -> {
        }));
    }

    @OnClick(R.id.ready_button)
    void toAddTeacher() {
        Context context = getContext();
        // getContext is null while the fragment is not attached, and in that case the click does
        // nothing.
        if (context == null) {
            return;
        }
        context.startActivity(NewWebViewActivity.createIntent(context));
    }
}
