/*
 * Shows one shop product: it loads the product's details, its review tags and the unread
 * service-message count, and stacks three inflated sections (header, review preview, HTML detail)
 * inside a scroll view whose position stays in step with a three-tab strip. Buying and adding to
 * the cart go through a spec-selection bottom dialog, or skip it when the product has exactly one
 * in-stock spec. Buy-now always claims the product's coupons before opening the order screen,
 * while add-to-cart claims them only when started from the dialog. Fields such as the loaded
 * response, the picked tag indexes, the stock ceiling goodsNum and the picked spec id are shared
 * between the dialog listeners, the header and the request methods. initView has to run before
 * loadData, because the network callbacks write into the views it finds.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.CustomHintDialog;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SimpleBannerAdapter;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddShopCartResponse;
import com.lorrero.dascom.lib_http.response.CommentsTypesResponse;
import com.lorrero.dascom.lib_http.response.GainCouponList;
import com.lorrero.dascom.lib_http.response.GoodsDetailResponse;
import com.lorrero.dascom.lib_http.response.ReceiveCoupon;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.shop.adapter.EvaluateFlagAdapter;
import com.lorrero.dascom.module_health.shop.adapter.EvaluateInnerAdapter;
import com.lorrero.dascom.module_health.shop.adapter.FormAdapter;
import com.lorrero.dascom.module_health.shop.adapter.GainCouponsAdapter;
import com.lorrero.dascom.module_health.shop.adapter.GiftAdapter;
import com.lorrero.dascom.module_health.shop.manager.AnimManager;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.CustomScrollView;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * Describe ：商品详情
 */

