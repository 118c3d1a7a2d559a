/*
 * Shows weight management courses as RecyclerView cards, one per PhpWeightManage.DataX. Each card
 * carries an optional level badge, a practice count, and an image loaded through GlideUtils.
 * Tapping a card raises the refresh flag on WeightManagerFragment's companion object, then opens
 * the course introduction screen through ARouter with the course id.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.health.PhpWeightManage;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.WeightManagerFragment;

import java.util.List;

public class HealthClassLibAdapter extends RecyclerView.Adapter<HealthClassLibAdapter.HealthClassLibViewHolder> {
    private List<PhpWeightManage.DataX> list;
    private Context mContext;

    public HealthClassLibAdapter(Context mContext, List<PhpWeightManage.DataX> list) {
        this.list = list;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public HealthClassLibViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated without a parent, so layout parameters from its XML root are not
        // applied at inflate time.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.health_item_vpclasslib, null);
        return new HealthClassLibViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthClassLibViewHolder holder, int position) {
        String courselevel = list.get(position).getCourselevel();
        // Course levels "0", "1" and "2" map to the three Chinese level labels. Any other value,
        // or null, hides the badge. Each branch sets visibility again because holders are
        // recycled.
        if ("0".equals(courselevel)) {
            holder.tv_desc_1.setVisibility(View.VISIBLE);
            holder.tv_desc_1.setText("初级");
        }else if ("1".equals(courselevel)) {
            holder.tv_desc_1.setVisibility(View.VISIBLE);
            holder.tv_desc_1.setText("进阶");
        }else if ("2".equals(courselevel)) {
            holder.tv_desc_1.setVisibility(View.VISIBLE);
            holder.tv_desc_1.setText("高级");
        }else{
            holder.tv_desc_1.setVisibility(View.GONE);
        }
        // The practice count and the "人已练" suffix are joined as a string; a null count is shown as
        // "null".
        holder.tv_desc_2.setText(list.get(position).getCoursenum() + "人已练");
        // Loads the image URL into the card and uses temp_ad_default as the custom icon drawable.
        GlideUtils.displayCustomIcon(mContext, holder.iv_vp_item, list.get(position).getImgUrl(), R.drawable.temp_ad_default);
        holder.itemView.setOnClickListener(v -> {
            // The refresh flag is set before navigating, so WeightManagerFragment can reload once
            // the user comes back from the course screen.
            WeightManagerFragment.Companion.setRefresh(true);
            ARouter.getInstance().build("/module_train/activity/CourseIntroduceActivity")
                    .withString("id", list.get(position).getCourseid()).navigation();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list != null ? list.size() : 0;
    }

    static  class HealthClassLibViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_vp_item;
        TextView tv_desc_1;
        TextView tv_desc_2;
        public HealthClassLibViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_vp_item = itemView.findViewById(R.id.iv_vp_item);
            tv_desc_1 = itemView.findViewById(R.id.tv_desc_1);
            tv_desc_2 = itemView.findViewById(R.id.tv_desc_2);
        }
    }
}
