/*
 * Turns app-level settings and requests into command packets. Each method picks a command code,
 * packs its arguments into an IntArray payload and returns the bytes from
 * StarmaxSendRequest(...).datas. The file-transfer and health-interval sub-protocols use
 * StarmaxSendExtendRequest instead. Many commands come in pairs that share one code: the read
 * sends an empty payload and the write sends a filled one. Multi-byte numbers are split by hand
 * with shr (low part first) or through Utils helpers. Text is encoded as ASCII, UTF-8 or UTF-16
 * and padded or cut to fixed sizes, and dates go out as year minus 2000, month and day. The class
 * keeps no state of its own. The file-transfer overloads without a data argument read the current
 * file data, index and chunks from BleFileSender at call time.
 */
package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.CalibrationValue
import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.Clock
import com.calrano.bluetoothsdk.data.Contact
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.HistoryType
import com.calrano.bluetoothsdk.data.MessageType
import com.calrano.bluetoothsdk.data.SummerWorldClock
import com.calrano.bluetoothsdk.data.WeatherDay

import java.nio.charset.Charset
import java.util.Calendar

import kotlin.math.min

/**
 * 操作指令
 */
class StarmaxSend {
    /**
     * Pairing request: command 0x01 with the single payload entry 0x01. pairGts10 below keeps the
     * same code and the same leading 0x01, and adds its pairing type as a second entry.
     */
    fun pair(): ByteArray {
        return StarmaxSendRequest(0x01, IntArray(1) { 0x01 }).datas
    }

    /**
     * GTS10 配对
     * type :配对类型
     */
    fun pairGts10(type: Int): ByteArray {
        return StarmaxSendRequest(0x01, intArrayOf(1, type)).datas
    }

    /**
     * Read and write share command 0x02. The read sends no payload. setState sends seven entries
     * in parameter order, with wristUp converted through value().
     */
    fun getState(): ByteArray {
        return StarmaxSendRequest(0x02, intArrayOf()).datas
    }

    fun setState(
        timeFormat: Int,
        unitFormat: Int,
        tempFormat: Int,
        language: Int,
        backlighting: Int,
        screen: Int,
        wristUp: Boolean
    ): ByteArray {
        return StarmaxSendRequest(
            0x02,
            intArrayOf(
                timeFormat,
                unitFormat,
                tempFormat,
                language,
                backlighting,
                screen,
                wristUp.value()
            )
        ).datas
    }

    /**
     * One entry, taken from isFind through value(), so the same command 0x03 carries both the
     * start and the stop of the search.
     */
    fun findDevice(isFind: Boolean): ByteArray {
        return StarmaxSendRequest(0x03, IntArray(1) { isFind.value() }).datas
    }

    /**
     * The when is used as an expression and covers each CameraControlType. Adding an enum constant
     * stops compilation until it gets its own code (enter 1, exit 2, photo 3).
     */
    fun cameraControl(cameraControlType: CameraControlType): ByteArray {
        val state = when (cameraControlType) {
            CameraControlType.CameraIn -> 0x01
            CameraControlType.CameraExit -> 0x02
            CameraControlType.TakePhoto -> 0x03
        }
        return StarmaxSendRequest(0x04, intArrayOf(state)).datas
    }

    /**
     * The payload starts with 0x01 when isNumber is true and 0x02 otherwise, followed by the call
     * type's enumType. Only Incoming and Exit append the number, so any other call type sends just
     * these two entries.
     */
    fun phoneControl(
        callControlType: CallControlType,
        number: String,
        isNumber: Boolean
    ): ByteArray {
        val state = callControlType.enumType
        var temp = intArrayOf(
            when (isNumber) {
                true -> 0x01
                else -> 0x02
            },
            state
        )
        if (callControlType == CallControlType.Incoming) {
            // UTF-16 starts with a 2-byte byte order mark, which is dropped
            val numberUnicode =
                if (isNumber) number.toByteArray(Charsets.US_ASCII) else number.toByteArray(Charsets.UTF_16)
                    .let { it.sliceArray(2 until it.size) }
            // The let binds to the else branch only. ASCII bytes for a numeric string keep every
            // byte, while a name goes out as big-endian UTF-16, which is what Java's UTF_16
            // encoder writes after its mark. Either result is passed to Utils.copyToArray with a
            // field size of 32.
            temp += Utils.copyToArray(numberUnicode, 32)
        } else if (callControlType == CallControlType.Exit) {
            // For Exit the number is always encoded as ASCII, whatever isNumber says, and it uses
            // a field size of 16 instead of 32.
            val numberUnicode = number.toByteArray(Charset.forName("US-ASCII"));
            temp += Utils.copyToArray(numberUnicode, 16)
        }
        return StarmaxSendRequest(0x05, temp).datas
    }

    fun getPower(): ByteArray {
        return StarmaxSendRequest(0x06, intArrayOf()).datas
    }

    fun getVersion(): ByteArray {
        return StarmaxSendRequest(0x07, intArrayOf()).datas
    }

    /**
     * The year takes two entries, low part first: for 2024 the entries are 2024 and 2024 shr 8 =
     * 7. The month gets +1 because Calendar.MONTH counts January as 0. The last entry is whole
     * hours of ZONE_OFFSET from integer division, so a +5:30 zone (19,800,000 ms) becomes 5, and
     * daylight saving is not added here.
     */
    fun setTime(calendar: Calendar): ByteArray {
        val year = calendar.get(Calendar.YEAR)
        return StarmaxSendRequest(
            0x08, intArrayOf(
                year,
                year shr 8,
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.get(Calendar.ZONE_OFFSET) / 3600000
            )
        ).datas
    }

    /**
     * Same packet built from Calendar.getInstance(), which is the current moment in the default
     * time zone and locale.
     */
    fun setTime(): ByteArray {
        val calendar = Calendar.getInstance()
        return setTime(calendar)
    }

    fun getUserInfo(): ByteArray {
        return StarmaxSendRequest(0x09, intArrayOf()).datas
    }

    /**
     * Height and weight each take two entries, low part first, for example height 175 gives 175
     * and 0. setUserInfoGTS10 sends the same six entries plus hand_wear as a seventh, still under
     * command 0x09.
     */
    fun setUserInfo(sex: Int, age: Int, height: Int, weight: Int): ByteArray {
        return StarmaxSendRequest(
            0x09, intArrayOf(
                sex,
                age,
                height,
                height shr 8,
                weight,
                weight shr 8
            )
        ).datas
    }

    fun setUserInfoGTS10(
        sex: Int, age: Int, height: Int, weight: Int, hand_wear: Int
    ): ByteArray {
        return StarmaxSendRequest(
            0x09, intArrayOf(
                sex,
                age,
                height,
                height shr 8,
                weight,
                weight shr 8,
                hand_wear
            )
        ).datas
    }

    fun getGoals(): ByteArray {
        return StarmaxSendRequest(0x0A, intArrayOf()).datas
    }

    /**
     * Steps take four entries from shifts of 0, 8, 16 and 24, while heat and distance take two
     * each. For 10000 steps the entries are 10000, 39, 0, 0; their low bytes are 0x10, 0x27, 0, 0.
     */
    fun setGoals(steps: Int, heat: Int, distance: Int): ByteArray {
        return StarmaxSendRequest(
            0x0A, intArrayOf(
                steps,
                steps shr 8,
                steps shr 16,
                steps shr 24,
                heat,
                heat shr 8,
                distance,
                distance shr 8
            )
        ).datas
    }

