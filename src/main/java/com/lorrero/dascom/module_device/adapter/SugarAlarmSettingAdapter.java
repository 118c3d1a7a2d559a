/*
 * Lists glucose alarm times, each with an on/off switch, and reports taps and switch changes to a
 * CallBack. Each list entry is a map whose keys end with the entry's own index. onBindViewHolder
 * turns those values into a time text and a switch state, then stores the time text as the row's
 * tag and the index as the row's id. The holder's listeners read both back, so callbacks carry the
 * values of the last bind.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.List;
import java.util.Map;

public class SugarAlarmSettingAdapter extends RecyclerView.Adapter<SugarAlarmSettingAdapter.ViewHolder> implements WDKFieldManager {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<Map<String, Object>> mDatas;
    private CallBack mCallBack;

    public SugarAlarmSettingAdapter(Context context, List<Map<String, Object>> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
    }

    public void updateDatas(List<Map<String, Object>> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sugar_alarm_setting, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> map = mDatas.get(position);
        // Keys carry the row index as a suffix: the map at position 2 must hold
        // "glucoseAlarmHour_2", "glucoseAlarmMinute_2" and "glucoseAlarmSwitchState_2", otherwise
        // the row shows an empty time or leaves the switch untouched.
        Object alarmHour = map.get("glucoseAlarmHour_" + position);
        Object alarmMin = map.get("glucoseAlarmMinute_" + position);
        Object isOpen = map.get("glucoseAlarmSwitchState_" + position);
        if(alarmHour != null && alarmMin != null){
            // Values are joined as given, with no padding; for example, hour 7 and minute 5 stored
            // as numbers give "7:5".
            String alarmTime = alarmHour.toString() + ":" + alarmMin.toString();
            holder.mTvAlarmTime.setText(alarmTime);
        }else{
            holder.mTvAlarmTime.setText("");
        }
        if(isOpen != null){
            String switchState = isOpen.toString();
            // The listener is removed before setChecked so that restoring the saved state does not
            // report a change through the callback; it is attached again afterwards. When the
            // state key is absent, the switch keeps its previous state and listener.
            holder.mAlarmSwitch.setOnCheckedChangeListener(null);
            // Only the text "1" counts as on; anything else, such as "0" or a Boolean true,
            // switches it off.
            if(!TextUtils.isEmpty(switchState) && "1".equals(switchState)){
                holder.mAlarmSwitch.setChecked(true);
            }else{
                holder.mAlarmSwitch.setChecked(false);
            }
            holder.mAlarmSwitch.setOnCheckedChangeListener(holder);
        }
        // 保存时间，作为后面开关响应传值
        holder.mItemView.setTag(holder.mTvAlarmTime.getText());
        // The row id doubles as the position passed to both callbacks; it is the position at bind
        // time.
        holder.mItemView.setId(position);
        if (position == mDatas.size() - 1) {
            holder.mLineView.setVisibility(View.GONE);
        } else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements Switch.OnCheckedChangeListener, View.OnClickListener {

        private TextView mTvAlarmTime;
        private Switch mAlarmSwitch;
        private View mLineView;
        private View mItemView;

        public ViewHolder(View view) {
            super(view);
            // The ripple background is applied only from Lollipop onward; older versions keep the
            // layout's own background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setBackgroundResource(R.drawable.selector_ripple_white);
            }
            mItemView = view;
            mTvAlarmTime = (TextView) view.findViewById(R.id.textView);
            mAlarmSwitch = (Switch) view.findViewById(R.id.switch1);
            mLineView = view.findViewById(R.id.line);
            view.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The callback is looked up at event time, so setCallBack may be called before or
            // after rows are bound; with none set, events are dropped.
            if (mCallBack != null) {
                mCallBack.onAlarmSwitch(getAlarmTime(), itemView.getId(), isChecked);
            }
        }

        @Override
        public void onClick(View view) {
            if (mCallBack != null) {
                mCallBack.onItemView(getAlarmTime(), itemView.getId());
            }
        }

        private String getAlarmTime() {
            // The tag holds the time label's text from the last bind; an empty string is returned
            // if no tag was set.
            Object obj = mItemView.getTag();
            if (obj != null) {
                return obj.toString();
            }
            return "";
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onAlarmSwitch(String alarmTime, int position, boolean isChecked);

        void onItemView(String alarmTime, int position);
    }
}
