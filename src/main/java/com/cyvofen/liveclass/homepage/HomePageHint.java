/*
 * Shows a one-time hint popup below an anchor view, centred horizontally on it. The constructor
 * inflates the hint layout, binds its views and wraps them in a non-focusable PopupWindow. show
 * measures the content, computes the offsets and displays the popup unless a pref records it was
 * already shown, then schedules dismissal after ten seconds. Tapping the hint or calling dismiss
 * closes it.
 */
package com.cyvofen.liveclass.homepage;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.realleasyshape.TriAngleView;

import app.prefs.CommonPrefUtil;

import java.util.concurrent.TimeUnit;

public class HomePageHint {
    @BindView(R.id.container)
    CardView container;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.triangle)
    TriAngleView triangle;

    private PopupWindow popupWindow;

    private int yOffset;
    private int xOffset;

    private View anchor;

    public HomePageHint(Context context, View anchor) {
        this.anchor = anchor;
        initView(context);
    }

    private void initView(Context context) {
        // The local content is the whole inflated layout, while the bound field content is only
        // the inner TextView.
        View content = LayoutInflater.from(context).inflate(R.layout.view_home_page_hint, null);
        ButterKnife.bind(this, content);

        popupWindow = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(content);

        content.setOnClickListener((v) -> onHintClick(v));
    }

    private void onHintClick(View v) {
        popupWindow.dismiss();
    }

    public void dismiss() {
        // Any exception thrown by dismiss is swallowed.
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception ex) {

            }
        }
    }

    public void show() {
        if (popupWindow == null) {
            return;
        }

        try {
            // Unspecified specs give the text its natural width. With an anchor of 200 px and
            // content of 120 px, xOffset is 100 - 60 = 40, which centres the hint; yOffset is a
            // fixed 10 px.
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            final int contentWidth = content.getMeasuredWidth();
            xOffset = anchor.getMeasuredWidth() / 2 - contentWidth / 2;
            yOffset = 10;


            // The offsets are computed first, but nothing is shown once the pref is set; the pref
            // is written right after the popup appears.
            if (CommonPrefUtil.isHomeHintShown()) {
                return;
            }

            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
            CommonPrefUtil.setHomeHintShown(true);

            // Dismissal is posted through the triangle view; by then dismiss is a no-op if the
            // hint was already closed.
            triangle.postDelayed(HomePageHint.this::dismiss,
                    TimeUnit.SECONDS.toMillis(10));
        } catch (Exception ignored) {
        }
    }
}
