/*
 * Binds one evaluation card per goods entry: the goods name, its image, a rating bar sized by
 * ShopUtil, a text box with a live character count, and a horizontal strip of pictures driven by a
 * nested OrderEvaluateAdapter. The nested adapters are created lazily and cached by card position
 * in mPicAdapters, so a card's picture list outlives the view that shows it. Every new picture
 * list starts with the placeholder entry. A tap while the placeholder is last goes, with the
 * nested adapter, to the listener set through setOnItemClickLitener, so the caller can add
 * pictures to that card.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.util.SparseArray;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.response.OrderEvaluateResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.ArrayList;
import java.util.List;

public class OutOrderEvaluateAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<OrderEvaluateResponse.GoodsListBean> mList;
    /**
     * Sentinel entry put at the start of each new picture list; only while it is the last entry
     * does a picture tap reach mOnItemClickLitener.
     */
    private String placeholder="default";
    /**
     * Keyed by adapter position, not by goods identity, so if mList is reordered or shrunk a card
     * picks up whatever pictures were cached for that index.
     */
    private SparseArray<OrderEvaluateAdapter> mPicAdapters=new SparseArray<>();
    private OnItemClickLitener mOnItemClickLitener;
    public OutOrderEvaluateAdapter(Context context, List<OrderEvaluateResponse.GoodsListBean> dataList) {
        this.mList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_evaluate, parent, false);
        return new OutOrderEvaluateViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        OutOrderEvaluateViewHolder holder = (OutOrderEvaluateViewHolder) viewholder;
        holder.tv_goods_name.setText(mList.get(position).getGoodsname());
        GlideUtils.displayCustomIcon(mContext, holder.iv_order_evaluate,mList.get(position).getGoodurl(), R.drawable.common_image);
        ShopUtil.setStartHeight(mContext, holder.rb_good_match);
        // A fresh horizontal layout manager is built on every bind and replaces any one set
        // earlier on the recycled RecyclerView.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rv_select_pic.setLayoutManager(linearLayoutManager);
        // Each card's picture adapter is kept per position, so pictures added to a card
        // are kept when that card is recycled or rebound.
        OrderEvaluateAdapter cachedAdapter=mPicAdapters.get(position);
        if(cachedAdapter==null){
            List<String> dataList=new ArrayList<>();
            dataList.add(placeholder);
            cachedAdapter=new OrderEvaluateAdapter(dataList,mContext);
            mPicAdapters.put(position,cachedAdapter);
        }
        final OrderEvaluateAdapter orderEvaluateAdapter=cachedAdapter;
        holder.rv_select_pic.setAdapter(orderEvaluateAdapter);
        // The listener is set again on every bind and closes over this card's nested adapter, so
        // taps always act on the picture list of the card at this position.
        orderEvaluateAdapter.setOnItemClickLitener(new OrderEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                List<String> list=orderEvaluateAdapter.getData();
                // Relies on the picture list being non-empty; an empty list would make get(-1)
                // throw.
                if(placeholder.equals(list.get(list.size()-1))){
                    if(mOnItemClickLitener!=null){
                        // The position passed on is the picture's index inside the strip, because
                        // the parameter shadows the card position; the caller tells cards apart by
                        // the adapter argument.
                        mOnItemClickLitener.onItemClick(position,orderEvaluateAdapter);
                    }
                }else{
                    ToastUtils.showShortToast("最多选择9张照片");
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                try {
                    // Ignores a second delete tap that comes too fast, which could otherwise
                    // remove the next picture as well.
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    List<String> list=orderEvaluateAdapter.getData();
                    // Removes in place from the list that getData returns and hands the same list
                    // back; an out-of-range index throws here and is only printed.
                    list.remove(position);
                    orderEvaluateAdapter.setUpdateData(list);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        holder.et_share.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down in the text box, the parent is asked not to intercept
                // touches, so dragging inside the box does not scroll the outer list; the request
                // is released on ACTION_UP. Returning false leaves normal EditText handling in
                // place.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }else  if ( MotionEvent.ACTION_UP == event.getAction()){
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        holder.et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is read from the EditText rather than from s and is shown against 300,
                // e.g. 12 characters gives "12/300"; this only labels the count and does not limit
                // input.
                int mun=holder.et_share.getText().length();
                String ss=mun+"/300";
                holder.tv_mun.setText(ss);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList!=null?mList.size():0;

    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    static class OutOrderEvaluateViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_order_evaluate;
        RatingBar rb_good_match;
        EditText et_share;
        RecyclerView rv_select_pic;
        TextView tv_goods_name,tv_mun;
        public OutOrderEvaluateViewHolder(View itemView) {
            super(itemView);
            iv_order_evaluate = itemView.findViewById(R.id.iv_order_evaluate);
            rb_good_match = itemView.findViewById(R.id.rb_good_match);
            et_share = itemView.findViewById(R.id.et_share);
            rv_select_pic = itemView.findViewById(R.id.rv_select_pic);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_mun = itemView.findViewById(R.id.tv_mun);
        }
    }

    /**
     * Callback for a picture tap while the add slot is last; it receives the picture index and the
     * card's nested adapter.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position, OrderEvaluateAdapter adapter);
    }


    /**
     * May stay unset; picture taps are then dropped, because the call is null-checked.
     */
    public  void  setOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        this.mOnItemClickLitener=onItemClickLitener;

    }
}
