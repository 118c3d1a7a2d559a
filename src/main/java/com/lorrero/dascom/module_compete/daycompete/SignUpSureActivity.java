/*
 * Shows a confirmation screen for signing up to a daily competition, then creates a paid order and
 * runs an Alipay or WeChat payment for it. Award goods and a default address load from the server
 * at start, and an address picked on another screen comes back through an EventBus Bundle.
 * Submitting builds a signed, AES-encrypted payload, and the server reply supplies an order id and
 * remaining pay time for a bottom payment dialog with a countdown. The chosen method fetches SDK
 * parameters, and the result comes back either through mHandler (Alipay) or PayBroadcast (WeChat).
 * Success routes onward by mustbmval, while cancelling deletes the unpaid order.
 */
package com.lorrero.dascom.module_compete.daycompete;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.pay.PayResult;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteOrderResponse;
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.response.daycompete.AwardInfoBean;
import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.AwardInfoAdapter;
import com.lorrero.dascom.module_compete.utils.EncryptUtils;
import com.lorrero.dascom.module_compete.utils.PeterTimeCount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpSureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;

    private TextView tv_target,tv_award,tv_price,tv_time;
    private NoScrollListview listView;
    private RelativeLayout rl_address;
    private TextView tv_address_no, tv_address_yes, tv_address_info, tv_address_content;
    private EditText et_remark;

    /**
     * Shared order state: goodIds is the comma-joined goods list, goodState is a server message
     * that blocks submission when non-empty, and orderId is set by commitOrder and then read by
     * deleteOrder and gotoSuccess.
     */
    private String targetId, aid, awardId, price, addressId, orderId, mustbmval, goodIds = "", goodState, canCreate;
    private AwardInfoAdapter awardInfoAdapter;
    /**
     * Row index of the chosen address, passed to the address picker and updated from its reply; -1
     * until an address is picked there.
     */
    private int position = -1;
    /**
     * Stays 0 until award info loads, so until then submission demands an address.
     */
    private int isAllVirtual;// 是否为纯虚拟（1=是；0=否）
    private PayBroadcast payBroadcast;
    private static final int SDK_PAY_FLAG = 1;
    public static Logger mLog = Logger.getLogger(SignUpSureActivity.class);
    private static final String TAG = SignUpSureActivity.class.getSimpleName();
    /**
     * Decides whether dismissing the pay dialog deletes the order; only choosing a payment method
     * clears it, so closing or dismissing the dialog any other way cancels the order.
     */
    private boolean isDeleteOrder = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_sure);

        EventBus.getDefault().register(this);

        TextView tvStatus = findViewById(R.id.tv_status_bar);
        initStatus(tvStatus);

        // 支付广播
        IntentFilter filter = new IntentFilter();
        // Must equal the action checked in PayBroadcast.onReceive, or WeChat results never reach
        // this screen.
        filter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
        payBroadcast = new PayBroadcast();
        // From API 33 the receiver can be registered as not exported, so only broadcasts from this
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payBroadcast, filter);
        }

        //获取数据
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        String targetName = intent.getStringExtra("targetName");
        awardId = intent.getStringExtra("awardId");
        String awardName = intent.getStringExtra("awardName");
        price = intent.getStringExtra("price");
        aid = intent.getStringExtra("aid");
        mustbmval = intent.getStringExtra("mustbmval");
        canCreate = intent.getStringExtra("canCreate");

        iv_back = findViewById(R.id.iv_back);

        tv_target = findViewById(R.id.tv_target);
        tv_award = findViewById(R.id.tv_award);
        tv_price = findViewById(R.id.tv_price);

        listView = findViewById(R.id.listView);

        rl_address = findViewById(R.id.rl_address);
        tv_address_no=findViewById(R.id.tv_address_no);
        tv_address_yes = findViewById(R.id.tv_address_yes);
        tv_address_info = findViewById(R.id.tv_address_info);
        tv_address_content = findViewById(R.id.tv_address_content);

        et_remark = findViewById(R.id.et_remark);

        Button bt_submit = findViewById(R.id.bt_submit);

        tv_target.setText(targetName);
        tv_award.setText(awardName);
        // Example: price "12.50" gives indexOf 2, so "12" is drawn at 18dp and "50" at 12dp.
        tv_price.setText(handlePrice(price, price.indexOf('.'), 18, 12));

        iv_back.setOnClickListener(this);

        tv_address_no.setOnClickListener(this);
        tv_address_yes.setOnClickListener(this);
        rl_address.setOnClickListener(this);

        bt_submit.setOnClickListener(this);

        // 设置适配器
        awardInfoAdapter = new AwardInfoAdapter(this);
        listView.setAdapter(awardInfoAdapter);

        // 获取奖品详情
        getActAwardInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // There is no return here, so the checks below still run on the same id, although none of
        // them match iv_back.
        if (id == R.id.iv_back) {
            finish();
        }

        if (id == R.id.tv_address_no || id == R.id.tv_address_yes || id == R.id.rl_address) {
            // Passing position lets the picker know the current choice; its answer comes back
            // through onResult.
            ARouter.getInstance().build("/module_health/shop/activity/SelectAddressActivity").withInt("position", position).navigation();
        }

        if (id == R.id.bt_submit) {
            // Drops a repeated tap so the same order is not committed twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }

            // A server message in goodState means the award cannot be bought, and it is shown
            // instead of committing.
            if (TextUtils.isEmpty(goodState)) { // 没有错误信息
                // Physical goods (isAllVirtual 0) need an address id, whether it came from the
                // server default or the picker.
                if (isAllVirtual == 0) { // 判断是否需要收货地址
                    if (!TextUtils.isEmpty(addressId)) {
                        // 提交订单
                        commitOrder();
                    } else {
                        ToastUtils.showShortToast("请选择收货地址");
                    }
                } else {
                    commitOrder();
                }
            } else { // 有错误信息
                ToastUtils.showShortToast(goodState);
            }
        }
    }

    /**
     * Runs on the main thread because it changes views; it takes any posted Bundle and acts only
     * when submit_order_flag is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getInt("submit_order_flag") == 1) { // 选择完收货地址后更新这个界面的地址
                // 位置
                position = bundle.getInt("position");

                // 地址
                addressId = bundle.getString("addressId");
                String name = bundle.getString("name");
                String phone = bundle.getString("phone");
                String province = bundle.getString("province");
                String city = bundle.getString("city");
                String address = bundle.getString("address");
                int prefix = bundle.getInt("prefix");

                // 刷新界面
                rl_address.setVisibility(View.VISIBLE);
                tv_address_yes.setVisibility(View.VISIBLE);
                tv_address_no.setVisibility(View.GONE);

                // Example: name "Li", prefix 86, phone "13812345678" gives "Li +86 138****5678".
                String info = name + " +" + prefix + " " + hidePhone(phone);
                tv_address_info.setText(info);

                String content = province + " " + city + address;
                tv_address_content.setText(content);
            }
        }
    }

    /**
     * 获取奖品详情
     */
    private void getActAwardInfo(){
        Api api = new ApiImpl();
        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        paraMap.put("awid", awardId);
        // Fills the goods list and decides whether the address block is shown; only the first
        // element of the reply is used.
        api.getActAwardInfo(new BaseCallBack<List<AwardInfoBean>>(mActivity) {
            @Override
            public void onSuccess(List<AwardInfoBean> mList) {
                if (mList == null || mList.isEmpty()) {
                    return;
                }
                List<AwardInfoBean.GoodsBean> goods = mList.get(0).getGoods();
                awardInfoAdapter.setData(goods);

                // Joins sids with commas and no trailing comma, for example sids A, B, C give
                // "A,B,C".
                for (int i = 0; i < goods.size(); i++) {
                    if (i == goods.size() - 1) {
                        goodIds += goods.get(i).getSid();
                    } else {
                        goodIds += goods.get(i).getSid() + ",";
                    }
                }

                // 错误信息
                goodState = mList.get(0).getMsg();
                // 获取是否为全虚拟商品
                isAllVirtual = mList.get(0).getIsAllVirtual();

                if (isAllVirtual == 0) {
                    AwardInfoBean.AddressBean address = mList.get(0).getAddress();

                    // Name and content both empty mean the server has no default address, so only
                    // the "add address" prompt shows and addressId stays as it was.
                    if (TextUtils.isEmpty(address.getAddressName()) && TextUtils.isEmpty(address.getAddressContent())) {
                        tv_address_no.setVisibility(View.VISIBLE);
                        tv_address_yes.setVisibility(View.GONE);
                        rl_address.setVisibility(View.GONE);
                    } else {
                        tv_address_no.setVisibility(View.GONE);
                        tv_address_yes.setVisibility(View.VISIBLE);
                        rl_address.setVisibility(View.VISIBLE);

                        String info = address.getAddressName() + " +" + address.getPrefix() + " " + hidePhone(address.getAddressTel());
                        tv_address_info.setText(info);

                        String content = address.getProvince() + " " + address.getCity() + address.getAddressContent();
                        tv_address_content.setText(content);

                        // The server default becomes the address submitted unless the user picks
                        // another.
                        addressId = address.getAddressId();
                    }
                } else {
                    // All-virtual awards need no shipping, so every address view is hidden.
                    tv_address_no.setVisibility(View.GONE);
                    tv_address_yes.setVisibility(View.GONE);
                    rl_address.setVisibility(View.GONE);
                }
            }
        }, paraMap);
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // Builds a brace-wrapped, semicolon-separated key=value string, not real JSON;
        // EncryptUtils turns it into JSON after the sign field is inserted.
        String goodsJson = "{" +
                "userid=" + LoginInfoSp.getInstance(mActivity).getUserId() + ";" +
                "orderGoodsIds=" + goodIds + ";" +
                "remark=" + et_remark.getText().toString().trim() + ";" +
                "addressId=" + addressId + ";" +
                "goodsPrice=" + price + ";" +
                "}";
        // The sign is made over a sorted form of the fields and then inserted at a position chosen
        // by EncryptUtils.getRandom, before the whole string is converted and encrypted.
        String sign = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(goodsJson));
        int random = EncryptUtils.getRandom(goodsJson);
        String n = new StringBuilder(goodsJson).insert(random, ";sign=" + sign).toString();

        String toJson = EncryptUtils.getStringToJson(n);

        String data = EncryptUtils.encryptAES(toJson, "YOUR_AES_KEY");

        Api api = new ApiImpl();
        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        paraMap.put("said", aid);
        paraMap.put("data", data);
        // The extra flags on this callback differ from the other requests; only the first reply
        // element is read, and its info field is itself encrypted.
        api.getActiveCommitOrder(new BaseCallBack<List<PayCommitOrderResponse>>(mActivity, true, false) {
            @Override
            public void onSuccess(List<PayCommitOrderResponse> mList) {
                if (mList != null && mList.size() > 0) {
                    try {
                        PayCommitOrderResponse response = mList.get(0);
                        String decrypt = EncryptUtils.decryptAES(response.getInfo(), "YOUR_AES_KEY");
                        JSONObject jsonObject = new JSONObject(decrypt);

                        // orderId is kept in the field so that deleteOrder and gotoSuccess can use
                        // it after the dialog closes.
                        orderId = jsonObject.optString("orderId");
                        String remaintime = jsonObject.optString("remainTime");

                        showPayDialog(orderId, remaintime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, paraMap);
    }

    /**
     * 获取支付参数（活动专用）
     */
    private void dayActivePayment(String orderNumber, String num) {
        // wbTime is sent in whole seconds, for example 1700000000123 ms becomes 1700000000.
        Date date = new Date();
        long time = date.getTime();
        long currentTime = time / 1000;

        // payStyle carries the method string given by showPayDialog: "1" for Alipay or "2" for
        // WeChat, and the reply is routed by the same value.
        String str = "{" +
                "userid=" + LoginInfoSp.getInstance(mActivity).getUserId() + ";" +
                "orderId=" + orderNumber + ";" +
                "payStyle=" + num + ";" +
                "wbTime=" + currentTime + ";" +
                "}";
        String sign = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(str));
        int random = EncryptUtils.getRandom(str);
        String n = new StringBuilder(str).insert(random, ";sign=" + sign).toString();

        String toJson = EncryptUtils.getStringToJson(n);

        String data = EncryptUtils.encryptAES(toJson, "YOUR_AES_KEY");

        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        paraMap.put("data", data);
        Api api = new ApiImpl();
        api.dayActivePayment(new BaseCallBack<List<DayActivePayment>>(mActivity) {
            @Override
            public void onSuccess(List<DayActivePayment> mList) {
                if (mList != null && !mList.isEmpty() && mList.get(0) != null) {
                    if ("1".equals(num)) {  // 支付宝支付
                        openZhiFuBao(mList.get(0));
                    } else if ("2".equals(num)) {  // 微信支付
                        openWeiXin(mList.get(0));
                    }
                }
            }
        }, paraMap);
    }

    /**
     * Removes the unpaid order named by orderId; it is called when the pay dialog is dismissed
     * without choosing a method, and when either SDK reports a cancel. Only success is logged.
     */
    private void deleteOrder() {
        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        paraMap.put("ordernumber", orderId);
        Api api = new ApiImpl();
        api.getDeleteOrder(new CallBack<DeleteOrderResponse>(mActivity) {
            @Override
            public void onNext(DeleteOrderResponse response) {
                Log.e("取消支付", "onSuccess: 删除订单成功");
            }
        }, paraMap);
    }

    /**
     * 支付弹窗
     * @param orderId
     * @param remainTime
     */
    private void showPayDialog(String orderId, String remainTime) {
        // Any exception while building the dialog is printed and the dialog is not shown, which
        // leaves the created order in place.
        try {
            BottomMenuDialog dialog = new BottomMenuDialog(mActivity, R.style.BottomMenu, 6);
            dialog.tv_title.setText("万步商城");

            dialog.iv_close.setVisibility(View.VISIBLE);

            dialog.rl_ali.setVisibility(View.VISIBLE);
            dialog.rl_weixin.setVisibility(View.VISIBLE);

            dialog.tv_money.setText(handlePrice(price, price.indexOf('.'), 20, 14));

            dialog.tv_pay.setText("确认支付" + price + "元");

            // Kept in a field so that onResume can restart the countdown on the same view.
            tv_time = dialog.tv_time;
            // 剩余支付时间
            timeCount("剩余支付时间 ", remainTime, dialog.tv_time);

            dialog.rl_ali.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cb_ali.setChecked(true);
                    dialog.cb_wx.setChecked(false);
                }
            });

            dialog.rl_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cb_ali.setChecked(false);
                    dialog.cb_wx.setChecked(true);
                }
            });

            dialog.tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears isDeleteOrder before dismiss so the dismiss listener keeps the order
                    // that is about to be paid.
                    if (dialog.cb_ali.isChecked()) {
                        dayActivePayment(orderId, "1");

                        isDeleteOrder = false;

                        dialog.dismiss();
                    } else if (dialog.cb_wx.isChecked()) {
                        dayActivePayment(orderId, "2");

                        isDeleteOrder = false;

                        dialog.dismiss();
                    } else {
                        if (!dialog.cb_ali.isChecked() && !dialog.cb_wx.isChecked()) {
                            ToastUtils.showShortToast("请选择支付方式");
                        }
                    }
                }
            });

            dialog.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDeleteOrder = true;
                    dialog.dismiss();
                }
            });

            // Runs after every dismiss, including the two above; it resets the flag to true so
            // later dismissals default to deleting again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isDeleteOrder) {
                        deleteOrder();
                    }
                    isDeleteOrder = true;
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    private void openZhiFuBao(DayActivePayment alipay) {
        try {
            // The sdk field is decrypted with the same key used for requests; the Alipay order
            // string sits under Alipay.alipayString.
            String decrypt = EncryptUtils.decryptAES(alipay.getSdk(), "YOUR_AES_KEY");
            JSONObject jsonObject = new JSONObject(decrypt);
            JSONObject alipayjson = jsonObject.optJSONObject("Alipay");
            String istrue = alipayjson.optString("alipayString");

            Log.e("解密", "openZhiFuBao: " + decrypt);

            // PayTask.payV2 blocks until the user finishes, so it runs on a worker thread and
            // hands its result map to mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(istrue, true);
                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            ThreadFactorys.start(payRunnable);
        } catch (Exception e) {
            mLog.info(TAG + " PAY_GET 异常：" + e.getMessage());
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can show
     * toasts and start navigation.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        gotoSuccess();
                        mLog.info(TAG + "pay_success" + payResult);
                    } else if (TextUtils.equals(resultStatus, "4000")){
                        ToastUtils.showShortToast("支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        deleteOrder();
                        ToastUtils.showShortToast("取消支付");
                    } else if (TextUtils.equals(resultStatus, "6002")){
                        ToastUtils.showShortToast("网络连接出错");
                    } else {
                        ToastUtils.showShortToast("支付错误,请联系客服");
                        mLog.info(TAG + "pay_failed" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 微信支付
     *
     * @param alipay
     */
    private void openWeiXin(DayActivePayment alipay) {
        try {
            // 微信支付初始化
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
            // The pay SDK check compares the installed app's supported API level against a fixed
            // minimum and stops before registering if it is too low.
            boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
            if (!isPaySupported){
                ToastUtils.showShortToast("未安装微信或者该版本不支持支付");
                return;
            }
            msgApi.registerApp("YOUR_WX_APP_ID");

            String decrypt = EncryptUtils.decryptAES(alipay.getSdk(), "YOUR_AES_KEY");
            Log.e("解密", "openWeiXin: " + decrypt);
            JSONObject jsonObject = new JSONObject(decrypt);
            // The decrypted payload holds the WeChat fields under wxPay; each one is copied into
            // PayReq under the matching key.
            JSONObject weixin = jsonObject.optJSONObject("wxPay");

            JSONObject packageParams = weixin;
            if (packageParams != null) {
                PayReq req = new PayReq();
                req.appId = packageParams.optString("appid");
                req.partnerId = packageParams.optString("partnerid");
                req.prepayId = packageParams.optString("prepayid");
                req.nonceStr = packageParams.optString("noncestr");
                req.timeStamp = packageParams.optString("timestamp");
                req.packageValue = packageParams.optString("package");
                req.sign = packageParams.optString("sign");
                // sendReq only launches WeChat; the outcome comes back later to PayBroadcast.
                msgApi.sendReq(req);
                mLog.info(TAG + " 正常调起支付");
            } else {
                mLog.info(TAG + " PAY_GET 返回错误" + packageParams.getString("retmsg"));
            }
        } catch (Exception e) {
            mLog.info(TAG + " PAY_GET 异常：" + e.getMessage());
        }

    }

    /**
     * A missing point sizes the whole string as integer. The point itself gets no span. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Empty or null price returns null.
     */
    public static SpannableString handlePrice(String price, int pointIndex, int integerSize, int decimalSize) {
        if (!TextUtils.isEmpty(price)) {
            // 整数部分与小数部分使用不同字号
            SpannableString spannable = new SpannableString(price);
            if (pointIndex < 0) {
                spannable.setSpan(new AbsoluteSizeSpan(integerSize, true), 0, price.length(), 33);
                return spannable;
            }
            spannable.setSpan(new AbsoluteSizeSpan(integerSize, true), 0, pointIndex, 33);
            spannable.setSpan(new AbsoluteSizeSpan(decimalSize, true), pointIndex + 1, price.length(), 33);
            return spannable;
        }
        return null;
    }

    /**
     * Example: "13812345678" becomes "138****5678". A string that already contains * is returned
     * as is, and any other length gives "" rather than the raw number.
     */
    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.contains("*")) {
            return phone;
        }
        if (phone.length() == 11) {
            // 隐藏手机号中间四位
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return "";
    }

    public class PayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.lorrero.dascom.wxapi.WXPayEntryActivity")) {
                    // -5 is the fallback when no code extra is present, and it matches none of the
                    // branches, so nothing happens.
                    int code = intent.getIntExtra("code", -5);
                    Log.e("wx_code","onReceive: "+code);

                    // 0 is success and -2 is a user cancel, which deletes the order; -1 only
                    // reports an error and keeps the order.
                    if (code == 0) {
                        gotoSuccess();
                    } else if (code == -1) {
                        ToastUtils.showShortToast("支付异常");
                        mLog.info(TAG + "-- 签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                    } else if (code == -2) {
                        deleteOrder();
                        ToastUtils.showShortToast("取消支付");
                        mLog.info(TAG + "-- 用户不支付了，点击取消，返回APP。" + "Constant.RESULT_FLAG:");
                    }
                }
            }
        }

    }

    /**
     * 报名成功操作
     */
    public void gotoSuccess(){
        ToastUtils.showShortToast("支付成功");
        // Any mustbmval other than "1" or "2" only shows the toast and stays on this screen.
        if (TextUtils.equals("1", mustbmval)) { //如果mustbmval=1，跳转到招募接龙页面
            ARouter.getInstance().build("/module_compete/JoinTeamActivity")
                    .withString("aid", aid)
                    .withString("tid", targetId)
                    .withString("canCreate", canCreate)
                    .withString("rewardid", awardId)
                    .withString("orderid", orderId)
                    .withString("from", "SignUpActivity")
                    .navigation();
        } else if (TextUtils.equals("2", mustbmval)) { //如果mustbmval=2，跳转到报名成功页面
            // 获取报名成功后应该显示的数据集合
            Api api = new ApiImpl();
            Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
            paraMap.put("aid", aid);
            paraMap.put("targetid", targetId);
            paraMap.put("rewardid", awardId);
            paraMap.put("orderid", orderId);
            api.getActiveSignUp(new BaseCallBack<List<ActiveSignUp>>(mActivity) {
                @Override
                public void onSuccess(List<ActiveSignUp> mList) {
                    try {
                        // Only the first element is read; a cast failure or an empty list is
                        // caught and printed, so no navigation happens.
                        ArrayList<String> opConf = (ArrayList<String>) mList.get(0).getOpConf();

                        ARouter.getInstance().build("/module_compete/daycompete/SignUpResultActivity")
                                .withString("aid", aid)
                                .withString("targetid", targetId)
                                .withStringArrayList("opConf", opConf)
                                .navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, paraMap);
        }
    }

    /**
     * 启动支付倒计时
     */
    private PeterTimeCount payTimer;
    private long startTime, time;
    /**
     * remainTime is read as hours:minutes, and a leading "00" uses only the minutes. Example:
     * "00:15" gives 900000 ms and "01:30" gives 5400000 ms. startTime is saved so onResume can
     * subtract the elapsed time.
     */
    public void timeCount(String payInfo, String remainTime, TextView tv_time) {
        startTime = System.currentTimeMillis();
        String[] times = remainTime.split(":");
        if (times[0].equals("00")) {
            int start = Integer.parseInt(times[1]);
            time = start * 60 * 1000;
        } else {
            int start = Integer.parseInt(times[0]);
            int starts = Integer.parseInt(times[1]);
            time = start * 60 * 60 * 1000 + starts * 60 * 1000;
        }
        payTimer = new PeterTimeCount(time, 1000, tv_time, payInfo);
        payTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        long currentTime = System.currentTimeMillis();
        // Example: time 900000 and 300000 ms spent away leave 600000 ms, so a new timer starts
        // with that amount.
        long differenceValue = time - (currentTime - startTime);
        Log.e("时间差~", "onResume: "+differenceValue + "payTimer=" + payTimer);
        // The running timer is always replaced because ticks may have stalled while the screen was
        // away; when no time is left, the text is frozen at 00:00.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
            if (differenceValue > 0) {
                payTimer = new PeterTimeCount(differenceValue, 1000, tv_time, "剩余支付时间 ");
                payTimer.start();
            } else {
                if (tv_time != null) {
                    tv_time.setText("剩余支付时间 00:00");
                }
            }
        } else {
            // On the first resume no dialog exists yet, so tv_time is null and nothing is changed.
            if (tv_time != null) {
                tv_time.setText("剩余支付时间 00:00");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus and receiver registrations from onCreate and stops the countdown, so
        // no callback reaches this destroyed screen.
        EventBus.getDefault().unregister(this);
        if (payBroadcast != null) {
            unregisterReceiver(payBroadcast);
            payBroadcast = null;
        }
        if (payTimer != null) {
            payTimer.cancel();
        }
        super.onDestroy();
    }
}
