/*
 * Decodes the watch's answer payloads into protobuf lite messages, one notify override per kind of
 * answer. Each override reads fields at fixed or counted offsets through the u8/u16/u32 helpers.
 * Those helpers return 0 past the end, so a short payload gives zeroed fields instead of an
 * exception. Answers to commands that can set or get pass a payload of at most one byte to
 * reply(). The file, file-info, diff and SendFileV2 answers also pass their status to
 * BleFileSender.onReply. That call moves the one shared transfer on, so each watch answer must be
 * decoded exactly once.
 */
package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.NotifyType
import com.calrano.bluetoothsdk.factory.AbstractExtendFactory
import com.calrano.bluetoothsdk.factory.ContactFactory
import com.calrano.bluetoothsdk.factory.CustomHealthGoalTasksFactory
import com.calrano.bluetoothsdk.factory.CustomHealthGoalsFactory
import com.calrano.bluetoothsdk.factory.DateFormatFactory
import com.calrano.bluetoothsdk.factory.GetFileFactory
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

/**
 * Decodes the payloads of the watch's frames into Notify messages. Byte 0 of a payload is the
 * watch's status (0 = done). A one-byte answer to a command that can set or get is the reply to
 * a set (a Notify.Reply of that kind); a longer one is the answer to a get and holds, after the
 * status, the values in the layout StarmaxSend uses to set them. Numbers of more than one byte
 * come low byte first; years are sent as year - 2000.
 *
 * Layouts of the answers that have no set command:
 * - version: status, then three texts, each as a length byte and ASCII (firmware, UI, model),
 *   then buffer size, screen width and height (two bytes each) and the screen type;
 * - power: status, percent, charging; pair: status, pair status;
 * - health details: status, steps (4), heat, distance, sleep, deep and light sleep (2 each), then
 *   one byte each for heart rate, systolic, diastolic, oxygen, pressure, MET, MAI, temperature,
 *   blood sugar and whether the watch is worn;
 * - a history day: status, has-more, year, month, day, interval, count, then per value hour,
 *   minute, the value (2) and two more values (1 each); sport history: status, has-more,
 *   not-valid, count, then the values;
 * - valid history dates: status, history type, count, then year, month, day per date;
 * - dial list: status, count, then per dial its id (2), selected, colour (2), alignment;
 * - file answers: status, slice index (2), and the file transfer moves on (BleFileSender).
 */
class ProtobufStarmaxNotify : AbstractStarmaxNotify<GeneratedMessageLite<*, *>>() {

    /**
     * notifyExtend passes extended-command payloads to this object, and its overrides decode them
     * with the same helpers as the outer class.
     */
    private val extend = object : AbstractExtendFactory<GeneratedMessageLite<*, *>>() {
        // Status is byte 0 and the slice index is bytes 1–2, low byte first, so 00 05 00 gives
        // status 0, index 5. onReply runs before the return, so decoding this answer also drives
        // the file transfer forward or ends it with onFailure.
        override fun notifySendFileV2(data: ByteArray): GeneratedMessageLite<*, *> {
            val reply = Notify.SendFileV2.newBuilder().setStatus(u8(data, 0)).setIndex(u16(data, 1)).build()
            BleFileSender.onReply(reply.status)
            return reply
        }

        // The whole layout of this answer is left to GetFileFactory. The payload is not read here.
        override fun notifyGetFile(data: ByteArray): GeneratedMessageLite<*, *> = GetFileFactory().buildProtobuf(data)

        // A full answer has the count at byte 1, then three bytes per interval from byte 2: type,
        // measure interval, store interval.
        override fun notifyHealthIntervalResult(data: ByteArray): GeneratedMessageLite<*, *> {
            if (data.size <= 1) {
                return reply(data, NotifyType.SetHealthIntervals)
            }
            val b = Notify.HealthIntervalResult.newBuilder().setStatus(u8(data, 0))
            for (i in 0 until u8(data, 1)) {
                val c = 2 + i * 3
                // Decoding stops at the first entry that does not fit whole. For example, with
                // count 2 and a 6-byte payload, entry 0 (bytes 2–4) is kept and entry 1 (c = 5,
                // needs up to 8) is dropped, so the list can be shorter than the count.
                if (c + 3 > data.size) break
                b.addHealthIntervals(
                    Notify.HealthInterval.newBuilder().setTypeValue(u8(data, c))
                        .setMeasureInterval(u8(data, c + 1)).setStoreInterval(u8(data, c + 2))
                )
            }
            return b.build()
        }

        // Routes the factory's failure to the outer notifyFailure, so both give the same Reply
        // with status -1 and type Failure.
        override fun notifyFailure(): GeneratedMessageLite<*, *> = this@ProtobufStarmaxNotify.notifyFailure()
    }

