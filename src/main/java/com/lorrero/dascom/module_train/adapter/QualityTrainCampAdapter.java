/*
 * Shows a list of camp entries as fixed-ratio banner images and sends a tap to one of two screens.
 * The constructor computes one image height from the screen width. getView reuses row views
 * through a tag-held holder, applies that height, and loads the item's image with a default
 * placeholder. It then sets a click handler that reads the item's join flag only at tap time.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.train.CampList;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class QualityTrainCampAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getCount treats null as empty, but getView and the click
     * handler index into it directly by position.
     */
    private List<CampList.ListDataBean> list;
    //图片的高度
    private int imgHeight;
    private final Activity mContext;

    public QualityTrainCampAdapter(Activity activity, List<CampList.ListDataBean> list) {
        this.list = list;
        mContext=activity;
        // Screen width minus 20dp, scaled by 18/71 in integer math. For a 1080px screen where 20dp
        // is 60px: (1080 − 60) × 18 / 71 = 18360 / 71 = 258px. Multiplying before dividing keeps
        // precision that dividing first would lose.
        imgHeight = (CommonUtils.getScreenWidth(Utils.getContext()) - CommonUtils.dip2px(Utils.getContext(), 20)) * 18 / 71;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QTCViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality_train_camp, null);
            holder = new QTCViewHolder();
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (QTCViewHolder) convertView.getTag();
        }
        // A zero or negative result leaves the item layout's own image height in place.
        if (imgHeight > 0) {
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
            holder.iv_img.setLayoutParams(imgLayoutParams);
        }
        String imgUrl = list.get(position).getImgUrl();
        GlideUtils.displayCustomIcon(mContext,holder.iv_img,imgUrl, R.drawable.temp_ad_default);
        // A new listener is set on every bind, so a recycled view always navigates for the
        // position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Join flag "1" opens the camp screen with type 3. Any other value, including
                // null, opens the introduction screen, which also receives the list position.
                if ("1".equals(list.get(position).getIsJoin())) {
                    ARouter.getInstance().build("/module_train/activity/CampActivity")
                            .withString("id", list.get(position).getId())
                            .withInt("type", 3)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/module_train/activity/TrainCampIntroduceActivity")
                            .withString("id", list.get(position).getId())
                            .withInt("position", position)
                            .navigation();
                }
            }
        });
        return convertView;
    }

    static class QTCViewHolder {
        RoundAngleImageView iv_img;
    }
}
