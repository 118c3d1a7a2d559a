package com.calrano.bluetoothsdk

/**
 * An extended command: command 0x7E whose payload starts with the extended type (two bytes). The
 * watch answers under command 0xFE with the type's bit 15 set.
 */
class StarmaxSendExtendRequest(val type: Int, val data: IntArray) {
    val datas: ByteArray
        get() = StarmaxSendRequest(EXTEND_CMD, Utils.int2byte(type).map { it.toInt() and 0xFF }.toIntArray() + data).datas

    companion object {
        const val EXTEND_CMD = 0x7E
    }
}
