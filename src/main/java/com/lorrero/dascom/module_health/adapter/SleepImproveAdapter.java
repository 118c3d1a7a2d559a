/*
 * Shows article entries as rows with a picture, a title, a post time and a tinted arrow, and only
 * the first row shows a type label. Each getView call inflates a new row, so convertView is never
 * reused. addData appends to the same list object passed to the constructor and then redraws, so
 * the caller's list grows as well.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.ArticleListResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class SleepImproveAdapter extends BaseAdapter {

    private Context mContext;
    private List<ArticleListResponse.ListBean> mResponseList;

    public SleepImproveAdapter(Context context, List<ArticleListResponse.ListBean> responses) {
        mContext = context;
        mResponseList = responses;
    }

    @Override
    public int getCount() {
        return mResponseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mResponseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and a new row are built on every call, so the tag stored below is never
        // read back here.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sleep_improve, null);
        holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
        holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        convertView.setTag(holder);
        // GlideUtils receives the default icon as the fallback image for this row's picture.
        GlideUtils.displayCustomIcon(mContext, holder.iv_icon, mResponseList.get(position).getPicurl(), R.drawable.icon_defult_adv);
        holder.tvTitle.setText(mResponseList.get(position).getTitle());
        holder.tvTime.setText(mResponseList.get(position).getPosttime());
        // Only position 0 shows the type label; every other row hides it, which also resets it on
        // later binds.
        holder.tv_type.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.iv_right.setColorFilter(mContext.getResources().getColor(R.color.color_666666));
        return convertView;
    }

    public void addData(List<ArticleListResponse.ListBean> data) {
        // The list must be non-null; new items go after the current ones, so existing positions
        // keep their rows.
        mResponseList.addAll(data);
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tvTitle;
        TextView tvTime;
        ImageView iv_right;
        TextView tv_type;
    }
}
