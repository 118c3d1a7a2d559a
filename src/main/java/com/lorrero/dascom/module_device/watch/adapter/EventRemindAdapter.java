/*
 * Displays watch event reminders in a RecyclerView, as either current (termType 0) or expired
 * (termType 1) entries. onBindViewHolder reads each EventReminder, picks the repeat text from its
 * repeat type and a color and icon set from its remind type for current entries, or a grey set for
 * expired ones, then fills in content, date and time. Delete and row taps are passed to listeners
 * set by the host, and editData toggles the delete icons by rebinding every row.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calrano.bluetoothsdk.data.EventReminder;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Describe 手表重要事件提醒适配器
 */
public class EventRemindAdapter extends RecyclerView.Adapter<EventRemindAdapter.ViewHolder> {

    /**
     * Kept by reference; the host changes it and notifies the adapter, and a null list yields zero
     * items.
     */
    private final List<EventReminder> mLists;
    private final Context mContext;
    private boolean isEdit = false;
    private DeleteEvent eventListener;
    private OnItemClickListener itemClickListener;
    /**
     * Fixed for the adapter's life; selects the binding branch and is passed as the first argument
     * of DeleteEvent.delete.
     */
    private final int termType;// 0：新提醒 1：过期提醒

    public EventRemindAdapter(Context context, List<EventReminder> mLists, int type) {
        this.mContext = context;
        this.mLists = mLists;
        this.termType = type;
    }

