/*
 * Butter Knife binding for NorvaVikFragment: the constructor looks up the course RecyclerView and
 * the sorry panel by id and assigns them to the fragment's fields.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class NorvaVikFragment_ViewBinding implements Unbinder {
  private NorvaVikFragment target;

  public NorvaVikFragment_ViewBinding(NorvaVikFragment target, View source) {
    this.target = target;

    target.classList = Utils.findRequiredViewAsType(source, R.id.rv_class_container, "field 'classList'", RecyclerView.class);
    target.noClassesSorryPanel = Utils.findRequiredViewAsType(source, R.id.item_sorry_panel, "field 'noClassesSorryPanel'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NorvaVikFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws; the fragment's view
    // fields are nulled so the old views are not kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classList = null;
    target.noClassesSorryPanel = null;
  }
}
