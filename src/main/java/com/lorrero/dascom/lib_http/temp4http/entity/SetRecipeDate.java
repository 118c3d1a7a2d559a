/*
 * Adds a prescription-function on/off flag, kept as a string, to the fields inherited from
 * BasePedometer_DeviceInfo.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class SetRecipeDate extends BasePedometer_DeviceInfo {

    private static final long serialVersionUID = 7681931012171662559L;

    private String recipefunstatus;//处方功能开关状态  1：开启处方功能 0：关闭处方功能

    public void setRecipefunstatus(String recipefunstatus) {
        this.recipefunstatus = recipefunstatus;
    }

    public String getRecipefunstatus() {
        return recipefunstatus;
    }
}
