/*
 * Injects StudyFragment's views, its click handler, colors and drawables from an inflated view,
 * and clears the view references on unbind. The constructor does every lookup at once. unbind
 * nulls the view fields and detaches the click listener but leaves colors and drawables set.
 */
package com.cyvofen.liveclass.homepage2;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

import android.support.v4.content.ContextCompat;

public class StudyFragment_ViewBinding implements Unbinder {
    private StudyFragment target;

    private View addTeacherClickView;


    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is not found.
        target.tabToday = Utils.findRequiredViewAsType(source, R.id.radio_left, "field 'tabToday'", RadioButton.class);
        target.tabClassList = Utils.findRequiredViewAsType(source, R.id.radio_right, "field 'tabClassList'", RadioButton.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'tabContainer'", RadioGroup.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the click method. The view is also kept in
        // addTeacherClickView so unbind can remove the listener after the field is nulled.
        View addTeacherHintView = Utils.findRequiredView(source, R.id.add_teacher_hint, "field 'addTeacherHintView' and method 'toAddTeacher'");
        target.addTeacherHintView = addTeacherHintView;

        addTeacherClickView = addTeacherHintView;
        // DebouncingOnClickListener drops rapid repeat clicks before calling toAddTeacher.
        addTeacherHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddTeacher();
            }
        });

        // Colors and drawables are resolved once, from the inflated view's context.
        Context context = source.getContext();
        target.colorBgRed = ContextCompat.getColor(context, R.color.class_list_bg_red);
        target.colorBgBlue = ContextCompat.getColor(context, R.color.class_list_bg_blue);
        target.colorBgYellow = ContextCompat.getColor(context, R.color.class_list_bg_yellow);
        target.colorBgWhite = ContextCompat.getColor(context, R.color.question_title_bg_white);
        target.selectedTextColorWithBgNonWhite = ContextCompat.getColor(context, R.color.question_title_bg_white);
        target.unselectedTextColorWithBgNonWhite = ContextCompat.getColor(context, R.color.class_list_bg_none_white);
        target.selectedTextColorWithBgWhite = ContextCompat.getColor(context, R.color.class_list_bg_red);
        target.unselectedTextColorWithBgWhite = ContextCompat.getColor(context, R.color.class_list_text_white_bg);
        target.tabIndicatorRed = ContextCompat.getDrawable(context, R.drawable.class_list_tab_indicator_red);
        target.tabIndicatorWhite = ContextCompat.getDrawable(context, R.drawable.class_list_tab_indicator_white);
        target.tabIndicatorTransparent = ContextCompat.getDrawable(context, R.drawable.class_list_tab_indicator_transparent);
    }

    @Override
    public void unbind() {
        StudyFragment target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tabToday = null;
        target.tabClassList = null;
        target.background = null;
        target.tabContainer = null;
        target.divider = null;
        target.refreshLayout = null;
        target.addTeacherHintView = null;

        addTeacherClickView.setOnClickListener(null);
        addTeacherClickView = null;
    }
}
