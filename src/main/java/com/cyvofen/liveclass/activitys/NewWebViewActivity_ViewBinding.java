/*
 * Binds NewWebViewActivity's web view, title text, title bar, menu and back icon from a layout
 * root, and wires the back icon to onBackClick. Each lookup uses ButterKnife's required-view
 * helpers, which throw if the id is missing or has the wrong type. unbind clears every field and
 * the click listener, and a second call throws because the target is already null.
 */
package com.cyvofen.liveclass.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.ObservableWebView;

public class NewWebViewActivity_ViewBinding implements Unbinder {
  private NewWebViewActivity target;

  private View ivBackView;

  public NewWebViewActivity_ViewBinding(NewWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ObservableWebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'textView'", TextView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.menuView = Utils.findRequiredView(source, R.id.ivMenu, "field 'menuView'");
    View ivBackView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(ivBackView, R.id.ivBack, "field 'ivBack'", ImageView.class);
    this.ivBackView = ivBackView;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame, so
    // a double tap does not go back twice.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewWebViewActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textView = null;
    target.titleBar = null;
    target.menuView = null;
    target.ivBack = null;

    this.ivBackView.setOnClickListener(null);
    this.ivBackView = null;
  }
}
