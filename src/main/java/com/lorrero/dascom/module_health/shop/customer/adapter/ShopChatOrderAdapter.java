/*
 * Shows a customer's orders in a chat screen. Each row has the order number, creation time, a
 * nested list of the order's goods, the total count and price, a state label and a send button.
 * getView reuses recycled rows through the ViewHolder tag. It then gives the nested ListView a new
 * ShopChatOrderGoodsAdapter and calls setListViewHeight, which fixes that list's height to the sum
 * of its rows. The send button passes the bound order to the SendOrderDataListener, if one is set
 * when it is pressed.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

public class ShopChatOrderAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<AllOrderResponse.orderListBean> data;
    private SendOrderDataListener sendOrder;

    public ShopChatOrderAdapter(Context context, ArrayList<AllOrderResponse.orderListBean> ds){
        this.mContext = context;
        this.data = ds;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AllOrderResponse.orderListBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.shop_chat_order_item,viewGroup,false);
            viewHolder.order_number = view.findViewById(R.id.order_number);
            viewHolder.order_date = view.findViewById(R.id.order_date);
            viewHolder.order_all_price = view.findViewById(R.id.order_all_price);
            viewHolder.order_send = view.findViewById(R.id.order_send);
            viewHolder.order_state = view.findViewById(R.id.order_state);
            viewHolder.orderGoodsList = view.findViewById(R.id.orderGoodsList);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        AllOrderResponse.orderListBean dataItem = data.get(i);
        if (dataItem != null){
            String format = String.format(mContext.getResources().getString(R.string.order_num), dataItem.getOrderId());
            viewHolder.order_number.setText(format);
            if (dataItem.getCtime() != null){
                // getCtime is treated as seconds and multiplied by 1000L to give milliseconds, so
                // 60 becomes 60000. The long literal keeps the product from overflowing int.
                String dateStr = DateUtil.getDateStr("yyyy-MM-dd HH:mm", dataItem.getCtime() * 1000L);
                viewHolder.order_date.setText(dateStr);
            } else {
                // Set explicitly so that a recycled row does not keep the date of the order it
                // showed before.
                viewHolder.order_date.setText("");
            }
            // This reads the first goods entry, so it is skipped when the goods list is empty.
            if (!dataItem.getGoodsDetailList().isEmpty()) {
                Log.e("商品订单  ",dataItem.getGoodsDetailList().size() + "  " + dataItem.getGoodsDetailList().get(0).getGoodsName());
            }
            // A new goods adapter is made on every bind, so the nested list always shows this
            // order's goods. setListViewHeight must run after setAdapter because it reads the
            // adapter back from the ListView.
            ShopChatOrderGoodsAdapter adapter = new ShopChatOrderGoodsAdapter(mContext,dataItem.getGoodsDetailList());
            viewHolder.orderGoodsList.setAdapter(adapter);
            setListViewHeight(viewHolder.orderGoodsList);
            String allPrice = String.format(mContext.getResources().getString(R.string.order_all_price),dataItem.getTotalCount(),dataItem.getTotalPrice());
            viewHolder.order_all_price.setText(allPrice);
            // Maps order states 0 through 6 to fixed labels. For any other value the default
            // branch sets no text.
            switch (dataItem.getOrderState()){
                case 0:
                    viewHolder.order_state.setText("待支付");
                    break;
                case 1:
                    viewHolder.order_state.setText("已付款");
                    break;
                case 2:
                    viewHolder.order_state.setText("待收货");
                    break;
                case 3:
                    viewHolder.order_state.setText("已完成");
                    break;
                case 4:
                    viewHolder.order_state.setText("退货中");
                    break;
                case 5:
                    viewHolder.order_state.setText("退款中");
                    break;
                case 6:
                    viewHolder.order_state.setText("已关闭");
                    break;
                default:
                    break;
            }
            // Attached again on every bind so that a recycled button sends the order now shown,
            // not an earlier one.
            viewHolder.order_send.setOnClickListener(v -> {
                if (sendOrder != null){
                    sendOrder.sendOrder(dataItem);
                }
            });
        }
        return view;
    }

    public void setSendOrderDataListener(SendOrderDataListener sendOrderDataListener){
        this.sendOrder = sendOrderDataListener;
    }

    public static class ViewHolder {
        private TextView order_number;
        private TextView order_send;
        private TextView order_all_price;
        private TextView order_state;
        private TextView order_date;
        private ListView orderGoodsList;
    }

    public interface SendOrderDataListener{
        void sendOrder(AllOrderResponse.orderListBean orderListBean);
    }

    //动态显示listview高度
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the layout height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
            // Each row is built anew with a null convertView, so the goods adapter's getView runs
            // once per row just for measuring, apart from any later drawing.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 equals MeasureSpec.UNSPECIFIED with size 0, so each row reports its
            // natural height and is not limited by the list's current size.
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence the count minus one. For example, three rows of
        // 100 px with a 2 px divider give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