    /**
     * 获取健康详情
     */
    fun getHealthDetail(): ByteArray {
        return StarmaxSendRequest(0x0D, intArrayOf()).datas
    }

    /**
     * 获取健康数据的测量间隔和存储间隔
     */
    fun getX04HealthIntervals(): ByteArray {
        // Extended command 0x03 with sub-code 0x00 reads the intervals; setX04HealthIntervals uses
        // sub-code 0x01 on the same command.
        return StarmaxSendExtendRequest(0x03, intArrayOf(0x00)).datas
    }

    /**
     * 设置健康数据的测量间隔和存储间隔
     */
    fun setX04HealthIntervals(healthIntervals: List<Notify.HealthInterval>): ByteArray {
        // After the 0x01 sub-code, each interval adds three entries: type number, measure
        // interval, store interval. An empty list sends only 0x01, and two intervals send 1 + 3 ×
        // 2 = 7 entries.
        var array = intArrayOf(0x01)
        healthIntervals.forEach { healthInterval ->
            array += intArrayOf(
                healthInterval.type.number, healthInterval.measureInterval,
                healthInterval.storeInterval
            )
        }
        return StarmaxSendExtendRequest(0x03, array).datas
    }

    /**
     * 获取健康开关
     */
    fun getHealthOpen(): ByteArray {
        return StarmaxSendRequest(0x0E, intArrayOf()).datas
    }

    /**
     * 设置健康开关
     */
    fun setHealthOpen(
        heartRate: Boolean,
        bloodPressure: Boolean,
        bloodOxygen: Boolean,
        pressure: Boolean,
        temp: Boolean,
        bloodSugar: Boolean,
        hasSugar: Boolean = true,
        respirationRate: Boolean,
        hasRespirationRate: Boolean = false
    ): ByteArray {
        // The five fixed flags are always sent in this order. Blood sugar and respiration rate are
        // appended only when their has-flags are set, so the payload is 5, 6 or 7 entries long.
        var temp = intArrayOf(
            heartRate.value(),
            bloodPressure.value(),
            bloodOxygen.value(),
            pressure.value(),
            temp.value()
        )
        // With the default hasSugar = true and hasRespirationRate = false, respirationRate is
        // ignored. If hasSugar is false and hasRespirationRate is true, the respiration flag moves
        // into the sixth slot, where blood sugar would otherwise be.
        if (hasSugar) {
            temp += bloodSugar.value()
        }
        if (hasRespirationRate) {
            temp += respirationRate.value()
        }
        return StarmaxSendRequest(0x0E, temp).datas
    }

    fun reset(): ByteArray {
        return StarmaxSendRequest(0x0F, intArrayOf()).datas
    }

    fun close(): ByteArray {
        return StarmaxSendRequest(0x10, intArrayOf()).datas
    }


    fun shippingMode(): ByteArray {
        return StarmaxSendRequest(0x12, intArrayOf()).datas
    }

    fun getTimeOffset(): ByteArray {
        return StarmaxSendRequest(0x13, intArrayOf()).datas
    }

    fun setTimeOffset(): ByteArray {
        val calendar = Calendar.getInstance()
        return setTimeOffset(calendar)
    }

    /**
     * The offset is in minutes and includes daylight saving, unlike setTime, which sends whole
     * zone hours only.
     */
    fun setTimeOffset(calendar: Calendar): ByteArray {
        val zoneOffset = calendar.get(Calendar.ZONE_OFFSET)
        val daylight = calendar.get(Calendar.DST_OFFSET)
        // A zone of +1 h (3,600,000 ms) plus 1 h of DST gives 7,200,000 / 60,000 = 120 minutes.
        // Zones west of UTC give negative minutes, which is why the signed two-byte conversion is
        // used. The resulting bytes are passed as they are, without a 0xFF mask.
        val minute = (zoneOffset + daylight) / (60 * 1000)
        return StarmaxSendRequest(
            0x13, Utils.int2byteSign(minute, 2).toList().map { it.toInt() }.toIntArray()
        ).datas

    }

    fun getBtStatus(): ByteArray {
        return StarmaxSendRequest(0x15, intArrayOf()).datas
    }

    fun setBtStatus(isConnect: Boolean): ByteArray {
        // The entry is the negation of isConnect, so a connect request sends false through value()
        // and a disconnect sends true.
        return StarmaxSendRequest(0x15, IntArray(1) { (!isConnect).value() }).datas
    }

    fun getDateFormat(): ByteArray {
        return StarmaxSendRequest(0x27, intArrayOf()).datas
    }

    fun setDateFormat(dateFormat: Int): ByteArray {
        return StarmaxSendRequest(0x27, IntArray(1) { dateFormat }).datas
    }

    /**
     * 获取心率预警设置
     */
    fun getHeartRateControl(): ByteArray {
        return StarmaxSendRequest(0x31, intArrayOf()).datas
    }

    /**
     * 心率预警设置
     * period：测量周期
     */
    fun setHeartRateControl(
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, period: Int,
        alarmThreshold: Int
    ): ByteArray {
        // Six entries: start hour and minute, end hour and minute, the measuring period, and the
        // alarm threshold. The oxygen variant below sends the same six under 0x31 and appends
        // oxygenPeriod as a seventh entry.
        return StarmaxSendRequest(
            0x31, intArrayOf(
                startHour, startMinute, endHour, endMinute, period, alarmThreshold
            )
        ).datas
    }

    /**
     * 心率预警设置
     * period：测量周期
     */

    fun setHeartRateControlWithOxygen(
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int,
        period: Int, alarmThreshold: Int, oxygenPeriod: Int
    ): ByteArray {
        return StarmaxSendRequest(
            0x31, intArrayOf(
                startHour, startMinute, endHour, endMinute,
                period, alarmThreshold, oxygenPeriod
            )
        ).datas
    }

    fun getContacts(): ByteArray {
        return StarmaxSendRequest(0x32, intArrayOf()).datas
    }

    /**
     * The payload is a contact count followed by each contact as a name-length entry, the name
     * bytes (at most 48) and a 16-byte phone field. A contact therefore takes between 17 and 65
     * entries.
     */
    fun setContacts(contacts: List<Contact>): ByteArray {
        var array = intArrayOf(contacts.size)
        contacts.forEach { contact ->
            val nameByteArray = contact.name.toByteArray(Charsets.UTF_16LE)
            // The phone field is always 16 bytes. parsePhone caps the string at 16 characters, so
            // its ASCII bytes never exceed the field.
            val phoneByteArray = ByteArray(16)
            phoneByteArray.writeByteArrayBE(
                parsePhone(contact.number).toByteArray(Charset.forName("US-ASCII"))
            )
            // Masking with 0x00FF turns bytes at or above 0x80 into 128..255 instead of negative
            // ints. An empty name gives IntRange(0, -1), which slices nothing, and a length entry
            // of 0.
            array += intArrayOf(
                min(nameByteArray.size, 48)
            ) + nameByteArray.slice(IntRange(0, min(nameByteArray.size, 48) - 1))
                .map { it.toInt() and 0x00FF } + phoneByteArray.map { it.toInt() and 0x00FF }
        }
        return StarmaxSendRequest(0x32, array).datas
    }

    fun getSos(): ByteArray {
        return StarmaxSendRequest(0x33, intArrayOf()).datas
    }

