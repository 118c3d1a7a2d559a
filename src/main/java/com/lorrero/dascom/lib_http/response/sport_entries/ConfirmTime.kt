package com.lorrero.dascom.lib_http.response.sport_entries

/**
* 名称: type
type: "1", //0-表示为时间点1-表示为时间段2-表示为周期性提醒
statusindex: 0,
datearr这个地方-如果是多个时间写多个字符串:time 
[
"5",
"6",
"7",
"8",
"10",
"11"
]
[
"正常划重点吧",
"老板，该充值了哦",
"记得要和女儿玩，吃饭哦"
]
提醒周期:datearr这个地方-如果是多个时间写多个字符串:【1】周日，【2】周一，【3】周二，【4】周三，【5】周四，【6】周五，【7】周六，【8】每天
[
"2",
"4"
]
[
"每天早上8点老大会提醒你开会",
"你已经很久没动了去动一动吧",
"心还没有跳起来呀"
]


*/
data class ConfirmTime(
    var datearr: MutableList<String>,
    var remind: MutableList<Remind>,
    var statusindex: Int,
    var type: Int
) {
    /**
     * One Remind holds a desc text and an icon string; remind is a mutable list of these, kept
     * alongside datearr.
     */
    data class Remind(
        var desc: String,
        var icon: String
    )
}
