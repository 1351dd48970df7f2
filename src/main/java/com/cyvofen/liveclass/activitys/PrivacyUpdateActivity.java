/*
 * Shows an updated agreement page in a WebView with agree and disagree buttons and a line linking
 * to the two agreement documents. start passes the page url and a privacy id; onCreate reads them,
 * configures the WebView, sets up the linked text, offsets the title below the status bar, and
 * loads the url from a posted runnable. Agreeing saves the id unless it is -1, finishes the
 * activity, and pushes 1 into HomePageActivity2.popupStepSubject. Disagreeing opens a confirmation
 * dialog, and declining there finishes all activities through LiveApplication.
 */
package com.cyvofen.liveclass.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.login.PrivacyActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import account.UserManager;

import app.ui.dialog.LoginChecker;

import app.web.WebViewHelper;

import actions.ResultCallback;

public class PrivacyUpdateActivity extends AAReallBaseActivity {
  @BindView(R.id.web_view)
  WebView webView;

  @BindView(R.id.title)
  View title;

  @BindView(R.id.agreement_term)
  TextView AgreementAndTerm;

  String url;
  /**
   * -1 means no id was passed; it matches the getLongExtra default used in onCreate.
   */
  long privacyId = -1L;

  public static void start(String url, Context context, long savedPrivacyId) {
    Intent intent = new Intent(context, PrivacyUpdateActivity.class);
    intent.putExtra("key_url", url);
    intent.putExtra("key_privacy_id", savedPrivacyId);
    CommonUtil.startActivity(context, intent);
  }

  @OnClick(R.id.privacy_update_agreement_btn)
  void agreePrivacyUpdate() {
    // With no id passed, nothing is saved, but the activity still finishes and the step subject
    // still fires.
    if (privacyId != -1) {
      UserManager.getInstance().setSavedPrivacyId(privacyId);
    }
    finish();
    HomePageActivity2.popupStepSubject.onNext(1);
  }

  @OnClick(R.id.privacy_update_disagreement_btn)
  void detainUser() {
    UiUtils.showDialog(new LoginChecker(this,
        "用户协议和隐私政策更新",
        "若您不同意《用户协议》、《隐私政策》，则无法继续使用示例英语",
        "同意并继续", "不同意并退出",
        new ResultCallback<Boolean>() {
          @Override
          public void call(Boolean ret) {
            // Confirming (true) only closes the dialog and leaves the user on this page.
            if (!ret) {
              LiveApplication.instance.finishActivities();
            }
          }
        }));
  }

  /**
   * The text is 13 characters long: the first bracketed title takes indexes 0–5 and the second
   * takes 7–12, so the spans [0,6) and [7,13) cover each title with its brackets and leave the
   * joining character at index 6 unlinked.
   */
  void setupAgreementText() {
    try {
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append("《用户协议》和《隐私政策》");

      spannableStringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          Intent intent = new Intent(PrivacyUpdateActivity.this, PrivacyActivity.class);
          intent.putExtra("key_url", "https://docs.vendor.example/wiki/7d74c0122c83dc532b49eeebc38ed630?contentonly=1");
          intent.putExtra("key_title", getString(R.string.privacy_title1));
          CommonUtil.startActivity(PrivacyUpdateActivity.this,
              intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setColor(0xFF4E82D1);
          ds.setUnderlineText(false);
        }
      }, 0, 6, spannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

      spannableStringBuilder.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          PrivacyUpdateActivity activity = PrivacyUpdateActivity.this;
          Intent intent = new Intent(activity, PrivacyActivity.class);
          intent.putExtra("key_url", "https://docs.vendor.example/wiki/9c6b8e062d52c7f9d4ec06aae6e07bde?contentonly=1");
          intent.putExtra("key_title", getString(R.string.privacy_title2));
          CommonUtil.startActivity(activity, intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setColor(0xFF4E82D1);
          ds.setUnderlineText(false);
        }
      }, 7, 13, spannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

      AgreementAndTerm.setText(spannableStringBuilder);
      // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
      AgreementAndTerm.setMovementMethod(LinkMovementMethod.getInstance());
    } catch (Exception e) {
      // On any failure, the same text is shown with no links.
      AgreementAndTerm.setText("《用户协议》和《隐私政策》");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_update);
    ButterKnife.bind(this);
    url = getIntent().getStringExtra("key_url");
    privacyId = getIntent().getLongExtra("key_privacy_id", -1L);

    WebViewHelper.configureWebView(webView, this);
    setupAgreementText();
    try {
      // Top margin = status bar height + 44dp; for example, 72px plus 44dp at density 3 (132px)
      // gives 204px. The cast assumes a LinearLayout parent, and any exception is printed with the
      // margin left unchanged.
      int statusHeight = UiUtils.DisplayUtils.getStatusBarHeight(this);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
      layoutParams.topMargin = statusHeight + DensityUtil.dpToPx(this, 44.0F);
      title.setLayoutParams(layoutParams);
    } catch (Exception e) {
      e.printStackTrace();
    }

    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    // A null or empty url leaves the WebView blank.
    if (!TextUtils.isEmpty(url)) {
      webView.post(new Runnable() {
        @Override public void run() {
          webView.loadUrl(url);
        }
      });
    }
  }
}
