package com.calrano.bluetoothsdk.data

/** The kinds of stored history the watch keeps. */
enum class HistoryType {
    Sport,
    Step,
    HeartRate,
    BloodPressure,
    BloodOxygen,
    Pressure,
    Met,
    Temp,
    Mai,
    BloodSugar,
    Sleep,
    RespirationRate,
    Exercise,
    ShakeHead,
    CustomHealthGoals,
    GoalsDayAndNight
}
