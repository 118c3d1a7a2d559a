/*
 * Wraps a single String, serviceTel, behind a getter and setter; it stays null until set.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class RespPhoneService implements Serializable {

    private String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

}
