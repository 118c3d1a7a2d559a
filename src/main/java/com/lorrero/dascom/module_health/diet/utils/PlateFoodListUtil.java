/*
 * Holds one shared set of meal-editing state: food entries, display records, meal time and name,
 * food count and food ids, all reached through getInstance(). Every field is public and mutable,
 * so every caller sees every other caller's writes; mealFoodIdString starts as null.
 */
package com.lorrero.dascom.module_health.diet.utils;

import com.lorrero.dascom.lib_http.response.RecordAddBean;
import com.lorrero.dascom.lib_http.response.SingleFoodAddBean;

import java.util.ArrayList;

public class PlateFoodListUtil {
    /**
     * 餐列表
     */
    public ArrayList<SingleFoodAddBean> addList = new ArrayList<SingleFoodAddBean>();
    /**
     * 展示列表
     */
    public ArrayList<RecordAddBean> positionList = new ArrayList<RecordAddBean>();
    /**
     * 当前餐时间
     */
    public long timeStamp;
    /**
     * 当前餐
     */
    public String currentMeal;
    /**
     * 餐内食物个数
     */
    public int mealFoodNum;
    /**
     * 餐内食物id
     */
    public ArrayList<String> mealFoodIdString;
    public boolean mealChenckRepeat = false;

    private PlateFoodListUtil() {

    }

    public static PlateFoodListUtil getInstance() {
        return SinglePlateFoodList.instance;
    }

    /**
     * The JVM initializes this holder class when getInstance() first reads it, so the single
     * instance is created once and only on first use.
     */
    private static class SinglePlateFoodList {
        private static final PlateFoodListUtil instance = new PlateFoodListUtil();
    }
}
