package com.cyvofen.liveclass.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

/**
 * Binding for MainLoginActivity: the background video, the privacy hint, checkbox and links, the
 * legal popup, its three strings, and the guest, WeChat, agree and disagree clicks.
 */
public class MainLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private MainLoginActivity target;

  /**
   * Click views are kept so that unbind can take their listeners off.
   */
  private View guestLoginView;

  private View weixinLoginView;

  private View legalAgreeView;

  private View legalDisagreeView;

  public MainLoginActivity_ViewBinding(final MainLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the string names the field in
    // that message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoView'", VideoView.class);
    target.toastView = Utils.findRequiredViewAsType(source, R.id.login_toast, "field 'toastView'", TextView.class);
    target.privacyCheckBox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'privacyCheckBox'", CheckBox.class);
    target.legalContainer = Utils.findRequiredViewAsType(source, R.id.mobile_legal_popup_container, "field 'legalContainer'", ViewGroup.class);
    target.legalContent = Utils.findRequiredViewAsType(source, R.id.legal_popup_content, "field 'legalContent'", TextView.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.privacy_view, "field 'privacyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guest_login, "method 'onGuestLoginClicked'");
    guestLoginView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuestLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onWeChatLoginClicked'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeChatLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_agree, "method 'onLegalAgreeClick'");
    legalAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_disagree, "method 'onLegalDisagreeClick'");
    legalDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalDisagreeClick();
      }
    });

    // The three strings are read once at bind time; they do not follow later configuration
    // changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.privacyHint = res.getString(R.string.privacy_hint);
    target.privacyPolicy = res.getString(R.string.privacy_policy);
    target.userAgreement = res.getString(R.string.user_agreement);
  }

  @Override
  public void unbind() {
    MainLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.toastView = null;
    target.privacyCheckBox = null;
    target.legalContainer = null;
    target.legalContent = null;
    target.privacyView = null;

    // The listeners hold the activity, so they are cleared along with the fields.
    guestLoginView.setOnClickListener(null);
    guestLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    legalAgreeView.setOnClickListener(null);
    legalAgreeView = null;
    legalDisagreeView.setOnClickListener(null);
    legalDisagreeView = null;
  }
}
