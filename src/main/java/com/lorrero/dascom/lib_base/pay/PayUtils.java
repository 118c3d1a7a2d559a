/*
 * Starts third-party payments. WeChat Pay is built from server-issued order fields in a JSON
 * object. Alipay is built from an order string and runs on a worker thread, and its result goes
 * back through the caller's Handler. Both methods are static and share only the logger and the app
 * id.
 */
package com.lorrero.dascom.lib_base.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.utils.ToastUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * @Description: 支付工具类
 */
public class PayUtils {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static Logger mLog = Logger.getLogger(PayUtils.class);

    /**
     * 打开微信
     */
    public static void openWeiXin(Context context, JSONObject jsonObject) {
        // Stops with a toast when the installed WeChat reports a supported API level below the
        // required minimum. Otherwise it registers the app id and sends a PayReq whose fields are
        // copied from the matching JSON keys; optString gives an empty string for a missing key. A
        // null object or any exception is only logged.
        try {
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
            boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
            if (!isPaySupported) {//判断微信版本是否支持去支付
                ToastUtils.showShortToast("请先安装微信");
                return;
            }
            wxApi.registerApp(WX_APP_ID);
            if (null != jsonObject) {
                PayReq req = new PayReq();
                req.appId = jsonObject.optString("appid");
                req.partnerId = jsonObject.optString("partnerid");
                req.prepayId = jsonObject.optString("prepayid");
                req.nonceStr = jsonObject.optString("noncestr");
                req.timeStamp = jsonObject.optString("timestamp");
                req.packageValue = jsonObject.optString("package");
                req.sign = jsonObject.optString("sign");
                wxApi.sendReq(req);//启动微信支付
                mLog.info("正常调起支付");
            } else {
                String retmsg = "jsonObject is null";
                mLog.info("PAY_GET 返回错误" + retmsg);
            }
        } catch (Exception e) {
            mLog.info("PAY_GET 异常：" + e.getMessage());
        }
    }

    /**
     * 支付宝
     */
    public static void openAliPay(String alipayString, int sdkPayFlag, Activity activity, Handler mHandler) {
        // payV2 returns its result map only when the Alipay flow ends, so it runs on a pool
        // thread. The map is posted to mHandler with what = sdkPayFlag. shutdown() still lets the
        // task already submitted run to the end.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(alipayString, true);
                Message msg = Message.obtain();
                msg.what = sdkPayFlag;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
        if (!executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
