/*
 * Decodes the date format reply. A frame longer than one byte carries status and a format code,
 * and a single byte carries only the status of a set request.
 */
package com.calrano.bluetoothsdk.factory

import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify
import com.calrano.bluetoothsdk.StarmaxMapResponse
import com.calrano.bluetoothsdk.data.NotifyType

class DateFormatFactory {

    /**
     * The private helpers return builders, which are built here, while buildMap reads status and
     * format directly from the unbuilt builders.
     */
    fun buildProtobuf(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size > 1) buildGet(data).build() else buildSet(data).build()

    fun buildMap(data: ByteArray) =
        if (data.size > 1) {
            val date = buildGet(data)
            StarmaxMapResponse(
                mapOf(
                    "status" to date.status,
                    "date_format" to date.dateFormat,
                ), NotifyType.GetDateFormat
            )
        } else {
            val set = buildSet(data)
            StarmaxMapResponse(
                mapOf("status" to set.status),
                NotifyType.SetDateFormat
            )
        }

    /**
     * Only bytes 0 and 1 are read, and any later bytes are ignored.
     */
    private fun buildGet(data: ByteArray) =
        Notify.DateFormat.newBuilder().setStatus(data[0].toInt())
            .setDateFormat(data[1].toInt())

    private fun buildSet(data: ByteArray) =
        Notify.Reply.newBuilder().setStatus(data[0].toInt())
            .setType(NotifyType.SetDateFormat.name)

}
