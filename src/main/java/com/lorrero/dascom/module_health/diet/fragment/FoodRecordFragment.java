/*
 * Shows the selected day's food records as four meal rows, each with its kcal, an add button and a
 * nested list of foods, plus the day's total in tv_cal. getFoodRecordData fetches the day in
 * FoodRecordActivity.currentDate, clears every meal and refills the meals by the server's meal
 * number. It runs on creation, on pull-down, on the "Food:CheckInActivity" broadcast, when
 * onChangedListener fires, and after a delete completes. Adding and editing hand off to
 * AddFoodRecordActivity and AddFoodDialog after the static currentMeal fields are set.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteFoodRecordResponse;
import com.lorrero.dascom.lib_http.response.GetFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.AddFoodRecordActivity;
import com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;
import com.lorrero.dascom.module_health.diet.widget.AddFoodDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 饮食记录：所选日期的早餐、午餐、晚餐、加餐及当天总热量。每餐可添加食物（进入添加食物页），
 * 每条记录可修改重量或删除；记录变化（"Food:CheckInActivity"广播）或换日期后重新获取。
 */
public class FoodRecordFragment extends BaseFragment {
    /** 餐次，下标即FoodRecordActivity.currentMeal，服务器餐次为下标+1 */
    private static final int[] MEAL_NAMES = {R.string.food_table_morning, R.string.food_table_lunch,
            R.string.food_table_dinner, R.string.food_table_snack};

    public interface OnChangedListener {
        void dateChanged(String date);
    }

    /**
     * Public so the host can report a date change; the argument is ignored and the fetch reads
     * FoodRecordActivity.currentDate.
     */
    public OnChangedListener onChangedListener;

