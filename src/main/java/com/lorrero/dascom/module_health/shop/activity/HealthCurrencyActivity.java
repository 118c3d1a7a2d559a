/*
 * Drives the health-coin exchange screen. It shows a banner of ads with the coin balance, a search
 * box that opens GoodsListActivity, and a paged three-column grid of recommended goods. initView
 * wires the SmartRefreshLayout and calls autoRefresh, so the first load runs through the same
 * onRefresh path as a pull-down. Pull-down and load-more both enter stateChange, which checks
 * connectivity. A refresh fetches the ad and balance data, and every online call fetches a
 * recommend page, with the field page carrying the next page number between calls. Each request's
 * onComplete finishes the matching refresh or load-more spinner.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthCurrencyAdResponse;
import com.lorrero.dascom.lib_http.response.HealthCurrencyListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.HealthCurrencyAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康币兑换页
 */
public class HealthCurrencyActivity extends ShopBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private ImageView mIvBack;
    private Banner banner;
    private TextView mTvAll;
    private ImageView mIvSearch;
    private EditText et_goods_search;
    private TextView tv_total;
    private TextView tv_hint;
    private RelativeLayout mRlHeaderSelect;
    private RelativeLayout rl_no_more_data;
    private SmartRefreshLayout srf_content;
    /**
     * Next recommend page number to request; a refresh resets it to 0, and it advances only after
     * a response that holds at least one item.
     */
    private int page;
    /**
     * Holds only the items of the latest recommend response, because it is reassigned rather than
     * appended to. Its size decides whether load-more stays enabled and whether a load-more
     * gesture sends a request.
     */
    private List<HealthCurrencyListResponse.RecommendListBean> mRecommendList = new ArrayList<>();

    private LinearLayout mLlRecommend;//推荐
    private RecyclerView mRvRecommend;//推荐列表
    private HealthCurrencyAdapter adapter;
    private LinearLayout llNoNetWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_currency);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        initStatus(tv_status_bar);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        srf_content = (SmartRefreshLayout) $(R.id.srf_content);
        //下拉刷新和上拉加载
        srf_content.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only asks for the next page once a page has been fetched; with an
                // empty list the gesture requests nothing and the load-more spinner is finished
                // here.
                if (mRecommendList.size() > 0) {
                    stateChange(false);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                stateChange(true);
            }
        });
        // Triggers onRefresh in code, so the first page load goes through stateChange(true)
        // without a manual pull.
        srf_content.autoRefresh();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        mTvAll = findViewById(R.id.tv_all);
        et_goods_search = findViewById(R.id.et_goods_search);
        mIvSearch.setOnClickListener(this);
        mTvAll.setOnClickListener(this);
        et_goods_search.setOnEditorActionListener(this);
        topTitleAndBack("", mIvBack, null);
        mRlHeaderSelect = findViewById(R.id.rl_header_select);
        mLlRecommend = (LinearLayout) findViewById(R.id.ll_recommend);
        llNoNetWork = (LinearLayout) findViewById(R.id.ll_no_network);
        rl_no_more_data = (RelativeLayout) findViewById(R.id.rl_no_more_data);
        banner = (Banner) findViewById(R.id.banner);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        //按屏幕宽度设置banner高度
        int width = CommonUtils.getScreenWidth(mContext);
        if (width > 0) {
            // Keeps a 750:428 aspect ratio. For a 1080 px wide screen the height is 1080 * 428 /
            // 750 = 616 after integer division; when the width is not positive, the layout's own
            // height is kept.
            int height = (width * 428) / 750;
            banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        }
        // Starts empty; loadData later fills the banner through setDatas with the ad picture URLs.
        List<String> list = new ArrayList<>();
        banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideUtils.displayNormal(mContext, holder.imageView, data);
            }
        }).setIndicator(new RectangleIndicator(mContext)).start();
        //添加生命周期观察者
        banner.addBannerLifecycleObserver(this);

        //推荐列表
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        //禁止列表纵向滚动
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvRecommend.setLayoutManager(layoutManager);
        mRvRecommend.setHasFixedSize(true);
        adapter = new HealthCurrencyAdapter(mContext, mRecommendList);
        mRvRecommend.setAdapter(adapter);
    }

    /**
     * 数据处理
     */
    private void stateChange(boolean isFirst) {
        if (NetworkUtils.isConnected()) {
            mRlHeaderSelect.setVisibility(View.VISIBLE);
            mLlRecommend.setVisibility(View.VISIBLE);
            llNoNetWork.setVisibility(View.GONE);
            if (isFirst) {
                loadData();
            }
            loadRecommendData(isFirst);
            ShopUtil.hideSoftInput(mContext, et_goods_search);
        } else {
            SimpleHUD.showInfoMessage(mContext, getResources().getString(R.string.net_not_available));
            mRlHeaderSelect.setVisibility(View.GONE);
            mLlRecommend.setVisibility(View.GONE);
            rl_no_more_data.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
            // Both the refresh and the load-more states are finished here.
            srf_content.finishRefresh();
            srf_content.finishLoadMore();
        }
    }

    /**
     * 获取广告信息及健康币余额
     */
    private void loadData() {
        Api api = new ApiImpl();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        api.getHealthCurrencyAdData(new CallBack<HealthCurrencyAdResponse>(mContext) {
            @Override
            public void onNext(HealthCurrencyAdResponse response) {
                super.onNext(response);
                if (response == null) {
                    return;
                }
                // The balance and expiry texts are updated only inside this branch, so a reply
                // with no ads leaves both the banner and the balance showing their previous
                // contents.
                if (response.getAdvertList() != null && response.getAdvertList().size() > 0) {
                    //设置健康币及过期提示信息
                    if (tv_total != null && tv_hint != null) {
                        tv_total.setText(response.remainCoin);
                        tv_hint.setText(response.expireTip);
                    }
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < response.getAdvertList().size(); i++) {
                        urlList.add(response.getAdvertList().get(i).getPicUrl());
                    }
                    banner.setDatas(urlList);
                    //广告事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            try {
                                StatService.onEvent(HealthCurrencyActivity.this, "healthcoin_ad", "健康币兑换广告位", 1);
                                String goodsUrl = response.getAdvertList().get(position).getNextPageUrl();
                                String goodsId = response.getAdvertList().get(position).getGoodsId();
                                ShopUtil.goodsOrWeb(mActivity, goodsUrl, goodsId, -1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                srf_content.finishRefresh();
            }
        }, hashMap);
    }

    /**
     * 推荐活动商品信息
     */
    private void loadRecommendData(boolean isRefresh) {
        Api api = new ApiImpl();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        if (isRefresh) {
            page = 0;
        }
        hashMap.put("page", page);
        hashMap.put("num", "15");
        api.getHealthCurrencyListData(new CallBack<HealthCurrencyListResponse>(mContext) {
            @Override
            public void onNext(HealthCurrencyListResponse response) {
                super.onNext(response);
                if (response == null) {
                    return;
                }
                mRecommendList = response.getRecommendList();
                if (response.getRecommendList().size() > 0) {
                    mLlRecommend.setVisibility(View.VISIBLE);
                    // isRefresh is passed on so the adapter can tell a refresh from an added page.
                    adapter.setDate(mRecommendList, isRefresh);
                    page++;
                } else {
                    // An empty refresh hides the whole recommend section, while an empty load-more
                    // keeps the items already shown visible.
                    mLlRecommend.setVisibility(isRefresh ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // An empty reply disables load-more. The no-more-data footer appears only when
                // that empty reply came from a load-more, not from a refresh.
                if (mRecommendList.size() > 0) {
                    rl_no_more_data.setVisibility(View.GONE);
                    srf_content.setEnableLoadMore(true);
                } else {
                    rl_no_more_data.setVisibility(isRefresh ? View.GONE : View.VISIBLE);
                    srf_content.setEnableLoadMore(false);
                }
                // Stops whichever spinner started this request.
                if (isRefresh) {
                    srf_content.finishRefresh();
                } else {
                    srf_content.finishLoadMore();
                }
            }
        }, hashMap);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all) {//全部商品
            searchByContent(0);
        } else if (id == R.id.iv_search) {//搜索
            searchByContent(1);
        } else if (id == R.id.et_goods_search) {
            et_goods_search.requestFocus();
        }
    }

    /**
     * 根据搜索内容跳转商品列表
     */
    private void searchByContent(int tapSign) {
        /**
         *  点击事件形态：0：全部商品 1：点击搜索
         */
        String goodsName = et_goods_search.getText().toString();
        if (tapSign == 0) {
            ShopUtil.hideSoftInput(mContext, et_goods_search);
            Intent intent = new Intent(mContext, GoodsListActivity.class);
            mContext.startActivity(intent);
            et_goods_search.setText("");
            et_goods_search.clearFocus();//清空焦点
        } else if (tapSign == 1) {
            // Only zero-length text counts as empty here, so whitespace-only input is still
            // searched. Empty input keeps the user on this screen, refocuses the box and reopens
            // the keyboard.
            if (TextUtils.isEmpty(goodsName)) {
                ToastUtils.showToastCentre(mContext, "请输入搜索内容");
                et_goods_search.requestFocus();
                ShopUtil.showSoftInput(mContext, et_goods_search);
            } else {
                ShopUtil.hideSoftInput(mContext, et_goods_search);
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                if (tapSign == 1) {
                    intent.putExtra("goodsName", goodsName);
                }
                intent.putExtra("goodsSign", 1);//1点击搜索
                mContext.startActivity(intent);
                et_goods_search.setText("");
                et_goods_search.clearFocus();//清空焦点
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        /**
         * 输入法搜索键
         */
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchByContent(1);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name, so the statistics service pairs them into one page
        // visit.
        StatService.onPageStart(this, "健康币兑换页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "健康币兑换页");
    }
}
