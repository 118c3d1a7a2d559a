/*
 * Rebuilds framed messages from chunks of bytes arriving from a watch and routes each checked
 * frame to a handler chosen by its command byte. notify takes every incoming chunk and gathers
 * chunks in allNotifyData until the buffer holds at least the six framing bytes. It then compares
 * the buffer's last two bytes with a checksum computed over the rest and, on a match, hands the
 * frame to notifyData. notifyData cuts the payload out into originData and calls one abstract hook
 * per command, so a subclass implements the hooks and picks the result type T. Buffer state stays
 * on the instance between calls, so chunks must be fed in arrival order through one instance.
 */
package com.calrano.bluetoothsdk

import kotlin.math.min

/**
 * Every path through notify ends in one of the abstract hooks, so T is whatever a subclass's hooks
 * return, and nothing here inspects that result.
 */
abstract class AbstractStarmaxNotify<T> {

    /**
     * Expected first byte of a frame, compared through Utils.check against both the incoming chunk
     * and the buffered frame; as a var it can be changed, and the next notify call uses the new
     * value.
     */
    var header = 0xda

    /**
     * Bytes collected for the frame being rebuilt. They are reset only when a new frame start
     * arrives, the size limit is passed or a watch link starts, not after a good frame.
     */
    var allNotifyData = byteArrayOf()
    /**
     * Payload of the last frame that passed the checksum: bytes from index 4 up to the declared
     * length, without the leading four bytes or the checksum. It is replaced on each dispatch and
     * keeps its old value when a frame fails.
     */
    var originData = byteArrayOf()
    var waitStoreData = byteArrayOf()


    /**
     * Returns a hook result for every chunk, so a caller gets notifyCrcFailure for each chunk of a
     * multi-chunk frame until the last one completes it. Worked case: a first 20-byte chunk
     * declares length 30, so the frame needs 36 bytes; it starts a new buffer and fails the
     * checksum. A second 16-byte chunk is appended because the buffer is still short of 36, even
     * if that chunk begins with the header byte; the buffer then holds 36 bytes and is checked
     * again.
     */
    fun notify(data: ByteArray): T {
        // An empty chunk is not appended; the buffer stays as it was and the call reports a
        // checksum failure.
        if (data.isEmpty()) {
            return notifyCrcFailure()
        }
        // A chunk starts a new frame only if it begins with the header, holds at least the 6-byte
        // minimum, declares a length of at most 10000, and the frame being built is not still
        // short of its own declared length. Any other chunk is added to the end of the frame
        // being built.
        if (data[0] == Utils.check(header) && data.size >= 6
            && Utils.byteArray2Sum(data.sliceArray(2..3)) <= 10000
            && !(allNotifyData.size >= 4 && allNotifyData[0] == Utils.check(header)
                && allNotifyData.size < Utils.byteArray2Sum(allNotifyData.sliceArray(2..3)) + 6)){
            // Dropping the old bytes here also discards a frame that was already complete, since
            // the buffer is not cleared after a successful dispatch.
            allNotifyData = byteArrayOf()
        }
        // Chunks that do not start a new frame land here too, so after a good frame any following
        // non-starting chunk is added behind it and the whole buffer is checksummed again.
        allNotifyData = Utils.mergeBytes(allNotifyData, data)
        // The cap is the largest declared length accepted above plus the 6 framing bytes, i.e.
        // 10006; a longer buffer is thrown away so chunks that never complete a frame cannot grow
        // it without end.
        if (allNotifyData.size > 10000 + 6) {
            allNotifyData = byteArrayOf()
            return notifyCrcFailure()
        }
        // Fewer than 6 bytes cannot hold the header, the command byte, the two length bytes and
        // the two checksum bytes, so the bytes are kept and the call waits for more.
        if (allNotifyData.size < 6) {
            return notifyCrcFailure()
        }
        // Checksum input is every buffered byte except the last two, not just the declared length,
        // so any extra bytes behind a frame become part of the check.
        val allNotifyDataChecksum = allNotifyData.slice(0..allNotifyData.size - 3).toByteArray()

        // Only the first two bytes of the int2byte result are used below, matched in that order
        // against the second-to-last and the last buffered byte.
        val checkSumArray: ByteArray =
            Utils.int2byte(CrcCode().ble_core_calcu_checksum(allNotifyDataChecksum))

        // A mismatch keeps the buffer, so a frame that is still arriving can pass on a later
        // chunk.
        return if (checkSumArray[0] == allNotifyData[allNotifyData.size - 2] && checkSumArray[1] == allNotifyData[allNotifyData.size - 1])
            notifyData(allNotifyData) else notifyCrcFailure()
    }

