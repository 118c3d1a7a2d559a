package com.calrano.bluetoothsdk

/** Colour conversions for watch faces. */
object BmpUtils {
    /** A 24-bit RGB colour as the watch's 16-bit RGB565. */
    fun bmp24to16(red: Int, green: Int, blue: Int): Int =
        ((red and 0xF8) shl 8) or ((green and 0xFC) shl 3) or ((blue and 0xF8) shr 3)
}
