/*
 * Adds a settable rule string to the fields inherited from BasePedometer_DeviceInfo.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class SetCompRule extends BasePedometer_DeviceInfo {
    private String rule;

    public void setRule(String rule) {
        this.rule = rule;
    }
}
