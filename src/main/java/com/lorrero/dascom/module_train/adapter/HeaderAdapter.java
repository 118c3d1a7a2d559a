/*
 * Shows the avatars of users who have joined the camp, one square image per list entry. Each item
 * is an ImageView built in code rather than inflated from a layout, and each bind loads that
 * entry's image URL into it through GlideUtils, passing a default drawable.
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 训练营介绍页顶部：已参加用户的头像
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderHolder> {
    private final Context context;
    private final List<CampIntroduction.ListDataBean.HListBean> list;

    public HeaderAdapter(Context context, List<CampIntroduction.ListDataBean.HListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Both sides are set from the same 30 dp value, converted to pixels, so each avatar stays
        // square whatever the screen density.
        int size = CommonUtils.dip2px(context, 30);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new HeaderHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a bare ImageView as the item
        // view.
        GlideUtils.displayCustomIcon(context, (ImageView) holder.itemView, list.get(position).getImgUrl(), R.drawable.temp_ad_default);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder and list.get
        // is never reached on null.
        return list != null ? list.size() : 0;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
