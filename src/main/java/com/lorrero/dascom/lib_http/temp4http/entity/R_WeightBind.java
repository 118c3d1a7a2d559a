package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 体重秤绑定接口
 */
public class R_WeightBind extends BaseWeight_Resp_data{
}
