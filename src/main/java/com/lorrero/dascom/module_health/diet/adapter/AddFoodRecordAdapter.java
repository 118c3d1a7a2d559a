/*
 * Backs a ListView of foods that can be recorded. Each row shows a name, a kcal text and a photo
 * taken from a map keyed foodName, foodKcal and foodPicUrl, plus a divider that is hidden on the
 * last row. Tapping a row's record button passes the tapped view and its position to a
 * ClickItemPosition callback, which must be set first. refresh replaces the list and redraws it.
 */
package com.lorrero.dascom.module_health.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.Map;

public class AddFoodRecordAdapter extends BaseAdapter {
    private ClickItemPosition clickItemPosition;

    public interface ClickItemPosition {
        /**
         * Receives the clicked record button itself along with the row position.
         */
        void itemPosition(View view, int position);

    }

    private ArrayList<Map<String, Object>> mLists;
    private final Context mContext;

    public AddFoodRecordAdapter(Context context, ArrayList<Map<String, Object>> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    /**
     * Unchecked cast: elements that are not Map<String, Object> only fail later, in getView.
     */
    public void refresh(ArrayList<?> data) {
        mLists = (ArrayList<Map<String, Object>>) data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (mLists != null && mLists.size() >= 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Row views are inflated once and reused through the holder stored in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.food_add_record_list, null);
            holder.iv_food_photo = view.findViewById(R.id.iv_food_photo);
            holder.tv_food_name = view.findViewById(R.id.tv_food_name);
            holder.tv_record = view.findViewById(R.id.tv_record);
            holder.tv_food_cal = view.findViewById(R.id.tv_food_cal);
            holder.list_line = view.findViewById(R.id.list_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Map<String, Object> map = mLists.get(position);
        // The values must be Strings or the cast throws; a missing key shows as null text.
        String food_name = (String) map.get("foodName");
        String food_kcal = (String) map.get("foodKcal");
        String food_photo_url = (String) map.get("foodPicUrl");

        holder.tv_food_name.setText(food_name);
        holder.tv_food_cal.setText(food_kcal);
        GlideUtils.displayCustomIcon(mContext, holder.iv_food_photo, food_photo_url, R.drawable.icon_food_default);

        // With n rows, only position n - 1 hides its divider.
        if (position == mLists.size() - 1) {
            holder.list_line.setVisibility(View.INVISIBLE);
        } else {
            holder.list_line.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position of this bind, so a recycled view reports its current
        // row.
        holder.tv_record.setOnClickListener((view1) -> clickItemPosition.itemPosition(view1, position));

        return view;
    }

    static class ViewHolder {
        private ImageView iv_food_photo;
        private TextView tv_food_name;
        private TextView tv_record;
        private TextView tv_food_cal;
        private View list_line;
    }

    public void setClickItemPosition(ClickItemPosition clickItemPosition) {
        this.clickItemPosition = clickItemPosition;
    }

}
