/*
 * Binding for NewCodeVerifyFrag that looks up the re_send view in the source view and casts it to
 * TextView; findRequiredView and castView throw when the view is absent or of another type.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NewCodeVerifyFrag_ViewBinding implements Unbinder {
    public NewCodeVerifyFrag_ViewBinding(final NewCodeVerifyFrag target, View source) {
        TextView codeButton = Utils.castView(Utils.findRequiredView(source, R.id.re_send, "field 'codeButton' and method 'resendCode'"), R.id.re_send, "field 'codeButton'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
