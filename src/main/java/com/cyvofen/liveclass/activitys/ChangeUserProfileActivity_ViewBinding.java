/*
 * Binds ChangeUserProfileActivity's nickname field, gender group and submit button. The button's
 * debounced listener calls onDoItClicked. unbind works once: it clears the injected fields and
 * removes the button listener.
 */
package com.cyvofen.liveclass.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ChangeUserProfileActivity_ViewBinding implements Unbinder {
    private ChangeUserProfileActivity target;

    private View doItView;

    public ChangeUserProfileActivity_ViewBinding(final ChangeUserProfileActivity target, View source) {
        this.target = target;

        View view;
        target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_user_profile_nicknameET, "field 'nicknameEditText'", EditText.class);
        target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_change_user_profile_genderRG, "field 'genderRadioGroup'", RadioGroup.class);
        // The submit button is kept in doItView so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.activity_change_user_profile_doitBTN, "method 'onDoItClicked'");
        doItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoItClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeUserProfileActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nicknameEditText = null;
        target.genderRadioGroup = null;

        doItView.setOnClickListener(null);
        doItView = null;
    }
}
