package com.lorrero.dascom.lib_http.response.sport_entries

/**
 * 名称:lineUsergroup
不同类的用户使用不同的布局
（0:会员，1普通用户，2体验用户，3过期用户）
0已经续费，1未购买，2已试用，3过期用户
 */
data class LineUsergroup(var isSuccess: String)
