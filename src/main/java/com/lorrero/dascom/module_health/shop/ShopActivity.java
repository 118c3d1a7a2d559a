/*
 * Hosts the shop screen: a five-tab bottom bar whose tabs 0, 1, 3 and 4 hand a fragment to
 * switchContent for the ll_content container, while tab 2 opens the customer-service chat and puts
 * the selection back on the previous tab. Two badges sit on the chat and cart tab icons; the
 * unread-message badge is filled from a server call on each resume and on a local broadcast while
 * the page is visible, and the cart badge from a count kept in preferences and corrected after a
 * web order submission. The starting tab comes from the gotoShop intent extra in onCreate and
 * onNewIntent, and a static flag in Constant decides when the cart fragment is refreshed.
 */
package com.lorrero.dascom.module_health.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.fragment.ClassifyFragment;
import com.lorrero.dascom.module_health.shop.fragment.MyselfFragment;
import com.lorrero.dascom.module_health.shop.fragment.ShopHomeFragment;
import com.lorrero.dascom.module_health.shop.fragment.ShoppingCarFragment2;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 内容：商城首页
 */
public class ShopActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    private BottomNavigationBar mBottomNavigationBar;
    private ShopHomeFragment mHomeFragment;
    private ShoppingCarFragment2 mCarFragment;
    private MyselfFragment mMineFragment;
    private ClassifyFragment mClassifyFragment;
    /**
     * Both are attached in setIconItemMargin: the first to the icon of tab 2 (customer service),
     * the second to tab 3 (cart).
     */
    private QBadgeView mCustomerBadgeView, mShopCartBadgeView;
    private TextBadgeItem badgeItem, shopMessageItem;
    private Context mContext;
    /**
     * Last selected tab other than 2; the chat tab restores the bar to it because it has no
     * content of its own.
     */
    int lastPosition;
    private View shopActivityBackgroundView;
    private ImageView shopActivityBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(ShopActivity.this, 0);
        StatusBarCompat.setStatusTextColor(true, ShopActivity.this);
        setContentView(R.layout.activity_shop);
        mContext = this;
        // Registered here and unregistered in onDestroy, so it stays registered while the activity
        // is paused, and isShowPage decides whether a delivery is acted on.
        registerBroadcastReceiver();
        initView();
    }

    /**
     * Set true in onResume and false in onPause; a broadcast ignored while false is made up for by
     * the unread fetch that onResume always makes.
     */
    private boolean isShowPage = false;  //页面可见时才处理广播
    private BroadcastReceiver shopBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // The parameter shadows the activity field of the same name.
            if (mContext != null && intent != null) {
                String action = intent.getAction();
                // This logs every delivery before the action is compared.
                Log.e("PushDemoLog  ", "action_notice_shop_customer_message  ");
                if ("action_notice_shop_customer_message".equals(action)) {
                    if (isShowPage) {
                        updataShopMessage();
                    }
                }
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "购物车页");
        isShowPage = true;
        updataShopMessage();

        updateSpCartNum();
        // A pending cart change is refreshed here only when the cart fragment is showing;
        // otherwise the flag stays set until tab 3 is chosen.
        if (mCarFragment != null && mCarFragment.isVisible()) {
            updateShopCartData();
            LogUtils.i("updateShopCartData");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra gives 0, the home tab.
            int position = intent.getIntExtra("gotoShop", 0);
            updateBottom(position);
        }
        //更新购物车加入数量
        updateSpCartNum();
    }

    /**
     * Reconciles the stored cart count with a submitted web order, then shows it on the cart
     * badge. When health_shop_order_submit is true, the ordered quantity is subtracted once: cart
     * "5" and order "2" store "3", and resetting the order count and flag keeps a later call from
     * subtracting again. A non-numeric value makes parseInt throw before the reset, so the flag
     * stays set and the subtraction is retried on the next call; the badge is then left as it was.
     */
    public void updateSpCartNum() {
        try {
            boolean isWebOrderSubmit = PreferenceHelper.getSpData("lorrero_sp", "health_shop_order_submit", false);
            if (isWebOrderSubmit) {
                String orderNum = PreferenceHelper.getSpData("lorrero_sp", "health_shop_order_num", "0");
                String shopCartNumber = PreferenceHelper.getSpData("lorrero_sp", "health_shop_car_num", "0");
                int shopNumber = Integer.parseInt(shopCartNumber) - Integer.parseInt(orderNum);
                PreferenceHelper.putSpData("lorrero_sp", "health_shop_car_num", String.valueOf(shopNumber));

                //重置订单数量
                PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_num", "0");
                //重置订单提交status
                PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_submit", false);
            }
            String cartNum = PreferenceHelper.getSpData("lorrero_sp", "health_shop_car_num", "0");
            // An empty stored string is read as "0" before parsing.
            int cartNumValue = DataParseUtil.StringToInt(TextUtils.isEmpty(cartNum) ? "0" : cartNum);
            updateShopCartNum(cartNumValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is received; it must match the string checked in onReceive.
        intentFilter.addAction("action_notice_shop_customer_message");
        mContext.registerReceiver(shopBroadcastReceiver, intentFilter);
    }

    private void initView() {
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // The placeholder view at the top is sized to the status bar's pixel height and the full
        // width.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        RelativeLayout.LayoutParams statusBarLayoutParams = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        statusBarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statusBarLayoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(statusBarLayoutParams);
        shopActivityBackgroundView = findViewById(R.id.shop_activity_background_view);
        shopActivityBackgroundImage = findViewById(R.id.shop_activity_background_image);
        // The background is applied once from the current config, then reapplied whenever
        // getBgConfigChanged emits a new one, observed with this activity as lifecycle owner; null
        // emissions are ignored.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, shopActivityBackgroundView, shopActivityBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, new Observer<HealthBackgroundConfig>() {
            @Override
            public void onChanged(HealthBackgroundConfig healthBackgroundConfig) {
                if (healthBackgroundConfig != null) {
                    ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, shopActivityBackgroundView, shopActivityBackgroundImage);
                }
            }
        });
        mCustomerBadgeView = new QBadgeView(mContext);
        mCustomerBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        mCustomerBadgeView.setGravityOffset(-1.0f, -3.0f, true);
        mCustomerBadgeView.setBadgeTextSize(8.0f, true);
        mCustomerBadgeView.setBadgeTextColor(Color.WHITE);
        // Both badges share this red and the same position, offset and text settings; only their
        // targets differ.
        int colorsValue = getResources().getColor(R.color.health_hint_red);
        mCustomerBadgeView.setBadgeBackgroundColor(colorsValue);

        mShopCartBadgeView = new QBadgeView(mContext);
        mShopCartBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        mShopCartBadgeView.setGravityOffset(-1.0f, -3.0f, true);
        mShopCartBadgeView.setBadgeTextSize(8.0f, true);
        mShopCartBadgeView.setBadgeTextColor(Color.WHITE);
        mShopCartBadgeView.setBadgeBackgroundColor(colorsValue);

        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bv_navigation_bar);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        //设置背景类型，和setBackgroundColor冲突
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        // These clears run first; the glass_bottom_nav drawable set afterwards is the background
        // the bar ends with.
        mBottomNavigationBar.setBackground(null);
        mBottomNavigationBar.setBarBackgroundColor(R.color.transparent);
        mBottomNavigationBar.setBackgroundResource(0);
        mBottomNavigationBar.setElevation(0);
        android.graphics.drawable.Drawable background = ResourcesCompat.getDrawable(getResources(), R.drawable.glass_bottom_nav, null);
        mBottomNavigationBar.setBackground(background);
        // Item order fixes the positions used everywhere else: 0 home, 1 classify, 2 customer
        // service, 3 cart, 4 mine, matching onTabSelected and the child indexes 2 and 3 in
        // setIconItemMargin.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_selector_shophome, "商城首页").
                        setActiveColorResource(R.color.red_light))
                .addItem(new BottomNavigationItem(R.drawable.icon_selector_shopclassify, "分类").
                        setActiveColorResource(R.color.red_light))
                .addItem(new BottomNavigationItem(R.drawable.icon_selector_shopcustomer, "客服").
                        setActiveColorResource(R.color.red_light))
                .addItem(new BottomNavigationItem(R.drawable.icon_selector_shopcar, "购物车").
                        setActiveColorResource(R.color.red_light))
                .addItem(new BottomNavigationItem(R.drawable.icon_selector_shopmine, "我的").
                        setActiveColorResource(R.color.red_light))
                .setFirstSelectedPosition(0)
                .initialise();
        // It reads the tab views out of the bar, so it runs after initialise.
        setIconItemMargin(mBottomNavigationBar, 10, 49, 29, 14);
        mBottomNavigationBar.setTabSelectedListener(this);
        mHomeFragment = new ShopHomeFragment();
        mCarFragment = new ShoppingCarFragment2();
        mClassifyFragment = new ClassifyFragment();
        mMineFragment = new MyselfFragment();
        // mCurrFragment starts as the home fragment, which the replace below shows;
        // commitAllowingStateLoss does not throw if the state has already been saved.
        mCurrFragment = mHomeFragment;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ll_content, mCurrFragment).commitAllowingStateLoss();
        // updateBottom then moves to the tab named by the launching intent, which may replace the
        // home fragment just shown.
        int intExtra = getIntent().getIntExtra("gotoShop", 0);
        updateBottom(intExtra);
    }

    private void updataShopMessage() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", userId);
        // The size of the returned list is the unread count, so an empty list clears the badge.
        new ApiImpl().shopUnreadMessage(new CallBack<List<ShopCustomerServiceBean>>(mContext) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<ShopCustomerServiceBean> list) {
                int size = list.size();
                updateShopMessageNum(size);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("未读取消息  ", e + "  ");
            }
        }, hashMap);
    }

    /**
     * 更新购物车商品数目  为0时不显示
     *
     * @param num 购物车商品数目
     */
    public void updateShopCartNum(int num) {
        if (mShopCartBadgeView != null) {
            // Counts are clamped at 99: 150 shows as 99, 7 as 7.
            if (num >= 99) {
                mShopCartBadgeView.setBadgeNumber(99);
            } else {
                mShopCartBadgeView.setBadgeNumber(num);
            }

        }
    }

    /**
     * 更新未读消息数目  为0时不显示
     *
     * @param num 未读信息数目
     */
    public void updateShopMessageNum(int num) {
        if (mCustomerBadgeView != null) {
            // Same clamp as the cart badge.
            if (num >= 99) {
                mCustomerBadgeView.setBadgeNumber(99);
            } else {
                mCustomerBadgeView.setBadgeNumber(num);
            }

        }
    }

    /**
     * 点击事件
     *
     * @param position 选中的tab位置
     */
    @Override
    public void onTabSelected(int position) {
        // Tab 2 has no fragment: it closes open customer-service activities through ViewManager,
        // opens the chat, and selects lastPosition again so the bar keeps showing the tab whose
        // content is on screen.
        switch (position) {
            case 1:
                switchContent(mClassifyFragment, R.id.ll_content);
                break;
            case 2:
                ViewManager.getInstance().finishAllShopCustomerActivity();
                CommonUtils.openServiceChat(mContext);
                mBottomNavigationBar.selectTab(lastPosition);
                break;
            case 3:
                switchContent(mCarFragment, R.id.ll_content);
                // Choosing the cart consumes a pending Constant.IS_ADD_SHOP_CART refresh.
                updateShopCartData();
                break;
            case 4:
                switchContent(mMineFragment, R.id.ll_content);
                break;
            case 0:
            default:
                switchContent(mHomeFragment, R.id.ll_content);
                break;
        }
        // Leaving lastPosition unchanged for tab 2 keeps it pointing at a content tab.
        if (position != 2) {
            lastPosition = position;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN: if an EditText holds focus and ShopUtil.isHideInput returns true
        // for this touch, the soft keyboard is hidden; the event is passed on to super in every
        // case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            if (ShopUtil.isHideInput(view,
                    ev) && view != null && view instanceof EditText) {
                ShopUtil.hideSoftInput(ShopActivity.this,
                        (EditText) view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void gotoNewPosition(int position) {
        // Any exception from the bar is caught and printed, so a bad position does not stop the
        // caller.
        try {
            if (mBottomNavigationBar != null) {
                mBottomNavigationBar.selectTab(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBottom(int position) {
        // onTabSelected is also called directly, so the content switch does not depend on whether
        // the bar reports a selection for a tab that is already selected, such as 0 right after
        // initialise.
        gotoNewPosition(position);
        onTabSelected(position);
        updateShopCartData();
    }

    /*更新购物车商品*/
    private void updateShopCartData() {
        // The static flag is consumed once: the cart fragment refreshes and the flag is cleared,
        // so later calls do nothing until something sets it again.
        if (Constant.IS_ADD_SHOP_CART && mCarFragment != null) {
            mCarFragment.doRefresh();
            Constant.IS_ADD_SHOP_CART = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowPage = false;
        StatService.onPageEnd(this, "购物车页");
    }

    @Override
    public void onBackPressed() {
        // super runs first; afterwards the msg extra picks the exit: "message",
        // "CommunityFragment" or "CompeteDetailActivity" finish the activity, and any other value
        // or none routes to HealthActivity through ARouter with turnType 199.
        super.onBackPressed();
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg) && msg.equals("message")) {
            finish();
        } else if (!TextUtils.isEmpty(msg) && msg.equals("CommunityFragment")) {
            finish();
        } else if (!TextUtils.isEmpty(msg) && msg.equals("CompeteDetailActivity")) {
            finish();
        } else {
            ARouter.getInstance().build("/module_health/HealthActivity")
                    .withInt("turnType", 199)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(shopBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * 设置菜单的图标与文字大小
     */
    private void setIconItemMargin(BottomNavigationBar bottomNavigationBar,
                                   int baseContainerBottomMargin, int navigationIconWidthDp,
                                   int navigationIconHeightDp, int txv_title_size) {
        // Reaches the bar's private mTabContainer by reflection over the fields declared on the
        // bar's runtime class. For each tab it sets the container to 56dp high with no padding,
        // the title to txv_title_size dp with bottom padding of 20 minus that size (14 gives 6dp),
        // and the icon to the given width and height in dp, bottom-centred with a 2dp bottom
        // margin. If no field with that name is found, nothing changes and neither badge gets a
        // target.
        Field[] baseTabItemFields = bottomNavigationBar.getClass().getDeclaredFields();
        for (int i = 0; i < baseTabItemFields.length; i++) {
            baseTabItemFields[i].setAccessible(true);
            if (baseTabItemFields[i].getName().equals("mTabContainer")) {
                try {
                    LinearLayout llt_container = (LinearLayout) baseTabItemFields[i].get(bottomNavigationBar);
                    for (int j = 0; j < llt_container.getChildCount(); j++) {
                        final View view = llt_container.getChildAt(j);
                        int contentHeightDp = 56;
                        int contentHeightPx = dip2px(contentHeightDp);
                        FrameLayout.LayoutParams fl_container_layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, contentHeightPx);
                        FrameLayout container = (FrameLayout) view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(fl_container_layoutParams);
                        container.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
                        TextView txv_title = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                        txv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, txv_title_size);
                        txv_title.setIncludeFontPadding(false);
                        int navIconValue = 20 - txv_title_size;
                        txv_title.setPadding(0, 0, 0, dip2px(navIconValue));
                        ImageView iconView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                        int navIconWidthPx = dip2px(navigationIconWidthDp);
                        int navIconHeightPx = dip2px(navigationIconHeightDp);
                        //更改图标的大小
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(navIconWidthPx, navIconHeightPx);
                        layoutParams.setMargins(0, 0, 0, dip2px(2));
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        iconView.setLayoutParams(layoutParams);
                        iconView.setPadding(dip2px(12), dip2px(4), dip2px(12), 0);
                    }
                    // Children 2 and 3 are the customer-service and cart tabs, so the badges bind
                    // to their icons.
                    ImageView imageView_kefu = (ImageView) llt_container.getChildAt(2).findViewById(R.id.fixed_bottom_navigation_icon);
                    mCustomerBadgeView.bindTarget(imageView_kefu);
                    ImageView imageView_shopcart = (ImageView) llt_container.getChildAt(3).findViewById(R.id.fixed_bottom_navigation_icon);
                    mShopCartBadgeView.bindTarget(imageView_shopcart);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 29dp at density 2.75 is 79.75,
        // plus 0.5 gives 80.25, stored as 80.
        return (int) (dpValue * scale + 0.5f);
    }

}
