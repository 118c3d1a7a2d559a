package com.lorrero.dascom.module_compete.newcompete.entity

/**
 *功能模块入口
 */
data class CompeteFunction(val url: String, val name: String)
