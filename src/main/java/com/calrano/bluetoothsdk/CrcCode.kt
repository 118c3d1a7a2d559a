package com.calrano.bluetoothsdk

/** The frame checksum of the watch protocol: CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF). */
class CrcCode {
    fun ble_core_calcu_checksum(data: ByteArray): Int {
        var crc = 0xFFFF
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            for (i in 0 until 8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
        }
        return crc and 0xFFFF
    }
}
