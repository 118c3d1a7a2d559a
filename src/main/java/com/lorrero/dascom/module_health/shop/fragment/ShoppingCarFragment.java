/*
 * Shows the user's shopping cart in a pull-to-refresh scroll view, lists its rows in a
 * RecyclerView, and keeps a bottom bar with the selected total, the coupon reduction and a
 * checkout button. A pull-down or pull-up calls refreshData, and handleResponse rebuilds mList,
 * the mixed-type list shared with ShopCarAdapter. Adapter callbacks and the select-all box update
 * the selection map goodsList and the running total. requestCarGoodsCoupon sends that map to the
 * coupon API and stores the returned reductions, which updateBottomUI_1 subtracts from the
 * undiscounted total held in mSFinalTotalMoney. EventBus registration lasts from onResume to
 * onPause, so a "dascom_shopCart_update" string only triggers a reload while the fragment is
 * resumed.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CarGoodsCoupon;
import com.lorrero.dascom.lib_http.response.ShopCarRedutionsBean;
import com.lorrero.dascom.lib_http.response.ShopCarResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.adapter.ShopCarAdapter;
import com.lorrero.dascom.module_health.shop.entity.ShopCarCouponDetailBean;
import com.lorrero.dascom.module_health.shop.entity.ShopCartBean;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.view.dialog.ShopCarCouponDetailDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each refresh path must end with onPullDownRefreshComplete or onPullUpRefreshComplete on this
     * view, or its loading indicator keeps showing.
     */
    private PullToRefreshScrollView mPullScrollView;
    /**
     * Next page index to request. A first load resets it to 0, and each successful response
     * increments it. onError reads it to tell a failed first page from a failed later page.
     */
    private int page;
    private ScrollView mScrollView;
    private RelativeLayout mLayoutFullSub;
    private RelativeLayout mLayoutBottom;
    private RelativeLayout mLayoutNoData;
    /**
     * Passed by reference to ShopCarAdapter, so positions reported by the adapter index into this
     * list. It holds GoodsListBean rows, ShopCartBean.ChannelType headers, one String header for
     * invalid goods, and InvalidListBean rows.
     */
    private List<Object> mList = new ArrayList<>();
    private ShopCarAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private Context mContext;
    private CheckBox mCbSelectAll;
    //合计
    private TextView mTvFinalTotalUnit;
    /**
     * Undiscounted total of the selected goods as a plain decimal string, or "0" when nothing is
     * selected; null until the first total is computed. The displayed money text differs from it
     * because reductions are subtracted and the value is formatted by ShopUtil.handlePrice.
     */
    private String mSFinalTotalMoney;
    private TextView mTvFinalTotalMoney;
    private ShopCarCouponDetailDialog mCarCouponDetailDialog;
    private LinearLayout mLayoutRealTotalRoot;
    private TextView mTvRealTotalSubUnit;
    private TextView mTvRealTotalSubMoney;
    private TextView mTvRealTotalUnit;
    private TextView mTvRealTotalMoney;
    /**
     * Every channel "0" good loaded so far, across pages, cleared on each first-page load;
     * isAllSelectedItem reads only this list.
     */
    private List<ShopCarResponse.GoodsListBean> appList = new ArrayList<>();
    private LinearLayout mLlCoupon;
    /**
     * Selected goods keyed by store id, so selecting a row twice replaces its entry instead of
     * duplicating it. Its values are serialized to JSON as the coupon request body.
     */
    private HashMap<String, ShopCarRedutionsBean> goodsList = new HashMap<>();
    private TextView mTvCouponMoney;
    /**
     * Full-reduction amount from the last coupon response as a decimal string. It is null when
     * there is no reduction, and updateBottomUI_1 subtracts it from the total.
     */
    private String mFulldecamounts; //优惠券
    /**
     * Ticket-reduction amount from the same response. It is cleared together with the full amount
     * and also subtracted in updateBottomUI_1.
     */
    private String mTicketdecamounts;//优惠券
    private TextView mTvFullSubContent;
    private TextView mTvBalanceAccounts;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity taken here is later cast to ShopActivity when returning to the goods
        // list, so the fragment assumes it is hosted by one.
        mContext = getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout parameters from the container are applied to the
        // root.
        View rootView = inflater.inflate(R.layout.fragment_shopcar, null);
        // 初始化基本的UI元素
        initView(rootView);
        // Must run after initView, because mPullScrollView is only assigned there.
        initPull2RefreshView(rootView);
        return rootView;
    }

    private void initPull2RefreshView(View rootView) {
        // Pull-down reloads from page 0, and pull-up appends the next page. With no network, the
        // pull is completed at once so the indicator does not stay visible.
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Selection and coupon state are dropped before a full reload, so the rebuilt
                    // rows are not paired with reductions computed for the old selection.
                    mLlCoupon.setVisibility(View.GONE);
                    goodsList.clear();
                    mFulldecamounts = null;
                    mTicketdecamounts = null;
                    refreshData(true);
                } else {
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, getResources().getString(R.string.net_not_available));
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    refreshData(false);
                } else {
                    mPullScrollView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, getResources().getString(R.string.net_not_available));
                }
            }
        });
    }

    private void initView(View rootView) {
        // scroll view
        mPullScrollView = rootView.findViewById(R.id.refresh_scroll_view);
        // This is the same ScrollView that is assigned to mScrollView below; both names are used
        // to look up child views.
        View refreshableView = mPullScrollView.getRefreshableView();
        mPullScrollView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // The body layout is the single child of the ScrollView, and the list, the empty view and
        // the full-reduction bar are all found inside it.
        View mTitleBody = LayoutInflater.from(mContext).inflate(R.layout.fragment_shopcar_body, null);
        mScrollView.addView(mTitleBody);
        // Starts the first load in the same way doRefresh does.
        mPullScrollView.doPullRefreshing(true, 300);
        mLayoutFullSub = refreshableView.findViewById(R.id.rl_full_sub);
        mTvFullSubContent = mLayoutFullSub.findViewById(R.id.tv_full_sub_content);
        // The "continue adding" text and the arrow both return to the goods list through onClick.
        mLayoutFullSub.findViewById(R.id.tv_continue_add).setOnClickListener(this);
        mLayoutFullSub.findViewById(R.id.iv_arrow).setOnClickListener(this);
        mRecyclerView = refreshableView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets the same mList instance, so handleResponse can mutate the list and then
        // call updateDatas.
        mAdapter = new ShopCarAdapter(mContext, mList);
        mAdapter.setOnShopCarAdapterListener(new MyOnShopCarAdapterListener());
        mRecyclerView.setAdapter(mAdapter);

        mLayoutNoData = refreshableView.findViewById(R.id.rl_no_data);
        mLayoutNoData.findViewById(R.id.tv_hang_out).setOnClickListener(this);

        mLayoutBottom = rootView.findViewById(R.id.layout_shop_car_bottom);
        mCbSelectAll = mLayoutBottom.findViewById(R.id.tv_select_all);
        // A new OnSelectAllCheckedChangeListener is attached here and again after every
        // programmatic change in updateCbSelectAll.
        mCbSelectAll.setOnCheckedChangeListener(new OnSelectAllCheckedChangeListener());
        // The bottom bar reuses one money sub-layout (tv_total, tv_unit, tv_money) three times,
        // and each use is styled and labelled separately here.
        RelativeLayout layout_final_total = mLayoutBottom.findViewById(R.id.layout_final_total);
        TextView tv_total = layout_final_total.findViewById(R.id.tv_total);
        tv_total.setText("合计:");
        tv_total.setTextColor(getResources().getColor(R.color.gray_33));
        tv_total.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv_total.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvFinalTotalUnit = layout_final_total.findViewById(R.id.tv_unit);
        mTvFinalTotalUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        mTvFinalTotalUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvFinalTotalMoney = layout_final_total.findViewById(R.id.tv_money);
        mTvFinalTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTvFinalTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mLayoutRealTotalRoot = mLayoutBottom.findViewById(R.id.ll_real_total);
        // Tapping the coupon detail text toggles ShopCarCouponDetailDialog in onClick.
        TextView tvCouponDetail = mLayoutBottom.findViewById(R.id.tv_coupon_detail);
        mLlCoupon = mLayoutBottom.findViewById(R.id.ll_coupon);
        mTvCouponMoney = mLayoutBottom.findViewById(R.id.tv_coupon_money);
        tvCouponDetail.setOnClickListener(this);
        RelativeLayout layoutRealTotal = mLayoutRealTotalRoot.findViewById(R.id.layout_real_total);
        TextView tv_total1 = layoutRealTotal.findViewById(R.id.tv_total);
        tv_total1.setText("总额:");
        mTvRealTotalUnit = layoutRealTotal.findViewById(R.id.tv_unit);
        mTvRealTotalUnit.setTextColor(getResources().getColor(R.color.gray_66));
        mTvRealTotalMoney = layoutRealTotal.findViewById(R.id.tv_money);
        mTvRealTotalMoney.setTextColor(getResources().getColor(R.color.gray_66));

        RelativeLayout layoutRealTotalSub = mLayoutRealTotalRoot.findViewById(R.id.layout_real_total_sub);
        TextView tv_total_sub = layoutRealTotalSub.findViewById(R.id.tv_total);
        tv_total_sub.setText("立减:");
        mTvRealTotalSubUnit = layoutRealTotalSub.findViewById(R.id.tv_unit);
        mTvRealTotalSubUnit.setTextColor(getResources().getColor(R.color.gray_66));
        mTvRealTotalSubMoney = layoutRealTotalSub.findViewById(R.id.tv_money);
        mTvRealTotalSubMoney.setTextColor(getResources().getColor(R.color.gray_66));
        mTvBalanceAccounts = mLayoutBottom.findViewById(R.id.tv_balance_accounts);
        mTvBalanceAccounts.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles four kinds of click: returning to the goods list, checkout, the empty-cart
        // button, and the coupon detail toggle.
        int res_id = view.getId();
        if (res_id == R.id.tv_continue_add || res_id == R.id.iv_arrow) {
            gotoGoodsListActivity();
        } else if (res_id == R.id.tv_balance_accounts) {
            // The displayed total is the discounted one. "0" is the exact text updateBottomUI_1
            // writes when nothing is selected, and that blocks checkout with a toast.
            String tv_total = mTvFinalTotalMoney.getText().toString();
            if (TextUtils.isEmpty(tv_total) || "0".equals(tv_total)) {
                ToastUtils.showShortToast("请选择商品");
                return;
            }
            // deleteMark strips the separators that handlePrice added, so BigDecimal can parse the
            // text.
            BigDecimal mTotalMoney = new BigDecimal(ShopUtil.deleteMark(tv_total));
            if (mTotalMoney.floatValue() > 0) {
                // Builds the store ids of checked goods, each followed by a comma, for example
                // "12,15,". Invalid-goods rows are skipped because they are not GoodsListBean.
                StringBuilder storeIds = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) instanceof ShopCarResponse.GoodsListBean && ((ShopCarResponse.GoodsListBean) mList.get(i)).isCheck()) {
                        storeIds.append(((ShopCarResponse.GoodsListBean) mList.get(i)).getStoreId()).append(",");
                    }
                }
                Intent intent = new Intent(mContext, OrderActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("choseIds", storeIds.toString());
                // A static flag set just before the order screen starts.
                Constant.IS_FROM = 3;
                startActivity(intent);
            }

        } else if (res_id == R.id.tv_hang_out) {
            gotoGoodsListActivity();
        } else if (res_id == R.id.tv_coupon_detail) {
            // The first tap builds the dialog from the currently checked rows' images and the
            // stored amounts. A second tap dismisses it and drops the reference, so the next open
            // uses fresh data instead of the snapshot taken at creation.
            if (mCarCouponDetailDialog == null) {
                ShopCarCouponDetailBean shopCarCouponDetailBean = new ShopCarCouponDetailBean();
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) instanceof ShopCarResponse.GoodsListBean) {
                        ShopCarResponse.GoodsListBean goodsListBean = (ShopCarResponse.GoodsListBean) mList.get(i);
                        if (goodsListBean.isCheck()) {
                            strings.add(goodsListBean.getPicUrl());
                        }
                    }
                }
                shopCarCouponDetailBean.setImgArr(strings);
                // The dialog gets the undiscounted total together with both reductions, not the
                // discounted figure shown in the bar.
                shopCarCouponDetailBean.setTotalPrice(mSFinalTotalMoney);
                shopCarCouponDetailBean.setFulldecamounts(mFulldecamounts);
                shopCarCouponDetailBean.setTicketdecamounts(mTicketdecamounts);
                mCarCouponDetailDialog = new ShopCarCouponDetailDialog(mActivity, shopCarCouponDetailBean);
                mCarCouponDetailDialog.setOutSideTouchable(true);
                mCarCouponDetailDialog.setAlignBackground(true);
                mCarCouponDetailDialog.setAlignBackgroundGravity(Gravity.BOTTOM);
                mCarCouponDetailDialog.setPopupGravity(Gravity.TOP);
                mCarCouponDetailDialog.showPopupWindow(mLayoutBottom);
            } else {
                mCarCouponDetailDialog.dismiss();
                mCarCouponDetailDialog = null;
            }
        }
    }

    //跳转商品列表页
    private void gotoGoodsListActivity() {
        ((ShopActivity) mContext).onTabSelected(0);
        ((ShopActivity) mContext).gotoNewPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume and unregistration in onPause are kept in pairs. EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so doRefresh can touch views directly. Any other String posted on
     * the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteUpdate(String event) {
        if (!TextUtils.isEmpty(event) && "dascom_shopCart_update".equals(event)) {
            doRefresh();
        }
    }

    /**
     * The null check covers calls made before onCreateView has assigned the scroll view.
     */
    public void doRefresh() {
        if (mPullScrollView != null) {
            mPullScrollView.doPullRefreshing(true, 300);
        }
    }

    /**
     * isFirst resets page to 0 inside the put call. Example: the first call sends page 0 and
     * success makes page 1, so the next pull-up sends page 1. Up to 1000 rows are asked for per
     * page.
     */
    public void refreshData(final boolean isFirst) {
        int tUserId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userid", tUserId);
        params.put("page", isFirst ? page = 0 : page);
        params.put("num", "1000");
        ApiImpl api = new ApiImpl();
        api.getShopCarListData(new CallBack<ShopCarResponse>(mContext) {
            @Override
            public void onNext(ShopCarResponse vo) {
                super.onNext(vo);
                // page is incremented before handleResponse, so a failure on the next request is
                // treated as a later page.
                page++;
                handleResponse(vo, isFirst);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure while page is still 0 means the first page failed. The pull-down is
                // completed, and the empty view is shown only when no rows remain from before.
                if (page == 0) {
                    mPullScrollView.onPullDownRefreshComplete();
                    mRecyclerView.removeAllViews();
                    if (mList.size() == 0) {
                        mLayoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    // A failure on a later page only completes the pull-up, and the rows already
                    // shown are kept.
                    mPullScrollView.onPullUpRefreshComplete();
                }
            }
        }, params);

    }

    /**
     * A first-page load clears both lists and rebuilds them. A later page appends to them.
     * isRefresh decides which refresh indicator is completed.
     */
    private void handleResponse(ShopCarResponse shopCarResponse, boolean isRefresh) {
        try {
            List<ShopCarResponse.GoodsListBean> goodsList = shopCarResponse.getGoodsList();
            List<ShopCarResponse.InvalidListBean> invalidList = shopCarResponse.getInvalidList();
            // The empty view shows only for a first-page load where both lists are present and
            // empty. A null list leaves it hidden.
            mLayoutNoData.setVisibility(isRefresh && goodsList != null && goodsList.size() == 0 && invalidList != null && invalidList.size() == 0 ? View.VISIBLE : View.GONE);
            if (isRefresh) {
                appList.clear();
                mList.clear();
                mPullScrollView.onPullDownRefreshComplete();
            } else {
                mPullScrollView.onPullUpRefreshComplete();
            }
            if (mAdapter != null) {
                if ((goodsList != null && goodsList.size() > 0) || (invalidList != null && invalidList.size() > 0)) {
                    ArrayList<ShopCarResponse.GoodsListBean> lorreroList = new ArrayList<>();
                    ArrayList<ShopCarResponse.GoodsListBean> yuanshengtaiList = new ArrayList<>();
                    ArrayList<ShopCarResponse.GoodsListBean> jdList = new ArrayList<>();

                    // Only the channel "0" goods added by this response are copied into mList,
                    // while appList keeps every page. Example: 4 earlier goods plus 2 new gives
                    // appStart 4, and subList(4, 6) is appended.
                    int appStart = appList.size();
                    // Goods go into buckets by channel "0" to "3". Goods with any other channel
                    // value are not shown.
                    for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
                        String goodsChannel = goodsList.get(i).getGoodsChannel();
                        if (TextUtils.equals("0", goodsChannel)) {
                            appList.add(goodsList.get(i));
                        } else if (TextUtils.equals("1", goodsChannel)) {
                            lorreroList.add(goodsList.get(i));
                        } else if (TextUtils.equals("2", goodsChannel)) {
                            yuanshengtaiList.add(goodsList.get(i));
                        } else if (TextUtils.equals("3", goodsChannel)) {
                            jdList.add(goodsList.get(i));
                        }
                    }
                    // Channel "0" goods come first and have no header row.
                    if (appList.size() > appStart) {
                        mList.addAll(appList.subList(appStart, appList.size()));
                    }
                    if (lorreroList.size() > 0) {
                        ShopCartBean shopCartBean = new ShopCartBean();
                        // Each other channel gets a ChannelType header built from its first good's
                        // tips and tips description, followed by that channel's goods.
                        ShopCartBean.ChannelType channelType = shopCartBean.new ChannelType(1, lorreroList.get(0).getTips(), lorreroList.get(0).getTipsDesc());
                        mList.add(channelType);
                        mList.addAll(lorreroList);
                    }

                    if (yuanshengtaiList.size() > 0) {
                        ShopCartBean shopCartBean = new ShopCartBean();
                        ShopCartBean.ChannelType channelType = shopCartBean.new ChannelType(2, yuanshengtaiList.get(0).getTips(), yuanshengtaiList.get(0).getTipsDesc());
                        mList.add(channelType);
                        mList.addAll(yuanshengtaiList);
                    }
                    if (jdList.size() > 0) {
                        ShopCartBean shopCartBean = new ShopCartBean();
                        ShopCartBean.ChannelType channelType = shopCartBean.new ChannelType(3, jdList.get(0).getTips(), jdList.get(0).getTipsDesc());
                        mList.add(channelType);
                        mList.addAll(jdList);
                    }

                    // The invalid section is a plain String header with the count, for example
                    // "失效商品(2)", followed by the invalid goods, and it is added only when the
                    // count is positive.
                    if (shopCarResponse.getInvalidNumber() > 0) {
                        mList.add("失效商品(" + shopCarResponse.getInvalidNumber() + ")");
                        mList.addAll(shopCarResponse.getInvalidList());
                    }
                }
                // The bottom bar is hidden whenever the adapter reports no rows.
                mAdapter.updateDatas(mList);
                mLayoutBottom.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mAdapter != null) {
                mAdapter.updateDatas(mList);
                mLayoutBottom.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives row callbacks from ShopCarAdapter. onSelect adjusts the total step by step, and
     * calculateTotalMoney recounts it from scratch.
     */
    class MyOnShopCarAdapterListener implements ShopCarAdapter.OnShopCarAdapterListener {
        @Override
        public void onSelect(String goodsTotalPrice, int pos, boolean isChecked, int actionType) {

            // The running total starts from the undiscounted mSFinalTotalMoney (the displayed text
            // before the first total); an empty display or an empty row price leaves everything
            // unchanged.
            if (TextUtils.isEmpty(mTvFinalTotalMoney.getText().toString())) {
                return;
            }
            if (TextUtils.isEmpty(goodsTotalPrice)) {
                return;
            }
            // The displayed text is used only when no undiscounted total has been stored yet.
            String temp = TextUtils.isEmpty(mSFinalTotalMoney) ? mTvFinalTotalMoney.getText().toString() : mSFinalTotalMoney;
            BigDecimal mFinalTotal = new BigDecimal(ShopUtil.deleteMark(temp));
            //需要去除分隔符
            BigDecimal mGoodsTotalPrice = new BigDecimal(ShopUtil.deleteMark(goodsTotalPrice));
            // actionType 0 and 1 change the total only for a checked row, and actionType 2 adds or
            // subtracts by the new check state. Example: total 100.00 and row price 25.00 with
            // type 2 unchecked gives 75.00.
            if (actionType == 0 && isChecked == true) {
                //当前点击行为- 增加
                mFinalTotal = mFinalTotal.add(mGoodsTotalPrice);
            } else if (actionType == 1 && isChecked == true) {
                //当前点击行为 减少
                mFinalTotal = mFinalTotal.subtract(mGoodsTotalPrice);
            } else if (actionType == 2) {
                //更加选择标识判断
                if (isChecked) {
                    mFinalTotal = mFinalTotal.add(mGoodsTotalPrice);
                } else {
                    mFinalTotal = mFinalTotal.subtract(mGoodsTotalPrice);
                }
            }

            // pos indexes mList as reported by the adapter.
            ShopCarResponse.GoodsListBean status = (ShopCarResponse.GoodsListBean) mList.get(pos);

            // A row that becomes checked is added to the selection map, and coupons are requested
            // again for the whole map.
            if (isChecked) {
                if (mList.get(pos) instanceof ShopCarResponse.GoodsListBean) {
                    if (status.isCheck()) {
                        ShopCarRedutionsBean carRedutionsBean = new ShopCarRedutionsBean(status.getStoreId(), status.getPrice(), status.getGoodsNum());
                        goodsList.put(status.getStoreId(), carRedutionsBean);
                    }
                }
                requestCarGoodsCoupon(pos);
            } else {
                // The row's store id is removed. Only when something was actually removed is the
                // coupon request repeated and the row's isdec reset to "0". With an empty map,
                // requestCarGoodsCoupon clears the stored reductions at once.
                if (goodsList.size() > 0) {
                    boolean onDelete = false;
                    Iterator<Map.Entry<String, ShopCarRedutionsBean>> iterator = goodsList.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getKey().equals(status.getStoreId())) {
                            iterator.remove();
                            onDelete = true;
                        }
                    }
                    if (onDelete) {
                        requestCarGoodsCoupon(pos);
                        ((ShopCarResponse.GoodsListBean) mList.get(pos)).setIsdec("0");
                        mAdapter.notifyItemChanged(pos);
                    }
                }
            }
            // Keeps the select-all box in step with the channel "0" goods after each single
            // change.
            updateCbSelectAll();
            // Shows the new total less the reductions stored so far. When the coupon response
            // arrives, requestCarGoodsCoupon redraws the bar from mSFinalTotalMoney with the new
            // amounts.
            updateBottomUI_1(mFinalTotal);
        }

        @Override
        public void calculateTotalMoney() {
            // Used when a full recount is needed instead of a step change; the recount runs later
            // through the handler.
            updateCbSelectAll();
            reCalculateTotalMoney();
        }
    }

    /**
     * This handler runs on the main thread and receives results from the Runnables
     * below. what 0 carries a BigDecimal total to display. what 1 follows a select-all change.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The total arrives undiscounted, and updateBottomUI_1 subtracts the stored
            // reductions.
            if (msg.what == 0) {
                BigDecimal mFinalTotal = (BigDecimal) msg.obj;
                //更新相应的视图
                updateBottomUI_1(mFinalTotal);
            } else if (msg.what == 1) {
                // -1 means no single row needs its isdec reset when the selection map turns out
                // empty. The full redraw then shows the check states changed by select-all.
                requestCarGoodsCoupon(-1);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    };

    /**
     * With a non-empty map, the map values are sent as JSON along with the base request
     * parameters. Otherwise no request is made, the row at pos (unless -1) loses its isdec mark,
     * both reductions are cleared, and the coupon bar is hidden.
     */
    private void requestCarGoodsCoupon(final int pos) {
        if (goodsList.size() > 0) {
            Api api = new ApiImpl();
            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
            params.put("goodsList", GsonUtil.GsonString(goodsList.values()));
            api.getCarGoodsCoupon(new BaseCallBack<List<CarGoodsCoupon>>(mActivity) {
                @Override
                public void onSuccess(List<CarGoodsCoupon> carGoodsCoupons) {
                    if (carGoodsCoupons != null && carGoodsCoupons.size() > 0) {
                        // Only the first element of the response is read, for both the amounts and
                        // the per-store reductions.
                        CarGoodsCoupon carGoodsCoupon = carGoodsCoupons.get(0);
                        mFulldecamounts = carGoodsCoupon.getFulldecamounts();
                        mTicketdecamounts = carGoodsCoupon.getTicketdecamounts();
                        // The bar is redrawn only once an undiscounted total exists, so the new
                        // reductions are subtracted from it.
                        if (!TextUtils.isEmpty(mSFinalTotalMoney)) {
                            updateBottomUI_1(new BigDecimal(mSFinalTotalMoney));
                        }

                        List<CarGoodsCoupon.RedutionsBean> list = carGoodsCoupon.getRedutions();
                        // Each goods row whose store id appears in the reductions gets that isdec
                        // flag and coupon price, and only those rows are redrawn.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i) instanceof ShopCarResponse.GoodsListBean) {
                                ShopCarResponse.GoodsListBean goodsListBean = (ShopCarResponse.GoodsListBean) mList.get(i);
                                for (int j = 0; j < list.size(); j++) {
                                    if (goodsListBean.getStoreId().equals(list.get(j).getStoreId())) {
                                        ((ShopCarResponse.GoodsListBean) mList.get(i)).setIsdec(list.get(j).getIsdec());
                                        ((ShopCarResponse.GoodsListBean) mList.get(i)).setCouponPrice(list.get(j).getPrice());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }

                        }
                    }

                }


            }, params);
        } else {
            if (pos != -1) {
                ((ShopCarResponse.GoodsListBean) mList.get(pos)).setIsdec("0");
                mAdapter.notifyItemChanged(pos);
            }
            // Clearing both amounts makes the next updateBottomUI_1 call show the undiscounted
            // total.
            mFulldecamounts = null;
            mTicketdecamounts = null;
            mLlCoupon.setVisibility(View.GONE);
        }

    }

    /**
     * Only channel "0" goods are considered. An empty list gives false, and goods whose canBuy is
     * not "1" are ignored. Example: canBuy "1", "1", "0" with the first two checked gives true.
     */
    private boolean isAllSelectedItem() {
        if (appList == null || appList.size() == 0) return false;
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i) instanceof ShopCarResponse.GoodsListBean) {
                String status = appList.get(i).getCanBuy();
                if (TextUtils.equals("1", status)) {
                    //不是失效不可购买
                    if (!appList.get(i).isCheck()) {
                        //有不被选中的商品
                        return false;
                    }
                }
            }

        }
        return true;
    }


    //更新全选效果
    private void updateCbSelectAll() {

        // The listener is detached before setChecked, so this programmatic change does not run the
        // select-all Runnable and re-check or clear every row.
        if (isAllSelectedItem()) {
            mCbSelectAll.setOnCheckedChangeListener(null);
            mCbSelectAll.setChecked(true);
            mCbSelectAll.setOnCheckedChangeListener(new OnSelectAllCheckedChangeListener());
        } else {
            mCbSelectAll.setOnCheckedChangeListener(null);
            mCbSelectAll.setChecked(false);
            mCbSelectAll.setOnCheckedChangeListener(new OnSelectAllCheckedChangeListener());
        }
    }


    //更新底部相应的UI
    private void updateBottomUI_1(BigDecimal mFinalTotal) {
        //更新底部合计金额
        if (mFinalTotal != null && mFinalTotal.floatValue() > 0) {
            // The undiscounted total is stored here before reductions, because onSelect and the
            // coupon callback both start from it.
            mSFinalTotalMoney = mFinalTotal.toString();
            // Example: a total of 120.00 with reductions 10 and 5 shows 15 in the coupon bar and
            // handlePrice("105.00") as the total.
            BigDecimal mRealTotal = new BigDecimal("0");
            if (!TextUtils.isEmpty(mFulldecamounts)) {

                mRealTotal = mRealTotal.add(new BigDecimal(mFulldecamounts));
            }
            if (!TextUtils.isEmpty(mTicketdecamounts)) {

                mRealTotal = mRealTotal.add(new BigDecimal(mTicketdecamounts));
            }
            // When both reductions are missing or sum to zero, the coupon bar is hidden and the
            // undiscounted total is shown.
            if (mRealTotal.floatValue() != 0) {
                mLlCoupon.setVisibility(View.VISIBLE);
                mTvCouponMoney.setText(mRealTotal.toString());
                BigDecimal mTotal = new BigDecimal(mSFinalTotalMoney).subtract(mRealTotal);
                mTvFinalTotalMoney.setText(ShopUtil.handlePrice(mTotal.toString()));
            } else {
                mTvFinalTotalMoney.setText(ShopUtil.handlePrice(mSFinalTotalMoney));
                mLlCoupon.setVisibility(View.GONE);
            }

        } else {
            // A null, zero or negative total resets the stored total to "0" and shows "0", the
            // text that checkout treats as nothing selected.
            mSFinalTotalMoney = "0";
            mLlCoupon.setVisibility(View.GONE);
            mTvFinalTotalMoney.setText("0");
        }
    }

    private void updateBottomUI_2(BigDecimal mFinalTotal) {
        //更新底部合计金额
        if (mFinalTotal.floatValue() > 0) {
            String tempString = mFinalTotal.toString();
            mTvRealTotalMoney.setText(ShopUtil.handlePrice(tempString));
            mTvFinalTotalMoney.setText(ShopUtil.handlePrice(tempString));
        } else {
            mTvRealTotalMoney.setText("0");
            mTvFinalTotalMoney.setText("0");
        }
        String mFinalTotal1 = mTvFinalTotalMoney.getText().toString();
        String mSubTotal = mTvRealTotalSubMoney.getText().toString();
        BigDecimal mFinalTotalBigD1 = new BigDecimal(ShopUtil.deleteMark(mFinalTotal1));
        BigDecimal mSubTotalBigD = new BigDecimal(ShopUtil.deleteMark(mSubTotal));

        if (mFinalTotalBigD1.floatValue() > 0 && mFinalTotalBigD1.floatValue() > mSubTotalBigD.floatValue()) {
            String tempString1 = mFinalTotalBigD1.subtract(mSubTotalBigD).toString();
            mTvFinalTotalMoney.setText(ShopUtil.handlePrice(tempString1));
        }
    }

    /**
     * Recounts through the main-thread handler: the sum of price × goodsNum over checked rows with canBuy
     * "1". For example, 12.50 × 3 adds 37.50. Rows with an empty price or count are skipped. The
     * result is posted as what 0.
     */
    private void reCalculateTotalMoney() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The recount runs on the handler's thread, and the result is posted as a second
                // message, so the bar changes only after both have been handled.
                BigDecimal mFinalTotal = new BigDecimal("0");
                for (int i = 0; i < mList.size(); i++) {
                    boolean isChecked = false;
                    String status = "";


                    // Non-goods rows leave isChecked false, so the casts below are reached only
                    // for goods rows.
                    if (mList.get(i) instanceof ShopCarResponse.GoodsListBean) {
                        isChecked = ((ShopCarResponse.GoodsListBean) mList.get(i)).isCheck();
                        status = ((ShopCarResponse.GoodsListBean) mList.get(i)).getCanBuy();
                    }
                    if (isChecked && TextUtils.equals("1", status)) {
                        String goodsNum = ((ShopCarResponse.GoodsListBean) mList.get(i)).getGoodsNum();
                        String price = ((ShopCarResponse.GoodsListBean) mList.get(i)).getPrice();

                        if (TextUtils.isEmpty(goodsNum) || TextUtils.isEmpty(price))
                            continue;
                        BigDecimal price_bigD = new BigDecimal(ShopUtil.deleteMark(price));
                        BigDecimal goodsNum_bigD = new BigDecimal(ShopUtil.deleteMark(goodsNum));
                        BigDecimal mTotal = price_bigD.multiply(goodsNum_bigD);

                        mFinalTotal = mFinalTotal.add(mTotal);
                    }
                }
                //到主线程更新UI
                Message message = handler.obtainMessage(0, mFinalTotal);
                message.sendToTarget();
            }
        });
    }


    /**
     * Select-all runs through the main-thread handler. Checking selects only goods with canBuy "1" and puts
     * them in goodsList. Other rows are unchecked, their isdec is set to "0", and they are
     * removed from the map. The result is posted as what 1.
     */
    class OnSelectAllCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Invalid-goods rows and headers are not GoodsListBean and are left alone.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) instanceof ShopCarResponse.GoodsListBean) {
                            String status = ((ShopCarResponse.GoodsListBean) mList.get(i)).getCanBuy();
                            // When checked, buyable goods are selected and put in the map, keyed
                            // by store id so repeats replace the old entry. When unchecked, every
                            // goods row falls to the else branch and is deselected.
                            if (isChecked && TextUtils.equals("1", status)) {//在全部被选中的情况下，只选择可以购买的商品
                                ((ShopCarResponse.GoodsListBean) mList.get(i)).setCheck(true);
                                ShopCarResponse.GoodsListBean goodsListBean = (ShopCarResponse.GoodsListBean) mList.get(i);
                                ShopCarRedutionsBean carRedutionsBean = new ShopCarRedutionsBean(goodsListBean.getStoreId(), goodsListBean.getPrice(), goodsListBean.getGoodsNum());
                                goodsList.put(goodsListBean.getStoreId(), carRedutionsBean);
                            } else {
                                ((ShopCarResponse.GoodsListBean) mList.get(i)).setCheck(false);
                                ((ShopCarResponse.GoodsListBean) mList.get(i)).setIsdec("0");
                                // Removing a store id that is not in the map leaves the map
                                // unchanged.
                                goodsList.remove(((ShopCarResponse.GoodsListBean) mList.get(i)).getStoreId());
                            }
                        }
                    }
                    // Message 1 makes the handler request coupons for the new map and redraw the
                    // list.
                    Message message = handler.obtainMessage(1);
                    message.sendToTarget();
                }
            });


        }
    }
}
