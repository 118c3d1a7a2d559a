package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getFoodRecordData: one day's intake, the day's calories and each meal
 * (foodMeal "1" breakfast to "4" snack) with its calories and foods (maps with foodRecordId, foodId,
 * foodName, foodPicUrl, num, kcal, foodUnit, unitWeight, unitKgKcal, iscustomize; all text).
 */
public class GetFoodRecordDataResponse {
    private String totalKcal;
    private List<MealBean> meals;

    public String getTotalKcal() {
        return totalKcal;
    }

    public List<MealBean> getMeals() {
        return meals;
    }

    public static class MealBean {
        private String foodMeal;
        private String mealKcal;
        private List<Map<String, Object>> foods;

        public String getFoodMeal() {
            return foodMeal;
        }

        public String getMealKcal() {
            return mealKcal;
        }

        public List<Map<String, Object>> getFoods() {
            return foods;
        }
    }
}
