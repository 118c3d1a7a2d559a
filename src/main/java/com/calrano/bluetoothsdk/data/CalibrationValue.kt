package com.calrano.bluetoothsdk.data

/** One reference reading for calibrating a health sensor: its time and two values. */
data class CalibrationValue(val hour: Int, val minute: Int, val data1: Int, val data2: Int)
