/*
 * Builds and submits the order confirmation screen. initView reads the chosen goods ids, an
 * optional count and a storage id from the arguments, and loadData sends them to commitOrder.
 * update then fills the screen from the response and rebuilds the payable amount, realPay, as a
 * BigDecimal. Address picks made in SelectAddressActivity come back as EventBus Bundles to
 * onResult, which calls setAddress to swap normal and special freight in realPay using two flags.
 * The invoice choice returns through onActivityResult. The submit button passes the order info,
 * invoice id, ids, amount, message, address, storage id and a type code to the host
 * ShopBaseActivity's startEncrypt.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SubmitOrderResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.LookGoodActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderBillActivity;
import com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.ShopBaseActivity;
import com.lorrero.dascom.module_health.shop.adapter.SubmitOrderAdapter;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页面的fragment
 */
public class SubmitOrderFragment extends BaseFragment implements View.OnClickListener{

    private Button bt_submit;

    /**
     * Address list position sent to SelectAddressActivity; starts at -1, is reset to -1 on
     * pull-down refresh, and is replaced by the value in each address Bundle handled by onResult.
     */
    private int position = -1;
    /**
     * Set from the response in every update and replaced by onResult after an address pick; while
     * it is empty, submit is refused unless the goods are virtual.
     */
    private String addressId;
    private PullToRefreshScrollView refresh_view;

    private TextView tv_reminder;//提示语
    private TextView tv_name_phone;//收货人姓名+电话号码
    private TextView tv_address;//详细地址
    private RecyclerView rv_goods_list;//商品列表

    private RelativeLayout rl_chooseAddress;
    private RelativeLayout rl_coupons;//优惠券
    private RelativeLayout rl_goods_list;//合并订单关于商品的列表部分

    private RelativeLayout rl_order_item;//单个订单关于商品部分
    private ImageView iv_goods_pic;//商品图片
    private TextView tv_goods_name;//商品名称
    private LinearLayout ll_price;//商品价格的容器
    private TextView tv_goods_color;//商品规格
    private TextView tv_goods_count;//商品数量

    private TextView tv_use_currency;//使用的健康币数量
    private TextView tv_remain_currency;//剩余的健康币数量

