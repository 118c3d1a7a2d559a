/*
 * Turns a shop order into a paid one. Order fields are signed and AES-encrypted, then submitted;
 * the server's reply drives a bottom payment-method dialog, and the chosen method is sent back to
 * fetch SDK parameters before Alipay or WeChat Pay is launched. Alipay's result is posted from a
 * worker thread to mHandler, while WeChat's outcome arrives as a broadcast to PayBroadcast,
 * registered in onCreate and unregistered in onDestroy. Both paths end in gotoSuccess or
 * gotoAllOrder, which read the static Constant.RESULT_FLAG and Constant.IS_FROM to pick the next
 * screen and then notify onPayCallBack. The orderId and alipayString fields carry state from the
 * dialog and SDK steps into those result paths.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.pay.PayResult;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.OrderDetailResponse;
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse;
import com.lorrero.dascom.lib_http.response.PayIndexResponse;
import com.lorrero.dascom.lib_http.response.SubmitOrderResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_compete.utils.EncryptUtils;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses start a payment either with startEncrypt for a new order or with initBottomPay for an
 * existing order bean, and may set onPayCallBack to hear the outcome.
 */
public class ShopBaseActivity extends BaseActivity {

    private static final String TAG = ShopBaseActivity.class.getSimpleName();
    /**
     * Public and static, so every instance and any outside caller share this one logger.
     */
    public static Logger mLog = Logger.getLogger(ShopBaseActivity.class);
    // AES key shared with the shop server
    private static final String KEY = "YOUR_AES_KEY";
    /**
     * Used both to create the WeChat API object and to register the app before each payment
     * request.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    protected Context mContext;
    protected Activity mActivity;

    /**
     * Recreated on every openWeiXin call rather than once per activity.
     */
    protected IWXAPI api;
    private BottomMenuDialog bottomMenuDialog;
    public OnPayCallBack onPayCallBack;
    /**
     * Holds the order string decrypted from the server's Alipay block; openZhiFuBao sets it and
     * payV2 reuses it, so payV2 only has something to pay after openZhiFuBao has run.
     */
    private String alipayString;
    private static final int SDK_PAY_FLAG = 1;
    private PayBroadcast payBroadcast;
    /**
     * Reset to "" at the start of each initBottomPay, then filled from the input; gotoSuccess and
     * gotoAllOrder send this value on, so it always refers to the most recent dialog.
     */
    private String orderId;

    public static boolean isShopBuyNow;
    /**
     * Set to true when gotoAllOrder dismisses the dialog itself, so the dismiss listener's goBack
     * does not navigate a second time.
     */
    private boolean isClosedDialog = false;

    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so Alipay results posted from the worker thread are handled where dialogs and
     * activity starts are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the one checked below, including cancel, network
                    // failure or an empty map, takes the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        gotoSuccess(true);
                        mLog.info(TAG + "pay_success" + payResult);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        gotoAllOrder(true);
                        mLog.info(TAG + "pay_failed" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Takes the sixth startEncrypt parameter; goBack reads it, with "1" opening the cart and "2"
     * finishing the screen. It is not reset between calls, so a shorter parameter list keeps the
     * previous value.
     */
    private String isBuyNow = "";

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnPayCallBack(OnPayCallBack onPayCallBack) {
        this.onPayCallBack = onPayCallBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = ShopBaseActivity.this;
        // Registration happens on every creation and is balanced by the unregister in onDestroy.
        register();
    }


    private void register() {
        payBroadcast = new PayBroadcast();
        // 注册广播接收器，接收消息
        IntentFilter filter = new IntentFilter();
        filter.addAction(PayBroadcast.ACTION);
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only the app's own WeChat
        // result broadcast reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payBroadcast, filter);
        }
    }