    /**
     * Reads the byte unsigned, so 0xC8 reads as 200, not -56. An index past the end gives 0, and
     * every fixed-offset decoder below relies on this instead of checking the length.
     */
    private fun u8(d: ByteArray, i: Int) = if (i < d.size) d[i].toInt() and 0xFF else 0
    /**
     * Reads low byte first: bytes 34 12 give 0x1234 = 4660. A missing high byte reads as 0.
     */
    private fun u16(d: ByteArray, i: Int) = u8(d, i) or (u8(d, i + 1) shl 8)
    /**
     * Built from two u16 reads, low half first. The result is an Int, so a top byte of 0x80 or
     * more reads as negative.
     */
    private fun u32(d: ByteArray, i: Int) = u16(d, i) or (u16(d, i + 2) shl 16)
    /**
     * Reinterprets the 16 bits as signed: FF FF gives -1 and 88 FF (0xFF88) gives -120.
     */
    private fun s16(d: ByteArray, i: Int) = u16(d, i).toShort().toInt()
    /**
     * Any non-zero byte is true, and a missing byte is false.
     */
    private fun b(d: ByteArray, i: Int) = u8(d, i) != 0
    /**
     * Both ends are clamped to the payload, so a declared length that runs past the end gives a
     * shorter or empty string instead of throwing.
     */
    private fun text(d: ByteArray, i: Int, n: Int) =
        String(d.copyOfRange(minOf(i, d.size), minOf(d.size, i + n)), Charsets.US_ASCII)

    /**
     * Status comes from byte 0 (0 for an empty payload). The type carries the NotifyType's name,
     * so the app can tell which set a status-only answer belongs to.
     */
    private fun reply(d: ByteArray, type: NotifyType): Notify.Reply =
        Notify.Reply.newBuilder().setStatus(u8(d, 0)).setType(type.name).build()

    /**
     * Element k is bit k of bits, lowest bit first, for the first count bits only. For example,
     * 0x85 gives [1,0,1,0,0,0,0]. Bit 7 is never part of the list, which lets the clock and sleep
     * decoders read it as on/off.
     */
    private fun days(bits: Int, count: Int = 7) = (0 until count).map { (bits shr it) and 1 }

    /**
     * Status -1 cannot come from a watch status byte, since u8 gives 0–255, so the CRC and general
     * failures never look like a watch answer.
     */
    override fun notifyCrcFailure(): GeneratedMessageLite<*, *> =
        Notify.Reply.newBuilder().setStatus(-1).setType(NotifyType.CrcFailure.name).build()

    override fun notifyFailure(): GeneratedMessageLite<*, *> =
        Notify.Reply.newBuilder().setStatus(-1).setType(NotifyType.Failure.name).build()

