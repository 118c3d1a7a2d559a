package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getFoodListData: one page of foods (foodId, foodName, foodKcal,
 * foodPicUrl, foodUrl, foodUnit, unitWeight, unitKgKcal, iscustomize; all text), the screens read
 * them as maps.
 */
public class GetFoodListDataResponse {
    private List<Map<String, Object>> foodLists;

    public List<Map<String, Object>> getFoodLists() {
        return foodLists;
    }
}
