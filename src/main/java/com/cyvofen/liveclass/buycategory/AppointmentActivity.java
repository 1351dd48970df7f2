/*
 * Screen where the user books a course category by entering a phone number. It reads a
 * CategoryInfo from the launching intent and shows its sale window, start date and two prices as
 * styled text. A text watcher enables the submit button only while the number passes validation.
 * Submitting runs AppointmentTask on a pool: it shows progress, sends the request with retry, and
 * on success marks the screen done, sets RESULT_OK and posts an event. The task holds the activity
 * weakly and is cancelled in onDestroy.
 */
package com.cyvofen.liveclass.buycategory;

import app.norvavik.CategoryInfo;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.HttpUtils;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.tasks.PooledAsyncTask;

import pelvano.BooleanPelvaNo;

import app.web.BooleanResultParser;

public class AppointmentActivity extends AAReallBaseActivity {
    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindView(R.id.btn_submit)
    TextView submitButton;

    @BindView(R.id.register_time)
    TextView registerTime;

    @BindView(R.id.start_time)
    TextView startTime;

    @BindView(R.id.price)
    TextView price;

    /**
     * Set in onCreate from the intent and read again on each submit, so it must stay non-null for
     * the activity's lifetime.
     */
    private CategoryInfo category = null;

    /**
     * Only the most recent task is kept; each submit click overwrites it, so onDestroy cancels
     * just that one.
     */
    private AppointmentTask submitTask = null;

    /**
     * Called from the task's onPostExecute on the UI thread; the button is disabled so the same
     * booking can't be sent again, and RESULT_OK reaches the caller when it finishes.
     */
    public void onSubmitSucceeded() {
        submitButton.setEnabled(false);
        submitButton.setText(R.string.submit_succeeded);
        this.setResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.btn_back)
    void onBackClick() {
        finish();
    }

    /**
     * Clearing the text also fires the watcher, which disables the button anyway; the explicit
     * call keeps the state right even before any listener is attached.
     */
    @OnClick(R.id.btn_clear)
    void onClearClick() {
        phoneNumber.setText("");
        submitButton.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);

        // A missing extra leaves category null, and the next line then throws, so callers must
        // always pass this key.
        category = getIntent().getParcelableExtra("key_category_model");

