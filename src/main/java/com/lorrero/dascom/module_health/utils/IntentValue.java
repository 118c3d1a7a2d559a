/*
 * String keys under which sleep-bed results (score, state, description, tag, record id, heart and
 * breath rate) travel between health pages.
 */
package com.lorrero.dascom.module_health.utils;

/**
 * 健康管理页面传值参数
 */

public class IntentValue {
    //睡眠睡床带回参数
    public static final String SLEEP_EVALUATE_SCORE="sleep_evaluate_score";//得分
    public static final String SLEEP_EVALUATE_STATE="sleep_evaluate_state";//状态
    public static final String SLEEP_EVALUATE_DESC="sleep_evaluate_desc";//描述
    public static final String SLEEP_EVALUATE_TAG="sleep_evaluate_tag";//标签
    public static final String SLEEP_DATA_ID="sleep_data_id";//睡床id
    /**
     * Also passed to LineChartUtils.setType to pick the limit line's value and width.
     */
    public static final String SLEEP_HEART_RATE="sleep_heart_rate";//心率
    public static final String SLEEP_BREATH_RATE="sleep_breath_rate";//呼吸率


}
