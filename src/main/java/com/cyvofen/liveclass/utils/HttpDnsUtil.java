/*
 * Looks up a host's IP string through the HttpDns SDK service bound to the application context,
 * returning whatever getIpByHostAsync gives.
 */
package com.cyvofen.liveclass.utils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.cyvofen.liveclass.LiveApplication;

public class HttpDnsUtil {
    public static String getIpByHost(String host) {
        HttpDnsService httpDns = HttpDns.getService(LiveApplication.getAppContext());
        return httpDns.getIpByHostAsync(host);
    }
}