    private TextView tv_total_price;//商品总价
    private TextView tv_freight_price;//运费
    private TextView tv_coupons_price;//优惠券优惠多少钱
    private TextView tv_currency_price;//抵扣了多少钱
    private TextView real_payment;//实付款
    private TextView tv_total_count;//共计件数
    private TextView tv_distribution;//底部配送费
    private TextView tv_use_coupons;//优惠券金额
    private TextView tv_full_reduction;//满减金额
    private RelativeLayout rl_noAddress;//没有地址布局
    private RelativeLayout rl_coupons_use;//优惠券显示的布局
    private RelativeLayout rl_health_currency;//健康币cell
    private RelativeLayout rl_full_reduction;//满减cell
    private EditText et_message;//留言
    private LinearLayout ll_health;
    private String choseIds;
    private String count;
    /**
     * Stays null until the first non-null response reaches update; the goods-list click and submit
     * both do nothing while it is null.
     */
    private SubmitOrderResponse submitOrderResponse;//该页面用到的返回的数据
    private String goodsSpeFreight;//特殊运费
    private String goodsFreight;//正常运费
    /**
     * After update it holds goods price plus the freight for the response address, minus full
     * reduction and coupons; setAddress then adjusts it when the region changes.
     */
    private BigDecimal realPay;//实付款
    /**
     * Set true by the normal-freight branch of setAddress and cleared when the special branch
     * swaps special freight into realPay.
     */
    private boolean isAddSpeFreight;//记录是否加过特殊快递
    /**
     * Set true by the special-freight branch of setAddress and cleared when the normal branch
     * swaps normal freight back into realPay.
     */
    private boolean isAddFreight;//记录是否加过正常快递
    /**
     * The value "1" hides the address section, skips the address check on submit and sends an
     * empty address id.
     */
    private String virtual;//是否是虚拟商品
    private String storageId;//空仓id
    private TextView mTv_address_hint;
    private TextView tv_bill;//是否选择开具发票
    /**
     * Set from OrderBillActivity's result and passed to startEncrypt; at -1 the invoice text reads
     * "本次不开具发票".
     */
    private int fpid =-1;//-1不开具发票

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy, so onResult only receives
        // Bundles while the fragment exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public SubmitOrderFragment() {
    }

    /**
     * 创建fragment实例并返回fragment
     *
     * @param choseIds 结算商品的id
     * @return
     */
    public static SubmitOrderFragment newInstance(String choseIds,String count,String storageId) {
        // The three argument keys set here are read back in initView. A non-empty count later
        // makes both loadData and submit send type 2.
        SubmitOrderFragment submitOrderFragment = new SubmitOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("choseIds", choseIds);
        bundle.putString("count", count);
        bundle.putString("storageId", storageId);//空仓id
        submitOrderFragment.setArguments(bundle);
        return submitOrderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submit_order, container, false);
        // initView must run first: it reads choseIds and count from the arguments and finds the
        // views that loadData's callbacks write to.
        initView(view);
        loadData();
        return view;
    }

    private void initView(View view) {
        Bundle arguments = getArguments();
        if(arguments != null){
            choseIds = arguments.getString("choseIds");
            count = arguments.getString("count");
            // Only one trailing comma is removed, so "12,34," becomes "12,34" before it is sent as
            // goodsIds.
            if(choseIds!=null && choseIds.endsWith(",")){
                choseIds = choseIds.substring(0,choseIds.length()-1);
            }
            storageId = arguments.getString("storageId");//空仓id
        }
        refresh_view = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting position and reloading makes update overwrite addressId with the
                // server's address, which drops any address picked since the last load.
                position = -1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // The child layout is added to the scroll view before the lookups below, so its views are
        // part of the fragment's hierarchy and view.findViewById can reach them.
        refresh_view.getRefreshableView().addView(LayoutInflater.from(mActivity).inflate(R.layout.child_submit_order, null));

        bt_submit = (Button) view.findViewById(R.id.bt_submit);
        rl_chooseAddress = (RelativeLayout) view.findViewById(R.id.rl_chooseAddress);
        rl_coupons = (RelativeLayout) view.findViewById(R.id.rl_coupons);
        line = view.findViewById(R.id.line);
        tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        tv_name_phone = (TextView) view.findViewById(R.id.tv_name_phone);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        rv_goods_list = (RecyclerView) view.findViewById(R.id.rv_goods_list);
        rl_order_item = (RelativeLayout) view.findViewById(R.id.rl_order_item);
        iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
        tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        tv_goods_color = (TextView) view.findViewById(R.id.tv_goods_color);
        tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
        tv_distribution = (TextView) view.findViewById(R.id.tv_distribution);
        tv_full_reduction = (TextView) view.findViewById(R.id.tv_full_reduction);
        tv_use_currency = (TextView) view.findViewById(R.id.tv_use_currency);
        tv_remain_currency = (TextView) view.findViewById(R.id.tv_remain_currency);
        tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
        tv_freight_price = (TextView) view.findViewById(R.id.tv_freight_price);
        tv_coupons_price = (TextView) view.findViewById(R.id.tv_coupons_price);
        tv_currency_price = (TextView) view.findViewById(R.id.tv_currency_price);
        real_payment = (TextView) view.findViewById(R.id.real_payment);
        tv_total_count = (TextView) view.findViewById(R.id.tv_total_count);
        tv_use_coupons = (TextView) view.findViewById(R.id.tv_use_coupons);
        rl_goods_list = (RelativeLayout) view.findViewById(R.id.rl_goods_list);
        ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
        rl_noAddress = (RelativeLayout) view.findViewById(R.id.rl_noAddress);
        rl_coupons_use = (RelativeLayout) view.findViewById(R.id.rl_coupons_use);
        rl_health_currency = (RelativeLayout) view.findViewById(R.id.rl_health_currency);
        rl_full_reduction = (RelativeLayout) view.findViewById(R.id.rl_full_reduction);
        et_message = (EditText) view.findViewById(R.id.et_message);
        ll_health = (LinearLayout) view.findViewById(R.id.ll_health);
        mTv_address_hint = (TextView) view.findViewById(R.id.tv_address_hint);
        tv_bill = view.findViewById(R.id.tv_bill);//是否选择开具发票

        tv_bill.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        rl_chooseAddress.setOnClickListener(this);
        rl_noAddress.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        tv_total_count.setOnClickListener(this);
        rl_goods_list.setOnClickListener(this);



        // On ACTION_UP a tap on the thumbnail strip is forwarded to rl_goods_list, which opens the
        // goods list. Returning false still lets the RecyclerView handle scrolling.
        rv_goods_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    rl_goods_list.performClick();
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The chosen address does not come back as an activity result. SelectAddressActivity's
        // pick arrives later through onResult.
        if(v.getId() == R.id.rl_chooseAddress || v.getId() == R.id.rl_noAddress){
            Intent ship_address = new Intent(mActivity, SelectAddressActivity.class);
            ship_address.putExtra("position", position);
            ship_address.putExtra("addressId", addressId);
            startActivity(ship_address);
        }else if(v.getId() == R.id.bt_submit){
            // Repeated fast taps are dropped so that startEncrypt is not started twice for one
            // order.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            et_message.clearFocus();
            if(TextUtils.isEmpty(addressId) && !"1".equals(virtual)){
                ToastUtils.showShortToast("请选择收货地址");
                return;
            }
            // Nothing is sent before a response has loaded. submitOrderResponse and realPay stay
            // null until update() runs.
            if(submitOrderResponse == null || realPay == null){
                return;
            }
            // orderInfo is the response's own object; the freight set on it below is what
            // startEncrypt receives.
            SubmitOrderResponse.OrderInfoBean orderInfo = submitOrderResponse.getOrderInfo();
            String mPayAmount = realPay.toString();
            String mMessage = et_message.getText().toString().trim();
            //关于运费的设定
            if(isAddFreight){//isAddFreight = true说明目前显示的是特殊运费
                orderInfo.setGoodsFreight(goodsSpeFreight);//选择特殊快递
            }else if(isAddSpeFreight){//isAddSpeFreight = true说明目前显示的是正常运费
                orderInfo.setGoodsFreight(goodsFreight);//选择正常快递
            }
            // Type is "2" when a count was given or choseIds is JSON, otherwise "1". For JSON ids
            // without a count, loadData sends 3 while submit sends "2".
            String type = "1";

            if(!TextUtils.isEmpty(count) || JsonUtil.isJson(choseIds)){
                type = "2";
            }

            // Virtual goods are submitted with an empty address id; all other goods carry the
            // address id kept in the field.
            if("1".equals(virtual)){//虚拟商品
                ((ShopBaseActivity) mActivity).startEncrypt(orderInfo, fpid, choseIds, mPayAmount, mMessage, "",storageId,type);
            }else{
                ((ShopBaseActivity) mActivity).startEncrypt(orderInfo, fpid, choseIds, mPayAmount, mMessage, addressId, storageId,type);
            }
        }
        else if (v.getId() == R.id.tv_total_count || v.getId() == R.id.rl_goods_list) {
            // The whole response is passed as the "goodList" extra. A tap before the first load
            // does nothing.
            if(submitOrderResponse != null){
                Intent intent = new Intent(mActivity, LookGoodActivity.class);
                intent.putExtra("goodList", submitOrderResponse);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.tv_bill) {//是否开具发票
            // Request code 10 is the only code that onActivityResult handles. The "orderId" extra
            // carries the literal text "orderId".
            Intent it = new Intent(mActivity, OrderBillActivity.class);
            it.putExtra("fpid", fpid);
            it.putExtra("orderId", "orderId");
            startActivityForResult(it, 10);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so backing out of OrderBillActivity keeps the current
        // invoice choice.
        if(data == null){
            return ;
        }
        switch (requestCode){
            case 10:
                // Only result code 101 changes the invoice. If "fpid" is missing it defaults to
                // -1, which means no invoice.
                if(resultCode == 101) {
                    fpid = data.getIntExtra("fpid", -1);
                    String fpname = data.getStringExtra("fpname");
                    if(fpid == -1){
                        tv_bill.setText("本次不开具发票");
                    }else {
                        tv_bill.setText(fpname);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接受地址页面传递过来的数据
     * @param bundle
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // getInt returns 0 when the key is missing, so only Bundles that explicitly carry flag 1
        // change the address. Other Bundles posted on the bus are ignored.
        int submitOrderFlag = bundle.getInt("submit_order_flag");
        if (submitOrderFlag == 1) {//说明是提交订单页面的地址栏
            position = bundle.getInt("position");

            String addressId = bundle.getString("addressId");
            String consigneeName = bundle.getString("name");//收货人姓名
            String consigneePhone = bundle.getString("phone");//收货人电话

            String consigneeAddress = bundle.getString("address");//详细的收货地址
            String consigneeCity = bundle.getString("city");//市
            String consigneeProvince = bundle.getString("province");//省

            String addressStyle = bundle.getString("addressStyle");//地址类型
            int prefix = bundle.getInt("prefix");

            CharSequence totalPrice = "";
            if(submitOrderResponse != null){
                SubmitOrderResponse.OrderInfoBean orderInfo = submitOrderResponse.getOrderInfo();
                totalPrice = ShopUtil.handlePrice(orderInfo.getGoodsSpeFreight());//运费
            }


            // The displayed address is province, then city, then detail joined with no separators;
            // for example "广东" + "深圳" + "科技路1号" gives "广东深圳科技路1号".
            consigneeAddress = consigneeProvince+consigneeCity+consigneeAddress;
            boolean isHkDesc = bundle.getBoolean("isHkDesc", false);
            // The int prefix is turned into text for display. addressId is stored only after
            // setAddress has updated the freight.
            setAddress(consigneeName, prefix+"", consigneePhone, consigneeAddress);

            this.addressId = addressId;

        }
    }

    /**
     * 设置收货地址提示语以及配送费
     * @param consigneeName
     * @param consigneePrefix
     * @param consigneePhone
     * @param consigneeAddress
     */
    private void setAddress(String consigneeName, String consigneePrefix, String consigneePhone, String consigneeAddress){

        // Clears the message field's focus. An empty name shows the no-address row in place of the
        // address row, and the phone number is shown through ShopUtil.hidePhone.
        et_message.clearFocus();

        if(TextUtils.isEmpty(consigneeName)){
            rl_chooseAddress.setVisibility(View.GONE);
            rl_noAddress.setVisibility(View.VISIBLE);

        }else{
            rl_chooseAddress.setVisibility(View.VISIBLE);
            rl_noAddress.setVisibility(View.GONE);
        }
        tv_name_phone.setText(consigneeName + " +"+consigneePrefix + " " + ShopUtil.hidePhone(consigneePhone));

        tv_address.setText(consigneeAddress);

        //判断是否是虚拟地址中的香港地址（虚拟地址使用地址中的有无"香港"进行判断）
        if(!TextUtils.isEmpty(consigneeAddress) && consigneeAddress.contains("香港")){
            mTv_address_hint.setVisibility(View.VISIBLE);
        }else{
            mTv_address_hint.setVisibility(View.GONE);
        }

        // Any one of the three constants in the address selects the special freight for both the
        // freight row and the bottom bar; otherwise the normal freight is shown.
        boolean b = consigneeAddress.contains(Constant.STR_HK) || consigneeAddress.contains(Constant.STR_CH_TW) || consigneeAddress.contains(Constant.STR_MO);
        if(b){


            tv_freight_price.setText(ShopUtil.handlePrice(goodsSpeFreight));
            tv_distribution.setText("在线支付 配送费" + ShopUtil.handlePrice(goodsSpeFreight) + "元");


            if(realPay != null){
                if(isAddSpeFreight){
                    // Moving into a special region swaps the normal freight out of realPay and the
                    // special freight in. The normal amount is subtracted only when it is above
                    // zero.
                    if(new BigDecimal(ShopUtil.deleteMark(goodsFreight)).compareTo(BigDecimal.ZERO) > 0){
                        realPay = realPay.subtract(new BigDecimal(ShopUtil.deleteMark(goodsFreight)));
                    }
                    realPay = realPay.add(new BigDecimal(ShopUtil.deleteMark(goodsSpeFreight)));
                    real_payment.setText(ShopUtil.handlePrice(realPay.toString()));

                    isAddSpeFreight = false;
                }


            }

            // This flag is set even while realPay is null. On the first load it records the region
            // that update is about to price, so the first later switch swaps the right amount.
            isAddFreight = true;

        }else{

            tv_freight_price.setText(ShopUtil.handlePrice(goodsFreight));
            tv_distribution.setText("在线支付 配送费" + ShopUtil.handlePrice(goodsFreight) + "元");
            if(realPay != null){

                // This is the reverse swap: the normal freight goes back in, again only when it is
                // above zero, and the special freight comes out. It runs only if
                // the special branch ran before, so repeated address picks in one region never add
                // freight twice.
                if(isAddFreight){

                    if(new BigDecimal(ShopUtil.deleteMark(goodsFreight)).compareTo(BigDecimal.ZERO) > 0){
                        realPay = realPay.add(new BigDecimal(ShopUtil.deleteMark(goodsFreight)));
                    }
                    realPay = realPay.subtract(new BigDecimal(ShopUtil.deleteMark(goodsSpeFreight)));
                    real_payment.setText(ShopUtil.handlePrice(realPay.toString()));
                    isAddFreight = false;
                }

            }

            // This is the normal-region counterpart. On the first load it marks normal freight as
            // the amount that update's realPay will include.
            isAddSpeFreight = true;

        }
    }

    /**
     * Takes one commitOrder response and redraws the whole screen. Any exception inside disables
     * submit and shows "0.00" as the amount to pay.
     */
    private void update(SubmitOrderResponse body) {

        if (body == null) {
            return;
        }

        try {
            submitOrderResponse = body;
            SubmitOrderResponse.OrderInfoBean orderInfo = body.getOrderInfo();
            if(TextUtils.isEmpty(orderInfo.getInformation())){//如果你返回的是空，我便隐藏掉该文字提示
                tv_reminder.setVisibility(View.GONE);
            }else{
                tv_reminder.setVisibility(View.VISIBLE);
                tv_reminder.setText(orderInfo.getInformation());
            }

            // The server's address replaces any address picked before this load.
            addressId = orderInfo.getConsigneeAddressId();

            //判断虚拟商品
            virtual = orderInfo.getVirtual();
            //特殊运费
            goodsSpeFreight = orderInfo.getGoodsSpeFreight();
            //正常运费
            goodsFreight = orderInfo.getGoodsFreight();

            // Virtual goods skip setAddress, so neither freight flag changes and only the normal
            // freight is shown.
            if("1".equals(virtual)){//虚拟商品
                rl_chooseAddress.setVisibility(View.GONE);
                tv_freight_price.setText(ShopUtil.handlePrice(goodsFreight));
                tv_distribution.setText("在线支付 配送费" + ShopUtil.handlePrice(goodsFreight) + "元");

            }else{
                //设置收货地址相关
                setAddress(orderInfo.getConsigneeName(), orderInfo.getConsigneePrefix(),orderInfo.getConsigneePhone(),orderInfo.getConsigneeAddress());
            }

            //设置商品列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_goods_list.setLayoutManager(linearLayoutManager);


            List<SubmitOrderResponse.OrderInfoBean.GoodsListBean> goodsList = submitOrderResponse.getOrderInfo().getGoodsList();
            // A single item gets the detailed row with picture, name, price, spec and quantity.
            // More items get the horizontal thumbnail strip with a total count. An empty list
            // changes neither layout.
            if(goodsList.size() == 1){
                rv_goods_list.setVisibility(View.GONE);
                rl_goods_list.setVisibility(View.GONE);
                rl_order_item.setVisibility(View.VISIBLE);

                ShopUtil.displayImageList(goodsList.get(0).getGoodsUrl(),iv_goods_pic,R.drawable.common_image,null,null);
                tv_goods_name.setText(goodsList.get(0).getGoodsName());
                if(ll_price.getChildCount() > 0){
                    ll_price.removeAllViews();
                }
                ll_price.addView(ShopUtil.handlePrice(mActivity,goodsList.get(0).getGoodsPrice(),goodsList.get(0).getHealthPrice(),13,12,10));
                tv_goods_color.setText(goodsList.get(0).getGoodsType());
                tv_goods_count.setText(String.format("×%s",goodsList.get(0).getGoodsNum()));

                // The order quantity goes to preference "lorrero_sp" key "health_shop_order_num"
                // only when the static buy-now flag is false. Either way the flag is cleared
                // afterwards, so it skips one load at most.
                if(!ShopBaseActivity.isShopBuyNow){
                    //给商品设置件数
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_num", goodsList.get(0).getGoodsNum());
                }
                ShopBaseActivity.isShopBuyNow = false;


            }
            else if(goodsList.size() > 1){
                rl_goods_list.setVisibility(View.VISIBLE);
                rv_goods_list.setVisibility(View.VISIBLE);
                rl_order_item.setVisibility(View.GONE);

                List<String> data = new ArrayList<>();

                // Quantities are summed; for example "2" and "3" show "共5件". If a quantity fails
                // to parse, the loop stops, and the count and thumbnails cover only the items
                // before it.
                int del_number = 0;
                try {
                    for (int i = 0; i < goodsList.size(); i++) {
                        data.add(goodsList.get(i).getGoodsUrl());
                        del_number += Integer.parseInt(goodsList.get(i).getGoodsNum());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                rv_goods_list.setAdapter(new SubmitOrderAdapter(data));
                tv_total_count.setText(String.format("共%d件", del_number));


                if(!ShopBaseActivity.isShopBuyNow){
                    //给商品设置件数
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_num", del_number+"");
                }
                ShopBaseActivity.isShopBuyNow = false;

            }


            //设置使用健康币数量
            tv_use_currency.setText(orderInfo.getUseHealthCurrency());
            //设置拥有的健康币数量
            tv_remain_currency.setText("当前健康币余额：" + orderInfo.getCurrentHealthCurrency());

            //设置商品总额
            tv_total_price.setText(ShopUtil.handlePrice(orderInfo.getGoodsPrice()));
            //健康币

            if(TextUtils.isEmpty(orderInfo.getHealthCurrency()) || "0".equals(orderInfo.getHealthCurrency()) || "0.00".equals(orderInfo.getHealthCurrency()) ){
                ll_health.setVisibility(View.GONE);
                rl_health_currency.setVisibility(View.GONE);//没使用健康币
            }else{
                rl_health_currency.setVisibility(View.VISIBLE);//使用了健康币
                ll_health.setVisibility(View.VISIBLE);
                tv_currency_price.setText(ShopUtil.handlePrice(orderInfo.getHealthCurrency())); //设置使用健康币花费的

            }


            //设置实付款的金额
            //基础价格
            realPay = new BigDecimal("0");


            //商品总额
            if(!TextUtils.isEmpty(orderInfo.getGoodsPrice())){
                realPay = realPay.add(new BigDecimal(ShopUtil.deleteMark(orderInfo.getGoodsPrice())));
            }


            //显示运费是根据地址来显示的正常运费和特殊运费
            String addressAll = orderInfo.getConsigneeAddress();//详细收货地址

            // This uses the same three-constant test as setAddress on the response's address, so
            // the freight included here matches the flag setAddress just set. Special freight is
            // added without an empty check, unlike normal freight.
            if(addressAll.contains(Constant.STR_HK) || addressAll.contains(Constant.STR_CH_TW) || addressAll.contains(Constant.STR_MO)) {
                //表示该地址为香港/台湾/澳门
                realPay = realPay.add(new BigDecimal(ShopUtil.deleteMark(orderInfo.getGoodsSpeFreight())));//特殊运费
            }else{
                if(!TextUtils.isEmpty(orderInfo.getGoodsFreight())){
                    realPay = realPay.add(new BigDecimal(ShopUtil.deleteMark(orderInfo.getGoodsFreight())));//正常运费
                }
            }

            //满减金额 兼容类型 木有满减 和 有满减
            if(!TextUtils.isEmpty(orderInfo.getFullRreduction()) && !"0".equals(orderInfo.getFullRreduction()) && !"0.00".equals(orderInfo.getFullRreduction())) {
                realPay = realPay.subtract(new BigDecimal(ShopUtil.deleteMark(orderInfo.getFullRreduction())));//满减金额
                tv_full_reduction.setText(ShopUtil.handlePrice(orderInfo.getFullRreduction()));
                rl_full_reduction.setVisibility(View.VISIBLE);
            }else{
                rl_full_reduction.setVisibility(View.GONE);
            }

            //优惠券金额 兼容 有 和 木有 优惠券
            if(!TextUtils.isEmpty(orderInfo.getCoupons()) && !"0".equals(orderInfo.getCoupons()) && !"0.00".equals(orderInfo.getCoupons())) {
                realPay = realPay.subtract(new BigDecimal(ShopUtil.deleteMark(orderInfo.getCoupons())));//优惠券的金额
                line.setVisibility(View.VISIBLE);
                rl_coupons_use.setVisibility(View.VISIBLE);
                rl_coupons.setVisibility(View.VISIBLE);

                tv_use_coupons.setText(ShopUtil.handlePrice(orderInfo.getCoupons()));
                tv_coupons_price.setText(ShopUtil.handlePrice(orderInfo.getCoupons()));
            }
            else{
                line.setVisibility(View.GONE);
                rl_coupons.setVisibility(View.GONE);
                rl_coupons_use.setVisibility(View.GONE);
            }

            real_payment.setText(ShopUtil.handlePrice(realPay.toString()));

            // A non-empty server error message opens a dialog, while the rest of the screen is
            // still filled.
            if(!TextUtils.isEmpty(orderInfo.getErrorMes())){
                showDialog(orderInfo.getErrorMes());
            }
            // Any value other than 1 dims the button and makes it unclickable. A value of 1
            // makes it clickable and fully visible again.
            if(orderInfo.getCanSubmit() != 1){
                bt_submit.setClickable(false);
                bt_submit.setAlpha(0.5f);//透明度
            }else{
                bt_submit.setClickable(true);
                bt_submit.setAlpha(1f);
            }
        }catch (Exception e){
            e.printStackTrace();
            bt_submit.setClickable(false);
            real_payment.setText("0.00");
        }


    }

    /**
     * 提示弹框
     * @param e 提示内容
     */
    private void showDialog(String e) {
        // Cancel dismisses the dialog; confirm does nothing, so the dialog stays open until it is
        // cancelled.
        final CommonDialog commonDialog = new CommonDialog(mActivity,"noCanSubmit");
        commonDialog.tv_result_hint.setText(e);
        commonDialog.show();
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String messge) {

            }
        });
        commonDialog.show();
    }

    /**
     * The divider shown and hidden with the coupon rows; it is assigned in initView.
     */
    private View line;
    /**
     * Sends the user id, goods ids, type and gnum to commitOrder. Type is 2 when count is given, 3
     * when choseIds is JSON, and 1 otherwise; for example count "" and ids "12,34" give type 1
     * with an empty gnum.
     */
    private void loadData() {

        Api api = new ApiImpl();
        HashMap<String,Object> parameters = new HashMap<>();
        parameters.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        parameters.put("goodsIds",choseIds);
        parameters.put("type",TextUtils.isEmpty(count ) ? (JsonUtil.isJson(choseIds) ? 3 : 1) : 2);
        parameters.put("gnum",TextUtils.isEmpty(count ) ?  "" : count);

        api.commitOrder(new CallBack<SubmitOrderResponse>(mActivity) {

            @Override
            public void onNext(SubmitOrderResponse body) {
                super.onNext(body);
                // Every successful response goes straight to update, which replaces the screen
                // state and realPay.
                update(body);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both completion and error end the pull-down refresh indicator, so a failed
                // reload does not leave it spinning.
                refresh_view.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh_view.onPullDownRefreshComplete();
            }

        }, parameters);//调用接口
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name, so the name must
        // match in both.
        StatService.onPageStart(getContext(), "确认订单页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "确认订单页");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super ends EventBus delivery to onResult before the fragment is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
