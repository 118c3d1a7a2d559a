package com.calrano.bluetoothsdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * Sends a file to the watch in slices, one at a time: the app sends what a listener call asks for
 * and the watch's answer to it (see onReply) moves the transfer on. A plain file goes header,
 * slices, done; a diff (firmware update) goes header, the checksum packages of its blocks,
 * slices, the completion notice, done.
 */
object BleFileSender {
    /** File bytes per slice. */
    const val SLICE_SIZE = 1024

    /** File bytes each diff checksum covers, and checksums per checksum package. */
    const val DIFF_BLOCK_SIZE = 4096
    const val CHECKSUMS_PER_PACKAGE = 100

    private enum class Phase { IDLE, HEADER, CHECKSUM, DATA, COMPLETE }

    private var allFileData = ByteArray(0)
    private var dataIndex = 0
    private var sliceBuffer = 1
    private var isDiff = false
    private var phase = Phase.IDLE
    private var listener: BleFileSenderListener? = null

    /** Checksums of the diff's blocks, two bytes each (CRC-16, low byte first). */
    var checksumData = ByteArray(0)
        private set

    /** The checksum package to send next. */
    var checksumSendIndex = 0
        private set

    /** A firmware diff, read whole from the stream. */
    fun initFile(input: InputStream, listener: BleFileSenderListener) {
        val data = input.use { it.readBytes() }
        init(data, true, listener)
        val sums = ArrayList<Byte>()
        var offset = 0
        while (offset < data.size) {
            val block = data.copyOfRange(offset, minOf(data.size, offset + DIFF_BLOCK_SIZE))
            sums.addAll(Utils.int2byte(CrcCode().ble_core_calcu_checksum(block)).toList())
            offset += DIFF_BLOCK_SIZE
        }
        checksumData = sums.toByteArray()
    }

    /**
     * A watch face: its layout file followed by the background picture scaled to the screen, as
     * 16-bit colours (RGB565, low byte first), row by row.
     */
    fun initFileWithBackground(assets: InputStream, lcdWidth: Int, lcdHeight: Int, data: InputStream, listener: BleFileSenderListener) {
        val layout = assets.use { it.readBytes() }
        val decoded = data.use { BitmapFactory.decodeStream(it) }
        val picture = if (decoded == null) ByteArray(0) else {
            val scaled = Bitmap.createScaledBitmap(decoded, lcdWidth, lcdHeight, true)
            val pixels = IntArray(lcdWidth * lcdHeight)
            scaled.getPixels(pixels, 0, lcdWidth, 0, 0, lcdWidth, lcdHeight)
            val out = ByteArray(pixels.size * 2)
            pixels.forEachIndexed { i, p ->
                val c = BmpUtils.bmp24to16((p shr 16) and 0xFF, (p shr 8) and 0xFF, p and 0xFF)
                out[2 * i] = c.toByte()
                out[2 * i + 1] = (c shr 8).toByte()
            }
            out
        }
        init(layout + picture, false, listener)
    }

    private fun init(data: ByteArray, diff: Boolean, listener: BleFileSenderListener) {
        allFileData = data
        isDiff = diff
        dataIndex = 0
        checksumSendIndex = 0
        checksumData = ByteArray(0)
        phase = Phase.IDLE
        this.listener = listener
    }

    /** Slices the app may send before it waits for the watch; this sender waits after each one. */
    fun setSliceBuffer(count: Int) {
        sliceBuffer = maxOf(count, 1)
    }

    fun getAllFileData(): ByteArray = allFileData

    /** Index of the slice sendFile gives next. */
    fun getDataIndex(): Int = dataIndex

    fun hasNext(): Boolean = dataIndex * SLICE_SIZE < allFileData.size

    /** Starts the transfer: the listener sends the header. */
    fun onStart() {
        phase = Phase.HEADER
        listener?.onStart()
    }

    /** The next slice, moving on past it. */
    fun sendFile(): ByteArray {
        val start = dataIndex * SLICE_SIZE
        val slice = allFileData.copyOfRange(minOf(start, allFileData.size), minOf(allFileData.size, start + SLICE_SIZE))
        dataIndex++
        listener?.onProgress(minOf(100.0, dataIndex * SLICE_SIZE * 100.0 / maxOf(allFileData.size, 1)))
        return slice
    }

    fun sendDiffFile(): ByteArray = sendFile()

    /** The diff header: file size (four bytes), block size and block count (two bytes each). */
    fun getDiffHeader(): ByteArray =
        Utils.int2byte(allFileData.size, 4) + Utils.int2byte(DIFF_BLOCK_SIZE) + Utils.int2byte(checksumData.size / 2)

    /** The checksum package checksumSendIndex: its index (two bytes) and its checksums. */
    fun sendDiffChecksum(): ByteArray {
        val bytesPerPackage = CHECKSUMS_PER_PACKAGE * 2
        val start = checksumSendIndex * bytesPerPackage
        return Utils.int2byte(checksumSendIndex) +
            checksumData.copyOfRange(minOf(start, checksumData.size), minOf(checksumData.size, start + bytesPerPackage))
    }

    /** The watch's answer to the last step; status 0 means taken. */
    fun onReply(status: Int) {
        val l = listener ?: return
        if (phase == Phase.IDLE) {
            return
        }
        if (status != 0) {
            phase = Phase.IDLE
            l.onFailure(status)
            return
        }
        when (phase) {
            Phase.HEADER -> {
                if (isDiff && checksumData.isNotEmpty()) {
                    phase = Phase.CHECKSUM
                    l.onCheckSum()
                } else {
                    phase = Phase.DATA
                    next(l)
                }
            }
            Phase.CHECKSUM -> {
                checksumSendIndex++
                if (checksumSendIndex * CHECKSUMS_PER_PACKAGE * 2 < checksumData.size) {
                    l.onCheckSum()
                } else {
                    phase = Phase.DATA
                    next(l)
                }
            }
            Phase.DATA -> next(l)
            Phase.COMPLETE -> {
                phase = Phase.IDLE
                l.onSuccess()
            }
            Phase.IDLE -> Unit
        }
    }

    private fun next(l: BleFileSenderListener) {
        when {
            hasNext() -> l.onSend()
            isDiff -> {
                phase = Phase.COMPLETE
                l.onSendComplete()
            }
            else -> {
                phase = Phase.IDLE
                l.onSuccess()
            }
        }
    }
}
