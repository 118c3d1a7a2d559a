/*
 * Backs a ListView of custom foods. Each row shows a name, a kcal text and a photo taken from a
 * map keyed foodName, foodKcal and foodPicUrl. Each row also has a record button and a delete
 * button, which report the row position to a ClickItemPosition callback. refresh swaps in a new
 * list and redraws; setClickItemPosition must be called before any button is tapped, because the
 * click handlers call the callback directly.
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

public class AddCustomFoodAdapter extends BaseAdapter {
    private ClickItemPosition clickItemPosition;

    /**
     * addFood fires from a row's record button and deleteItem from its delete button; both receive
     * that row's adapter position.
     */
    public interface ClickItemPosition {
        void addFood(int position);

        void deleteItem(int position);
    }

    private ArrayList<Map<String, Object>> mLists;
    private Context mContext;

    public AddCustomFoodAdapter(Context context, ArrayList<Map<String, Object>> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    /**
     * The cast is unchecked, so a list whose elements are not Map<String, Object> is accepted here
     * and only throws ClassCastException later, when getView reads a row.
     */
    public void refresh(ArrayList<?> data) {
        mLists = (ArrayList<Map<String, Object>>) data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of throwing.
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
        // Each row view is inflated once; its child views are cached in a holder stored as the
        // tag, and recycled views reuse it.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.food_add_custom_list, null);
            holder.iv_food_photo = view.findViewById(R.id.iv_food_photo);
            holder.tv_food_name = view.findViewById(R.id.tv_food_name);
            holder.tv_record = view.findViewById(R.id.tv_record);
            holder.tv_food_cal = view.findViewById(R.id.tv_food_cal);
            holder.list_line = view.findViewById(R.id.list_line);
            holder.tv_record_delete = view.findViewById(R.id.tv_record_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Map<String, Object> map = mLists.get(position);
        // Each value is cast to String, so a non-String value throws ClassCastException, while a
        // missing key gives null text.
        String food_name = (String) map.get("foodName");
        String food_kcal = (String) map.get("foodKcal");
        String food_photo_url = (String) map.get("foodPicUrl");


        holder.tv_food_name.setText(food_name);
        holder.tv_food_cal.setText(food_kcal);
        GlideUtils.displayCustomIcon(mContext, holder.iv_food_photo, food_photo_url, R.drawable.icon_food_default);

        // The divider is hidden on the last row only; with 3 rows, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == mLists.size() - 1) {
            holder.list_line.setVisibility(View.INVISIBLE);
        } else {
            holder.list_line.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on every bind, so a recycled view reports its current
        // position rather than the one it was first built for.
        holder.tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemPosition.addFood(position);

            }
        });
        holder.tv_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemPosition.deleteItem(position);
            }
        });

        return view;
    }

    class ViewHolder {
        private ImageView iv_food_photo;
        private TextView tv_food_name;
        private TextView tv_record;
        private TextView tv_food_cal;
        private View list_line;
        private TextView tv_record_delete;
    }

    public void setClickItemPosition(ClickItemPosition clickItemPosition) {
        this.clickItemPosition = clickItemPosition;
    }
}
