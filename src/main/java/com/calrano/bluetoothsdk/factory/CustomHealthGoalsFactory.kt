/*
 * Decodes the device's custom health goals reply. A frame longer than one byte is read as an
 * intensity determination time plus a list of dated, named goals, and a single byte is read as the
 * status of a set request. buildProtobuf returns the message, and buildMap gives the same values
 * under snake_case keys.
 */
package com.calrano.bluetoothsdk.factory

import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify
import com.calrano.bluetoothsdk.StarmaxMapResponse
import com.calrano.bluetoothsdk.Utils
import com.calrano.bluetoothsdk.data.NotifyType
import kotlin.math.min

class CustomHealthGoalsFactory {

    fun buildProtobuf(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size > 1) buildGet(data) else buildSet(data)

    fun buildMap(data: ByteArray) =
        if (data.size > 1) {
            val goals = buildGet(data)
            StarmaxMapResponse(
                mapOf(
                    "status" to goals.status,
                    "intensity_determination_time" to goals.intensityDeterminationTime,
                    "goals" to goals.goalsList.map {
                        hashMapOf(
                            "index" to it.index,
                            "start_year" to it.startYear,
                            "start_month" to it.startMonth,
                            "start_day" to it.startDay,
                            "end_year" to it.endYear,
                            "end_month" to it.endMonth,
                            "end_day" to it.endDay,
                            "name" to it.name
                        )
                    }.toMutableList()
                ), NotifyType.GetCustomHealthGoals
            )
        } else {
            val set = buildSet(data)
            StarmaxMapResponse(
                mapOf("status" to set.status),
                NotifyType.SetCustomHealthGoals
            )
        }

    private fun buildGet(data: ByteArray): Notify.CustomHealthGoals {
        // Byte 0 is status, byte 1 the goal count and bytes 2..3 the intensity determination time.
        // The min clips that slice, so a two- or three-byte frame gives an empty or one-byte input
        // instead of reading past the end.
        val goals =
            Notify.CustomHealthGoals.newBuilder().setStatus(data[0].toInt())
                .setIntensityDeterminationTime(Utils.byteArray2Sum(data.slice(2 until min(4, data.size))))
        // Each goal record is 27 bytes, starting after the 4-byte header
        for (index in 0 until data[1]) {
            // Goal n starts at n * 27 + 4, so one goal needs at least 31 bytes. A partial record
            // stops the loop.
            val cursor = index * 27 + 4
            if (cursor + 27 > data.size) break
            // Years are stored as an offset from 2000, so a byte of 24 gives 2024. The name fills
            // a fixed 20-byte UTF-16LE field of ten code units, and any zero filler decodes as NUL
            // characters.
            goals.addGoals(
                Notify.CustomHealthGoal.newBuilder().setIndex(data[cursor].toInt())
                    .setStartYear(2000 + data[cursor + 1])
                    .setStartMonth(data[cursor + 2].toInt()).setStartDay(data[cursor + 3].toInt())
                    .setEndYear(2000 + data[cursor + 4])
                    .setEndMonth(data[cursor + 5].toInt()).setEndDay(data[cursor + 6].toInt())
                    .setName(String(data.sliceArray(cursor + 7 until cursor + 27), Charsets.UTF_16LE))
                    .build()
            )
        }
        return goals.build()
    }

    private fun buildSet(data: ByteArray) =
        Notify.Reply.newBuilder().setStatus(data[0].toInt())
            .setType(NotifyType.SetCustomHealthGoals.name).build()

}
