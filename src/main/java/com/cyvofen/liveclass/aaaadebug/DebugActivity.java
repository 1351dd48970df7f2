/*
 * Provides a debug screen that uploads three kinds of local log files, toggles a stored safe-link
 * preference, and calls DebugSwitch.enable when a fixed phrase is typed. Each upload button shows
 * a loading dialog, then checks files on a new worker thread and passes the chosen file to
 * uploadLog. The HTTP callbacks post result codes to the handler, so the toast and dialog changes
 * run on the UI thread. ButterKnife injects the switch and wires the four click methods through
 * the binding class, so onCreate must call ButterKnife.bind before setupSafeLinkSwitch touches the
 * switch.
 */
package com.cyvofen.liveclass.aaaadebug;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.UiUtils;

import app.http.HttpCallback;
import app.http.HttpResult;
import app.http.OkHttp2Helper;
import app.prefs.CommonPrefUtil;
import app.prefs.LoginPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class DebugActivity extends AAReallBaseActivity {

    /**
     * Injected by the binding class during ButterKnife.bind; it is null before that call and after
     * unbind.
     */
    @BindView(R.id.activity_debug_use_safe_link_switch)
    Switch useSafeLink;

    /**
     * Holds the phrase checked by the confirm button's listener in onCreate; it is found with
     * findViewById rather than bound by ButterKnife.
     */
    private EditText passwordEditText;

    private Button confirmButton;

    /**
     * Upload work runs on worker threads, so results are posted here to reach the UI. Code 0 shows
     * msg.obj as a toast, code 1 reports a failed upload and code 2 a successful one; all three
     * hide the loading dialog.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    UiUtils.hideLoading(DebugActivity.this);
                    try {
                        // The cast sits inside the try, so a non-String obj only prints a stack
                        // trace instead of throwing on the UI thread; the loading dialog is
                        // already hidden either way.
                        String string =(String) msg.obj;
                        UiUtils.showToast(DebugActivity.this, string);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    UiUtils.hideLoading(DebugActivity.this);
                    UiUtils.showToast(DebugActivity.this, "上传日志失败");
                    break;
                case 2:
                    UiUtils.hideLoading(DebugActivity.this);
                    UiUtils.showToast(DebugActivity.this, "上传日志成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the file at filePath under the given name, with the current user's unique ID as a
     * query parameter. Both outcomes post a result code to the handler and then delete the local
     * file, so the file is consumed whether the upload succeeds or fails.
     */
    private void uploadLog(final String filename, final String filePath) {

        final String uploadUrl = "https://liveclass.example/live/logic/uploadlog?ID="+ LoginPrefs.getUserUniqId(this);

        OkHttp2Helper.upload(uploadUrl, null, filename, filePath, new HttpCallback() {
            @Override
            public void onFailure() {
                handler.obtainMessage(1).sendToTarget();
                FileUtil.delete(new File(filePath));
            }

            @Override
            public boolean onProgress(long readBytes, long totalBytes) {
                // Progress is not shown; this callback only returns true.
                return true;
            }

            @Override
            public void onSuccess(HttpResult result) {
                handler.obtainMessage(2).sendToTarget();
                FileUtil.delete(new File(filePath));
            }
        });
    }


    private void setupSafeLinkSwitch() {
        // The switch takes the stored value before the listener is attached, so this initial
        // setChecked does not write the preference back.
        useSafeLink.setChecked(CommonPrefUtil.isUseSafeLink());
        useSafeLink.setOnCheckedChangeListener((buttonView, isChecked) -> DebugActivity.onSafeLinkChanged(buttonView, isChecked));
    }

    /**
     * Persists each toggle at once; the view argument is not used.
     */
    private static void onSafeLinkChanged(CompoundButton view, boolean checked) {
        CommonPrefUtil.setUseSafeLink(checked);
    }

    @OnClick(R.id.activity_debug_gobackIV)
    void clickOnID_activity_debug_gobackIV() {
        finish();
    }


    @OnClick(R.id.activity_debug_upload_iflytecklogBTN)
    void clickOnID_activity_debug_upload_iflytecklogBTN() {
        UiUtils.showLoading(this, "正在上传日志");

        // The file check and the start of the upload run off the main thread.
        new Thread() {
            @Override
            public void run() {
                File file = FileUtil.getIflyteckLogFile();
                // A missing file also reports length 0, so this one check covers both absence and
                // emptiness; code 0 hides the loading dialog and shows the toast.
                if (file.length() == 0) {
                    handler.obtainMessage(0, "没有找到日志文件").sendToTarget();
                    UiUtils.showAlert(DebugActivity.this, "抱歉", "没有找到出错的日志文件", null, false);
                    return;
                }

                // The millisecond timestamp suffix gives each upload a distinct name.
                uploadLog("iflyteckfile" + System.currentTimeMillis(), file.getAbsolutePath());

            }
        }.start();
    }


    @OnClick(R.id.activity_debug_upload_logsBTN)
    void clickOnID_activity_debug_upload_logsBTN() {
        UiUtils.showLoading(this, "正在上传日志");

        new Thread(new Runnable() {
            @Override
            public void run() {

                // 取得两个文件path
                String curFile = LogHelper.getInstance().currentLogPath;
                String nextFile = LogHelper.getInstance().nextLogPath;

                // The method returns early only when neither the current nor the next log exists;
                // otherwise whichever exist are added, so the list holds one or two paths.
                if (!FileUtil.exists(curFile)
                        && !FileUtil.exists(nextFile)) {
                    handler.obtainMessage(0, "没有找到日志文件").sendToTarget();
                    return;
                }

                List<String> files = new ArrayList<>();
                if (FileUtil.exists(curFile)) {
                    files.add(curFile);
                }
                if (FileUtil.exists(nextFile)) {
                    files.add(nextFile);
                }

                // The zip goes into the log directory under a timestamped name, and uploadLog
                // deletes it after the upload finishes or fails.
                File appLogZipFile = new File(FileUtil.getLogDir(), "logfile" + System.currentTimeMillis() + ".zip");
                String zipFileName = appLogZipFile.getAbsolutePath();

                try {
                    FileUtil.zip(files, zipFileName);
                } catch (FileNotFoundException e) {
                    LogHelper.E("DebugActivity", "Failed to zip app log", e);
                    handler.obtainMessage(0, "上传日志错误").sendToTarget();
                }
                // The upload name takes a fresh timestamp, so it can differ from the one in the
                // zip file's name.
                uploadLog("logfile" + System.currentTimeMillis(), zipFileName);
            }
        }).start();
    }

    @OnClick(R.id.activity_debug_upload_pklogBTN)
    void clickOnID_activity_debug_upload_pklogBTN() {
        UiUtils.showLoading(this, "正在上传日志");

        new Thread() {
            @Override
            public void run() {

                File file = FileUtil.getMediaLogFile();
                // Unlike the iflyteck branch, this one also guards against a null file from
                // getMediaLogFile.
                if (file == null || file.length() == 0) {
                    handler.obtainMessage(0, "没有找到日志文件").sendToTarget();
                    UiUtils.showAlert(DebugActivity.this, "抱歉", "没有找到出错的日志文件", null, false);
                    return;
                }

                uploadLog("mediafile" + System.currentTimeMillis(), file.getAbsolutePath());

            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        // bind must follow setContentView so the layout's views exist, and must precede
        // setupSafeLinkSwitch, which dereferences useSafeLink.
        ButterKnife.bind(this);

        setupSafeLinkSwitch();


        passwordEditText=(EditText) findViewById(R.id.activity_debug_password);
        confirmButton=(Button)findViewById(R.id.activity_debug_password_btn);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is compared to a fixed phrase, ignoring case. A match calls
                // DebugSwitch.enable with no message shown, and any other text shows a
                // wrong-password toast.
                if (passwordEditText.getText().toString().equalsIgnoreCase("tomato with egg"))
                {
                    DebugSwitch.enable();
                }
                else
                {
                    Toast.makeText(DebugActivity.this,"密码错误，请重新输入！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



}
