/*
 * Receives WeChat SDK callbacks and turns them into in-app signals. onCreate and onNewIntent pass
 * each delivered intent to ShareUtil.handleIntent, with this activity as the IWXAPIEventHandler
 * whose onResp handles the results. A login (send-auth) response starts MainLoginActivity with one
 * of two actions: a callback action carrying the auth code, or a failed action carrying the error
 * code. A share response becomes a package-scoped broadcast with a result code and message.
 * Incoming requests are ignored.
 */
package com.cyvofen.liveclass.wxapi;

import com.cyvofen.liveclass.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.liveclass.login.MainLoginActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.cyvofen.liveclass.wxapi.ShareUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        ShareUtil.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest delivery, not the one
        // the activity was first created with.
        setIntent(intent);
        ShareUtil.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response carries nothing to handle, so the activity just closes.
        if (resp == null) {
            finish();
            return;
        }

        LogHelper.log("WXEntryActivity", "code=%s, errStr=%s", resp.errCode, resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { // 登录
            Intent intent = new Intent(this, MainLoginActivity.class);
            // Every error code, listed or not, breaks out to the failed path below; only ERR_OK
            // returns early with the auth code. For example, an ERR_USER_CANCEL response is
            // logged, then MainLoginActivity gets the failed action with that code as errorcode.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogHelper.log("WXEntryActivity", "WeChat login ERR_AUTH_DENIED");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogHelper.log("WXEntryActivity", "WeChat login ERR_USER_CANCEL");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    LogHelper.log("WXEntryActivity", "WeChat login ERR_COMM");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    LogHelper.log("WXEntryActivity", "WeChat login ERR_UNSUPPORT");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    LogHelper.log("WXEntryActivity", "WeChat login ERR_SENT_FAILED");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // 微信登录返回
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    String code = sendAuthResp.code;
                    intent.setAction("real.action.login.weixin.callback");
                    intent.putExtra("weixincode", code);
                    CommonUtil.startActivity(this, intent);
                    finish();
                    return;
            }
            intent.setAction("real.action.login.weixin.failed");
            intent.putExtra("errorcode", resp.errCode);
            CommonUtil.startActivity(this, intent);
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { // 分享
            String resultMsg;
            // Each code maps to a user-facing message. A cancel is not logged, and codes outside
            // the list get the generic failure message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogHelper.log("WXEntryActivity", "WeChat share ERR_AUTH_DENIED");
                    resultMsg = "微信鉴权失败";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resultMsg = "已取消分享";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    LogHelper.log("WXEntryActivity", "WeChat share ERR_COMM");
                    resultMsg = "未知错误";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    LogHelper.log("WXEntryActivity", "WeChat share ERR_UNSUPPORT");
                    resultMsg = "该版本微信不支持此功能";
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    LogHelper.log("WXEntryActivity", "WeChat share ERR_SENT_FAILED");
                    resultMsg = "微信发送失败，请检查网络";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    resultMsg = "分享成功";
                    break;
                default:
                    resultMsg = "分享失败";
            }

            Intent intent = new Intent("ACTION_SHARE_WEIXIN_RESULT");
            intent.putExtra("key_result_code", resp.errCode);
            intent.putExtra("key_result_msg", resultMsg);
            // Restricting the broadcast to this app's package keeps the share result from reaching
            // other apps' receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        }
    }
}
