/*
 * Shows training modules as fixed-ratio banner images, each tap going to a camp screen or an
 * introduction screen depending on the module's join flag. The constructor computes one image
 * height from the screen width. getView reuses rows through a tag-held holder, sets that height,
 * loads the image with a placeholder and sets a fresh click listener. getItem and getItemId return
 * the module and its position.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class TrainCampAdapter extends BaseAdapter {
    private List<TrainIndex.ModularDataBean> list;
    //图片的高度
    private int imgHeight;
    private final Activity mContext;

    public TrainCampAdapter(Activity activity, List<TrainIndex.ModularDataBean> list) {
        this.list = list;
        mContext = activity;
        // Width minus 20dp, times 18/71, in integer math. For example, a 720px screen where 20dp
        // is 40px gives 680 × 18 / 71 = 12240 / 71 = 172px.
        imgHeight = (CommonUtils.getScreenWidth(Utils.getContext()) - CommonUtils.dip2px(Utils.getContext(), 20)) * 18 / 71;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so it needs a non-null list and a valid position, unlike
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_list, null);
            holder = new BottomViewHolder();
            holder.tv_ad = convertView.findViewById(R.id.tv_ad);
            holder.iv_ad = convertView.findViewById(R.id.iv_ad);
            convertView.setTag(holder);
        } else {
            holder = (BottomViewHolder) convertView.getTag();
        }
        // A zero or negative result leaves the layout's own image height.
        if (imgHeight > 0) {
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
            holder.iv_ad.setLayoutParams(imgLayoutParams);
        }
        GlideUtils.displayCustomIcon(mContext, holder.iv_ad, list.get(position).getImgUrl(),
                R.drawable.temp_ad_default);
        // Set again on every bind, so a recycled row navigates for the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Join flag "1" opens the camp screen with the module's campid and type 3. Any
                // other value opens the introduction screen with the campid only, without a
                // position extra.
                if ("1".equals(list.get(position).getIsJoin())) {
                    ARouter.getInstance().build("/module_train/activity/CampActivity")
                            .withString("id", list.get(position).getCampid())
                            .withInt("type", 3)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/module_train/activity/TrainCampIntroduceActivity")
                            .withString("id", list.get(position).getCampid())
                            .navigation();
                }
            }
        });
        return convertView;
    }

    static class BottomViewHolder {
        RoundAngleImageView iv_ad;
        TextView tv_ad;
    }

}
