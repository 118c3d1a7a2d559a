package com.lorrero.dascom.module_health.utils

/**
 * Holds no members, so nothing is cached through it.
 */
object HealthDataCache {
}