    /**
     * Called only after the checksum matched. Worked case: declared length 30 in a 36-byte buffer
     * gives the slice 4 until min(34, 36), i.e. 30 payload bytes at indices 4..33, leaving out the
     * two checksum bytes. If the buffer is shorter than the declared length plus 6, the slice
     * stops at the buffer end and so also takes in the last two bytes.
     */
    private fun notifyData(checkedData: ByteArray): T {
        originData = checkedData.slice(
            4 until min(
                Utils.byteArray2Sum(checkedData.slice(2..3)) + 4,
                checkedData.size
            )
        ).toByteArray()
        // The command byte at index 1 picks the hook, and every branch receives the same
        // originData payload. Several commands share a hook: 0x04 and 0x84, 0x05 and 0x85, 0xf5
        // and 0x75, 0xe9 and 0xfb, 0x7f and 0xff.
        return when (checkedData[1]) {
            0x45.toByte() -> notifyNfcCardStatusInfo(originData)
            0x46.toByte() -> notifyNfcM1Info(originData)
            0x47.toByte() -> notifySportSyncFromDevice(originData)
            0x81.toByte() -> notifyPair(originData)
            0x82.toByte() -> notifySetState(originData)
            0x03.toByte() -> notifyFindPhone(originData)
            0x83.toByte() -> notifyFindDevice(originData)
            0x04.toByte() -> notifyCameraControl(originData)
            0x84.toByte() -> notifyCameraControl(originData)
            0x05.toByte() -> notifyPhoneControl(originData)
            0x85.toByte() -> notifyPhoneControl(originData)
            0x86.toByte() -> notifyPower(originData)
            0x87.toByte() -> notifyVersion(originData)
            0x88.toByte() -> notifySetTime(originData)
            0x89.toByte() -> notifySetUserInfo(originData)
            0x8a.toByte() -> notifyGoals(originData)
            0x8d.toByte() -> notifyHealth(originData)
            0x8e.toByte() -> notifyHealthOpen(originData)
            0x90.toByte() -> notifyCloseDevice(originData)
            0x92.toByte() -> notifyShippingMode(originData)
            0x93.toByte() -> notifyTimeOffset(originData)
            0x95.toByte() -> notifyBtStatus(originData)
            0x96.toByte() -> notifyCustomOnOff(originData)
            0xb1.toByte() -> notifyHeartRate(originData)
            0xb2.toByte() -> notifyContact(originData)
            0xb3.toByte() -> notifySos(originData)
            0xb4.toByte() -> notifyNotDisturb(originData)
            0xb5.toByte() -> notifySetClock(originData)
            0xb6.toByte() -> notifySetLongSit(originData)
            0xb7.toByte() -> notifySetDrinkWater(originData)
            0xb8.toByte() -> notifySendMessage(originData)
            0xb9.toByte() -> notifySetWeather(originData)
            0x3a.toByte() -> notifyMusicControl(originData)
            0xbb.toByte() -> notifyEventReminder(originData)
            0xbc.toByte() -> notifySportMode(originData)
            0xbd.toByte() -> notifySetWeatherSeven(originData)
            0xbe.toByte() -> notifyApps(originData)
            0xbf.toByte() -> notifyWorldClocks(originData)
            0xc0.toByte() -> notifyPassword(originData)
            0xc1.toByte() -> notifyFemaleHealth(originData)
            0xc2.toByte() -> notifyHealthMeasure(originData)
            0xc7.toByte() -> notifySportSyncToDevice(originData)
            0xc8.toByte() -> notifySleepClock(originData)
            0xc9.toByte() -> notifySupportLanguages(originData)
            0x43.toByte() -> notifyHealthCalibrationStatus(originData)
            0xc3.toByte() -> notifyHealthCalibration(originData)
            0xc4.toByte() -> notifySummerWorldClock(originData)
            0xc5.toByte() -> notifyNfcCardInfo(originData)
            0xcb.toByte() -> notifyGoalsDayAndNight(originData)
            0xcc.toByte() -> notifyCustomHealthGoals(originData)
            0xcd.toByte() -> notifyCustomHealthGoalTasks(originData)
            0xce.toByte() -> notifyGoalsNotUp(originData)
            0xe1.toByte() -> notifySportHistory(originData)
            0xe2.toByte() -> notifyStepHistory(originData)
            0xe3.toByte() -> notifyHeartRateHistory(originData)
            0xe4.toByte() -> notifyBloodPressureHistory(originData)
            0xe5.toByte() -> notifyBloodOxygenHistory(originData)
            0xe6.toByte() -> notifyPressureHistory(originData)
            0xe7.toByte() -> notifyMetHistory(originData)
            0xe8.toByte() -> notifyTempHistory(originData)
            0xf2.toByte() -> notifyBloodSugarHistory(originData)
            0xe9.toByte() -> notifyValidHistoryDates(originData)
            0xea.toByte() -> notifyFileInfo(originData)
            0xeb.toByte() -> notifyFile(originData)
            0xec.toByte() -> notifyDialInfo(originData)
            0xed.toByte() -> notifySwitchDial(originData)
            0xee.toByte() -> notifyMai(originData)
            0xf0.toByte() -> notifyRealTimeOpen(originData)
            0xf3.toByte() -> notifyDiff(originData)
            0xf4.toByte() -> notifySleepHistory(originData)
            0xf5.toByte() -> notifyOriginSleepHistory(originData)
            0xf6.toByte() -> notifyRealTimeMeasure(originData)
            0xf7.toByte() -> notifyDebugInfo(originData)
            //自定义睡眠数据上报
            0xfc.toByte() -> notifyCustomHealthGoalsHistory(originData)
            0x98.toByte() -> notifyClearLogo(originData)
            0xf8.toByte() -> notifyRespirationRateHistory(originData)
            0xf9.toByte() -> notifyExerciseHistory(originData)
            0x71.toByte() -> notifyRealTime(originData)
            0x75.toByte() -> notifyOriginSleepHistory(originData)
            0x11.toByte() -> notifyWristDetachment(originData)
            0x7f.toByte() -> notifyLog(originData)


            //自定义手表协议
            0xa0.toByte() -> notifyCustomDeviceInfo(originData)
            0xa1.toByte() -> notifyCustomDeviceDailyData(originData)
            0xa2.toByte() -> notifyCustomDeviceShakeOnOff(originData)
            0xa3.toByte() -> notifyDisplayMode(originData)
            0xa4.toByte() -> notifyShipMode(originData)
            0xa5.toByte() -> notifySportModeOnOff(originData)
            0xa6.toByte() -> notifyCustomBroadcast(originData)
            0xa7.toByte() -> notifyDateFormat(originData)
            0x28.toByte() -> notifyUnpairNotify(originData)
            0xa8.toByte() -> notifyUnpair(originData)
            0xa9.toByte() -> notifyQuickBatteryMode(originData)
            0xfa.toByte() -> notifyShakeHeadHistory(originData)
            0xfb.toByte() -> notifyValidHistoryDates(originData)
            //扩展协议
            0xfe.toByte()-> notifyExtend(originData)
            0xfd.toByte() -> notifyGoalsDayAndNightHistory(originData)
            // A command byte matching none of the branches goes to notifyFailure even though its
            // frame passed the checksum, so the two failure hooks tell a bad frame apart from an
            // unknown command.
            0xff.toByte() -> notifyLog(originData)




            else -> notifyFailure()

        }
    }

