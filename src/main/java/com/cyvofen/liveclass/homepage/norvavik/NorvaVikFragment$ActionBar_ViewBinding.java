/*
 * Butter Knife binding for the fragment's nested ActionBar type; its constructor looks up the
 * required back image view in the source view by its id.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NorvaVikFragment$ActionBar_ViewBinding implements Unbinder {
  public NorvaVikFragment$ActionBar_ViewBinding(NorvaVikFragment.ActionBar target,
      View source) {
    ImageView back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
