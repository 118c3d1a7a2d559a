package com.lorrero.dascom.lib_http.response

/**
 * Every field, including the numeric range values, level and prestige value, is a String, so any
 * comparison must parse it first.
 */
data class Prestige(
    var highvalue: String,//范围
    var level: String,// 当前等级 如：LV1
    var lname: String,// 当前等级名称 如：铁手
    var lowvalue: String,// 范围 如：10000
    var lpic: String,// 当前等级LOGO图链接
    var nlevel: String,// 下一个等级名
    var iscard: String, //是否显示 领取记录卡片 0：不显示 ；1：显示
    var textcolor: String, //L0,L1....，L10
    var levelimg: String, //牌匾中等级图标
    var leveltext: String, //牌匾中描述
    var endtime: String, //牌匾中有效期时间
    var levellog: String, //牌匾url
    var lval: String, //声望值
    var levelicon: String //当前等级LOGO图链接
)