    /**
     * Returned for an empty chunk, a buffer under 6 bytes, a buffer over the size cap and a
     * checksum mismatch, so it also marks every chunk of a frame that is not yet complete.
     */
    abstract fun notifyCrcFailure(): T
    /**
     * Returned only from notifyData, for a frame whose checksum matched but whose command byte has
     * no branch.
     */
    abstract fun notifyFailure(): T

    /**
     * Each hook below receives originData, the frame payload after the four leading bytes up to
     * the declared length, and its return value becomes the result of notify.
     */
    abstract fun notifyLog(data: ByteArray): T                              // 日志 0x7f 0xff
    abstract fun notifyPair(data: ByteArray): T                             // 配对 0x81
    abstract fun notifySetState(data: ByteArray): T                         // 设置状态 0x82
    abstract fun notifyFindDevice(data: ByteArray): T                       // APP找设备 0x83
    abstract fun notifyFindPhone(data: ByteArray): T                       // 设备找APP 0x03
    abstract fun notifyCameraControl(data: ByteArray): T                    // 相机控制 0x04 0x84
    abstract fun notifyPower(data: ByteArray): T                            // 电量 0x86
    abstract fun notifyVersion(data: ByteArray): T                          // 版本 0x87
    abstract fun notifySetTime(data: ByteArray): T                          // 设置时间 0x88
    abstract fun notifySetUserInfo(data: ByteArray): T                      // 设置用户信息 0x89
    abstract fun notifyGoals(data: ByteArray): T                            // 设置运动目标(不带久坐) 0x8a
    abstract fun notifyGoalsNotUp(data: ByteArray): T                            // 0xce

