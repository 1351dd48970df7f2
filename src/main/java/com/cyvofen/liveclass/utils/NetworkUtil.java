/*
 * Static network diagnostics built on the application context and a shared OkHttp client. It
 * checks the active connection type, VPN interfaces and proxy properties, and probes reachability
 * with HEAD requests. It also runs a timed download-speed test and scrapes a diagnostic page for
 * public IP and DNS details. The speed test runs a synchronous call, so it blocks the calling
 * thread for up to its time limit plus connection time.
 */
package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.liveclass.LiveApplication;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import app.http.HttpException;
import app.http.HttpResult;
import app.http.OkHttp2Helper;

public class NetworkUtil {

  private static final String TAG = "NetworkUtil";

  private static Context getContext() {
    return LiveApplication.getAppContext();
  }

  // Total test file size
  private static final int TEST_FILE_SIZE = 5 * 1024 * 1024;  // In bytes

  // Processing time limit
  private static final long TIME_LIMIT = TimeUnit.SECONDS.toMillis(15);

  /**
   * Size of the read buffer; the loop's size and time checks run only between reads of up to this
   * many bytes.
   */
  private static final int CHUNK_SIZE = 50000;  // In bytes

  /**
   * Returns bytes per second measured over the whole call, including connecting and waiting for
   * headers. It returns -1 on a request failure, a non-2xx status or a read error. Example:
   * 2,500,000 bytes in 5,000 ms gives 2500000*1000/5000 = 500,000.
   */
  public static long testDownloadSpeed(String url) {
    OkHttpClient client = OkHttp2Helper.getClient();

    long startTime = System.currentTimeMillis();

    Response response;
    try {
      // FORCE_NETWORK bypasses the HTTP cache, so a cached response cannot inflate the measured
      // speed.
      Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
      response = client.newCall(request).execute();
    } catch (IOException | IllegalArgumentException e) {
      LogHelper.error(TAG, "Error testing file downloading", e);
      return -1;
    }

    if (!response.isSuccessful()) {
      return -1;
    }

    InputStream inputStream;
    try {
      inputStream = response.body().byteStream();
    } catch (IOException e) {
      LogHelper.error(TAG, "Error getting byteStream", e);
      return -1;
    }

    byte[] buffer = new byte[CHUNK_SIZE];

    int readLength = 0;
    int totalReadLength = 0;

    try {
      // Stops at 5 MB, after 15 seconds, or at end of stream, whichever comes first. Because the
      // checks sit between reads, the total can pass 5 MB by up to one chunk, and a slow read can
      // run past the time limit.
      while (totalReadLength < TEST_FILE_SIZE && (System.currentTimeMillis() - startTime < TIME_LIMIT) &&
          (readLength = inputStream.read(buffer)) != -1) {
        totalReadLength += readLength;
      }
    } catch (IOException e) {
      LogHelper.error(TAG, "Error reading bytes from inputStream", e);
      return -1;
    }

    long duration = System.currentTimeMillis() - startTime;

    // The 1000L factor makes the product long, so byte counts near 5 MB times 1000 do not overflow
    // int.
    long speed = totalReadLength * 1000L / duration;

    // Closing releases the connection; a failure here is ignored because the speed is already
    // computed.
    try {
      response.body().close();
    } catch (Exception e) {
      // Ignore
    }

    return speed;
  }

  private static final String URL_IP_LIST = "http://2860685181.558758566.fastweb.pbt.cloudxns.net/fast_tools/display_ldns_diag_client.php";