    /**
     * Same byte layout as setContacts, including the 48-byte name cap and the 16-byte phone field;
     * only the command code 0x33 differs.
     */
    fun setSos(contacts: List<Contact>): ByteArray {
        var array = intArrayOf(contacts.size)
        contacts.forEach { contact ->
            val nameByteArray = contact.name.toByteArray(Charsets.UTF_16LE)
            val phoneByteArray = ByteArray(16)
            phoneByteArray.writeByteArrayBE(
                parsePhone(contact.number).toByteArray(Charset.forName("US-ASCII"))
            )
            array += intArrayOf(
                min(nameByteArray.size, 48)
            ) + nameByteArray.slice(IntRange(0, min(nameByteArray.size, 48) - 1))
                .map { it.toInt() and 0x00FF } + phoneByteArray.map { it.toInt() and 0x00FF }
        }
        return StarmaxSendRequest(0x33, array).datas
    }

    /**
     * Removes parentheses and spaces, then trims other edge whitespace, and keeps at most 16
     * characters. For example, "(01) 234 567" becomes "01234567". Dashes and a leading plus sign
     * stay in the string.
     */
    protected fun parsePhone(input: String): String =
        input
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
            .trim()
            .let {
                it.substring(0, min(it.length, 16))
            }


    fun getNotDisturb(): ByteArray {
        return StarmaxSendRequest(0x34, intArrayOf()).datas
    }

    /**
     * The payload sends allDayOnOff before onOff, the reverse of the parameter order, followed by
     * the start and end hour and minute.
     */
    fun setNotDisturb(
        onOff: Boolean, allDayOnOff: Boolean,
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int
    ): ByteArray {
        return StarmaxSendRequest(
            0x34, intArrayOf(
                allDayOnOff.value(), onOff.value(), startHour, startMinute, endHour, endMinute
            )
        ).datas
    }

    fun getClock(): ByteArray {
        return StarmaxSendRequest(0x35, intArrayOf()).datas
    }

    /**
     * A clock count followed by four entries per clock: hour, minute, a repeat/on-off bitmask and
     * a trailing 0.
     */
    fun setClock(clocks: List<Clock>): ByteArray {
        var array = intArrayOf(clocks.size)
        clocks.forEach {
            // Bit i of the mask comes from repeats[i] and the on/off flag sits just above the last
            // repeat bit. With seven repeats [1,0,1,0,0,0,0] and the alarm on, the mask is 1 + 4 +
            // (1 shl 7) = 133. The values are added, not ORed, so repeat entries are expected to
            // be 0 or 1.
            array += intArrayOf(
                it.hour, it.minute,
                it.repeats.withIndex()
                    .fold(0, { acc, indexedValue -> acc + (indexedValue.value shl indexedValue.index) }) +
                        (it.onOff.value() shl it.repeats.size),
                0
            )
        }
        return StarmaxSendRequest(0x35, array).datas
    }

    fun getLongSit(): ByteArray {
        return StarmaxSendRequest(0x36, intArrayOf()).datas
    }

    fun setLongSit(
        onOff: Boolean,
        startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int,
        interval: Int
    ): ByteArray {
        return StarmaxSendRequest(
            0x36, intArrayOf(
                onOff.value(), startHour, startMinute,
                endHour, endMinute, interval
            )
        ).datas
    }

    fun getDrinkWater(): ByteArray {
        return StarmaxSendRequest(0x37, intArrayOf()).datas
    }

    fun setDrinkWater(
        onOff: Boolean,
        startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int,
        interval: Int
    ): ByteArray {
        return StarmaxSendRequest(
            0x37, intArrayOf(
                onOff.value(), startHour, startMinute,
                endHour, endMinute, interval
            )
        ).datas
    }

