/*
 * Builds a tip dialog: inflates R.layout.dialog_tip without a parent, sets the tip text on its
 * R.id.text view, and returns a non-cancelable DialogBuilder placed at the top centre.
 */
package com.cyvofen.liveclass.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.liveclass.R;

import dialog.DialogBuilder;

public class TipDialogs {
    @SuppressWarnings("ConstantConditions")
    public static DialogBuilder createTipDialog(Activity activity, String tip) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null, false);
        TextView textView = v.findViewById(R.id.text);
        textView.setText(tip);
        // The cast needs the layout's root to be a ViewGroup.
        return new DialogBuilder()
                .setContentView((ViewGroup) v)
                .setCancelable(false)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