public class NewGoodsDetailActivity extends ShopBaseActivity implements
        TabLayout.OnTabSelectedListener, View.OnTouchListener, CustomScrollView.CallBack, View.OnClickListener {

    /**
     * The scroll container: touching it sets isScroll, and its scroll callback moves the tab
     * highlight to the section on screen.
     */
    private CustomScrollView mScrollView;
    /**
     * Tab labels. Their order must match anchorList (head, body, foot), because onTabSelected and
     * onScrollChanged both use a tab's index to pick a section.
     */
    private final String[] tabText = {"商品", "评价", "详情"};
    /**
     * Section views in scroll order. Each tab scrolls to the getTop() of the view at its own
     * index, and the layout listener may stretch the last one.
     */
    private final List<View> anchorList = new ArrayList<>();
    /**
     * Index last passed to setScrollPos, so the tab strip is touched only when the section under
     * the scroll position changes.
     */
    private int lastPos = 0;
    private TabLayout mtabLayout;
    private TextView mTvAddShopCart;
    private LinearLayout mContainer;
    public ImageView coustomer_image;
    public LinearLayout ll_wbsc;
    public LinearLayout ll_gwc;
    public LinearLayout ll_coustomer;
    public ImageView iv_gwc;
    private TextView tv_buy_now;
    private ImageView iv_choose_type_point;
    private LinearLayout ll_price;
    private LinearLayout ll_reduce;
    private TextView tv_choose_type;
    private TextView tv_has_chooseType;
    private NoScrollRecyclerView rv_form;
    private TextView tv_name;
    private ImageView iv_place;
    public LinearLayout ll_response;
    private TextView service_response;
    public LinearLayout ll_xsqj_time;
    public LinearLayout ll_old_price;


    /*评价*/
    private TextView tv_evaluation_count;
    private TextView tv_rating_value;
    private CircleImageView cv_user_header;
    private RatingBar rate_one;
    private TextView tv_evaluation_describe;
    private TextView tv_goods_type;
    private RecyclerView rv_pic;
    private TextView tv_xsqj_time;
    private TextView tv_old_price, tv_goods_name, tv_sales, tv_gift, tv_xsqj_text;

    /**
     * True after a finger goes down on the scroll view and false after a tab is tapped, so only
     * user scrolling moves the highlight; the smooth scroll a tab tap starts does not feed back
     * into it.
     */
    private boolean isScroll;
    private RelativeLayout rl_promotion;
    /**
     * Countdown for receiveCoupon mode "2", created in updatePage and cancelled in onDestroy so
     * its ticks stop writing to the view.
     */
    private CountDownTimer mCountDownTimer;
    private LinearLayout ll_body;
    private LinearLayout ll_no_body;
    private WebView webView;
    private RelativeLayout rl_gift;
    private ImageView iv_gift_img;
    private Banner banner;
    private TextView tv_coupon;
    private TextView tv_card_price;
    private TextView tv_card_coupon_num;
    /**
     * Preference file that caches each product's raw banner string, keyed "bannerData_" plus
     * goodsId, so a later visit can show images before the request returns.
     */
    private static final String SP_BANNER_DATA = "goodsDetailAdData";
    /**
     * goodsId comes from the "goodsCode" extra and is sent with every request. An isNotBuy of "0"
     * dims the buy and cart buttons, and updateDefaultSelect also sets it to "0" when the only
     * spec is out of stock.
     */
    private String goodsId, isNotBuy;
    /**
     * Product-info dialog, built on first open and reused afterwards.
     */
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Spec-selection dialog, rebuilt on every open until one build has found spec data, then
     * reused so the earlier tag choices stay.
     */
    private BottomMenuDialog bottomMenuDialog1;
    /**
     * Set only when the spec dialog was filled from a non-empty spec list; while false,
     * initBottomGoodsType builds a fresh dialog on every call.
     */
    private boolean goodsTypeDialogHasData;
    /**
     * Latest text of the dialog's quantity field; the quantity watcher keeps it in step.
     */
    private String goodsNumber;
    /**
     * Stock ceiling for the current choice. Before a leaf spec is tapped it is the sum over all
     * specs (or over the chosen colour's sizes), after that it is the tapped spec's own stock, and
     * typed quantities are clamped to it.
     */
    private int goodsNum;
    /**
     * Id of the spec tapped in the dialog, sent as the order's choseIds or the cart's goodsTypeId;
     * only tag clicks set it.
     */
    private String goodsTypeId;
    /**
     * Product part of the last detail response, set in updatePage; startOrderActivity reads its
     * storageId and the customer button waits for it.
     */
    private GoodsDetailResponse.GoodsBean goods;
    private NoScrollRecyclerView rv_evaluate_flag;
    /**
     * Image of the spec currently picked, used as the flying image of the add-to-cart animation.
     */
    private String imageTypeUrl;
    private int userId;
    /**
     * Whole detail response, null until the request returns; the dialog builders, onClick and
     * updateDefaultSelect check it before reading.
     */
    private GoodsDetailResponse mGoodsDetailResponse;
    /**
     * Adapter of the most recent coupon dialog, refreshed by receiveCoupon after it marks an item
     * as claimed.
     */
    GainCouponsAdapter gainCouponsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must finish before loadData, because the response callbacks write into the
        // views and the banner it sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgoods_detail);
        TextView tv_status = findViewById(R.id.tv_status_bar);
        initStatus(tv_status);
        //注册接收广播
        registerBroadcastReceiver();

        init();
        initView();
        loadData();
    }

    /**
     * Reads the launch extras. goodsCode becomes goodsId and isNotBuy drives button dimming, and
     * isFromWhere is stored in the shared Constant.IS_FROM, with -1 when the extra is missing.
     * With a null intent all of them stay unset.
     */
    @SuppressLint("WrongConstant")
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsCode");
            intent.getStringExtra("isShowShopCart");
            isNotBuy = intent.getStringExtra("isNotBuy");
            Constant.IS_FROM = intent.getIntExtra("isFromWhere", -1);
        }
    }


    /**
     * 初始化页面控件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Finds the bottom-bar views, inflates the three sections and stacks them, configures the
        // WebView and banner, adds the tabs, and registers a one-shot layout pass that pads the
        // last section.
        mtabLayout = findViewById(R.id.tabLayout);
        ImageView iv_back_shop = findViewById(R.id.iv_back);
        mScrollView = findViewById(R.id.custom_scrollView);
        mContainer = findViewById(R.id.container);
        iv_gwc = findViewById(com.lorrero.dascom.lib_base.R.id.iv_gwc);
        ll_wbsc = findViewById(com.lorrero.dascom.lib_base.R.id.ll_wbsc);
        ll_gwc = findViewById(com.lorrero.dascom.lib_base.R.id.ll_gwc);
        coustomer_image = findViewById(com.lorrero.dascom.lib_base.R.id.coustomer_image);
        ll_coustomer = findViewById(com.lorrero.dascom.lib_base.R.id.ll_coustomer);
        tv_buy_now = findViewById(R.id.tv_buy_now);
        RelativeLayout rl_buy_now = findViewById(R.id.rl_buy_now);
        tv_card_price = findViewById(R.id.tv_card_price);

        mTvAddShopCart = findViewById(R.id.tv_add_shop_cart);

        topTitleAndBack("", iv_back_shop, null);
        // Listeners are attached before NotBuyGoods runs, because setOnClickListener makes a view
        // clickable again; in the other order a non-buyable product would keep active buttons.
        mTvAddShopCart.setOnClickListener(this);
        ll_wbsc.setOnClickListener(this);
        ll_gwc.setOnClickListener(this);
        rl_buy_now.setOnClickListener(this);
        ll_coustomer.setOnClickListener(this);

        mtabLayout.addOnTabSelectedListener(this);
        mScrollView.setOnTouchListener(this);
        mScrollView.setCallBack(this);
        //非可购买商品设置不可点击
        NotBuyGoods(mTvAddShopCart);
        NotBuyGoods(tv_buy_now);

        // Badge over the bottom cart icon; updateGoodsNum later sets it from the server's cart
        // count.
        shopCartOutQBadgeView = ShopUtil.getQBadgeView(iv_gwc, 8);
        //客服
        customerQBadgeView = ShopUtil.getQBadgeView(coustomer_image, 8);

        // The three sections are inflated on their own, so their child views are looked up through
        // each inflated root and not through the activity.
        View head = View.inflate(mContext, R.layout.layout_goods_head, null);
        View body = View.inflate(mContext, R.layout.layout_goods_body, null);
        View foot = View.inflate(mContext, R.layout.layout_goods_foot, null);
        ImageView iv_specifications_pack_point = (ImageView) head.findViewById(R.id.iv_specifications_pack_point);
        iv_choose_type_point = (ImageView) head.findViewById(R.id.iv_choose_type_point);
        tv_goods_name = (TextView) head.findViewById(R.id.tv_goods_name);
        rl_promotion = (RelativeLayout) head.findViewById(R.id.rl_promotion);
        rv_form = (NoScrollRecyclerView) head.findViewById(R.id.rv_form);
        tv_choose_type = (TextView) head.findViewById(R.id.tv_choose_type);
        tv_has_chooseType = (TextView) head.findViewById(R.id.tv_has_chooseType);
        RelativeLayout rl_chooseType = (RelativeLayout) head.findViewById(R.id.rl_chooseType);
        RelativeLayout rl_specifications_pack = (RelativeLayout) head.findViewById(R.id.rl_specifications_pack);
        tv_sales = (TextView) head.findViewById(R.id.tv_sales);
        rl_gift = (RelativeLayout) head.findViewById(R.id.rl_gift);
        tv_gift = (TextView) head.findViewById(R.id.tv_gift);
        iv_gift_img = (ImageView) head.findViewById(R.id.iv_gift_img);
        ll_reduce = (LinearLayout) head.findViewById(R.id.ll_reduce);
        banner = (Banner) head.findViewById(R.id.banner);
        ll_price = (LinearLayout) head.findViewById(R.id.ll_price);
        tv_xsqj_text = (TextView) head.findViewById(R.id.tv_xsqj_text);
        tv_old_price = (TextView) head.findViewById(R.id.tv_old_price);
        tv_xsqj_time = (TextView) head.findViewById(R.id.tv_xsqj_time);
        ll_old_price = (LinearLayout) head.findViewById(R.id.ll_old_price);
        ll_xsqj_time = (LinearLayout) head.findViewById(R.id.ll_xsqj_time);
        tv_card_coupon_num = (TextView) head.findViewById(R.id.tv_card_coupon_num);
        tv_coupon = (TextView) head.findViewById(R.id.tv_coupon);
        iv_place = (ImageView) head.findViewById(R.id.iv_place);

        tv_coupon.setOnClickListener(this);
        rl_chooseType.setOnClickListener(this);
        rl_specifications_pack.setOnClickListener(this);


        /*评价*/
        ll_body = (LinearLayout) body.findViewById(R.id.ll_body);
        ll_no_body = (LinearLayout) body.findViewById(R.id.ll_no_body);
        tv_evaluation_count = (TextView) body.findViewById(R.id.tv_evaluation_count);
        tv_rating_value = (TextView) body.findViewById(R.id.tv_rating_value);
        rv_evaluate_flag = (NoScrollRecyclerView) body.findViewById(R.id.rv_evaluate_flag);
        TextView tv_all_evaluation = (TextView) body.findViewById(R.id.tv_all_evaluation);
        rv_pic = (RecyclerView) body.findViewById(R.id.rv_pic);
        ll_response = (LinearLayout) body.findViewById(R.id.ll_response);
        service_response = (TextView) body.findViewById(R.id.service_response);
        cv_user_header = (CircleImageView) body.findViewById(R.id.cv_user_header);
        tv_name = (TextView) body.findViewById(R.id.tv_name);
        rate_one = (RatingBar) body.findViewById(R.id.rate_one);
        tv_evaluation_describe = (TextView) body.findViewById(R.id.tv_evaluation_describe);
        tv_goods_type = (TextView) body.findViewById(R.id.tv_goods_type);
        TextView tv_into_shop = (TextView) body.findViewById(R.id.tv_into_shop);

        tv_all_evaluation.setOnClickListener(this);
        tv_into_shop.setOnClickListener(this);

        // Sizes the rating bar for the single-review preview.
        ShopUtil.setStartHeight(mContext, rate_one);
        tv_rating_value.setOnClickListener(this);
        // The foot section holds only this WebView, which shows the product's HTML description.
        webView = foot.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // 设置Web视图
        settings.setDomStorageEnabled(true);
        // Zoom is off, with no zoom buttons, and SINGLE_COLUMN layout below fits the HTML to the
        // screen width.
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        //不支持缩放，单页面排版 解决手机H5适配。手机分辨率不一样导致
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets the description page load http resources even though its base URL may be https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //网页内的链接在广告页内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("http://") || url.contains("https://")) {
                        Intent intent = new Intent(mContext, AdvertisePagerActivity.class);
                        intent.putExtra("AdvUrl", url);
                        intent.putExtra("fromActivity", "HealthKnowledgeActivity");
                        startActivity(intent);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Added in tab order; onTabSelected and onScrollChanged depend on index 0 being the
        // header, 1 the reviews and 2 the detail.
        anchorList.add(head);
        anchorList.add(body);
        anchorList.add(foot);

        mContainer.addView(head);
        mContainer.addView(body);
        mContainer.addView(foot);

        //轮播
        int screenWidth = CommonUtils.getScreenWidth(mContext);
        // The banner is square: its height equals the screen width, so a 1080 px wide screen gives
        // a 1080 px tall banner, and 300dp is used when the width is reported as zero or less.
        ViewGroup.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth <= 0 ? CommonUtils.dip2px(mContext, 300) : screenWidth);
        banner.setLayoutParams(params1);
        List<String> bannerData = new ArrayList<>();
        // Banner string cached by an earlier visit to the same goodsId, or "" when none exists.
        String bData = PreferenceHelper.getSpData(SP_BANNER_DATA, "bannerData_" + goodsId, "");
        // Starts auto-looping with an empty list; the lifecycle observer ties the banner to this
        // activity's lifecycle.
        banner.setAdapter(new SimpleBannerAdapter(bannerData)).setIndicator(new RectangleIndicator(mContext)).isAutoLoop(true).start();
        banner.addBannerLifecycleObserver(this);

        // Cached images show at once, and the fresh value from the detail request replaces them
        // later through updateAd.
        if (!TextUtils.isEmpty(bData)) {
            updateAd(bData);
        }
        for (String s : tabText) {
            mtabLayout.addTab(mtabLayout.newTab().setText(s));
        }

        // After the first layout pass, space left for content is the screen height minus status
        // bar, tab strip and a fixed 48. If the last section is shorter than that, it is stretched
        // to it so the Detail tab can scroll its section to the top. Example: 2340 - 80 - 120 - 48
        // = 2092.
        listener = () -> {
            int height = getScreenHeight();
            int statusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
            int tabHeight = mtabLayout.getHeight();
            int toolBarHeight = 48;
            int viewHeight = height - statusBarHeight - tabHeight - toolBarHeight;

            // Only the last section is padded; the earlier ones are followed by other content, so
            // their tops can already reach the top of the screen.
            View lastView = anchorList.get(anchorList.size() - 1);
            if (lastView.getHeight() < viewHeight) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = viewHeight;

                lastView.setLayoutParams(layoutParams);
            }

            // The listener removes itself so later layout passes, such as the WebView growing, do
            // not resize the section again; it is kept in a field so the lambda can name itself
            // here.
            mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        };
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);

    }

    /**
     * Dims a button to half alpha and makes it unclickable only when isNotBuy is "0". Any other
     * value, null included, leaves the view as it is, and nothing in this class turns the view
     * back on.
     */
    private void NotBuyGoods(View tv_add_shop_cart) {
        //非可购买商品设置不可点击
        if (TextUtils.equals("0", isNotBuy)) {
            // The null check lets callers pass views that a layout might not contain.
            if (tv_add_shop_cart!=null){
                tv_add_shop_cart.setClickable(false);
                tv_add_shop_cart.setAlpha(0.5f);
            }
        }
    }


    /**
     * Held in a field so the lambda built in initView can unregister itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;


    /**
     * Clears isScroll first so the smooth scroll started here does not drive onScrollChanged back
     * into the tab strip, then scrolls to the section at the tab's index.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isScroll = false;
        int pos = tab.getPosition();
        int y = anchorList.get(pos).getTop();
        mScrollView.smoothScrollTo(0, y);
    }


    /**
     * Only the first tab scrolls again when tapped while already selected, taking the user back to
     * the top of the header section.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            int pos = tab.getPosition();
            int y = anchorList.get(pos).getTop();
            mScrollView.smoothScrollTo(0, y);
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch-down counts as user scrolling, including taps that never scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isScroll = true;
        }
        // Returning false leaves the event to the scroll view, so its normal scrolling still runs.
        return false;
    }

    /**
     * Walks the sections from last to first and picks the first whose top, less a 10 px margin,
     * lies above scrollY. With tops 0, 1500 and 2600, scrollY 1495 beats 1490 and picks tab 1,
     * while 1400 falls through to tab 0.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isScroll) {
            // Bounded by tabText.length, so anchorList must hold at least as many entries as there
            // are tabs.
            for (int i = tabText.length - 1; i >= 0; i--) {
                // 根据锚点位置设置tab选中项
                if (scrollY > anchorList.get(i).getTop() - 10) {
                    setScrollPos(i);
                    return;
                }
            }
        }
    }


    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            // setScrollPosition with true moves the indicator and the selected-text state to the
            // new index.
            mtabLayout.setScrollPosition(pos, 0f, true);
        }
        lastPos = pos;
    }

    /**
     * Height of the display in raw pixels, used by the layout listener's space calculation.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * 请求数据
     */
    private void loadData() {
        // Sends the detail and the comment-tag requests with the same userid and goodsId map, then
        // asks for the unread count. Each request opens the loading dialog on start and dismisses
        // it on completion or error.
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        Log.e("商品详情  ", userId + "   " + goodsId);
        /*商品详情*/
        Api api = new ApiImpl();
        Map<String, Object> param = new HashMap<>();
        param.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        param.put("goodsId", goodsId);


        // The detail response feeds the banner, updatePage and every later read of
        // mGoodsDetailResponse.
        api.getGoodsDetailListData(new CallBack<GoodsDetailResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(GoodsDetailResponse response) {
                super.onNext(response);
                // Stored before updatePage runs, because updatePage ends by calling
                // updateDefaultSelect, which reads this field.
                mGoodsDetailResponse = response;
                if (response != null && response.getGoods() != null) {
                    //进行banner保存本地
                    String imageUrl = response.getGoods().getImageUrl();
                    // A null response or goods skips caching but still reaches updatePage, whose
                    // try block catches the failure and leaves the page unfilled.
                    updateAd(imageUrl);
                }
                updatePage(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismiss();
            }
        }, param);

        /*评论种类*/
        api.getCommentsTypesData(new CallBack<CommentsTypesResponse>(mContext) {
            // Tag names for the review section; the response goes to updateCommentsType.
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(CommentsTypesResponse response) {
                super.onNext(response);
                updateCommentsType(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismiss();
            }
        }, param);
        //进入页面进行请求未读消息数量
        unreadMessage();
    }

    /**
     * 进入页面进行请求未读消息数量
     */

    private void unreadMessage() {
        // Asks for the user's unread service messages and shows their count on the customer badge.
        // It runs on page entry and, while the page is visible, on each matching broadcast.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        new ApiImpl().shopUnreadMessage(new CallBack<List<ShopCustomerServiceBean>>(mContext) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<ShopCustomerServiceBean> shopCustomerServiceBeans) {
                //获取未读消息条数
                int unreadNum = shopCustomerServiceBeans.size();
                Log.e("未读取消息newgoods  ", unreadNum + "  ");
                // A count of zero leaves both the badge and customerBean as they were, so a badge
                // only appears from a non-empty list.
                if (unreadNum != 0) {
                    customerBean = shopCustomerServiceBeans;
                    if (customerQBadgeView != null) {
                        customerQBadgeView.setBadgeNumber(unreadNum);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Errors are only logged; the badge keeps its earlier state.
                Log.e("未读取消息newgoods  ", throwable + "  ");
            }
        }, params);
    }


    /**
     * 更新广告
     */
    private void updateAd(String imageUrl) {
        // Splits the image string on "|" into banner pages, so "a.jpg|b.jpg" gives two pages and a
        // string without "|" gives one. The raw string is saved for the next visit. A null string
        // throws inside the try, which leaves the banner and the cache unchanged.
        try {
            List<String> bannerData0 = new ArrayList<>();
            if (imageUrl.contains("|")) {
                // split takes a regex, so the pipe is escaped; unescaped it would split between
                // every character.
                String[] split = imageUrl.split("\\|");
                for (String aSplit : split) {
                    bannerData0.add(aSplit);
                }
            } else {
                bannerData0.add(imageUrl);
            }
            banner.setDatas(bannerData0);
            // Saved only after setDatas succeeds, keyed by this product's id.
            PreferenceHelper.putSpData(SP_BANNER_DATA, "bannerData_" + goodsId, imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新页面
     */
    @SuppressLint("SetTextI18n")
    private void updatePage(GoodsDetailResponse response) {
        // Fills the header, review preview and HTML detail from one response inside one try block.
        // An exception at any step, for example a null goods or goods detail, skips every later
        // step, including the WebView, cart badge and default selection.
        try {
            goods = response.getGoods();
            // Cleared first so a second call does not stack two price views.
            if (ll_price.getChildCount() > 0) {
                ll_price.removeAllViews();
            }
            ll_price.addView(ShopUtil.handlePrice(mContext, goods.getGoodsPrice(), goods.getGoodsHealthy(), 24, 18));
            tv_goods_name.setText(goods.getGoodsName());

            //赠品
            GoodsDetailResponse.GoodsBean.GiftBean gift = goods.getGift();
            // Without a gift the gift row is hidden.
            if (gift != null) {
                rl_gift.setVisibility(View.VISIBLE);
                // Label is reqcard, "*", reqtime and "天"; for reqcard "X" and reqtime 30 it is
                // "X*30天", and the span colours everything after the star, "30天".
                String giftText = gift.getReqcard() + "*" + gift.getReqtime() + "天";
                SpannableString spannableString = new SpannableString(giftText);
                //文字高亮显示颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c82814")), giftText.indexOf("*") + 1, giftText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_gift.setText(spannableString);
                tv_gift.setOnClickListener(this);

                // Falls back to the common placeholder drawable for the gift image.
                GlideUtils.displayCustomIcon(this, iv_gift_img, gift.getFormPhoto(), R.drawable.common_image);
            } else {
                rl_gift.setVisibility(View.GONE);
            }
            //月销量
            String volume = goods.getVolume();
            // An empty or null volume shows "0".
            tv_sales.setText(TextUtils.isEmpty(volume) ? "0" : volume);

            //领取优惠券
            String receiveCoupon = goods.getReceiveCoupon();
            // receiveCoupon "1" shows the coupon-claim entry; "2" shows the struck-through
            // original price and a countdown; any other value shows neither.
            if ("1".equals(receiveCoupon)) {
                tv_coupon.setVisibility(View.VISIBLE);
            } else if ("2".equals(receiveCoupon)) {
                tv_xsqj_text.setVisibility(View.VISIBLE);
                ll_old_price.setVisibility(View.VISIBLE);
                ll_xsqj_time.setVisibility(View.VISIBLE);
                // Original price shown with a yen sign, e.g. "¥99".
                tv_old_price.setText(String.format("¥%s", goods.getOriginalprice()));
                // setFlags replaces the paint's flags with just strike-through.
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // fendtime is taken as seconds, multiplied by a long 1000 to get milliseconds,
                // with one tick per second.
                mCountDownTimer = new CountDownTimer(goods.getFendtime() * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long ONE_SECOND = 1000;
                        // Days come from whole multiples of 86,400,000 ms, hours from the rest of
                        // a day over 3,600,000, minutes from the rest of an hour over 60,000,
                        // seconds from the rest of a minute. Example: 90,061,000 ms is 1 day, 1
                        // hour, 1 minute and 1 second.
                        int leftDay = (int) Math.floor(millisUntilFinished / (ONE_SECOND * 60 * 60 * 24));
                        int leftHour = (int) Math.floor(millisUntilFinished % (ONE_SECOND * 60 * 60 * 24) / (ONE_SECOND * 60 * 60));
                        int leftMinute = (int) Math.floor(millisUntilFinished % (ONE_SECOND * 60 * 60) / (ONE_SECOND * 60));
                        int leftSecond = (int) Math.floor(millisUntilFinished % (ONE_SECOND * 60) / ONE_SECOND);
                        DecimalFormat format = new DecimalFormat("00");
                        StringBuffer result = new StringBuffer();
                        // The day part is shown only when non-zero, so 90,061,000 ms prints
                        // "1天01:01:01" and 3,661,000 ms prints "01:01:01".
                        if (leftDay != 0) {
                            result.append(leftDay).append("天");
                        }
                        // The "00" format pads each field to two digits, e.g. 5 becomes "05".
                        result.append(format.format(leftHour)).append(":").append(format.format(leftMinute)).append(":").append(format.format(leftSecond));
                        tv_xsqj_time.setText(result);
                    }

                    @Override
                    public void onFinish() {
                        // Once the time runs out the zero_time string replaces the clock.
                        tv_xsqj_time.setText(getResources().getString(R.string.zero_time));
                    }
                };
                mCountDownTimer.start();
            }
            //优惠信息
            if (goods.getReduce() != null && goods.getReduce().size() > 0) {
                // One grey TextView per reduce entry is appended to ll_reduce.
                rl_promotion.setVisibility(View.VISIBLE);
                for (int i = 0; i < goods.getReduce().size(); i++) {
                    TextView textView = new TextView(NewGoodsDetailActivity.this);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setText(goods.getReduce().get(i).getReduceString());
                    ll_reduce.addView(textView);
                }
            } else {
                rl_promotion.setVisibility(View.GONE);
            }
            // The discount type selects between no discounted price, a post-coupon price and a
            // final price; types outside 0–2 match no case and leave these views as they are.
            GoodsDetailResponse.GoodsBean.RedutionBean redution = goods.getRedution();
            // A null redution is treated as type 0, no discount.
            switch (redution == null ? 0 : redution.getType()) {
                // Type 0 hides both discounted-price labels.
                case 0:
                    //优惠类型，0无优惠  1券后价  2到手价
                    tv_card_coupon_num.setVisibility(View.GONE);
                    tv_card_price.setVisibility(View.GONE);
                    break;
                // Cases 1 and 2 are reached only with a non-null redution, since null maps to 0.
                // Type 1 writes, for yhprice "59.9", "券后¥59.9" into the header and the bottom bar
                // and renames buy-now to "领券购买".
                case 1:
                    //1代表券后价
                    tv_card_coupon_num.setVisibility(View.VISIBLE);
                    tv_card_price.setVisibility(View.VISIBLE);
                    // The same text goes to the header label and the bottom-bar price label.
                    tv_card_coupon_num.setText(String.format("券后¥%s", redution.getYhprice()));
                    tv_card_price.setText(String.format("券后¥%s", redution.getYhprice()));
                    tv_buy_now.setText("领券购买");
                    break;
                case 2:
                    //2代表到手价
                    tv_card_coupon_num.setVisibility(View.VISIBLE);
                    tv_card_price.setVisibility(View.VISIBLE);
                    tv_card_coupon_num.setText(String.format("到手价¥%s", redution.getYhprice()));
                    tv_card_price.setText(String.format("到手价¥%s", redution.getYhprice()));
                    tv_buy_now.setText("立即购买");
                    break;
            }
            //规格
            if (goods.getForm() != null && goods.getForm().size() > 0) {
                // Spec chips wrap into rows; with no form entries the list is hidden.
                FlexboxLayoutManager manager2 = new FlexboxLayoutManager(mContext);
                manager2.setFlexWrap(FlexWrap.WRAP);
                manager2.setFlexDirection(FlexDirection.ROW);
                rv_form.setLayoutManager(manager2);
                rv_form.setAdapter(new FormAdapter(mContext, goods.getForm()));
            } else {
                rv_form.setVisibility(View.GONE);
            }

            //评论数据解析
            List<GoodsDetailResponse.GoodsEvaluateBean> responseGoodsEvaluate = response.getGoodsEvaluate();
            // A null or empty list shows the no-evaluation view.
            if (responseGoodsEvaluate == null || responseGoodsEvaluate.size() == 0) {
                ll_body.setVisibility(View.GONE);
                ll_no_body.setVisibility(View.VISIBLE);
            } else {
                // Only the first review is previewed, and the count and praise rate shown above it
                // are read from that same entry.
                GoodsDetailResponse.GoodsEvaluateBean goodsEvaluate = responseGoodsEvaluate.get(0);
                ll_body.setVisibility(View.VISIBLE);
                ll_no_body.setVisibility(View.GONE);
                GlideUtils.displayHeadIcon(mContext, goodsEvaluate.getPhoto(), cv_user_header);
                tv_name.setText(goodsEvaluate.getEvaluateName());
                rate_one.setRating(goodsEvaluate.getEvaluateStar());

                // Photo strings are split on "|" with empty pieces dropped, so "a.jpg||b.jpg"
                // gives two images; with no photo string the list is hidden.
                List<String> imgList = new ArrayList<>();
                String evaluatePhoto = goodsEvaluate.getEvaluatePhoto();
                if (TextUtils.isEmpty(evaluatePhoto)) {
                    rv_pic.setVisibility(View.GONE);
                } else {
                    rv_pic.setVisibility(View.VISIBLE);

                    // A single photo without "|" is added whole.
                    if (evaluatePhoto.contains("|")) {
                        String[] split = evaluatePhoto.split("\\|");
                        for (String s : split) {
                            if (!TextUtils.isEmpty(s)) {
                                imgList.add(s);
                            }
                        }
                    } else {
                        imgList.add(evaluatePhoto);

                    }
                    // Thumbnails scroll horizontally.
                    LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
                    manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_pic.setLayoutManager(manager3);
                    EvaluateInnerAdapter evaluateInnerAdapter = new EvaluateInnerAdapter(mContext, imgList);
                    // The preview thumbnails take no taps.
                    evaluateInnerAdapter.setCanClick(false);
                    rv_pic.setAdapter(evaluateInnerAdapter);
                }

                tv_evaluation_describe.setText(goodsEvaluate.getEvaluateContent());
                tv_goods_type.setText(goodsEvaluate.getEvaluateGoodsName());
                // Count is wrapped in brackets, e.g. "(12)", and the praise rate gets a percent
                // sign, e.g. "98%".
                tv_evaluation_count.setText("(" + goodsEvaluate.getEvaluateNumer() + ")");
                tv_rating_value.setText(goodsEvaluate.getPraiseNumber() + "%");
                // The merchant reply is shown only when non-empty; the resource format takes four
                // spaces and the reply text, and the first four characters of the result get the
                // darker colour.
                if (goodsEvaluate.getBusinessreply() != null && !TextUtils.isEmpty(goodsEvaluate.getBusinessreply())) {
                    ll_response.setVisibility(View.VISIBLE);
                    String text = String.format(mContext.getResources().getString(R.string.merchant_response), "    ", goodsEvaluate.getBusinessreply());
                    SpannableString spannableString = new SpannableString(text);
                    //文字高亮显示颜色
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    service_response.setText(spannableString);
                }
            }

            //商品详情
            String goodsContent = response.getGoodsDetail().getGoodsContent();

            // Loaded with the shop base URL so relative links and images in the HTML resolve
            // against it; a null goods detail throws on the line above and ends the method.
            webView.loadDataWithBaseURL(UrlContanier.baseShop, goodsContent, "text/html", "utf-8", null);

            // Sets the page's cart badge, and the dialog's badge if it exists, from the server's
            // cart count.
            updateGoodsNum(goods.getCartNumber());

            //初始化默认选中状态
            updateDefaultSelect(0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 评论标签
     */
    private void updateCommentsType(CommentsTypesResponse response) {
        // Turns the comment-type list into wrapped tag chips. An empty list leaves the area empty,
        // and a null response or list throws and is only logged.
        try {
            List<CommentsTypesResponse.TypesListBean> typesList = response.getTypesList();
            // Only the names are kept; each entry's getEvaluateanem value becomes one chip.
            if (typesList.size() > 0) {
                List<String> flagData = new ArrayList<>();
                for (int i = 0; i < typesList.size(); i++) {
                    flagData.add(typesList.get(i).getEvaluateanem());
                }
                FlexboxLayoutManager manager2 = new FlexboxLayoutManager(mContext);
                manager2.setFlexWrap(FlexWrap.WRAP);
                manager2.setFlexDirection(FlexDirection.ROW);
                rv_evaluate_flag.setLayoutManager(manager2);
                // Fixed size, so adapter changes do not re-measure the list inside the scroll
                // view.
                rv_evaluate_flag.setHasFixedSize(true);
                EvaluateFlagAdapter evaluateFlagAdapter = new EvaluateFlagAdapter(flagData);
                rv_evaluate_flag.setAdapter(evaluateFlagAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single dispatcher for the bottom bar, header and review views, and for the spec dialog's
     * bottom bar, registered at the end of initBottomGoodsType.
     */
    @Override
    public void onClick(View v) {
        // Type 3 for choose, 1 for buy and 2 for cart go first to updateDefaultSelect; the spec
        // dialog opens only when that returns false.
        if (v.getId() == R.id.rl_specifications_pack) {//商品信息
            initBottomGoodsInfo().show();
        } else if (v.getId() == R.id.rl_chooseType) {//请选择
            // canBuyGoods has no branch for 3, so with one in-stock spec this tap ends without
            // opening the dialog.
            if (!updateDefaultSelect(3)) {
                initBottomGoodsType().show();
            }

        } else if (v.getId() == R.id.tv_all_evaluation || v.getId() == R.id.tv_rating_value) {// 全部评论
            // Both the "all reviews" link and the praise rate open the full review list for this
            // product.
            Intent intent = new Intent(mContext, EvaluateListActivity.class);
            intent.putExtra("goodsCode", goodsId);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_buy_now) {// 立即购买
            // Stats event for the bottom buy button.
            StatService.onEvent(mContext, "buy_now", "立即购买", 1);

            if (!updateDefaultSelect(1)) {
                initBottomGoodsType().show();
            }
        } else if (v.getId() == R.id.tv_add_shop_cart) {// 加入购物车
            StatService.onEvent(mContext, "add_car", "加入购物车", 1);
            if (!updateDefaultSelect(2)) {
                initBottomGoodsType().show();
            }
        } else if (v.getId() == R.id.tv_into_shop) {// 进店逛逛
            // Both this and the home button close this screen through ViewManager before going to
            // the shop home.
            ViewManager.getInstance().finishActivity(NewGoodsDetailActivity.class);
            goToShopActivity();
        } else if (v.getId() == R.id.ll_wbsc) {//首页
            ViewManager.getInstance().finishActivity(NewGoodsDetailActivity.class);
            goToShopActivity();
        } else if (v.getId() == R.id.ll_gwc) { //购物车
            goToCart();
        } else if (v.getId() == R.id.tv_coupon) { //优惠券
            gainCouponList();
        } else if (v.getId() == R.id.ll_coustomer) {//客服
            // Does nothing until the detail has loaded; hides the unread badge and then opens the
            // service chat.
            if (goods != null) {
                if (customerQBadgeView != null) {
                    customerQBadgeView.hide(false);
                }
                CommonUtils.openServiceChat(mContext);
            } else {
                return;
            }
        } else if (v.getId() == R.id.tv_gift) {
            // Fast repeated taps are dropped so one tap opens one dialog.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            //赠品详情
            BottomMenuDialog bottomWarningDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 14);
            // Closes on back, and the dismiss callback simply closes the dialog.
            bottomWarningDialog.onKeyDownDisMiss = true;
            bottomWarningDialog.setOnDismissDialog(() -> bottomWarningDialog.dismiss());
            // The explain lines fill the list only when the loaded product has a gift with an
            // explain list; otherwise the dialog opens empty.
            if (mGoodsDetailResponse != null) {
                if (mGoodsDetailResponse.getGoods() != null && mGoodsDetailResponse.getGoods().getGift() != null) {
                    List<String> explain = mGoodsDetailResponse.getGoods().getGift().getExplain();
                    if (explain != null) {
                        LinearLayoutManager manager = new LinearLayoutManager(this);
                        bottomWarningDialog.rv_list.setLayoutManager(manager);
                        bottomWarningDialog.rv_list.setAdapter(new GiftAdapter(explain));
                    }
                }
            }
            bottomWarningDialog.show();
        }
    }

    /**
     * 只有一种规格时直接选中，返回是否已处理
     */
    private boolean updateDefaultSelect(int type) {
        // Handles the one-spec shape: exactly one tlist entry, with either no subtype or exactly
        // one child. With stock it records the image and hands one piece to canBuyGoods with the
        // caller's type and the spec label, returning true. With no stock it dims the buttons and
        // returns false, as does every other shape.
        if (mGoodsDetailResponse != null) {
            GoodsDetailResponse.GoodsBean goods = mGoodsDetailResponse.getGoods();
            String gsubtype = goods.getGsubtype();
            List<GoodsDetailResponse.GoodsBean.TlistBean> tlist = goods.getTlist();
            // Two or more specs, or a null list, always go through the dialog, so the user must
            // choose.
            if (tlist != null && tlist.size() == 1) {
                GoodsDetailResponse.GoodsBean.TlistBean tlistBean = tlist.get(0);
                if (TextUtils.isEmpty(gsubtype)) {//只有一种
                    // A stock of zero or less is treated as sold out.
                    if (tlistBean.getNumber() > 0) {
                        String typeId = "" + tlistBean.getId();
                        imageTypeUrl = tlistBean.getImage();
                        canBuyGoods(tlistBean.getNumber(), type, tlistBean.getColor(), typeId);
                        return true;
                    } else {
                        // Marking not buyable also dims the dialog's buttons when it is next
                        // built, since it calls NotBuyGoods too.
                        isNotBuy = "0";
                        NotBuyGoods(mTvAddShopCart);
                        NotBuyGoods(tv_buy_now);
                    }
                } else {//有子类
                    // With a subtype, the single colour must also have exactly one size for the
                    // shortcut to apply.
                    if (tlistBean.getChildList().size() == 1) {
                        GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean childListBean = tlistBean.getChildList().get(0);
                        if (childListBean.getNumber() > 0) {
                            String typeId = "" + childListBean.getId();
                            imageTypeUrl = childListBean.getImage();
                            // The label joins colour and size with ";", e.g. "Red" and "L" give
                            // "Red;L".
                            canBuyGoods(childListBean.getNumber(), type, tlist.get(0).getColor() + ";" + childListBean.getSize(), typeId);
                            return true;
                        } else {
                            isNotBuy = "0";
                            NotBuyGoods(mTvAddShopCart);
                            NotBuyGoods(tv_buy_now);
                        }
                    }

                }
            }
        }
        // The caller opens the spec dialog on false.
        return false;
    }

    /**
     * Type 1 claims all coupons and then orders one piece if the claim flag is "1"; type 2 adds
     * one piece to the cart without claiming; type 0 only marks the header as chosen with the
     * product price; any other type does nothing.
     */
    private void canBuyGoods(int number, int type, String color, String typeId) {
        if (type == 1) {
            if (number > 0) {
                receiveAllCoupon(flag -> {
                    if (flag.equals("1")) {
                        startOrderActivity("1", typeId);
                    }
                });
            }
        } else if (type == 2) {
            // Quantity is fixed at "1" on this shortcut path.
            addShopCart("1", typeId);
        } else if (type == 0) {
            // Called with type 0 from updatePage, so a single-spec product shows as already chosen
            // right after loading.
            changeHeaderView(true, color, mGoodsDetailResponse.getGoods().getGoodsPrice(), mGoodsDetailResponse.getGoods().getGoodsHealthy());
        }
    }

    /**
     * Receives the server's claim flag. "1" means success, the request methods pass "0" on errors
     * or unreadable replies, and callers continue only on "1".
     */
    public interface OnReceiveCoupon {
        void onSuccess(String isSuc);
    }

    /**
     * 商品信息底部弹框
     */
    private BottomMenuDialog initBottomGoodsInfo() {
        // Built once; the five spec fields show "无" when empty. Values are read only on that first
        // build, so opening it before the detail arrives leaves them blank.
        if (bottomMenuDialog == null) {
            bottomMenuDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 4);
            bottomMenuDialog.onKeyDownDisMiss = true;
            bottomMenuDialog.setOnDismissDialog(() -> bottomMenuDialog.dismiss());
            if (mGoodsDetailResponse != null) {

                // Each getter result is checked for emptiness on its own, so one missing field
                // does not blank the others.
                String specBrand = mGoodsDetailResponse.getGoods().getSpecBrand();
                bottomMenuDialog.tv_brand.setText(TextUtils.isEmpty(specBrand) ? "无" : specBrand);

                String specgoodsName = mGoodsDetailResponse.getGoods().getSpecgoodsName();
                bottomMenuDialog.tv_goods_name.setText(TextUtils.isEmpty(specgoodsName) ? "无" : specgoodsName);

                String specType = mGoodsDetailResponse.getGoods().getSpecType();
                bottomMenuDialog.tv_classification.setText(TextUtils.isEmpty(specType) ? "无" : specType);

                String specLand = mGoodsDetailResponse.getGoods().getSpecLand();
                bottomMenuDialog.tv_goods_origin.setText(TextUtils.isEmpty(specLand) ? "无" : specLand);

                String packing = mGoodsDetailResponse.getGoods().getPacking();
                bottomMenuDialog.tv_packing_list.setText(TextUtils.isEmpty(packing) ? "无" : packing);
            }
        }

        return bottomMenuDialog;
    }

    /**
     * 商品种类底部弹框
     */
    private BottomMenuDialog initBottomGoodsType() {
        // Fills the spec dialog with the first spec's image, the header price, total stock, a
        // quantity stepper, buy and cart buttons and one or two tag rows. Without a subtype the
        // first row alone picks the spec; with one, the first row picks a colour and the second
        // shows its sizes. A null spec list throws inside the try, and the bare dialog is returned
        // and rebuilt on the next call.
        if (bottomMenuDialog1 == null || !goodsTypeDialogHasData) {
            bottomMenuDialog1 = new BottomMenuDialog(mContext, R.style.BottomMenu, 5);
            bottomMenuDialog1.onKeyDownDisMiss = true;
            bottomMenuDialog1.setOnDismissDialog(new BottomMenuDialog.OnDismissDialog() {
                @Override
                public void dismiss() {
                    bottomMenuDialog1.dismiss();
                }
            });
            // An exception anywhere in the fill only logs; the dialog is still returned.
            try {
                // An empty spec list skips the fill and leaves goodsTypeDialogHasData false.
                if (mGoodsDetailResponse != null && mGoodsDetailResponse.getGoods() != null
                        && mGoodsDetailResponse.getGoods().getTlist().size() > 0) {
                    List<GoodsDetailResponse.GoodsBean.TlistBean> tlist = mGoodsDetailResponse.getGoods().getTlist();
                    // From here on the same dialog is reused, so tag choices survive closing and
                    // reopening.
                    goodsTypeDialogHasData = true;
                    bottomMenuDialog1.tv_choose_type1.setText(mGoodsDetailResponse.getGoods().getGtype());
                    String gsubtype = mGoodsDetailResponse.getGoods().getGsubtype();
                    String inventory = getResources().getString(R.string.inventory);
                    String not_goods = getResources().getString(R.string.not_goods);
                    // Without a subtype the second row is hidden and emptied.
                    if (TextUtils.isEmpty(gsubtype)) {
                        bottomMenuDialog1.tv_choose_type2.setVisibility(View.GONE);
                        bottomMenuDialog1.tv_choose_type2.setText("");

                        GoodsDetailResponse.GoodsBean.TlistBean tlistBean = tlist.get(0);
                        goodsNum = tlistBean.getNumber();
                        // The quantity resets to "1" when the first spec has no stock.
                        if (goodsNum == 0) {
                            bottomMenuDialog1.et_count.setText("1");
                        }
                        // goodsNumber takes whatever the field shows after that reset.
                        goodsNumber = bottomMenuDialog1.et_count.getText().toString().trim();
                        imageTypeUrl = tlistBean.getImage();
                        GlideUtils.displayCustomIcon(mContext, bottomMenuDialog1.iv_goods_pic, tlistBean.getImage(), R.drawable.common_image);
                        String goodsPrice = mGoodsDetailResponse.getGoods().getGoodsPrice();
                        String goodsHealthy = mGoodsDetailResponse.getGoods().getGoodsHealthy();
                        if (bottomMenuDialog1.ll_price.getChildCount() > 0) {
                            bottomMenuDialog1.ll_price.removeAllViews();
                        }
                        bottomMenuDialog1.ll_price.addView(ShopUtil.handlePrice(mContext, goodsPrice, goodsHealthy, 18));
                        // The ceiling becomes the total over all specs until one is tapped, e.g.
                        // stocks 3, 0 and 5 show 8 through the inventory format.
                        int totalnumber = 0;
                        for (int i = 0; i < tlist.size(); i++) {
                            totalnumber += tlist.get(i).getNumber();
                        }
                        // This replaces the first spec's stock set a few lines above.
                        goodsNum = totalnumber;
                        String format = String.format(inventory, totalnumber);
                        bottomMenuDialog1.tv_inventory.setText(format);

                        String cartNumber = mGoodsDetailResponse.getGoods().getCartNumber();
                        // The dialog's own cart badge exists only after this build; earlier
                        // updateGoodsNum calls reach the page badge alone.
                        shopCartInnerQBadgeView = ShopUtil.getQBadgeView(bottomMenuDialog1.iv_gwc, 8);
                        updateGoodsNum(cartNumber);
                    } else {
                        bottomMenuDialog1.tv_choose_type2.setVisibility(View.VISIBLE);
                        bottomMenuDialog1.tv_choose_type2.setText(gsubtype);

                        // The first colour's first size supplies the starting image and its stock
                        // the reset check.
                        GoodsDetailResponse.GoodsBean.TlistBean tlistBean1 = tlist.get(0);
                        GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean childListBean1 = tlistBean1.getChildList().get(0);
                        goodsNum = childListBean1.getNumber();
                        if (goodsNum == 0) {
                            bottomMenuDialog1.et_count.setText("1");
                        }
                        goodsNumber = bottomMenuDialog1.et_count.getText().toString().trim();
                        imageTypeUrl = childListBean1.getImage();
                        GlideUtils.displayCustomIcon(mContext, bottomMenuDialog1.iv_goods_pic, childListBean1.getImage(), R.drawable.common_image);

                        String goodsPrice = mGoodsDetailResponse.getGoods().getGoodsPrice();
                        String goodsHealthy = mGoodsDetailResponse.getGoods().getGoodsHealthy();
                        if (bottomMenuDialog1.ll_price.getChildCount() > 0) {
                            bottomMenuDialog1.ll_price.removeAllViews();
                        }
                        bottomMenuDialog1.ll_price.addView(ShopUtil.handlePrice(mContext, goodsPrice, goodsHealthy, 18));

                        // Nested sum over every size of every colour, e.g. colours with size
                        // stocks [2, 1] and [4] give 7.
                        int totalnumber = 0;
                        for (int i = 0; i < tlist.size(); i++) {
                            for (int j = 0; j < tlist.get(i).getChildList().size(); j++) {
                                totalnumber += tlist.get(i).getChildList().get(j).getNumber();
                            }
                        }
                        goodsNum = totalnumber;
                        String format = String.format(inventory, totalnumber);
                        bottomMenuDialog1.tv_inventory.setText(format);
                        String cartNumber = mGoodsDetailResponse.getGoods().getCartNumber();
                        shopCartInnerQBadgeView = ShopUtil.getQBadgeView(bottomMenuDialog1.iv_gwc, 8);
                        updateGoodsNum(cartNumber);
                    }

                    // Plus adds one to the typed number, or writes "1" when the field is empty;
                    // the text watcher then clamps anything above goodsNum.
                    bottomMenuDialog1.tv_add_flag.setOnClickListener(v -> {
                        String s = bottomMenuDialog1.et_count.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            int i = Integer.parseInt(s);
                            bottomMenuDialog1.et_count.setText(String.valueOf(i + 1));
                        } else {
                            bottomMenuDialog1.et_count.setText("1");
                        }
                    });
                    // Minus never goes below 1, and an empty field becomes "1".
                    bottomMenuDialog1.tv_minus.setOnClickListener(v -> {
                        String s = bottomMenuDialog1.et_count.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            int i = Integer.parseInt(s);
                            if (i <= 1) {
                                bottomMenuDialog1.et_count.setText("1");
                            } else {
                                bottomMenuDialog1.et_count.setText(String.valueOf(i - 1));
                            }
                        } else {
                            bottomMenuDialog1.et_count.setText("1");
                        }
                    });
                    //优惠类型为1（券后价）时显示领券购买
                    GoodsDetailResponse.GoodsBean.RedutionBean redution = mGoodsDetailResponse.getGoods().getRedution();
                    // Only type 1 renames the dialog's buy button; other types keep the layout's
                    // own text.
                    if (redution != null) {
                        if (redution.getType() == 1) {
                            bottomMenuDialog1.tv_buy_now.setText("领券购买");
                        }
                    }

                    // Buy first checks the quantity. Above stock with stock of at least 1, the
                    // field is clamped and a toast shown, e.g. stock 5 and input 7 become "5". A
                    // quantity or stock of 0 only shows the toast. Otherwise a complete selection
                    // claims the coupons and orders with goodsTypeId on flag "1"; an empty field
                    // does nothing.
                    bottomMenuDialog1.tv_buy_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.onEvent(mContext, "pay_now", "立即支付", 1);
                            //判断库存
                            String s = bottomMenuDialog1.et_count.getText().toString().trim();
                            if (!TextUtils.isEmpty(s)) {
                                // The stock check comes before isChooseType, so an over-stock
                                // quantity is clamped even when no spec is picked yet.
                                if (Integer.parseInt(s) > goodsNum && goodsNum >= 1) {
                                    bottomMenuDialog1.et_count.setText(String.valueOf(goodsNum));
                                    bottomMenuDialog1.et_count.setSelection(String.valueOf(goodsNum).length());
                                    ToastUtils.showCommonToastBgShort("超出最大库存");
                                } else if (Integer.parseInt(s) == 0 || goodsNum == 0) {
                                    ToastUtils.showCommonToastBgShort("超出最大库存");
                                } else {
                                    // isChooseType shows the "请选择" hint when a row is still
                                    // unpicked.
                                    if (Integer.parseInt(s) > 0 && isChooseType(gsubtype)) {
                                        //领取优惠券后下单
                                        receiveAllCoupon(flag -> {
                                            if (flag.equals("1")) {
                                                startOrderActivity(s, goodsTypeId);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });

                    // Add-to-cart follows the same checks as buy and also claims all coupons
                    // first, adding the typed quantity only on flag "1".
                    bottomMenuDialog1.tv_add_shop_cart.setOnClickListener(v -> {
                        String s = bottomMenuDialog1.et_count.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            if (Integer.parseInt(s) > goodsNum && goodsNum >= 1) {
                                bottomMenuDialog1.et_count.setText(String.valueOf(goodsNum));
                                bottomMenuDialog1.et_count.setSelection(String.valueOf(goodsNum).length());

                                ToastUtils.showCommonToastBgShort("超出最大库存");
                            } else if (Integer.parseInt(s) == 0 || goodsNum == 0) {
                                ToastUtils.showCommonToastBgShort("超出最大库存");
                            } else {
                                if (Integer.parseInt(s) > 0 && isChooseType(gsubtype)) {
                                    receiveAllCoupon(flag -> {
                                        if (flag.equals("1")) {
                                            addShopCart(s, goodsTypeId);
                                        }

                                    });
                                }
                            }
                        }
                    });

                    // Run after the listeners above are attached, so a non-buyable product keeps
                    // these two buttons unclickable.
                    NotBuyGoods(bottomMenuDialog1.tv_buy_now);
                    NotBuyGoods(bottomMenuDialog1.tv_add_shop_cart);

                    // First-row chips. Without a subtype a sold-out spec shows the not_goods
                    // format in grey; with a subtype every colour shows plainly, since stock is
                    // judged per size.
                    TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean> adapter1 = new TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean>(tlist) {
                        @Override
                        public View getView(FlowLayout parent, int position, GoodsDetailResponse.GoodsBean.TlistBean tag) {
                            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
                            TextView textView = view.findViewById(R.id.tv_name);
                            // gsubtype is captured from the build, so chip labels follow the
                            // subtype state at that moment.
                            if (TextUtils.isEmpty(gsubtype)) {
                                if (tag.getNumber() > 0) {
                                    textView.setText(tag.getColor());
                                } else {
                                    textView.setText(String.format(not_goods, tag.getColor()));
                                    textView.setTextColor(getResources().getColor(R.color.color_999999));
                                }
                            } else {
                                textView.setText(tag.getColor());
                            }
                            Log.e("---clickIndex1", "getView: " + clickIndex1);
                            // The highlight follows clickIndex1, and notifyDataChanged re-runs
                            // getView after a tap.
                            textView.setSelected(clickIndex1 == position);
                            return view;
                        }
                    };
                    // Returns true in every case so the flow layout's own selection handling does
                    // not run.
                    bottomMenuDialog1.tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            try {
                                GoodsDetailResponse.GoodsBean.TlistBean tlistBean = tlist.get(position);
                                if (TextUtils.isEmpty(gsubtype)) {
                                    // Without a subtype, taps on sold-out specs are ignored and
                                    // the previous choice stays.
                                    if (tlistBean.getNumber() >= 1) {
                                        clickIndex1 = position;
                                        adapter1.notifyDataChanged();
                                        goodsNum = tlistBean.getNumber();
                                        imageTypeUrl = tlistBean.getImage();
                                        GlideUtils.displayCustomIcon(mContext, bottomMenuDialog1.iv_goods_pic, tlistBean.getImage(), R.drawable.common_image);

                                        // The tapped spec becomes the order and cart id, and its
                                        // stock the new ceiling.
                                        goodsTypeId = "" + tlistBean.getId();
                                        String format = String.format(inventory, goodsNum);
                                        bottomMenuDialog1.tv_inventory.setText(format);
                                        // The header shows the chosen name, and the dialog price
                                        // switches to that spec's own price.
                                        changeHeaderView(true, tlistBean.getColor(), tlistBean.getPrice(), mGoodsDetailResponse.getGoods().getGoodsHealthy());
                                    }
                                } else {
                                    // Choosing a colour clears the size index, so isChooseType
                                    // asks for a size again.
                                    clickIndex1 = position;
                                    clickIndex2 = -1;
                                    adapter1.notifyDataChanged();

                                    List<GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean> childList = tlistBean.getChildList();
                                    int totalnumber = 0;
                                    for (int i = 0; i < childList.size(); i++) {
                                        totalnumber += childList.get(i).getNumber();
                                    }
                                    // The ceiling becomes this colour's total over its sizes, and
                                    // the first size's image is shown.
                                    goodsNum = totalnumber;
                                    imageTypeUrl = childList.get(0).getImage();
                                    GlideUtils.displayCustomIcon(mContext, bottomMenuDialog1.iv_goods_pic, childList.get(0).getImage(), R.drawable.common_image);
                                    String format = String.format(inventory, goodsNum);
                                    bottomMenuDialog1.tv_inventory.setText(format);

                                    String goodsPrice = mGoodsDetailResponse.getGoods().getGoodsPrice();
                                    String goodsHealthy = mGoodsDetailResponse.getGoods().getGoodsHealthy();
                                    // Until a size is picked the header returns to "请选择" with the
                                    // product's base price.
                                    changeHeaderView(false, "", goodsPrice, goodsHealthy);

                                    if (!TextUtils.isEmpty(gsubtype)) {
                                        // A fresh second-row adapter for this colour's sizes
                                        // replaces the initial one; its click handler reads
                                        // tlist.get(clickIndex1), so it always follows the latest
                                        // colour.
                                        TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean> adapter2 = new TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean>(tlist.get(position).getChildList()) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean tag) {
                                                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
                                                TextView textView = view.findViewById(R.id.tv_name);
                                                if (tag.getNumber() > 0) {
                                                    textView.setText(tag.getSize());
                                                } else {
                                                    textView.setText(String.format(not_goods, tag.getSize()));
                                                    textView.setTextColor(getResources().getColor(R.color.color_999999));
                                                }
                                                Log.e("---clickIndex2", "getView: " + clickIndex2);
                                                textView.setSelected(clickIndex2 == position);
                                                return view;
                                            }
                                        };
                                        bottomMenuDialog1.tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                            @Override
                                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                                Log.e("@@！子级点击了", "onTagClick: " + position);
                                                // clickIndex1 holds the colour that built this row,
                                                // since every colour tap rebuilds it.
                                                GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean childListBean = tlist.get(clickIndex1).getChildList().get(position);

                                                // Sold-out sizes ignore taps, and the previous size
                                                // choice stays.
                                                if (childListBean.getNumber() >= 1) {
                                                    clickIndex2 = position;
                                                    adapter2.notifyDataChanged();
                                                    goodsNum = childListBean.getNumber();
                                                    imageTypeUrl = childListBean.getImage();
                                                    GlideUtils.displayCustomIcon(mContext, bottomMenuDialog1.iv_goods_pic, childListBean.getImage(), R.drawable.common_image);
                                                    goodsTypeId = "" + childListBean.getId();
                                                    String format = String.format(inventory, goodsNum);
                                                    bottomMenuDialog1.tv_inventory.setText(format);

                                                    // Header label is colour and size joined with ";",
                                                    // and the size's own price replaces the dialog
                                                    // price.
                                                    changeHeaderView(true, tlist.get(clickIndex1).getColor() + ";" + childListBean.getSize(), childListBean.getPrice(), mGoodsDetailResponse.getGoods().getGoodsHealthy());
                                                }
                                                return true;
                                            }
                                        });
                                        bottomMenuDialog1.tagFlowLayout2.setAdapter(adapter2);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    });
                    bottomMenuDialog1.tagFlowLayout1.setAdapter(adapter1);
                    // Before any colour is tapped, the second row shows the first colour's sizes,
                    // and tapping one only prompts the user to pick from the first row.
                    if (!TextUtils.isEmpty(gsubtype)) {
                        TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean> adapter3 = new TagAdapter<GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean>(tlist.get(0).getChildList()) {
                            @Override
                            public View getView(FlowLayout parent, int position, GoodsDetailResponse.GoodsBean.TlistBean.ChildListBean tag) {
                                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
                                TextView textView = view.findViewById(R.id.tv_name);
                                if (tag.getNumber() > 0) {
                                    textView.setText(tag.getSize());
                                } else {
                                    textView.setText(String.format(not_goods, tag.getSize()));
                                    textView.setTextColor(getResources().getColor(R.color.color_999999));
                                }

                                Log.e("---clickIndex2", "getView: " + clickIndex2);
                                textView.setSelected(clickIndex2 == position);
                                return view;
                            }

                        };
                        bottomMenuDialog1.tagFlowLayout2.setAdapter(adapter3);
                        // This listener is replaced when a colour tap builds the real size row.
                        bottomMenuDialog1.tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                CustomHintDialog.Companion.makeText(mContext, "请选择" + mGoodsDetailResponse.getGoods().getGtype());
                                return true;
                            }
                        });
                    }
                    // Keeps the typed quantity inside 1..goodsNum digits-wise and strips a leading
                    // zero; setText calls here re-enter the watcher.
                    bottomMenuDialog1.et_count.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // An empty field is left alone, so the buttons' own checks treat it as
                            // nothing to do.
                            if (!TextUtils.isEmpty(s)) {
                                // More than nine digits are clamped before parsing: nine digits
                                // top out at 999,999,999 and fit an int, while ten may pass
                                // Integer.MAX_VALUE (2,147,483,647) and throw.
                                if (s.length() > 9) {
                                    bottomMenuDialog1.et_count.setText(String.valueOf(goodsNum));
                                    bottomMenuDialog1.et_count.setSelection(String.valueOf(goodsNum).length());
                                    goodsNumber = String.valueOf(goodsNum);
                                    ToastUtils.showCommonToastBgShort("超出最大库存");
                                } else if (Integer.parseInt(s.toString()) > goodsNum) {
                                    // A value above the ceiling is clamped, e.g. stock 5 and typed
                                    // 12 give "5"; the re-entered watcher then sees 5, which is
                                    // not above 5, and stops. With a ceiling of 0 any positive
                                    // entry becomes "0".
                                    bottomMenuDialog1.et_count.setText(String.valueOf(goodsNum));
                                    bottomMenuDialog1.et_count.setSelection(String.valueOf(goodsNum).length());
                                    goodsNumber = String.valueOf(goodsNum);
                                    ToastUtils.showCommonToastBgShort("超出最大库存");
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Removes one leading zero per pass, e.g. "05" becomes "5", while a
                            // lone "0" stays since its length is 1; the replace re-runs this
                            // method, so "007" also ends as "7".
                            if (!TextUtils.isEmpty(s)) {
                                String text = s.toString();
                                //去掉开头的0
                                if (s.toString().length() > 1 && text.startsWith("0")) {
                                    s.replace(0, 1, "");
                                }
                            }
                            // goodsNumber follows the final text after every change, empty
                            // included.
                            goodsNumber = s.toString();
                        }
                    });
                }

                // The dialog's bottom-bar views go to the activity's onClick, so home, cart and
                // customer behave as on the page; this runs even when the fill above failed.
                bottomMenuDialog1.ll_wbsc.setOnClickListener(this);
                bottomMenuDialog1.ll_gwc.setOnClickListener(this);
                bottomMenuDialog1.ll_coustomer.setOnClickListener(this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bottomMenuDialog1;
    }

    /**
     * 进行提交订单
     *
     * @param count
     * @param goodsTypeId
     */
    private void startOrderActivity(String count, String goodsTypeId) {
        // Closes the spec dialog, flags a buy-now through isShopBuyNow and opens OrderActivity
        // with type 0, the spec id as choseIds, the quantity string and the product's storageId;
        // goods must already be loaded.
        if (bottomMenuDialog1 != null) {
            bottomMenuDialog1.dismiss();
        }
        // Buy-now is recorded here as well as in onClick, so a dialog purchase also counts.
        isShopBuyNow = true;
        StatService.onEvent(mContext, "buy_now", "立即购买", 1);

        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("choseIds", goodsTypeId);
        intent.putExtra("count", count);
        // storageId comes from goods, which updatePage sets from the detail response.
        intent.putExtra("storageId", goods.getStorageId());
        startActivity(intent);
    }

    //商品详情--优惠券列表
    private void gainCouponList() {
        // Requests the coupon groups for this product with the shared base parameters plus
        // goodsId; a non-empty reply opens the coupon dialog with the first group's items.
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("goodsId", goodsId);
        api.gainCouponList(new BaseCallBack<List<GainCouponList>>(mActivity) {
            @Override
            public void onSuccess(List<GainCouponList> couponList) {
                // Only the first group of the coupon response is used. An empty list opens
                // nothing.
                if (couponList != null && !couponList.isEmpty() && couponList.get(0) != null)
                    initBottomCoupon(couponList.get(0).getList());
            }
        }, map);
    }

    /**
     * 商品详情--领取商品券
     *
     * @param position  列表中的位置，-1 时不刷新列表
     * @param receiveId 券的id
     */
    public void receiveCoupon(int position, String receiveId, OnReceiveCoupon receiveCoupon) {
        // Claims one coupon by id. The server flag goes to the callback first; on "1" with a
        // position other than -1 that item is marked claimed and the coupon dialog refreshed, and
        // any other flag shows the server message. An empty reply throws and the callback gets
        // "0".
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("couponID", receiveId);
        api.receiveCoupon(new BaseCallBack<List<ReceiveCoupon>>(mActivity) {
            @Override
            public void onSuccess(List<ReceiveCoupon> responseResult) {
                try {
                    // Only the first reply entry is read.
                    String flag = responseResult.get(0).getFlag();
                    if (receiveCoupon != null) {
                        receiveCoupon.onSuccess(flag);
                    }
                    if ("1".equals(flag)) {//成功
                        // The position indexes list, which initBottomCoupon must have filled; -1
                        // skips the refresh for callers without a list row.
                        if (position != -1) {
                            list.get(position).setReceiveState("1");
                            gainCouponsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showCommonToastBgShort(responseResult.get(0).getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be read reports "0", so callers waiting on "1" do not
                    // continue.
                    if (receiveCoupon != null) {
                        receiveCoupon.onSuccess("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network errors also report "0" after the base error handling.
                if (receiveCoupon != null) {
                    receiveCoupon.onSuccess("0");
                }
            }
        }, map);
    }

    /**
     * 请求领取所有优惠券
     */
    private void receiveAllCoupon(OnReceiveCoupon receive) {
        // Claims every coupon of this product with the id sent as "gid". The flag goes to the
        // callback; anything but "1" also shows the server message. Callers continue only on "1",
        // so a failed claim stops the order or cart step.
        Api api = new ApiImpl();
        Log.e("领取优惠券1  ", goodsId + " ");
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("gid", goodsId);
        api.getAllGoodsTicket(new BaseCallBack<ReceiveCoupon>(mActivity) {
            @Override
            public void onSuccess(ReceiveCoupon bean) {
                try {
                    String flag = bean.getFlag();
                    Log.e("领取优惠券  ", flag + " ");
                    if (receive != null) {
                        receive.onSuccess(flag);
                    }
                    // The flag is passed on before the message, so the callback runs in both
                    // cases.
                    if (!"1".equals(flag)) {
                        ToastUtils.showCommonToastBgShort(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (receive != null) {
                        receive.onSuccess("0");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (receive != null) {
                    receive.onSuccess("0");
                }
            }
        }, map);
    }

    /**
     * Coupon items of the latest coupon dialog; receiveCoupon marks claimed items in it by
     * position.
     */
    List<GainCouponList.ListBean> list;

    /**
     * 初始化优惠券弹框
     */
    private void initBottomCoupon(List<GainCouponList.ListBean> list) {
        // Builds a new coupon dialog on each call, with pull-to-refresh and load-more off, no
        // dividers and no over-scroll glow.
        this.list = list;
        // The list and adapter are stored so receiveCoupon can update this dialog's rows.
        BottomMenuDialog bottomWarningDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 9);
        bottomWarningDialog.ptr_list.setPullRefreshEnabled(false);
        bottomWarningDialog.ptr_list.setPullLoadEnabled(false);
        ListView listView = bottomWarningDialog.ptr_list.getRefreshableView();
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setCacheColorHint(0);
        gainCouponsAdapter = new GainCouponsAdapter(mContext, list);
        listView.setAdapter(gainCouponsAdapter);
        // The close button dismisses this dialog instance.
        bottomWarningDialog.tv_closed.setOnClickListener(view -> bottomWarningDialog.dismiss());
        bottomWarningDialog.show();
    }

    /**
     * Closes the spec dialog, opens the cart and finishes this screen, so going back from the cart
     * does not return here.
     */
    private void goToCart() {
        if (bottomMenuDialog1 != null) {
            bottomMenuDialog1.dismiss();
        }

        goShopCart();
        finish();
    }

    /**
     * 判断是否选中
     */
    private boolean isChooseType(String tag) {
        // tag is the subtype name. The first row must always be picked, the second only when a
        // subtype exists; a missing pick shows "请选择" with the row's type name and returns false.
        // Example: with a subtype, a colour picked and no size gives "请选择" plus gsubtype.
        if (TextUtils.isEmpty(tag)) {
            if (clickIndex1 == -1) {
                CustomHintDialog.Companion.makeText(mContext, "请选择" + mGoodsDetailResponse.getGoods().getGtype());
                return false;
            }
        } else {
            if (clickIndex1 == -1) {
                CustomHintDialog.Companion.makeText(mContext, "请选择" + mGoodsDetailResponse.getGoods().getGtype());
                return false;
            }
            // clickIndex2 is reset to -1 on every colour tap, so a size must be chosen again after
            // changing colour.
            if (clickIndex2 == -1) {
                CustomHintDialog.Companion.makeText(mContext, "请选择" + mGoodsDetailResponse.getGoods().getGsubtype());
                return false;
            }

        }
        return true;
    }

    /**
     * -1 means nothing picked yet; tag clicks set them, and colour taps clear clickIndex2.
     */
    private int clickIndex1 = -1;
    private int clickIndex2 = -1;

    /**
     * true shows "已选择" with the label and hides the arrow, false clears the label and shows "请选择".
     * A non-empty price also redraws the spec dialog's price row; an empty price leaves it
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void changeHeaderView(boolean flag, String color, String price, String goodsHealthy) {
        if (flag) {
            tv_choose_type.setText("已选择");
            tv_has_chooseType.setText(color);
            iv_choose_type_point.setVisibility(View.GONE);

        } else {
            tv_choose_type.setText("请选择");
            tv_has_chooseType.setText("");
            iv_choose_type_point.setVisibility(View.VISIBLE);
        }

        // On the first load (canBuyGoods with type 0) the spec dialog is not made yet; it shows
        // the price when it is made.
        if (!TextUtils.isEmpty(price) && bottomMenuDialog1 != null) {
            // The old price view is removed first so the row holds one price.
            if (bottomMenuDialog1.ll_price.getChildCount() > 0) {
                bottomMenuDialog1.ll_price.removeAllViews();
            }
            bottomMenuDialog1.ll_price.addView(ShopUtil.handlePrice(mContext, price, goodsHealthy, 18));
        }
    }


    /**
     * 请求添加到购物车接口
     */
    private void addShopCart(String number, String goodsTypeId1) {
        // Sends the add-to-cart request with the user, product, quantity string, spec id and
        // cartStyle 1; success updates the app-wide cart state and plays the fly-to-cart
        // animation.
        try {
            if (TextUtils.isEmpty(number) || Integer.parseInt(number) <= 0 || TextUtils.isEmpty(goodsTypeId1)) {
                ToastUtils.showCommonToastBgShort("该商品不能购买");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Api api = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("goodsId", goodsId);
        map.put("goodsNumber", number);
        map.put("goodsTypeId", goodsTypeId1);
        // cartStyle is sent as the number 1.
        map.put("cartStyle", 1);
        api.getAddShopCartData(new CallBack<AddShopCartResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(AddShopCartResponse response) {
                super.onNext(response);
                //添加成功
                dismiss();

                // Constant.IS_ADD_SHOP_CART is set as soon as the reply arrives, before the steps
                // below that may throw.
                Constant.IS_ADD_SHOP_CART = true;
                try {
                    if (bottomMenuDialog1 != null) {
                        bottomMenuDialog1.dismiss();
                    }
                    // A reply without a cart object throws here, skipping the badge, the saved
                    // count and the animation.
                    String cartNumber = response.getCart().getCartNumber();
                    updateGoodsNum(cartNumber);
                    // The new count is also saved to preferences under "health_shop_car_num".
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_car_num", cartNumber);

                    // The animation starts at the header's placeholder view and ends at the bottom
                    // cart icon, carrying the picked spec's image.
                    shopCartAnimation(iv_place, iv_gwc, imageTypeUrl);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismiss();
            }
        }, map);

    }

    /**
     * Badge on the page's bottom cart icon, made in initView.
     */
    private QBadgeView shopCartOutQBadgeView;
    /**
     * Badge on the spec dialog's cart icon, made when the dialog is filled.
     */
    private QBadgeView shopCartInnerQBadgeView;

    /**
     * Parses the cart count and sets it on both badges that exist, e.g. "3" shows 3. A null or
     * non-numeric count throws NumberFormatException, which is caught, so the badges keep their
     * old numbers.
     */
    private void updateGoodsNum(String cartNumber) {
        try {

            if (shopCartOutQBadgeView != null) {
                shopCartOutQBadgeView.setBadgeNumber(Integer.parseInt(cartNumber));
            }
            if (shopCartInnerQBadgeView != null) {
                shopCartInnerQBadgeView.setBadgeNumber(Integer.parseInt(cartNumber));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * 加入购物车动画
     */
    private void shopCartAnimation(View iv_goods_pic, View iv_gwc, String imgUrl) {
        // Flies the image from the start view to the cart icon in the BIG_CIRCLE mode; when it
        // lands, the icon bounces from 20 px lower back to rest over 700 ms.
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.with(this).animModule(AnimManager.AnimModule.BIG_CIRCLE)
                .startView(iv_goods_pic)
                .endView(iv_gwc)
                .listener(new AnimManager.AnimListener() {
                    @Override
                    public void setAnimEnd(AnimManager manager) {
                        // A vertical move only: y goes from 20 to 0, x stays at 0.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
                        translateAnimation.setInterpolator(new BounceInterpolator());
                        translateAnimation.setDuration(700);
                        iv_gwc.startAnimation(translateAnimation);
                    }

                    @Override
                    public void setAnimBegin(AnimManager manager) {

                    }
                })
                .imageUrl(imgUrl)
                .build()
                .startFixedAnim();
    }

    /**
     * 注册接收广播
     */
    private void registerBroadcastReceiver() {
        // Listens for the customer-message action on mContext so new service messages can refresh
        // the unread badge.
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("action_notice_shop_customer_message");
        mContext.registerReceiver(goodsBroadcastReceiver, localIntentFilter);
    }

    /**
     * 接受广播，来更新界面
     */
    private final BroadcastReceiver goodsBroadcastReceiver = new BroadcastReceiver() {
        // Ignores null input and every other action; the matching action refreshes the unread
        // count only while the page is showing.
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收客服发送的消息
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            Log.e("PushDemoLog  ", "action_notice_shop_customer_message  ");
            // Refreshing only when visible keeps the badge from being set again after onPause hid
            // it.
            if ("action_notice_shop_customer_message".equals(action)) {
                //页面可见时刷新未读消息数量
                if (isShowPage) {
                    unreadMessage();
                }
            }
        }//end onReceive
    };
    /**
     * Latest non-empty unread list, cleared in onPause.
     */
    private List<ShopCustomerServiceBean> customerBean = new ArrayList<>();
    //    客服未读消息角标
    private QBadgeView customerQBadgeView;
    /**
     * Set in onResume and cleared in onPause; the receiver reads it.
     */
    private boolean isShowPage = false;

    /**
     * Marks the page visible and starts the stats page timer that onPause ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.isShowPage = true;
        StatService.onPageStart(this, "商品详情页");
    }

    /**
     * Hides the unread badge and clears the unread list; the badge shows again only when a later
     * unread request returns entries.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.isShowPage = false;
        // The null check covers a pause before initView created the badge.
        if (customerQBadgeView != null) {
            customerQBadgeView.hide(false);
        }
        customerBean.clear();
        StatService.onPageEnd(this, "商品详情页");
    }

    /**
     * Drops both dialog references, unregisters the receiver, destroys the WebView and cancels the
     * countdown before the base teardown, so no tick writes to views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        bottomMenuDialog = null;
        bottomMenuDialog1 = null;
        // Pairs with the registration made in onCreate through registerBroadcastReceiver.
        unregisterReceiver(goodsBroadcastReceiver);
        if (webView != null) {
            webView.destroy();
        }
        // The timer exists only when the product used receiveCoupon mode "2".
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
