/*
 * Shows a two-column grid of shop goods, found either by a search text or by a category passed in
 * the launch intent, and loads it in pages of ten through pull-to-refresh and load-more. A
 * refresh, a new search, a sort tab or the in-stock checkbox resets the page to 0. loadData then
 * sends the current query to ApiImpl.getShopListData. The callback hands each reply to
 * handleResponse with the page it asked for, and handleResponse either replaces or extends the
 * accumulated list. The query state lives in shared fields (search text, category, sort code,
 * stock flag, page), which every trigger reads. onCreate needs the intent read and the views bound
 * before autoRefresh starts the first load.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GoodsListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.adapter.GoodsListAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 商品列表-搜索出的商品
 */
public class GoodsListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used only in handleResponse to log every reply received.
     */
    private static final Logger mlog = Logger.getLogger(GoodsListActivity.class);
    private static final String TAG = GoodsListActivity.class.getSimpleName() + "  ";
    private Context mContext;
    /**
     * Launch source from the intent; the value "BloodSugarActivity" makes back open ShopActivity
     * instead of finishing.
     */
    private String fromWhere;
    private EditText mEtInput;
    private ImageView mImgSearch;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout srf_content;
    private RelativeLayout rl_list;
    private RelativeLayout mLayoutNoMoreData;
    private TextView mTvNoGoods;
    /**
     * Tab labels, indexed in step with mImgLinesList: 0 sales, 1 new goods, 2 price, plus the
     * in-stock label at 3, which has no underline.
     */
    private List<TextView> mTvTabList = new ArrayList<>();
    /**
     * Underlines for tabs 0 to 2; a visible underline marks the selected tab and is checked to
     * ignore repeat taps.
     */
    private List<ImageView> mImgLinesList = new ArrayList<>();
    private GoodsListAdapter mAdapter;
    /**
     * Page size, sent as "num" with every request.
     */
    private int NUM = 10;
    /**
     * Zero-based page index; page 0 means the accumulated list is replaced rather than extended.
     */
    private int mPage;
    /**
     * Sort code sent as "param1": "-1" until a tab is picked, then "0" to "3" from the search
     * methods below.
     */
    private String mParam1 = "-1";
    /**
     * Stock filter sent as "param2": "1" when the in-stock box is checked, otherwise "0".
     */
    private String mParam2 = "0";
    /**
     * Category sent as "classifyid"; -1 when the intent gave none or after a free-text search.
     */
    private int mClassifyId = -1;
    private int mGoodsSign = 0;
    /**
     * Search text sent as "content"; init empties it when a category is given, so the request goes
     * by category alone.
     */
    private String mGoodsName = "";
    /**
     * Launch-time name and category, kept so searchByContent can restore the original query and
     * the hint can show the name.
     */
    private String FIXED_GOODS_NAME = "";
    private int FIXED_CLASSIFY_ID = -1;
    /**
     * Every item loaded since the last page-0 reply; the adapter is given this same list.
     */
    private List<GoodsListResponse.GoodslistBean> mAllGoodsList = new ArrayList<>();
    private GoodsListResponse mGoodsListResponse;
    /**
     * Only the items of the latest reply; its size decides the empty placeholder and the
     * no-more-data footer.
     */
    private List<GoodsListResponse.GoodslistBean> mGoodsList = new ArrayList<>();
    private ImageView mImgPriceAsc;
    private ImageView mImgPriceDesc;
    /**
     * When true the next tap on the price label sorts ascending, and when false descending;
     * leaving the price tab sets it back to true.
     */
    private boolean mIsPriceTop = true;
    private CheckBox mCbHasGoods;

    /**
     * init must run before initView, because the hint uses FIXED_GOODS_NAME. The views must be
     * bound before autoRefresh, which calls the onRefresh listener, which loads page 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        mContext = this;
        init();
        initPull2RefreshView();
        initView();
        if (null != srf_content) {
            srf_content.autoRefresh();
        }
    }

    /**
     * Example: classifyid 5 and goodsName "X" give a request with classifyid "5" and content "",
     * while "X" is only shown as the hint.
     */
    private void init() {
        Intent intent = getIntent();
        if (null != intent) {
            mClassifyId = intent.getIntExtra("classifyid", -1);
            mGoodsName = intent.getStringExtra("goodsName");
            fromWhere = intent.getStringExtra("fromWhere");
            mGoodsSign = intent.getIntExtra("goodsSign", 0);
            FIXED_GOODS_NAME = mGoodsName;
            FIXED_CLASSIFY_ID = mClassifyId;
            if (mClassifyId != -1) {
                mGoodsName = "";
            }
        }
    }

    private void initPull2RefreshView() {
        srf_content = findViewById(R.id.srf_content);
        srf_content.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (NetworkUtils.isConnected()) {
                    // The page number is raised before the request and is rolled back in onError
                    // on failure, so the next load-more asks for the same page again.
                    mPage++;
                    loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
                } else {
                    // Offline, the spinner is stopped and mPage is left unchanged, so no page is
                    // skipped.
                    refreshLayout.finishLoadMore();
                    SimpleHUD.showInfoMessage(mContext, getResources().getString(R.string.net_not_available));
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetworkUtils.isConnected()) {
                    // Resetting to 0 makes handleResponse clear the accumulated list before adding
                    // the new page.
                    mPage = 0;
                    loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
                } else {
                    refreshLayout.finishRefresh();
                    SimpleHUD.showInfoMessage(mContext, getResources().getString(R.string.net_not_available));
                }
            }
        });

    }

    private void initView() {
        initStatus(findViewById(R.id.tv_status_bar));
        findViewById(R.id.iv_back).setOnClickListener(this);
        mEtInput = findViewById(R.id.et_goods_search);
        mImgSearch = findViewById(R.id.iv_search);
        mEtInput.setOnEditorActionListener(new OnEtInputActionListener());
        mEtInput.setOnFocusChangeListener(new OnEtInputFocusChangeListener());
        mEtInput.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);
        mEtInput.setHint(FIXED_GOODS_NAME);
        // Cleared so the tab indexes always start at 0 and match switchTopTab's positions.
        mTvTabList.clear();
        mImgLinesList.clear();

        LinearLayout layoutTopTab = findViewById(R.id.layout_top_tab);
        //销量
        TextView tvSaleCount = layoutTopTab.findViewById(R.id.tv_sale_count);
        ImageView ivSaleCountLine = layoutTopTab.findViewById(R.id.iv_sale_count_line);
        tvSaleCount.setOnClickListener(this);
        mTvTabList.add(tvSaleCount);
        mImgLinesList.add(ivSaleCountLine);

        //新品
        TextView tvNewGoods = layoutTopTab.findViewById(R.id.tv_new_goods);
        ImageView ivNewGoodsLine = layoutTopTab.findViewById(R.id.iv_new_goods_line);
        tvNewGoods.setOnClickListener(this);
        mTvTabList.add(tvNewGoods);
        mImgLinesList.add(ivNewGoodsLine);

        //价格
        TextView tvPrice = layoutTopTab.findViewById(R.id.tv_price);
        mImgPriceAsc = layoutTopTab.findViewById(R.id.iv_price_asc);
        mImgPriceDesc = layoutTopTab.findViewById(R.id.iv_price_desc);
        ImageView ivPriceLine = layoutTopTab.findViewById(R.id.iv_price_line);
        tvPrice.setOnClickListener(this);
        mImgPriceAsc.setOnClickListener(this);
        mImgPriceDesc.setOnClickListener(this);
        mTvTabList.add(tvPrice);
        mImgLinesList.add(ivPriceLine);

        //是否有货
        mCbHasGoods = layoutTopTab.findViewById(R.id.cb_has_goods);
        TextView tvHasGoods = layoutTopTab.findViewById(R.id.tv_has_goods);
        mCbHasGoods.setOnCheckedChangeListener(new OnHasGoodCheckedChangeListener());
        tvHasGoods.setOnClickListener(this);
        // The in-stock label gets no underline, so switchTopTab, which loops only over the
        // underline list, never recolors it.
        mTvTabList.add(tvHasGoods);

        mRecyclerView = findViewById(R.id.recyclerView);
        rl_list = findViewById(R.id.rl_list);
        mTvNoGoods = findViewById(R.id.tv_no_goods);
        // Two columns, vertical orientation (1); vertical scrolling is turned off for the grid
        // itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mLayoutNoMoreData = findViewById(R.id.rl_no_more_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPageEnd in onPause, under the same page name.
        StatService.onPageStart(this, "商品列表页");
    }

    /**
     * Every value is sent as a string, and a null or empty name becomes "". The parameters mParam1
     * and mParam2 shadow the fields, so the values sent are the ones passed in. The page is
     * captured by the callback, so each reply is matched to the page it asked for even if mPage
     * has moved on.
     */
    private void loadData(final String goodsName, String mParam1, String mParam2, final int classifyId, final int coinSign, final int page, final int num) {
        Map map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("content", TextUtils.isEmpty(goodsName) ? "" : goodsName);
        map.put("param1", mParam1);
        map.put("param2", mParam2);
        map.put("classifyid", "" + classifyId);
        map.put("coinsign", "" + coinSign);
        map.put("page", "" + page);
        map.put("num", "" + num);
        ApiImpl api = new ApiImpl();
        api.getShopListData(new CallBack<GoodsListResponse>(mContext) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a failed first page the earlier items stay visible if any were loaded. The
                // placeholder appears only when nothing has loaded yet. A failed later page ends
                // the load-more spinner and steps the page number back.
                if (page == 0) {
                    srf_content.finishRefresh();
                    mRecyclerView.removeAllViews();
                    mLayoutNoMoreData.setVisibility(View.GONE);
                    if (mAllGoodsList.size() == 0) {
                        rl_list.setVisibility(View.GONE);
                        mTvNoGoods.setVisibility(View.VISIBLE);
                    } else {
                        rl_list.setVisibility(View.VISIBLE);
                        mTvNoGoods.setVisibility(View.GONE);
                    }
                } else {
                    srf_content.finishLoadMore();
                    // The guard keeps a refresh that already reset mPage to 0 from being stepped
                    // back to -1 by a late failure of page 1.
                    if (mPage == page) {
                        mPage--;
                    }
                }
            }

            @Override
            public void onNext(GoodsListResponse goodsListResponse) {
                super.onNext(goodsListResponse);
                handleResponse(goodsListResponse, page);
            }
        }, map);
    }

    /**
     * Example: page 0 returning 10 items leaves all=10 and latest=10. Page 1 returning 4 gives
     * all=14 and latest=4. Page 2 returning none keeps all=14 and latest=0, which turns load-more
     * off and shows the no-more-data footer.
     */
    private void handleResponse(final GoodsListResponse goodsListResponse, final int page) {
        mlog.info(TAG + "goodsListResponse = " + goodsListResponse);
        if (goodsListResponse == null) {
            return;
        }
        mGoodsListResponse = goodsListResponse;
        if (page == 0) {
            mAllGoodsList.clear();
        }
        mGoodsList.clear();
        List<GoodsListResponse.GoodslistBean> goodslist = goodsListResponse.getGoodslist();
        if (goodslist != null && goodslist.size() > 0) {
            mAllGoodsList.addAll(goodslist);
            mGoodsList.addAll(goodslist);
        }

        if (page == 0) {
            srf_content.finishRefresh();
            mLayoutNoMoreData.setVisibility(View.GONE);
            if (mGoodsList.size() == 0) {
                rl_list.setVisibility(View.GONE);
                mTvNoGoods.setVisibility(View.VISIBLE);
            } else {
                rl_list.setVisibility(View.VISIBLE);
                mTvNoGoods.setVisibility(View.GONE);
            }
            // The adapter is built once, on the first page-0 reply, and is afterwards only
            // refreshed with the same accumulated list.
            if (mAdapter == null) {
                mAdapter = new GoodsListAdapter(mContext, mAllGoodsList);
                mAdapter.setGoodsListItemOnclick(new GoodsListAdapter.GoodsListItemOnclick() {
                    @Override
                    public void onClick(View view) {
                        // The item view's tag holds the goods code; with no tag an empty code is
                        // passed to the detail screen.
                        Object tag = view.getTag();
                        String goodsCode = "";
                        if (tag != null) {
                            goodsCode = tag.toString();
                        }
                        Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                        intent.putExtra("goodsCode", goodsCode);
                        intent.putExtra("isFromWhere", 2);
                        startActivity(intent);
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mRecyclerView.removeAllViews();
                mAdapter.updateDatas(mAllGoodsList);
            }
        } else {
            srf_content.finishLoadMore();
            mRecyclerView.removeAllViews();
            if (mAdapter != null) {
                mAdapter.updateDatas(mAllGoodsList);
            }
        }


        // Skipped when the empty placeholder is showing. In every other case an empty page ends
        // paging, and a non-empty page turns load-more back on, for instance after a new search.
        if (mTvNoGoods.getVisibility() == View.GONE) {
            if (mGoodsList.size() == 0) {
                srf_content.setEnableLoadMore(false);
                srf_content.finishLoadMore();
                mLayoutNoMoreData.setVisibility(View.VISIBLE);
            } else {
                mLayoutNoMoreData.setVisibility(View.GONE);
                srf_content.setEnableLoadMore(true);
                srf_content.finishLoadMore();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {//返回
            // fromWhere is cleared, so a second back press goes through the finishing branch.
            if ("BloodSugarActivity".equals(fromWhere)) {
                fromWhere = "";
                startActivity(new Intent(GoodsListActivity.this, ShopActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            } else {
                ViewManager.getInstance().finishActivity(GoodsListActivity.class);
            }
        } else if (i == R.id.et_goods_search) {//搜索栏
            mEtInput.requestFocus();
        } else if (i == R.id.iv_search) {//搜索
            searchByContent();
        } else if (i == R.id.tv_sale_count) {//销量
            // The underline's visibility tells whether this tab is already selected; a repeat tap
            // does not reload.
            if (mImgLinesList.get(0).getVisibility() == View.VISIBLE) {
                return;
            }
            switchTopTab(0);
            searchBySaleCount();
        } else if (i == R.id.tv_new_goods) {//新品
            if (mImgLinesList.get(1).getVisibility() == View.VISIBLE) {
                return;
            }
            switchTopTab(1);
            searchByNewGoods();
        } else if (i == R.id.tv_price) {//价格
            // The price label has no repeat guard. Each tap flips the direction: ascending first,
            // then descending, and so on.
            switchTopTab(2);
            if (mIsPriceTop) {
                mImgPriceAsc.setImageResource(R.mipmap.icon_price_asc_selected);
                mImgPriceDesc.setImageResource(R.mipmap.icon_price_desc_unselected);
                mIsPriceTop = false;
                searchByPriceAsc();
            } else {
                mImgPriceAsc.setImageResource(R.mipmap.icon_price_asc_unselected);
                mImgPriceDesc.setImageResource(R.mipmap.icon_price_desc_selected);
                mIsPriceTop = true;
                searchByPriceDesc();
            }
        } else if (i == R.id.iv_price_asc) {//升序
            // The arrows pick a direction directly and set mIsPriceTop so that the next tap on the
            // label flips to the other direction.
            switchTopTab(2);
            mImgPriceAsc.setImageResource(R.mipmap.icon_price_asc_selected);
            mImgPriceDesc.setImageResource(R.mipmap.icon_price_desc_unselected);
            mIsPriceTop = false;
            searchByPriceAsc();
        } else if (i == R.id.iv_price_desc) {//降序
            switchTopTab(2);
            mImgPriceAsc.setImageResource(R.mipmap.icon_price_asc_unselected);
            mImgPriceDesc.setImageResource(R.mipmap.icon_price_desc_selected);
            mIsPriceTop = true;
            searchByPriceDesc();
        } else if (i == R.id.tv_has_goods) {//是否有货
            // Only the checkbox state changes here; its change listener runs searchByHasGoods and
            // reloads.
            if (mCbHasGoods.isChecked()) {
                mCbHasGoods.setChecked(false);
            } else {
                mCbHasGoods.setChecked(true);
            }
        }
    }

    /**
     * The selected tab gets the darker gray_33 text and a visible underline, and the others get
     * gray_66 and no underline.
     */
    private void switchTopTab(int position) {
        for (int i = 0; i < mImgLinesList.size(); i++) {
            TextView textView = mTvTabList.get(i);
            ImageView imageView = mImgLinesList.get(i);
            if (position == i) {
                textView.setTextColor(getResources().getColor(R.color.gray_33));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.gray_66));
            }
        }
        // Leaving the price tab resets both arrows and the toggle, so a later tap on the price
        // label starts ascending again.
        if (position != 2) {
            mImgPriceAsc.setImageResource(R.mipmap.icon_price_asc_unselected);
            mImgPriceDesc.setImageResource(R.mipmap.icon_price_desc_unselected);
            mIsPriceTop = true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, ShopUtil.isHideInput is given the focused view and the event, and
        // the keyboard is hidden when it returns true. The event is still dispatched in every
        // case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (ShopUtil.isHideInput(v, ev)) {
                ShopUtil.hideSoftInput(mContext, mEtInput);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "商品列表页");
    }

    @Override
    protected void onDestroy() {
        // Drops the view references held by the tab lists before the activity is destroyed.
        mTvTabList.clear();
        mImgLinesList.clear();
        super.onDestroy();
    }

    /**
     * 根据搜索栏输入的内容，获取商品列表数据
     */
    private void searchByContent() {
        // The current sort code and stock filter are kept; only the name, category and page
        // change.
        String input = mEtInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToastCentre(mContext, "请输入搜索内容");
            mEtInput.requestFocus();
            ShopUtil.showSoftInput(mContext, mEtInput);
        } else {
            ShopUtil.clearEtInput(false, mEtInput);
            ShopUtil.hideSoftInput(mContext, mEtInput);
            // Typing back the original name (the hint) restores the search from the launch
            // intent. Any other text searches by name across all categories (-1).
            if (input.equals(FIXED_GOODS_NAME)) {
                mGoodsName = FIXED_CLASSIFY_ID != -1 ? "" : FIXED_GOODS_NAME;
                mClassifyId = FIXED_CLASSIFY_ID;
            } else {
                mGoodsName = input;
                mClassifyId = -1;
            }
            mPage = 0;
            loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
        }
    }

    /**
     * 销量
     */
    private void searchBySaleCount() {
        // Every sort method below follows the same pattern: set its code in param1 ("0" sales, "1"
        // new, "2" price ascending, "3" price descending), read the checkbox into param2, and
        // reload from page 0.
        mParam1 = "0";
        mParam2 = mCbHasGoods.isChecked() ? "1" : "0";
        mPage = 0;
        loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
    }

    /**
     * 新品
     */
    private void searchByNewGoods() {
        mParam1 = "1";
        mParam2 = mCbHasGoods.isChecked() ? "1" : "0";
        mPage = 0;
        loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
    }

    /**
     * 价格升序
     */
    private void searchByPriceAsc() {
        mParam1 = "2";
        mParam2 = mCbHasGoods.isChecked() ? "1" : "0";
        mPage = 0;
        loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
    }

    /**
     * 价格降序
     */
    private void searchByPriceDesc() {
        mParam1 = "3";
        mParam2 = mCbHasGoods.isChecked() ? "1" : "0";
        mPage = 0;
        loadData(mGoodsName, mParam1, mParam2, mClassifyId, mGoodsSign, mPage, NUM);
    }

    /**
     * 是否有货
     *
     * @param isChecked true 有货
     */
    private void searchByHasGoods(boolean isChecked) {
        // Keeps the current sort code; the literal sent matches the value stored in mParam2.
        if (isChecked) {
            mParam2 = "1";
            mPage = 0;
            loadData(mGoodsName, mParam1, "1", mClassifyId, mGoodsSign, mPage, NUM);
        } else {
            mParam2 = "0";
            mPage = 0;
            loadData(mGoodsName, mParam1, "0", mClassifyId, mGoodsSign, mPage, NUM);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button in onClick and returns true, so the default back handling does
        // not also finish the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if ("BloodSugarActivity".equals(fromWhere)) {
                fromWhere = "";
                startActivity(new Intent(GoodsListActivity.this, ShopActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            } else {
                ViewManager.getInstance().finishActivity(GoodsListActivity.class);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 虚拟键盘搜索
     */
    class OnEtInputActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByContent();
                return true;
            }
            return false;
        }
    }

    class OnEtInputFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cursor shows only while the search field has focus.
            if (hasFocus) {
                mEtInput.setCursorVisible(true);
            } else {
                mEtInput.setCursorVisible(false);
            }
        }
    }

    class OnHasGoodCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs both for direct taps on the box and for setChecked calls from the in-stock
            // label.
            searchByHasGoods(isChecked);
        }
    }
}
