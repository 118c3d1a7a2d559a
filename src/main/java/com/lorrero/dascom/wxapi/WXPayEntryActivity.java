/*
 * The WeChat SDK's intent opens this page, which hands the intent to an IWXAPI created with
 * Constants.WECHAT_APP_ID; the API calls back onResp on this object. An intent the API will not
 * handle closes the page at once. A new intent reaching an existing instance is stored and handled
 * the same way. onResp logs every response, broadcasts errCode only for pay responses, and
 * finishes in every case.
 */
package com.lorrero.dascom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.utils.Constants;

import org.apache.log4j.Logger;

/**
 * 微信支付结果回调页：WeChat 支付结束后打开本页，结果码以广播 "com.lorrero.dascom.wxapi.WXPayEntryActivity"
 * （extra "code"：0 成功，-1 错误，-2 取消）发给正在支付的页面，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION = "com.lorrero.dascom.wxapi.WXPayEntryActivity";
    public static Logger mLog = Logger.getLogger(WXPayEntryActivity.class);

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one the
        // page was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        mLog.info("pay resp type " + resp.getType() + " errCode " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(ACTION).putExtra("code", resp.errCode));
        }
        finish();
    }
}
