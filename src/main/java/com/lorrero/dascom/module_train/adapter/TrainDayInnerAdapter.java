/*
 * Lists the training entries of one camp day inside a training row. The day's isToday and state
 * values decide how each entry looks: its lock and overlay icons, and whether a start button
 * appears. The adapter takes the entry list and isToday from the CLBean once, when it is
 * constructed. Clicking the start button sets a shared-preference flag and then opens video
 * playback using values read from the hosting CampActivity.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.activity.CampActivity;
import com.lorrero.dascom.module_train.entity.CampData.CLBean;
import com.lorrero.dascom.module_train.entity.CampData.CLBean.TEntryBean;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.List;

/**
 * Camp页面列表适配器
 */

public class TrainDayInnerAdapter extends BaseAdapter {
    private CLBean clBean;
    private List<TEntryBean> list;
    /**
     * A snapshot taken at construction. The adapter does not see later changes to the bean's
     * isToday.
     */
    private int isToday;
    /**
     * Used for image loading and, in the click handler, cast to CampActivity.
     */
    private Activity mActivity;

    public TrainDayInnerAdapter(CLBean clBean, Activity activity) {
        this.clBean = clBean;
        this.list = clBean.getT_entry();
        //1为当天
        this.isToday = clBean.getIsToday();
        this.mActivity= activity;
    }

    @Override
    public int getCount() {
        // A day without entries (null list) shows no inner rows.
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
        TDIViewHolder tdiViewHolder = null;
        // Inflates and caches the views only when no recycled view is given. Otherwise the holder
        // is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_day_inner, null, false);
            tdiViewHolder = new TDIViewHolder();
            tdiViewHolder.iv_img = convertView.findViewById(R.id.iv_img);
            tdiViewHolder.iv_layer = convertView.findViewById(R.id.iv_layer);
            tdiViewHolder.iv_lock = convertView.findViewById(R.id.iv_lock);
            tdiViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            tdiViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            tdiViewHolder.tv_start = convertView.findViewById(R.id.tv_start);
            convertView.setTag(tdiViewHolder);
        } else {
            tdiViewHolder = (TDIViewHolder) convertView.getTag();
        }
        //赋值
        TEntryBean tEntryBean = list.get(position);
        //图片,默认图片
        GlideUtils.displayCustomIcon(mActivity, tdiViewHolder.iv_img, tEntryBean.getA_imgUrl(), R.drawable.temp_ad_default);
        //锁
        if (1 == isToday || isToday == 0) {
            // The lock is hidden when isToday is 1 or 0 and shown for any other value. The overlay
            // set below is hidden only for 1, so a day with 0 shows the overlay but no lock.
            tdiViewHolder.iv_lock.setVisibility(View.INVISIBLE);
        } else {
            tdiViewHolder.iv_lock.setVisibility(View.VISIBLE);
        }
        //遮罩，当天不显示
        tdiViewHolder.iv_layer.setVisibility(isToday == 1 ? View.INVISIBLE : View.VISIBLE);
        //标题
        tdiViewHolder.tv_title.setText(tEntryBean.getA_name());
        //时间
        tdiViewHolder.tv_time.setText(tEntryBean.getA_time());
        //开始按钮：第一项、当天且camp的state为"0"时显示
        if (position == 0 && 1 == isToday && TextUtils.equals("0", clBean.getState())) {
            // Visible only for the first entry of the day marked as today (isToday 1) while the
            // day's state is "0". INVISIBLE rather than GONE keeps the button's space in the row
            // layout.
            tdiViewHolder.tv_start.setVisibility(View.VISIBLE);
        } else {
            tdiViewHolder.tv_start.setVisibility(View.INVISIBLE);
        }
        //开始按钮点击事件-直接进入训练
        tdiViewHolder.tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before playback is launched. The listener is set on every
                // bind, visible or not, and replaces any listener left on a recycled view.
                TrainInfoSp.getInstance().setTrainSpData("is_begin_train_camp", true);

                // Requires the adapter's activity to be a CampActivity, or the cast throws
                // ClassCastException. The id, type and Tc_n values are read at click time, not at
                // bind time.
                TrainUtils.toVideoPlay(parent.getContext(), ((CampActivity) mActivity).getId(), ((CampActivity) mActivity).getType(), ((CampActivity) mActivity).getTc_n());
            }
        });

        return convertView;
    }

    static class TDIViewHolder {
        ImageView iv_img;
        ImageView iv_layer;
        ImageView iv_lock;
        TextView tv_title;
        TextView tv_time;
        TextView tv_start;
    }
}
