/*
 * Fills the legend rows of an emotion statistics ring in StressAndEmotionActivity. Each
 * EmotionRingBean becomes one row: a colored marker, a state label, a raw count and a percentage.
 * getView reuses rows through an EmotionViewHolder stored in the view's tag. It uses the bean's
 * state code, from 1 to 4, to pick the marker drawable and the label string resource.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_http.response.EmotionRingBean;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4graph.StressAndEmotionActivity;

import java.util.ArrayList;

/**
 * 情绪状态 数据 适配器
 */
public class EmotionStateAdapter extends BaseAdapter {
    /**
     * The activity is held as the concrete type and used only to reach Resources for drawables and
     * strings.
     */
    private final StressAndEmotionActivity mContext;
    /**
     * The list is stored by reference, so getCount and getView always reflect its current
     * contents.
     */
    private final ArrayList<EmotionRingBean> data;

    public EmotionStateAdapter(StressAndEmotionActivity context, ArrayList<EmotionRingBean> data) {

        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public EmotionRingBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmotionViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so the root layout parameters from the XML are
            // not applied at inflate time.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_emotion_statistics_ring_item, null);
            holder = new EmotionViewHolder();
            holder.emotion_color = convertView.findViewById(R.id.emotion_color);
            holder.tv_statistics_state = (TextView) convertView.findViewById(R.id.tv_statistics_state);
            holder.emotion_statistics_num = (TextView) convertView.findViewById(R.id.emotion_statistics_num);
            holder.emotion_statistics_percent = (TextView) convertView.findViewById(R.id.emotion_statistics_percent);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its views in the tag, so this skips the findViewById
            // lookups.
            holder = (EmotionViewHolder) convertView.getTag();
        }
        EmotionRingBean emotionRingBean = data.get(position);

        int state = emotionRingBean.getState();
        // Each of the states 1 to 4 sets its own marker drawable and label. The count and percent
        // are written the same way in every case, as String.valueOf of the bean's originalNum and
        // percent.
        switch (state) {
            case 1:
                holder.emotion_color.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_emotion_e76459_3, null));
                holder.tv_statistics_state.setText(mContext.getResources().getString(R.string.emotion_high_text));
                holder.emotion_statistics_num.setText(String.valueOf(emotionRingBean.getOriginalNum()));
                holder.emotion_statistics_percent.setText(String.valueOf(emotionRingBean.getPercent()));
                break;
            case 2:
                holder.emotion_color.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_emotion_f5c86e_3, null));
                holder.tv_statistics_state.setText(mContext.getResources().getString(R.string.emotion_mid_text));
                holder.emotion_statistics_num.setText(String.valueOf(emotionRingBean.getOriginalNum()));
                holder.emotion_statistics_percent.setText(String.valueOf(emotionRingBean.getPercent()));
                break;
            case 3:
                holder.emotion_color.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_emotion_5a93eb_3, null));
                holder.tv_statistics_state.setText(mContext.getResources().getString(R.string.emotion_normal_text));
                holder.emotion_statistics_num.setText(String.valueOf(emotionRingBean.getOriginalNum()));
                holder.emotion_statistics_percent.setText(String.valueOf(emotionRingBean.getPercent()));
                break;
            case 4:
                holder.emotion_color.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.bg_emotion_69d2fa_3, null));
                holder.tv_statistics_state.setText(mContext.getResources().getString(R.string.emotion_relax_text));
                holder.emotion_statistics_num.setText(String.valueOf(emotionRingBean.getOriginalNum()));
                holder.emotion_statistics_percent.setText(String.valueOf(emotionRingBean.getPercent()));
                break;
        }

        return convertView;
    }


    /**
     * Static because it holds only view references and needs nothing from the adapter.
     */
    static class EmotionViewHolder {
        public View emotion_color;
        public TextView tv_statistics_state;
        public TextView emotion_statistics_num;
        public TextView emotion_statistics_percent;
    }
}
