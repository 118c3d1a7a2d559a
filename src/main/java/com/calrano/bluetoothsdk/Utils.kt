package com.calrano.bluetoothsdk

import android.util.Log

/**
 * Byte helpers of the watch protocol. Multi-byte numbers go on the wire low byte first.
 */
object Utils {
    private const val TAG = "StarmaxBle"

    /** The header value as the byte frames start with. */
    fun check(header: Int): Byte = header.toByte()

    /** The low `length` bytes of value, low byte first. */
    fun int2byte(value: Int, length: Int = 2): ByteArray =
        ByteArray(length) { (value shr (8 * it)).toByte() }

    /** The same bytes as int2byte; the caller reads them back as signed bytes. */
    fun int2byteSign(value: Int, length: Int = 2): ByteArray = int2byte(value, length)

    fun long2byteSign(value: Long, length: Int = 8): ByteArray =
        ByteArray(length) { (value shr (8 * it)).toByte() }

    /** The unsigned number the bytes make, low byte first. */
    fun byteArray2Sum(bytes: ByteArray): Int =
        bytes.foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xFF) shl (8 * i)) }

    fun byteArray2Sum(bytes: List<Byte>): Int = byteArray2Sum(bytes.toByteArray())

    fun mergeBytes(first: ByteArray, second: ByteArray): ByteArray = first + second

    /** bytes in a field of `size` bytes, cut or padded with zeros, as unsigned ints. */
    fun copyToArray(bytes: ByteArray, size: Int): IntArray =
        IntArray(size) { if (it < bytes.size) bytes[it].toInt() and 0xFF else 0 }

    /** Logs bytes as hex. */
    fun p(data: ByteArray) {
        Log.d(TAG, data.joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) })
    }
}

/** 1 for true, 0 for false, as the watch takes switches. */
fun Boolean.value(): Int = if (this) 1 else 0

/** Copies src to the start of this array (as much as fits) and returns this array. */
fun ByteArray.writeByteArrayBE(src: ByteArray): ByteArray {
    System.arraycopy(src, 0, this, 0, minOf(src.size, size))
    return this
}
