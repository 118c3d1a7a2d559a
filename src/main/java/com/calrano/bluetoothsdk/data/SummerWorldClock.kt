package com.calrano.bluetoothsdk.data

/** A world-clock city's summer time: from month/week to month/week, shifted by timeOffset. */
data class SummerWorldClock(
    val cityId: Int,
    val startMonth: Int,
    val startWeek: Int,
    val endMonth: Int,
    val endWeek: Int,
    val timeOffset: Int
)
