/*
 * Describes how a food is measured: a type code, a base unit, and a list of other units, each
 * given as a count of the base unit.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class FoodUnitsResponse {

    /**
     * foodType : 1    食物类型（食物类型 1–液体类（300），2-固体类（200为一份））
     * foodUnit :  g  基本单位
     * otherUnit : [{"unit_name":"个","unit_num":"300"}]  unitNum 对应的基本单位数量
     */

    private String foodType;
    private String foodUnit;
    /**
     * Going by the sample above, an entry named 个 with unit_num "300" and base unit g means 2 个 is
     * 2 × 300 = 600 g. The list is null until set.
     */
    private List<OtherUnitBean> otherUnit;

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public List<OtherUnitBean> getOtherUnit() {
        return otherUnit;
    }

    public void setOtherUnit(List<OtherUnitBean> otherUnit) {
        this.otherUnit = otherUnit;
    }

    /**
     * The field names keep the underscored keys of the sample. unit_num is text, so it must be
     * parsed before multiplying.
     */
    public static class OtherUnitBean {
        /**
         * unit_name : 个            非基本单位名称
         * unit_num : 300            与基本计量单位的换算数量
         */

        private String unit_name;
        private String unit_num;

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(String unit_num) {
            this.unit_num = unit_num;
        }
    }
}
