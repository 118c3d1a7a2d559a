/*
 * Binds a list of order records to cards that show the order number, a status label, the line
 * items and totals, and action buttons that depend on the order state. onCreateViewHolder inflates
 * a card and ViewHolder looks up its views once; onBindViewHolder then fills them from mList on
 * every bind. Button clicks either open the evaluation screen directly or go through hint and
 * showLogistics, which call back into the hosting NewAllOrderActivity. The hosting context must
 * therefore be that activity, because several paths cast mContext to it.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewAllOrderActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderEvaluateActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewAllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference as given, so changes the caller makes to that list show up
     * here once the adapter is notified; getItemCount treats null as an empty list.
     */
    private List<AllOrderResponse.orderListBean> mList;
    /**
     * Used for inflation, dialogs and intents, and cast to NewAllOrderActivity for pay, logistics
     * and order actions.
     */
    private Context mContext;

    public NewAllOrderAdapter(Context context, List<AllOrderResponse.orderListBean> myOrderList) {
        this.mContext = context;
        this.mList = myOrderList;
        ImageLoaderUtil.getImageLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.i("onCreateViewHolder===", "==");
        // Passing parent with attachToRoot false lets the card's layout params come from the
        // RecyclerView without adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Log.i("onBindViewHolder=",""+position);
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            // The position captured here is the one later click handlers pass to hint and
            // showLogistics, which read mList again at click time.
            final AllOrderResponse.orderListBean orderListBean = mList.get(position);
            int orderState = orderListBean.getOrderState();
            holder.tv_order_id.setText(orderListBean.getOrderId());
            // Each state branch sets the visibility of all six action buttons because holders are
            // recycled: a button left untouched would keep the visibility from whatever order the
            // holder showed before. A state outside 0 to 6 matches no branch, so the label and
            // buttons keep their previous values.
            if (0 == orderState) {// 待支付
                holder.tv_goods_state.setText("待支付");
                holder.tv_cancel_order.setVisibility(View.VISIBLE);
                holder.tv_pay_now.setVisibility(View.VISIBLE);
                holder.tv_check_logistics.setVisibility(View.GONE);
                holder.tv_delete_order.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            } else if (1 == orderState) {// 已付款
                holder.tv_goods_state.setText("已付款");
                holder.tv_check_logistics.setVisibility(View.VISIBLE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_delete_order.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            } else if (2 == orderState) {// 待收货
                holder.tv_goods_state.setText("待收货");
                holder.tv_check_logistics.setVisibility(View.VISIBLE);
                holder.tv_confirm_goods.setVisibility(View.VISIBLE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_delete_order.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            } else if (3 == orderState) {// 已完成
                holder.tv_goods_state.setText("已完成");
                holder.tv_check_logistics.setVisibility(View.VISIBLE);
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                // Completed orders offer evaluation only while the evaluate state is 0; any other
                // value hides the button.
                if(orderListBean.getEvaluateState()==0) {
                    holder.tv_go_evaluate.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_go_evaluate.setVisibility(View.GONE);
                }
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
            } else if (4 == orderState) {// 退货中
                holder.tv_goods_state.setText("退货中");
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                holder.tv_check_logistics.setVisibility(View.GONE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            } else if (5 == orderState) {// 退款中
                holder.tv_goods_state.setText("退款中");
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                holder.tv_check_logistics.setVisibility(View.GONE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            } else if (6 == orderState) {// 已关闭
                holder.tv_goods_state.setText("已关闭");
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                holder.tv_check_logistics.setVisibility(View.GONE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.GONE);
                holder.tv_confirm_goods.setVisibility(View.GONE);
                holder.tv_go_evaluate.setVisibility(View.GONE);
            }
            // Shows the item count wrapped in the localized prefix and suffix, for example a total
            // count of 3 gives the count 3 between them.
            holder.tv_total_goods.setText("共" + orderListBean.getTotalCount() + "件商品");
            // ShopUtil.handlePrice formats the raw total price for display.
            holder.tv_total_price.setText(ShopUtil.handlePrice(orderListBean.getTotalPrice()));

            // Listeners are reassigned on every bind so a recycled holder never keeps a handler
            // tied to an earlier order.
            holder.tv_check_logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogistics(position);
                }
            });

            // Opens the evaluation screen with the order number and four parallel lists built from
            // the goods details; index i in each list refers to the same goods item, so an order
            // with two goods yields four lists of length two.
            holder.tv_go_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderEvaluateActivity.class);
                    intent.putExtra("orderId", orderListBean.getOrderId());
                    List<AllOrderResponse.orderListBean.GoodsDetailListBean> goodDetailList = orderListBean.getGoodsDetailList();
                    ArrayList<String> goodImageList = new ArrayList<String>();
                    ArrayList<String> goodIdList = new ArrayList<String>();
                    ArrayList<String> storeIdList = new ArrayList<>();
                    ArrayList<String> goodsNameList = new ArrayList<>();
                    for (int i=0;i<goodDetailList.size();i++){
                        goodImageList.add(goodDetailList.get(i).getGoodsImage());
                        goodIdList.add(goodDetailList.get(i).getGoodsId());
                        storeIdList.add(goodDetailList.get(i).getStoreId());
                        goodsNameList.add(goodDetailList.get(i).getGoodsName());
                    }
                    intent.putStringArrayListExtra("goodsNameList", goodsNameList);
                    intent.putStringArrayListExtra("storeIdList",storeIdList);
                    intent.putStringArrayListExtra("goodImageList",goodImageList); //传要评论的商品图片
                    intent.putStringArrayListExtra("goodIdList",goodIdList); //传要评论的商品id
                    mContext.startActivity(intent);
                }
            });

            // Cancel, delete and confirm all go through hint with flags 1, 0 and 2, which the
            // activity receives unchanged.
            holder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {  //取消订单
                @Override
                public void onClick(View v) {
                    hint(1,position);
                }
            });

            holder.tv_delete_order.setOnClickListener(new View.OnClickListener() {  //删除订单
                @Override
                public void onClick(View v) {
                    hint(0,position);
                }
            });

            holder.tv_confirm_goods.setOnClickListener(new View.OnClickListener() { //确认收货
                @Override
                public void onClick(View v) {
                    hint(2,position);
                }
            });

            // Paying skips the confirmation dialog and hands the whole order record to the
            // activity.
            holder.tv_pay_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewAllOrderActivity) mContext).payNow(orderListBean);
                }
            });

            holder.tv_freight.setText("(含运费"+orderListBean.getFreight()+")");

            // A new layout manager and inner adapter are created on each bind, so the nested goods
            // list always reflects the current order rather than the one the holder last showed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_goods_list.setLayoutManager(linearLayoutManager);
            List<AllOrderResponse.orderListBean.GoodsDetailListBean> goodsDetailList = orderListBean.getGoodsDetailList();
            // The inner adapter receives both the order and its goods detail list.
            AllOrderInnerAdapter allOrderInnerAdapter = new AllOrderInnerAdapter(mContext, orderListBean,goodsDetailList);
            holder.rv_goods_list.setAdapter(allOrderInnerAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was supplied, so the RecyclerView shows no rows instead of
        // failing.
        return  mList!=null?mList.size():0;
    }

    /**
     * Shows a confirm dialog whose message depends on flag: 0 for delete, 1 for cancel, 2 for
     * confirming receipt; any other flag leaves the message empty. Only confirming forwards the
     * flag and the order number to the activity; the cancel button just dismisses.
     */
    private void hint(final int flag, final int position) {
        String msg = "";
        if(flag==0){
            msg = "确认要【删除】此订单吗？";
        }else if(flag==1){
            msg = "确定要取消此订单吗？";
        }else if(flag==2){
            msg = "请确认您已收到该包裹";
        }
        // A fresh dialog is built on each call, with its buttons and message text set before show.
        final CommonDialog commonDialog = new CommonDialog(mContext, "logistics");
        commonDialog.tv_start.setText("确认");
        commonDialog.tv_end.setText("取消");
        commonDialog.tv_result_hint.setText(msg);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String msg) {
                // The dialog is dismissed before the activity call, and the order number is read
                // from mList at confirm time using the position captured at bind.
                commonDialog.dismiss();
                ((NewAllOrderActivity) mContext).deleteAndCancelAndConfirm(flag,mList.get(position).getOrderId());
            }
        });
        commonDialog.show();
    }

    /**
     * Joins the carrier name and tracking number with a line break and hands both the joined text
     * and the number to the activity; if either part is empty a toast is shown instead.
     */
    private void showLogistics(int position) {
        String deliveryName = mList.get(position).getLogisticsName();
        String deliveryNum = mList.get(position).getLogisticsId();
        // The char '\n' is appended as a character, so the result is always name, line break,
        // number.
        String logisticContent = deliveryName+'\n'+deliveryNum;
        if (TextUtils.isEmpty(deliveryName) || TextUtils.isEmpty(deliveryNum) || TextUtils.isEmpty(logisticContent)) {
            ToastUtils.showToastBg("暂无物流信息");
        } else {
            ((NewAllOrderActivity) mContext).showLogisticsInfo(logisticContent, deliveryNum);
        }
    }

    /**
     * Caches the card's views once per inflation so binds avoid repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_id;
        private TextView tv_goods_state;
        /**
         * The goods list uses NoScrollRecyclerView, the type the layout must declare for this id,
         * since the lookup is cast to it.
         */
        private NoScrollRecyclerView rv_goods_list;
        private TextView tv_total_goods;
        private TextView tv_total_price;
        private TextView tv_freight;
        private TextView tv_check_logistics;
        private TextView tv_delete_order;
        private TextView tv_cancel_order;
        private TextView tv_pay_now;
        private TextView tv_confirm_goods;
        private TextView tv_go_evaluate;
        /**
         * Each id must exist in item_all_order, since onBindViewHolder uses every field without a
         * null check.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_goods_state = (TextView) itemView.findViewById(R.id.tv_goods_state);
            rv_goods_list = (NoScrollRecyclerView) itemView.findViewById(R.id.rv_goods_list);
            tv_total_goods = (TextView) itemView.findViewById(R.id.tv_total_goods);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);
            tv_freight = (TextView) itemView.findViewById(R.id.tv_freight);
            tv_check_logistics = (TextView) itemView.findViewById(R.id.tv_check_logistics);
            tv_delete_order = (TextView) itemView.findViewById(R.id.tv_delete_order);
            tv_cancel_order = (TextView) itemView.findViewById(R.id.tv_cancel_order);
            tv_pay_now = (TextView) itemView.findViewById(R.id.tv_pay_now);
            tv_confirm_goods = (TextView) itemView.findViewById(R.id.tv_confirm_goods);
            tv_go_evaluate = (TextView) itemView.findViewById(R.id.tv_go_evaluate);
        }
    }

}