        CategoryInfo.AppointmentInfo appointmentInfo = category.getAppointmentInfo();
        showCategoryInfo(appointmentInfo);

        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s, which holds the same text; the button follows
                // validity on every keystroke, and the keyboard closes once a valid number is
                // typed.
                final String number = phoneNumber.getText().toString();
                if (CommonUtil.isValidPhoneNumber(number)) {
                    DensityUtil.hideKeyboard(phoneNumber);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending result from reaching a destroyed activity; onPostExecute also
        // checks isCancelled.
        if (submitTask != null) {
            submitTask.cancel(true);
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // The number is trimmed here, but validation in the watcher ran on the untrimmed text.
        String number = phoneNumber.getText().toString().trim();
        submitTask = new AppointmentTask(this, category.getAppointmentInfo());
        submitTask.executeOnPool(number);
    }

    /**
     * Builds three styled lines; the server times are in seconds and are multiplied by 1000L in
     * long arithmetic to get Date milliseconds, so 1,700,000,000 seconds becomes 1,700,000,000,000
     * ms without int overflow.
     */
    private void showCategoryInfo(CategoryInfo.AppointmentInfo info) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String registerBegin = dateFormat.format(new Date(info.getSaleBeginTimeSec() * 1000L));
        String registerEnd = dateFormat.format(new Date(info.getSaleEndTimeSec() * 1000L));
        String startBegin = dateFormat.format(new Date(info.getCateBeginTimeSec() * 1000L));
        String registerTimeStr = String.format("%s%s - %s",
                ResourceUtil.getString(R.string.register_time), registerBegin, registerEnd);
        String startTimeStr = String.format("%s%s",
                ResourceUtil.getString(R.string.start_time), startBegin);
        // The discount price comes first, then a space, then the original price; casting to int
        // truncates, so 99.9 is shown as 99.
        String priceStr = String.format(Locale.CHINA, "%s%d %d",
                ResourceUtil.getString(R.string.price), (int) info.getDiscountPrice(), (int) info.getOriginPrice());

        SpannableString registerTimeVal = new SpannableString(registerTimeStr);
        SpannableString startTimeVal = new SpannableString(startTimeStr);
        SpannableString priceVal = new SpannableString(priceStr);

        // Bold and red cover only the first four characters of each string, the start of the label
        // text from resources; a label shorter than four characters would carry the style into the
        // value.
        final int bold_int = 4;
        int color = ResourceUtil.getColor(R.color.accent_red);
        registerTimeVal.setSpan(new StyleSpan(Typeface.BOLD), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        registerTimeVal.setSpan(new ForegroundColorSpan(color), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        startTimeVal.setSpan(new StyleSpan(Typeface.BOLD), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        startTimeVal.setSpan(new ForegroundColorSpan(color), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        priceVal.setSpan(new StyleSpan(Typeface.BOLD), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceVal.setSpan(new ForegroundColorSpan(color), 0, bold_int, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // With label "L", priceStr "L99 199" splits into "L99" and "199": the 0.8 size span covers
        // indices 3 to 7 (the space and 199), and the strikethrough starts at 4, so only the
        // original price is struck. A space inside the label changes the count, and these spans
        // are then skipped.
        String[] twoPrice = priceStr.split(" ");
        if (twoPrice.length == 2) {
            priceVal.setSpan(new RelativeSizeSpan(0.8f), twoPrice[0].length(), priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceVal.setSpan(new StrikethroughSpan(), twoPrice[0].length() + 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        registerTime.setText(registerTimeVal);
        startTime.setText(startTimeVal);
        price.setText(priceVal);
    }

    /**
     * Static, holding the activity through a WeakReference, so a running request does not keep a
     * finished activity in memory.
     */
    private static class AppointmentTask extends PooledAsyncTask<String, Integer, Boolean> {
        private WeakReference<AppointmentActivity> activityRef;
        private CategoryInfo.AppointmentInfo appointmentInfo;

        public AppointmentTask(AppointmentActivity activity, CategoryInfo.AppointmentInfo info) {
            activityRef = new WeakReference<>(activity);
            appointmentInfo = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppointmentActivity activity = activityRef.get();
            if (activity != null) {
                // The progress dialog shown here is dismissed in onPostExecute only on the
                // non-cancelled path.
                UiUtils.showProgress(activity, ResourceUtil.getString(R.string.submitting));
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            int cateId = appointmentInfo.getCateId();
            int issueId = appointmentInfo.getIssueId();
            boolean result = false;
            RequestParam param = RequestParam.createSellAppointmentRequest(cateId, issueId, params[0]);

            // Returns null when cancelled before the request; onPostExecute checks isCancelled
            // before it unboxes the result, so that null is never read there.
            if (isCancelled()) {
                return null;
            }

            try {
                Boolean ret = HttpUtils.requestWithRetry(param, new BooleanResultParser(), "AppointmentActivity");
                // A null parser result counts as failure, and so does a cancel during the request,
                // even if the server succeeded.
                result = ret != null && ret;
                if (isCancelled()) {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Bails out if the task was cancelled or the activity was collected; the activity is
            // fetched again below because the weak reference is read anew.
            if (isCancelled() || activityRef.get() == null) {
                return;
            }
            AppointmentActivity activity = activityRef.get();
            UiUtils.removeAndDismissDialog(activity);
            if (result) {
                activity.onSubmitSucceeded();
                EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
            } else {
                UiUtils.showShortToastById(activity, R.string.submit_failed);
            }
        }
    }

    /**
     * Upper 16 bits of the class's identity hash, shifted with sign, so the code lies between
     * -32768 and 32767 and is fixed within one process run.
     */
    public static final int REQUEST_CODE = AppointmentActivity.class.hashCode() >> 16;
}
