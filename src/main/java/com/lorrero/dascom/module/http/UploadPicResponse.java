package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class UploadPicResponse implements Serializable {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
