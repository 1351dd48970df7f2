/*
 * Runs a one-shot network diagnosis for video playback on a background thread and shows each
 * finding as a colored line in a list. onCreate reads the video address from the intent and starts
 * NetworkCheckThread. That thread walks fixed steps in order: connection type, availability and
 * connection state, DNS server and public IP location lookups, reaching an outside site, then a
 * timed download of the video address. The worker does not add to the list or set the progress
 * text itself; it posts messages to messageHandler, which runs on the main thread and either
 * prepends a result view or replaces the progress text. onDestroy clears the shared running flag
 * so the worker stops at its next check.
 */
package com.cyvofen.liveclass.reocordvideo.watchhomeworkvideotool;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.NetworkUtil;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import app.http.HttpResult;
import app.http.OkHttp2Helper;

public class VideoNetworkDiagnosis extends AppCompatActivity {

    @BindView(R.id.checking_textview)
    TextView checkingTextView;

    @BindView(R.id.checked_linearlayout)
    LinearLayout checkedItemsLinearLayout;

    private NetworkCheckThread checkThread = null;

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to the
     * main looper. What 0 carries a View inserted at index 0, so the newest result appears on top.
     * What 1 carries a String for the progress line. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    View view = (View) msg.obj;
                    checkedItemsLinearLayout.addView(view, 0);
                    break;
                }
                case 1: {
                    String message = (String) msg.obj;
                    checkingTextView.setText(message);
                    break;
                }
            }
        }
    };

    /**
     * Filled from the "key_url" extra in onCreate before the thread starts; only the download step
     * reads it.
     */
    private String url = null;

    /**
     * Holds fields 3 to 5 of a tab-split lookup reply; they default to empty strings rather than
     * null.
     */
    private static class IpLocation {
        String address = "";
        String region = "";
        String isp    = "";
    }

    private class NetworkCheckThread extends Thread {

        /**
         * Cleared by onDestroy from the main thread, and volatile makes that change visible here.
         * It is only polled between steps, so a sleep or a blocking request already in progress
         * still finishes first.
         */
        volatile boolean running = true;

        @Override
        public void run() {
            super.run();

            // The body runs once; each return ends the whole diagnosis early, skipping every later
            // step and the final item.
            do {
                /* 是否存在网络链接 */
                try {
                    // 获取网络信息
                    messageHandler.obtainMessage(1, "正在检查网络链接类型...").sendToTarget();
                    Thread.sleep(1000);
                    NetworkInfo netInfo = NetworkUtil.getActiveNetworkInfo();
                    // A null active network is treated as offline: one error item, a finished
                    // message, and the check stops.
                    if (netInfo == null) {
                        // 若网络信息为空表示没有网络链接
                        messageHandler.obtainMessage(0, createStatusView("没有网络链接!", 2)).sendToTarget();
                        messageHandler.obtainMessage(1, "检查完毕").sendToTarget();
                        return;
                    } else {
                        // 显示网络类型
                        String netType = netInfo.getTypeName();
                        messageHandler.obtainMessage(0, createStatusView(
                                "网络链接类型 :           " + netType, 0)).sendToTarget();
                    }

                    // 检查网络连接
                    messageHandler.obtainMessage(1, "正在检查信号状态...").sendToTarget();
                    if (!running) {
                        return;
                    }
                    Thread.sleep(1000);
                    // Availability is tested before connection state, and either failure adds an
                    // error item and ends the check.
                    if (!netInfo.isAvailable()) {
                        // 网络不可用
                        messageHandler.obtainMessage(0, createStatusView("网络链接不可用!", 2)).sendToTarget();
                        messageHandler.obtainMessage(1, "检查完毕").sendToTarget();
                        return;
                    }
                    if (!netInfo.isConnected()) {
                        // 网络未连接
                        messageHandler.obtainMessage(0, createStatusView("网络链接断开!", 2)).sendToTarget();
                        messageHandler.obtainMessage(1, "检查完毕").sendToTarget();
                        return;
                    }
                    messageHandler.obtainMessage(0, createStatusView("网络信号           正常", 0)).sendToTarget();
                    if (!running) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                /* 联网检查IP地址和DNS服务器 */
                try {
                    messageHandler.obtainMessage(1, "正在尝试检查IP地址和DNS地址...").sendToTarget();
                    Thread.sleep(1000);
                    IpLocation dnsLocation = null;
                    try {
                        String DNSString = readDnsServer();
                        System.out.println("DNSString = " + DNSString);
                        // Looks up the location of the DNS server address. Any failure, including
                        // a reply with fewer than six tab fields, falls to the catch and leaves
                        // dnsLocation null.
                        if (!ContainerUtil.isEmpty(DNSString)) {
                            HttpResult r = OkHttp2Helper.get(String.format("http://int.dpool.sina.com.cn/iplookup/iplookup.php?ip=%s", DNSString));
                            System.out.println(r.code + "  " + r.body);
                            if (r.code == 200 && r.body != null) {
                                String[] items = r.body.split("\t");
                                System.out.println(items.length);

                                dnsLocation = new IpLocation();
                                dnsLocation.address = items[3];
                                dnsLocation.region = items[4];
                                dnsLocation.isp = items[5];
                            }
                        }
                    } catch (Exception ignored) {
                        dnsLocation = null;
                    }
                    if (!running) {
                        return;
                    }
                    if (dnsLocation == null || ContainerUtil.isEmpty(dnsLocation.address)) {
                        messageHandler.obtainMessage(0, createStatusView("没有解析到DNS地址", 0)).sendToTarget();
                    } else {
                        messageHandler.obtainMessage(0, createStatusView(
                                "您的DNS地址为 : " + dnsLocation.address + " " + dnsLocation.region + "  " + dnsLocation.isp, 0)).sendToTarget();
                    }

                    IpLocation ipLocation = null;
                    try {
                        // With no ip parameter, the same lookup describes the caller's own public
                        // address.
                        HttpResult r = OkHttp2Helper.get("http://int.dpool.sina.com.cn/iplookup/iplookup.php");
                        System.out.println(r.code + "  " + r.body);
                        if (r.code == 200 && r.body != null) {
                            String[] items = r.body.split("\t");
                            ipLocation = new IpLocation();
                            ipLocation.address = items[3];
                            ipLocation.region = items[4];
                            ipLocation.isp = items[5];
                        }
                    } catch (Exception e) {
                        ipLocation = null;
                    }
                    if (!running) {
                        return;
                    }
                    if (ipLocation == null || ContainerUtil.isEmpty(ipLocation.address)) {
                        messageHandler.obtainMessage(0, createStatusView("没有解析到IP地址", 0)).sendToTarget();
                    } else {
                        messageHandler.obtainMessage(0, createStatusView(
                                "您的IP地址为 : " + ipLocation.address + " " + ipLocation.region + "  " + ipLocation.isp, 0)).sendToTarget();
                    }

                    // DNS is judged normal only when both lookups returned and both address and
                    // region strings are equal. A matching region with differing address fields
                    // still gets the flag 1 warning item.
                    if (dnsLocation != null && ipLocation != null) {
                        // 判断DNS配置正常与否
                        boolean normal = dnsLocation.address.equals(ipLocation.address)
                                && dnsLocation.region.equals(ipLocation.region);
                        if (normal) {
                            messageHandler.obtainMessage(0, createStatusView("DNS配置    正常", 0)).sendToTarget();
                        } else {
                            messageHandler.obtainMessage(0, createStatusView("您的DNS配置似乎     不太准确", 1)).sendToTarget();
                        }
                    }
                } catch (Exception e) {
                    if (!running) {
                        return;
                    }
                    e.printStackTrace();
                }

                try {
                    messageHandler.obtainMessage(1, "测试是否能访问外部网络...").sendToTarget();
                    Thread.sleep(1000);
                    HttpResult r = OkHttp2Helper.get("http://www.baidu.com");
                    if (!running) {
                        return;
                    }
                    // A non-200 code or an empty body is turned into an exception so both share
                    // the catch below, which adds the error item and ends the check.
                    if (r.code != 200 || r.body.length() <= 0) {
                        throw new Exception("");
                    }
                    messageHandler.obtainMessage(0, createStatusView(
                            "访问外部网络    正常", 0)).sendToTarget();
                } catch (Exception e) {
                    if (!running) {
                        return;
                    }
                    messageHandler.obtainMessage(0, createStatusView(
                            "无法访问外部网络!", 2)).sendToTarget();
                    return;
                }

                try {
                    messageHandler.obtainMessage(1, "测试资源下载速度,请不要退出...").sendToTarget();
                    Thread.sleep(1000);

                    // FORCE_NETWORK makes OkHttp bypass its cache, so the measured speed comes
                    // from a real transfer. A failure to build or run the request lands in the
                    // outer catch.
                    Response response = OkHttp2Helper.getClient()
                            .newCall(new Request.Builder()
                                    .url(url)
                                    .cacheControl(CacheControl.FORCE_NETWORK)
                                    .build())
                            .execute();

                    if (!response.isSuccessful()) {
                        messageHandler.obtainMessage(0, createStatusView(
                                "资源无法下载!", 2)).sendToTarget();
                        return;
                    }

                    InputStream in = response.body().byteStream();
                    // At most about 13 seconds of the body are read; the loop also ends when the
                    // stream reports its end.
                    byte[] buffer = new byte[5000];
                    int n = 0;
                    int totalBytes = 0;

                    long currentTimeStamp = System.currentTimeMillis();
                    long startTimeStamp = System.currentTimeMillis();
                    int makePointBytes = 0;
                    long averageSpeed = 0;
                    while ((n = in.read(buffer)) > 0) {
                        totalBytes += n;

                        // Every 3 s the progress text shows bytes read since the last checkpoint
                        // divided by elapsed milliseconds, which equals kilobytes per second with
                        // 1000 bytes to the kilobyte. For example, 900000 bytes in total, 300000
                        // at the checkpoint and 3001 ms elapsed give 600000 / 3001 = 199 by
                        // integer division.
                        if (System.currentTimeMillis() - currentTimeStamp > 3000) {
                            averageSpeed = (totalBytes - makePointBytes) / (System.currentTimeMillis() - currentTimeStamp);
                            currentTimeStamp = System.currentTimeMillis();
                            messageHandler.obtainMessage(1, String.format(Locale.CHINA,
                                    "当前下载速率 : %d kb/s", averageSpeed)).sendToTarget();
                            makePointBytes = totalBytes;
                        }

                        // After 13 s, the average since the start is posted as a result item and
                        // reading stops. If the stream ends sooner, no average item is added.
                        if (System.currentTimeMillis() - startTimeStamp > 13000) {
                            averageSpeed = totalBytes / (System.currentTimeMillis() - startTimeStamp);
                            messageHandler.obtainMessage(0, createStatusView(String.format(Locale.CHINA,
                                    "平均下载速率 = %d kb/s", averageSpeed), 0)).sendToTarget();
                            break;
                        }
                    }

                    try {
                        response.body().close();
                    } catch (Exception ignored) {

                    }
                    // Any download over 100 bytes counts as success. This only replaces the
                    // progress text, while the list gets the final "done" entry below.
                    if (totalBytes > 100) {
                        messageHandler.obtainMessage(1, "检查到您可以下载视频资源，如果仍然不能播放，请尝试下载视频后播放缓存").sendToTarget();
                    }
                } catch (Exception e) {
                    if (!running) {
                        return;
                    }
                    messageHandler.obtainMessage(0, createStatusView(
                            "视频无法正常下载，请检查您的网络", 2)).sendToTarget();
                }

                messageHandler.obtainMessage(0, createStatusView("检查完毕", 0)).sendToTarget();

                return;
            } while (false);
        }
    }

    /**
     * Runs the getprop command for the first DNS server property and returns its first output
     * line. It returns null if the command cannot run or prints nothing.
     */
    private String readDnsServer() {
        String dns = null;
        String dnsConf = "getprop net.dns1";
        Process process;
        BufferedReader bufferedReader;
        try {
            process = Runtime.getRuntime().exec(dnsConf);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            dns = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dns;
    }

    /**
     * Builds one result line. Flag 2 gives opaque red, flag 1 another color, and 0 or any other
     * value opaque white. It is called on the worker thread, and the view is then handed to the
     * handler.
     */
    private TextView createStatusView(String str, int flag) {
        TextView statusView = new TextView(this);
        statusView.setText(str);
        statusView.setTextSize(17);

        switch (flag) {
            case 1:
                statusView.setTextColor(0xffffbc40);
                break;
            case 2:
                statusView.setTextColor(0xffff0000);
                break;
            case 0:
            default:
                statusView.setTextColor(0xffffffff);
        }
        return statusView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_network_diagnosis);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("key_url");
        System.out.println(url);
        // Starts only after ButterKnife has bound the views, so the handler's targets are set
        // before any message is handled.
        checkThread = new NetworkCheckThread();
        checkThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only signals the worker. The thread is neither interrupted nor joined, so it may keep
        // running briefly after the activity is gone.
        if (checkThread != null) {
            checkThread.running = false;
        }
    }
}
