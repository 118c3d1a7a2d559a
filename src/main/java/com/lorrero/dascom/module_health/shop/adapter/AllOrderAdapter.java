/*
 * Builds the order-history rows for a ListView, each showing the order id, a state label, totals,
 * freight, the order's goods in a nested list, and the action buttons allowed in that state.
 * getView maps orderState 0 to 6 onto one set of visible buttons. Each button either opens another
 * screen or goes through a confirmation dialog before calling back into the hosting activity. The
 * Context is cast to AllOrderActivity for paying, for the delete, cancel and confirm request, and
 * for showing logistics, so the adapter must be created with that activity. Every bind sets a
 * fresh AllOrderInnerAdapter on the nested recycler.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.AllOrderActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderEvaluateActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends BaseAdapter {
    private List<AllOrderResponse.orderListBean> mlist;
    private Context mContext;

    public AllOrderAdapter(List<AllOrderResponse.orderListBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView read mlist without a guard and are
        // only called for positions below this count.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an order when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // When the ListView passes a recycled view, its holder comes back from the tag; only new
        // views are inflated and have their children looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllOrderResponse.orderListBean orderListBean = mlist.get(position);
        viewHolder.tv_order_id.setText(orderListBean.getOrderId());

        // Each state branch sets the visibility of all six buttons, because a recycled row keeps
        // the buttons of the order it showed before. A state outside 0 to 6 matches no branch and
        // leaves the recycled row's label and buttons as they were.
        int orderState = orderListBean.getOrderState();
        String virtual = orderListBean.getVirtual();
        if (orderState==0){//待支付
            viewHolder.tv_goods_state.setText("待支付");
            viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
            viewHolder.tv_pay_now.setVisibility(View.VISIBLE);
            viewHolder.tv_check_logistics.setVisibility(View.GONE);
            viewHolder.tv_delete_order.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }else if (1==orderState){//已付款
            viewHolder.tv_goods_state.setText("已付款");
            if ("1".equals(virtual)){//只有要实物的才显示物流信息
                viewHolder.tv_check_logistics.setVisibility(View.GONE);
            }else {
                viewHolder.tv_check_logistics.setVisibility(View.VISIBLE);
            }

            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_delete_order.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }else if (2==orderState){//待收货
            viewHolder.tv_goods_state.setText("待收货");
            if ("1".equals(virtual)){
                viewHolder.tv_check_logistics.setVisibility(View.GONE);
            }else {
                viewHolder.tv_check_logistics.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_confirm_goods.setVisibility(View.VISIBLE);

            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_delete_order.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }else if (3==orderState){//已完成
            viewHolder.tv_goods_state.setText("已完成");

            if ("1".equals(virtual)){
                viewHolder.tv_check_logistics.setVisibility(View.GONE);
            }else {
                viewHolder.tv_check_logistics.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_delete_order.setVisibility(View.VISIBLE);

            // In the completed state the evaluate button shows only while evaluateState is 0; any
            // other value hides it.
            if (orderListBean.getEvaluateState()==0){//待评价
                viewHolder.tv_go_evaluate.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_go_evaluate.setVisibility(View.GONE);
            }

            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
        }else if (4==orderState){//退货中
            viewHolder.tv_goods_state.setText("退货中");
            viewHolder.tv_delete_order.setVisibility(View.VISIBLE);

            viewHolder.tv_check_logistics.setVisibility(View.GONE);
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }else if (5==orderState){//退款中
            viewHolder.tv_goods_state.setText("退款中");
            viewHolder.tv_delete_order.setVisibility(View.VISIBLE);

            viewHolder.tv_check_logistics.setVisibility(View.GONE);
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }else if (6==orderState){//已关闭
            viewHolder.tv_goods_state.setText("已关闭");
            viewHolder.tv_delete_order.setVisibility(View.VISIBLE);

            viewHolder.tv_check_logistics.setVisibility(View.GONE);
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_pay_now.setVisibility(View.GONE);
            viewHolder.tv_confirm_goods.setVisibility(View.GONE);
            viewHolder.tv_go_evaluate.setVisibility(View.GONE);
        }
        // For example, a total count of 3 reads "共3件商品".
        viewHolder.tv_total_goods.setText("共" + mlist.get(position).getTotalCount() + "件商品");
        viewHolder.tv_total_price.setText(ShopUtil.handlePrice(mlist.get(position).getTotalPrice()));
        // Listeners are reassigned on every bind and capture the current position, so a recycled
        // row acts on the order it now shows.
        viewHolder.tv_check_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogistics(position);
            }
        });
        viewHolder.tv_go_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//去评价
                // Sends the order id and four parallel lists filled in one loop over the goods, so
                // index i in every list refers to the same goods item; the evaluate screen is
                // opened directly rather than through the activity.
                Intent intent = new Intent(mContext, OrderEvaluateActivity.class);
                intent.putExtra("orderId", mlist.get(position).getOrderId());
                List<AllOrderResponse.orderListBean.GoodsDetailListBean> goodsDetailList = mlist.get(position).getGoodsDetailList();
                ArrayList<String> goodImageList = new ArrayList<>();
                ArrayList<String> goodIdList = new ArrayList<>();
                ArrayList<String> storeIdList = new ArrayList<>();
                ArrayList<String> goodsNameList = new ArrayList<>();//商品名称
                for (int i=0;i<goodsDetailList.size();i++) {//可能存在多个商品，传多组
                    goodImageList.add(goodsDetailList.get(i).getGoodsImage());
                    goodIdList.add(goodsDetailList.get(i).getGoodsId());
                    storeIdList.add(goodsDetailList.get(i).getStoreId());
                    goodsNameList.add(goodsDetailList.get(i).getGoodsName());
                }

                intent.putStringArrayListExtra("goodsNameList",goodsNameList);
                intent.putStringArrayListExtra("storeIdList", storeIdList);
                intent.putStringArrayListExtra("goodImageList", goodImageList);
                intent.putStringArrayListExtra("goodIdList", goodIdList);
                mContext.startActivity(intent);
            }
        });
        viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                hint(1, position);
            }
        });
        viewHolder.tv_delete_order.setOnClickListener(new View.OnClickListener() {//删除订单
            @Override
            public void onClick(View v) {
                hint(0, position);
            }
        });
        viewHolder.tv_confirm_goods.setOnClickListener(new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View v) {
                hint(2, position);
            }
        });
        // Pay now hands the order bean captured at this bind to AllOrderActivity.payNow with no
        // confirmation dialog.
        viewHolder.tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllOrderActivity)mContext).payNow(orderListBean);
            }
        });
        // Freight is shown in parentheses as getFreight returns it, so a freight of 10 reads
        // "(含运费10)".
        viewHolder.tv_freight.setText("(含运费"+mlist.get(position).getFreight()+")");
        // A new vertical layout manager and a new inner adapter are created on every bind, so a
        // recycled row's nested list always shows this order's goods; setHasFixedSize lets the
        // recycler skip size recalculation when the adapter's contents change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.rv_goods_list.setLayoutManager(linearLayoutManager);
        viewHolder.rv_goods_list.setHasFixedSize(true);
        mlist.get(position).getGoodsDetailList();
        // The inner adapter also receives the order bean, so tapping a goods item can open that
        // whole order.
        viewHolder.rv_goods_list.setAdapter(new AllOrderInnerAdapter(mContext, orderListBean,orderListBean.getGoodsDetailList()));

        return convertView;
    }

    /*type==0表示删除 1表示取消订单 2表示确认收货*/
    private void hint(final int type, final int position) {
        // Chooses the prompt for the type; any other type leaves the prompt empty but still shows
        // the dialog and still sends that type on confirm.
        String promptText = "";
        if (type == 0) {
            promptText = "确认要【删除】此订单吗？";
        } else if (type == 1) {
            promptText = "确定要取消此订单吗？";
        } else if (type == 2) {
            promptText = "请确认您已收到该包裹";
        }
        // Labels the two buttons and sets the prompt before the listener is attached; the request
        // is sent only from confirmListener.
        CommonDialog commonDialog = new CommonDialog(mContext, "logistics");
        commonDialog.tv_start.setText("确认");
        commonDialog.tv_end.setText("取消");
        commonDialog.tv_result_hint.setText(promptText);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String msgText) {
                // Dismisses first, so the dialog closes even when the fast-click guard then drops
                // the confirmation.
                commonDialog.dismiss();
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                ((AllOrderActivity) mContext).deleteAndCancelAndConfirm(type, mlist.get(position).getOrderId());
            }
        });
        commonDialog.show();
    }

    /**
     * Joins the carrier name and tracking id with a newline, so "Express" and "123" display as two
     * lines. The emptiness checks test the separate fields, because the joined text always
     * contains the newline and a null field would appear in it as the word null. If either field
     * is empty, a toast is shown and the activity is not called.
     */
    private void showLogistics(int position) {
        AllOrderResponse.orderListBean orderListBean = mlist.get(position);
        String logistics = orderListBean.getLogisticsName() + "\n" + orderListBean.getLogisticsId();
        if (TextUtils.isEmpty(orderListBean.getLogisticsName())
                || TextUtils.isEmpty(orderListBean.getLogisticsId())
                || TextUtils.isEmpty(logistics)) {
            ToastUtils.showToastBg("暂无物流信息");
            return;
        }
        ((AllOrderActivity) mContext).showLogisticsInfo(logistics, orderListBean.getLogisticsId());
    }

    /**
     * Holds the row's child views and is stored as the view's tag, so a recycled convertView skips
     * the findViewById lookups.
     */
    class ViewHolder {
        TextView tv_order_id, tv_goods_state, tv_total_goods, tv_total_price,tv_freight;
        NoScrollRecyclerView rv_goods_list;
        TextView tv_check_logistics, tv_delete_order, tv_cancel_order, tv_pay_now, tv_confirm_goods,tv_go_evaluate;

        public ViewHolder(View view) {
            tv_order_id = (TextView) view.findViewById(R.id.tv_order_id);
            tv_goods_state = (TextView) view.findViewById(R.id.tv_goods_state);
            rv_goods_list = (NoScrollRecyclerView) view.findViewById(R.id.rv_goods_list);
            tv_total_goods = (TextView) view.findViewById(R.id.tv_total_goods);
            tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
            tv_freight = (TextView) view.findViewById(R.id.tv_freight);
            tv_check_logistics = (TextView) view.findViewById(R.id.tv_check_logistics);
            tv_delete_order = (TextView) view.findViewById(R.id.tv_delete_order);
            tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
            tv_pay_now = (TextView) view.findViewById(R.id.tv_pay_now);
            tv_confirm_goods = (TextView) view.findViewById(R.id.tv_confirm_goods);
            tv_go_evaluate = (TextView) view.findViewById(R.id.tv_go_evaluate);
        }
    }
}
