// Stand-in for the Alibaba Cloud HTTPDNS SDK's HttpDns, which no registry serves: Alibaba's HTTPDNS servers can't be had, so its service resolves nothing (every lookup answers null) and callers take their plain DNS path.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {
    private static final HttpDnsService SERVICE = new HttpDnsService() {
        @Override
        public void setExpiredIPEnabled(boolean enabled) {
        }

        @Override
        public void setPreResolveAfterNetworkChanged(boolean enabled) {
        }

        @Override
        public void setHTTPSRequestEnabled(boolean enabled) {
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
        }

        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }
    };

    public static HttpDnsService getService(Context context) {
        return SERVICE;
    }
}
