/*
 * Fills a month grid in which each cell shows a day number and a bar whose height reflects that
 * day's count-to-total ratio. Entries with walkDate 0 act as blank placeholder cells.
 * setRecipeData replaces the list and triggers a redraw.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.NewSportMonthlyResponse;
import com.lorrero.dascom.module_health.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NewMonthRecipeAdapter extends BaseAdapter {

    private final Context mContext;
    private List<NewSportMonthlyResponse.RecipeMonthBean.ListBean> mList;

    public NewMonthRecipeAdapter(Context mContext, List<NewSportMonthlyResponse.RecipeMonthBean.ListBean> mlsit) {
        this.mContext = mContext;
        this.mList = mlsit;
    }

    public void setRecipeData(List<NewSportMonthlyResponse.RecipeMonthBean.ListBean> recipeData) {
        mList = recipeData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recipe_grid_list, null);
            holder.rl_item = convertView.findViewById(R.id.rl_item);
            holder.month_day_state = convertView.findViewById(R.id.month_day_state);
            // The inflated layout height is saved once per view so that a full-rate cell can
            // restore it after a partial-rate bind shrank the same recycled view.
            holder.stateHeight = holder.month_day_state.getLayoutParams().height;
            holder.month_day_num = convertView.findViewById(R.id.month_day_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewSportMonthlyResponse.RecipeMonthBean.ListBean info = mList.get(position);
        // A walkDate of 0 marks a padding cell. INVISIBLE keeps its space, so the remaining days
        // stay in their grid columns.
        if (info.getWalkDate() != 0) {
            holder.rl_item.setVisibility(View.VISIBLE);
            // walkDate is in seconds and is multiplied to milliseconds. Splitting "MM-dd" on "-"
            // keeps the day, so "03-07" shows "07".
            String date = DateUtil.getDateStr("MM-dd", (info.getWalkDate() * 1000l));
            String[] str = date.split("-");
            holder.month_day_num.setText(str[1]);
            double rate = 0.00;
            // A zero total gives rate 0 instead of dividing by zero.
            if (info.getTotal() == 0) {
                rate = 0.00;
            } else {
                BigDecimal b = new BigDecimal((double) info.getCount() / (double) info.getTotal());
                // Rounded half-up to two places: 3 of 4 gives 0.75, while 1 of 300 (0.0033) rounds
                // to 0.00 and hides the bar.
                rate = b.setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
            if (rate == 0.00) {
                holder.month_day_state.setVisibility(View.GONE);
            } else if (rate == 1.00) {
                holder.month_day_state.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams finishParams = holder.month_day_state.getLayoutParams();
                // A finished day uses the saved full height and the finish drawable.
                finishParams.height = holder.stateHeight;
                holder.month_day_state.setLayoutParams(finishParams);
                holder.month_day_state.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.icon_new_monthly_recipe_finish, null));
            } else {
                holder.month_day_state.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.month_day_state.getLayoutParams();
                // A partial day scales a 34dp bar, so a rate of 0.75 gives a height of 0.75 ×
                // dp2Px(34) with the rate drawable.
                layoutParams.height = (int) (rate * Utils.dp2Px(34));
                holder.month_day_state.setLayoutParams(layoutParams);
                holder.month_day_state.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.drawable.icon_new_monthly_recipe_rate, null));
            }
        } else {
            // Also hides content left over from a recycled day cell.
            holder.rl_item.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout rl_item;
        private TextView month_day_num;
        private ImageView month_day_state;
        private int stateHeight;
    }
}
