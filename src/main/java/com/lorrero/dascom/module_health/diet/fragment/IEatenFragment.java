/*
 * Fills FoodTableFragment with the four meals as groups and asks the server, one page at a time,
 * for the foods the user recorded under the chosen meal.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.RecordByTypeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我吃过的：按餐次（早餐、午餐、晚餐、加餐）列出用户记录过的食物。
 */
public class IEatenFragment extends FoodTableFragment {

    public IEatenFragment() {
        super(R.layout.layout_food_list, R.id.have_ever_table_listview, R.id.default_text);
    }

    @Override
    void loadTables() {
        List<String> meals = new ArrayList<>();
        meals.add(getString(R.string.food_table_morning));
        meals.add(getString(R.string.food_table_lunch));
        meals.add(getString(R.string.food_table_dinner));
        meals.add(getString(R.string.food_table_snack));
        showTables(meals);
    }

    @Override
    void loadFoods(int table, int page) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // Maps the row index to the server's meal number: row 0, breakfast, sends 1, and row 3,
        // snack, sends 4.
        params.put("foodMeal", table + 1);
        params.put("page", page);
        new ApiImpl().getRecordByType(new CallBack<List<RecordByTypeResponse>>(mActivity) {
            @Override
            public void onNext(List<RecordByTypeResponse> response) {
                // showFoods also accepts null, which leaves already loaded foods in place.
                showFoods(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Rolls the page back and closes the footer so the same page can be pulled again.
                loadFailed();
            }
        }, params);
    }
}
