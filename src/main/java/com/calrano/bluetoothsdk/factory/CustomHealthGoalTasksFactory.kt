/*
 * Decodes the device's custom health goal task reply. A frame longer than one byte is read as the
 * task list of one goal, and a single byte is read as the status of a set request. buildMap turns
 * the decoded message into a map with snake_case keys and one entry per task, while buildProtobuf
 * returns the message itself.
 */
package com.calrano.bluetoothsdk.factory

import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify
import com.calrano.bluetoothsdk.StarmaxMapResponse
import com.calrano.bluetoothsdk.Utils
import com.calrano.bluetoothsdk.data.NotifyType

class CustomHealthGoalTasksFactory {

    fun buildProtobuf(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size > 1) buildGet(data) else buildSet(data)

    fun buildMap(data: ByteArray) =
        if (data.size > 1) {
            val goals = buildGet(data)
            StarmaxMapResponse(
                mapOf(
                    "status" to goals.status,
                    "goals_index" to goals.goalsIndex,
                    "tasks" to goals.tasksList.map {
                        // Map consumers read these keys, and goalMinutes appears here under
                        // goal_minute.
                        hashMapOf(
                            "index" to it.index,
                            "start_hour" to it.startHour,
                            "start_minute" to it.startMinute,
                            "end_hour" to it.endHour,
                            "end_minute" to it.endMinute,
                            "goal_heart_rate_min" to it.goalHeartRateMin,
                            "goal_heart_rate_max" to it.goalHeartRateMax,
                            "goal_stride_freq_min" to it.goalStrideFreqMin,
                            "goal_stride_freq_max" to it.goalStrideFreqMax,
                            "goal_minute" to it.goalMinutes
                        )
                    }.toMutableList()
                ), NotifyType.GetCustomHealthGoalTasks
            )
        } else {
            val set = buildSet(data)
            StarmaxMapResponse(
                mapOf("status" to set.status),
                NotifyType.SetCustomHealthGoalTasks
            )
        }

    /**
     * The header is status, goal index and task count. A two-byte frame has no count byte, so it
     * decodes with no tasks.
     */
    private fun buildGet(data: ByteArray): Notify.CustomHealthGoalTasks {
        val tasks = Notify.CustomHealthGoalTasks.newBuilder().setStatus(data[0].toInt())
            .setGoalsIndex(data[1].toInt())
        // Each task record is 13 bytes, starting after the 3-byte header
        val count = if (data.size > 2) data[2].toInt() else 0
        for (index in 0 until count) {
            // Task n starts at n * 13 + 3, so two tasks need a frame of at least 29 bytes. A
            // truncated record ends the loop, and earlier tasks are kept.
            val cursor = index * 13 + 3
            if (cursor + 13 > data.size) break
            // Record bytes are index, start hour and minute, then end hour and minute. The
            // heart-rate bounds are masked to 0..255, so 0xB4 reads 180 rather than -76. Last come
            // the two-byte stride frequency bounds and goal minutes, each combined by
            // Utils.byteArray2Sum.
            tasks.addTasks(
                Notify.CustomHealthGoalTask.newBuilder().setIndex(data[cursor].toInt())
                    .setStartHour(data[cursor + 1].toInt())
                    .setStartMinute(data[cursor + 2].toInt()).setEndHour(data[cursor + 3].toInt())
                    .setEndMinute(data[cursor + 4].toInt())
                    .setGoalHeartRateMin(data[cursor + 5].toInt() and 0xFF)
                    .setGoalHeartRateMax(data[cursor + 6].toInt() and 0xFF)
                    .setGoalStrideFreqMin(Utils.byteArray2Sum(data.sliceArray(cursor + 7..cursor + 8)))
                    .setGoalStrideFreqMax(Utils.byteArray2Sum(data.sliceArray(cursor + 9..cursor + 10)))
                    .setGoalMinutes(Utils.byteArray2Sum(data.sliceArray(cursor + 11..cursor + 12)))
                    .build()
            )
        }
        return tasks.build()
    }

    private fun buildSet(data: ByteArray) =
        Notify.Reply.newBuilder().setStatus(data[0].toInt())
            .setType(NotifyType.SetCustomHealthGoalTasks.name).build()

}
