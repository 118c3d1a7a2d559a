/*
 * Shows a list of image addresses as thumbnails in a RecyclerView and, when enabled, opens
 * GalleryActivity on tap with the tapped index and the whole list. Each bind loads its picture
 * through GlideUtils with a placeholder and attaches a click listener. setCanClick flips a flag
 * that the listener reads at tap time, so it also affects rows already on screen.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateInnerAdapter extends RecyclerView.Adapter {

    private List<String> mList;
    private Context mContext;
    /**
     * Defaults to true, so taps open the gallery until setCanClick(false) is called.
     */
    private boolean isCanClick = true;

    public EvaluateInnerAdapter(Context context, List<String> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_inner, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // mList.get(position) is the image address, and R.drawable.common_image is passed as
            // the fallback picture.
            GlideUtils.displayCustomIcon(mContext, viewHolder.iv_evaluate_pic, mList.get(position), R.drawable.common_image);
            viewHolder.iv_evaluate_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCanClick) {//如果可以点击才可以进入放大页面
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        // position is the value captured at bind time, so the gallery starts at
                        // the image that was shown in this row.
                        intent.putExtra("position", position);
                        // The cast requires the list given to the constructor to be an ArrayList,
                        // and the gallery receives the whole list rather than just this image.
                        intent.putStringArrayListExtra("imagePath", (ArrayList<String>) mList);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_evaluate_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_evaluate_pic = (ImageView) itemView.findViewById(R.id.iv_evaluate_pic);
        }
    }

    /**
     * 设置当前图片能否点击
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }
}
