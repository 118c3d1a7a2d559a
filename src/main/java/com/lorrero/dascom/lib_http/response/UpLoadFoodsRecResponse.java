/*
 * Holds a single boxed Integer result, which stays null when unset instead of defaulting to 0.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description:上传饮食记录返回类
 *
 */
public class UpLoadFoodsRecResponse {


    /**
     * res : 1
     */

    private Integer res;

    public Integer getRes() {
        return res;
    }

    public void setRes(Integer res) {
        this.res = res;
    }


}
