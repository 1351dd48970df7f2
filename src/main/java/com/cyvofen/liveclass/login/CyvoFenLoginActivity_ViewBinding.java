package com.cyvofen.liveclass.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

/**
 * Binding for CyvoFenLoginActivity: it fills the two text fields and wires the back and login
 * clicks.
 */
public class CyvoFenLoginActivity_ViewBinding implements Unbinder {
  private CyvoFenLoginActivity target;

  private View backView;

  private View loginView;

  public CyvoFenLoginActivity_ViewBinding(final CyvoFenLoginActivity target, View source) {
    this.target = target;

    View view;
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account, "field 'accountEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CyvoFenLoginActivity target = this.target;
    // unbind may run only once. A second call fails fast instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEditText = null;
    target.passwordEditText = null;

    // Listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
