/*
 * Fills the rows of one day's training list. getView reuses a row view through a ViewHolder kept
 * in the view's tag, then writes the time, a group summary whose format depends on the sportType
 * string given at construction, and a score. The list passed to the constructor is held rather
 * than copied, so getCount and getItem follow any later change to it. A row click forwards the row
 * position to the listener set through setOnClickRecordListener, if there is one.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class AiRecordItemAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AiSquatHistoryResponse.RecordItem> datas;
    private onClickRecordListener onListener;
    private final String sportType;
    public AiRecordItemAdapter(Context context, List<AiSquatHistoryResponse.RecordItem> mDatas, String sportType){
        this.mContext = context;
        this.datas = mDatas;
        this.sportType = sportType;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public AiSquatHistoryResponse.RecordItem getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its views are cached in a holder stored as the tag; later calls only read that tag
        // back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_training_record, null);
            viewHolder.ll_record_item = (LinearLayout) convertView.findViewById(R.id.ll_record_item);
            viewHolder.record_time_text = (TextView) convertView.findViewById(R.id.record_time_text);
            viewHolder.record_group_text = (TextView) convertView.findViewById(R.id.record_group_text);
            viewHolder.record_score_text = (TextView) convertView.findViewById(R.id.record_score_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AiSquatHistoryResponse.RecordItem item = datas.get(position);
        viewHolder.record_time_text.setText(item.getTime());
        // For "17" or "18" the group text is built from sets and squats. For "19" it is built from
        // sets plus the second and third colon-separated fields of getTimes(), so "00:05:30"
        // passes the strings "05" and "30" to DataParseUtil.StringToInt.
        if("17".equals(sportType) || "18".equals(sportType)){
            String group_txt = mContext.getResources().getString(R.string.AI_record_text);
            viewHolder.record_group_text.setText(String.format(group_txt,item.getSets(),item.getSquats()));
        }else if("19".equals(sportType)){
            String group_txt = mContext.getResources().getString(R.string.AI_plank_record);
            String[] time = item.getTimes().split(":");
            viewHolder.record_group_text.setText(String.format(group_txt,item.getSets(),DataParseUtil.StringToInt(time[1]),DataParseUtil.StringToInt(time[2])));
        }
            // The score line is written whatever the sportType.
            String score_txt = mContext.getResources().getString(R.string.AI_record_score);
            viewHolder.record_score_text.setText(String.format(score_txt,item.getScore()));

        // The listener is attached again on every bind so that a recycled row reports its new
        // position; onListener is read at click time, so a listener set after binding still
        // receives clicks.
        viewHolder.ll_record_item.setOnClickListener(view -> {
            if(onListener != null){
                onListener.onRecord(position);
            }
        });

        return convertView;
    }

    public class ViewHolder {
          LinearLayout ll_record_item;
          TextView record_time_text;
          TextView record_group_text;
          TextView record_score_text;
    }

    public interface onClickRecordListener{
        void onRecord(int position);
    }

    public void setOnClickRecordListener(onClickRecordListener listener){
        this.onListener = listener;
    }
}
