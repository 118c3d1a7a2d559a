/*
 * Lists the foods on the plate from a list shared with MyPlateActivity and lets each one be edited
 * or removed. Each row reads its food's fields from the bean's addFoodData map. The pen opens
 * AddFoodDialog with that map and the row position. The bin removes the entry here and at the same
 * index in PlateFoodListUtil's addList, switches to the empty view when nothing is left, and then
 * notifies the activity through its mPlateHandler.
 */
package com.lorrero.dascom.module_health.diet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.lib_http.response.SingleFoodAddBean;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.MyPlateActivity;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;
import com.lorrero.dascom.module_health.diet.widget.AddFoodDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * The foods on the plate, each with its grams and calories: the pen reopens the add-food dialog to
 * change the amount, the bin takes the food off the plate (and off the shared meal list).
 */
public class PlateFoodAdapter extends BaseAdapter {
    /**
     * The activity itself, used for inflating, for the dialog and for its mPlateHandler.
     */
    private final MyPlateActivity mContext;
    private final ArrayList<SingleFoodAddBean> mList;
    /**
     * These three views belong to the activity's layout; the adapter toggles them when the last
     * food is removed.
     */
    private final RelativeLayout rl_add_data;
    private final RelativeLayout rl_no_add_data;
    private final TextView save_plate;

    public PlateFoodAdapter(MyPlateActivity context, ArrayList<SingleFoodAddBean> list, RelativeLayout rl_add_data,
                            RelativeLayout rl_no_add_data, TextView save_plate) {
        this.mContext = context;
        this.mList = list;
        this.rl_add_data = rl_add_data;
        this.rl_no_add_data = rl_no_add_data;
        this.save_plate = save_plate;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.plate_food_list, null);
            holder.plate_food_icon = view.findViewById(R.id.plate_food_icon);
            holder.plate_food = view.findViewById(R.id.plate_food);
            holder.plate_food_cal = view.findViewById(R.id.plate_food_cal);
            holder.plate_food_set = view.findViewById(R.id.plate_food_set);
            holder.plate_food_delete = view.findViewById(R.id.plate_food_delete);
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SingleFoodAddBean bean = mList.get(position);
        Map<String, Object> food = bean.getAddFoodData();
        String unit = (String) food.get("foodUnit");
        // Shows name, weight and unit; a null or empty foodUnit falls back to 克, so a food with no
        // unit and weight 150 reads as its name followed by 150克.
        holder.plate_food.setText(food.get("foodName") + " " + bean.getFinalWeight() + (unit == null || "".equals(unit) ? "克" : unit));
        holder.plate_food_cal.setText(bean.getFinalCal() + "千卡");
        String picUrl = (String) food.get("foodPicUrl");
        // foodPicUrl is preferred and foodImage is used only when it is null, with the default
        // food icon passed along.
        GlideUtils.displayCustomIcon(mContext, holder.plate_food_icon, picUrl == null ? (String) food.get("foodImage") : picUrl, R.drawable.icon_food_default);
        // The divider under the last row is hidden but keeps its space.
        holder.line.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        holder.plate_food_set.setOnClickListener(v -> {
            // The dialog gets this row's food map and position, with the caller named as
            // MyPlateActivity.
            AddFoodDialog dialog = new AddFoodDialog(mContext, food, position, R.style.BottomMenu, "MyPlateActivity", null);
            dialog.show();
        });
        holder.plate_food_delete.setOnClickListener(v -> {
            mList.remove(position);
            // The shared list is trimmed at the same index only if it is long enough, so a shorter
            // shared list does not throw.
            if (position < PlateFoodListUtil.getInstance().addList.size()) {
                PlateFoodListUtil.getInstance().addList.remove(position);
            }
            if (mList.isEmpty()) {
                rl_add_data.setVisibility(View.GONE);
                rl_no_add_data.setVisibility(View.VISIBLE);
                // The save button is greyed only when there are neither foods nor pictures left on
                // the plate.
                if (Bimp.bmp.size() == 0) {
                    save_plate.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
                }
            }
            mContext.mPlateHandler.sendEmptyMessage(1);
        });
        return view;
    }

    static class ViewHolder {
        private ImageView plate_food_icon;
        private TextView plate_food;
        private TextView plate_food_cal;
        private ImageView plate_food_set;
        private ImageView plate_food_delete;
        private View line;
    }
}
