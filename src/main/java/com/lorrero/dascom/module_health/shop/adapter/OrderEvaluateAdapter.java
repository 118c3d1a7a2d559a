/*
 * Backs a RecyclerView of picked evaluation photos, stored as local file paths. A trailing
 * placeholder entry shows an upload tile while there are fewer than nine photos. setData and
 * setUpdateData both remove every placeholder, add one back when fewer than nine entries remain,
 * and call notifyDataSetChanged. Taps on the placeholder row and on a photo's delete icon go to an
 * optional OnItemClickLitener along with the bound position.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.lorrero.dascom.module_health.R;

import java.util.Iterator;
import java.util.List;

public class OrderEvaluateAdapter extends RecyclerView.Adapter<OrderEvaluateAdapter.OrderEvaluateViewHolder> {
    private List<String> mList;
    private Context mContext;
    /**
     * This is the marker for the upload tile. onBindViewHolder and the row click handler compare
     * against the same "default" literal, so all of them must change together.
     */
    private String placeholder = "default";

    public OrderEvaluateAdapter(List<String> data, Context context) {
        mList = data;
        mContext = context;
    }


    /**
     * Merges new paths into the current list. For example, [a, default] plus [b] becomes [a,
     * default, b], then [a, b] once placeholders are stripped, then [a, b, default]. If nine or
     * more entries remain after stripping, no placeholder is added.
     */
    public void setData(List<String> data) {
        mList.addAll(data);
        // 移除指定的元素
        Iterator<String> iter = mList.iterator();
        while (iter.hasNext()) {
            String elem = iter.next();
            if (placeholder.equals(elem)) {
                iter.remove();
            }
        }
        // 更新完之后，如果图片总个数不够9个，则最后添加一张占位图
        if (mList.size() < 9) {
            mList.add(placeholder);
        }
        notifyDataSetChanged();
    }

    /**
     * The given list is edited in place and then kept by reference, so the caller's own list also
     * loses old placeholders and gains the new one.
     */
    public void setUpdateData(List<String> data) {
        // 移除指定的元素
        Iterator<String> iter = data.iterator();
        while (iter.hasNext()) {
            String elem = iter.next();
            if (placeholder.equals(elem)) {
                iter.remove();
            }
        }
        if (data.size() < 9) {
            data.add(placeholder);
        }
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including the placeholder entry when there is one.
     */
    public List<String> getData() {
        return mList;
    }

    @Override
    public OrderEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderEvaluateViewHolder holder = null;
        holder = new OrderEvaluateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_evaluate, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final OrderEvaluateViewHolder holder, final int position) {
        if ("default".equals(mList.get(position))) {
            holder.iv_evaluate_pic.setImageBitmap(((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.img_upload)).getBitmap());
            holder.iv_del.setVisibility(View.GONE);
            holder.tv_url.setText("");
        } else {
            // The file is decoded synchronously so something shows at once. ImageLoader then loads
            // the same file into the view through a file-scheme URI.
            Bitmap bitmap = BitmapFactory.decodeFile(mList.get(position));
            holder.iv_evaluate_pic.setImageBitmap(bitmap);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(mList.get(position)), holder.iv_evaluate_pic);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.tv_url.setText(mList.get(position));
        }
        // A tap on the row is reported only for the placeholder, so tapping an existing photo does
        // nothing. The position was captured at this bind, and every data change made through this
        // adapter calls notifyDataSetChanged, which rebinds the rows.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickLitener) {
                    if ("default".equals(mList.get(position))) {
                        mOnItemClickLitener.onItemClick(holder.rl_item, position);
                    }
                }
            }
        });
        // The adapter removes nothing itself; it only reports which position's delete icon was
        // tapped.
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickLitener) {
                    mOnItemClickLitener.onDeleteClick(holder.iv_del, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class OrderEvaluateViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_evaluate_pic;
        ImageView iv_del;
        RelativeLayout rl_item;
        TextView tv_url;

        public OrderEvaluateViewHolder(View itemView) {
            super(itemView);
            iv_evaluate_pic = (ImageView) itemView.findViewById(R.id.iv_evaluate_pic);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tv_url = (TextView) itemView.findViewById(R.id.tv_url);
        }
    }


    /**
     * This listener is optional; while it is null, taps are ignored.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

}
