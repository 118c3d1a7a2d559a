/*
 * Renders health-knowledge items as rows, each with a picture passed to GlideUtils, a title and a
 * post time. addData appends more items to the stored list and refreshes the view. The list given
 * to the constructor must be non-null and mutable, and it is shared with the caller.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.HealthKnowledgeResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.List;

public class HealthKnowledgeListAdapter extends BaseAdapter {

    private List<HealthKnowledgeResponse.ListBean> mResponseList;
    private Context mContext;

    public HealthKnowledgeListAdapter(Context context, List<HealthKnowledgeResponse.ListBean> mResponseList) {
        mContext = context;
        this.mResponseList = mResponseList;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh item_health_know row and ignores the recycled view, so the
        // ViewHolder set as the tag is never read back.
        ViewHolder mHolder = new ViewHolder();
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_health_know, null);
        mHolder.ivKnowledge = view1.findViewById(R.id.iv_knowledge);
        mHolder.tvTitle = view1.findViewById(R.id.tv_title);
        mHolder.tvTime = view1.findViewById(R.id.tv_time);
        mHolder.rl_item = view1.findViewById(R.id.rl_item);
        view1.setTag(mHolder);

        // Only the first row gets 15dp padding on all four sides, converted to pixels by
        // HealthUtils.dipToPx. Rows are never reused, so this padding cannot carry over to another
        // position, and the other rows keep the layout's own padding.
        if (i == 0) {
            mHolder.rl_item.setPadding(HealthUtils.dipToPx(mContext, 15), HealthUtils.dipToPx(mContext, 15), HealthUtils.dipToPx(mContext, 15),
                    HealthUtils.dipToPx(mContext, 15));
        }

        GlideUtils.displayCustomIcon(mContext, mHolder.ivKnowledge, mResponseList.get(i).getPicurl(), R.drawable.icon_defult_adv);
        mHolder.tvTitle.setText(mResponseList.get(i).getTitle());
        mHolder.tvTime.setText(mResponseList.get(i).getPosttime());

        return view1;
    }

    public void addData(List<HealthKnowledgeResponse.ListBean> list) {
        // addAll works on the stored reference, so the caller's list grows as well.
        // notifyDataSetChanged makes the ListView re-query getCount and redraw.
        mResponseList.addAll(list);
        notifyDataSetChanged();
    }


    class ViewHolder {
        RoundAngleImageView ivKnowledge;
        TextView tvTitle;
        TextView tvTime;
        RelativeLayout rl_item;
    }
}
