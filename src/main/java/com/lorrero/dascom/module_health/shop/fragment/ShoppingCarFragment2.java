/*
 * Shows the shopping cart as one RecyclerView whose rows are built from the first element of the
 * cart response: store groups first, then other goods ordered by channel "1", "2", "3", then
 * invalid goods. getShopCarData fills goodBeanList and list_index, and the scroll listener,
 * checkbox handlers, EventBus handler and item decoration all read them; group rows always sit at
 * positions 0 to list_index.size() - 1. While the list scrolls, a floating header follows the
 * first visible group and a floating footer follows the last visible group, showing its selection
 * state and totals. Pull-to-refresh, doRefresh and the cart-update event all reload through
 * getShopCarData.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ShopCarGoodBean;
import com.lorrero.dascom.lib_http.response.ShopCarResponse2;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCarFragment2 extends BaseFragment implements View.OnClickListener{

    /**
     * Flat row list handed to the adapter; flag 1 rows are groups, flag 2 rows are other goods,
     * flag 3 rows are invalid goods.
     */
    private ArrayList<ShopCarGoodBean> goodBeanList = new ArrayList<>();
    /**
     * Gets one entry per group row, so its size is the group count; positions below that size are
     * group rows. Only the size is read.
     */
    private List<Integer> list_index = new ArrayList<>();
    private LinearLayout mLayoutRealTotalRoot, mLlCoupon;
    private TextView tv_hang_out;
    private RelativeLayout rl_no_data;
    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_goods;
    /**
     * Adapter position of the first visible row, updated in onScrolled and read by the header
     * checkbox and the EventBus handler.
     */
    private int position;
    /**
     * Adapter position of the last visible row; the footer checkbox, coupon detail and checkout
     * act on the group at this index.
     */
    private int lastPosition;
    private GoodsAdapter goodsAdapter;
    private Context mContext;

    private CheckBox tv_select_all, cb_head_select;
    private TextView mTvFinalTotalUnit;
    private TextView mTvRealTotalUnit;
    private TextView mTvFinalTotalMoney, mTvRealTotalMoney;
    private TextView mTvRealTotalSubUnit, mTvRealTotalSubMoney;
    private TextView mTvCouponMoney;
    private TextView mTvBalanceAccounts;
    private TextView tv_coupon_detail;

    /**
     * Pixel heights of the header, footer and refresh layout, re-read on each scroll callback so
     * the floating offsets follow the current layout.
     */
    private int topHeight;
    private int bottomHeight;
    private int height;

    /**
     * Stores the host activity before onCreateView runs, because initView reads colors through
     * mContext and would fail if it were still null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the layout_* attributes on the inflated root are not applied.
        View view = inflater.inflate(R.layout.fragment_shopcar2, null);
        initView(view);
        return view;
    }

    /**
     * Binds the header and footer views, styles the two total rows that share one layout, wires
     * the list and its listeners, then starts the first load.
     */
    private void initView(View view) {
        srl_refresh = view.findViewById(R.id.srl_refresh);
        rv_goods = view.findViewById(R.id.rv_goods);
        //头和尾布局
        LinearLayout layout_shop_car_top = view.findViewById(R.id.layout_shop_car_top);
        TextView tv_head_name = layout_shop_car_top.findViewById(R.id.tv_head_name);
        cb_head_select = layout_shop_car_top.findViewById(R.id.cb_head_select);
        RelativeLayout mLayoutBottom = view.findViewById(R.id.layout_shop_car_bottom);

        tv_select_all = mLayoutBottom.findViewById(R.id.tv_select_all);
        RelativeLayout finalTotalLayout = mLayoutBottom.findViewById(R.id.layout_final_total);
        TextView tvTotal = finalTotalLayout.findViewById(R.id.tv_total);
        tvTotal.setText("合计:");
        tvTotal.setTextColor(mContext.getResources().getColor(R.color.gray_33));
        tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tvTotal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvFinalTotalUnit = finalTotalLayout.findViewById(R.id.tv_unit);
        mTvFinalTotalUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        mTvFinalTotalUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvFinalTotalMoney = finalTotalLayout.findViewById(R.id.tv_money);
        mTvFinalTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTvFinalTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mLayoutRealTotalRoot = mLayoutBottom.findViewById(R.id.ll_real_total);
        tv_coupon_detail = mLayoutBottom.findViewById(R.id.tv_coupon_detail);
        mLlCoupon = mLayoutBottom.findViewById(R.id.ll_coupon);
        mTvCouponMoney = mLayoutBottom.findViewById(R.id.tv_coupon_money);
        RelativeLayout realTotalLayout = mLayoutRealTotalRoot.findViewById(R.id.layout_real_total);
        TextView realTvTotal = realTotalLayout.findViewById(R.id.tv_total);
        realTvTotal.setText("总额:");
        mTvRealTotalUnit = realTotalLayout.findViewById(R.id.tv_unit);
        mTvRealTotalUnit.setTextColor(mContext.getResources().getColor(R.color.gray_66));
        mTvRealTotalMoney = realTotalLayout.findViewById(R.id.tv_money);
        mTvRealTotalMoney.setTextColor(mContext.getResources().getColor(R.color.gray_66));

        RelativeLayout realTotalSubLayout = mLayoutRealTotalRoot.findViewById(R.id.layout_real_total_sub);
        TextView realTvTotalSub = realTotalSubLayout.findViewById(R.id.tv_total);
        realTvTotalSub.setText("立减:");
        mTvRealTotalSubUnit = realTotalSubLayout.findViewById(R.id.tv_unit);
        mTvRealTotalSubUnit.setTextColor(mContext.getResources().getColor(R.color.gray_66));
        mTvRealTotalSubMoney = realTotalSubLayout.findViewById(R.id.tv_money);
        mTvRealTotalSubMoney.setTextColor(mContext.getResources().getColor(R.color.gray_66));
        mTvBalanceAccounts = mLayoutBottom.findViewById(R.id.tv_balance_accounts);

        rl_no_data = view.findViewById(R.id.rl_no_data);
        tv_hang_out = view.findViewById(R.id.tv_hang_out);
        tv_hang_out.setOnClickListener(this);

        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 40 px above each group row except the first.
        final SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(40);
        rv_goods.addItemDecoration(spaceItemDecoration);
        goodsAdapter = new GoodsAdapter(mContext);
        rv_goods.setAdapter(goodsAdapter);
        // Drives the floating header and footer from the list position on every scroll.
        rv_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The sizes are sampled when the scroll state changes and again in onScrolled.
                height = srl_refresh.getHeight();
                topHeight = layout_shop_car_top.getHeight();
                bottomHeight = mLayoutBottom.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These measured sizes overwrite the ones sampled in onScrollStateChanged, so the
                // offsets below always use the latest values.
                height = srl_refresh.getMeasuredHeight();
                topHeight = layout_shop_car_top.getMeasuredHeight();
                bottomHeight = mLayoutBottom.getMeasuredHeight();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取第二项的位置，用于与顶部浮动布局高度差做Y轴偏移
                position = linearLayoutManager.findFirstVisibleItemPosition();
                View nextView = linearLayoutManager.findViewByPosition(position + 1);
                // 当第二项到达浮动布局位置时，获取其与浮动布局的高度差，并向上进行偏移
                if (nextView != null) {
                    // Pushes the header up by the overlap as the next row reaches it; with
                    // topHeight 120 and the next row's top at 80, setY(-40) moves it 40 px above
                    // its rest position.
                    if (nextView.getTop() <= topHeight) {
                        layout_shop_car_top.setY(-(topHeight - nextView.getTop()));
                    } else {
                        layout_shop_car_top.setY(0);
                    }
                } else {
                    layout_shop_car_top.setY(0);
                }

                // The header is shown only while the first visible row is a group, and it mirrors
                // that group's tag and all-selected state.
                if (position >= 0 && position < list_index.size()) {
                    cb_head_select.setChecked(goodsAdapter.isAllSelectedItem(goodBeanList.get(position).getLists()));
                    tv_head_name.setText(goodBeanList.get(position).getTag());
                    layout_shop_car_top.setVisibility(View.VISIBLE);
                } else {
                    layout_shop_car_top.setVisibility(View.GONE);
                }

                // 获取最后一项的位置，用于与底部浮动布局高度差做Y轴偏移
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Positions the footer from the bottom of the row just before the last visible
                // one.
                View lastView = linearLayoutManager.findViewByPosition(lastPosition - 1);
                // 当最后一项的底部大于浮动布局位置
                if (lastView != null) {
                    // 若其滑动到底或超出则完全显示浮动布局
                    if (lastView.getBottom() >= height - bottomHeight) {
                        // With height 1000 and bottomHeight 150 the limit is 850; a row bottom at
                        // 900 puts the footer at 900, while a bottom at 700 puts it at 850.
                        mLayoutBottom.setY(lastView.getBottom());
                    } else {
                        // 否则将其移入界面
                        mLayoutBottom.setY(height - bottomHeight);
                    }
                } else {
                    mLayoutBottom.setY(height - bottomHeight);
                }
                // The footer is shown only when the last visible row is a group that holds more
                // than five items; otherwise it is hidden.
                if (lastPosition >= 0 && lastPosition < list_index.size()){
                    tv_select_all.setChecked(goodsAdapter.isAllSelectedItem(goodBeanList.get(lastPosition).getLists()));
                    if (goodBeanList.get(lastPosition).getLists().size() > 5) {
                        // Totals and discount come from the group's first item; the coupon row
                        // shows when that item's isCoupon is 0.
                        mTvFinalTotalMoney.setText(goodBeanList.get(lastPosition).getLists().get(0).getAllPrice());
                        mTvCouponMoney.setText(goodBeanList.get(lastPosition).getLists().get(0).getCutPrice());
                        mLlCoupon.setVisibility(goodBeanList.get(lastPosition).getLists().get(0).getIsCoupon() == 0 ? View.VISIBLE : View.GONE);
                        mLayoutBottom.setVisibility(View.VISIBLE);
                    }else {
                        mLayoutBottom.setVisibility(View.GONE);
                    }
                }else {
                    mLayoutBottom.setVisibility(View.GONE);
                }
            }
        });

        // Checks or unchecks every item in the group under the header, using position from the
        // latest scroll.
        cb_head_select.setOnClickListener(view1 -> {
            List<ShopCarResponse2.GoodsListBean.ListsBean> lists = goodBeanList.get(position).getLists();
            for (int i = 0; i < lists.size(); i++) {
                if (cb_head_select.isChecked()){
                    lists.get(i).setCheck(true);
                }else{
                    lists.get(i).setCheck(false);
                    // Unchecking also sets isDec to "0" on each item; checking leaves it as it is.
                    lists.get(i).setIsDec("0");
                }
            }
            // The whole list is handed back to the adapter so the rows redraw with the new check
            // states.
            goodsAdapter.setData(goodBeanList);
        });

        tv_select_all.setOnClickListener(view1 -> {
            // Same as the header checkbox, but acts on the group at lastPosition that the footer
            // shows.
            List<ShopCarResponse2.GoodsListBean.ListsBean> lists = goodBeanList.get(lastPosition).getLists();
            for (int i = 0; i < lists.size(); i++) {
                if (tv_select_all.isChecked()){
                    lists.get(i).setCheck(true);
                }else{
                    lists.get(i).setCheck(false);
                    lists.get(i).setIsDec("0");
                }
            }
            goodsAdapter.setData(goodBeanList);
        });

        // Coupon detail and checkout both act on the group at lastPosition, the one whose totals
        // the footer shows.
        tv_coupon_detail.setOnClickListener(view12 -> {
            goodsAdapter.showCouponWindow(goodBeanList.get(lastPosition).getLists());
        });
        mTvBalanceAccounts.setOnClickListener(view13 -> {
            goodsAdapter.toBalanceAccounts(mTvFinalTotalMoney,goodBeanList.get(lastPosition).getLists(),goodBeanList.get(lastPosition).getType());
        });

        // Every refresh, including the one started by autoRefresh below, reloads the cart through
        // getShopCarData.
        srl_refresh.setOnRefreshListener(refreshLayout -> getShopCarData());
        srl_refresh.autoRefresh();
    }

    /**
     * 根据eventbus更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteUpdate(String message){
        // EventBus calls this on the main thread; "dascom_shopCart_update" reloads the whole cart.
        if (!TextUtils.isEmpty(message) && "dascom_shopCart_update".equals(message)){
            getShopCarData();
        }
        // "isAllSelect" syncs both checkboxes and the footer totals with the groups at the current
        // positions, without a reload.
        if (!TextUtils.isEmpty(message) && "isAllSelect".equals(message)){
            if (position < list_index.size()){
                cb_head_select.setChecked(goodsAdapter.isAllSelectedItem(goodBeanList.get(position).getLists()));
            }
            if (lastPosition<list_index.size()){
                tv_select_all.setChecked(goodsAdapter.isAllSelectedItem(goodBeanList.get(lastPosition).getLists()));
                // As in onScrolled, the totals and coupon visibility are read from the group's
                // first item.
                mTvFinalTotalMoney.setText(goodBeanList.get(lastPosition).getLists().get(0).getAllPrice());
                mTvCouponMoney.setText(goodBeanList.get(lastPosition).getLists().get(0).getCutPrice());
                mLlCoupon.setVisibility(goodBeanList.get(lastPosition).getLists().get(0).getIsCoupon() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Requires the host activity to be ShopActivity; the cast throws otherwise.
        if (view.getId() == R.id.tv_hang_out) {//去逛逛
            ((ShopActivity)mContext).onTabSelected(0);
            ((ShopActivity)mContext).gotoNewPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means cart events sent while the
        // fragment is paused are not received.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    public void doRefresh(){
        // srl_refresh is null until onCreateView has run, so calls made before then do nothing.
        if (srl_refresh!=null){
            srl_refresh.autoRefresh();
        }
    }

    /**
     * 查询购物车
     */
    public void getShopCarData() {
        // Request parameters come from the shared base request map; getShopCarData sends no
        // cart-specific fields.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        ApiImpl api = new ApiImpl();
        api.getShopCarData(new BaseCallBack<List<ShopCarResponse2>>(mContext,false) {

            @Override
            public void onSuccess(List<ShopCarResponse2> shopCarResponses) {
                // The spinner stops before the rows are rebuilt, so it ends even if building the
                // rows throws.
                srl_refresh.finishRefresh();
                // Both lists are cleared so a reload replaces the rows instead of appending to
                // them.
                goodBeanList.clear();
                list_index.clear();
                // Only the first response element is used, and an empty list adds no rows.
                if(shopCarResponses != null && !shopCarResponses.isEmpty() && shopCarResponses.get(0).getGoodsList() != null){
                    List<ShopCarResponse2.GoodsListBean> goodsList = shopCarResponses.get(0).getGoodsList();
                    for (int i = 0; i < goodsList.size(); i++) {
                        ShopCarGoodBean goodBean = new ShopCarGoodBean();
                        // Each group row starts with an empty chooseGoodsList map and keeps the
                        // server's item list as its lists.
                        goodBean.setFlag(1);
                        goodBean.setLists(goodsList.get(i).getLists());
                        goodBean.setType(goodsList.get(i).getType());
                        goodBean.setTag(goodsList.get(i).getTag());
                        goodBean.setChooseGoodsList(new HashMap<>());
                        goodBeanList.add(goodBean);
                        // list_index grows in step with the group rows; for three groups it holds
                        // 1, 2, 3.
                        list_index.add(goodBeanList.size());
                    }
                }
                if(shopCarResponses != null && !shopCarResponses.isEmpty() && shopCarResponses.get(0).getOthersList() != null){
                    List<ShopCarResponse2.OthersListBean> othersList = shopCarResponses.get(0).getOthersList();
                    List<ShopCarResponse2.OthersListBean> othersList1 = new ArrayList<>();
                    List<ShopCarResponse2.OthersListBean> othersList2 = new ArrayList<>();
                    List<ShopCarResponse2.OthersListBean> othersList3 = new ArrayList<>();
                    // Sorts the other goods into channels "1", "2" and "3"; items with any other
                    // channel are dropped when the list is rebuilt below.
                    for (ShopCarResponse2.OthersListBean otherList :othersList) {
                        String postRedemption = otherList.getGoodsChannel();
                        if (TextUtils.equals("1", postRedemption)) {
                            othersList1.add(otherList);
                        } else if (TextUtils.equals("2", postRedemption)) {
                            othersList2.add(otherList);
                        } else if (TextUtils.equals("3", postRedemption)) {
                            othersList3.add(otherList);
                        }
                    }
                    // The response's own list is cleared and refilled in channel order, so the
                    // response object is changed in place.
                    othersList.clear();
                    othersList.addAll(othersList1);
                    othersList.addAll(othersList2);
                    othersList.addAll(othersList3);
                    for (int j = 0; j < othersList.size(); j++) {
                        ShopCarResponse2.OthersListBean othersListBean = othersList.get(j);
                        ShopCarGoodBean goodBean = new ShopCarGoodBean();
                        // Other goods become flag 2 rows with their price, stock, purchase and tip
                        // fields copied over.
                        goodBean.setFlag(2);
                        goodBean.setGoodsId(othersListBean.getGoodsId());
                        goodBean.setStoreId(othersListBean.getStoreId());
                        goodBean.setCoin(othersListBean.getCoin());
                        goodBean.setPrice(othersListBean.getPrice());
                        goodBean.setGoodsName(othersListBean.getGoodsName());
                        goodBean.setDesc(othersListBean.getDesc());
                        goodBean.setGoodsNum(othersListBean.getGoodsNum());
                        goodBean.setPicUrl(othersListBean.getPicUrl());
                        goodBean.setColor(othersListBean.getColor());
                        goodBean.setCanBuy(othersListBean.getCanBuy());
                        goodBean.setTips(othersListBean.getTips());
                        goodBean.setTipsDesc(othersListBean.getTipsDesc());
                        goodBean.setGoodsChannel(othersListBean.getGoodsChannel());
                        goodBeanList.add(goodBean);
                    }
                }
                if(shopCarResponses != null && !shopCarResponses.isEmpty() && shopCarResponses.get(0).getInvalidList() != null){
                    List<ShopCarResponse2.InvalidListBean> invalidList = shopCarResponses.get(0).getInvalidList();
                    for (int i = 0; i < invalidList.size(); i++) {
                        ShopCarResponse2.InvalidListBean invalidListBean = invalidList.get(i);
                        ShopCarGoodBean goodBean = new ShopCarGoodBean();
                        // Invalid goods become flag 3 rows; purchase and tip fields are not
                        // copied.
                        goodBean.setFlag(3);
                        goodBean.setGoodsId(invalidListBean.getGoodsId());
                        goodBean.setStoreId(invalidListBean.getStoreId());
                        goodBean.setCoin(invalidListBean.getCoin());
                        goodBean.setPrice(invalidListBean.getPrice());
                        goodBean.setGoodsName(invalidListBean.getGoodsName());
                        goodBean.setDesc(invalidListBean.getDesc());
                        goodBean.setGoodsNum(invalidListBean.getGoodsNum());
                        goodBean.setPicUrl(invalidListBean.getPicUrl());
                        goodBean.setColor(invalidListBean.getColor());
                        // Only the first invalid row carries the invalid count in goodsChannel;
                        // for three invalid items the values are "3", "", "".
                        goodBean.setGoodsChannel(i == 0 ? String.valueOf(invalidList.size()):"");
                        goodBeanList.add(goodBean);
                    }
                }
                // The adapter always gets the rebuilt list, even when it is empty.
                goodsAdapter.setData(goodBeanList);
                if (shopCarResponses != null){
                    // The empty state changes only when a response arrived; a null response leaves
                    // its visibility as it was.
                    rl_no_data.setVisibility(goodBeanList == null || goodBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the spinner stops; goodBeanList and the adapter keep their
                // earlier rows.
                srl_refresh.finishRefresh();
            }
        },map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives group rows a top gap; for group position 0, and for any row at or past
     * list_index.size(), the gap is 0.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            // Rows that are not bound to the adapter return RecyclerView.NO_POSITION (-1), which
            // is below the group count, so they get the mSpace gap.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition < list_index.size()) {
                rect.top = itemPosition == 0 ? 0:mSpace;
            }else{
                rect.top = 0;
            }

        }
    }
}
