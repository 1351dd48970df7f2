package com.cyvofen.liveclass.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program through the WeChat open SDK.
 */
public final class MiniProgramLauncher {

    private MiniProgramLauncher() {
    }

    /**
     * Opens the release build of the mini program userName (its "gh_..." id) at path; false when
     * WeChat is missing or the request could not be sent.
     */
    public static boolean launch(Context context, String userName, String path) {
        // With no context or an empty userName, this returns false before the SDK is touched.
        if (context == null || ContainerUtil.isEmpty(userName)) {
            LogHelper.error("MiniProgramLauncher", "Cannot launch mini program %s", userName);
            return false;
        }
        // The application context keeps the API object from holding on to the caller's activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                ConfigHolder.getInstance().getWeChatAppId());
        if (!api.isWXAppInstalled()) {
            LogHelper.warn("MiniProgramLauncher", "WeChat is not installed");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // true only means the request was handed to WeChat, not that the mini program opened.
        return api.sendReq(req);
    }
}
