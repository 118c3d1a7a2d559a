package com.calrano.bluetoothsdk.data

/** A watch alarm: time, the weekdays it repeats on (1 per day, Monday first) and whether it is on. */
data class Clock(val hour: Int, val minute: Int, val repeats: IntArray, val onOff: Boolean)
