/*
 * Holds one height reading, its user ID and capture time, extending BaseWeight_DeviceInfo.
 */
package com.lorrero.dascom.lib_http.temp4http.entity

data class HeightUploadData(
    //身高
    var height: String,
    //用户ID
    var userid: Int,
    //数据采集时间
    var recordTime: String
) : BaseWeight_DeviceInfo() {
}
