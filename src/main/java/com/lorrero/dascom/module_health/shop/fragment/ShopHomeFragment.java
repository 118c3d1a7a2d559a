/*
 * Builds the shop home screen from several server calls. initView wires the views and listeners,
 * then calls autoRefresh. The resulting onRefresh either shows every section and calls loadData
 * and loadGoodsMore for page 0, or hides the sections and shows the no-network layout. loadData
 * fills the banners, the category grid, the three selected slots, the limit-buy, optimised,
 * discount and recommend rows and the order counters, and may show one interstitial ad chosen by a
 * priority string. loadGoodsMore pages eight items at a time into mList, which moreAdapter shares;
 * both the load-more callback and the scroll listener advance loadPage, and onDestroy releases the
 * ads and the countdown.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AdvertisingInfoUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SimpleBannerAdapter;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.dialog.AdDialogUtils;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AdvertisingInfo;
import com.lorrero.dascom.lib_http.response.ShopHomePageResponse;
import com.lorrero.dascom.lib_http.response.ShopHomeRecommendResponse;
import com.lorrero.dascom.lib_http.response.shop.ShoppingGoodsMoreResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.adapter.HomeItemCategoryAdapter;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.activity.HealthCurrencyActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.adapter.HomeDiscountAdapter;
import com.lorrero.dascom.module_health.shop.adapter.HomeGoodsMoreAdapter;
import com.lorrero.dascom.module_health.shop.adapter.HomeLimitBuyAdapter;
import com.lorrero.dascom.module_health.shop.adapter.HomeRecommendAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for its own header and selected-slot views, and as the item
 * listener for the category grid; mActivity and getLifecycleActivity come from BaseFragment.
 */