    private PullToRefreshListView mPullListView;
    private TextView tv_cal;
    /**
     * Holds one list per meal in MEAL_NAMES order, created once in onCreateView. The lists are
     * cleared and refilled, never replaced, so a FoodAdapter built over one keeps showing its
     * current contents.
     */
    private final List<List<Map<String, Object>>> mealFoods = new ArrayList<>();
    /**
     * Kcal per meal as server strings; null before the first response, which the row shows as "0".
     */
    private final String[] mealKcal = new String[MEAL_NAMES.length];
    private MealAdapter mealAdapter;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getFoodRecordData();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_record, container, false);
        tv_cal = view.findViewById(R.id.tv_cal);
        mPullListView = view.findViewById(R.id.pull_2refresh);
        // Pull-up is off and its callback only closes the footer; the list always has four rows,
        // so there is nothing to page.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getFoodRecordData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullListView.onPullUpRefreshComplete();
            }
        });
        ListView listView = mPullListView.getRefreshableView();
        listView.setDivider(null);
        // Must run before the adapter is attached, because getView indexes mealFoods by row
        // position 0–3.
        for (int i = 0; i < MEAL_NAMES.length; i++) {
            mealFoods.add(new ArrayList<>());
        }
        mealAdapter = new MealAdapter();
        listView.setAdapter(mealAdapter);

        // 进入时为今天，日期滚轮移动后由FoodRecordActivity改写
        FoodRecordActivity.currentDate = DateUtil.getSystemTime();
        // Replaces any earlier listener each time the view is created.
        onChangedListener = date -> getFoodRecordData();
        IntentFilter filter = new IntentFilter("Food:CheckInActivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later require the exported flag; not exported means only this app's
            // broadcasts reach the receiver.
            mActivity.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(refreshReceiver, filter);
        }
        getFoodRecordData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; without it each new view would leave an
        // extra receiver registered on the activity.
        mActivity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * 当天饮食记录
     */
    private void getFoodRecordData() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("foodDate", FoodRecordActivity.currentDate);
        new ApiImpl().getFoodRecordData(new CallBack<GetFoodRecordDataResponse>(mActivity) {
            @Override
            public void onNext(GetFoodRecordDataResponse response) {
                // Every meal is reset first, so a meal missing from the response shows 0 kcal and
                // no foods instead of keeping the previous day's data.
                for (int i = 0; i < MEAL_NAMES.length; i++) {
                    mealFoods.get(i).clear();
                    mealKcal[i] = "0";
                }
                if (response.getMeals() != null) {
                    for (GetFoodRecordDataResponse.MealBean meal : response.getMeals()) {
                        // The server numbers meals from 1; for example, foodMeal "3" lands at
                        // index 2, dinner.
                        int index = Integer.parseInt(meal.getFoodMeal()) - 1;
                        mealKcal[index] = meal.getMealKcal();
                        if (meal.getFoods() != null) {
                            // Maps are added as returned, so FoodAdapter reads the server's keys
                            // (foodName, num, foodUnit, kcal, foodPicUrl, foodRecordId) directly.
                            mealFoods.get(index).addAll(meal.getFoods());
                        }
                    }
                }
                // The total comes from the server, not from summing mealKcal.
                tv_cal.setText(response.getTotalKcal() == null ? "0" : response.getTotalKcal());
                mealAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both paths close the pull-down header; onError leaves the lists as they were.
                mPullListView.onPullDownRefreshComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mPullListView.onPullDownRefreshComplete();
            }
        }, params);
    }

    /**
     * 删除一条饮食记录
     */
    private void deleteFoodRecordData(String foodRecordId) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("foodRecordId", foodRecordId);
        // Only onComplete triggers the refetch, so after a failed delete the list is not reloaded.
        new ApiImpl().deleteFoodRecordData(new CallBack<DeleteFoodRecordResponse>(mActivity) {
            @Override
            public void onComplete() {
                super.onComplete();
                getFoodRecordData();
            }
        }, params);
    }

    /**
     * 给某一餐添加食物：记下当前餐次和这餐已有的食物（餐盘据此提示重复），进入添加食物页
     */
    private void addFood(int meal) {
        // currentMeal carries the 0-based row index, e.g. "1" for lunch, while the server's
        // foodMeal is that index plus one. Both static holders are set before the activity starts.
        FoodRecordActivity.currentMeal = String.valueOf(meal);
        PlateFoodListUtil.getInstance().currentMeal = String.valueOf(meal);
        startActivity(new Intent(mActivity, AddFoodRecordActivity.class));
    }

    /** 四餐，每餐一行：餐名、热量、添加按钮和这餐的食物 */
    private class MealAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Always four rows, one per meal, even when a meal has no foods.
            return MEAL_NAMES.length;
        }

        @Override
        public Object getItem(int position) {
            return mealFoods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.food_record_empty_list, parent, false);
            }
            ((TextView) view.findViewById(R.id.tv_meal)).setText(MEAL_NAMES[position]);
            ((TextView) view.findViewById(R.id.tv_meal_cal)).setText(mealKcal[position] == null ? "0" : mealKcal[position]);
            // Listeners and the nested adapter are set on every bind, so a recycled row always
            // acts on its current position.
            view.findViewById(R.id.iv_add_record).setOnClickListener(v -> addFood(position));
            NoScrollListview lv_food_data = view.findViewById(R.id.lv_food_data);
            // A new FoodAdapter is created on each bind, wrapping that meal's live list.
            lv_food_data.setAdapter(new FoodAdapter(position, mealFoods.get(position)));
            return view;
        }
    }

    /** 一餐里的食物：名称和重量、热量，修改与删除 */
    private class FoodAdapter extends BaseAdapter {
        /**
         * The meal's row index, 0–3, written to currentMeal before editing.
         */
        private final int meal;
        private final List<Map<String, Object>> foods;

        FoodAdapter(int meal, List<Map<String, Object>> foods) {
            this.meal = meal;
            this.foods = foods;
        }

        @Override
        public int getCount() {
            return foods.size();
        }

        @Override
        public Object getItem(int position) {
            return foods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.food_record_list, parent, false);
            }
            final Map<String, Object> food = foods.get(position);
            // The unit falls back to grams when null or empty; e.g. foodName 米饭, num 150, foodUnit
            // "" shows "米饭 150克", with kcal shown after it with a 千卡 suffix.
            String unit = (String) food.get("foodUnit");
            ((TextView) view.findViewById(R.id.tv_food)).setText(food.get("foodName") + " " + food.get("num")
                    + (unit == null || "".equals(unit) ? "克" : unit));
            ((TextView) view.findViewById(R.id.tv_food_cal)).setText(food.get("kcal") + "千卡");
            GlideUtils.displayCustomIcon(mActivity, (ImageView) view.findViewById(R.id.iv_food_icon), (String) food.get("foodPicUrl"), R.drawable.icon_food_default);
            // Hides the divider under the last food of the meal only.
            view.findViewById(R.id.line).setVisibility(position == foods.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Sets the meal before opening the dialog, which gets the row's map, its position, the
            // "FoodRecordFragment" tag and no on-screen location.
            view.findViewById(R.id.iv_food_set).setOnClickListener(v -> {
                FoodRecordActivity.currentMeal = String.valueOf(meal);
                new AddFoodDialog(mActivity, food, position, R.style.BottomMenu, "FoodRecordFragment", null).show();
            });
            // Deletes by the record's foodRecordId; the rows change only after the server call
            // completes and getFoodRecordData runs.
            view.findViewById(R.id.iv_food_delete).setOnClickListener(v -> deleteFoodRecordData((String) food.get("foodRecordId")));
            return view;
        }
    }
}
