/*
 * Holds one serviceTel string, with a getter and a setter; it is null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class RespPhoneService {
    private String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
