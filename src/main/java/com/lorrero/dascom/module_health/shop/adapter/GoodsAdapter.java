/*
 * Renders the shopping cart as a RecyclerView of three row kinds chosen by each bean's flag: flag
 * 1 is a group row holding a nested GoodAdapter list with select-all boxes and a bottom total bar,
 * flag 2 is a goods row shown with selection and quantity disabled, and flag 3 is an invalid-goods
 * row. Selection changes in a group flow through checkBoxClickListener or
 * MyOnShopCarAdapterListener into that group's goodsList map keyed by storeId.
 * requestCarGoodsCoupon then asks the server for full and coupon reductions, reCalculateTotalMoney
 * sums checked price times count on a worker thread, and updateBottomUI_1 shows the total minus
 * the reductions on the main thread. The reduction amounts and the pre-discount total live in
 * adapter fields shared by every group row. Flag 2 and 3 rows delete through a swipe-revealed
 * button that calls the cart delete API and removes the row, while the adapter, as LeftSlideView
 * listener, closes the previously opened row when another row is touched.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CarGoodsCoupon;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.response.ShopCarGoodBean;
import com.lorrero.dascom.lib_http.response.ShopCarRedutionsBean;
import com.lorrero.dascom.lib_http.response.ShopCarResponse2;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.entity.ShopCarCouponDetailBean;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.CounterView;
import com.lorrero.dascom.module_health.view.LeftSlideView;
import com.lorrero.dascom.module_health.view.dialog.ShopCarCouponDetailDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 商品item列表
 */
