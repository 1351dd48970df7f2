/*
 * The constructor requires the reception view to exist and to be an ImageViewWithIndicator, then
 * executes throw null, which raises a NullPointerException, so it never returns normally. unbind
 * always throws IllegalStateException.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.ImageViewWithIndicator;

public class ExploreFragment_ViewBinding implements Unbinder {

    public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
        ImageViewWithIndicator reception = Utils.castView(Utils.findRequiredView(source, R.id.reception,
                "field 'reception' and method 'onReceptionClick'"), R.id.reception, "field " +
                "'reception'", ImageViewWithIndicator.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
