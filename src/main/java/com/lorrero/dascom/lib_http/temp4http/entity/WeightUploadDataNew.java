package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Weight records to upload (listWeightData); the request header fields come from BaseWeight_DeviceInfo,
 * as for WeightUploadData.
 */
public class WeightUploadDataNew extends BaseWeight_DeviceInfo {
    private List<WeightDataNew> listWeightData = new ArrayList<>();
    private String userid;

    public List<WeightDataNew> getListWeightData() {
        return listWeightData;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