    fun sendMessage(
        messageType: MessageType,
        title: String,
        content: String
    ): ByteArray {
        // Both limits count UTF-8 bytes, not characters. A title of 20 three-byte characters (60
        // bytes) keeps only its first 48 bytes, which is 16 characters, and its length entry is
        // 48.
        val titleByteArray = title.toByteArray(Charsets.UTF_8)
        val contentByteArray = content.toByteArray(Charsets.UTF_8)
        // The timestamp is the moment the packet is built, from the default Calendar, not a time
        // carried by the message.
        val calendar = Calendar.getInstance()
        var array = intArrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            min(titleByteArray.size, 48) and 0x00FF,
            min(contentByteArray.size, 255) and 0x00FF,
            messageType.enumType
        ) + titleByteArray.slice(IntRange(0, min(titleByteArray.size, 48) - 1))
            .map { it.toInt() and 0x00FF } + contentByteArray.slice(
            IntRange(
                0,
                min(
                    contentByteArray.size,
                    255
                ) - 1
            )
        ).map { it.toInt() and 0x00FF }
        return StarmaxSendRequest(0x38, array).datas
    }

    /**
     * Today's date (year minus 2000, month + 1, day) is followed by nine entries per day, in the
     * order of the intArrayOf. No day count is sent; the days simply follow one another.
     */
    fun setWeather(weatherDays: List<WeatherDay>): ByteArray {
        val calendar = Calendar.getInstance()
        var array = intArrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
        weatherDays.forEach {
            array += intArrayOf(
                it.temp, it.maxTemp,
                it.minTemp, it.windSpeed,
                it.dampness, it.seeing,
                it.uv, it.airQuality,
                it.type
            )
        }
        return StarmaxSendRequest(0x39, array).datas
    }

    /**
     * 音乐控制
     * 标题长度和歌词长度在前，随后是标题和歌词的内容
     */
    fun musicControl(
        playState: Int,
        volPercent: Int,
        ratePercent: Int,
        musicTitle: String,
        lyric: String
    ): ByteArray {
        // Kotlin's toByteArray() without arguments encodes UTF-8. Unlike sendMessage, neither
        // length is capped, and the bytes are not masked, so non-ASCII bytes are passed as
        // negative ints. The layout is three control entries, the title length, the lyric length,
        // then the title bytes and the lyric bytes.
        val musicTitleByteArray = musicTitle.toByteArray()
        val lyricByteArray = lyric.toByteArray()
        var array = intArrayOf(
            playState,
            volPercent,
            ratePercent
        ) +
                intArrayOf(
                    musicTitleByteArray.size
                ) + intArrayOf(
            lyricByteArray.size
        ) + musicTitleByteArray.toList().map { it.toInt() } + lyricByteArray.toList().map { it.toInt() }
        return StarmaxSendRequest(0x3A, array).datas
    }

    fun getEventReminder(): ByteArray {
        return StarmaxSendRequest(0x3B, intArrayOf()).datas
    }

    fun setEventReminder(reminders: List<EventReminder>): ByteArray {
        var array = intArrayOf()
        // An empty list sends the single entry 0, the count.
        if (reminders.isEmpty()) {
            array += reminders.size
        } else {
            // Each reminder carries the total count and its 1-based position before its own
            // toBle() data. Two reminders give 2, 1, data of the first, 2, 2, data of the second.
            reminders.forEachIndexed { index, item ->
                array += reminders.size
                array += index + 1
                array += item.toBle()
            }
        }
        return StarmaxSendRequest(0x3B, array).datas
    }

    fun getSportMode(): ByteArray {
        return StarmaxSendRequest(0x3C, intArrayOf()).datas
    }

    /**
     * A count followed by one entry per mode id. setApps and setWorldClocks below build the same
     * layout under 0x3E and 0x3F.
     */
    fun setSportMode(modes: List<Int>): ByteArray {
        var array = intArrayOf()
        array += modes.size
        modes.forEach {
            array += it
        }
        return StarmaxSendRequest(0x3C, array).datas
    }

    fun getWeatherSeven(): ByteArray {
        return StarmaxSendRequest(0x3D, intArrayOf()).datas
    }

    /**
     * The date entries here add the hour and minute after year minus 2000, month + 1 and day, so
     * five entries come before the city name.
     */
    fun setWeatherSeven(cityName: String, weatherDays: List<WeatherDay>): ByteArray {
        val calendar = Calendar.getInstance()
        var array = intArrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
        )
        val cityNameUnicode = cityName.toByteArray(Charset.forName("UTF-16LE"))
        // The city name always takes 48 bytes of UTF-16LE. Shorter names are written into a zeroed
        // 48-byte array, and longer ones are cut to their first 48 bytes, which is 24 code units.
        val cityNameTemp = if (cityNameUnicode.size <= 48) {
            ByteArray(48).writeByteArrayBE(cityName.toByteArray(Charset.forName("UTF-16LE")))
        } else {
            cityNameUnicode.sliceArray(IntRange(0, 48 - 1))
        }
        array += cityNameTemp.map { it.toInt() and 0x00FF }
        // Seventeen entries per day: the nine from setWeather in the same order, then sunrise,
        // sunset, moonrise and moonset as hour/minute pairs.
        weatherDays.forEach {
            array += intArrayOf(
                it.temp,
                it.maxTemp,
                it.minTemp,
                it.windSpeed,
                it.dampness,
                it.seeing,
                it.uv,
                it.airQuality,
                it.type,
                it.sunriseHour,
                it.sunriseMinute,
                it.sunsetHour,
                it.sunsetMinute,
                it.moonriseHour,
                it.moonriseMinute,
                it.moonsetHour,
                it.moonsetMinute,
            )
        }
        return StarmaxSendRequest(0x3D, array).datas
    }

    fun getApps(): ByteArray {
        return StarmaxSendRequest(0x3E, intArrayOf()).datas
    }

    fun setApps(apps: List<Int>): ByteArray {
        var array = intArrayOf()
        array += apps.size
        apps.forEach {
            array += it
        }
        return StarmaxSendRequest(0x3E, array).datas
    }

    fun getWorldClocks(): ByteArray {
        return StarmaxSendRequest(0x3F, intArrayOf()).datas
    }

    fun setWorldClocks(citys: List<Int>): ByteArray {
        var array = intArrayOf()
        array += citys.size
        citys.forEach {
            array += it
        }
        return StarmaxSendRequest(0x3F, array).datas
    }

    fun getPassword(): ByteArray {
        return StarmaxSendRequest(0x40, intArrayOf()).datas
    }

    /**
     * Layout is the ASCII length, the password bytes, then the on/off flag. "1234" gives 4, 49,
     * 50, 51, 52 and the flag.
     */
    fun setPassword(password: String, isOpen: Boolean): ByteArray {
        val passwordArray = password.toByteArray(Charset.forName("US-ASCII"))
        var array = intArrayOf()
        array += passwordArray.size
        array += passwordArray.map { it.toInt() }
        array += isOpen.value()
        return StarmaxSendRequest(0x40, array).datas
    }

    fun getFemaleHealth(): ByteArray {
        return StarmaxSendRequest(0x41, intArrayOf()).datas
    }

    /**
     * 体征测量
     */
    fun healthMeasurements(
        historyType: HistoryType,
        isOpen: Boolean
    ): ByteArray {
        // The measurement type reuses the history code from getHistoryTypeCode. For example,
        // HeartRate sends 0x63 followed by the on/off flag under command 0x42.
        val dateType = getHistoryTypeCode(historyType)
        val array = intArrayOf(dateType, isOpen.value())
        return StarmaxSendRequest(0x42, array).datas
    }


    fun setFemaleHealth(
        numberOfDays: Int,
        cycleDays: Int,
        lastDate: Calendar,
        reminderOnOff: Boolean
    ): ByteArray {
        var array = intArrayOf()
        // Six entries: days, cycle length, the three getDate entries of lastDate, and the reminder
        // flag.
        array = array + numberOfDays + cycleDays + getDate(lastDate) + reminderOnOff.value()
        return StarmaxSendRequest(0x41, array).datas
    }

    /**
     * 体征校准
     */
    fun healthCalibration(
        type: Int,
        cmd: Int,
        calendar: Calendar,
        value: List<CalibrationValue>
    ): ByteArray {
        var array = intArrayOf(type, cmd)

        // Only sub-command 0x05 carries data: the date, the number of values, then hour, minute,
        // data1 and data2 for each value. Any other cmd sends just type and cmd.
        if (cmd == 0x05) {
            array = array + getDate(calendar) + value.size
            value.forEach {
                array = array + it.hour + it.minute + it.data1 + it.data2
            }
        }
        return StarmaxSendRequest(0x43, array).datas
    }

    fun getSummerWorldClock(): ByteArray {
        return StarmaxSendRequest(0x44, intArrayOf()).datas
    }

    fun setSummerWorldClock(summerWorldClocks: List<SummerWorldClock>): ByteArray {
        // The count is masked to one byte, so 256 entries would announce 0 while still appending
        // all 256 records.
        var array = intArrayOf(summerWorldClocks.size and 0x00FF)
        summerWorldClocks.forEach {
            // Month goes in the high nibble and week in the low nibble. March (3) in week 2 gives
            // (3 shl 4) + 2 = 50 = 0x32. A week above 15 would spill into the month bits.
            array = array + intArrayOf(
                it.cityId,
                (it.startMonth shl 4) + it.startWeek,
                (it.endMonth shl 4) + it.endWeek,
                it.timeOffset
            )
        }
        return StarmaxSendRequest(0x44, array).datas
    }

    fun getSportHistory(): ByteArray {
        return StarmaxSendRequest(0x61, intArrayOf(0x00)).datas
    }

    /**
     * Each history request sends the three getDate entries for the wanted day under the code of
     * that data type. The codes match getHistoryTypeCode; for example, getStepHistory and
     * HistoryType.Step both use 0x62.
     */
    fun getStepHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x62, getDate(calendar)).datas
    }

    fun getHeartRateHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x63, getDate(calendar)).datas
    }

    fun getBloodPressureHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x64, getDate(calendar)).datas
    }

    fun getBloodOxygenHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x65, getDate(calendar)).datas
    }

    fun getPressureHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x66, getDate(calendar)).datas
    }

    fun getMetHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x67, getDate(calendar)).datas
    }

    fun getTempHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x68, getDate(calendar)).datas
    }

    fun getMai(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x6E, getDate(calendar)).datas
    }

    fun getBloodSugarHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x72, getDate(calendar)).datas
    }

    fun getSleepHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x74, getDate(calendar)).datas
    }

    fun getShakeHeadHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x7A, getDate(calendar)).datas
    }

    fun getRespirationRateHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x78, getDate(calendar)).datas
    }

    fun getCustomHealthGoalHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x7C, getDate(calendar)).datas
    }

    fun getGoalsDayAndNightHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x7D, getDate(calendar)).datas
    }

    /**
     * Asks which days hold data for one history type by sending that type's code under 0x69.
     * getCustomValidHistoryDates does the same under 0x7B.
     */
    fun getValidHistoryDates(historyType: HistoryType): ByteArray {
        val dateType = getHistoryTypeCode(historyType)
        return StarmaxSendRequest(0x69, intArrayOf(dateType)).datas
    }

    fun getCustomValidHistoryDates(historyType: HistoryType): ByteArray {
        val dateType = getHistoryTypeCode(historyType)
        return StarmaxSendRequest(0x7B, intArrayOf(dateType)).datas
    }

    fun getLog(): ByteArray {
        return StarmaxSendRequest(0x7F, intArrayOf()).datas
    }

    /**
     * Maps each HistoryType to the command code its own history request uses. Because it is an
     * expression when, a new HistoryType constant fails to compile until it is mapped here.
     */
    private fun getHistoryTypeCode(historyType: HistoryType) = when (historyType) {
        HistoryType.Sport -> 0x61
        HistoryType.Step -> 0x62
        HistoryType.HeartRate -> 0x63
        HistoryType.BloodPressure -> 0x64
        HistoryType.BloodOxygen -> 0x65
        HistoryType.Pressure -> 0x66
        HistoryType.Met -> 0x67
        HistoryType.Temp -> 0x68
        HistoryType.Mai -> 0x6E
        HistoryType.BloodSugar -> 0x72
        HistoryType.Sleep -> 0x74
        HistoryType.RespirationRate -> 0x78
        HistoryType.Exercise -> 0x79
        HistoryType.ShakeHead -> 0x7A
        HistoryType.CustomHealthGoals -> 0x7C
        HistoryType.GoalsDayAndNight -> 0x7D
    }

    /**
     * 发送表盘
     * 106: 指令类型
     * 1: “表盘”
     */
    fun sendDial(dialId: Int, color: Int, align: Int): ByteArray =
        sendDial(dialId, color, align, BleFileSender.getAllFileData())

    /**
     * Sub-type 0x01 is followed by the file size in four bytes, then the dial id and colour
     * through Utils.int2byte's default length, then align. The no-data overload takes the size
     * from BleFileSender.getAllFileData() at call time.
     */
    fun sendDial(dialId: Int, color: Int, align: Int, byteArray: ByteArray): ByteArray {
        var array = intArrayOf(0x01)
        array += Utils.int2byte(byteArray.size, 4).toList().map { it.toInt() }
        array += Utils.int2byte(dialId).toList().map { it.toInt() }
        array += Utils.int2byte(color).toList().map { it.toInt() } + align
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 发送ui
     * 106: 指令类型
     * 2: “UI”
     */
    fun sendUi(offset: Int, version: String): ByteArray =
        sendUi(offset, version, BleFileSender.getAllFileData())

    /**
     * Sub-type 0x02 is followed by the data size and offset, four bytes each, then one entry per
     * dotted version part. "1.2.3" gives 1, 2, 3, and a non-numeric part throws
     * NumberFormatException from toInt().
     */
    fun sendUi(offset: Int, version: String, allFileData: ByteArray): ByteArray {
        var array = intArrayOf(0x02)
        array += Utils.int2byte(allFileData.size, 4).toList().map { it.toInt() }
        array += Utils.int2byte(offset, 4).toList().map { it.toInt() }
        array += version.split(".").map { it.toInt() }
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 发送升级文件
     * 106: 指令类型
     * 3: “升级文件”
     */
    fun sendFirmware(): ByteArray {
        // Sub-type 0x03 with only the four-byte size of whatever BleFileSender holds. The overload
        // below takes the data explicitly instead.
        var array = intArrayOf(0x03)
        array += Utils.int2byte(BleFileSender.getAllFileData().size, 4).toList()
            .map { it.toInt() }
        return StarmaxSendRequest(0x6A, array).datas
    }

    fun sendFirmware(allFileData: ByteArray): ByteArray {
        var array = intArrayOf(0x03)
        array += Utils.int2byte(allFileData.size, 4).toList()
            .map { it.toInt() }
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 发送字库
     * 106: 指令类型
     * 3: “升级文件”
     * 版本号不足4段时以0补齐
     */
    fun sendCharacter(languageId: Int, version: String): ByteArray {
        // Versions shorter than four parts are padded with zeros, so "2.1" becomes 2, 1, 0, 0.
        // Longer versions are kept whole, so "1.2.3.4.5" sends five entries.
        var versionArray = version.split('.').map { it.toInt() }.toIntArray()
        if (versionArray.size < 4) {
            versionArray += IntArray(4 - versionArray.size) { 0 }
        }
        var array = intArrayOf(0x03)
        array += Utils.int2byte(BleFileSender.getAllFileData().size, 4).toList()
            .map { it.toInt() }
        // After the size come the language id and then the version parts.
        array += intArrayOf(languageId) + versionArray
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 发送Logo
     * 106: 指令类型
     * 4:"Logo"
     */
    fun sendLogo(): ByteArray {
        // Sub-type 0x04 carrying only the four-byte size of the data in BleFileSender; sendPgl
        // below does the same with sub-type 0x05.
        var array = intArrayOf(0x04)
        array += Utils.int2byte(BleFileSender.getAllFileData().size, 4).toList()
            .map { it.toInt() }
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 发送Pgl文件
     * 106: 指令类型
     * 5: Pgl文件
     */
    fun sendPgl(): ByteArray {
        var array = intArrayOf(0x05)
        array += Utils.int2byte(BleFileSender.getAllFileData().size, 4).toList()
            .map { it.toInt() }
        return StarmaxSendRequest(0x6A, array).datas
    }

    /**
     * 清除Logo
     * 24: 指令类型
     */
    fun clearLogo(): ByteArray {
        return StarmaxSendRequest(0x18, intArrayOf()).datas
    }

    /**
     * 发送文件
     * 107: 指令类型
     */
    fun sendFile(): ByteArray {
        // Kotlin evaluates arguments left to right, so the index is read from BleFileSender before
        // BleFileSender.sendFile() supplies the chunk.
        return sendFile(BleFileSender.getDataIndex(), BleFileSender.sendFile())
    }

    fun sendFile(dataIndex: Int, byteArray: ByteArray): ByteArray {
        var array = intArrayOf()
        // The packet index is sent 1-based, so a dataIndex of 0 goes out as 1. sendFileV2Content
        // sends its index unchanged.
        array += Utils.int2byte(dataIndex + 1).toList().map { it.toInt() }
        array += byteArray.toList().map { it.toInt() }
        return StarmaxSendRequest(0x6B, array).datas
    }

    /**
     * 获取表盘信息
     * 108: 指令类型
     */
    fun getDialInfo(): ByteArray {
        return StarmaxSendRequest(0x6C, intArrayOf()).datas
    }

    /**
     * 设置当前表盘
     * 109: 指令类型
     */
    fun switchDial(dialId: Int): ByteArray {
        var array = intArrayOf()
        // The dial id is converted with an explicit length of 2 here, whereas sendDial uses
        // int2byte's default length.
        array += Utils.int2byte(dialId, 2).toList().map { it.toInt() }
        return StarmaxSendRequest(0x6D, array).datas
    }

    fun getRealTimeOpen(): ByteArray {
        return StarmaxSendRequest(0x70, intArrayOf()).datas
    }

    fun setRealTimeOpen(
        gsensor: Boolean,
        steps: Boolean,
        heartRate: Boolean,
        bloodPressure: Boolean,
        bloodOxygen: Boolean,
        temp: Boolean,
        bloodSugar: Boolean,
        hasSugar: Boolean = true
    ): ByteArray {
        // Six flags are always sent. Blood sugar is appended as a seventh only when hasSugar is
        // true, and each flag is converted through value().
        var array = booleanArrayOf(gsensor, steps, heartRate, bloodPressure, bloodOxygen, temp)
        if (hasSugar) {
            array += bloodSugar
        }
        return StarmaxSendRequest(0x70, array.map { it.value() }.toIntArray()).datas
    }


    /**
     * Three entries: year minus 2000, month + 1 because Calendar.MONTH starts at 0 (JANUARY
     * becomes 1), and the day of the month.
     */
    fun getDate(calendar: Calendar) = intArrayOf(
        calendar.get(Calendar.YEAR) - 2000,
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DATE)
    )

    fun sendDiffHeader(): ByteArray {
        // Command 0x73 carries four sub-codes: 0x00 with BleFileSender's diff header, 0x01 with
        // its checksum, 0x02 with a diff chunk, and 0x03 with nothing. The bytes are converted to
        // ints without masking.
        var array = intArrayOf(0x00)
        array += BleFileSender.getDiffHeader().map { it.toInt() }.toIntArray()
        return StarmaxSendRequest(0x73, array).datas
    }

    fun sendDiffCheckSum(): ByteArray {
        var array = intArrayOf(0x01)
        array += BleFileSender.sendDiffChecksum().map { it.toInt() }.toIntArray()
        return StarmaxSendRequest(0x73, array).datas
    }

    fun sendDiffFile(): ByteArray {
        var array = intArrayOf(0x02)
        array += BleFileSender.sendDiffFile().map { it.toInt() }.toIntArray()
        return StarmaxSendRequest(0x73, array).datas
    }

    fun sendDiffComplete(): ByteArray {
        var array = intArrayOf(0x03)
        return StarmaxSendRequest(0x73, array).datas
    }


    fun sendFileV2Header(
        md5: String,
        num: Int,
        fileIndex: Int,
        fileSize: Int,
        filePath: String
    ): ByteArray {
        val filePathBytes = filePath.toByteArray(Charset.forName("US-ASCII"))
        // An empty md5 becomes 32 zero entries. Otherwise every ASCII byte of the string is sent,
        // so a 32-character hex digest also takes 32 entries, while other lengths shift the fields
        // that follow.
        val md5IntList = if (md5 == "") {
            IntArray(32) { 0 }.toList()
        } else {
            md5.toByteArray(Charset.forName("US-ASCII")).toList().map { it.toInt() }
        }
        // Sub-code 0x00 is followed by the md5, the file count and index, the file size in four
        // bytes, the path length, and the ASCII path, all under extended command 0x01.
        var array = intArrayOf(0x00)
        array += md5IntList
        array += Utils.int2byte(num).toList().map { it.toInt() }
        array += Utils.int2byte(fileIndex).toList().map { it.toInt() }
        array += Utils.int2byte(fileSize, 4).toList().map { it.toInt() }
        array += Utils.int2byte(filePathBytes.size).toList()
            .map { it.toInt() }
        array += filePathBytes.toList().map { it.toInt() }
        return StarmaxSendExtendRequest(0x01, array).datas
    }

    /**
     * 发送单个文件
     * 1: 指令类型
     * 1: “发送单个文件指令”
     */
    fun sendFileV2Content(): ByteArray =
        sendFileV2Content(BleFileSender.getDataIndex(), BleFileSender.sendFile())

    /**
     * Sub-code 0x01 is followed by the packet index exactly as given and the raw chunk bytes. The
     * same extended command takes 0x02 and 0x03 for single-file and all-files completion.
     */
    fun sendFileV2Content(dataIndex: Int, byteArray: ByteArray): ByteArray {
        var array = intArrayOf(0x01)
        array += Utils.int2byte(dataIndex).toList().map { it.toInt() }
        array += byteArray.toList().map { it.toInt() }
        return StarmaxSendExtendRequest(0x01, array).datas
    }

    /**
     * 单个文件传输完成
     * 1: 指令类型
     * 2: “单个文件发送完成”
     */
    fun sendSingleFileComplete(): ByteArray {
        var array = intArrayOf(0x02)
        return StarmaxSendExtendRequest(0x01, array).datas
    }

    /**
     * 所有文件传输完成
     * 1: 指令类型
     * 3: “所有文件发送完成”
     */
    fun sendTotalFileComplete(): ByteArray {
        var array = intArrayOf(0x03)
        return StarmaxSendExtendRequest(0x01, array).datas
    }

    /**
     * 获取文件头
     * 2: 指令类型
     * 0: “获取文件头”
     * type: 文件类型
     */
    fun getFileHeader(type: Int): ByteArray {
        // Extended command 0x02: sub-code 0x00 requests a file header for the given type, and
        // sub-code 0x01 below requests a chunk by a two-byte index.
        val array = intArrayOf(0x00, type)
        return StarmaxSendExtendRequest(0x02, array).datas
    }

    /**
     * 获取文件
     * 2: 指令类型
     * 1: “获取文件”
     */
    fun getFileContent(index: Int): ByteArray {
        var array = intArrayOf(0x01)
        array += Utils.int2byte(index, 2).toList().map { it.toInt() }
        return StarmaxSendExtendRequest(0x02, array).datas
    }

    /**
     * 获取原始睡眠数据
     */
    fun getOriginSleepHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x75, getDate(calendar)).datas
    }

    /**
     * 开启实时测量
     */
    fun openRealTimeMeasure(dataType: Int, isOpen: Boolean): ByteArray {
        // Two entries, the data type and the on/off flag, under command 0x76.
        return StarmaxSendRequest(0x76, intArrayOf(dataType, isOpen.value())).datas
    }

    //自定义信息
    fun getCustomOnOff(): ByteArray {
        return StarmaxSendRequest(0x16, intArrayOf()).datas
    }

    fun setCustomOnOff(type: Int, onOff: Boolean): ByteArray {
        return StarmaxSendRequest(0x16, intArrayOf(type, onOff.value())).datas
    }


    fun getCustomDeviceMode(): ByteArray {
        // Command 0x20 takes an item selector first (0x00 mode, 0x01 name) and then 0x00 to read
        // or 0x01 to write, with the new value after that.
        return StarmaxSendRequest(0x20, intArrayOf(0x00, 0x00)).datas
    }

    fun setCustomDeviceMode(mode: Int): ByteArray {
        return StarmaxSendRequest(0x20, intArrayOf(0x00, 0x01, mode)).datas
    }

    fun getCustomDeviceName(): ByteArray {
        return StarmaxSendRequest(0x20, intArrayOf(0x01, 0x00)).datas
    }

    fun setCustomDeviceName(name: String): ByteArray {
        val nameInt = name.toByteArray(Charset.forName("US-ASCII"))
            .toList().map { it.toInt() }
        // Only the first three ASCII bytes of the name are sent, so "ABCDE" goes out as "ABC".
        val deviceNameMax = 3
        return StarmaxSendRequest(
            0x20,
            intArrayOf(
                0x01,
                0x01
            ) + nameInt.subList(0, min(nameInt.size, deviceNameMax)).toIntArray()
        ).datas
    }

    fun getCustomDeviceDailyData(): ByteArray {
        return StarmaxSendRequest(0x21, intArrayOf()).datas
    }

    fun getCustomDeviceShake(): ByteArray {
        // Command 0x22 follows the same selector/read-write pattern: (0x00, x) is the shake time,
        // (0x01, x) the shake and hand flags, and getCustomDeviceShakeTime reads with selector
        // 0x02.
        return StarmaxSendRequest(0x22, intArrayOf(0x00, 0x00)).datas
    }

    /**
     * The time is appended through Utils.int2byte's default length after selector 0x00 and write
     * flag 0x01.
     */
    fun setCustomDeviceShake(time: Int): ByteArray {
        return StarmaxSendRequest(
            0x22,
            intArrayOf(0x00, 0x01) + Utils.int2byte(time).toList().map { it.toInt() }
                .toIntArray()
        ).datas
    }

    fun getCustomDeviceShakeOnOff(): ByteArray {
        return StarmaxSendRequest(0x22, intArrayOf(0x01, 0x00)).datas
    }

    fun getCustomDeviceShakeTime(): ByteArray {
        return StarmaxSendRequest(0x22, intArrayOf(0x02, 0x00)).datas
    }

    fun getExerciseHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(0x79, getDate(calendar)).datas
    }


    fun setDisplayMode(isDisplay: Boolean): ByteArray {
        return StarmaxSendRequest(0x23, intArrayOf(isDisplay.value())).datas
    }

    fun setShipMode(isOpen: Boolean): ByteArray {
        return StarmaxSendRequest(0x24, intArrayOf(isOpen.value())).datas
    }

    fun setSportModeOnOff(isOpen: Boolean, sportType: Int): ByteArray {
        return StarmaxSendRequest(
            0x25, intArrayOf(
                isOpen.value(),
                sportType
            )
        ).datas
    }

    fun getCustomBroadcast(): ByteArray {
        return StarmaxSendRequest(0x26, intArrayOf()).datas
    }

    fun setCustomBroadcast(interval: Int, longTouchTime: Int): ByteArray {
        // The interval is converted with int2byte's default length, followed by one entry for the
        // long-touch time.
        return StarmaxSendRequest(
            0x26, Utils.int2byte(
                interval
            ).toList().map { it.toInt() }.toIntArray() + intArrayOf(longTouchTime)
        ).datas
    }

    /**
     * Writes both flags after selector 0x01 and write flag 0x01; getCustomDeviceShakeOnOff reads
     * the same item with 0x01, 0x00.
     */
    fun setCustomDeviceShakeOnOff(shake: Boolean, hand: Boolean): ByteArray {
        return StarmaxSendRequest(
            0x22,
            intArrayOf(0x01, 0x01, shake.value(), hand.value())
        ).datas
    }

    fun getDebugInfo(packageId: Int, fileType: Int): ByteArray {
        // The package id is split into low and high bytes, so 300 gives 44, 1. Bits above 16 are
        // dropped before the file type is added.
        return StarmaxSendRequest(0x77, intArrayOf(packageId and 0xff, packageId shr 8 and 0xff, fileType)).datas
    }

    /**
     * 获取Nfc卡信息
     * 69: 指令类型
     */
    fun getNfcInfo(): ByteArray {
        // Command 0x45 sub-codes: 0x00 reads card info, 0x01 creates a white card, and 0x02 copies
        // a card.
        var array = intArrayOf(0x00)
        return StarmaxSendRequest(0x45, array).datas
    }

    /**
     * 创建nfc白卡
     * 69: 指令类型
     * 卡名称 以unicode 占用48字节空间，空白使用(0x00) 补齐
     */
    fun createNfcWhiteCard(cardType: Int, cardName: String): ByteArray {
        var array = intArrayOf(0x01, cardType)
        val nameByteArray = cardName.toByteArray(Charsets.UTF_16LE)
        // The card name always takes 48 bytes of UTF-16LE: short names are written into a zeroed
        // 48-byte array, and long ones keep their first 48 bytes (24 code units).
        val nameBytes = if (nameByteArray.size <= 48) {
            val bt = ByteArray(48)
            bt.writeByteArrayBE(cardName.toByteArray(Charset.forName("UTF-16LE")))
        } else {
            nameByteArray.slice(IntRange(0, 48 - 1)).toByteArray()
        }
        array += nameBytes.map { it.toInt() and 0x00FF }
        return StarmaxSendRequest(0x45, array).datas
    }

    /**
     * 复制nfc卡
     * 69: 指令类型
     * 卡名称 以unicode 占用48字节空间，空白使用(0x00) 补齐
     */
    fun copyNfcCard(cardType: Int, cardName: String): ByteArray {
        var array = intArrayOf(0x02, cardType)
        val nameByteArray = cardName.toByteArray(Charsets.UTF_16LE)
        val nameBytes = if (nameByteArray.size <= 48) {
            val bt = ByteArray(48)
            bt.writeByteArrayBE(cardName.toByteArray(Charset.forName("UTF-16LE")))
        } else {
            nameByteArray.slice(IntRange(0, 48 - 1)).toByteArray()
        }
        array += nameBytes.map { it.toInt() and 0x00FF }
        return StarmaxSendRequest(0x45, array).datas
    }

    fun nfcM1Ack(): ByteArray {
        // Replies with 0x00 under 0xC6. The result of the M1 operation goes separately through
        // nfcM1Result under 0x46.
        return StarmaxSendRequest(0xC6, intArrayOf(0x00)).datas
    }

    fun nfcM1Result(isSuccess: Boolean, m1Result: ByteArray): ByteArray {
        // Layout is the success flag, the result length through int2byteSign's default length,
        // then the raw result bytes, unmasked.
        var array = intArrayOf(isSuccess.value())
        array += Utils.int2byteSign(m1Result.size).toList().map { it.toInt() }
        array += m1Result.toList().map { it.toInt() }
        return StarmaxSendRequest(0x46, array).datas
    }

    /**
     * 同步运动信息
     * 向设备同步手机运动的数据
     */
    fun sportSyncToDevice(sportType: Int, sportStatus: Int, sportDistance: Int, speed: Int, locationList: List<Notify.LocationData>): ByteArray {
        // Layout is type and status, distance in four bytes, speed at int2byte's default length,
        // and a single-entry location count. Then each location adds 16 entries: longitude and
        // then latitude.
        var temp = intArrayOf(sportType, sportStatus)
        temp += Utils.int2byte(sportDistance, 4).toList().map { it.toInt() and 0xFF }.toIntArray()
        temp += Utils.int2byte(speed).toList().map { it.toInt() and 0xFF }.toIntArray()
        temp += locationList.size

        locationList.forEach {
            // Each coordinate is sent as the eight bytes of its IEEE-754 bit pattern. For example,
            // 1.0 becomes 0x3FF0000000000000, and 0.0 is all zero bytes.
            temp += Utils.long2byteSign(java.lang.Double.doubleToLongBits(it.lng), 8)
                .toList()
                .map { it.toInt() }
                .toIntArray()
            temp += Utils.long2byteSign(java.lang.Double.doubleToLongBits(it.lat), 8)
                .toList()
                .map { it.toInt() }
                .toIntArray()
        }

        return StarmaxSendRequest(0x47, temp).datas
    }

    /**
     * 获取睡眠时钟
     */
    fun getSleepClock(): ByteArray {
        return StarmaxSendRequest(0x48, intArrayOf()).datas
    }

    /**
     * 设置睡眠时钟
     */
    fun setSleepClock(
        fallAsleepHour: Int, fallAsleepMinute: Int, fallAsleepOnOff: Boolean,
        getUpHour: Int, getUpMinute: Int, getUpOnOff: Boolean,
        onOff: Boolean, repeats: IntArray, reminderBeforeFallAsleep: Int
    ): ByteArray {
        // The repeat mask is built as in setClock, with bit i from repeats[i] and the on/off flag
        // just above the last repeat bit. Eight entries are sent in all.
        var temp = intArrayOf(
            fallAsleepHour, fallAsleepMinute, fallAsleepOnOff.value(),
            getUpHour, getUpMinute, getUpOnOff.value(),
            repeats.withIndex()
                .fold(0, { acc, indexedValue -> acc + (indexedValue.value shl indexedValue.index) }) +
                    (onOff.value() shl repeats.size), reminderBeforeFallAsleep
        )
        return StarmaxSendRequest(0x48, temp).datas
    }

    /**
     * 获取支持的语言
     */
    fun getSupportLanguages(): ByteArray {
        return StarmaxSendRequest(0x49, intArrayOf(0x00)).datas
    }

    /**
     * 解绑
     * 发起解绑
     */
    fun unpair(unpairType: Int): ByteArray {
        // Starts unbinding with the given type under 0x28. unpairAck confirms a successful unbind
        // with 0x00 under 0xA8.
        return StarmaxSendRequest(0x28, intArrayOf(unpairType)).datas
    }

    /**
     * 解除绑定 168
     * 解除绑定成功应答
     */
    fun unpairAck(): ByteArray = StarmaxSendRequest(0xA8, intArrayOf(0x00)).datas

    fun unittest(name: String, value: Int, status: Int): ByteArray {
        var temp = ByteArray(20)
        // The ASCII name is written into a 20-byte array, whose result is used as the first part
        // of the payload, followed by value and status.
        var temp2 = temp.writeByteArrayBE(name.toByteArray(Charset.forName("US-ASCII")))
            .map { it.toInt() }.toIntArray()
        temp2 = temp2 + intArrayOf(
            value, status
        )

        return StarmaxSendRequest(0x4A, temp2).datas
    }

    /**
     * 获取昼夜目标详情
     */
    fun getGoalsDayAndNight(): ByteArray {
        return StarmaxSendRequest(0x4B, intArrayOf()).datas
    }


    /**
     * 设置昼夜目标详情
     */
    fun setGoalsDayAndNight(goalsDayAndNight: Notify.GoalsDayAndNight): ByteArray {
        // Sixteen entries: for day and then night, a four-byte signed step goal followed by start
        // hour, start minute, end hour and end minute.
        val d = goalsDayAndNight.dayGoals
        val n = goalsDayAndNight.nightGoals
        var temp = intArrayOf()
        temp += Utils.int2byteSign(d.stepGoals, 4).toList()
            .map { it.toInt() }.toIntArray()
        temp += d.startHour
        temp += d.startMinute
        temp += d.endHour
        temp += d.endMinute
        temp += Utils.int2byteSign(n.stepGoals, 4).toList()
            .map { it.toInt() }.toIntArray()
        temp += n.startHour
        temp += n.startMinute
        temp += n.endHour
        temp += n.endMinute


        return StarmaxSendRequest(0x4B,temp).datas

    }

    /**
     * 获取未起床提醒数据
     */
    fun getGoalsNotUp(): ByteArray {
        return StarmaxSendRequest(0x4E, intArrayOf()).datas

    }

    /**
     * 设置未起床提醒
     */
    fun setGoalsNotUp(goalsNotUp: Notify.GoalsNotUp): ByteArray {
        return StarmaxSendRequest(0x4E, intArrayOf(
                goalsNotUp.hour,goalsNotUp.minute
        )).datas

    }

    /**
     * 获取健康目标详情
     */
    fun getCustomHealthGoals(): ByteArray {
        return StarmaxSendRequest(0x4C, intArrayOf()).datas

    }

    /**
     * 设置健康目标详情
     */
    fun setCustomHealthGoals(customHealthGoals: Notify.CustomHealthGoals): ByteArray {

        var temp = intArrayOf()
        // goalsCount is sent as given and is not derived from goalsList.size. It is followed by
        // the intensity time in two bytes, then per goal the index, start and end dates with year
        // minus 2000, and a 20-byte name.
        temp += customHealthGoals.goalsCount
        temp += Utils.int2byteSign(customHealthGoals.intensityDeterminationTime, 2).toList()
            .map { it.toInt() }.toIntArray()
        customHealthGoals.goalsList.forEach {
            temp += it.index
            temp += it.startYear - 2000
            temp += it.startMonth
            temp += it.startDay
            temp += it.endYear - 2000
            temp += it.endMonth
            temp += it.endDay
            val b = ByteArray(20)
            // The trimmed name is cut to 20 UTF-16LE bytes, which is 10 code units, and written
            // into a zeroed 20-byte array. A 3-character name therefore fills 6 bytes and leaves
            // 14 zeros.
            val nameByteArray = it.name.trim().toByteArray(Charsets.UTF_16LE)
            val name = nameByteArray
                .slice(IntRange(0, min(nameByteArray.size, 20) - 1)).toByteArray()
            val newName = b.writeByteArrayBE(name)
            temp += newName.toList()
                .map { it.toInt() }.toIntArray()
        }

        return StarmaxSendRequest(0x4C, temp).datas

    }

    /**
     * 获取健康目标任务详情
     */
    fun getCustomHealthGoalTasks(index: Int): ByteArray {
        return StarmaxSendRequest(0x4D, intArrayOf(index)).datas
    }

    /**
     * 设置健康目标任务详情
     */
    fun setCustomHealthGoalTasks(customHealthGoalTasks: Notify.CustomHealthGoalTasks): ByteArray {
        var temp = intArrayOf()
        temp += customHealthGoalTasks.goalsIndex
        temp += customHealthGoalTasks.tasksCount
        // The task index sent is the task's 0-based position in tasksList, and tasksCount comes
        // from the object rather than from the list size. Each task adds 7 single entries plus
        // three two-byte values, 13 entries in all.
        customHealthGoalTasks.tasksList.forEachIndexed { index, it ->
            temp += index
            temp += it.startHour
            temp += it.startMinute
            temp += it.endHour
            temp += it.endMinute
            temp += it.goalHeartRateMin
            temp += it.goalHeartRateMax
            temp += Utils.int2byteSign(it.goalStrideFreqMin, 2).toList()
                .map { it.toInt() }.toIntArray()
            temp += Utils.int2byteSign(it.goalStrideFreqMax, 2).toList()
                .map { it.toInt() }.toIntArray()
            temp += Utils.int2byteSign(it.goalMinutes, 2).toList()
                .map { it.toInt() }.toIntArray()
        }


        return StarmaxSendRequest(0x4D, temp).datas

    }


    //电池救助模式
    /**
     * 快速模式
     */
    fun setQuickBatteryMode(): ByteArray {
        // Command 0x29 sub-codes: 0x01 quick mode, 0x02 custom brightness, 0x03 battery voltage,
        // and 0xff quick mode off with a mode entry.
        return StarmaxSendRequest(0x29, intArrayOf(0x01)).datas
    }

    /**
     * 亮度自定义
     */
    fun setBatteryLight(light: Int): ByteArray {
        // The brightness follows sub-code 0x02 as a signed two-byte value.
        return StarmaxSendRequest(
            0x29,
            intArrayOf(0x02) + Utils.int2byteSign(light, 2).toList().map { it.toInt() }
                .toIntArray()
        ).datas
    }

    /**
     * 获取电池电压
     */
    fun getBatteryV(): ByteArray {
        return StarmaxSendRequest(0x29, intArrayOf(0x03)).datas
    }

    /**
     * 关闭快速模式
     */
    fun offQuickBatteryMode(mode: Int): ByteArray {
        return StarmaxSendRequest(0x29, intArrayOf(0xff, mode)).datas
    }

    /**
     * Both methods return fixed strings and do not read anything from the device.
     */
    fun bluetoothVersion() = "v1.0.3"
    fun version() = "v1.0.10"
}
