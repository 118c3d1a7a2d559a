package com.calrano.bluetoothsdk.data

/** Phone call states sent to the watch, with the code the watch takes. */
enum class CallControlType(val enumType: Int) {
    Incoming(0x01),
    Exit(0x02),
    Answer(0x03),
    HangUp(0x04)
}