    @Override
    public int getItemCount() {
        if (mLists == null || mLists.size() < 0) return 0;
        return mLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_remind_master, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each row's height is reset to fit its
        // content whenever it is rebound.
        itemLayoutParams.height = -2;
        holder.itemView.setLayoutParams(itemLayoutParams);

        EventReminder eventReminder = mLists.get(position);
        // Despite the variable name, this value is the reminder's category, which selects the
        // color bar and icon set below.
        int onceRemind = eventReminder.getRemindType();
        int year = eventReminder.getYear();
        int month = eventReminder.getMonth();
        int day = eventReminder.getDay();
        int hour = eventReminder.getHour();
        int minute = eventReminder.getMinute();
        String eventContent = eventReminder.getContent();
        // 重复类型：一次、日、周、月、年
        int repeatType = eventReminder.getRepeatType();
        // Boxed into a list so contains(1) can be used; getStringBuilder reads it as per-day flags
        // by index.
        List<Integer> repeats = Arrays.stream(eventReminder.getRepeats()).boxed().collect(Collectors.toList());

        // Reset to visible first because a recycled holder may have hidden them for a one-time or
        // expired reminder.
        holder.remind_repeat_icon.setVisibility(View.VISIBLE);
        holder.remind_repeat_text.setVisibility(View.VISIBLE);
        if (termType == 0) {
            // Types outside 1 to 5 set no text, so the row keeps whatever the recycled holder last
            // showed.
            switch (repeatType) {
                case 1:
                    holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.once_remind));
                    holder.remind_repeat_icon.setVisibility(View.GONE);
                    holder.remind_repeat_text.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.day_remind));
                    break;
                case 3:
                    // Day names are appended only when at least one day flag is 1; otherwise the
                    // plain weekly label is shown.
                    if (repeats.contains(1)) {
                        StringBuilder weekRemind = getStringBuilder(repeats);
                        holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.week_remind) + weekRemind);
                    } else {
                        holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.week_remind));
                    }
                    break;
                case 4:
                    holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.month_remind));
                    break;
                case 5:
                    holder.remind_repeat_text.setText(mContext.getResources().getString(R.string.year_remind));
                    break;
            }

            switch (onceRemind) {
                case 1:
                    holder.color_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7a923, null));
                    holder.remind_date_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_important_date));
                    holder.remind_time_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_important_time));
                    holder.remind_repeat_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_important_repeat));
                    break;
                case 2:
                    holder.color_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_02a3da, null));
                    holder.remind_date_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_work_date));
                    holder.remind_time_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_work_time));
                    holder.remind_repeat_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_work_repeat));
                    break;
                case 3:
                    holder.color_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_7a66d9, null));
                    holder.remind_date_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_life_date));
                    holder.remind_time_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_life_time));
                    holder.remind_repeat_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_life_repeat));
                    break;
                case 4:
                    holder.color_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_5b772e, null));
                    holder.remind_date_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_other_date));
                    holder.remind_time_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_other_time));
                    holder.remind_repeat_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_other_repeat));
                    break;
            }
            holder.event_delete.setOnClickListener(view -> {
                // Type 0 tells the listener the row belongs to the current list; position is the
                // bound index captured by the lambda.
                if (eventListener != null) eventListener.delete(0, position);
            });
        } else if (termType == 1) {
            // Expired reminders never show repeat info and always use the grey bar and overdue
            // icons, whatever their category.
            holder.remind_repeat_icon.setVisibility(View.GONE);
            holder.remind_repeat_text.setVisibility(View.GONE);
            holder.color_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_aaaaaa, null));
            holder.remind_date_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_overdue_date));
            holder.remind_time_icon.setImageDrawable(setDrawable(R.drawable.icon_event_remind_overdue_time));
            holder.event_delete.setOnClickListener(view -> {
                if (eventListener != null)
                    eventListener.delete(1, position);
            });
        }
        holder.tv_remind_type.setText(eventContent);
        // Month, day and minute go through Utils.coverZero, while year and hour are used as
        // stored.
        String date = year + "-" + Utils.coverZero(month) + "-" + Utils.coverZero(day);
        holder.remind_date_text.setText(date);
        String time = hour + ":" + Utils.coverZero(minute);
        holder.remind_time_text.setText(time);

        // Deferred with post because rl_content has no measured height until layout; the color bar
        // is then set to the content's height.
        holder.rl_content.post(() -> {
            int height = holder.rl_content.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = holder.color_view.getLayoutParams();
            layoutParams.height = height;
            holder.color_view.setLayoutParams(layoutParams);
        });

        // Delete icon visibility follows the edit flag on every bind, so toggling editData and
        // rebinding updates all rows.
        if (isEdit)
            holder.event_delete.setVisibility(View.VISIBLE);
        else
            holder.event_delete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Loads a drawable resource without a theme.
     */
    private Drawable setDrawable(int drawable) {
        return ResourcesCompat.getDrawable(mContext.getResources(), drawable, null);
    }

    /**
     * Appends one day character for each index 0 to 6 whose flag is 1, index 0 giving 一 and 6
     * giving 日; e.g. [1,0,1,0,0,0,0] gives "一三". Indices past 6 are ignored.
     */
    private StringBuilder getStringBuilder(List<Integer> repeats) {
        StringBuilder weekRemind = new StringBuilder();
        for (int i = 0; i < repeats.size(); i++) {
            if (repeats.get(i) == 1) {
                switch (i) {
                    case 0:
                        weekRemind.append("一");
                        break;
                    case 1:
                        weekRemind.append("二");
                        break;
                    case 2:
                        weekRemind.append("三");
                        break;
                    case 3:
                        weekRemind.append("四");
                        break;
                    case 4:
                        weekRemind.append("五");
                        break;
                    case 5:
                        weekRemind.append("六");
                        break;
                    case 6:
                        weekRemind.append("日");
                        break;
                }
            }
        }
        return weekRemind;
    }


    public void setOnDeleteEvent(DeleteEvent eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Rebinds every row through notifyDataSetChanged so the delete icons appear or hide at once.
     */
    public void editData(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are removed.
        return position;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public interface DeleteEvent {
        /**
         * type is the reporting adapter's termType and position is the index of the row that was
         * bound.
         */
        void delete(int type, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_content;
        private View color_view;
        private ImageView event_delete;
        private TextView tv_remind_type;
        private ImageView remind_date_icon;
        private TextView remind_date_text;
        private ImageView remind_time_icon;
        private TextView remind_time_text;
        private ImageView remind_repeat_icon;
        private TextView remind_repeat_text;

        public ViewHolder(View view) {
            super(view);
            color_view = view.findViewById(R.id.color_view);
            rl_content = view.findViewById(R.id.rl_content);
            event_delete = view.findViewById(R.id.event_delete);
            tv_remind_type = view.findViewById(R.id.tv_remind_type);
            remind_date_icon = view.findViewById(R.id.remind_date_icon);
            remind_date_text = view.findViewById(R.id.remind_date_text);
            remind_time_icon = view.findViewById(R.id.remind_time_icon);
            remind_time_text = view.findViewById(R.id.remind_time_text);
            remind_repeat_icon = view.findViewById(R.id.remind_repeat_icon);
            remind_repeat_text = view.findViewById(R.id.remind_repeat_text);
        }
    }

}
