package com.calrano.bluetoothsdk

/** A decoded notification with the raw payload it was decoded from. */
class NotifyData(val notify: Any, val originData: ByteArray)
