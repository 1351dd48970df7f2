/*
 * Shows a category's detail page in a WebView and drives a purchase button and a try-out button
 * from the CategoryInfo passed in the launching Intent. The model is read in onCreate, the page is
 * loaded in setupWebView, and refreshPurchaseButton runs once the window is attached and again
 * after a booked appointment. WebView progress reaches the progress bar through the handler. A
 * purchase click runs a background ConflictCheckTask against the user's own categories and only
 * opens the PhoneValidator dialog when nothing overlaps. A discount popup is anchored over the
 * purchase button and is closed on its own after ten seconds.
 */
package com.cyvofen.liveclass.buycategory.sellingdetail;

import app.norvavik.CategoryInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.PopupWindowCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lesson.CategoryManager;
import app.lesson.LiveClassState;
import app.prefs.CommonPrefUtil;
import app.tasks.PooledAsyncTask;
import app.web.WebViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LiveBaseActivity;
import com.cyvofen.liveclass.buycategory.AppointmentActivity;
import com.cyvofen.liveclass.buycategory.MallWebActivity;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.ViewMeasureUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CategoryAndPriceActivity extends LiveBaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Created as an activity field, so its messages run on the thread that built the activity.
     * Message 0 carries a progress value already clamped to 0..100 by the WebChromeClient; message
     * 1 hides the bar.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:         // webview progress changed
                    int progress = (int) msg.obj;
                    if (progress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    progressBar.setProgress(progress);
                    // At 100 the bar is hidden 300 ms later rather than at once, so the full bar
                    // stays visible for a moment; for example 40 then 100 shows the bar, fills it,
                    // and hides it after the delay.
                    if (progress == 100) {
                        handler.sendEmptyMessageDelayed(1, 300);
                    }
                    break;
                case 1:
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Set in onCreate from the Intent or the saved state; every other method assumes it is
     * non-null because onCreate finishes the activity otherwise.
     */
    private CategoryInfo categoryModel = null;

    @BindView(R.id.try_out)
    TextView tryoutBtn;

    @BindView(R.id.goto_pay)
    TextView gotoPayBtn;

    private String sourceClass;

    /**
     * Computed once, when the popup is first built, and reused on every later show.
     */
    private int popupOffsetX = 0;
    private int popupOffsetY = 0;
    private PopupWindow popupWindow = null;

    /**
     * Opens PracticeActivity with the category's try-out URL and ids; the button is only visible
     * when that URL is non-empty.
     */
    @OnClick(R.id.try_out)
    void onClickTryout(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("source", sourceClass);
        StatisticsUtil.getInstance().onEvent(this, "TryOutClick", map);

        Intent intent = new Intent(this, PracticeActivity.class);
        intent.putExtra("key_pass_mode", 2);
        intent.putExtra("key_url", categoryModel.getTryOutClassUrl());
        intent.putExtra("key_class_id", 0);
        intent.putExtra("key_issue_id", categoryModel.getCategoryIssueId());
        intent.putExtra("key_cate_id", categoryModel.getCategoryId());
        CommonUtil.startActivity(this, intent);

        StatisticsUtil.getInstance().reportClick(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), 0, 10301, 0);
    }

    /**
     * Picks one of several button states in order: bought status 2003, on sale with stock, on sale
     * without stock (appointment or next-issue date), and not on sale. Only the in-stock branch
     * with a discount price below the original price sets needShowDiscount.
     */
    private void refreshPurchaseButton() {
        if (ContainerUtil.isEmpty(categoryModel.getTryOutClassUrl())) {
            tryoutBtn.setVisibility(View.GONE);
        } else {
            tryoutBtn.setVisibility(View.VISIBLE);
        }

        boolean needShowDiscount = false;
        // Status 2003 also hides the try-out button, overriding the visibility chosen just above.
        if (categoryModel.getBoughtStatus() == 2003) {
            gotoPayBtn.setEnabled(false);
            tryoutBtn.setVisibility(View.GONE);
            gotoPayBtn.setText(R.string.already_paid);
        } else if (categoryModel.isOnSale()) {
            if (categoryModel.getStock() > 0) {
                gotoPayBtn.setEnabled(true);
                gotoPayBtn.setOnClickListener(gotoPayClickListener);

                CategoryInfo.MallInfo mallInfo = categoryModel.getMallInfo();
                // A missing mall info ends the activity after a toast, so the price code below
                // never reads a null.
                if (mallInfo == null) {
                    LogHelper.E("CategoryAndPriceActivity", "Mall info is null");
                    UiUtils.showShortToastById(this, R.string.click_freq_too_high);
                    finish();
                    return;
                }

                // Equal or higher discount prices fall through to a plain price label with no
                // strikethrough and no popup.
                if (mallInfo.getDiscountPrice() < mallInfo.getOriginalPrice()) {
                    gotoPayBtn.setText(buildStrikethroughPrice(mallInfo));
                    needShowDiscount = true;
                } else {
                    String textPrice = mallInfo.getDiscountPrice() + " " + ResourceUtil.getString(R.string.ren_time);
                    gotoPayBtn.setText(textPrice);
                }
            } else {
                // Out of stock: an appointment that is valid now offers booking, or shows as done
                // if already booked; otherwise the button is disabled and shows either the next
                // sale date or the add_to_favorite text.
                CategoryInfo.AppointmentInfo ai = categoryModel.getAppointmentInfo();
                if (ai != null && ai.isValidNow()) {
                    if (ai.isBooked()) {
                        gotoPayBtn.setEnabled(false);
                        gotoPayBtn.setText(R.string.appointment_done);
                    } else {
                        gotoPayBtn.setEnabled(true);
                        gotoPayBtn.setOnClickListener(appointmentClickListener);
                        gotoPayBtn.setText(R.string.appointment);
                    }
                } else {
                    gotoPayBtn.setEnabled(false);
                    String openDateText = getOpenDateText();
                    if (ContainerUtil.isNotEmpty(openDateText)) {
                        gotoPayBtn.setText(openDateText);
                        gotoPayBtn.setTextSize(12f);
                    } else {
                        gotoPayBtn.setText(R.string.add_to_favorite);
                        gotoPayBtn.setTextSize(16f);
                    }
                }
            }
        } else {
            gotoPayBtn.setEnabled(false);
            gotoPayBtn.setText(R.string.selling_detail_not_sell);
        }

        if (needShowDiscount) {
            // make sure show popup when measure complete
            if (gotoPayBtn.getMeasuredHeight() == 0) {
                gotoPayBtn.post(this::showDiscountPopup);
            } else {
                showDiscountPopup();
            }
        }
    }

    /**
     * Both prices are cast to int, so fractions are dropped. For example, original 99.0 and
     * discount 79.0 give "99 79 " followed by the ren_time string. splits[0] is "99", so
     * characters 0..2 are shrunk to 0.9 size and struck through.
     */
    private SpannableString buildStrikethroughPrice(CategoryInfo.MallInfo mallInfo) {
        String textPrice = (int)mallInfo.getOriginalPrice() + " " + (int)mallInfo.getDiscountPrice() + " " + ResourceUtil.getString(R.string.ren_time);
        SpannableString span = new SpannableString(textPrice);
        String[] splits = textPrice.split(" ");
        span.setSpan(new RelativeSizeSpan(0.9f), 0, (splits[0]).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // set strikethrough
        span.setSpan(new StrikethroughSpan(), 0, (splits[0]).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Returns null when the next-issue start is 1000 seconds or less, and the caller then falls
     * back to add_to_favorite. Larger values are formatted as year, month and day from
     * CommonUtil.getDateParts.
     */
    private String getOpenDateText() {
        if (categoryModel.getNextIssueSellStartSec() > 1000) {
            int[] dateParts = CommonUtil.getDateParts(categoryModel.getNextIssueSellStartSec() * 1000L);  // 这里转成毫秒级，不然对不上
            return String.format(Locale.CHINA,
                    "下期报名开始时间\n%d年%d月%d日",
                    dateParts[0],
                    dateParts[1],
                    dateParts[2]);
        }
        return null;
    }

    @Override
    public void applyFinishTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.scale_out_center_with_alpha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Booking succeeded, so the local model is marked booked and the button is redrawn as
        // appointment_done.
        if (requestCode == AppointmentActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            categoryModel.getAppointmentInfo().setBooked(true);
            refreshPurchaseButton();
        } else if (requestCode == MallWebActivity.REQUEST_CODE
                && resultCode == RESULT_OK
                && data != null) {
            // The MallWebActivity result can ask this page to close as well.
            if (data.getBooleanExtra("key_finish_current", false)) {
                finish(); // 返回详情页面时直接退出课程详情页
            }
        }
    }

    /**
     * The button state is built here rather than in onCreate, so the views are attached before the
     * popup measurement in refreshPurchaseButton.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshPurchaseButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_and_price);
        ButterKnife.bind(this);

        categoryModel = getIntent().getParcelableExtra("key_category_model");
        // The Intent extra wins; the saved state is only a fallback under the same key written in
        // onSaveInstanceState.
        if (categoryModel == null && savedInstanceState != null) {
            categoryModel = savedInstanceState.getParcelable("key_category_model");
        }
        if (categoryModel == null) {
            LogHelper.E("CategoryAndPriceActivity", "category null when entering, quit directly");
            finish();
            return;
        }

        // Normalised to an empty string so the statistics maps never carry null as the source.
        sourceClass = getIntent().getStringExtra("key_source_class");
        if (ContainerUtil.isEmpty(sourceClass)) {
            sourceClass = "";
        }

        setupWebView();

        StatisticsUtil.getInstance().reportShow(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), 0, 10302);

    }

    private void setupWebView() {
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Clamped so the progress bar and the handler's 100 check only see values in
                // 0..100.
                if (newProgress < 0) newProgress = 0;
                if (newProgress > 100) newProgress = 100;

                handler.obtainMessage(0, newProgress).sendToTarget();
            }
        };

        WebViewClient viewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself.
                return false;
            }
        };

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);

        WebViewHelper.configureWebView(webView, this);

        String url = WebViewHelper.appendQueryParam(categoryModel.getCategoryInfoUrl(), "src_from", "app");
        // The preference forces the scheme; replaceFirst changes only the first occurrence,
        // normally the URL's own scheme.
        if (CommonPrefUtil.isUseSafeLink()) {
            url = url.replaceFirst("http://", "https://");
        } else {
            url = url.replaceFirst("https://", "http://");
        }
        webView.loadUrl(url);
    }

    /**
     * Kept as fields so refreshPurchaseButton reuses the same listener objects each time it runs.
     */
    private View.OnClickListener gotoPayClickListener = this::onGotoPayClick;

    private View.OnClickListener appointmentClickListener = this::openAppointment;

    /**
     * Started for a result so onActivityResult can mark the appointment booked.
     */
    private void openAppointment(View v) {
        Intent intent = new Intent(this, AppointmentActivity.class);
        intent.putExtra("key_category_model", categoryModel);
        startActivityForResult(intent, AppointmentActivity.REQUEST_CODE);
    }

    /**
     * The popup is built and measured only on the first call; later calls only show it again. The
     * label depends on stock and on the mall item type (2, 3, or any other).
     */
    private void showDiscountPopup() {
        if (popupWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_discount, null);
            TextView text = (TextView)popupView.findViewById(R.id.text);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setOutsideTouchable(false);

            if (categoryModel.getStock() > 0) {
                switch (categoryModel.getMallInfo().getItemType()) {
                    case 2:
                        text.setText("老学员福利");
                        break;

                    case 3:
                        text.setText("预约福利");
                        break;

                    default:
                        text.setText("优惠购买");
                        break;
                }
            } else {
                text.setText("立减十元");
            }

            // The measured size of the popup content is what the offsets below need, before the
            // popup is ever shown.
            popupView.measure(ViewMeasureUtil.makeExactMeasureSpec(popupWindow.getWidth()), ViewMeasureUtil.makeExactMeasureSpec(popupWindow.getHeight()));
            popupView.setOnClickListener(this::onPopupClick);
            int pw = popupView.getMeasuredWidth();
            int ph = popupView.getMeasuredHeight();

            // Centres the popup horizontally and lifts it above the button with 10 px of overlap.
            // For example, a button 300 wide and 100 high with a popup 200 by 60 gives x = 50 and
            // y = -(60 + 100) + 10 = -150.
            popupOffsetX = (gotoPayBtn.getMeasuredWidth() - pw) / 2;
            popupOffsetY = -(ph + gotoPayBtn.getMeasuredHeight()) + 10;
        }

        // Only shown while the activity is alive, but the auto-dismiss is still scheduled either
        // way; dismissPopup tolerates an unshown popup.
        if (isAlive()) {
            PopupWindowCompat.showAsDropDown(popupWindow, gotoPayBtn, popupOffsetX, popupOffsetY, Gravity.START);
        }
        // Each call schedules another dismiss; onDestroy clears all pending ones through
        // removeCallbacksAndMessages.
        handler.postDelayed(this::dismissPopup, TimeUnit.SECONDS.toMillis(10)); // auto dismiss in 10 seconds
    }

    private void onPopupClick(View view) {
        popupWindow.dismiss();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Held so a second tap is ignored while a check is running, and so onDestroy can detach its
     * listener.
     */
    private ConflictCheckTask conflictCheckTask;
    private void onGotoPayClick(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("source", sourceClass);
        StatisticsUtil.getInstance().onEvent(this, "PurchaseClass", map);

        StatisticsUtil.getInstance().reportClick(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), 0,
                10302, 0);

        // 判断时间冲突
        if (conflictCheckTask != null && conflictCheckTask.isRunning()) {
            return;
        }

        // The listener calls back into this activity: a conflict shows an alert naming the
        // clashing category and issue, and no conflict closes the discount popup and opens the
        // phone dialog.
        conflictCheckTask = new ConflictCheckTask(new ConflictCheckTask.ConflictListener() {
            @Override
            public void onConflict(CategoryInfo category) {
                UiUtils.showSimpleAlert(CategoryAndPriceActivity.this, null, String.format(Locale.CHINA, "您购买的《%s 第%d期》与当前系列上课时间冲突哦，看看别的系列或者等待下一期吧",
                        category.getCategoryName(), category.getCategoryIssueId()));
            }

            @Override
            public void onNoConflict() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Created lazily once and reused, so a typed phone number survives reopening the
                // dialog.
                if (phoneValidator == null) {
                    phoneValidator = new PhoneValidator(CategoryAndPriceActivity.this, categoryModel);
                }
                phoneValidator.show();
                // Recorded as the current category only when there is no conflict.
                LiveClassState.getInstance().setCurrentCategory(categoryModel);
            }
        }, categoryModel);

        conflictCheckTask.executeOnPool();
    }
    private PhoneValidator phoneValidator;

    /**
     * pauseTimers acts on all WebViews in the process, so onResume must call resumeTimers to undo
     * it.
     */
    @Override
    protected void onPause() {
        webView.onPause();
        webView.pauseTimers();

        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        webView.resumeTimers();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        Picasso.with(this).cancelTag("CategoryAndPriceActivity");
        webView.destroy();
        handler.removeCallbacksAndMessages(null);

        // Clearing the listener means a check that finishes after destroy does not touch the
        // finished activity.
        if (conflictCheckTask != null) {
            conflictCheckTask.listener = null;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Saved under the same key onCreate reads, so a recreated activity can recover the model even
     * when the Intent lacks it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_category_model", categoryModel);
        super.onSaveInstanceState(outState);
    }


    /**
     * Finds the first of the user's own categories whose schedule overlaps the given one; a null
     * result means no conflict.
     */
    private static class ConflictCheckTask extends PooledAsyncTask<Void, Void, CategoryInfo> {
        private ConflictListener listener;
        private CategoryInfo category;

        public interface ConflictListener {
            void onConflict(CategoryInfo category);
            void onNoConflict();
        }

        public ConflictCheckTask(ConflictListener listener, CategoryInfo category) {
            this.listener = listener;
            this.category = category;
        }

        @Override
        protected CategoryInfo doInBackground(Void... p) {
            // An empty or null list counts as no conflict.
            List<CategoryInfo> localCategories = CategoryManager.getMyCategories(false, false, true);
            if (ContainerUtil.isEmptyList(localCategories)) {
                return null;
            }

            for (CategoryInfo c : localCategories) {
                if (c.overlapsWith(category)) {
                    return c;
                }
            }

            return null;
        }

        /**
         * The listener field may have been cleared by onDestroy, and then the result is dropped.
         */
        @Override
        protected void onPostExecute(CategoryInfo conflict) {
            super.onPostExecute(conflict);
            if (listener != null) {
                if (conflict != null) {
                    listener.onConflict(conflict);
                } else {
                    listener.onNoConflict();
                }
            }
        }
    }
}
