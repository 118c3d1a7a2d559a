/*
 * Plain response model: a boolean flag, a start time string, and records each holding an argument,
 * an image and an integer type.
 */
package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    当日运动信息、最近一条心率或血压数值、最近一次血氧数值、最近一次体温
 */
 data class Exist (
    val flag: Boolean,
    val recon: List<Recon>,
    val startTime: String,
) {
     data class Recon (
        val arg: String,
        val img: String,
        val type: Int
    )
}