    /**
     * The whole payload is kept as info with no status taken off. notifyDebugInfo, below, splits
     * byte 0 off as the status.
     */
    override fun notifyLog(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.DebugInfo.newBuilder().setInfo(ByteString.copyFrom(data)).build()

    override fun notifyDebugInfo(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.DebugInfo.newBuilder().setStatus(u8(data, 0)).setInfo(ByteString.copyFrom(data, 1, maxOf(data.size - 1, 0))).build()

    /**
     * For a one-byte payload, that byte becomes both the status and the pair status.
     */
    override fun notifyPair(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.Pair.newBuilder().setStatus(u8(data, 0)).setPairStatus(if (data.size > 1) u8(data, 1) else u8(data, 0)).build()

    /**
     * Bytes 1–6 are one byte each. Wrist-up at byte 7 is read as a flag, so an answer of only 7
     * bytes gives wrist-up false.
     */
    override fun notifySetState(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetState) else Notify.State.newBuilder().setStatus(u8(data, 0))
            .setTimeFormat(u8(data, 1)).setUnitFormat(u8(data, 2)).setTempFormat(u8(data, 3))
            .setLanguage(u8(data, 4)).setBacklighting(u8(data, 5)).setScreen(u8(data, 6))
            .setWristUp(b(data, 7)).build()

    /**
     * Byte 1 selects which switch the answer is about, and byte 2 is its state.
     */
    override fun notifyCustomOnOff(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetCustomOnOff) else Notify.CustomOnOff.newBuilder()
            .setStatus(u8(data, 0)).setType(u8(data, 1)).setOnOff(b(data, 2)).build()

    /**
     * The phone's own find request is answered with a status at byte 0 and the flag at byte 1.
     */
    override fun notifyFindDevice(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.Find.newBuilder().setStatus(u8(data, 0)).setIsFind(b(data, 1)).build()

    /**
     * This payload is started by the watch and has no status byte, so byte 0 is the flag. The
     * camera and phone control decoders below follow the same pattern.
     */
    override fun notifyFindPhone(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.Find.newBuilder().setIsFind(b(data, 0)).build()

    override fun notifyCameraControl(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.CameraControl.newBuilder().setCameraControlType(u8(data, 0)).build()

    override fun notifyPhoneControl(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.PhoneControl.newBuilder().setCallControlType(u8(data, 0)).build()

    /**
     * Power is a percent byte, and charging is a flag at byte 2.
     */
    override fun notifyPower(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.Power.newBuilder().setStatus(u8(data, 0)).setPower(u8(data, 1)).setIsCharge(b(data, 2)).build()

    /**
     * The three texts have variable length, so every field after them is found from the running
     * offset c.
     */
    override fun notifyVersion(data: ByteArray): GeneratedMessageLite<*, *> {
        val v = Notify.Version.newBuilder().setStatus(u8(data, 0))
        var c = 1
        val texts = ArrayList<String>()
        // c moves on by the length byte plus the text each time. With lengths 3, 2 and 4, c ends
        // at 1 + 4 + 3 + 5 = 13: buffer size at 13–14, width at 15–16, height at 17–18, screen
        // type at 19.
        for (i in 0 until 3) {
            val n = u8(data, c)
            texts.add(text(data, c + 1, n))
            c += 1 + n
        }
        return v.setVersion(texts[0]).setUiVersion(texts[1]).setModel(texts[2])
            .setBufferSize(u16(data, c)).setLcdWidth(u16(data, c + 2)).setLcdHeight(u16(data, c + 4))
            .setScreenType(u8(data, c + 6)).build()
    }

    /**
     * Time can only be set, so even a longer payload is decoded as a Reply.
     */
    override fun notifySetTime(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SetTime)

    /**
     * Height and weight are two bytes each, at 3–4 and 5–6, low byte first.
     */
    override fun notifySetUserInfo(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetUserInfo) else Notify.UserInfo.newBuilder()
            .setStatus(u8(data, 0)).setSex(u8(data, 1)).setAge(u8(data, 2)).setHeight(u16(data, 3))
            .setWeight(u16(data, 5)).build()

    /**
     * Steps take four bytes (1–4), heat 5–6 and distance 7–8, which is the same head as the health
     * detail answer.
     */
    override fun notifyGoals(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetGoals) else Notify.Goals.newBuilder()
            .setStatus(u8(data, 0)).setSteps(u32(data, 1)).setHeat(u16(data, 5)).setDistance(u16(data, 7)).build()

    override fun notifyGoalsNotUp(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetGoalsNotUp) else Notify.GoalsNotUp.newBuilder()
            .setStatus(u8(data, 0)).setHour(u8(data, 1)).setMinute(u8(data, 2)).build()

    /**
     * Each goals block is 8 bytes: steps (4), then start hour and minute, then end hour and
     * minute. The day block starts at byte 1 and the night block at byte 9, so a full answer is 17
     * bytes.
     */
    private fun goalsInfo(d: ByteArray, c: Int) = Notify.CustomGoalsInfo.newBuilder().setStepGoals(u32(d, c))
        .setStartHour(u8(d, c + 4)).setStartMinute(u8(d, c + 5)).setEndHour(u8(d, c + 6)).setEndMinute(u8(d, c + 7))

    override fun notifyGoalsDayAndNight(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetGoalsDayAndNight) else Notify.GoalsDayAndNight.newBuilder()
            .setStatus(u8(data, 0)).setDayGoals(goalsInfo(data, 1)).setNightGoals(goalsInfo(data, 9)).build()

    /**
     * The offset is signed, so bytes FF FF give -1 and bytes C4 FF give -60.
     */
    override fun notifyTimeOffset(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetTimeOffset) else Notify.TimeOffsetData.newBuilder()
            .setStatus(u8(data, 0)).setTimeOffset(s16(data, 1)).build()

    /**
     * isWear is stored as the raw byte, not through b(), so a value other than 0 or 1 is kept as
     * it is.
     */
    override fun notifyHealth(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.HealthDetail.newBuilder().setStatus(u8(data, 0)).setTotalSteps(u32(data, 1))
            .setTotalHeat(u16(data, 5)).setTotalDistance(u16(data, 7)).setTotalSleep(u16(data, 9))
            .setTotalDeepSleep(u16(data, 11)).setTotalLightSleep(u16(data, 13)).setCurrentHeartRate(u8(data, 15))
            .setCurrentSs(u8(data, 16)).setCurrentFz(u8(data, 17)).setCurrentBloodOxygen(u8(data, 18))
            .setCurrentPressure(u8(data, 19)).setCurrentMet(u8(data, 20)).setCurrentMai(u8(data, 21))
            .setCurrentTemp(u8(data, 22)).setCurrentBloodSugar(u8(data, 23)).setIsWear(u8(data, 24)).build()

    override fun notifyHealthCalibration(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.HealthCalibration.newBuilder().setStatus(u8(data, 0)).setType(u8(data, 1)).setCmd(u8(data, 2)).build()

    override fun notifyHealthCalibrationStatus(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.HealthCalibrationStatus.newBuilder().setType(u8(data, 0)).setProgress(u8(data, 1)).build()

    /**
     * The data length is the number of flag bytes actually sent after the status. Flags the watch
     * did not send read false.
     */
    override fun notifyHealthOpen(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetHealthOpen) else Notify.HealthOpen.newBuilder()
            .setStatus(u8(data, 0)).setHeartRate(b(data, 1)).setBloodPressure(b(data, 2)).setBloodOxygen(b(data, 3))
            .setPressure(b(data, 4)).setTemp(b(data, 5)).setBloodSugar(b(data, 6)).setRespirationRate(b(data, 7))
            .setDataLength(data.size - 1).build()

    override fun notifyCloseDevice(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.CloseDevice)

    override fun notifyUnpair(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.Unpair)

    override fun notifyUnpairNotify(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.UnpairNotify)

    override fun notifyShipMode(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.ShipMode)

    override fun notifyShippingMode(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.ShippingMode)

    /**
     * The Bluetooth state is a flag at byte 1, after the status.
     */
    override fun notifyBtStatus(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.BtStatus.newBuilder().setStatus(u8(data, 0)).setBtStatus(b(data, 1)).build()

    /**
     * The password is everything after the on/off flag, from byte 2 to the end, read as ASCII.
     */
    override fun notifyPassword(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetPassword) else Notify.PasswordData.newBuilder()
            .setStatus(u8(data, 0)).setIsOpen(b(data, 1)).setPassword(text(data, 2, data.size - 2)).build()

    override fun notifyClearLogo(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.ClearLogo)

    /**
     * The window is start and end hour and minute (bytes 1–4), then the period, the alarm
     * threshold and the oxygen period, one byte each.
     */
    override fun notifyHeartRate(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetHeartRate) else Notify.HeartRate.newBuilder()
            .setStatus(u8(data, 0)).setStartHour(u8(data, 1)).setStartMinute(u8(data, 2)).setEndHour(u8(data, 3))
            .setEndMinute(u8(data, 4)).setPeriod(u8(data, 5)).setAlarmThreshold(u8(data, 6))
            .setOxygenPeriod(u8(data, 7)).build()

    override fun notifyContact(data: ByteArray): GeneratedMessageLite<*, *> = ContactFactory().buildProtobuf(data)

    /**
     * The full SOS answer is the same contact layout, so ContactFactory decodes it and only its
     * contacts list is copied. The cast throws ClassCastException if the factory returns any other
     * message.
     */
    override fun notifySos(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetSos)
        }
        val contacts = ContactFactory().buildProtobuf(data) as Notify.ContactData
        return Notify.SosData.newBuilder().setStatus(u8(data, 0)).addAllContacts(contacts.contactsList).build()
    }

    override fun notifyNotDisturb(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetNotDisturb) else Notify.NotDisturb.newBuilder()
            .setStatus(u8(data, 0)).setOnOff(b(data, 1)).setAllDayOnOff(b(data, 2)).setStartHour(u8(data, 3))
            .setStartMinute(u8(data, 4)).setEndHour(u8(data, 5)).setEndMinute(u8(data, 6)).build()

    /**
     * The count is at byte 1, then four bytes per alarm: hour, minute, and a byte that carries
     * both the repeat days and on/off.
     */
    override fun notifySetClock(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetClock)
        }
        val clocks = Notify.ClockData.newBuilder().setStatus(u8(data, 0))
        for (i in 0 until u8(data, 1)) {
            val c = 2 + i * 4
            if (c + 4 > data.size) break
            clocks.addClocks(
                Notify.Alarm.newBuilder().setHour(u8(data, c)).setMinute(u8(data, c + 1))
                    .addAllRepeats(days(u8(data, c + 2))).setOnOff((u8(data, c + 2) shr 7) and 1 == 1)
            )
        }
        return clocks.build()
    }

    /**
     * Reads bytes 2–6 as start hour, start minute, end hour, end minute, interval. Long sit and
     * drink water share this layout after their on/off flag at byte 1.
     */
    private fun window(d: ByteArray) = intArrayOf(u8(d, 2), u8(d, 3), u8(d, 4), u8(d, 5), u8(d, 6))

    override fun notifySetLongSit(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetLongSit)
        }
        val w = window(data)
        return Notify.LongSit.newBuilder().setStatus(u8(data, 0)).setOnOff(b(data, 1)).setStartHour(w[0])
            .setStartMinute(w[1]).setEndHour(w[2]).setEndMinute(w[3]).setInterval(w[4]).build()
    }

    override fun notifySetDrinkWater(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetDrinkWater)
        }
        val w = window(data)
        return Notify.DrinkWater.newBuilder().setStatus(u8(data, 0)).setOnOff(b(data, 1)).setStartHour(w[0])
            .setStartMinute(w[1]).setEndHour(w[2]).setEndMinute(w[3]).setInterval(w[4]).build()
    }

    /**
     * Messages and the single-day weather can only be set, so any payload becomes a Reply.
     */
    override fun notifySendMessage(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SendMessage)

    override fun notifySetWeather(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SetWeather)

    /**
     * The city name is bytes 6–53: 48 bytes, so 24 UTF-16LE characters, with trailing NUL
     * characters trimmed. Bytes 1–5 are not read.
     */
    override fun notifySetWeatherSeven(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetWeatherSeven)
        }
        val w = Notify.WeatherDayData.newBuilder().setStatus(u8(data, 0))
            .setCityName(String(data.copyOfRange(minOf(6, data.size), minOf(54, data.size)), Charsets.UTF_16LE).trimEnd('\u0000'))
        var c = 54
        // Days are 17 bytes each from byte 54, read while a whole day fits. A trailing partial day
        // is dropped.
        while (c + 17 <= data.size) {
            w.addWeatherDays(
                Notify.WeatherDay.newBuilder().setTemp(data[c].toInt()).setMaxTemp(data[c + 1].toInt())
                    .setMinTemp(data[c + 2].toInt()).setWindSpeed(u8(data, c + 3)).setDampness(u8(data, c + 4))
                    .setSeeing(u8(data, c + 5)).setUv(u8(data, c + 6)).setAirQuality(u8(data, c + 7))
                    .setType(u8(data, c + 8)).setSunriseHour(u8(data, c + 9)).setSunriseMinute(u8(data, c + 10))
                    .setSunsetHour(u8(data, c + 11)).setSunsetMinute(u8(data, c + 12)).setMoonriseHour(u8(data, c + 13))
                    .setMoonriseMinute(u8(data, c + 14)).setMoonsetHour(u8(data, c + 15)).setMoonsetMinute(u8(data, c + 16))
            )
            c += 17
        }
        return w.build()
    }

    override fun notifyMusicControl(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.MusicControl.newBuilder().setControlType(u8(data, 0)).build()

    /**
     * Each reminder has a 9-byte head whose last byte, n, is the byte length of the content that
     * follows. The next reminder starts at c + 9 + n.
     */
    override fun notifyEventReminder(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetEventReminder)
        }
        val r = Notify.EventReminderData.newBuilder().setStatus(u8(data, 0))
        var c = 2
        for (i in 0 until u8(data, 1)) {
            if (c + 9 > data.size) break
            val n = u8(data, c + 8)
            r.addEventReminders(
                Notify.EventReminder.newBuilder().setYear(2000 + u8(data, c)).setMonth(u8(data, c + 1))
                    .setDay(u8(data, c + 2)).setHour(u8(data, c + 3)).setMinute(u8(data, c + 4))
                    .setRemindType(u8(data, c + 5)).setRepeatType(u8(data, c + 6)).addAllRepeats(days(u8(data, c + 7)))
                    .setContent(String(data.copyOfRange(c + 9, minOf(data.size, c + 9 + n)), Charsets.UTF_16LE))
            )
            c += 9 + n
        }
        return r.build()
    }

    /**
     * The count is at byte 1, then one byte per item from byte 2. Items past the end are dropped,
     * so count 3 in a 4-byte payload gives only the bytes at 2 and 3.
     */
    private fun counted(d: ByteArray) = (0 until u8(d, 1)).filter { 2 + it < d.size }.map { u8(d, 2 + it) }

    override fun notifySportMode(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetSportMode) else Notify.SportModeData.newBuilder()
            .setStatus(u8(data, 0)).addAllSportModes(counted(data)).build()

    override fun notifyApps(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetApps) else Notify.AppData.newBuilder()
            .setStatus(u8(data, 0)).addAllApps(counted(data)).build()

    override fun notifyWorldClocks(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetWorldClocks) else Notify.WorldClockData.newBuilder()
            .setStatus(u8(data, 0)).addAllCitys(counted(data)).build()

    /**
     * This decoder has no status-only branch, so a one-byte answer gives an empty language list.
     * NFC card info behaves the same way.
     */
    override fun notifySupportLanguages(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.SupportLanguages.newBuilder().setStatus(u8(data, 0)).addAllLanguages(counted(data)).build()

    override fun notifyNfcCardInfo(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.NfcCardInfo.newBuilder().setStatus(u8(data, 0)).addAllCards(counted(data)).build()

    override fun notifyNfcCardStatusInfo(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.NfcCardStatus.newBuilder().setStatus(u8(data, 0)).setCardStatus(u8(data, 1)).build()

    /**
     * Everything after the status is kept as raw bytes.
     */
    override fun notifyNfcM1Info(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.NfcM1Info.newBuilder().setStatus(u8(data, 0)).setM1Data(ByteString.copyFrom(data, 1, maxOf(data.size - 1, 0))).build()

    /**
     * The period start date is year byte + 2000, month and day. Bytes 1 and 2 are the number of
     * days and the cycle length.
     */
    override fun notifyFemaleHealth(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetFemaleHealth) else Notify.FemaleHealthData.newBuilder()
            .setStatus(u8(data, 0)).setNumberOfDays(u8(data, 1)).setCycleDays(u8(data, 2)).setYear(2000 + u8(data, 3))
            .setMonth(u8(data, 4)).setDay(u8(data, 5)).setReminderOnOff(b(data, 6)).build()

    /**
     * This payload has no status byte: type, on/off and value are bytes 0–2.
     */
    override fun notifyHealthMeasure(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.HealthMeasureData.newBuilder().setType(u8(data, 0)).setIsOpen(b(data, 1)).setValue(u8(data, 2)).build()

    /**
     * Distance takes four bytes (3–6) and speed two (7–8), low byte first.
     */
    override fun notifySportSyncFromDevice(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.SportSyncData.newBuilder().setStatus(u8(data, 0)).setSportType(u8(data, 1)).setSportStatus(u8(data, 2))
            .setSportDistance(u32(data, 3)).setSpeed(u16(data, 7)).build()

    override fun notifySportSyncToDevice(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SportSyncToDevice)

    override fun notifyRealTimeOpen(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetRealTimeOpen) else Notify.RealTimeOpen.newBuilder()
            .setStatus(u8(data, 0)).setGsensor(b(data, 1)).setSteps(b(data, 2)).setHeartRate(b(data, 3))
            .setBloodPressure(b(data, 4)).setBloodOxygen(b(data, 5)).setTemp(b(data, 6)).setBloodSugar(b(data, 7)).build()

    /**
     * Steps, heat and distance use the same offsets as the health detail answer. The vital signs
     * follow one byte each from byte 9.
     */
    override fun notifyRealTime(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.RealTimeData.newBuilder().setStatus(u8(data, 0)).setSteps(u32(data, 1)).setHeat(u16(data, 5))
            .setDistance(u16(data, 7)).setHeartRate(u8(data, 9)).setSs(u8(data, 10)).setFz(u8(data, 11))
            .setBloodOxygen(u8(data, 12)).setTemp(u8(data, 13)).setBloodSugar(u8(data, 14)).build()

    /**
     * The measured value takes two bytes (2–3), unlike the one-byte values in notifyRealTime.
     */
    override fun notifyRealTimeMeasure(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.RealTimeMeasure.newBuilder().setStatus(u8(data, 0)).setType(u8(data, 1)).setValue(u16(data, 2)).build()

    /**
     * Byte 7 is packed like an alarm's: the low seven bits are the repeat days and bit 7 is the
     * overall on/off.
     */
    override fun notifySleepClock(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetSleepClock) else Notify.SleepClock.newBuilder()
            .setStatus(u8(data, 0)).setFallAsleepHour(u8(data, 1)).setFallAsleepMinute(u8(data, 2))
            .setFallAsleepOnOff(b(data, 3)).setGetUpHour(u8(data, 4)).setGetUpMinute(u8(data, 5))
            .setGetUpOnOff(b(data, 6)).addAllRepeats(days(u8(data, 7))).setOnOff((u8(data, 7) shr 7) and 1 == 1)
            .setReminderBeforeFallAsleep(u8(data, 8)).build()

    override fun notifySummerWorldClock(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size <= 1) {
            return reply(data, NotifyType.SetSummerWorldClock)
        }
        val s = Notify.SummerWorldClockData.newBuilder().setStatus(u8(data, 0))
        for (i in 0 until u8(data, 1)) {
            val c = 2 + i * 4
            if (c + 4 > data.size) break
            // Each month/week byte packs the month in its high nibble and the week in its low one,
            // so 0x32 gives month 3, week 2. The offset at c + 3 is signed, so 0xFC gives -4.
            s.addSummerWorldClocks(
                Notify.SummerWorldClock.newBuilder().setCityId(u8(data, c)).setStartMonth(u8(data, c + 1) shr 4)
                    .setStartWeek(u8(data, c + 1) and 0x0F).setEndMonth(u8(data, c + 2) shr 4)
                    .setEndWeek(u8(data, c + 2) and 0x0F).setTimeOffset(data[c + 3].toInt())
            )
        }
        return s.build()
    }

    /**
     * Interval and long-touch time are two bytes each, at 1–2 and 3–4.
     */
    override fun notifyCustomBroadcast(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.SetCustomBroadcast) else Notify.CustomBroadcast.newBuilder()
            .setStatus(u8(data, 0)).setInterval(u16(data, 1)).setLongTouchTime(u16(data, 3)).build()

    override fun notifyCustomHealthGoals(data: ByteArray): GeneratedMessageLite<*, *> = CustomHealthGoalsFactory().buildProtobuf(data)

    override fun notifyCustomHealthGoalTasks(data: ByteArray): GeneratedMessageLite<*, *> = CustomHealthGoalTasksFactory().buildProtobuf(data)

    override fun notifyDateFormat(data: ByteArray): GeneratedMessageLite<*, *> = DateFormatFactory().buildProtobuf(data)

    override fun notifySwitchDial(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SwitchDial)

    /**
     * The count is at byte 1, then six bytes per dial from byte 2. A dial that does not fit whole
     * ends the list.
     */
    override fun notifyDialInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        val d = Notify.DialInfoData.newBuilder().setStatus(u8(data, 0))
        for (i in 0 until u8(data, 1)) {
            val c = 2 + i * 6
            if (c + 6 > data.size) break
            d.addInfos(
                Notify.DialInfo.newBuilder().setDialId(u16(data, c)).setIsSelected(b(data, c + 2))
                    .setDialColor(u16(data, c + 3)).setAlign(u8(data, c + 5))
            )
        }
        return d.build()
    }

    /**
     * Passing the status to onReply makes decoding this answer the step that sends the next slice,
     * or that reports failure or success.
     */
    override fun notifyFile(data: ByteArray): GeneratedMessageLite<*, *> {
        val reply = Notify.File.newBuilder().setStatus(u8(data, 0)).setIndex(u16(data, 1)).build()
        BleFileSender.onReply(reply.status)
        return reply
    }

    /**
     * The file-info answer is the reply to the header sent in onStart, so its status moves the
     * sender out of the HEADER phase.
     */
    override fun notifyFileInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        val reply = Notify.FileInfo.newBuilder().setStatus(u8(data, 0)).setFileType(u8(data, 1)).build()
        BleFileSender.onReply(reply.status)
        return reply
    }

    /**
     * A status-only diff answer still drives the transfer, through checksum packages or the
     * completion notice.
     */
    override fun notifyDiff(data: ByteArray): GeneratedMessageLite<*, *> {
        val reply = reply(data, NotifyType.Diff)
        BleFileSender.onReply(reply.status)
        return reply
    }

    /**
     * All extended payloads go through the extend object, including SendFileV2, which also drives
     * BleFileSender.
     */
    override fun notifyExtend(data: ByteArray): GeneratedMessageLite<*, *> = extend.notifyData(data)

    override fun notifyValidHistoryDates(data: ByteArray): GeneratedMessageLite<*, *> {
        val v = Notify.ValidHistoryDate.newBuilder().setStatus(u8(data, 0)).setHistoryType(u8(data, 1))
        for (i in 0 until u8(data, 2)) {
            val c = 3 + i * 3
            if (c + 3 > data.size) break
            // Each date is packed as yyyymmdd. For example, bytes 17 05 1E give 2023 * 10000 + 5 *
            // 100 + 30 = 20230530.
            v.addDates((2000 + u8(data, c)) * 10000 + u8(data, c + 1) * 100 + u8(data, c + 2))
        }
        return v.build()
    }

    /** The values of a history day, starting at byte c, count of them. */
    private fun values(d: ByteArray, c: Int, count: Int): List<Notify.HistoryValue> =
        (0 until count).map { c + it * 6 }.filter { it + 6 <= d.size }.map {
            // Each value is six bytes: hour, minute, a two-byte value, then two one-byte values.
            // Entries past the payload end are dropped, not zero-filled.
            Notify.HistoryValue.newBuilder().setHour(u8(d, it)).setMinute(u8(d, it + 1)).setValue(u16(d, it + 2))
                .setValue2(u8(d, it + 4)).setValue3(u8(d, it + 5)).build()
        }

    /**
     * Holds the header shared by every day history, so each decoder below parses it once through
     * day().
     */
    private class Day(val status: Int, val hasNext: Boolean, val year: Int, val month: Int, val day: Int,
                      val interval: Int, val count: Int, val values: List<Notify.HistoryValue>)

    /**
     * The header is status, has-more, year (+2000), month, day, interval and count at bytes 0–6.
     * The values follow from byte 7.
     */
    private fun day(d: ByteArray) = Day(u8(d, 0), b(d, 1), 2000 + u8(d, 2), u8(d, 3), u8(d, 4), u8(d, 5), u8(d, 6),
        values(d, 7, u8(d, 6)))

    /**
     * Sport history has no date: the count is at byte 3 and the values start at byte 4.
     */
    override fun notifySportHistory(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.SportHistory.newBuilder().setStatus(u8(data, 0)).setHasNext(b(data, 1)).setNotValid(b(data, 2))
            .setSportLength(u8(data, 3)).addAllValues(values(data, 4, u8(data, 3))).build()

    /**
     * The length is the header's count even when fewer whole values were present, so it can be
     * larger than the values list.
     */
    override fun notifyStepHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.StepHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyHeartRateHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.HeartRateHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyBloodPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.BloodPressureHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyBloodOxygenHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.BloodOxygenHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.PressureHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyMetHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.MetHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyTempHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.TempHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyMai(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.MaiHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyBloodSugarHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.BloodSugarHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifySleepHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.SleepHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    /**
     * Uses the same header and six-byte values as the other day histories; only the message type
     * differs.
     */
    override fun notifyOriginSleepHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.OriginSleepHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyRespirationRateHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.RespirationRateHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyExerciseHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.ExerciseHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyShakeHeadHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.ShakeHeadHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyCustomHealthGoalsHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.CustomHealthGoalsHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    override fun notifyGoalsDayAndNightHistory(data: ByteArray): GeneratedMessageLite<*, *> = day(data).let {
        Notify.GoalsDayAndNightHistory.newBuilder().setStatus(it.status).setHasNext(it.hasNext).setYear(it.year).setMonth(it.month)
            .setDay(it.day).setInterval(it.interval).setSportLength(it.count).addAllValues(it.values).build()
    }

    /**
     * This payload is started by the watch and has no status byte. The flag is byte 0.
     */
    override fun notifyWristDetachment(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.WristDetachment.newBuilder().setDetached(b(data, 0)).build()

    /**
     * The name length is byte 2, and the name is that many ASCII bytes from byte 3, clamped at the
     * payload end.
     */
    override fun notifyCustomDeviceInfo(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.CustomDeviceInfo) else Notify.CustomDeviceInfo.newBuilder()
            .setStatus(u8(data, 0)).setMode(u8(data, 1)).setName(text(data, 3, u8(data, 2))).build()

    /**
     * Same head as notifyHealth: steps (4), heat and distance (2 each).
     */
    override fun notifyCustomDeviceDailyData(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.CustomDeviceDailyData.newBuilder().setStatus(u8(data, 0)).setSteps(u32(data, 1)).setHeat(u16(data, 5))
            .setDistance(u16(data, 7)).build()

    override fun notifyCustomDeviceShakeOnOff(data: ByteArray): GeneratedMessageLite<*, *> =
        if (data.size <= 1) reply(data, NotifyType.CustomDeviceShakeOnOff) else Notify.CustomDeviceShakeOnOffData.newBuilder()
            .setStatus(u8(data, 0)).setOnOff(b(data, 1)).build()

    /**
     * Display mode and sport mode switches only acknowledge, so their payloads are read as a
     * status Reply.
     */
    override fun notifyDisplayMode(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.DisplayMode)

    override fun notifySportModeOnOff(data: ByteArray): GeneratedMessageLite<*, *> = reply(data, NotifyType.SportModeOnOff)

    /**
     * This decoder has no status-only branch, so a one-byte answer gives mode 0 and voltage 0. The
     * voltage is two bytes at 2–3.
     */
    override fun notifyQuickBatteryMode(data: ByteArray): GeneratedMessageLite<*, *> =
        Notify.QuickBattery.newBuilder().setStatus(u8(data, 0)).setMode(u8(data, 1)).setVoltage(u16(data, 2)).build()
}

/** The payload of the last frame that passed its checksum. */
fun ProtobufStarmaxNotify.getOriginData(): ByteArray = originData
