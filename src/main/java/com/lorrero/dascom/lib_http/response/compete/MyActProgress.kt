package com.lorrero.dascom.lib_http.response.compete

//后台获取到数据
/*
actLogo	参赛活动logo
actName	参赛活动名称
actState	活动状态（1:未开始 2:待开始 3:进行中 4:已完赛 5:已结束）
actStime	参赛活动时间
tip	按钮提示语（如小于0，不做显示）
totalDistance	累计运动距离（单位km，浮点型，如，‘380.5’）
totalPoints	累计运动打卡次数（如，‘36’）
userDistance	参赛用户累计运动距离（单位km，浮点型，如，‘380.5’）
userPoint	参赛用户运动打卡次数（如，‘36’）
 */
data class MyActProgress(
    val actLogo: String,
    val actName: String,
    val actState: Int,
    val actStime: String,
    val tip: String,
    val totalDistance: String,
    val totalPoints: String,
    val userDistance: String,
    val userPoint: String,
    val totalUser: String,
    val totalFinishUser: String,
    val actEtime: String
)
