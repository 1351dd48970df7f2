/*
 * Runs a step-by-step network diagnosis on a background task and shows each finding in its own
 * row, then offers a one-tap upload of the log files. onCreate waits for the phone-state
 * permission. Then initDiagnoseItems maps each DiagnoseKeys string to a row, and startDiagnose
 * launches DiagnoseTask. Each check publishes a key, value and passed result, which
 * onProgressUpdate routes through updateDiagnoseItem to the matching row. When the task completes,
 * the upload button appears. Its click zips the logs on an executor thread and uploads them, and
 * all UI changes are posted back through runOnUiThread.
 */
package com.cyvofen.liveclass.http.diagnose;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.common.customviews.TopBar;
import com.cyvofen.liveclass.common.log.LogType;
import com.cyvofen.liveclass.utils.AppVersionUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorProvider;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import app.http.HttpCallback;
import app.http.HttpResult;
import app.http.OkHttp2Helper;
import app.video.AspectRatioDefaults;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;
import app.tasks.PooledAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NetworkDiagnoseActivity extends AAReallBaseActivity {

  static final String TAG = "NetworkDiagnoseActivity";

  private static final String url_fastupload = "http://logs.example/live/logic/uploadlog";

  /**
   * Pass mark for both throughput checks: a speed passes only when it is strictly above 30000,
   * which SpeedDiagnoseItem displays as bytes per second.
   */
  private static final int PROGRESS_THRESHOLD = 30000;    // 30K
  /**
   * Display switch used by SpeedDiagnoseItem: values above 1000 are shown in KB/s, and values up
   * to and including 1000 are shown as raw B/s.
   */
  private static final int SPEED_THRESHOLD = 1000;        // 1K

  @BindView(R.id.btn_diagnose_fast_upload)
  View btnFastUpload;

  @BindView(R.id.tv_diagnose_upload_hint)
  TextView tvFastUploadHint;

  /**
   * The latest task, kept so startDiagnose and onDestroy can cancel a run that is still in
   * progress.
   */
  private DiagnoseTask diagnoseTask;

  /**
   * Taken from the launching intent's "key_url" extra. Each new DiagnoseTask gets its own copy,
   * which that task may replace with a fallback.
   */
  private String url;

  /**
   * Posts one file with the logged-in user's unique id as the ID query parameter. Both outcomes
   * report through showMessage, which hops to the UI thread itself, so these callbacks work from
   * any thread. A successful upload also swaps the button for the hint.
   */
  private void uploadLogFile(String fileName, String filePath) {
    OkHttp2Helper.upload(url_fastupload + "?ID=" + LoginPrefs.getUserUniqId(this), null, fileName, filePath, new HttpCallback() {

      @Override
      public void onFailure() {
        showMessage("上传日志失败", false);
      }

      @Override
      public boolean onProgress(final long sent, final long total) {
        return true;
      }

      @Override
      public void onSuccess(final HttpResult result) {
        showMessage("上传日志成功", false);
        postShowUploadHint();
      }
    });
  }

  private void postShowUploadHint() {
    // Posted rather than called directly because it is reached from the upload callback, and view
    // changes must happen on the UI thread.
    runOnUiThread(this::showUploadHint);
  }

  /**
   * The boolean argument decides whether the row's divider is shown. The two throughput rows use
   * SpeedDiagnoseItem so their numeric results are formatted as speeds. This must run before any
   * result arrives, because updateDiagnoseItem drops results whose key has no row.
   */
  private void initDiagnoseItems() {
    diagnoseItems.put(DiagnoseKeys.appVersionKey, new DiagnoseItem(true, findViewById(R.id.diagnose_app_version), ResourceUtil.getString(R.string.diagnose_app_version)));
    diagnoseItems.put(DiagnoseKeys.androidVersionKey, new DiagnoseItem(true, findViewById(R.id.diagnose_android_version), ResourceUtil.getString(R.string.diagnose_android_version)));
    diagnoseItems.put(DiagnoseKeys.systemVersionKey, new DiagnoseItem(true, findViewById(R.id.diagnose_system_version), ResourceUtil.getString(R.string.diagnose_system_version)));
    diagnoseItems.put(DiagnoseKeys.diagnoseTimeKey, new DiagnoseItem(false, findViewById(R.id.diagnose_time), ResourceUtil.getString(R.string.diagnose_time)));
    diagnoseItems.put(DiagnoseKeys.networkPermissionKey, new DiagnoseItem(true, findViewById(R.id.diagnose_network_permission), ResourceUtil.getString(R.string.diagnose_network_permission)));
    diagnoseItems.put(DiagnoseKeys.networkTypeKey, new DiagnoseItem(true, findViewById(R.id.diagnose_network_type), ResourceUtil.getString(R.string.diagnose_network_type)));
    diagnoseItems.put(DiagnoseKeys.ispKey, new DiagnoseItem(true, findViewById(R.id.diagnose_isp), ResourceUtil.getString(R.string.diagnose_isp)));
    diagnoseItems.put(DiagnoseKeys.proxyKey, new DiagnoseItem(true, findViewById(R.id.diagnose_proxy), ResourceUtil.getString(R.string.diagnose_proxy)));
    diagnoseItems.put(DiagnoseKeys.vpnKey, new DiagnoseItem(true, findViewById(R.id.diagnose_vpn), ResourceUtil.getString(R.string.diagnose_vpn)));
    diagnoseItems.put(DiagnoseKeys.ipAddressKey, new DiagnoseItem(true, findViewById(R.id.diagnose_ip_address), ResourceUtil.getString(R.string.diagnose_ip_address)));
    diagnoseItems.put(DiagnoseKeys.dnsAddressKey, new DiagnoseItem(false, findViewById(R.id.diagnose_dns_address), ResourceUtil.getString(R.string.diagnose_dns_address)));
    diagnoseItems.put(DiagnoseKeys.commonTestKey, new DiagnoseItem(true, findViewById(R.id.diagnose_test_common), ResourceUtil.getString(R.string.diagnose_test_common)));
    diagnoseItems.put(DiagnoseKeys.thirdPartyTestKey, new SpeedDiagnoseItem(true, findViewById(R.id.diagnose_3rd_party_test), ResourceUtil.getString(R.string.diagnose_3rd_party_test)));
    diagnoseItems.put(DiagnoseKeys.videoConnTestKey, new DiagnoseItem(true, findViewById(R.id.diagnose_av_conn_test), ResourceUtil.getString(R.string.diagnose_av_conn_test)));
    diagnoseItems.put(DiagnoseKeys.videoSpeedTestKey, new SpeedDiagnoseItem(false, findViewById(R.id.diagnose_av_speed_test), ResourceUtil.getString(R.string.diagnose_av_speed_test)));
  }

  /**
   * Row lookup keyed by DiagnoseKeys strings; it is filled once the permission is confirmed.
   */
  private Map<String, DiagnoseItem> diagnoseItems = new HashMap<>();

  /**
   * After a successful upload the button is removed and the hint is shown in its place, so the
   * upload is not offered again.
   */
  private void showUploadHint() {
    btnFastUpload.setVisibility(View.GONE);

    tvFastUploadHint.setVisibility(View.VISIBLE);
  }

  private void hideLoadingDialog() {
    UiUtils.removeAndDismissDialog(NetworkDiagnoseActivity.this);
  }

  /**
   * Runs on the executor thread started by onFastUploadClick. It stops with a message only when
   * neither the app log path nor the video log path is valid. Otherwise it collects every APP and
   * IJK_PLAYER log file and zips them into one archive.
   */
  private void zipAndUploadLogs() {
    String logfilePath = LogHelper.getInstance().logFilePath;
    String videologFilePath = LogHelper.getInstance().videoLogFilePath;
    if (!FileUtil.isValidFilePath(logfilePath) && !FileUtil.isValidFilePath(videologFilePath)) {
      showMessage("没有找到日志文件", false);
      return;
    }

    List<String> filesToUpload = new ArrayList<>();

    for (File f : LogType.APP.getFiles()) {
      filesToUpload.add(f.getAbsolutePath());
    }

    for (File f : LogType.IJK_PLAYER.getFiles()) {
      filesToUpload.add(f.getAbsolutePath());
    }

    // The archive sits next to the app log under the same name plus ".zip", for example "app.log"
    // becomes "app.log.zip".
    String zipFilePath = logfilePath + ".zip";

    // A FileNotFoundException is only logged. The validity check below then chooses between
    // uploading the zip and uploading each file on its own.
    try {
      FileUtil.zipFiles(filesToUpload, zipFilePath);
    } catch (FileNotFoundException e) {
      LogHelper.error(TAG, "File not found while zipping log file", e);
    }

    // Upload the zip if it was created, otherwise each log file on its own
    if (FileUtil.isValidFilePath(zipFilePath)) {
      uploadLogFile("logfile_backup_" + System.currentTimeMillis(), zipFilePath);
    } else {
      // Each pass removes the head of the list, so the loop ends once every file has been handed
      // over. Uploads run asynchronously and each upload name carries the current time in
      // milliseconds.
      while (filesToUpload.size() > 0) {
        uploadLogFile("logfile_backup_" + System.currentTimeMillis(), filesToUpload.remove(0));
      }
    }

    // The dialog is dismissed as soon as the uploads have been started, not when they finish;
    // their outcomes arrive later as toasts.
    runOnUiThread(this::hideLoadingDialog);
  }

  /**
   * Closes any progress dialog first, then shows a short toast on success or a long one on
   * failure. It must run on the UI thread.
   */
  private void showResultDialog(boolean ok, String msg) {
    UiUtils.removeAndDismissDialog(this);

    if (ok) {
      UiUtils.showShortToast(NetworkDiagnoseActivity.this, msg);
    } else {
      UiUtils.showLongToast(NetworkDiagnoseActivity.this, msg);
    }
  }

  /**
   * Takes the message first, unlike showResultDialog, and can be called from any thread.
   */
  private void showMessage(String msg, boolean ok) {
    runOnUiThread(() -> showResultDialog(ok, msg));
  }

  /**
   * Keys shared by initDiagnoseItems and DiagnoseTask. A result reaches its row only when both
   * sides use the same string.
   */
  private static final class DiagnoseKeys {
    private static String appVersionKey = "app_version";
    private static String androidVersionKey = "android_version";
    private static String systemVersionKey = "system_version";
    private static String diagnoseTimeKey = "diagnose_time";

    private static String networkPermissionKey = "network_permission";
    private static String networkTypeKey = "network_type";
    private static String ispKey = "isp";
    private static String proxyKey = "proxy";
    private static String vpnKey = "vpn";

    private static String ipAddressKey = "ip_address";
    private static String dnsAddressKey = "dns_address";

    private static String commonTestKey = "common_test";
    private static String thirdPartyTestKey = "test_3rd_party";

    private static String videoConnTestKey = "video_conn_test";
    private static String videoSpeedTestKey = "video_speed_test";
  }

  /**
   * Runs the checks in a fixed order off the UI thread and publishes one DiagnoseResult per row.
   * It holds the activity weakly so a destroyed screen is not kept alive. An isCancelled check
   * before each step lets cancel(true) stop the run between checks.
   */
  private static class DiagnoseTask extends PooledAsyncTask<Void, DiagnoseTask.DiagnoseResult, Void> {
    private WeakReference<NetworkDiagnoseActivity> activityRef;

    /**
     * checkVideoConnection may replace this with a fallback URL, which the later speed check then
     * measures.
     */
    private String url;

    DiagnoseTask(NetworkDiagnoseActivity activity, String url) {
      this.activityRef = new WeakReference<>(activity);
      this.url = url;
    }

    /**
     * One check's outcome: the row key, the text to display, and whether the row uses the pass or
     * fail colour.
     */
    class DiagnoseResult {
      String key;
      String value;
      boolean passed;

      DiagnoseResult(String key, String value, boolean passed) {
        this.key = key;
        this.value = value;
        this.passed = passed;
      }
    }

    /**
     * Logs the result and returns it unchanged, so it can wrap every publishProgress argument.
     */
    private DiagnoseResult logResult(DiagnoseResult posted) {
      LogHelper.info(TAG, "Video Network Analysis: %s is %s", posted.key, posted.value);
      return posted;
    }

    /**
     * An unset connection yields "-1" and fail, and SpeedDiagnoseItem hides a row with a negative
     * value. Otherwise the measured speed passes only above PROGRESS_THRESHOLD: for example, 40000
     * passes and 30000 fails.
     */
    private DiagnoseResult checkThirdPartyLatency() {
      String thirdPartyConn = CommonPrefUtil.get3rdPartyConnection();
      if (ContainerUtil.isEmpty(thirdPartyConn)) {
        return new DiagnoseResult(DiagnoseKeys.thirdPartyTestKey, "-1", false);
      }

      long speed = NetworkUtil.testDownloadSpeed(thirdPartyConn);
      return new DiagnoseResult(DiagnoseKeys.thirdPartyTestKey, speed + "", speed > PROGRESS_THRESHOLD);
    }

    private DiagnoseResult checkOsVersion() {
      return new DiagnoseResult(DiagnoseKeys.androidVersionKey, String.valueOf(Build.VERSION.RELEASE), true);
    }

    private DiagnoseResult checkAppVersion() {
      return new DiagnoseResult(DiagnoseKeys.appVersionKey, AppVersionUtil.getVersionName(), true);
    }

    private DiagnoseResult checkCommonConnectivity() {
      boolean canAccessNetwork = NetworkUtil.canAccessInternet();
      return new DiagnoseResult(DiagnoseKeys.commonTestKey, canAccessNetwork ? "网络畅通" : "网络无法连接", canAccessNetwork);
    }

    /**
     * The locale is fixed so the formatted time does not depend on the device's locale settings.
     */
    private DiagnoseResult checkTime() {
      String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
      return new DiagnoseResult(DiagnoseKeys.diagnoseTimeKey, value, true);
    }

    private DiagnoseResult checkIsp(Activity activity) {
      return new DiagnoseResult(DiagnoseKeys.ispKey, NetworkUtil.getOperatorName(activity), true);
    }

    private String[] getDnsAddresses() {
      return NetworkUtil.getPublicIpInfo();
    }

    private DiagnoseResult checkInternetPermission(Context context) {
      boolean hasInternetPermission = PermissionUtil.hasPermission(context, Manifest.permission.INTERNET);
      return new DiagnoseResult(DiagnoseKeys.networkPermissionKey, hasInternetPermission ? "有权限" : "无网络权限", hasInternetPermission);
    }

    /**
     * Without an active network the row shows "未知" and fails. Otherwise type and subtype are
     * joined with no separator, for example "MOBILE" and "LTE" give "MOBILELTE", and the row
     * passes.
     */
    private DiagnoseResult checkNetworkType() {
      NetworkInfo info = NetworkUtil.getActiveNetworkInfo();
      if (info == null) {
        return new DiagnoseResult(DiagnoseKeys.networkTypeKey, "未知", false);
      }

      String value = info.getTypeName() + info.getSubtypeName();
      return new DiagnoseResult(DiagnoseKeys.networkTypeKey, value, true);
    }

    private DiagnoseResult checkProxy() {
      boolean hasProxy = NetworkUtil.isProxySet();
      // The pass flag is inverted: an active proxy marks the row as failed.
      return new DiagnoseResult(DiagnoseKeys.proxyKey, hasProxy ? "代理已打开" : "代理未打开", !hasProxy);
    }

    private DiagnoseResult checkDeviceModel() {
      // Reported under systemVersionKey as the brand and model joined by "_".
      return new DiagnoseResult(DiagnoseKeys.systemVersionKey, Build.BRAND + "_" + Build.MODEL, true);
    }

    private DiagnoseResult checkVpn() {
      boolean hasVpn = NetworkUtil.isVpnConnected();
      // The pass flag is inverted, as in the proxy check: a connected VPN marks the row as failed.
      return new DiagnoseResult(DiagnoseKeys.vpnKey, hasVpn ? "VPN已打开" : "VPN未打开", !hasVpn);
    }

    /**
     * When the given url is unreachable, it tries the URL resolved after toggling the video
     * source. On success it stores that URL in the field for the speed test, keeps the toggled
     * source and tells the user with a toast.
     */
    private DiagnoseResult checkVideoConnection(String url) {
      boolean canAccess = NetworkUtil.canAccessUrl(url);
      if (!canAccess) {
        // Try the other video source; restore the previous one if that fails too
        int videoSource = CommonPrefUtil.toggleVideoSourceType();
        String fallbackUrl = AspectRatioDefaults.resolveUrl(url, false);
        canAccess = NetworkUtil.canAccessUrl(fallbackUrl);
        if (canAccess) {
          NetworkDiagnoseActivity activity = activityRef.get();
          this.url = fallbackUrl;
          if (activity != null) {
            activity.showMessage("视频网络不畅通，已经自动切换视频源", true);
          }
        } else {
          CommonPrefUtil.setVideoSourceType(videoSource);
        }
      }
      return new DiagnoseResult(DiagnoseKeys.videoConnTestKey, canAccess ? "网络畅通" : "网络无法连接", canAccess);
    }

    /**
     * Negative speeds are clamped to 0 so the row stays visible and is marked failed. For example,
     * -1 becomes "0", which is shown as "0B/s".
     */
    private DiagnoseResult checkVideoSpeed(String testUrl) {
      long speed = NetworkUtil.testDownloadSpeed(testUrl);
      if (speed < 0) {
        speed = 0;
      }

      return new DiagnoseResult(DiagnoseKeys.videoSpeedTestKey, speed + "", speed > PROGRESS_THRESHOLD);
    }

    @Override
    protected Void doInBackground(Void... voids) {
      LogHelper.info(TAG, " \n####################################\n######Video Network Analysis########\n####################################\n");

      NetworkDiagnoseActivity activity = activityRef.get();
      if (activity == null) {
        LogHelper.error(TAG, "Activity is null");
        return null;
      }

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkAppVersion()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkOsVersion()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkDeviceModel()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkTime()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkInternetPermission(activity)));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkNetworkType()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkIsp(activity)));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkProxy()));

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkVpn()));

      if (isCancelled()) {
        return null;
      }

      // Four entries are read here: entries 0 and 1 form the IP row and entries 2 and 3 form the
      // DNS row. A null array marks both rows unknown and failed.
      String[] dnsAddresses = getDnsAddresses();
      if (dnsAddresses == null) {
        publishProgress(logResult(new DiagnoseResult(DiagnoseKeys.ipAddressKey, "未知", false)));
        publishProgress(logResult(new DiagnoseResult(DiagnoseKeys.dnsAddressKey, "未知", false)));
      } else {
        publishProgress(logResult(new DiagnoseResult(DiagnoseKeys.ipAddressKey, dnsAddresses[0] + ", " + dnsAddresses[1], true)));
        // The DNS row passes only when entry 1 equals entry 3; TextUtils.equals treats two nulls
        // as equal.
        boolean ipEqualsDns = TextUtils.equals(dnsAddresses[1], dnsAddresses[3]);
        publishProgress(logResult(new DiagnoseResult(DiagnoseKeys.dnsAddressKey, dnsAddresses[2] + ", " + dnsAddresses[3], ipEqualsDns)));
      }

      if (isCancelled()) {
        return null;
      }

      LogHelper.info(TAG, "******Start testing Baidu and Tencent********");
      publishProgress(logResult(checkCommonConnectivity()));
      LogHelper.info(TAG, "******End testing Baidu and Tencent********");

      if (isCancelled()) {
        return null;
      }

      publishProgress(logResult(checkThirdPartyLatency()));

      if (isCancelled()) {
        return null;
      }

      LogHelper.info(TAG, "*****Start testing video url*******");
      // The connection check runs before the speed check so that a fallback URL chosen here is the
      // one measured next.
      publishProgress(logResult(checkVideoConnection(url)));
      LogHelper.info(TAG, "*****End testing video url*******");

      if (isCancelled()) {
        return null;
      }

      LogHelper.info(TAG, "*****Start testing video speed******");
      // Reads the field rather than the intent value, so a switched source is the one tested.
      publishProgress(logResult(checkVideoSpeed(url)));
      LogHelper.info(TAG, "*****End testing video speed*******");

      LogHelper.info(TAG, " \n####################################\n####Video Network Analysis End######\n####################################\n");

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      // Reveals the upload button once the run has completed, so logs are offered only after the
      // last check.
      super.onPostExecute(aVoid);

      NetworkDiagnoseActivity activity = activityRef.get();
      if (activity == null) {
        LogHelper.error(TAG, "NetworkDiagnoseActivity null after diagnose, return directly");
        return;
      }

      // 显示“一键上传”按钮
      activity.btnFastUpload.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(DiagnoseResult... values) {
      // Each publishProgress call carries exactly one result, so only values[0] is read.
      super.onProgressUpdate(values);

      NetworkDiagnoseActivity activity = activityRef.get();
      if (activity == null) {
        LogHelper.error(TAG, "Activity is null, return");
        return;
      }

      DiagnoseResult result = values[0];
      activity.updateDiagnoseItem(result.key, result.value, result.passed);
    }
  }

  /**
   * Cancels a running task before starting a new one, so two runs never update the same rows. Each
   * run gets the current url.
   */
  private void startDiagnose() {
    if (diagnoseTask != null && diagnoseTask.isRunning()) {
      diagnoseTask.cancel(true);
    }

    diagnoseTask = new DiagnoseTask(this, url);

    diagnoseTask.executeOnPool();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The rows and the run are created only when READ_PHONE_STATE is already held. Otherwise
    // onRequestPermissionsResult does this once the request is answered.
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_network_diagnose);

    new TopBar(this, findViewById(R.id.diagnose_top_bar), R.string.diagnose_top_bar_title);

    // Fills btnFastUpload and tvFastUploadHint and wires the upload click.
    ButterKnife.bind(this);

    Intent intent = getIntent();
    url = intent.getStringExtra("key_url");

    if (!PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
      PermissionUtil.requestPermissions(this, Manifest.permission.READ_PHONE_STATE);
    } else {
      initDiagnoseItems();
      startDiagnose();
    }
  }

  @Override
  protected void onDestroy() {
    // Stops a run still in progress. The task's weak reference already guards any callbacks that
    // arrive afterwards.
    super.onDestroy();

    if (diagnoseTask != null && diagnoseTask.isRunning()) {
      diagnoseTask.cancel(true);
    }
  }

  @OnClick(R.id.btn_diagnose_fast_upload)
  void onFastUploadClick() {
    UiUtils.showProgress(this, "正在上传日志文件...");
    ExecutorProvider.getInstance().getExecutor().submit(this::zipAndUploadLogs);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (!PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
      finish();
    } else {
      initDiagnoseItems();
      startDiagnose();
    }
  }

  /**
   * 诊断时，更新某一行的诊断状态
   *
   * @param key     某一行对应的key
   * @param result  诊断结果
   * @param isValid 该项是否都正常
   */
  public void updateDiagnoseItem(String key, String result, boolean isValid) {
    DiagnoseItem item = diagnoseItems.get(key);
    if (item == null) {
      LogHelper.error(TAG, "No diagnose item found with key %s", key);
      return;
    }

    item.updateResult(result, isValid);
  }

  /**
   * One result row made of a title, result text, spinner and divider. The spinner stays visible
   * until updateResult runs, and the pass and progress colours both use the theme colour.
   */
  class DiagnoseItem {

    @BindView(R.id.item_name)
    TextView tvName;

    @BindView(R.id.item_result)
    TextView tvResult;

    @BindView(R.id.item_progress)
    ProgressBar progress;

    @BindView(R.id.item_divider)
    View divider;

    @BindColor(R.color.theme)
    int colorPass;

    @BindColor(R.color.av_error)
    int colorFail;

    @BindColor(R.color.theme)
    int colorProgress;

    /**
     * Binding must come first because every following line uses the bound fields of the row view.
     */
    DiagnoseItem(boolean showDivider, View view, String title) {
      ButterKnife.bind(this, view);

      divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
      progress.getIndeterminateDrawable().setColorFilter(colorProgress, PorterDuff.Mode.SRC_IN);
      tvName.setText(title);
    }

    /**
     * 更新某一行的诊断信息
     *
     * @param result  更新的诊断信息
     * @param isValid 该项是否都正常
     */
    void updateResult(String result, boolean isValid) {
      // Can be called again to overwrite the text; it hides the spinner and shows the text in the
      // pass or fail colour.
      tvResult.setText(result);
      tvResult.setTextColor(isValid ? colorPass : colorFail);
      tvResult.setVisibility(View.VISIBLE);
      progress.setVisibility(View.GONE);
    }
  }

  /**
   * Row for throughput values: a numeric result is formatted as a speed, and a negative result
   * hides the whole row.
   */
  class SpeedDiagnoseItem extends DiagnoseItem {

    View speedView;

    SpeedDiagnoseItem(boolean showDivider, View view, String title) {
      super(showDivider, view, title);

      // Keeps the row root so updateResult can hide the whole row, not just its text.
      speedView = view;
    }

    @Override
    void updateResult(String result, boolean isValid) {
      try {
        // Text that is not an int, including values beyond the int range, goes to the catch block
        // and is displayed unchanged.
        int speed = Integer.valueOf(result);
        // A negative value means no measurement. For example, "-1" hides the row and divider, and
        // the text is still set, as "-1B/s".
        boolean isTestFinished = speed >= 0;
        speedView.setVisibility(isTestFinished ? View.VISIBLE : View.GONE);
        divider.setVisibility(isTestFinished ? View.VISIBLE : View.GONE);

        // The comparison is strict: 51200 shows "50.0 KB/s", while 1000 shows "1000B/s".
        if (speed > SPEED_THRESHOLD) {
          result = String.format(Locale.CHINA, "%.1f KB/s", speed * 1.0 / 1024);
        } else {
          result = speed + "B/s";
        }
      } catch (NumberFormatException e) {
        LogHelper.error(TAG, "Invalid speed diagnose result %s", result);
      }

      super.updateResult(result, isValid);
    }
  }
}