    abstract fun notifyGoalsDayAndNight(data: ByteArray): T                            // 0xcb
    abstract fun notifyGoalsDayAndNightHistory(data: ByteArray): T                            // 0xfd

    abstract fun notifyTimeOffset(data: ByteArray): T                       // 校准 0x93
    abstract fun notifyHealth(data: ByteArray): T                           // 设置健康 0x8d
    abstract fun notifyHealthCalibration(data: ByteArray): T                // 设置健康校准 0xc3
    abstract fun notifyHealthOpen(data: ByteArray): T                       // 开启健康 0x8e
    abstract fun notifyCloseDevice(data: ByteArray): T                      // 关闭设备 0x90
    abstract fun notifyUnpair(data: ByteArray): T                           // 取消绑定 0xa8
    abstract fun notifyShipMode(data: ByteArray): T                         // 进入船运模式 0xa4
    abstract fun notifyShippingMode(data: ByteArray): T                     // 0x92
    abstract fun notifyBtStatus(data: ByteArray): T                         // 蓝牙状态 0x95
    abstract fun notifyPassword(data: ByteArray): T                         // 改密码 0xc0
    abstract fun notifyDebugInfo(data: ByteArray): T                       // 0xf7
    abstract fun notifyClearLogo(data: ByteArray): T                     // 0x98
    abstract fun notifyHeartRate(data: ByteArray): T                        // 设置心率预警 0xb1
    abstract fun notifyContact(data: ByteArray): T                          // 紧急联系人 0xb2
    abstract fun notifySos(data: ByteArray): T                              // SOS号码 0xb3
    abstract fun notifyNotDisturb(data: ByteArray): T                       // 设置免打扰时间段 0xb4
    abstract fun notifySetClock(data: ByteArray): T                         // 设置闹钟 0xb5
    abstract fun notifySetDrinkWater(data: ByteArray): T                    // 设置饮水时间点 0xb7
    abstract fun notifySetLongSit(data: ByteArray): T                       // 设置久坐 0xb6
    abstract fun notifySetWeatherSeven(data: ByteArray): T                  // 七天型号 0xbd
    abstract fun notifyApps(data: ByteArray): T                             //支持的app  0xbe
    abstract fun notifyWorldClocks(data: ByteArray): T                      // 世界时钟 0xbf

    abstract fun notifyPhoneControl(data: ByteArray): T                     // 通话控制 0x05 0x85
    abstract fun notifySportMode(data: ByteArray): T                        // 获取设备支持的多运动模式列表 0xbc
    abstract fun notifyRealTimeOpen(data: ByteArray): T                     // 获取实时上报状态 0xf0
    abstract fun notifyEventReminder(data: ByteArray): T                    // 获取事件状态 0xbb
    abstract fun notifyHealthMeasure(data: ByteArray): T                    // 实时手动测量(心率,血压) 0xc2
    abstract fun notifySportSyncFromDevice(data: ByteArray): T              // 同步多运动信息 0x47
    abstract fun notifySportSyncToDevice(data: ByteArray): T                // 0xc7
    abstract fun notifyRealTime(data: ByteArray): T                         // 实时数据 0x71
    abstract fun notifyRealTimeMeasure(data: ByteArray): T                  // 0xf6
    abstract fun notifyOriginSleepHistory(data: ByteArray): T               // 原始睡眠 0xf5 0x75
    abstract fun notifyNfcM1Info(data: ByteArray): T               // NFC数据 0x46
    abstract fun notifyNfcCardStatusInfo(data: ByteArray): T               // nfc 状态  0x45
    /**
     * Receives the payload of command 0xf8.
     */
    abstract fun notifyRespirationRateHistory(data: ByteArray): T



