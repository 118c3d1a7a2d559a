package com.lorrero.dascom.upload.ble.entity;

/**
 * One weighing read from a BLE scale (weight, BMI, BMR, user slot, time): lib_http's temp4http
 * WeightData.
 */
public class WeightData extends com.lorrero.dascom.lib_http.temp4http.entity.WeightData {
}
