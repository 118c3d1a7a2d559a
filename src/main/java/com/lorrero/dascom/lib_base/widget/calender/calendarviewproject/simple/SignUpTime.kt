/*
 * Holds a shared start and end time as mutable longs, both starting at zero.
 */
package com.lorrero.dascom.lib_base.widget.calender.calendarviewproject.simple

class SignUpTime {
    companion object{
        var startTime:Long = 0
        var endTime:Long = 0
    }
}
