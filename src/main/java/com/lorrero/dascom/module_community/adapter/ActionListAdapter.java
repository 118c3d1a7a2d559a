/*
 * Feeds a ListView with one row per activity bean from the list given to the constructor, reading
 * each row's values from that list when the row is bound. getView inflates item_new_action_list
 * only when no recycled row is passed in. It caches the six child views in a ViewHolder kept as
 * the row's tag, then rewrites the picture, title, type badge, tag label, time and address for the
 * position. The list is held by reference, not copied, so the caller's later changes to it are
 * what later binds read.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

public class ActionListAdapter extends BaseAdapter {

    /**
     * Backing list whose size is the row count and whose positions are indexed directly, so it
     * must be non-null and every position the ListView asks for must exist in it.
     */
    private List<DynamicResponse.UsolatestBean.MyRaceBean> mList;
    private Context mContext;

    public ActionListAdapter(List<DynamicResponse.UsolatestBean.MyRaceBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs once per
        // inflated row, not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_action_list, null);
            holder = new ViewHolder();
            holder.rvActionPic = convertView.findViewById(R.id.rv_action_pic);
            holder.tvActionTitle = convertView.findViewById(R.id.tv_action_title);
            holder.tvActionType = convertView.findViewById(R.id.tv_action_type);
            holder.tvActionCation = convertView.findViewById(R.id.tv_action_cation);
            holder.tvActionTime = convertView.findViewById(R.id.tv_action_time);
            holder.tvActionAdress = convertView.findViewById(R.id.tv_action_adress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置ViewHolder圆角图片占位图
        if (!mList.get(position).getPicurl().isEmpty()) {
            GlideUtils.displayCustomIcon(mContext, holder.rvActionPic, mList.get(position).getPicurl(), R.drawable.icon_defult_new_action);
        } else {
            holder.rvActionPic.setImageResource(R.drawable.icon_defult_new_action);
        }
        holder.tvActionTitle.setText(mList.get(position).getActivetitle());  //活动标题
        //判断官方活动和领队活动，设置不同的底色
        if ("1".equals(mList.get(position).getActivetype())) {
            holder.tvActionType.setText(mList.get(position).getDesc());
            holder.tvActionType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_action_type_offic));
        }else if ("2".equals(mList.get(position).getActivetype())){
            holder.tvActionType.setText(mList.get(position).getDesc());
            holder.tvActionType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_action_type_leader));
        }
        //判断标签是否为空，为空影藏标签控件
        if (!mList.get(position).getTagname().isEmpty()){
            holder.tvActionCation.setVisibility(View.VISIBLE);
            holder.tvActionCation.setText(mList.get(position).getTagname()); //活动标签
        }else {
            holder.tvActionCation.setVisibility(View.GONE);
        }
        holder.tvActionTime.setText(mList.get(position).getActivetime()); //活动时间
        holder.tvActionAdress.setText(mList.get(position).getActivedress()); //活动地址
        return convertView;
    }

    //ListView适配器ViewHolder减少ListView加载页面的内存、节省时间
    public static class ViewHolder {
        RoundAngleImageView rvActionPic;
        TextView tvActionTitle;
        TextView tvActionType;
        TextView tvActionCation;
        TextView tvActionTime;
        TextView tvActionAdress;
    }
}