    abstract fun notifySendMessage(data: ByteArray): T                         // 消息发送 0xB8
    abstract fun notifySetWeather(data: ByteArray): T                         // 设置天气 0xB9
    abstract fun notifyMusicControl(data: ByteArray): T                         // 音乐APP控制设备 0x3A
    abstract fun notifySupportLanguages(data: ByteArray): T                         // 0xC9
    abstract fun notifyCustomBroadcast(data: ByteArray): T                         // 自定义广播 0xA6
    /**
     * Receives the payload of command 0xee.
     */
    abstract fun notifyMai(data: ByteArray): T                         //麦芒
    /**
     * Receives the payload of command 0xed.
     */
    abstract fun notifySwitchDial(data: ByteArray): T                         //切换表盘
    /**
     * Receives the payload of command 0xec.
     */
    abstract fun notifyDialInfo(data: ByteArray): T                         // 表盘信息

    /**
     * Receives the payload of command 0xeb.
     */
    abstract fun notifyFile(data: ByteArray): T                         // 文件数据
    /**
     * Receives the payload of command 0xea.
     */
    abstract fun notifyFileInfo(data: ByteArray): T                         // 文件信息
    /**
     * Reached from two commands, 0xe9 and 0xfb, and only the payload is passed, so the hook cannot
     * tell which command it came from.
     */
    abstract fun notifyValidHistoryDates(data: ByteArray): T                // 有效历史天数
    /**
     * Receives the payload of command 0xf3.
     */
    abstract fun notifyDiff(data: ByteArray): T
    // 历史运动数据 0xf9
    abstract fun notifyExerciseHistory(data: ByteArray): T

    // 历史运动数据 0xe1
    abstract fun notifySportHistory(data: ByteArray): T

    // 历史步数 0xe2
    abstract fun notifyStepHistory(data: ByteArray): T

    // 历史心率 0xe3
    abstract fun notifyHeartRateHistory(data: ByteArray): T

    // 卡路里 0xe7
    abstract fun notifyMetHistory(data: ByteArray): T

    // 温度 0xe8
    abstract fun notifyTempHistory(data: ByteArray): T

    // 血压 0xe4
    abstract fun notifyBloodPressureHistory(data: ByteArray): T

    // 血氧 0xe5
    abstract fun notifyBloodOxygenHistory(data: ByteArray): T

    // 气压 0xe6
    abstract fun notifyPressureHistory(data: ByteArray): T

    // 血糖 0xf2
    abstract fun notifyBloodSugarHistory(data: ByteArray): T

    // 睡眠 0xf4
    abstract fun notifySleepHistory(data: ByteArray): T

    // 女性健康 0xc1
    abstract fun notifyFemaleHealth(data: ByteArray): T

    // 晃头 0xfa
    abstract fun notifyShakeHeadHistory(data: ByteArray): T

    // 扩展协议
    abstract fun notifyExtend(data: ByteArray): T



    // 充电爆炸模式 0xa9
    abstract fun notifyQuickBatteryMode(data: ByteArray): T

    // 0x28
    abstract fun notifyUnpairNotify(data: ByteArray): T

    // 日期格式设置 0xa7
    abstract fun notifyDateFormat(data: ByteArray): T

    // 运动开启/关闭 0,1   0xA5
    abstract fun notifySportModeOnOff(data: ByteArray): T
    // 手抬亮屏 0,1      0xA2
    abstract fun notifyCustomDeviceShakeOnOff(data: ByteArray): T

    // 0xA1
    abstract fun notifyCustomDeviceDailyData(data: ByteArray): T

    // 0xA0
    abstract fun notifyCustomDeviceInfo(data: ByteArray): T
    // 0xA3
    abstract fun notifyDisplayMode(data: ByteArray): T

    // 0x11
    abstract fun notifyWristDetachment(data: ByteArray): T

    // 自定义 0x96
    abstract fun notifyCustomOnOff(data: ByteArray): T

    // 0xc5
    abstract fun notifyNfcCardInfo(data: ByteArray): T

    // 自定义运动目标
    abstract fun notifyCustomHealthGoals(data: ByteArray): T

    /**
     * Receives the payload of command 0xcd.
     */
    abstract fun notifyCustomHealthGoalTasks(data: ByteArray): T

    /**
     * Receives the payload of command 0xc8.
     */
    abstract fun notifySleepClock(data: ByteArray): T

    // 自定义校准状态 0x43
    abstract fun notifyHealthCalibrationStatus(data: ByteArray): T

    // 0xfc
    abstract fun notifyCustomHealthGoalsHistory(data: ByteArray): T

    // 世界时钟(夏令时)
    abstract fun notifySummerWorldClock(data: ByteArray): T
}
