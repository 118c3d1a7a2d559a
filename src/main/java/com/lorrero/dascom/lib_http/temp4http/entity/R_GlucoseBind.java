/*
 * Glucose pairing reply; it adds no fields, and toString only delegates to its parent.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 血糖配对接口
 */
public class R_GlucoseBind extends BaseGlucose_RespInfo{

    @Override
    public String toString() {
        return super.toString();
    }
}