public class ShopHomeFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private RelativeLayout layoutTitle, rlHeaderSelect;
    private ImageView ivBack, ivSearch;
    /**
     * Set in onCreateView before initView runs, because initView already needs it for the screen
     * width, the indicators and the adapters.
     */
    private Context mContext;
    private EditText etGoodsSearch;


    private SmartRefreshLayout srf_refresh;  //下拉刷新

    private Banner banner;
    private Banner optimiseBanner;
    //商品分类
    private LinearLayout llHomeCategory;
    private HomeItemCategoryAdapter categoryAdapter;
    /**
     * Stays null until a response carries a non-empty category list; each such response builds a
     * new list that is handed to categoryAdapter, and onItemClick reads entries from this same
     * list by the clicked position.
     */
    private List<ShopHomePageResponse.CategoryRecBean> categotyList;

    private RecyclerView gvLimitBuy;//限时秒杀
    private HomeLimitBuyAdapter homeLimitBuyAdapter;

    private LinearLayout llRecommend;//推荐
    private RecyclerView gvRecommend;

    private LinearLayout llHomeSelected;//精选
    private ImageView ivSelectOne, ivSelectTwo, ivSelectThree;
    private TextView tvSelectOne, tvSelectTwo, tvSelectThree;
    private RelativeLayout rlSelectOne, rlSelectTwo, rlSelectThree;
    private TextView tvPriceOne, tvPriceTwo, tvPriceThree;
    /**
     * Filled from the first three selected entries and sent by onClick as goodsCode; a slot that
     * no response has filled sends 0, and a slot missing from a shorter later response keeps its
     * old id.
     */
    private int goodsOneId, goodsTwoId, goodsThreeId;
    private TextView tvNewOne, tvNewTwo, tvNewThree;

    private RelativeLayout rlHealthDevice, rlWalkDevice, rlHealthCurrency, rlWalkAround;  //健康设备，运动设备，健康币，周边商品

    private LinearLayout llOptimList, llDiscount, llLimitBuy;//优选清单, 爆款特惠, 限时秒杀
    private RecyclerView rvDiscount;//爆款特惠

    private LinearLayout llGoodsMore;//商品更多
    private RecyclerView rvGoodsMore;
    /**
     * Built over mList itself, so the grid changes only when mList is changed and a notify call
     * follows.
     */
    private HomeGoodsMoreAdapter moreAdapter;
    private NestedScrollView sv_scroll;

    private RelativeLayout rlBottomline;

    /**
     * Each of the two interstitial objects is destroyed before a new one replaces it, and again in
     * onDestroy.
     */
    private InterstitialAd mInterstitialAd;
    private UnifiedInterstitialAD insertAd;

    /**
     * Page index read by loadGoodsMore when it builds its request: 0 replaces the list and any
     * higher value appends to it; a refresh resets it to 0, each load trigger increments it before
     * the request, and a failed later page decrements it.
     */
    private int loadPage = 0;  //请求加载的页码
    /**
     * Cleared only when page 0 comes back with data, so an empty or failed refresh leaves the old
     * rows in memory.
     */
    private List<ShoppingGoodsMoreResponse> mList = new ArrayList<>();

    private LinearLayout llNoNetWork;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured here because the refresh, network and ad callbacks all use mContext later.
        mContext = getLifecycleActivity();
        View view = inflater.inflate(R.layout.fragment_shophome, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The ad SDK objects and the limit-buy countdown are released before super.onDestroy, so
        // no timer or ad callback keeps running after the fragment is gone.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();   //页面销毁后需要主动调用destroy
        }
        if (insertAd != null) {
            insertAd.destroy();
        }
        // Cancels only the adapter that loadData set last; loadData cancels each earlier adapter
        // when it replaces it.
        if (homeLimitBuyAdapter != null) {
            homeLimitBuyAdapter.cancelCountDown();
        }
        super.onDestroy();

    }

    private void initView(View view) {
        srf_refresh = view.findViewById(R.id.srf_refresh);  //下拉刷新
        // One listener handles both gestures: load-more pages the goods grid, and refresh reloads
        // every section.
        srf_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // An empty mList means no page has arrived yet, so the gesture is ended at once
                // and the bottom line is shown instead of asking for page 1.
                if (mList.isEmpty()) {  //初始化时，数据为空不请求加载更多
                    rlBottomline.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMore();
                } else {
                    rlBottomline.setVisibility(View.GONE);
                    // Incremented before the request is built; onError in loadGoodsMore undoes
                    // this when the page fails.
                    loadPage++;
                    loadGoodsMore(); //请求加载更多
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //关闭软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the keyboard so that pulling to refresh while typing a search ends the
                // input.
                inputMethodManager.hideSoftInputFromWindow(etGoodsSearch.getWindowToken(), 0);

                // Chooses between a full reload and the offline layout; the offline path makes no
                // request.
                if (NetworkUtils.isConnected()) {
                    //有网络
                    rlHeaderSelect.setVisibility(View.VISIBLE);
                    llHomeCategory.setVisibility(View.VISIBLE);
                    llHomeSelected.setVisibility(View.VISIBLE);
                    llLimitBuy.setVisibility(View.VISIBLE);
                    llRecommend.setVisibility(View.VISIBLE);
                    llOptimList.setVisibility(View.VISIBLE);
                    llDiscount.setVisibility(View.VISIBLE);
                    llGoodsMore.setVisibility(View.VISIBLE);
                    llNoNetWork.setVisibility(View.GONE);
                    // loadData and loadGoodsMore run at the same time: loadData's onComplete ends
                    // the refresh, and loadGoodsMore's onNext ends the load-more state.
                    loadData();  //请求下面模块数据
                    // Must come before loadGoodsMore, which reads loadPage while building its
                    // parameters; in the other order the old page number would be requested.
                    loadPage = 0;  //每次刷新都从第一页请求数据
                    loadGoodsMore(); //请求商品更多
                } else {
                    //无网络
                    ToastUtils.showToastCentre(mContext, R.string.net_not_good);
                    rlHeaderSelect.setVisibility(View.GONE);
                    llHomeCategory.setVisibility(View.GONE);
                    llHomeSelected.setVisibility(View.GONE);
                    llLimitBuy.setVisibility(View.GONE);
                    llRecommend.setVisibility(View.GONE);
                    llOptimList.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.GONE);
                    llGoodsMore.setVisibility(View.GONE);
                    llNoNetWork.setVisibility(View.VISIBLE);
                    // Ended here by hand because no request was sent whose onComplete would end
                    // it.
                    refreshLayout.finishRefresh();
                }
            }
        });

        layoutTitle = view.findViewById(R.id.layout_title);
        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        etGoodsSearch = view.findViewById(R.id.et_goods_search);
        etGoodsSearch.setOnClickListener(this);
        // The IME search key takes the same path as tapping the search icon.
        etGoodsSearch.setOnEditorActionListener(new OnEtInputActionListener());  // 绑定搜索键监听事件
        ivSearch = view.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);
        rlHeaderSelect = view.findViewById(R.id.rl_header_select);
        banner = view.findViewById(R.id.banner);
        //广告栏高宽
        int width = CommonUtils.getScreenWidth(mContext);
        if (width > 0) {
            // The height keeps a 750:428 ratio to the screen width, and multiplying before
            // dividing keeps integer precision; for example, width 1080 gives 1080*428/750 = 616.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 428 / 750);
            banner.setLayoutParams(layoutParams);
        }

        // Both banners start with this empty list; loadData later gives each of them real picture
        // URLs through setDatas.
        List<String> list = new ArrayList<>();
        banner.setAdapter(new SimpleBannerAdapter(list))
                .setIndicator(new RectangleIndicator(mContext))
                .start();
        // Ties the banner's autoplay to this fragment's lifecycle; the optimised banner is
        // registered the same way below.
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者


        //商品分类
        llHomeCategory = view.findViewById(R.id.ll_home_category);
        RecyclerView rvCategory = llHomeCategory.findViewById(R.id.rv_category);

        // Four columns; the adapter starts from a null list until loadData calls setNewData.
        rvCategory.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        categoryAdapter = new HomeItemCategoryAdapter(R.layout.item_home_category, categotyList);
        categoryAdapter.setOnItemClickListener(this);
        rvCategory.setAdapter(categoryAdapter);

        //精选
        llHomeSelected = view.findViewById(R.id.ll_home_selected);

        ivSelectOne = view.findViewById(R.id.iv_select_one);
        ivSelectTwo = view.findViewById(R.id.iv_select_two);
        ivSelectThree = view.findViewById(R.id.iv_select_three);
        tvSelectOne = view.findViewById(R.id.tv_select_one);
        tvSelectTwo = view.findViewById(R.id.tv_select_two);
        tvSelectThree = view.findViewById(R.id.tv_select_three);
        tvPriceOne = view.findViewById(R.id.tv_price_one);
        tvPriceTwo = view.findViewById(R.id.tv_price_two);
        tvPriceThree = view.findViewById(R.id.tv_price_three);
        tvNewOne = view.findViewById(R.id.iv_new_one);
        tvNewTwo = view.findViewById(R.id.iv_new_two);
        tvNewThree = view.findViewById(R.id.iv_new_three);

        rlSelectOne = view.findViewById(R.id.rl_select_one);
        rlSelectTwo = view.findViewById(R.id.rl_select_two);
        rlSelectThree = view.findViewById(R.id.rl_select_three);

        rlSelectOne.setOnClickListener(this);
        rlSelectTwo.setOnClickListener(this);
        rlSelectThree.setOnClickListener(this);

        //限时秒杀
        llLimitBuy = view.findViewById(R.id.ll_limit_buy);
        gvLimitBuy = view.findViewById(R.id.gv_limit_buy);

        //猜你喜欢
        llRecommend = view.findViewById(R.id.ll_recommend);
        gvRecommend = view.findViewById(R.id.rv_recommend);

        //优选清单
        llOptimList = view.findViewById(R.id.ll_optim_list);
        optimiseBanner = view.findViewById(R.id.optimise_banner);
        //优选清单广告栏高宽
        if (width > 0) {
            // The optimised banner spans the width minus 10dp on each side, at a 71:40 ratio; for
            // example, width 1080 with 20dp equal to 60px gives (1080-60)*40/71 = 574.
            int sHeight = (width - CommonUtils.dip2px(mContext, 20)) * 40 / 71;
            // Casts the layout's own params, so the banner's parent in the layout must be a
            // LinearLayout.
            LinearLayout.LayoutParams announceLayout = (LinearLayout.LayoutParams) optimiseBanner.getLayoutParams();
            announceLayout.leftMargin = CommonUtils.dip2px(mContext, 10);
            announceLayout.rightMargin = CommonUtils.dip2px(mContext, 10);
            announceLayout.height = sHeight;
            optimiseBanner.setLayoutParams(announceLayout);
        }

        optimiseBanner.setAdapter(new SimpleBannerAdapter(list))
                .setIndicator(new RectangleIndicator(mContext))
                .start();
        optimiseBanner.addBannerLifecycleObserver(this);//添加生命周期观察者

        //爆款特惠
        llDiscount = view.findViewById(R.id.ll_discount);
        rvDiscount = view.findViewById(R.id.rv_discount);


        //商品更多
        llGoodsMore = view.findViewById(R.id.ll_goods_more);
        rvGoodsMore = view.findViewById(R.id.rv_goods_more);
        sv_scroll = view.findViewById(R.id.sv_scroll);  //scrollView滚动监听
        // Requests the next page before the bottom is reached, as a second trigger next to the
        // refresh layout's load-more.
        sv_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // offset is the largest scrollY; for example, content 5000 high in a 1800 view
                // gives 3200, so a downward scroll with scrollY of 2200 or more triggers a load.
                int offset = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                int distance = scrollY - oldScrollY;
                //scrollY判断滑向底部
                if (offset - scrollY <= 1000 && distance > 0) {
                    // Ignores the exact bottom position, where the bounce-back would otherwise
                    // fire another request.
                    if (scrollY == offset) return;  //滚动到底部会回弹，防止重复请求加载
                    // Debounces the many scroll events inside the trigger zone, so one fling does
                    // not advance loadPage several times.
                    if (DoubleClickUtils.isFastDoubleShortClick())  return;  //防止重复请求加载
                    Log.e("滚动距离   ", String.valueOf(distance));
                    rlBottomline.setVisibility(View.GONE);
                    // This is the same increment as in onLoadMore, so either trigger moves the
                    // page forward.
                    loadPage++;
                    loadGoodsMore(); //请求加载更多
                }
            }
        });

        // Offsets are in pixels, so neighbouring cells end up 10px apart (5px from each side).
        rvGoodsMore.addItemDecoration(new SpaceItemDecoration(5));
        rvGoodsMore.setLayoutManager(new GridLayoutManager(mContext, 2));  //grid布局
        llGoodsMore.setVisibility(View.VISIBLE);
        moreAdapter = new HomeGoodsMoreAdapter(mContext, mList);
        rvGoodsMore.setAdapter(moreAdapter);
        llNoNetWork = view.findViewById(R.id.ll_no_network);
        rlBottomline = view.findViewById(R.id.rl_bottom_line);
        // Fires onRefresh after 300ms; the first data load reaches the screen only through that
        // listener.
        srf_refresh.autoRefresh(300);

    }

    //请求下面模块数据
    private void loadData() {
        // Three independent requests follow: the page sections, the recommend row and the ad info;
        // each one updates only its own views.
        Api api = new ApiImpl();
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        api.getShopHomePage(new CallBack<ShopHomePageResponse>(mContext) {

            @Override
            public void onNext(ShopHomePageResponse response) {
                super.onNext(response);
                // Any exception inside ends the rest of this response; for example, a null
                // limit-buy list makes size() throw, and the optimised, discount and counter
                // sections are then skipped.
                try {
                    //广告栏banner
                    if (response.getAdvertList() != null && response.getAdvertList().size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.getAdvertList().size(); i++) {
                            list.add(response.getAdvertList().get(i).getPicUrl());
                        }
                        // The listener keeps this response, and the click position indexes
                        // getAdvertList in the same order in which the URL list was built.
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    StatService.onEvent(getContext(), "shophome_ad", "商城首页广告位", 1);
                                    String nextPageUrl = response.getAdvertList().get(position).getNextPageUrl();
                                    String goodsId = response.getAdvertList().get(position).getGoodsId();
                                    int jumpType = response.getAdvertList().get(position).getType();
                                    AdJumpParam adJumpParam = new AdJumpParam();
                                    adJumpParam.setGoodsId(goodsId);
                                    //根据Type跳转地址不同
                                    Utils.advJump("", String.valueOf(jumpType), adJumpParam, new Utils.AdvToLink() {
                                        @Override
                                        public void method() {
                                            Intent intents = new Intent(mActivity, AdvertisePagerActivity.class);
                                            intents.putExtra("AdvUrl", nextPageUrl);
                                            intents.putExtra("fromActivity", "ADActivity");
                                            mActivity.startActivity(intents);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        banner.setDatas(list);
                    }

                    //商品分类
                    if (response.getCategoryRec() != null && response.getCategoryRec().size() > 0) {
                        // A fresh list is built for each response, and onItemClick later indexes
                        // this same list.
                        categotyList = new ArrayList<>();
                        categotyList.addAll(response.getCategoryRec());
                        categoryAdapter.setNewData(categotyList);
                    }

                    //精选
                    List<ShopHomePageResponse.SelectedListBean> selectedList = response.getSelectedList();
                    if (selectedList != null && selectedList.size() > 0) {
                        llHomeSelected.setVisibility(View.VISIBLE);

                        //精选广告栏高宽
                        int width = rlSelectOne.getWidth();
                        // For example, a slot 320px wide gives images 240px high.
                        int sHeight = width * 3 / 4;  //图片高宽比例 4:3
                        LogUtils.d("width:" + width + "\theight:" + sHeight);
                        if (width > 0 && sHeight > 0) {
                            ivSelectOne.setLayoutParams(new RelativeLayout.LayoutParams(width, sHeight));
                            ivSelectTwo.setLayoutParams(new RelativeLayout.LayoutParams(width, sHeight));
                            ivSelectThree.setLayoutParams(new RelativeLayout.LayoutParams(width, sHeight));
                        }


                        // Each slot is filled only when that index exists, so with two entries the
                        // third slot keeps whatever it showed before.
                        if (selectedList.size() >= 1) {
                            // The first slot loads with Glide and GlideUtils.options directly,
                            // while the other two use GlideUtils.displayNormal.
                            Glide.with(mContext).load(response.getSelectedList().get(0).getGoodsPicUrl()).apply(GlideUtils.options).into(ivSelectOne);
                            tvSelectOne.setText(response.getSelectedList().get(0).getGoodsName());
                            tvPriceOne.setText("¥" + response.getSelectedList().get(0).getGoodprice());
                            goodsOneId = response.getSelectedList().get(0).getGoodsId();
                            showTag(response.getSelectedList().get(0).getGoodsTag(), tvNewOne);
                        }
                        if (selectedList.size() >= 2) {
                            goodsTwoId = response.getSelectedList().get(1).getGoodsId();
                            GlideUtils.displayNormal(mActivity, ivSelectTwo, response.getSelectedList().get(1).getGoodsPicUrl());
                            tvSelectTwo.setText(response.getSelectedList().get(1).getGoodsName());
                            tvPriceTwo.setText("¥" + response.getSelectedList().get(1).getGoodprice());
                            showTag(response.getSelectedList().get(1).getGoodsTag(), tvNewTwo);
                        }
                        if (selectedList.size() >= 3) {
                            goodsThreeId = response.getSelectedList().get(2).getGoodsId();
                            GlideUtils.displayNormal(mActivity, ivSelectThree, response.getSelectedList().get(2).getGoodsPicUrl());
                            tvSelectThree.setText(response.getSelectedList().get(2).getGoodsName());
                            tvPriceThree.setText("¥" + response.getSelectedList().get(2).getGoodprice());
                            showTag(response.getSelectedList().get(2).getGoodsTag(), tvNewThree);
                        }

                    } else {  //没有精选商品
                        llHomeSelected.setVisibility(View.GONE);
                    }


                    //限时秒杀
                    if (response.getTimeLimitList().size() > 0) {
                        llLimitBuy.setVisibility(View.VISIBLE);
                        gvLimitBuy.setLayoutManager(new GridLayoutManager(mContext, 2));
                        // The decoration is added only once, so spacing stays the same on each
                        // refresh.
                        if (gvLimitBuy.getItemDecorationCount() == 0) {
                            gvLimitBuy.addItemDecoration(new SpaceItemDecoration(5));
                        }
                        gvLimitBuy.setHasFixedSize(true);
                        // The old adapter's countdown is cancelled before it is replaced.
                        // onDestroy cancels the newest adapter.
                        if (homeLimitBuyAdapter != null) {
                            homeLimitBuyAdapter.cancelCountDown();
                        }
                        // A new adapter is built from each response's list, and the field always
                        // points to the one being shown.
                        homeLimitBuyAdapter = new HomeLimitBuyAdapter(mContext, response.getTimeLimitList());
                        gvLimitBuy.setAdapter(homeLimitBuyAdapter);
                        homeLimitBuyAdapter.notifyDataSetChanged();
                    } else {
                        llLimitBuy.setVisibility(View.GONE);
                    }


                    //优选清单
                    if (response.getOptimizationList().size() > 0) {
                        llOptimList.setVisibility(View.VISIBLE);
                        // Built in the same order as getOptimizationList, so the banner position
                        // maps straight back to its entry in the click listener.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.getOptimizationList().size(); i++) {
                            list.add(response.getOptimizationList().get(i).getPicUrl());
                        }
                        optimiseBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                try {
                                    String nextPageUrl = response.getOptimizationList().get(position).getNextPageUrl();
                                    String goodsId = response.getOptimizationList().get(position).getGoodsId();
                                    int jumpType = response.getOptimizationList().get(position).getType();

                                    AdJumpParam adJumpParam = new AdJumpParam();
                                    adJumpParam.setGoodsId(goodsId);
                                    //根据Type跳转地址不同
                                    Utils.advJump("", String.valueOf(jumpType), adJumpParam, new Utils.AdvToLink() {
                                        @Override
                                        public void method() {
                                            Intent intents = new Intent(mActivity, AdvertisePagerActivity.class);
                                            intents.putExtra("AdvUrl", nextPageUrl);
                                            intents.putExtra("fromActivity", "ADActivity");
                                            mActivity.startActivity(intents);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        optimiseBanner.setDatas(list);
                    } else {
                        llOptimList.setVisibility(View.GONE);

                    }

                    if (response.getDiscountList().size() > 0) {
                        llDiscount.setVisibility(View.VISIBLE);
                        // The decoration is added only once, the same as for the limit-buy grid,
                        // so spacing does not grow on each refresh.
                        if (rvDiscount.getItemDecorationCount() == 0) {
                            rvDiscount.addItemDecoration(new SpaceItemDecoration(5));
                        }
                        rvDiscount.setLayoutManager(new GridLayoutManager(mContext, 2));
                        rvDiscount.setHasFixedSize(true);
                        // The adapter is local, so each refresh replaces the one before it without
                        // keeping a reference.
                        HomeDiscountAdapter discountAdapter = new HomeDiscountAdapter(mContext, response.getDiscountList());
                        rvDiscount.setAdapter(discountAdapter);
                    } else {
                        llDiscount.setVisibility(View.GONE);
                    }
                    //待支付，待收货，购物车数量
                    String number = response.getWaitPayNumber();
                    // A null or empty value counts as 0; for example, "3" becomes 3, while a
                    // non-numeric value throws NumberFormatException, which skips the receiving
                    // and cart updates below.
                    int waitPay = Integer.parseInt(TextUtils.isEmpty(number) ? "0" : number);
                    ShopUtil.setUnPayNum(waitPay);
                    String receiveNumber = response.getWaitReceivingNumber();
                    int received = Integer.parseInt(TextUtils.isEmpty(receiveNumber) ? "0" : receiveNumber);
                    ShopUtil.setWaitReceive(received);
                    String cartNumber = response.getCartNumber();
                    // The cart count is stored only when present; the order-submit flag is reset
                    // to false at the same time, and the host then reads the stored value.
                    if (!TextUtils.isEmpty(cartNumber)) {
                        PreferenceHelper.putSpData("lorrero_sp", "health_shop_car_num", cartNumber);
                        PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_submit", false);
                        ((ShopActivity) mActivity).updateSpCartNum();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-refresh whatever the recommend and goods requests are still doing.
                srf_refresh.finishRefresh();  //下拉刷新
            }
        }, maps);

        // 高品质推荐
        Api api1 = new ApiImpl();
        Map<String, Object> maps1 = new HashMap<>();
        maps1.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        // Independent of the refresh indicator: its onComplete does not finish the refresh.
        api1.getShopHomeRecommend(new CallBack<ShopHomeRecommendResponse>(mContext) {

            @Override
            public void onNext(ShopHomeRecommendResponse response) {
                super.onNext(response);

                if (response.getRecommendList().size() > 0) {
                    llRecommend.setVisibility(View.VISIBLE);
                    // Recommendations scroll horizontally in one row, unlike the two-column grids.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    gvRecommend.setLayoutManager(linearLayoutManager);
                    // Guarded like the other rows, so refreshes don't stack spacing.
                    if (gvRecommend.getItemDecorationCount() == 0) {
                        gvRecommend.addItemDecoration(new SpaceItemDecoration(5));
                    }
                    gvRecommend.setHasFixedSize(true);
                    HomeRecommendAdapter recommendAdapter = new HomeRecommendAdapter(mContext, response.getRecommendList());
                    gvRecommend.setAdapter(recommendAdapter);
                } else
                    llRecommend.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, maps1);


        //广告页
        AdvertisingInfoUtils.instance.getAdvertisingInfoData(mActivity, "4", new BaseCallBack<AdvertisingInfo>(mActivity, false) {
            @Override
            public void onSuccess(AdvertisingInfo advertisingInfo) {
                //健康广告页显示的时候 不再加载
                if (!AdDialogUtils.getInstance(mActivity, advertisingInfo).isShowing()) {
                    //多源优先级设置 0：自有广告 1：第三方广告  2:腾讯广告
                    String priority = advertisingInfo.getPriorityAd();
                    if (!TextUtils.isEmpty(priority)) {
                        // Only a single-value priority acts; for example, "1" calls
                        // thirdAdvertising, while "1,2" or an unknown value shows nothing.
                        String arr[] = priority.split(",");
                        if (arr.length == 1 && "0".equals(arr[0])) {
                            // The own dialog opens only when jump types are set; the fallback
                            // paths in both SDK listeners use the same rule.
                            if (!TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {
                                AdDialogUtils.getInstance(mActivity, advertisingInfo).show();
                            }
                        } else if (arr.length == 1 && "1".equals(arr[0])) {
                            thirdAdvertising(advertisingInfo);
                        } else if (arr.length == 1 && "2".equals(arr[0])) {
                            showTencentAdvert(advertisingInfo);
                        }
                    }
                }

            }
        });
    }

    /**
     * Sends the base request parameters plus the current loadPage and a page size of 8; page 0
     * replaces mList and later pages append to it.
     */
    private void loadGoodsMore() {
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(mContext);
        maps.put("page", loadPage);
        maps.put("num", 8);  //默认加载8条数据
        ApiImpl api = new ApiImpl();
        api.shopGoodsMore(new CallBack<List<ShoppingGoodsMoreResponse>>(mContext) {
            @Override
            public void onNext(List<ShoppingGoodsMoreResponse> response) {
                // The first-page branch decides whether the whole goods section is shown at all.
                if (loadPage == 0) {
                    if (response.isEmpty()) {
                        //如果数据为空
                        llGoodsMore.setVisibility(View.GONE);
                        rlBottomline.setVisibility(View.VISIBLE);
                        // Load-more stays off until a later page-0 response returns rows and turns
                        // it back on.
                        srf_refresh.setEnableLoadMore(false);  //数据为空时关闭加载更多
                    } else {
                        rlBottomline.setVisibility(View.GONE);
                        llGoodsMore.setVisibility(View.VISIBLE);
                        srf_refresh.setEnableLoadMore(true);
                        // Clearing before adding makes a refresh replace the rows instead of
                        // appending a second copy.
                        mList.clear();
                        mList.addAll(response);
                        moreAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty later page marks the end of the list: the bottom line is shown and
                    // further load-more is turned off.
                    if (response.isEmpty()) {
                        //如果数据为空
                        rlBottomline.setVisibility(View.VISIBLE);
                        srf_refresh.setEnableLoadMore(false);  //数据为空时关闭加载更多
                    } else {
                        rlBottomline.setVisibility(View.GONE);
                        srf_refresh.setEnableLoadMore(true);
                        mList.addAll(response);
                        // Appended rows sit at indices size - response.size() through size - 1
                        // and are reported as inserted. Example: 8 rows plus 8 new ones gives 16,
                        // so the call covers 8 to 15.
                        moreAdapter.notifyItemRangeInserted(mList.size() - response.size(), response.size());
                    }
                }
                // Ends the load-more state for both branches, including the page-0 request that
                // refresh sends.
                srf_refresh.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srf_refresh.finishLoadMore();
                // A failed first page hides the section, the same as an empty first page. A failed
                // later page keeps the rows already shown, and loadPage goes back so the same
                // page is asked for again.
                if (loadPage == 0) {
                    llGoodsMore.setVisibility(View.GONE);
                    rlBottomline.setVisibility(View.VISIBLE);
                    srf_refresh.setEnableLoadMore(false);  //数据为空时关闭加载更多
                } else {
                    loadPage--;
                }
            }
        }, maps);
    }

    /**
     * Replaces any earlier interstitial, then loads a new one; once loaded it shows itself, and on
     * failure it falls back to the own ad dialog when jump types are set.
     */
    private void thirdAdvertising(AdvertisingInfo advertisingInfo) {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        mInterstitialAd = new InterstitialAd(mActivity, Constants.SPACE_ID_INTERSTITIAL_VERTICAL, new InterstitialAdListener() {
            @Override
            public void onAdFailed(int i) {
                Log.i("BeiZisDemo", " onAdFailed " + i);
                if (advertisingInfo != null && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {
                    AdDialogUtils.getInstance(mActivity, advertisingInfo).show();
                }
            }

            @Override
            public void onAdLoaded() {
                Log.i("BeiZisDemo", " onAdLoaded");
                // Shown only if the object still exists and reports loaded, since this callback
                // can run after a replacement.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.showAd(mActivity);
                }
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", " onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", " onAdClosed");
            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", " onAdClick");
            }
        }, 5000L, 0);
        mInterstitialAd.setAdVersion(1);
        // Loading is asynchronous; display happens in onAdLoaded.
        mInterstitialAd.loadAd();
    }

    private void showTencentAdvert(AdvertisingInfo advertisingInfo) {
        if (insertAd != null) {
            insertAd.close();
            // Closes and destroys the earlier object first, because a slot id allows only one live
            // object, as the comment below notes.
            insertAd.destroy();
        }
        /**
         * 初始化广告插屏对象
         * 每一个广告位ID在没有调用destroy方法的情况下，只允许生成1个广告对象。
         */
        insertAd = new UnifiedInterstitialAD(mActivity, Constants.TENCENT_HEALTH_INSERT_SCREEN_APP_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            //广告加载异常时调用
            public void onNoAD(AdError adError) {
                // Both load and render failures fall back to the own ad dialog, and only when jump
                // types are set.
                if (advertisingInfo != null && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {  //腾讯广告拉取不到跳转自己广告
                    AdDialogUtils.getInstance(mActivity, advertisingInfo).show();
                }
            }

            @Override
            //广告被关闭时调用该函数
            public void onADClosed() {
                // Closing is done here when the user dismisses the ad; the object itself is
                // destroyed on the next replacement or in onDestroy.
                if (insertAd != null) {
                    insertAd.close();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRenderSuccess() {
                //在广告容器中显示
                if (insertAd != null && insertAd.isValid()) {
                    insertAd.show();
                }
            }

            @Override
            //广告渲染异常时调用
            public void onRenderFail() {
                if (advertisingInfo != null && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {  //腾讯广告拉取不到跳转自己广告
                    AdDialogUtils.getInstance(mActivity, advertisingInfo).show();
                }
            }
        });

        // Starts the async load; nothing appears until onRenderSuccess.
        insertAd.loadAD();
    }

    /**
     * A non-empty tag is shown after ShopUtil.insertNewline reformats it; a null or empty tag
     * hides the view, so a slot without a tag loses the previous tag.
     */
    private void showTag(String goodsTag, TextView textView) {
        if (!TextUtils.isEmpty(goodsTag)) {
            textView.setText(ShopUtil.insertNewline(goodsTag));
            textView.setVisibility(View.VISIBLE);
        } else
            textView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One Intent serves every branch, but only the three selected-slot branches use it.
        Intent intent = new Intent();
        if (id == R.id.et_goods_search) {
            etGoodsSearch.requestFocus();
        } else if (id == R.id.iv_search) {
            searchByContent();
        } else if (id == R.id.rl_select_one) {
            StatService.onEvent(getContext(), "lorrero_select", "万步精选", 1);
            intent.setClass(getLifecycleActivity(), NewGoodsDetailActivity.class);
            // The int id is sent as a string, for example 0 becomes "0" for a slot that no
            // response has filled.
            intent.putExtra("goodsCode", String.valueOf(goodsOneId));
            startActivity(intent);
        } else if (id == R.id.rl_select_two) {
            StatService.onEvent(getContext(), "lorrero_select", "万步精选", 1);
            intent.setClass(getLifecycleActivity(), NewGoodsDetailActivity.class);
            intent.putExtra("goodsCode", String.valueOf(goodsTwoId));
            startActivity(intent);
        } else if (id == R.id.rl_select_three) {
            StatService.onEvent(getContext(), "lorrero_select", "万步精选", 1);
            intent.setClass(getLifecycleActivity(), NewGoodsDetailActivity.class);
            intent.putExtra("goodsCode", String.valueOf(goodsThreeId));
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            ((ShopActivity) mActivity).onBackPressed();
        }
    }


    private void searchByContent() {
        // The text is used without trimming, so a query made only of spaces passes the empty check
        // and starts a search.
        String  goodsName = etGoodsSearch.getText().toString();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (TextUtils.isEmpty(goodsName)) {  //判断文本是否为空，为空则提示用户输入内容
            ToastUtils.showToastCentre(mContext, "请输入搜索内容");
            etGoodsSearch.requestFocus();
            // Focus is requested first so the keyboard has a target to open on.
            inputMethodManager.showSoftInput(etGoodsSearch, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(etGoodsSearch.getWindowToken(), 0);  //如果文本不为空，则隐藏键盘
            Intent intent = new Intent(mContext, GoodsListActivity.class);
            intent.putExtra("goodsName",goodsName);
            // The search results screen receives the raw query as goodsName.
            mContext.startActivity(intent);
        }
    }

    //搜索软键盘回车监听
    class OnEtInputActionListener implements TextView.OnEditorActionListener {

        public OnEtInputActionListener() {

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; returning false lets the system handle every
            // other action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByContent();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An entry flagged "1" opens the health-currency screen instead of a goods list, and the
        // tap time is recorded per user.
        if ("1".equals(categotyList.get(position).getIsCurrency())) {
            Intent intent = new Intent();
            StatService.onEvent(mActivity, "healthcoin_ad", "健康币兑换广告位", 1);
            intent.setClass(mActivity, HealthCurrencyActivity.class);
            startActivity(intent);
            Calendar today = Calendar.getInstance();
            long currentTimeMillis = today.getTimeInMillis();
            // Stores the current time in milliseconds under a key built from the user id, then
            // redraws the tapped cell.
            PreferenceHelper.put(mContext, "lorrero_sp", "wasc_jkbzq_" + LoginInfoSp.getInstance(mContext).getUserId(), currentTimeMillis);
            categoryAdapter.notifyItemChanged(position);
        } else {
            Intent intent = new Intent();
            intent.setClass(mActivity, GoodsListActivity.class);
            // Other categories open the goods list filtered by their classify id.
            intent.putExtra("classifyid", categotyList.get(position).getClassifyId());
            startActivity(intent);
        }
    }


    /**
     * Gives every cell the same pixel gap on all four sides; the limit-buy, discount, recommend
     * and goods grids all use 5.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so each visible
        // period is counted once.
        StatService.onPageStart(getContext(), "万步商城首页");  // 页面统计-页面开始
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "万步商城首页");  // 页面统计-页面结束
    }

    @Override
    public void onDestroyView() {
        // Glide requests are cleared only while the activity is alive, because Glide.with rejects
        // a destroyed activity with IllegalArgumentException, which is also caught here.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed() && !getLifecycleActivity().isFinishing()) {
            try {
                Glide.with(mContext).clear(ivSelectOne);
                Glide.with(mActivity).clear(ivSelectTwo);
                Glide.with(mActivity).clear(ivSelectThree);
            } catch (IllegalArgumentException ignore) {
            }
        }
        super.onDestroyView();
    }

}