@SuppressLint("SetTextI18n")
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LeftSlideView.OnSlideViewListener {
    /**
     * Used for inflation, resources and starting activities; the runOnUiThread calls cast it to
     * Activity, so the adapter must be built with an Activity context or those casts throw
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Top-level rows; setData keeps the caller's list reference and deleteGoods removes from it
     * directly, so the caller's list shrinks too.
     */
    private List<ShopCarGoodBean> mList;
    /**
     * Set by onSlideViewIsOpen and set back to null by onDownOrMove once that row has been closed;
     * null when no row is recorded as open.
     */
    private LeftSlideView mLefSlideView = null;//上次滑动的左滑listview
    /**
     * showCouponWindow checks isShowing as well as null, so a dialog that was closed by other
     * means is replaced by a new one on the next call.
     */
    private ShopCarCouponDetailDialog mCarCouponDetailDialog;//优惠券详情窗口
    /**
     * Both reduction strings come from the latest successful coupon reply and are shared by all
     * group rows; they are reset to null when a group's goodsList becomes empty, and
     * updateBottomUI_1 treats null or empty as no reduction.
     */
    private String mFulldecamounts;//满减额
    private String mTicketdecamounts;//券减额
    /**
     * Written by updateBottomUI_1 only when the summed total is above zero, so after a zero total
     * it keeps the previous value, which showCouponWindow then reports.
     */
    private String mSFinalTotalMoney;//优惠前合计金额

    public GoodsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the row list by reference and rebinds every row; a null list gives zero rows.
     */
    public void setData(List<ShopCarGoodBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds a group row: header select box and title, the nested goods list, and a bottom bar with
     * select-all box, totals, reduction amount, coupon details link and checkout button.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_shop_car_top;
        private CheckBox cb_head_select;
        private TextView tv_head_name;
        private CheckBox mCbSelectAll;
        public RecyclerView recyclerView;
        private TextView mTvFinalTotalMoney;
        private TextView mTvBalanceAccounts;
        private TextView tv_coupon_detail;
        // 优惠券金额布局
        private LinearLayout mLlCoupon;
        private TextView mTvCouponMoney;

        public OneHolder(View view) {
            super(view);
            layout_shop_car_top = view.findViewById(R.id.layout_shop_car_top);
            cb_head_select = view.findViewById(R.id.cb_head_select);
            tv_head_name = view.findViewById(R.id.tv_head_name);
            recyclerView = view.findViewById(R.id.recyclerView);

            // 底部合计处理
            RelativeLayout layout_shop_car_bottom = view.findViewById(R.id.layout_shop_car_bottom);
            mCbSelectAll = layout_shop_car_bottom.findViewById(R.id.tv_select_all);
            // The bottom bar reuses the same tv_total, tv_unit and tv_money ids in several
            // sub-layouts, so each lookup goes through its own container; a lookup from the root
            // would return only the first match.
            RelativeLayout layoutFinalTotal = layout_shop_car_bottom.findViewById(R.id.layout_final_total);
            TextView tvTotal = layoutFinalTotal.findViewById(R.id.tv_total);
            tvTotal.setText("合计:");
            tvTotal.setTextColor(mContext.getResources().getColor(R.color.gray_33));
            tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvTotal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            TextView tvUnit = layoutFinalTotal.findViewById(R.id.tv_unit);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tvUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvFinalTotalMoney = layoutFinalTotal.findViewById(R.id.tv_money);
            mTvFinalTotalMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mTvFinalTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            LinearLayout layoutRealTotal = layout_shop_car_bottom.findViewById(R.id.ll_real_total);
            tv_coupon_detail = layout_shop_car_bottom.findViewById(R.id.tv_coupon_detail);
            mLlCoupon = layout_shop_car_bottom.findViewById(R.id.ll_coupon);
            mTvCouponMoney = layout_shop_car_bottom.findViewById(R.id.tv_coupon_money);

            // The real-total block repeats the label, unit and money trio twice, once labelled as
            // the sum and once as the reduction; here only their labels and grey colours are set.
            RelativeLayout layout_real_total = layoutRealTotal.findViewById(R.id.layout_real_total);
            TextView tv_total_sum = layout_real_total.findViewById(R.id.tv_total);
            tv_total_sum.setText("总额:");
            TextView tvRealUnit = layout_real_total.findViewById(R.id.tv_unit);
            tvRealUnit.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            TextView tvRealTotal = layout_real_total.findViewById(R.id.tv_money);
            tvRealTotal.setTextColor(mContext.getResources().getColor(R.color.gray_66));

            RelativeLayout layout_real_total_sub = layoutRealTotal.findViewById(R.id.layout_real_total_sub);
            TextView tv_total_sub_sum = layout_real_total_sub.findViewById(R.id.tv_total);
            tv_total_sub_sum.setText("立减:");
            TextView tvRealUnitSub = layout_real_total_sub.findViewById(R.id.tv_unit);
            tvRealUnitSub.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            TextView tvRealTotalSub = layout_real_total_sub.findViewById(R.id.tv_money);
            tvRealTotalSub.setTextColor(mContext.getResources().getColor(R.color.gray_66));

            mTvBalanceAccounts = layout_shop_car_bottom.findViewById(R.id.tv_balance_accounts);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null or empty, so binding never runs before setData supplies rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Flags 1, 2 and 3 become view types 1, 2 and 3, which onCreateViewHolder maps to the
        // group, other-goods and invalid layouts; any other flag falls back to the default type.
        int type = mList.get(position).getFlag();
        if (type == 1) {
            return 1;
        } else if (type == 2) {
            return 2;
        } else if (type == 3) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new OneHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false));
        } else if (viewType == 2) {
            return new TwoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_others, parent, false));
        } else if (viewType == 3) {
            return new ThreeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invalid, parent, false));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row's flag picks the holder cast below, matching the type chosen in getItemViewType.
        int type = mList.get(position).getFlag();
        ShopCarGoodBean bean = mList.get(position);
        if (type == 1) {
            OneHolder oneHolder = (OneHolder) holder;
            // goodsList comes from the group bean and lists from its goods; both are handed to the
            // new nested adapter and listener, so callbacks from the nested rows edit this bean's
            // data.
            HashMap<String, ShopCarRedutionsBean> goodsList = mList.get(position).getChooseGoodsList();
            List<ShopCarResponse2.GoodsListBean.ListsBean> lists = bean.getLists();
            // A new layout manager and GoodAdapter are created on each bind, and the listener
            // captures this holder and these lists so nested row events update this group's bottom
            // bar.
            oneHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodAdapter goodAdapter = new GoodAdapter(mContext);
            goodAdapter.setOnShopCarAdapterListener(new MyOnShopCarAdapterListener(goodAdapter, oneHolder, lists, goodsList));
            oneHolder.recyclerView.setAdapter(goodAdapter);
            goodAdapter.setData(lists);
            oneHolder.tv_head_name.setText(mList.get(position).getTag());

            // 全选
            oneHolder.cb_head_select.setOnClickListener(v -> checkBoxClickListener(goodAdapter, oneHolder, lists, goodsList, oneHolder.cb_head_select));
            // The header box and the bottom select-all box run the same handler with the box that
            // was clicked, and that box's new checked state decides select or clear for every
            // item.
            oneHolder.mCbSelectAll.setOnClickListener(v -> checkBoxClickListener(goodAdapter, oneHolder, lists, goodsList, oneHolder.mCbSelectAll));

            // Checkout reads the displayed final total from the bottom bar and sends the group
            // bean's getType() value as the storage id extra.
            oneHolder.tv_coupon_detail.setOnClickListener(v -> showCouponWindow(lists));
            oneHolder.mTvBalanceAccounts.setOnClickListener(v -> toBalanceAccounts(oneHolder.mTvFinalTotalMoney, lists, mList.get(position).getType()));

        } else if (type == 2) {
            TwoHolder twoHolder = (TwoHolder) holder;
            // Other-goods rows are sized to the screen width taken from PhoneParamUtil by changing
            // the root's layout params in place.
            ViewGroup.LayoutParams layoutParams = twoHolder.mRootLayout.getLayoutParams();
            layoutParams.width = PhoneParamUtil.getScreenWidth(mContext);
            // The channel header shows on the first row and whenever the channel differs from the
            // previous row; TextUtils.equals treats two nulls as equal, so consecutive null
            // channels share one header. Example: channels A, A, B show headers on rows 0 and 2.
            if (position == 0) {
                twoHolder.rl_channel.setVisibility(View.VISIBLE);
            } else {
                String goodsChannel1 = mList.get(position).getGoodsChannel();
                String goodsChannel2 = mList.get(position - 1).getGoodsChannel();
                twoHolder.rl_channel.setVisibility(TextUtils.equals(goodsChannel1, goodsChannel2) ? View.GONE : View.VISIBLE);
            }
            // Builds HTML with the tips in dark grey and the tips description on a new, smaller
            // grey line; Html.fromHtml renders the font, br and small tags into styled text.
            String s = "<font color= \"#333333\">" + bean.getTips() + "</font> <font color= \"#666666\"><small><br>" + bean.getTipsDesc() + "</small></font>";
            twoHolder.tv_channel_hint.setText(Html.fromHtml(s));

            twoHolder.mMainLayout.setTag(bean.getGoodsId());
            ShopUtil.displayImageList(bean.getPicUrl(), twoHolder.mGoodsPic, R.drawable.common_image);
            twoHolder.mGoodsName.setText(bean.getDesc());
            twoHolder.mGoodsColor.setText(bean.getColor());
            twoHolder.cv_counter.setGoodsCount(bean.getGoodsNum());
            twoHolder.mGoodsPrice.setText(bean.getPrice());

            // The price is read back from the TextView and, only when it holds a decimal point, is
            // passed with the point's index to ShopUtil.handlePrice, whose CharSequence replaces
            // the plain text.
            String priceGoods = twoHolder.mGoodsPrice.getText().toString();//进行金额格式转换
            if (priceGoods.contains(".")) {
                CharSequence hanlemoney = ShopUtil.handlePrice(priceGoods, priceGoods.indexOf('.'), 18, 12);
                twoHolder.mGoodsPrice.setText(hanlemoney);
            }

            // Selection is shown as unavailable: the unselect icon replaces the checkbox and the
            // counter is disabled, and these rows take no part in the group totals computed in
            // this adapter.
            twoHolder.iv_unselect.setVisibility(View.VISIBLE);
            twoHolder.mCbSelect.setVisibility(View.INVISIBLE);
            twoHolder.cv_counter.setAllUnEnable();

            // Only the last row of the whole adapter hides its divider; getItemCount counts all
            // row kinds, so a group or invalid row after this one keeps it visible.
            if (position == getItemCount() - 1) {
                twoHolder.mItemLine.setVisibility(View.GONE);//隐藏分割线
            } else {
                twoHolder.mItemLine.setVisibility(View.VISIBLE);
            }

            // Tapping the row opens goods details with the bean's goods id and its getCanBuy()
            // value sent as isNotBuy.
            twoHolder.mMainLayout.setOnClickListener(v -> {//跳转到商品详情
                Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                intent.putExtra("goodsCode", bean.getGoodsId());
                intent.putExtra("isNotBuy", bean.getCanBuy());
                mContext.startActivity(intent);
            });
            twoHolder.mTvDelete.setOnClickListener((View v) -> {//删除操作
                // Fast repeated taps are dropped by DoubleClickUtils so one tap sends one delete
                // request; the position is read at tap time with getLayoutPosition rather than
                // captured at bind, so it follows earlier removals.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                deleteGoods(twoHolder.ls_view, twoHolder.getLayoutPosition());
            });
        } else if (type == 3) {
            ThreeHolder threeHolder = (ThreeHolder) holder;
            // Invalid rows are also sized to the screen width.
            ViewGroup.LayoutParams layoutParams = threeHolder.mRootLayout.getLayoutParams();
            layoutParams.width = PhoneParamUtil.getScreenWidth(mContext);

            // A null or empty channel hides the invalid header.
            String goodsChannel = bean.getGoodsChannel();
            if (TextUtils.isEmpty(goodsChannel)) {
                threeHolder.rl_invalid.setVisibility(View.GONE);
            } else {
                threeHolder.rl_invalid.setVisibility(View.VISIBLE);
                threeHolder.tv_invalid.setText("失效商品（" + goodsChannel + "）");
            }

            ShopUtil.displayImageList(bean.getPicUrl(), threeHolder.mGoodsPic, R.drawable.common_image);
            threeHolder.mGoodsName.setText(bean.getDesc());
            threeHolder.mGoodsColor.setText(bean.getColor());
            threeHolder.mGoodsPrice.setText(bean.getPrice());

            String priceGoods = threeHolder.mGoodsPrice.getText().toString();//进行金额格式转换
            if (priceGoods.contains(".")) {
                CharSequence hanlemoney = ShopUtil.handlePrice(priceGoods, priceGoods.indexOf('.'), 18, 12);
                threeHolder.mGoodsPrice.setText(hanlemoney);
            }

            if (position == getItemCount() - 1) {
                threeHolder.mItemLine.setVisibility(View.GONE);//隐藏分割线
            } else {
                threeHolder.mItemLine.setVisibility(View.VISIBLE);
            }

            // Invalid goods open details with isNotBuy fixed to "0", unlike other-goods rows that
            // pass the bean's own value.
            threeHolder.mMainLayout.setOnClickListener(v -> {//跳转到商品详情
                Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                intent.putExtra("goodsCode", bean.getGoodsId());
                intent.putExtra("isNotBuy", "0");
                mContext.startActivity(intent);
            });
            threeHolder.mTvDelete.setOnClickListener((View v) -> {//删除操作
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                deleteGoods(threeHolder.ls_view, threeHolder.getLayoutPosition());
            });
        }
    }

    /**
     * 全选单击
     */
    private void checkBoxClickListener(GoodAdapter goodAdapter, OneHolder holder, List<ShopCarResponse2.GoodsListBean.ListsBean> lists,
                                       HashMap<String, ShopCarRedutionsBean> goodsList, CheckBox checkBox) {
        // Each item's check flag follows the clicked box. Selecting puts one entry per item keyed
        // by storeId with price and count, so a repeated storeId keeps only the last item;
        // clearing marks every item as having no reduction and empties the map. An empty list
        // changes nothing but still runs the request step.
        for (int i = 0; i < lists.size(); i++) {
            if (checkBox.isChecked()) {// 全选
                lists.get(i).setCheck(true);
                ShopCarResponse2.GoodsListBean.ListsBean listsBean = lists.get(i);
                goodsList.put(listsBean.getStoreId(), new ShopCarRedutionsBean(listsBean.getStoreId(), listsBean.getPrice(), listsBean.getGoodsNum()));
            } else {//全不选
                lists.get(i).setCheck(false);
                lists.get(i).setIsDec("0");//0表示不满减不券减
                goodsList.clear();
            }
        }
        // Passing -1 tells requestCarGoodsCoupon not to reset any single item; with an empty map
        // it only drops the stored reductions and hides the coupon row, without recomputing the
        // total. setData then refreshes nested rows with the new check flags.
        requestCarGoodsCoupon(-1, holder, lists, goodAdapter, goodsList);
        goodAdapter.setData(lists);
    }

    /**
     * 计算满减、券减，刷新优惠；position 为 -1 时不重置单个商品
     */
    private void requestCarGoodsCoupon(int position, OneHolder holder, List<ShopCarResponse2.GoodsListBean.ListsBean> lists, GoodAdapter goodAdapter, HashMap<String, ShopCarRedutionsBean> goodsList) {
        // A non-empty map is sent to the coupon API as a JSON array of its values; the totals are
        // refreshed only inside onSuccess, after the reply arrives.
        if (goodsList.size() > 0) {
            Api mApi = new ApiImpl();
            Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
            map.put("goodsList", GsonUtil.GsonString(goodsList.values()));
            mApi.getCarGoodsCoupon(new BaseCallBack<List<CarGoodsCoupon>>(mContext) {
                @Override
                public void onSuccess(List<CarGoodsCoupon> beans) {
                    // A null or empty reply keeps the previous reductions and totals; otherwise
                    // only the first element of the reply is used.
                    if (beans == null || beans.size() <= 0) return;

                    CarGoodsCoupon bean = beans.get(0);
                    mFulldecamounts = bean.getFulldecamounts();
                    mTicketdecamounts = bean.getTicketdecamounts();
                    List<CarGoodsCoupon.RedutionsBean> redutions = bean.getRedutions();
                    // Each goods item is matched to reductions by storeId and takes that
                    // reduction's isdec flag and price; items with no match keep their old values.
                    // The nested adapter is refreshed on every match.
                    for (int i = 0; i < lists.size(); i++) {
                        ShopCarResponse2.GoodsListBean.ListsBean goodsBean = lists.get(i);
                        for (int j = 0; j < redutions.size(); j++) {
                            if (goodsBean.getStoreId().equals(redutions.get(j).getStoreId())) {
                                lists.get(i).setIsDec(redutions.get(j).getIsdec());
                                lists.get(i).setCouponPrice(redutions.get(j).getPrice());
                                goodAdapter.setData(lists);
                            }
                        }
                    }
                    // The total is recomputed from all checked items, and updateBottomUI_1 then
                    // subtracts the reduction amounts just stored above.
                    reCalculateTotalMoney(holder, lists);
                }
            }, map);
        } else {
            // With no selected goods the shared reductions are dropped, so later totals show no
            // discount.
            mFulldecamounts = null;
            mTicketdecamounts = null;
            // A real position resets just that item's reduction flag; -1 from the select-all path
            // skips this because clearing already reset every item. Hiding the coupon row then
            // goes through runOnUiThread, which needs mContext to be an Activity.
            if (position != -1) {
                lists.get(position).setIsDec("0");//0表示不满减不券减
            }
            ((Activity) mContext).runOnUiThread(() -> holder.mLlCoupon.setVisibility(View.GONE));
        }
    }

    /**
     * 是否全部选中
     */
    public boolean isAllSelectedItem(List<ShopCarResponse2.GoodsListBean.ListsBean> list) {
        // A null or empty list is never treated as all selected, so an empty group leaves both
        // select-all boxes unchecked.
        if (list == null || list.size() == 0) return false;

        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新是否全选
     */
    private void updateCbSelectAll(GoodAdapter goodAdapter, OneHolder holder, List<ShopCarResponse2.GoodsListBean.ListsBean> list, HashMap<String, ShopCarRedutionsBean> goodsList) {
        // After 50 ms the first goods item receives the text shown for the final total, the
        // reduction amount and the coupon row visibility, then an "isAllSelect" event is posted
        // through EventBus; the copy reflects what the bottom bar shows 50 ms later, not at call
        // time.
        if (list != null && list.size() > 0) {
            holder.mTvFinalTotalMoney.postDelayed(() -> {
                list.get(0).setAllPrice(holder.mTvFinalTotalMoney.getText().toString());//优惠后的价格
                list.get(0).setCutPrice(holder.mTvCouponMoney.getText().toString());//立减
                list.get(0).setIsCoupon(holder.mLlCoupon.getVisibility());//是否有优惠券
                EventBus.getDefault().post("isAllSelect");
            }, 50);
        }

        // The header box and the bottom box are always set to the same state.
        boolean isAllSelected = isAllSelectedItem(list);
        if (isAllSelected) {
            holder.cb_head_select.setChecked(true);
            holder.mCbSelectAll.setChecked(true);
        } else {
            holder.cb_head_select.setChecked(false);
            holder.mCbSelectAll.setChecked(false);
        }
    }

    /**
     * 刷新底部合计、优惠金额
     */
    private void updateBottomUI_1(BigDecimal totalSumDecimal, OneHolder holder) {//用于计算选中价格
        // A null, zero or negative total hides the coupon row and shows "0" without changing
        // mSFinalTotalMoney.
        if (totalSumDecimal != null && totalSumDecimal.floatValue() > 0) {
            mSFinalTotalMoney = totalSumDecimal.toString();//原始总价

            // The two reductions are summed, each counted only when its string is non-empty.
            // Example: total 100 with full reduction "10" and coupon reduction "5" gives 15 shown
            // as saved and a final total of 85.
            BigDecimal adjustedPriceCar = new BigDecimal("0");
            if (!TextUtils.isEmpty(mFulldecamounts)) {//添加满减金额
                adjustedPriceCar = adjustedPriceCar.add(new BigDecimal(mFulldecamounts));
            }
            if (!TextUtils.isEmpty(mTicketdecamounts)) {//添加券减金额
                adjustedPriceCar = adjustedPriceCar.add(new BigDecimal(mTicketdecamounts));
            }

            // A zero reduction sum shows the original total through ShopUtil.handlePrice and hides
            // the coupon row.
            if (adjustedPriceCar.floatValue() != 0) {//如果有优惠显示
                holder.mLlCoupon.setVisibility(View.VISIBLE);
                holder.mTvCouponMoney.setText(adjustedPriceCar.toString());//显示省多少钱
                //总价格减去优惠价
                String sAfterSubMouney = (new BigDecimal(mSFinalTotalMoney).subtract(adjustedPriceCar)).toString();
                holder.mTvFinalTotalMoney.setText(ShopUtil.handlePrice(sAfterSubMouney));//更新优惠完成后的最终价格
            } else {
                holder.mTvFinalTotalMoney.setText(ShopUtil.handlePrice(mSFinalTotalMoney));//显示原始总价格
                holder.mLlCoupon.setVisibility(View.GONE);
            }
        } else {
            holder.mLlCoupon.setVisibility(View.GONE);
            holder.mTvFinalTotalMoney.setText("0");
        }
    }

    /**
     * 计算所有选中商品总价
     */
    private void reCalculateTotalMoney(OneHolder holder, List<ShopCarResponse2.GoodsListBean.ListsBean> list) {
        // Summing runs on a ThreadFactorys worker and the result goes back through runOnUiThread,
        // since updateBottomUI_1 touches views; this needs mContext to be an Activity.
        ThreadFactorys.start(new Runnable() {
            @Override
            public void run() {
                BigDecimal totalSumDecimal = new BigDecimal("0");
                // Only checked items with both count and price present are added, each as price
                // times count after ShopUtil.deleteMark. Example: price "12.50" with count "2"
                // plus price "3" with count "1" gives 28.00.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        String numSelect = list.get(i).getGoodsNum();
                        String sPrice = list.get(i).getPrice();
                        if (!TextUtils.isEmpty(numSelect) && !TextUtils.isEmpty(sPrice)) {
                            String filterMark = ShopUtil.deleteMark(sPrice);
                            BigDecimal sPriceDecimal = new BigDecimal(filterMark);
                            BigDecimal finalSumDecimal = sPriceDecimal.multiply(new BigDecimal(ShopUtil.deleteMark(numSelect)));
                            totalSumDecimal = totalSumDecimal.add(finalSumDecimal);
                        }
                    }
                }
                // The running sum is copied into a final local so the UI-thread lambda can capture
                // it.
                final BigDecimal totalSumDecimal2 = totalSumDecimal;
                ((Activity) mContext).runOnUiThread(() -> updateBottomUI_1(totalSumDecimal2, holder));
            }
        });
    }

    /**
     * 当前条目删除
     */
    private void deleteGoods(LeftSlideView ls_view, int position) {
        // The delete request carries the logged-in user id and the row's storeId.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("storeId", mList.get(position).getStoreId());
        ApiImpl mApi = new ApiImpl();
        mApi.delCartGoods(new CallBack<MessageRespose>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                // A loading HUD stays up from request start until completion or error.
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
            }

            @Override
            public void onNext(MessageRespose respose) {
                super.onNext(respose);
                // A null response leaves the list and preferences unchanged.
                if (respose==null){
                    return;
                }
                try {
                    ToastUtils.showShortToast(respose.getMessage());
                    // Before removal, the deleted row's count and a submitted flag are written to
                    // preferences, and a ShopActivity host refreshes its cart count.
                    String sCount = mList.get(position).getGoodsNum();
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_submit", true);
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_num", sCount);

                    if (mContext instanceof ShopActivity){//计算购物车数目
                        ((ShopActivity)mContext).updateSpCartNum();
                    }

                    // The swiped row is closed, the row at the tap-time position removed and every
                    // row rebound; the last deletion posts "dascom_shopCart_update" through
                    // EventBus. An exception here is only printed and the remaining steps are
                    // skipped.
                    ls_view.closeItem();
                    mList.remove(position);
                    notifyDataSetChanged();

                    if (mList.size()==0){//删完后发消息刷新
                        EventBus.getDefault().post("dascom_shopCart_update");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        },map);
    }


    /***
     * 满减券减明细
     */
    public void showCouponWindow(List<ShopCarResponse2.GoodsListBean.ListsBean> list) {
        // Each call toggles the dialog: a call opens it when it is not showing and the next call
        // dismisses it. Its totals and images are a snapshot taken at opening and do not follow
        // later selection changes.
        if (mCarCouponDetailDialog == null || !mCarCouponDetailDialog.isShowing()) {
            // Images come only from checked items, while the totals come from the adapter fields
            // last written by updateBottomUI_1 and the coupon reply.
            ShopCarCouponDetailBean shopCarCouponDetailBean = new ShopCarCouponDetailBean();
            ArrayList<String> imgArr = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isCheck())imgArr.add(list.get(i).getPicUrl());
            }

            shopCarCouponDetailBean.setImgArr(imgArr);
            shopCarCouponDetailBean.setTotalPrice(mSFinalTotalMoney);
            shopCarCouponDetailBean.setFulldecamounts(mFulldecamounts);
            shopCarCouponDetailBean.setTicketdecamounts(mTicketdecamounts);

            mCarCouponDetailDialog = new ShopCarCouponDetailDialog(mContext, shopCarCouponDetailBean);
            // The popup opens at the bottom of the screen and accepts outside touches.
            mCarCouponDetailDialog.setOutSideTouchable(true);
            mCarCouponDetailDialog.setPopupGravity(Gravity.BOTTOM);
            mCarCouponDetailDialog.showPopupWindow();
        } else {
            mCarCouponDetailDialog.dismiss();
            mCarCouponDetailDialog = null;
        }
    }

    /**
     * 跳转到确认订单页面
     */
    public void toBalanceAccounts(TextView tv_price, List<ShopCarResponse2.GoodsListBean.ListsBean> list, String storageId) {
        // The displayed final total gates checkout: empty text prompts the user to pick goods, and
        // a negative amount after ShopUtil.deleteMark returns silently. A total of zero passes
        // this check and moves on to the checked-item check.
        String sAllPrice = tv_price.getText().toString();
        if (TextUtils.isEmpty(sAllPrice)) {
            ToastUtils.showCommonToastBgShort("请选择商品");
            return;
        } else {//如果有值
            BigDecimal price_sum = new BigDecimal(ShopUtil.deleteMark(sAllPrice));
            if (price_sum.floatValue() < 0) {
                return;
            }
        }

        // Checked storeIds are joined with a trailing comma, so ids a and b give "a,b,"; when no
        // item is checked the user is prompted and nothing starts.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                stringBuilder.append(list.get(i).getStoreId()).append(",");
            }
        }
        if (TextUtils.isEmpty(stringBuilder)) {
            ToastUtils.showCommonToastBgShort("请选择商品");
            return;
        }

        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("choseIds", stringBuilder.toString());
        intent.putExtra("storageId", storageId);//仓库id

        Constant.IS_FROM = 3;//标记跳转确认页面来源为购物车页面
        mContext.startActivity(intent);
    }

    /**
     * 记录当前打开的滑动项
     */
    @Override
    public void onSlideViewIsOpen(View view) {
        // The reported view is cast to LeftSlideView, so only LeftSlideView rows may report
        // through this callback.
        this.mLefSlideView = (LeftSlideView) view;
    }

    /**
     * ACTION_DOWN ，ACTION_MOVE时关闭上一个滑动的listview
     */
    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        if (mLefSlideView != null && mLefSlideView != leftSlideView) {//当前滑动的Item不是上次打开的Item，则关闭上次的并重置
            mLefSlideView.closeItem();
            mLefSlideView = null;
        }
    }

    /**
     * Holds an other-goods row; its LeftSlideView reports opens and touches to this adapter, which
     * closes a previously opened row when another is touched.
     */
    class TwoHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_channel;
        public TextView tv_channel_hint;

        public LeftSlideView ls_view;
        public LinearLayout mRootLayout;
        public RelativeLayout mMainLayout;
        public CheckBox mCbSelect;
        public ImageView mGoodsPic;
        public TextView mGoodsName;
        public TextView mGoodsColor;
        public TextView mGoodsPriceUnit;
        public TextView mGoodsPrice;
        public TextView mGoodsCount;
        public TextView mTvCardCouponNum;//卡券
        public View mItemLine;
        public TextView mTvDelete;
        public ImageView iv_unselect;
        public CounterView cv_counter;


        public TwoHolder(View view) {
            super(view);
            rl_channel = view.findViewById(R.id.rl_channel);
            tv_channel_hint = view.findViewById(R.id.tv_channel_hint);

            ls_view = view.findViewById(R.id.ls_view);
            ls_view.setOnSlideViewListener(GoodsAdapter.this);//设置滑动删除的文本删除事件回调
            mRootLayout = view.findViewById(R.id.root_layout);
            mMainLayout = view.findViewById(R.id.main_layout);
            mCbSelect = view.findViewById(R.id.cb_select);
            mGoodsPic = view.findViewById(R.id.iv_goods_pic);
            iv_unselect = view.findViewById(R.id.iv_unselect);
            mGoodsName = view.findViewById(R.id.tv_goods_name);
            mGoodsColor = view.findViewById(R.id.tv_goods_color);
            mGoodsPriceUnit = view.findViewById(R.id.tv_goods_price_unit);
            mGoodsPrice = view.findViewById(R.id.tv_goods_price);
            mGoodsCount = view.findViewById(R.id.tv_goods_count);
            mTvCardCouponNum = view.findViewById(R.id.tv_card_coupon_num);
            mItemLine = view.findViewById(R.id.line);
            mTvDelete = view.findViewById(R.id.textView);
            cv_counter = view.findViewById(R.id.cv_counter);//加减布局
        }
    }

    /**
     * Holds an invalid-goods row with its header plus the same swipe, image, name, colour, price
     * and delete views as TwoHolder, without selection widgets or counter.
     */
    class ThreeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_invalid;
        public TextView tv_invalid;

        public LeftSlideView ls_view;
        public LinearLayout mRootLayout;
        public RelativeLayout mMainLayout;
        public ImageView mGoodsPic;
        public TextView mGoodsName;
        public TextView mGoodsColor;
        public TextView mGoodsPriceUnit;
        public TextView mGoodsPrice;
        public TextView mGoodsCount;
        public View mItemLine;
        public TextView mTvDelete;


        public ThreeHolder(View view) {
            super(view);
            rl_invalid = view.findViewById(R.id.rl_invalid);
            tv_invalid = view.findViewById(R.id.tv_invalid);

            ls_view = view.findViewById(R.id.ls_view);
            ls_view.setOnSlideViewListener(GoodsAdapter.this);//设置滑动删除的文本删除事件回调
            mRootLayout = view.findViewById(R.id.root_layout);
            mMainLayout = view.findViewById(R.id.main_layout);
            mGoodsPic = view.findViewById(R.id.iv_goods_pic);
            mGoodsName = view.findViewById(R.id.tv_goods_name);
            mGoodsColor = view.findViewById(R.id.tv_goods_color);
            mGoodsPriceUnit = view.findViewById(R.id.tv_goods_price_unit);
            mGoodsPrice = view.findViewById(R.id.tv_goods_price);
            mGoodsCount = view.findViewById(R.id.tv_goods_count);
            mItemLine = view.findViewById(R.id.line);
            mTvDelete = view.findViewById(R.id.textView);
            ls_view = view.findViewById(R.id.ls_view);
        }
    }

    /**
     * Ties one group's nested adapter, holder, goods list and reduction map together, so events
     * from that group's nested rows update only that group's bottom bar and map; a new instance is
     * made on every bind of the group.
     */
    class MyOnShopCarAdapterListener implements GoodAdapter.OnShopCarAdapterListener {
        private GoodAdapter goodAdapter;
        private OneHolder holder;
        private List<ShopCarResponse2.GoodsListBean.ListsBean> list;
        private HashMap<String, ShopCarRedutionsBean> goodsList;

        public MyOnShopCarAdapterListener(GoodAdapter goodAdapter, OneHolder holder, List<ShopCarResponse2.GoodsListBean.ListsBean> list, HashMap<String, ShopCarRedutionsBean> goodsList) {
            this.goodAdapter = goodAdapter;
            this.holder = holder;
            this.list = list;
            this.goodsList = goodsList;
        }

        @Override
        public void onSelect(String sPrice, int positon, boolean flag, int type) {//维护选中商品金额，直接计算出选中小计
            // The new total is derived from the displayed total, with any shown reduction added
            // back, rather than recomputed. Empty text or an empty price skips all updates,
            // including the goodsList changes.
            if (!TextUtils.isEmpty(holder.mTvFinalTotalMoney.getText().toString()) && !TextUtils.isEmpty(sPrice)) {
                BigDecimal finalTotalDecimal = new BigDecimal(ShopUtil.deleteMark(holder.mTvFinalTotalMoney.getText().toString()));
                if (holder.mLlCoupon.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(holder.mTvCouponMoney.getText().toString())) {
                    finalTotalDecimal = finalTotalDecimal.add(new BigDecimal(ShopUtil.deleteMark(holder.mTvCouponMoney.getText().toString())));
                }
                BigDecimal sPriceDecimal = new BigDecimal(ShopUtil.deleteMark(sPrice));
                // Type 0 adds sPrice only when flag is set, type 1 subtracts it only when flag is
                // set, and type 2 adds or subtracts by flag; other cases leave the total
                // unchanged. Example: shown 85 with 15 saved rebuilds 100, and type 0 with sPrice
                // 20 gives 120.
                if (type == 0 && flag) {
                    finalTotalDecimal = finalTotalDecimal.add(sPriceDecimal);
                } else if (type == 1 && flag) {
                    finalTotalDecimal = finalTotalDecimal.subtract(sPriceDecimal);
                } else if (type == 2) {
                    if (flag) {
                        finalTotalDecimal = finalTotalDecimal.add(sPriceDecimal);
                    } else {
                        finalTotalDecimal = finalTotalDecimal.subtract(sPriceDecimal);
                    }
                }

                ShopCarResponse2.GoodsListBean.ListsBean listsBean = list.get(positon);
                // Selecting adds the item to the map only if it is now checked, then requests
                // reductions; deselecting removes the map entry with a matching storeId and, only
                // when one was removed, requests reductions and clears the item's reduction flag.
                if (flag) {
                    if (listsBean.isCheck()) {//放入满减、券减集合，进行相应计算
                        goodsList.put(listsBean.getStoreId(), new ShopCarRedutionsBean(listsBean.getStoreId(), listsBean.getPrice(), listsBean.getGoodsNum()));
                    }
                    requestCarGoodsCoupon(positon, holder, list, goodAdapter, goodsList);
                } else {
                    if (goodsList.size() > 0) {//取消勾选判断是否从满减、券减集合里面删除
                        boolean flag_contain = false;
                        Iterator<Map.Entry<String, ShopCarRedutionsBean>> entries = goodsList.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry<String, ShopCarRedutionsBean> entry = entries.next();
                            if (entry.getKey().equals(listsBean.getStoreId())) {//如果集合中包含勾选商品
                                entries.remove();
                                flag_contain = true;
                            }
                        }
                        if (flag_contain) {
                            requestCarGoodsCoupon(positon, holder, list, goodAdapter, goodsList);
                            list.get(positon).setIsDec("0");//0表示不满减不券减
                            goodAdapter.setData(list);
                        }
                    }
                }
                // The displayed total is recalculated with the currently stored reductions.
                // Amounts returned later by the request are applied when the reply arrives.
                updateBottomUI_1(finalTotalDecimal, holder);
                updateCbSelectAll(goodAdapter, holder, list, goodsList);
            }
        }

        @Override
        public void calculateTotalMoney() {
            reCalculateTotalMoney(holder, list);
            updateCbSelectAll(goodAdapter, holder, list, goodsList);
        }
    }
}
