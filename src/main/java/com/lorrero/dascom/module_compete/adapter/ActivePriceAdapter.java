/*
 * Shows a list of award entries in a RecyclerView, each with a logo loaded through GlideUtils, a
 * name and a price, and highlights one of them. The highlighted row is the one whose adapter
 * position equals the static mSelectedId. Tapping a row calls setSelectedId with that position,
 * which stores it and rebinds every row so the old highlight is cleared and the new one drawn.
 * Because mSelectedId is static, every instance of this adapter shares one selection. It starts at
 * 0, so the first row is highlighted until another is chosen.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.daycompete.AwardTar;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class ActivePriceAdapter extends RecyclerView.Adapter<ActivePriceAdapter.ViewHolder> {
    // 记录被点中的条目的Id
    public static int mSelectedId = 0;

    private Context mContext;
    private List<AwardTar.AwardBean> mList;// 数据源
    private OnItemClickListener mOnItemClickListener;

    public ActivePriceAdapter(Context context, List<AwardTar.AwardBean> list) {
        mContext = context;
        this.mList = list;
    }

    // 业务逻辑交给activity来控制，直接调用此方法，设置被点中的条目的id，然后更新界面
    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must redraw their background.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_day_price, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AwardTar.AwardBean awardBean = mList.get(position);
        GlideUtils.displayNormal(holder.iv_pic.getContext(), holder.iv_pic, awardBean.getLogo());

        // Both branches set the background, so a recycled holder never keeps the highlight of the
        // row it showed before.
        if(position == mSelectedId){
            holder.rl_pic.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_orange_round_corner));
        }else {
            holder.rl_pic.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.tv_active.setText(awardBean.getTname());
        holder.tv_price.setText(awardBean.getPrice());

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // position is captured when the row is bound, and the full rebind in setSelectedId
                // refreshes that capture for every row.
                setSelectedId(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_active;
        TextView tv_price;
        TextView tv_sign;
        ImageView iv_pic;
        RelativeLayout rl_item;
        RelativeLayout rl_pic;

        public ViewHolder(View view){
            super(view);
            tv_active = (TextView)view.findViewById(R.id.tv_active);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            tv_sign = (TextView)view.findViewById(R.id.tv_sign);
            iv_pic = (ImageView)view.findViewById(R.id.iv_pic);
            rl_item = view.findViewById(R.id.rl_item);
            rl_pic = view.findViewById(R.id.rl_pic);

        }
    }

}
