/*
 * Carries a list of WeightData on top of BaseWeight_DeviceInfo.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.util.ArrayList;
import java.util.List;

/** 
 * @name:WeightUploadData 
 */
public class WeightUploadData extends BaseWeight_DeviceInfo {

    private static final long serialVersionUID = -863533534064459162L;
    /**
     * Starts as an empty list, so the getter's result can be iterated at once, until
     * setListWeightData stores another list or null.
     */
    private List<WeightData> listWeightData = new ArrayList<WeightData>();

    public List<WeightData> getListWeightData() {
        return listWeightData;
    }

    public void setListWeightData(List<WeightData> listWeightData) {
        this.listWeightData = listWeightData;
    }

}
