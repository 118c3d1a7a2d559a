package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getFoodData.
 */
public class GetFoodDataResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private List<String> record;

        public List<String> getRecord() {
            return record;
        }
    }
}
