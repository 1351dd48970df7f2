/*
 * Receives WeChat pay callbacks: each delivered intent goes to ShareUtil.handleIntent with this
 * activity as handler. A pay response is broadcast within the app's package with its error code
 * under wxpayresult. If it is a PayResp, it is also passed to PayManager.instance before the
 * activity closes. Requests and other response types are ignored.
 */
package com.cyvofen.liveclass.wxapi;

import com.cyvofen.liveclass.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.liveclass.utils.LogHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.cyvofen.liveclass.wxapi.PayManager;
import com.cyvofen.liveclass.wxapi.ShareUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wx_pay_entry);
        ShareUtil.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        ShareUtil.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogHelper.log("WXPayEntryActivity", "code=%s, errStr=%s", resp.errCode, resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("BROADCAST_INTENT_WEIXIN_PAIED_RESULT");
            intent.putExtra("wxpayresult", resp.errCode);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            // The broadcast goes out for any pay-type response, but PayManager only receives those
            // that are PayResp instances.
            if (resp instanceof PayResp) {
                PayManager.instance.onPayResp((PayResp)resp);
            }
            finish();
        }
    }
}
