/*
 * Wires CategoryAndPriceActivity's four @BindView fields to views looked up by id, and routes the
 * try-out button's clicks through a debouncing listener to onClickTryout. unbind reverses this.
 */
package com.cyvofen.liveclass.buycategory.sellingdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class CategoryAndPriceActivity_ViewBinding implements Unbinder {
  private CategoryAndPriceActivity target;

  private View tryoutView;

  /**
   * Each findRequired call fails with the quoted field description if the id is missing or the
   * view has the wrong type, so the layout must contain all four ids.
   */
  public CategoryAndPriceActivity_ViewBinding(final CategoryAndPriceActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.try_out, "field 'tryoutBtn' and method 'onClickTryout'");
    target.tryoutBtn = Utils.castView(view, R.id.try_out, "field 'tryoutBtn'", TextView.class);
    // Kept so unbind can detach the click listener even after the target's field is cleared.
    tryoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryout(v);
      }
    });
    target.gotoPayBtn = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPayBtn'", TextView.class);
  }

  /**
   * May be called only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CategoryAndPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.tryoutBtn = null;
    target.gotoPayBtn = null;

    tryoutView.setOnClickListener(null);
    tryoutView = null;
  }
}
