/*
 * Shows health-behavior entries as rows with a rounded image, a title and a post time. The list
 * reference is kept as given, so the count and the rows follow whatever the caller later puts in
 * it. No method here calls notifyDataSetChanged, so the caller must trigger the redraw.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class RecommedNewAdapter extends BaseAdapter {
    private final List<HealthBehaviorIndexResponse.ListBean> datas;
    private final Context mContext;

    public RecommedNewAdapter(Context context, List<HealthBehaviorIndexResponse.ListBean> datas){
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return datas.size();
    }

    @Override
    public HealthBehaviorIndexResponse.ListBean getItem(int position) {

        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View itemView = view;
        ViewHolder holder;
        // Only a fresh row pays for inflation and view lookups; a recycled one reuses the holder
        // stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            itemView = View.inflate(mContext, R.layout.recommend_item, null);
            holder.new_image = (RoundAngleImageView) itemView.findViewById(R.id.new_image);
            holder.new_name = (TextView) itemView.findViewById(R.id.new_name);
            holder.new_date = (TextView) itemView.findViewById(R.id.new_date);
            holder.ll_text = itemView.findViewById(R.id.ll_text);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HealthBehaviorIndexResponse.ListBean listBean = datas.get(position);
            holder.new_name.setText(listBean.getTitle());
            holder.new_date.setText(listBean.getPosttime());
        // Glide shows the default icon while loading and also when the load fails, so the image
        // view always gets a picture for this row instead of keeping the previous row's.
        Glide.with(mContext)
                .load(listBean.getPicurl())
                .placeholder(R.drawable.icon_defult_adv)
                .error(R.drawable.icon_defult_adv)
                .into(holder.new_image);
        return itemView;
    }

    class ViewHolder {
        RoundAngleImageView new_image;
        TextView new_name;
        TextView new_date;
        LinearLayout ll_text;

    }
}
