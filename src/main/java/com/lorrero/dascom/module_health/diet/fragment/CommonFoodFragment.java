/*
 * Supplies FoodTableFragment with food categories and their foods from the server. loadTables
 * fetches the categories and keeps them in types in the same order as the names it shows. The
 * table index later passed to loadFoods therefore picks the matching category id for the paged
 * food request.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FoodByTypeResponse;
import com.lorrero.dascom.lib_http.response.FoodTypeListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常见食物：按食物分类（主食、肉蛋、果蔬……）列出食物库里的食物。
 */
public class CommonFoodFragment extends FoodTableFragment {
    private final List<FoodTypeListResponse> types = new ArrayList<>();

    public CommonFoodFragment() {
        // Passes this screen's layout, list view and empty-text view ids to the shared base.
        super(R.layout.layout_common_food_list, R.id.common_food_table_listview, R.id.default_common_text);
    }

    @Override
    void loadTables() {
        new ApiImpl().getFoodTypeListData(new CallBack<List<FoodTypeListResponse>>(mActivity) {
            @Override
            public void onNext(List<FoodTypeListResponse> response) {
                // Cleared first, so a repeated load replaces the categories rather than
                // duplicating them.
                types.clear();
                types.addAll(response);
                List<String> names = new ArrayList<>();
                for (FoodTypeListResponse type : response) {
                    names.add(type.getTypeName());
                }
                showTables(names);
            }
        }, HttpReqParaCommon.getBasePhpRequest(mActivity));
    }

    @Override
    void loadFoods(int table, int page) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("typeId", types.get(table).getTypeId());
        params.put("page", page);
        new ApiImpl().getFoodByType(new CallBack<List<FoodByTypeResponse>>(mActivity) {
            @Override
            public void onNext(List<FoodByTypeResponse> response) {
                showFoods(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed food request is reported to the base through loadFailed after the
                // default error handling.
                loadFailed();
            }
        }, params);
    }
}
