package com.lorrero.dascom.lib_http.response

/*
 user_type            人群
 position_type         位置
 start_time           开始时间
 end_time             结束时间
 url                  图片url
 jump_types           跳转类型
 picture_scale        尺寸
 create_time          创建时间
 id:广告id
 alert_time:广告时间
 images 备用图片
 jump_type_value 广告点击位置url
 user_type_value 人群
 */
data class AdvertisingInfo(
    var alertTime: String,
    var createTime: String,
    var endTime: String,
    var id: String,
    var images: String,
    var jumpTypes: String,
    var url: String,
    var jumpTypesValue: String,
    var pictureScale: String,
    var positionType: String,
    var startTime: String,
    var userType: String,
    var userTypeValue: String,
    var operateId: String,
    var thirdPartyAd: String,
    var tencentAd: String,
    var priorityAd: String,
    var type: Int
)