  /**
   * Returns {public IP, its location, DNS IP, DNS location}, or null on a non-200 status, an
   * HttpException or a missing marker. After each marker, the text between the second '>' and the
   * next '<' is the first value, and the text after two more '>' is the second.
   */
  public static String[] getPublicIpInfo() {
    try {
      HttpResult result = OkHttp2Helper.get(URL_IP_LIST);
      if (result.code != 200) {
        return null;
      }

      String html = result.body;

      String pKeyPublicIp = "您的IP";
      int kp = html.indexOf(pKeyPublicIp);
      if (kp == -1) {
        return null;
      }

      for (int i = 0; i < 2; ++i) {
        kp = html.indexOf('>', kp + 1);
        if (kp == -1) {
          return null;
        }
      }


      int ps1 = kp + 1;
      int pe1 = html.indexOf('<', ps1);
      String publicIp = html.substring(ps1, pe1);

      for (int i = 0; i < 2; ++i) {
        kp = html.indexOf('>', kp + 1);
        if (kp == -1) {
          return null;
        }
      }

      int ps2 = kp + 1;
      int pe2 = html.indexOf('<', ps2);
      String ipLocation = html.substring(ps2, pe2);

      // The DNS search restarts from the top of the page, independent of where the IP values were
      // found.
      String pKeyDns = "您的DNS";
      int kd = html.indexOf(pKeyDns);
      if (kd == -1) {
        return null;
      }

      for (int i = 0; i < 2; ++i) {
        kd = html.indexOf('>', kd + 1);
        if (kd == -1) {
          return null;
        }
      }

      int ps3 = kd + 1;
      int pe3 = html.indexOf('<', ps3);
      String dnsIp = html.substring(ps3, pe3);

      for (int i = 0; i < 2; ++i) {
        kd = html.indexOf('>', kd + 1);
        if (kd == -1) {
          return null;
        }
      }

      int ps4 = kd + 1;
      int pe4 = html.indexOf('<', ps4);
      String dnsLocation = html.substring(ps4, pe4);

      return new String[] {publicIp, ipLocation, dnsIp, dnsLocation};

    } catch (HttpException e) {
      LogHelper.error(TAG, "Failed to get public ip address", e);
      return null;
    }
  }

  /**
   * Returns null when there is no connectivity service or no active network; the is*Connected
   * methods treat that null as not connected.
   */
  public static NetworkInfo getActiveNetworkInfo() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return null;
    }

    return connectivityManager.getActiveNetworkInfo();
  }

  /**
   * Maps the network operator code by prefix to a carrier name. It returns one fixed string when
   * the telephony service is missing, another when the code is empty, and null when no listed
   * prefix matches.
   */
  public static String getOperatorName(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager == null)
      return "未知";
    String providerName = null;
    String OperatorId = telephonyManager.getNetworkOperator();
    if (TextUtils.isEmpty(OperatorId))
      return "unknow";
    if (OperatorId.startsWith("46000") || OperatorId.startsWith("46002"))
      providerName = "中国移动";
    else if (OperatorId.startsWith("46001"))
      providerName = "中国联通";
    else if (OperatorId.startsWith("46003"))
      providerName = "中国电信";
    Log.d("jdoeDev", "NetworkUtil getProvider: " + providerName);
    return providerName;
  }

  /**
   * Probes two sites in order, trying the second only if the first succeeds, so a single failure
   * returns false.
   */
  public static boolean canAccessInternet() {
    LogHelper.info(TAG, "Start testing Baidu");
    if (!canAccessUrl("http://www.baidu.com")) {
      LogHelper.error(TAG, "Cannot access Baidu");
      return false;
    }

    LogHelper.info(TAG, "Start testing Tencent");
    if (!canAccessUrl("http://www.qq.com")) {
      LogHelper.error(TAG, "Cannot access Tencent");
      return false;
    }

    return true;
  }

  public static boolean isNetworkConnected() {
    NetworkInfo networkInfo = getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }

  public static boolean canAccessUrl(String url) {
    try {
      HttpResult result = OkHttp2Helper.head(url);
      // Success needs status 200 and a non-empty body as reported by the helper; any HttpException
      // counts as unreachable.
      return result.code == 200 && !ContainerUtil.isEmpty(result.body);
    } catch (HttpException e) {
      LogHelper.error(TAG, "Error connecting to %s", url, e);
      return false;
    }
  }

  public static boolean isProxySet() {
    String host = System.getProperty("http.proxyHost");
    String portStr = System.getProperty("http.proxyPort");
    // A missing port property becomes -1, so the result is true only when both a host and a port
    // are set.
    int port = Integer.parseInt(portStr != null ? portStr : "-1");
    return !TextUtils.isEmpty(host) && port != -1;
  }

  /**
   * Only the active network counts, so a Wi-Fi link that is not the active network reports false.
   */
  public static boolean isWifiConnected() {
    NetworkInfo networkInfo = getActiveNetworkInfo();

    return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /**
   * Looks for an interface that is up, has at least one address and is named tun0 or ppp0. Any
   * throwable during enumeration is printed and treated as no VPN.
   */
  public static boolean isVpnConnected() {
    try {
      Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
      if(niList != null) {
        for (NetworkInterface intf : Collections.list(niList)) {
          if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
            continue;
          }
          if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
            return true; // A VPN interface is up
          }
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean isMobileConnected() {
    NetworkInfo networkInfo = getActiveNetworkInfo();

    return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
  }
}
