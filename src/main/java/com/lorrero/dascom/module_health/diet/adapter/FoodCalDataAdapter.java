/*
 * Backs a ListView of per-meal intake summaries. Each map supplies foodMeal, foodWeight and
 * foodCal. The row shows the meal name, the eaten amount and an intake line built from the
 * calories, and picks an icon by matching the meal name. refresh replaces the list and redraws it;
 * the adapter has no click handling.
 */
package com.lorrero.dascom.module_health.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.Map;

public class FoodCalDataAdapter extends BaseAdapter {
    private ArrayList<Map<String, Object>> mLists;
    private Context mContext;
    private String emptyItem;

    public FoodCalDataAdapter(Context context, ArrayList<Map<String, Object>> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    /**
     * The cast is unchecked, so a list of the wrong element type is only detected when getView
     * reads a row.
     */
    public void refresh(ArrayList<?> data) {
        mLists = (ArrayList<Map<String, Object>>) data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Each row is inflated once, and its views are cached in a holder kept as the view's tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.food_cal_list, null);
            holder.tv_meal = view.findViewById(R.id.tv_meal);
            holder.tv_cal = view.findViewById(R.id.tv_cal);
            holder.tv_meal_eat = view.findViewById(R.id.tv_meal_eat);
            holder.line = view.findViewById(R.id.line);
            holder.iv_meal = view.findViewById(R.id.iv_meal);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Map<String, Object> map = mLists.get(position);
        // All three values are cast to String; a non-String value throws ClassCastException.
        String meal = (String) map.get("foodMeal");
        String mealEat = (String) map.get("foodWeight");
        String cal = (String) map.get("foodCal");


        holder.tv_meal.setText(meal);
        holder.tv_meal_eat.setText(mealEat);
        // The calorie string is wrapped in the intake text, so "350" shows as "摄入350千卡".
        holder.tv_cal.setText("摄入" + cal + "千卡");

        // A switch on a null meal throws NullPointerException. Names other than the four listed
        // leave the background unchanged, so a recycled row keeps its earlier icon.
        switch (meal) {
            case "早餐":
                holder.iv_meal.setBackgroundResource(R.drawable.icon_meal_breakfast);
                break;
            case "加餐":
                holder.iv_meal.setBackgroundResource(R.drawable.icon_meal_snack);
                break;
            case "午餐":
                holder.iv_meal.setBackgroundResource(R.drawable.icon_meal_lunch);
                break;
            case "晚餐":
                holder.iv_meal.setBackgroundResource(R.drawable.icon_meal_dinner);
                break;
            default:
                break;
        }


        return view;
    }

    class ViewHolder {
        private TextView tv_meal;
        private TextView tv_cal;
        private TextView tv_meal_eat;
        private View line;
        private ImageView iv_meal;
    }
}
