/*
 * Routes an extended notification frame by its leading two-byte type to one of several abstract
 * handlers, and subclasses choose the result type T that every handler returns.
 */
package com.calrano.bluetoothsdk.factory

import com.calrano.bluetoothsdk.Utils

abstract class AbstractExtendFactory<T>{

    fun notifyData(data:ByteArray):T{
        // A frame this short cannot hold the type, so it goes straight to notifyFailure.
        if (data.size<2){
            return notifyFailure()
        }
        // The first two bytes hold the extended command type, the rest is its payload
        val type = Utils.byteArray2Sum(data.sliceArray(0..1))
        val packData = data.sliceArray(2 until data.size)
        // Only 0x8001, 0x8002 and 0x8003 reach a handler, which gets the payload even when it is
        // empty; any other type yields notifyFailure.
        return when (type) {
            0x8001 -> {
                notifySendFileV2(packData)
            }
            0x8002 -> {
                notifyGetFile(packData)
            }
            0x8003 -> {
                notifyHealthIntervalResult(packData)
            }
            else -> {
                notifyFailure()
            }
        }
    }

    abstract fun notifySendFileV2(data:ByteArray):T

    abstract fun notifyGetFile(data:ByteArray):T

    abstract fun notifyHealthIntervalResult(data: ByteArray):T

    abstract fun notifyFailure():T
}
