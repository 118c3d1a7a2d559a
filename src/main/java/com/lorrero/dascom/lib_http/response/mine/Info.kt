package com.lorrero.dascom.lib_http.response.mine

/**
 * A null remainval marks the highest level, yet the field is non-null, so deserializing that
 * response needs care.
 */
data class Info(
    var isTop:String, //1 高 2低
    var lname: String,    //功能说明  等级
    var lpic: String,    //功能说明   等级图片
    var nowval: String,      //功能说明 我的获得声望值
    var remainval: String,  //功能说明 距离下一等级还需要XX， NULL 则升级完，临界最高等级
    var lowvalue: String, //功能说明 当前等级临界
    var highvalue: String, //功能说明 当前等级临界
    var desc: String
)
