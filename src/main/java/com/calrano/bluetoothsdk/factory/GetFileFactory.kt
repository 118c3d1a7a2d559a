/*
 * Decodes replies to a file fetch by their leading byte: 0x00 describes the file, 0x01 carries a
 * numbered content chunk, and any other value marks completion. buildMap and buildProtobuf apply
 * this same dispatch to the same private decoders.
 */
package com.calrano.bluetoothsdk.factory

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify
import com.calrano.bluetoothsdk.StarmaxMapResponse
import com.calrano.bluetoothsdk.Utils
import com.calrano.bluetoothsdk.data.NotifyType
import kotlin.math.min

class GetFileFactory {

    fun buildMap(data: ByteArray) =
        when (data[0].toInt()) {
            0x00 -> {
                val file = buildFile(data)
                StarmaxMapResponse(
                    mapOf(
                        "type" to file.type,
                        "is_open" to file.isOpen,
                        "file_size" to file.fileSize,
                        "file_name" to file.fileName
                    ), NotifyType.GetFileV2
                )
            }
            0x01 -> {
                val content = buildFileContent(data)
                StarmaxMapResponse(
                    mapOf(
                        "index" to content.index,
                        "data" to content.data.toByteArray()
                    ), NotifyType.GetFileV2Content
                )
            }
            else -> {
                // The leading byte is itself the completion status, so 0x02 yields status 2.
                val complete = buildFileComplete(data)
                StarmaxMapResponse(
                    mapOf("status" to complete.status),
                    NotifyType.GetFileV2Complete
                )
            }
        }

    fun buildProtobuf(data: ByteArray): GeneratedMessageLite<*, *> =
        when (data[0].toInt()) {
            0x00 -> buildFile(data)
            0x01 -> buildFileContent(data)
            else -> buildFileComplete(data)
        }

    private fun buildFile(data: ByteArray): Notify.GetFileV2 {
        // Needs at least nine bytes: type, open flag, a four-byte size at 3..6 and the name length
        // at 7..8. The ASCII name starts at byte 9 and is clipped to the frame end, so length 5 in
        // a 12-byte frame gives three characters.
        val length = Utils.byteArray2Sum(data.sliceArray(7..8))
        return Notify.GetFileV2.newBuilder().setType(data[1].toInt()).setIsOpen(data[2].toInt())
            .setFileSize(Utils.byteArray2Sum(data.sliceArray(3..6)))
            .setFileName(String(data.sliceArray(9 until min(9 + length, data.size)), Charsets.US_ASCII))
            .build()
    }

    /**
     * The chunk index is in bytes 1..2. The payload starts at byte 3, and the min caps it at 4096
     * bytes, dropping anything past byte 4098.
     */
    private fun buildFileContent(data: ByteArray): Notify.GetFileContentV2 =
        Notify.GetFileContentV2.newBuilder().setIndex(Utils.byteArray2Sum(data.sliceArray(1..2)))
            .setData(ByteString.copyFrom(data.sliceArray(3 until min(4099, data.size)))).build()

    private fun buildFileComplete(data: ByteArray): Notify.Reply =
        Notify.Reply.newBuilder().setStatus(data[0].toInt())
            .setType(NotifyType.GetFileV2Complete.name).build()
}
