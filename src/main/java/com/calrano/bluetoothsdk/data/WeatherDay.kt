package com.calrano.bluetoothsdk.data

/** One day's weather for the watch, each value as the watch shows it. */
data class WeatherDay(
    val temp: Int,
    val maxTemp: Int,
    val minTemp: Int,
    val windSpeed: Int,
    val dampness: Int,
    val seeing: Int,
    val uv: Int,
    val airQuality: Int,
    val type: Int,
    val sunriseHour: Int,
    val sunriseMinute: Int,
    val sunsetHour: Int,
    val sunsetMinute: Int,
    val moonriseHour: Int,
    val moonriseMinute: Int,
    val moonsetHour: Int,
    val moonsetMinute: Int
)
