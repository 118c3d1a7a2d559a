/*
 * Holds four strings, count, cust_name, end_time and start_time, with getters only; count and the
 * times need parsing before use as numbers or dates.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.trainingList.
 */
public class TrainingListResponse {
    private String count;
    private String cust_name;
    private String end_time;
    private String start_time;

    public String getCount() {
        return count;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }
}
