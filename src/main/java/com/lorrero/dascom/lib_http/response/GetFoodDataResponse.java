package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getFoodData: the suggested daily calories and, newest first, each
 * day's calories, tip and meals (maps with foodMeal, foodWeight, foodCal).
 */
public class GetFoodDataResponse {
    private String suggkcal;
    private List<RecordsBean> records;

    public String getSuggkcal() {
        return suggkcal;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String dietDate;
        private String dietCal;
        private String dietTip;
        private List<Map<String, Object>> record;

        public String getDietDate() {
            return dietDate;
        }

        public String getDietCal() {
            return dietCal;
        }

        public String getDietTip() {
            return dietTip;
        }

        public List<Map<String, Object>> getRecord() {
            return record;
        }
    }
}
