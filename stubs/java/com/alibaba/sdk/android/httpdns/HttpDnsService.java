// Stand-in for the Alibaba Cloud HTTPDNS SDK's HttpDnsService, which no registry serves: the service calls the app makes.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    void setExpiredIPEnabled(boolean enabled);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    void setHTTPSRequestEnabled(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);

    /** Returns the cached address of host, or null when none is cached yet. */
    String getIpByHostAsync(String host);
}
