/*
 * Shows one leaderboard row per RankBean: an avatar, a medal icon for the top three, the formatted
 * rank, a nickname, a score row chosen by the entry's ranktype, and an optional upload time.
 * getView inflates a row once, caches its views in a ViewHolder kept as the view tag, and on every
 * call rebinds fields from list.get(position). Any field that getView does not reset keeps what
 * the previous item in a recycled row set.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * Description: 排行榜的数据列表 adapter
 */

public class RankListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The list is held by reference, so changes the caller makes to it show only after the adapter
     * is notified of a data change.
     */
    private final List<OneDayCompeteResponse.RankBean> list;

    public RankListAdapter(Context mContext, List<OneDayCompeteResponse.RankBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view never asks getView or getItem for an entry
        // of it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id names a slot, not a ranked user.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. The row is inflated against
        // parent only for its layout params (attachToRoot is false), and its views are stored as
        // the tag for later reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank, parent, false);

            viewHolder.cvHeader = convertView.findViewById(R.id.cv_header);
            viewHolder.ivRank = convertView.findViewById(R.id.iv_rank);
            viewHolder.tvName = convertView.findViewById(R.id.tv_user_name);
            viewHolder.tvRank = convertView.findViewById(R.id.tv_rank_num);
            viewHolder.tv_my_step_num = convertView.findViewById(R.id.tv_my_step_num);
            viewHolder.tv_my_goal_num = convertView.findViewById(R.id.tv_my_goal_num);
            viewHolder.rl_goal = convertView.findViewById(R.id.rl_goal);
            viewHolder.rl_step = convertView.findViewById(R.id.rl_step);
            viewHolder.tv_my_step_unit = convertView.findViewById(R.id.tv_my_step_unit);
            viewHolder.rl_step_upload_time = convertView.findViewById(R.id.rl_step_upload_time);
            viewHolder.tv_step_upload_time = convertView.findViewById(R.id.tv_step_upload_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.displayCustomIcon(mContext, viewHolder.cvHeader, list.get(position).getAvatar(), R.drawable.head_default);

        // Rank is compared as a string. "1", "2" and "3" pick the three medal images, and any
        // other value, including null, clears the image so a recycled top-three row does not keep
        // its medal.
        String rank = list.get(position).getRank();
        if ("1".equals(rank)) {
            viewHolder.ivRank.setImageResource(R.drawable.icon_first);
        } else if ("2".equals(rank)) {
            viewHolder.ivRank.setImageResource(R.drawable.icon_second);
        } else if ("3".equals(rank)) {
            viewHolder.ivRank.setImageResource(R.drawable.icon_three);
        } else {
            viewHolder.ivRank.setImageDrawable(null);
        }
        // String.format inserts the rank string into the format specifier of the rank_num_text
        // resource, so rank "12" fills it with 12.
        String string = mContext.getResources().getString(R.string.rank_num_text);
        viewHolder.tvRank.setText(String.format(string,rank));
        viewHolder.tvName.setText(list.get(position).getNickname());
        String stepnumberp = list.get(position).getStepnumberp();
        String ranktype = list.get(position).getRanktype();

        // ranktype decides which value row shows and with which unit. "0" and "1" put stepnumberp
        // in the step row with the literal step unit or the km_text string, and "2" puts it in the
        // goal row instead. A null or other ranktype changes neither row, so a recycled view keeps
        // its previous item's rows.
        if (ranktype != null) {
            switch (ranktype) {
                case "0":
                    viewHolder.rl_step.setVisibility(View.VISIBLE);
                    viewHolder.rl_goal.setVisibility(View.GONE);
                    viewHolder.tv_my_step_num.setText(stepnumberp);
                    viewHolder.tv_my_step_unit.setText("步");
                    break;
                case "1":
                    viewHolder.rl_step.setVisibility(View.VISIBLE);
                    viewHolder.rl_goal.setVisibility(View.GONE);
                    viewHolder.tv_my_step_num.setText(stepnumberp);
                    viewHolder.tv_my_step_unit.setText(mContext.getResources().getString(R.string.km_text));
                    break;
                case "2":
                    viewHolder.rl_step.setVisibility(View.GONE);
                    viewHolder.rl_goal.setVisibility(View.VISIBLE);
                    viewHolder.tv_my_goal_num.setText(stepnumberp);
                    break;
            }
        }
        String timestamp = list.get(position).getTimestamp();
        // TextUtils.isEmpty already covers null. A null or empty timestamp hides both the label
        // and its container; otherwise both are shown with the raw timestamp text.
        if (timestamp != null && !TextUtils.isEmpty(timestamp)) {
            viewHolder.tv_step_upload_time.setVisibility(View.VISIBLE);
            viewHolder.rl_step_upload_time.setVisibility(View.VISIBLE);
            viewHolder.tv_step_upload_time.setText(timestamp);
        } else {
            viewHolder.tv_step_upload_time.setVisibility(View.GONE);
            viewHolder.rl_step_upload_time.setVisibility(View.GONE);

        }

        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so rebinding avoids repeated findViewById
     * lookups.
     */
    static class ViewHolder {
        CircleImageView cvHeader;
        ImageView ivRank;
        TextView tvName;
        TextView tvRank;
        TextView tv_my_step_num;
        TextView tv_my_goal_num;
        RelativeLayout rl_goal;
        RelativeLayout rl_step;
        TextView tv_my_step_unit;
        RelativeLayout rl_step_upload_time;
        TextView tv_step_upload_time;
    }
}