    /**
     * Either view may be null; a null title view skips the text and a null button gets no
     * listener.
     */
    protected void topTitleAndBack(String title, ImageView backButton, TextView tvTitle) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewManager.getInstance().finishActivity();
                }
            });
        }
    }

    public void showLoadingDialog() {
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
    }

    public void dismiss() {
        SimpleHUD.dismiss();
    }

    /**
     * Acts only when t is a SubmitOrderResponse.OrderInfoBean; any other type is ignored without
     * error. Coupon id and freight come from the bean, and the rest come from params by position.
     */
    public <T> void startEncrypt(T t, int couponInfoId, String... params) {
        mLog.info(TAG + " tt:" + t);
        if (t instanceof SubmitOrderResponse.OrderInfoBean) {
            SubmitOrderResponse.OrderInfoBean orderInfoBean = (SubmitOrderResponse.OrderInfoBean) t;
            orderInfoBean.getUseHealthCurrency();
            String couponCost = orderInfoBean.getCouponsId(); // 优惠券
            String expressPay = orderInfoBean.getGoodsFreight(); // 邮费

            String orderGoodsIds = ""; // 订单商品ids
            String goodsPrice = ""; // 商品总金额
            String remarkMsg = ""; // 备注
            String consigneeId = "";
            String storageId = "";
            // Missing trailing params stay "". For example, params ("12,15", "88.00") give
            // orderGoodsIds "12,15" and goodsPrice "88.00", while remark, consigneeId and
            // storageId stay "".
            if (0 < params.length) {
                orderGoodsIds = params[0];
            }
            if (1 < params.length) {
                goodsPrice = params[1];
            }
            if (2 < params.length) {
                remarkMsg = params[2];
            }
            if (3 < params.length) {
                consigneeId = params[3];
            }
            if (4 < params.length) {
                storageId = params[4];
            }
            if (5 < params.length) {
                isBuyNow = params[5];
            }

            // TextUtils.isEmpty is true for null, so a null remark becomes "" instead of the text
            // "null" in the payload.
            if (TextUtils.isEmpty(remarkMsg)) {
                remarkMsg = "";
            }

            // Milliseconds since the epoch, sent as wbTime so each payload differs even for the
            // same order.
            long curSysTime = new Date().getTime();// 获取系统时间
            StringBuilder builder = new StringBuilder();
            // -1 is folded into 0 before being sent as fpid; other values pass through unchanged.
            if (couponInfoId == -1) {
                couponInfoId = 0;
            }
            // The payload is a brace-wrapped list of key=value pairs ended by semicolons, which
            // EncryptUtils sorts, signs and converts to JSON.
            builder.append("{")
                    .append("userid").append("=").append(LoginInfoSp.getInstance(mActivity).getUserId()).append(";")
                    .append("orderGoodsIds").append("=").append(orderGoodsIds).append(";")
                    .append("remark").append("=").append(remarkMsg).append(";")
                    .append("consigneeId").append("=").append(consigneeId).append(";") // 地址
                    .append("goodsPrice").append("=").append(goodsPrice).append(";")
                    .append("couponCost").append("=").append(couponCost).append(";")
                    .append("expressPay").append("=").append(expressPay).append(";")
                    .append("fpid").append("=").append(couponInfoId).append(";")
                    .append("wbTime").append("=").append(curSysTime).append(";");
            // Only the exact text "无" drops storageId; an empty storageId is still sent as
            // "storageId=;".
            if (!TextUtils.equals(storageId, "无")) {
                builder.append("storageId").append("=").append(storageId).append(";");
            }
            builder.append("}");

            // The SHA-1 sign is taken over the sorted string before the sign field is inserted, so
            // it covers every other field but not itself. Reversing these steps would change the
            // signed text.
            String str = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(builder.toString()));
            int randomIndex = EncryptUtils.getRandom(builder.toString());
            // The insertion position comes from EncryptUtils.getRandom on the unsigned text.
            builder.insert(randomIndex, ";sign=" + str);
            String data = builder.toString();
            // The signed text is turned into JSON and only then AES-encrypted with KEY, matching
            // the decryptAES calls used on replies.
            data = EncryptUtils.getStringToJson(data);
            String encryptStr = EncryptUtils.encryptAES(data, KEY);

            submit(encryptStr);
        }
    }

    /**
     * The user id travels both in clear beside the ciphertext and inside the encrypted payload.
     */
    private void submit(String encryptStr) {
        Api api = new ApiImpl();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        params.put("data", encryptStr);

        api.payCommitOrder(new CallBack<PayCommitOrderResponse>(mActivity) {
            @Override
            public void onStart() {
                super.onStart();
                ShopBaseActivity.this.showLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ShopBaseActivity.this.dismiss();
            }

            @Override
            public void onNext(PayCommitOrderResponse t) {
                super.onNext(t);
                ShopBaseActivity.this.dismiss();
                // Records in shared preferences that an order was submitted, before the response
                // body is checked.
                PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_submit", true);
                // A non-null reply counts one more unpaid order, balanced by reduceUnPayNum in
                // gotoSuccess. Its encrypted info string then enters initBottomPay's String
                // branch.
                if (t != null) {
                    // 设置未支付数量
                    ShopUtil.setUnPayNum(ShopUtil.getUnPayNum() + 1);
                    ShopBaseActivity.this.initBottomPay(t.getInfo());
                }
            }
        }, params);
    }

    /**
     * Accepts three kinds of input and records which one in Constant.RESULT_FLAG: 1 for the
     * encrypted string from a new submission, 2 for a list order, 3 for an order detail. Any other
     * type leaves RESULT_FLAG as it was and shows a dialog with no methods.
     */
    public <T> void initBottomPay(T tt) {
        try {
            int wechetOpen = 0;
            int aliOpen = 0;
            String orderFinalPrice = "";
            String remainTime = "";
            // Static flag set on every dialog open, whatever the input type.
            Constant.DELETE_SELECT_GOODS = true;
            orderId = "";

            // The decrypted JSON carries orderId, payAmount, remainTime and a payWays array.
            if (tt instanceof String) {
                Constant.RESULT_FLAG = 1;
                mLog.info(TAG + " initBottomPay, Constant.RESULT_FLAG:" + Constant.RESULT_FLAG + " t:" + tt);
                String decrypt = EncryptUtils.decryptAES((String) tt, KEY);
                JSONObject jsonObject = new JSONObject(decrypt);
                orderId = jsonObject.optString("orderId");
                orderFinalPrice = jsonObject.optString("payAmount");
                remainTime = jsonObject.optString("remainTime");
                JSONArray arr = jsonObject.optJSONArray("payWays");
                // If payWays is absent, optJSONArray returns null and the loop throws, landing in
                // the catch that shows the failure toast.
                for (int i = 0; i < arr.length(); i++) {
                    String payWay = arr.optString(i);
                    // Each entry may be a method name or its code, "1" for Alipay and "2" for
                    // WeChat; unknown entries are skipped.
                    if ("支付宝".equals(payWay) || "1".equals(payWay)) {
                        aliOpen = 1;
                    } else if ("微信".equals(payWay) || "2".equals(payWay)) {
                        wechetOpen = 1;
                    }
                }
            } else if (tt instanceof AllOrderResponse.orderListBean) {
                Constant.RESULT_FLAG = 2;
                mLog.info(TAG + " initBottomPay, Constant.RESULT_FLAG:" + Constant.RESULT_FLAG);

                AllOrderResponse.orderListBean orderBean = (AllOrderResponse.orderListBean) tt;
                // The same codes as integers: 1 opens Alipay and 2 opens WeChat, and other codes
                // are ignored.
                List<Integer> payWays = orderBean.getPayWays();
                for (int i = 0; i < payWays.size(); i++) {
                    if (1 == payWays.get(i).intValue()) {
                        aliOpen = 1;
                    } else if (2 == payWays.get(i).intValue()) {
                        wechetOpen = 1;
                    }
                }
                orderId = orderBean.getOrderId();
                orderFinalPrice = orderBean.getTotalPrice();
                remainTime = orderBean.getRemainTime();
            } else if (tt instanceof OrderDetailResponse.OrderInfoBean) {
                Constant.RESULT_FLAG = 3;
                mLog.info(TAG + " initBottomPay, Constant.RESULT_FLAG:" + Constant.RESULT_FLAG);

                OrderDetailResponse.OrderInfoBean orderBean = (OrderDetailResponse.OrderInfoBean) tt;
                List<Integer> payWays = orderBean.getPayWays();
                for (int i = 0; i < payWays.size(); i++) {
                    if (1 == payWays.get(i).intValue()) {
                        aliOpen = 1;
                    } else if (2 == payWays.get(i).intValue()) {
                        wechetOpen = 1;
                    }
                }
                orderId = orderBean.getOrderId();
                remainTime = orderBean.getRemainTime();
                orderFinalPrice = orderBean.getOrderFinalPrice();
            }


            // A fresh dialog is built on every call, replacing the field's previous reference.
            bottomMenuDialog = new BottomMenuDialog(mActivity, R.style.BottomMenu, 6);

            int aliVisibility = aliOpen == 0 ? View.GONE : View.VISIBLE;
            int wechetVisibility = wechetOpen == 0 ? View.GONE : View.VISIBLE;
            bottomMenuDialog.rl_ali.setVisibility(aliVisibility);
            bottomMenuDialog.rl_weixin.setVisibility(wechetVisibility);
            // A method is preselected only when exactly one is open. With both open neither is
            // checked, so the pay button shows a toast until the user picks one.
            if (aliOpen != 0 && wechetOpen == 0) {
                bottomMenuDialog.cb_ali.setChecked(true);
            } else if (aliOpen == 0 && wechetOpen != 0) {
                bottomMenuDialog.cb_wx.setChecked(true);
            }
            bottomMenuDialog.tv_money.setText(ShopUtil.handlePrice(orderFinalPrice));
            bottomMenuDialog.tv_time.setText("剩余支付时间 " + remainTime);
            bottomMenuDialog.tv_pay.setText("确认支付" + ShopUtil.handlePrice(orderFinalPrice).toString() + "元");

            // The two rows behave as a radio group, since each click checks one box and clears the
            // other.
            bottomMenuDialog.rl_ali.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomMenuDialog.cb_ali.setChecked(true);
                    bottomMenuDialog.cb_wx.setChecked(false);
                }
            });

            bottomMenuDialog.rl_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomMenuDialog.cb_ali.setChecked(false);
                    bottomMenuDialog.cb_wx.setChecked(true);
                }
            });
            bottomMenuDialog.tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped so one tap starts one payment request.
                    if (DoubleClickUtils.isFastDoubleClick()) return;

                    if (bottomMenuDialog.cb_ali.isChecked()) {
                        // 支付宝支付
                        getAuth(orderId, "1");

                        // For a new order (flag 1) the dialog stays open during payment, so a
                        // cancel can close it in gotoAllOrder with isClosedDialog set. For flags 2
                        // and 3 it closes at once, and goBack then does nothing.
                        if (Constant.RESULT_FLAG != 1) {
                            bottomMenuDialog.dismiss();
                        }
                        mLog.info(TAG + "===start ali_pay===");
                    } else if (bottomMenuDialog.cb_wx.isChecked()) {
                        // 微信支付
                        getAuth(orderId, "2");

                        if (Constant.RESULT_FLAG != 1) {
                            bottomMenuDialog.dismiss();
                        }
                        mLog.info(TAG + "===start weixin_pay===");
                    } else if (!(bottomMenuDialog.cb_ali.isChecked()) && !(bottomMenuDialog.cb_wx.isChecked())) {
                        ToastUtils.showShortToast("请选择支付方式");
                    }
                    mLog.info(TAG + " initBottomPay, Constant.RESULT_FLAG:" + Constant.RESULT_FLAG);
                }
            });
            bottomMenuDialog.show();

            /**
             * 设置dialog消失的监听事件
             */
            bottomMenuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, whether from the back key, the pay button or
                    // gotoAllOrder, so the navigation choice lives in goBack.
                    dialog.dismiss();
                    goBack();
                }
            });

            /**
             * 设置启动返回键盘监听事件，监听返回按钮
             */
            bottomMenuDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first back-key event is consumed, by dismissing; key repeats return
                    // false and get default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            // A failure while decrypting, parsing or building the dialog ends here, and the dialog
            // may not have been shown.
            e.printStackTrace();
            ToastUtils.showShortToast("获取支付信息失败");
        }
    }

    /**
     * Acts only for a new order whose dialog the user closed. For example, flag 1 with isBuyNow
     * "1" opens the shop on its cart tab, "2" finishes the screen, and any other value or flag
     * does nothing.
     */
    private void goBack() {
        if (Constant.RESULT_FLAG == 1 && !isClosedDialog && TextUtils.equals("1", isBuyNow)) {
            gotoShopCart();
        } else if (Constant.RESULT_FLAG == 1 && !isClosedDialog && TextUtils.equals("2", isBuyNow)) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Signs and encrypts userid, orderId, payStyle and a timestamp the same way as startEncrypt.
     * It then asks the server for SDK parameters and, on a reply, hands it to the Alipay ("1") or
     * WeChat ("2") launcher.
     */
    public void getAuth(String orderNo, final String payStyle) {
        // This local shadows the orderId field, so the request uses the argument, not the dialog's
        // stored id.
        String orderId = orderNo;
        long curSysTime = new Date().getTime();// 获取系统时间
        StringBuilder builder = new StringBuilder();
        builder.append("{")
                .append("userid").append("=").append(LoginInfoSp.getInstance(mActivity).getUserId()).append(";")
                .append("orderId").append("=").append(orderId).append(";")
                .append("payStyle").append("=").append(payStyle).append(";")
                .append("wbTime").append("=").append(curSysTime).append(";")
                .append("}");
        String str = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(builder.toString()));
        int randomIndex = EncryptUtils.getRandom(builder.toString());
        builder.insert(randomIndex, ";sign=" + str);
        String data = builder.toString();
        data = EncryptUtils.getStringToJson(data);
        String encryptStr = EncryptUtils.encryptAES(data, KEY);

        Api api = new ApiImpl();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("data", encryptStr);

        api.payIndex(new CallBack<PayIndexResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                ShopBaseActivity.this.showLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ShopBaseActivity.this.dismiss();
            }

            // The loading HUD is closed on both completion and error, so it does not stay up after
            // the request ends.
            @Override
            public void onComplete() {
                super.onComplete();
                ShopBaseActivity.this.dismiss();
            }

            @Override
            public void onNext(PayIndexResponse t) {
                super.onNext(t);
                // A null reply or a payStyle other than "1" or "2" launches nothing.
                if (t != null) {
                    if ("1".equals(payStyle)) { // 支付宝
                        // 获取支付宝默认支付宝的信息
                        ShopBaseActivity.this.openZhiFuBao(t);
                    } else if ("2".equals(payStyle)) { // 微信
                        ShopBaseActivity.this.openWeiXin(t);
                    }
                }
            }
        }, params);
    }

    /**
     * Decrypts the reply's sdk field, takes alipayString from its Alipay object and runs
     * PayTask.payV2 on a worker thread, because that call blocks until the Alipay flow ends.
     */
    private void openZhiFuBao(PayIndexResponse t) {
        try {

            String decryptAES = EncryptUtils.decryptAES(t.getSdk(), KEY);
            JSONObject jsonObject = new JSONObject(decryptAES);
            JSONObject alipayObj = jsonObject.optJSONObject("Alipay");
            // A missing Alipay object makes alipayObj null and throws, which the catch turns into
            // the failure toast.
            alipayString = alipayObj.optString("alipayString");

            ThreadFactorys.start(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(alipayString, true);

                    // Message.obtain takes a pooled message, and the handler interprets it by its
                    // what code.
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("获取支付信息失败");
        }

    }

    /**
     * Builds a WeChat PayReq from the decrypted wxPay object and sends it; the payment's outcome
     * arrives later through PayBroadcast, not from this call.
     */
    private void openWeiXin(PayIndexResponse t) {
        if (null == t) {
            return;
        }
        try {
            // The reported support level is compared with the payment threshold; a missing or old
            // WeChat install leads to the toast below.
            api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);

            // minimum WeChat SDK version that supports payment
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;

            if (isPaySupported) {
                // The app is registered before sendReq so the request is accepted under WX_APP_ID.
                api.registerApp(WX_APP_ID);
                String decryptAES = EncryptUtils.decryptAES(t.getSdk(), KEY);
                JSONObject jsonObject = new JSONObject(decryptAES);
                JSONObject wxPay = jsonObject.optJSONObject("wxPay");

                // Each PayReq field is copied from the matching key; a missing key becomes ""
                // through optString.
                if (wxPay != null) {
                    PayReq req = new PayReq();
                    req.appId = wxPay.optString("appid");
                    req.partnerId = wxPay.optString("partnerid");
                    req.prepayId = wxPay.optString("prepayid");
                    req.nonceStr = wxPay.optString("noncestr");
                    req.timeStamp = wxPay.optString("timestamp");
                    req.packageValue = wxPay.optString("package");
                    req.sign = wxPay.optString("sign");
                    api.sendReq(req);
                    mLog.info(TAG + " 正常调起支付");
                } else {
                    mLog.info(TAG + " PAY_GET 返回错误" + jsonObject.optString("retmsg"));
                }
            } else {
                ToastUtils.showShortToast("未安装微信或者该版本不支持支付");
            }

        } catch (Exception e) {
            // Unlike the Alipay path, exceptions here are only logged, with no toast.
            mLog.info(TAG + " PAY_GET 异常：" + e.getMessage());
        }
    }


    /**
     * Starts the Alipay flow again with the last stored alipayString; its result follows the same
     * handler path as openZhiFuBao.
     */
    public void payV2() {

        ThreadFactorys.start(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(alipayString, true);
                Log.i("msp", result.toString());

                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }


    /**
     * The handler calls this with true and PayBroadcast with false; the value is passed on as the
     * aliOrWeiXin extra and to the callback.
     */
    public void gotoSuccess(boolean weixinOrAliPay) {
        finishWXActivity(weixinOrAliPay);

        // Balances the unpaid count raised in submit.
        ShopUtil.reduceUnPayNum();
        mLog.info(TAG + "Success,Constant.RESULT_FLAG:" + Constant.RESULT_FLAG);
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("type", 2);
        // A nonzero IS_FROM of 1, 2 or 3 overrides RESULT_FLAG with 2, 3 or 4. For example,
        // IS_FROM 2 sends resultFlag 3 whatever RESULT_FLAG is.
        if (Constant.IS_FROM == 1) {
            intent.putExtra("resultFlag", 2);
        } else if (Constant.IS_FROM == 2) {
            intent.putExtra("resultFlag", 3);
        } else if (Constant.IS_FROM == 3) {
            intent.putExtra("resultFlag", 4);
        } else {
            intent.putExtra("resultFlag", Constant.RESULT_FLAG);
        }
        intent.putExtra("aliOrWeiXin", weixinOrAliPay);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        // The callback runs after OrderActivity has been started, with the same flag, method and
        // order id.
        if (null != onPayCallBack) {
            // 回调
            onPayCallBack.successCallBack(Constant.RESULT_FLAG, weixinOrAliPay, orderId);
        }
    }


    /**
     * Navigates only for a new order (flag 1); every call shows the cancel toast and notifies the
     * callback.
     */
    private void gotoAllOrder(boolean weixinOrAliPay) {

        finishWXActivity(weixinOrAliPay);
        mLog.info(TAG + "Constant.RESULT_FLAG:" + Constant.RESULT_FLAG);
        if (Constant.RESULT_FLAG == 1) {
            if (bottomMenuDialog != null && bottomMenuDialog.isShowing()) {
                // Set before dismissing so that the dismiss listener's goBack skips its own
                // navigation.
                isClosedDialog = true;
                bottomMenuDialog.dismiss();
            }
            // 支付取消跳转到全部订单界面
            Intent intent = new Intent(mContext, AllOrderActivity.class);
            intent.putExtra("orderType", 1);
            // IS_FROM maps to goBack extras 2, 3 and 4 in the same way as gotoSuccess, with 1 as
            // the default.
            if (Constant.IS_FROM == 1) {
                intent.putExtra("goBack", 2);
            } else if (Constant.IS_FROM == 2) {
                intent.putExtra("goBack", 3);
            } else if (Constant.IS_FROM == 3) {
                intent.putExtra("goBack", 4);
            } else {
                intent.putExtra("goBack", 1);
            }
            startActivity(intent);
        }
        ToastUtils.showShortToast("取消支付");

        if (null != onPayCallBack) {
            // 回调
            onPayCallBack.failCallBack(Constant.RESULT_FLAG, weixinOrAliPay, orderId);
        }
    }

    /**
     * @param aliOrWeiXin true:支付宝  false:微信
     */
    private void finishWXActivity(boolean aliOrWeiXin) {
        // Only logs the current activity; neither the parameter nor any activity is touched here.
        mLog.info(TAG + "currentActivity:" + ViewManager.getInstance().currentActivity());
    }

    /**
     * Unlike goShopCart, this also sets Constant.IS_ADD_SHOP_CART before opening the shop on tab
     * 3.
     */
    public void gotoShopCart() {
        Constant.IS_ADD_SHOP_CART = true;
        goToShopActivity(3);
    }

    public void goShopCart() {
        goToShopActivity(3);
    }

    public void goToShopActivity(int bottomType) {
        Intent intent = new Intent(mActivity, ShopActivity.class);
        intent.putExtra("gotoShop", bottomType);
        startActivity(intent);
    }

    /**
     * Opens the shop with no gotoShop extra.
     */
    public void goToShopActivity() {
        Intent intent = new Intent(mActivity, ShopActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make unregistering happen once, matching the single register in
        // onCreate.
        if (null != payBroadcast) {
            unregisterReceiver(payBroadcast);
            payBroadcast = null;
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so onReceive can call gotoSuccess and gotoAllOrder on its owning
     * activity.
     */
    public class PayBroadcast extends BroadcastReceiver {
        public static final String ACTION = "com.lorrero.dascom.wxapi.WXPayEntryActivity";

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals(ACTION)) {
                // The code extra defaults to -5 when absent, which matches no branch and is
                // ignored; 0 means success, -1 an error and -2 a user cancel.
                int intExtra = intent.getIntExtra("code", -5);
                if (intExtra == 0) {
                    gotoSuccess(false);
                } else if (intExtra == -1) {
                    ToastUtils.showShortToast("支付异常");
                    gotoAllOrder(false);
                    mLog.info(TAG + " " + "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                } else if (intExtra == -2) {
                    gotoAllOrder(false);
                    mLog.info(TAG + " 用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
                }
            }
        }
    }

    /**
     * flag is Constant.RESULT_FLAG at the time of the call, and aliOrWeiXin is true from the
     * Alipay handler and false from the WeChat broadcast.
     */
    public interface OnPayCallBack {
        void successCallBack(int flag, boolean aliOrWeiXin, String orderId);

        void failCallBack(int flag, boolean aliOrWeiXin, String orderId);
    }
}
