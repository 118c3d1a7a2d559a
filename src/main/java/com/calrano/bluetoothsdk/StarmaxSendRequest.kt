package com.calrano.bluetoothsdk

/**
 * One command frame for the watch: header 0xDA, the command, the payload length (two bytes), the
 * payload (each int taken as one byte) and the CRC of everything before it (two bytes). The watch
 * answers with the same command with bit 7 set.
 */
class StarmaxSendRequest(val cmd: Int, val data: IntArray) {
    val datas: ByteArray
        get() {
            val body = byteArrayOf(HEADER.toByte(), cmd.toByte()) + Utils.int2byte(data.size) +
                ByteArray(data.size) { data[it].toByte() }
            return body + Utils.int2byte(CrcCode().ble_core_calcu_checksum(body))
        }

    companion object {
        const val HEADER = 0xDA
    }
}
