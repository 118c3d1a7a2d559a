package com.lorrero.dascom.lib_http.response.compete

/*
 *@param flag    状态：0：失败；1：成功
@param version    版本号（新增指定版本号参数，如果小于该版本需要给出提示）
 *
 */
data class JoinCompeteFive(
    val flag: String,
    val version: String
)
