package com.lorrero.dascom.lib_http.response.temp4club;

/**运动轨迹上传请求返回数据
 */

public class TrackRecord {

    /** res : 1 */

    public int res; // 1 上传成功、//2 已经上传、//-2 没有足迹、 //0 失败
    // //2+numbers 已经上传

}
