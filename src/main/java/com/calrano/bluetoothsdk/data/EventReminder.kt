package com.calrano.bluetoothsdk.data

/**
 * A reminder the watch shows at a time: its text, the weekdays it repeats on (1 per day, Monday
 * first), what kind it is and how it repeats.
 */
data class EventReminder(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val content: String,
    val repeats: IntArray,
    val remindType: Int,
    val repeatType: Int
) {
    /**
     * The reminder as the watch takes it: year - 2000, month, day, hour, minute, remind type,
     * repeat type, the repeat days as bits (Monday in bit 0), the length of the text and the text
     * in UTF-16LE, at most 64 bytes.
     */
    fun toBle(): IntArray {
        val text = content.toByteArray(Charsets.UTF_16LE)
        val length = minOf(text.size, 64)
        val days = repeats.withIndex().fold(0) { acc, d -> acc + (d.value shl d.index) }
        return intArrayOf(year - 2000, month, day, hour, minute, remindType, repeatType, days, length) +
            text.sliceArray(0 until length).map { it.toInt() and 0xFF }
    }
}
