package com.lorrero.dascom.module_health.utils

import com.lorrero.dascom.lib_http.response.HealthResponse

/**
 * The latest height reading of the data list, kept in memory for the page built from the local
 * database (which keeps no height).
 */
object HealthDataCache {
    var height: HealthResponse.HealthdataBean? = null
}
