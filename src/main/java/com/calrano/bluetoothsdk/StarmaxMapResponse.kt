package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.NotifyType

/** A decoded reply as plain values by name, with what kind of reply it is. */
class StarmaxMapResponse(val map: Map<String, Any>, val type: NotifyType)
