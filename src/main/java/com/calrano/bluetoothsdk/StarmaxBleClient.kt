/*
 * Exposes each watch command as an RxJava Single or Observable over one shared channel. A
 * StarmaxSend builds the request bytes, the onWrite consumer set through setWrite transmits them,
 * and incoming packets handed to notify() are decoded by ProtobufStarmaxNotify and multicast
 * through notifySubject. Request/response calls go through write(), which sends and then listens
 * on that subject: simpleGet takes the first message of the expected class, and simpleGet takes
 * the first Reply whose type names the expected NotifyType. Fire-and-forget commands use
 * writeNoReply and finish with NullValue.NULL_VALUE as soon as onWrite returns. The stream methods
 * and notifyStream only listen, picking unsolicited device messages out of the same subject.
 */
package com.calrano.bluetoothsdk

import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.NullValue
import com.calrano.bluetoothsdk.data.CalibrationValue
import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.Clock
import com.calrano.bluetoothsdk.data.Contact
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.HistoryType
import com.calrano.bluetoothsdk.data.MessageType
import com.calrano.bluetoothsdk.data.NotifyType
import com.calrano.bluetoothsdk.data.SummerWorldClock
import com.calrano.bluetoothsdk.data.WeatherDay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

/**
 * The constructor is private, so the only instance is the one built by the companion; every
 * command and stream therefore shares one sender, one decoder and one subject.
 */
class StarmaxBleClient private constructor() {
    companion object {
        /**
         * Built on first access under a lock. Two threads touching instance together still get the
         * same object and so the same notifySubject and onWrite.
         */
        val instance: StarmaxBleClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StarmaxBleClient() }

        /** The companion under the name the Java callers use. */
        @JvmField
        val Companion_2: Companion = this
    }

    /**
     * Log tag string for this client.
     */
    val TAG = "StarmaxBleClient"

    /**
     * Observable.just holds the one StarmaxSend created with this client and re-emits that same
     * object to every subscriber. Each subscription runs the command's mapper again, so
     * subscribing twice to a returned Single encodes and writes the request twice.
     */
    val sender: Observable<StarmaxSend> = Observable.just(StarmaxSend())
    /**
     * Decoder for incoming packets; notify() feeds it the raw bytes, and notifyStream later reads
     * getOriginData() from it while that packet is being published.
     */
    val bleNotify = ProtobufStarmaxNotify()
    /**
     * Hot subject with no replay: a subscriber only sees messages pushed after it subscribes.
     * Nothing in this class completes or errors it, so listeners here never receive onComplete
     * from it.
     */
    val notifySubject: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Starts as a no-op, so bytes produced before setWrite is called go nowhere. write and
     * writeNoReply read this field when the chain is assembled, i.e. when a command method is
     * called, not when its Single is subscribed.
     */
    var onWrite: Consumer<ByteArray> = Consumer<ByteArray> { }
    /**
     * Only chains assembled after this call use the new consumer; a Single obtained earlier keeps
     * the consumer that was current when it was built.
     */
    fun setWrite(newOnWrite: Consumer<ByteArray>) {
        onWrite = newOnWrite
    }

    /**
     * Decodes one packet and pushes the result into notifySubject on the caller's thread, so every
     * pending filter and stream subscriber runs inside this call before it returns. The cast
     * requires the decoder to return a GeneratedMessageLite; any other result throws
     * ClassCastException before anything is published.
     */
    fun notify(data: ByteArray): GeneratedMessageLite<*, *> {
        val notify = bleNotify.notify(data) as GeneratedMessageLite<*, *>
        notifySubject.onNext(notify)
        return notify
    }

    /**
     * Completes with the first Notify.Pair seen after the write. pairGts10 waits for the same
     * class, so either call can be satisfied by a Pair that answers the other.
     */
    fun pair() =
            simpleGet<Notify.Pair> { Single.just(it.pair()) }

    fun pairGts10(type: Int) =
            simpleGet<Notify.Pair> { Single.just(it.pairGts10(type)) }

    /**
     * Reply matching is by class only, so any Notify.State arriving after the write completes
     * this, whether or not it answers this request.
     */
    fun getState() =
            simpleGet<Notify.State> { Single.just(it.getState()) }

    /**
     * Waits for a Reply whose type is "SetState". A Failure reply or a reply of any other type
     * does not complete it, and no timeout is applied here, so the caller supplies one if needed.
     */
    fun setState(timeFormat: Int, unitFormat: Int, tempFormat: Int, language: Int, backlighting: Int, screen: Int, wristUp: Boolean) =
            simpleSet(NotifyType.SetState) { Single.just(it.setState(timeFormat, unitFormat, tempFormat, language, backlighting, screen, wristUp)) }

    fun getCustomOnOff() =
            simpleGet<Notify.CustomOnOff> { Single.just(it.getCustomOnOff()) }

    /**
     * Completes on the SetCustomOnOff reply; getCustomOnOff instead waits for the CustomOnOff
     * message class.
     */
    fun setCustomOnOff(type: Int, onOff: Boolean) =
            simpleSet(NotifyType.SetCustomOnOff) { Single.just(it.setCustomOnOff(type, onOff)) }

    /**
     * writeNoReply emits the encoded bytes once, after onWrite has run; they are mapped to
     * NULL_VALUE and take(1).singleOrError() turns that single item into a Single<NullValue>.
     * Success only means the bytes reached onWrite; an exception thrown by onWrite becomes this
     * Single's error.
     */
    fun findDevice(isFind: Boolean) =
            writeNoReply { Single.just(it.findDevice(isFind)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Same fire-and-forget shape as findDevice; camera events coming back from the watch surface
     * on cameraControlStream instead.
     */
    fun cameraControl(cameraControlType: CameraControlType) =
            writeNoReply { Single.just(it.cameraControl(cameraControlType)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Fire-and-forget: number and isNumber go into the encoded request, and the Single succeeds
     * once onWrite returns.
     */
    fun phoneControl(callControlType: CallControlType, number: String, isNumber: Boolean) =
            writeNoReply { Single.just(it.phoneControl(callControlType, number, isNumber)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    fun getPower() =
            simpleGet<Notify.Power> { Single.just(it.getPower()) }

    fun getVersion() =
            simpleGet<Notify.Version> { Single.just(it.getVersion()) }.flatMap { Single.just(it) }

    /**
     * Both setTime overloads wait for the same SetTime reply type, so a pending call of either
     * overload completes on the first such reply.
     */
    fun setTime() =
            simpleSet(NotifyType.SetTime) { Single.just(it.setTime()) }

    fun setTime(calendar: Calendar) =
            simpleSet(NotifyType.SetTime) { Single.just(it.setTime(calendar)) }

    fun getUserInfo() =
            simpleGet<Notify.UserInfo> { Single.just(it.getUserInfo()) }

    fun setUserInfo(sex: Int, age: Int, height: Int, weight: Int) =
            simpleSet(NotifyType.SetUserInfo) { Single.just(it.setUserInfo(sex, age, height, weight)) }

    /**
     * Shares the SetUserInfo reply type with setUserInfo and adds headWear to the request.
     */
    fun setUserInfoGTS10(sex: Int, age: Int, height: Int, weight: Int,headWear:Int) =
            simpleSet(NotifyType.SetUserInfo) { Single.just(it.setUserInfoGTS10(sex, age, height, weight,headWear)) }

    fun getGoals() =
            simpleGet<Notify.Goals> { Single.just(it.getGoals()) }

    fun setGoals(steps: Int, heat: Int, distance: Int) =
            simpleSet(NotifyType.SetGoals) { Single.just(it.setGoals(steps, heat, distance)) }

    //广播
    fun getCustomBroadcast() =
            simpleGet<Notify.CustomBroadcast> { Single.just(it.getCustomBroadcast()) }
    /**
     * Completes on the SetCustomBroadcast reply; interval and longTouchTime are passed through to
     * the encoder unchanged.
     */
    fun setCustomBroadcast(interval: Int, longTouchTime: Int) =
            simpleSet(NotifyType.SetCustomBroadcast) { Single.just(it.setCustomBroadcast(interval, longTouchTime)) }

    fun getHealthDetail() =
            simpleGet<Notify.HealthDetail> { Single.just(it.getHealthDetail()) }

    fun getHealthOpen() =
            simpleGet<Notify.HealthOpen> { Single.just(it.getHealthOpen()) }

    fun setHealthOpen(heartRate: Boolean, bloodPressure: Boolean, bloodOxygen: Boolean, pressure: Boolean, temp: Boolean, bloodSugar: Boolean,hasSugar:Boolean = true, respirationRate: Boolean ,hasRespirationRate:Boolean = false ) =
            simpleSet(NotifyType.SetHealthOpen) { Single.just(it.setHealthOpen(heartRate, bloodPressure, bloodOxygen, pressure, temp, bloodSugar,hasSugar, respirationRate,hasRespirationRate ))}

    /**
     * X04健康功能间隔接口
     */
    fun getX04HealthIntervals() =
            simpleGet<Notify.HealthIntervalResult> { Single.just(it.getX04HealthIntervals()) }

    /**
     * The list goes to the encoder as is; the call completes on the SetHealthIntervals reply.
     */
    fun setX04HealthIntervals(healthIntervals: List<Notify.HealthInterval>) =
            simpleSet(NotifyType.SetHealthIntervals) { Single.just(it.setX04HealthIntervals(healthIntervals)) }

    /**
     * Fire-and-forget: success does not confirm that the device acted on the request, only that
     * the bytes reached onWrite.
     */
    fun reset() =
            writeNoReply { Single.just(it.reset()) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Same as reset: it completes as soon as the bytes are handed to onWrite.
     */
    fun close() =
            writeNoReply { Single.just(it.close()) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Waits for a ShippingMode reply, a different reply type from the ShipMode one that
     * setShipMode waits for.
     */
    fun shippingMode() =
            simpleSet(NotifyType.ShippingMode) { Single.just(it.shippingMode()) }

    fun getTimeOffset() =
            simpleGet<Notify.TimeOffsetData> { Single.just(it.getTimeOffset()) }

    /**
     * Both overloads wait for the SetTimeOffset reply; getTimeOffset waits for the TimeOffsetData
     * class.
     */
    fun setTimeOffset() =
            simpleSet(NotifyType.SetTimeOffset) { Single.just(it.setTimeOffset()) }

    fun setTimeOffset(calendar: Calendar) =
            simpleSet(NotifyType.SetTimeOffset) { Single.just(it.setTimeOffset(calendar)) }

    fun getHeartRateControl() =
            simpleGet<Notify.HeartRate> { Single.just(it.getHeartRateControl()) }

    /**
     * Both this and setHeartRateControlWithOxygen complete on a SetHeartRate reply, so one pending
     * call can be satisfied by the other's reply.
     */
    fun setHeartRateControl(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, period: Int, alarmThreshold: Int) =
            simpleSet(NotifyType.SetHeartRate) { Single.just(it.setHeartRateControl(startHour, startMinute, endHour, endMinute, period, alarmThreshold)) }
    //设置心率监测的时候加上血氧监测属性
    fun setHeartRateControlWithOxygen(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, period: Int, alarmThreshold: Int,oxygenPeriod:Int) =
            simpleSet(NotifyType.SetHeartRate) { Single.just(it.setHeartRateControlWithOxygen(startHour, startMinute, endHour, endMinute, period, alarmThreshold,oxygenPeriod)) }

    fun getContacts() =
            simpleGet<Notify.ContactData> { Single.just(it.getContacts()) }

    /**
     * Contacts and SOS use separate reply types (SetContact and SetSos) though both take a Contact
     * list.
     */
    fun setContacts(contacts: List<Contact>) =
            simpleSet(NotifyType.SetContact) { Single.just(it.setContacts(contacts)) }

    fun getSos() =
            simpleGet<Notify.SosData> { Single.just(it.getSos()) }

    fun setSos(contacts: List<Contact>) =
            simpleSet(NotifyType.SetSos) { Single.just(it.setSos(contacts)) }

    fun getNotDisturb() =
            simpleGet<Notify.NotDisturb> { Single.just(it.getNotDisturb()) }

    /**
     * Parameters are forwarded to the encoder in this order; the call completes on the
     * SetNotDisturb reply.
     */
    fun setNotDisturb(onOff: Boolean, allDayOnOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            simpleSet(NotifyType.SetNotDisturb) { Single.just(it.setNotDisturb(onOff, allDayOnOff, startHour, startMinute, endHour, endMinute)) }

    fun getClock() =
            simpleGet<Notify.ClockData> { Single.just(it.getClock()) }

    /**
     * Completes on the SetClock reply; getClock waits for the ClockData class.
     */
    fun setClock(clocks: List<Clock>) =
            simpleSet(NotifyType.SetClock) { Single.just(it.setClock(clocks)) }

    /**
     * Notify.BtStatus is also what btStatusStream listens for, so an unsolicited status push after
     * the write completes this call, and this call's answer also appears on that stream.
     */
    fun getBtStatus() =
            simpleGet<Notify.BtStatus> { Single.just(it.getBtStatus()) }

    fun getDateFormat() =
            simpleGet<Notify.DateFormat> { Single.just(it.getDateFormat()) }

    fun setDateFormat(dateFormat: Int) =
            simpleSet(NotifyType.SetDateFormat) { Single.just(it.setDateFormat(dateFormat)) }

    fun getLongSit() =
            simpleGet<Notify.LongSit> { Single.just(it.getLongSit()) }

    /**
     * Long-sit and drink-water reminders take the same parameter shape but wait for their own
     * reply types.
     */
    fun setLongSit(onOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int) =
            simpleSet(NotifyType.SetLongSit) { Single.just(it.setLongSit(onOff, startHour, startMinute, endHour, endMinute, interval)) }

    fun getDrinkWater() =
            simpleGet<Notify.DrinkWater> { Single.just(it.getDrinkWater()) }

    fun setDrinkWater(onOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int) =
            simpleSet(NotifyType.SetDrinkWater) { Single.just(it.setDrinkWater(onOff, startHour, startMinute, endHour, endMinute, interval)) }

    /**
     * Waits for the SendMessage reply, not just for the write, unlike the writeNoReply commands.
     */
    fun sendMessage(messageType: MessageType, title: String, content: String) =
            simpleSet(NotifyType.SendMessage) { Single.just(it.sendMessage(messageType, title, content)) }

    /**
     * setWeather and setWeatherSeven wait for different reply types (SetWeather and
     * SetWeatherSeven).
     */
    fun setWeather(weatherDays: List<WeatherDay>) =
            simpleSet(NotifyType.SetWeather) { Single.just(it.setWeather(weatherDays)) }

    /**
     * Fire-and-forget; control requests sent by the watch arrive separately on musicControlStream.
     */
    fun musicControl(playState: Int, volPercent: Int, ratePercent: Int, musicTitle: String, lyric: String) =
            writeNoReply { Single.just(it.musicControl(playState, volPercent, ratePercent, musicTitle, lyric)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Encodes through StarmaxSend.unittest and completes once the bytes reach onWrite.
     */
    fun deviceUnitTest(name: String, value: Int, status: Int) =
            writeNoReply { Single.just(it.unittest(name,value,status)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    fun getEventReminder() =
            simpleGet<Notify.EventReminderData> { Single.just(it.getEventReminder()) }

    fun setEventReminder(reminders: List<EventReminder>) =
            simpleSet(NotifyType.SetEventReminder) { Single.just(it.setEventReminder(reminders)) }

    fun getSportMode() =
            simpleGet<Notify.SportModeData> { Single.just(it.getSportMode()) }

    /**
     * The mutable list is passed to the encoder as given; setApps and setWorldClocks follow the
     * same pattern with their own reply types.
     */
    fun setSportMode(modes: MutableList<Int>) =
            simpleSet(NotifyType.SetSportMode) { Single.just(it.setSportMode(modes)) }

    fun getWeatherSeven() =
            simpleGet<Notify.WeatherDayData> { Single.just(it.getWeatherSeven()) }

    fun setWeatherSeven(cityName: String, weatherDays: List<WeatherDay>) =
            simpleSet(NotifyType.SetWeatherSeven) { Single.just(it.setWeatherSeven(cityName, weatherDays)) }

    fun getApps() =
            simpleGet<Notify.AppData> { Single.just(it.getApps()) }

    fun setApps(apps: MutableList<Int>) =
            simpleSet(NotifyType.SetApps) { Single.just(it.setApps(apps)) }

    fun getWorldClocks() =
            simpleGet<Notify.WorldClockData> { Single.just(it.getWorldClocks()) }

    fun setWorldClocks(citys: MutableList<Int>) =
            simpleSet(NotifyType.SetWorldClocks) { Single.just(it.setWorldClocks(citys)) }

    fun getPassword() =
            simpleGet<Notify.PasswordData> { Single.just(it.getPassword()) }

    /**
     * Completes on the SetPassword reply; password and isOpen are both sent in the one request.
     */
    fun setPassword(password: String, isOpen: Boolean) =
            simpleSet(NotifyType.SetPassword) { Single.just(it.setPassword(password, isOpen)) }

    fun getFemaleHealth() =
            simpleGet<Notify.FemaleHealthData> { Single.just(it.getFemaleHealth()) }

    fun setFemaleHealth(numberOfDays: Int, cycleDays: Int, lastDate: Calendar, reminderOnOff: Boolean) =
            simpleSet(NotifyType.SetPassword) { Single.just(it.setFemaleHealth(numberOfDays, cycleDays, lastDate, reminderOnOff)) }

    /**
     * Fire-and-forget; any measured data the watch later pushes is not returned by this Single.
     */
    fun sendHealthMeasure(historyType: HistoryType, isOpen: Boolean) =
            writeNoReply { Single.just(it.healthMeasurements(historyType, isOpen)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Same as simpleGet<Notify.HealthCalibration> written out: it completes with the first
     * HealthCalibration message after the write.
     */
    fun healthCalibration(type: Int, cmd: Int, calendar: Calendar, value: List<CalibrationValue>) =
            write { Single.just(it.healthCalibration(type, cmd, calendar, value)) }.filter { it is Notify.HealthCalibration }.flatMapSingle { Single.just(it as Notify.HealthCalibration) }.take(1).singleOrError()

    fun getSummerWorldClock() =
            simpleGet<Notify.SummerWorldClockData> { Single.just(it.getSummerWorldClock()) }

    /**
     * Waits for the SetSummerWorldClock reply; getSummerWorldClock waits for SummerWorldClockData.
     */
    fun setSummerWorldClock(summerWorldClocks: List<SummerWorldClock>) =
            simpleSet(NotifyType.SetSummerWorldClock) { Single.just(it.setSummerWorldClock(summerWorldClocks)) }

    /**
     * Skips every SportHistory whose hasNext is true or whose notValid is true. If the device
     * answers with three messages flagged hasNext true, true, false, the first two pass by and the
     * Single yields the third. Those skipped messages still reach notifyStream subscribers.
     */
    fun getSportHistory() =
            write { Single.just(it.getSportHistory()) }.filter { it is Notify.SportHistory && !it.hasNext && !it.notValid }.flatMapSingle { Single.just(it as Notify.SportHistory) }.take(1).singleOrError()

    /**
     * Takes the first StepHistory after the write, with no hasNext check, unlike the
     * blood-pressure, temperature and origin-sleep queries.
     */
    fun getStepHistory(calendar: Calendar) =
            simpleGet<Notify.StepHistory> { Single.just(it.getStepHistory(calendar)) }

    fun getHeartRateHistory(calendar: Calendar) =
            simpleGet<Notify.HeartRateHistory> { Single.just(it.getHeartRateHistory(calendar)) }

    /**
     * Only the message with hasNext false completes this; earlier pages of the same class are
     * ignored here.
     */
    fun getBloodPressureHistory(calendar: Calendar) =
            write { Single.just(it.getBloodPressureHistory(calendar)) }.filter { it is Notify.BloodPressureHistory && !it.hasNext }.flatMapSingle { Single.just(it as Notify.BloodPressureHistory) }.take(1).singleOrError()

    fun getBloodOxygenHistory(calendar: Calendar) =
            simpleGet<Notify.BloodOxygenHistory> { Single.just(it.getBloodOxygenHistory(calendar)) }

    fun getPressureHistory(calendar: Calendar) =
            simpleGet<Notify.PressureHistory> { Single.just(it.getPressureHistory(calendar)) }

    fun getRespirationRateHistory(calendar: Calendar) =
            simpleGet<Notify.RespirationRateHistory> { Single.just(it.getRespirationRateHistory(calendar)) }

    fun getMetHistory(calendar: Calendar) =
            simpleGet<Notify.MetHistory> { Single.just(it.getMetHistory(calendar)) }

    /**
     * Same hasNext rule as getBloodPressureHistory, applied to Notify.TempHistory.
     */
    fun getTempHistory(calendar: Calendar) =
            write { Single.just(it.getTempHistory(calendar)) }.filter { it is Notify.TempHistory && !it.hasNext }.flatMapSingle { Single.just(it as Notify.TempHistory) }.take(1).singleOrError()

    /**
     * Completes on the first GetFileV2 after the write; getFileContent then requests content by
     * index and waits for GetFileContentV2.
     */
    fun getFileHeader(type: Int) =
            simpleGet<Notify.GetFileV2> { Single.just(it.getFileHeader(type)) }

    fun getFileContent(index: Int) =
            simpleGet<Notify.GetFileContentV2> { Single.just(it.getFileContent(index)) }

    /**
     * Only the OriginSleepHistory message with hasNext false completes the call; getSleepHistory
     * instead takes the first SleepHistory.
     */
    fun getOriginSleepHistory(calendar: Calendar) =
            write { Single.just(it.getOriginSleepHistory(calendar)) }.filter { it is Notify.OriginSleepHistory && !it.hasNext }.flatMapSingle { Single.just(it as Notify.OriginSleepHistory) }.take(1).singleOrError()

    fun getBloodSugarHistory(calendar: Calendar) =
            simpleGet<Notify.BloodSugarHistory> { Single.just(it.getBloodSugarHistory(calendar)) }

    fun getExerciseHistory(calendar: Calendar) =
            simpleGet<Notify.ExerciseHistory> { Single.just(it.getExerciseHistory(calendar)) }

    /**
     * Encodes through StarmaxSend.getMai and waits for the MaiHistory class.
     */
    fun getMaiHistory(calendar: Calendar) =
            simpleGet<Notify.MaiHistory> { Single.just(it.getMai(calendar)) }

    fun getSleepHistory(calendar: Calendar) =
            simpleGet<Notify.SleepHistory> { Single.just(it.getSleepHistory(calendar)) }

    fun getShakeHeadHistory(calendar: Calendar) =
            simpleGet<Notify.ShakeHeadHistory> { Single.just(it.getShakeHeadHistory(calendar)) }

    /**
     * Both date queries wait for Notify.ValidHistoryDate, so one can be completed by the answer to
     * the other if both are pending.
     */
    fun getValidHistoryDates(historyType: HistoryType) =
            simpleGet<Notify.ValidHistoryDate>{ Single.just(it.getValidHistoryDates(historyType)) }

    fun getCustomValidHistoryDates(historyType: HistoryType) =
            simpleGet<Notify.ValidHistoryDate>{ Single.just(it.getCustomValidHistoryDates(historyType)) }

    fun getDialInfo() =
            simpleGet<Notify.DialInfoData> { Single.just(it.getDialInfo()) }

    /**
     * Unlike simpleSet, this also accepts a Failure reply, so callers read reply.type to tell
     * success from failure. Any Failure reply that arrives after the write completes it, whichever
     * command it answers.
     */
    fun switchDial(dialId: Int) =
            write { Single.just(it.switchDial(dialId)) }.filter { it is Notify.Reply && (it.type == NotifyType.SwitchDial.name || it.type == NotifyType.Failure.name) }.flatMapSingle { Single.just(it as Notify.Reply) }.take(1).singleOrError()

    fun getCustomDeviceMode() =
            simpleGet<Notify.CustomDeviceInfo> { Single.just(it.getCustomDeviceMode()) }

    /**
     * Mode and name setters both wait for a CustomDeviceInfo reply, as their getters both wait for
     * the CustomDeviceInfo class.
     */
    fun setCustomDeviceMode(mode: Int) =
            simpleSet(NotifyType.CustomDeviceInfo) { Single.just(it.setCustomDeviceMode(mode)) }

    fun getCustomDeviceName() =
            simpleGet<Notify.CustomDeviceInfo> { Single.just(it.getCustomDeviceName()) }

    fun setCustomDeviceName(name: String) =
            simpleSet(NotifyType.CustomDeviceInfo) { Single.just(it.setCustomDeviceName(name)) }

    fun getCustomDeviceDailyData() =
            simpleGet<Notify.CustomDeviceDailyData> { Single.just(it.getCustomDeviceDailyData()) }

    /**
     * The three shake getters all wait for CustomDeviceShakeOnOffData, and both shake setters wait
     * for the CustomDeviceShakeOnOff reply, so concurrent calls in this group can take each
     * other's answers.
     */
    fun getCustomDeviceShake() =
            simpleGet<Notify.CustomDeviceShakeOnOffData> { Single.just(it.getCustomDeviceShake()) }

    fun setCustomDeviceShake(time: Int) =
            simpleSet(NotifyType.CustomDeviceShakeOnOff) { Single.just(it.setCustomDeviceShake(time)) }

    fun getCustomDeviceShakeOnOff() =
            simpleGet<Notify.CustomDeviceShakeOnOffData> { Single.just(it.getCustomDeviceShakeOnOff()) }

    fun getCustomDeviceShakeTime() =
            simpleGet<Notify.CustomDeviceShakeOnOffData> { Single.just(it.getCustomDeviceShakeTime()) }

    fun setCustomDeviceShakeOnOff(shake: Boolean, hand : Boolean) =
            simpleSet(NotifyType.CustomDeviceShakeOnOff) { Single.just(it.setCustomDeviceShakeOnOff(shake,hand)) }

    fun getRealTimeOpen() =
            simpleGet<Notify.RealTimeOpen> { Single.just(it.getRealTimeOpen()) }

    /**
     * hasSugar is the last parameter and defaults to true, so Kotlin callers may omit it; Java
     * callers must pass it.
     */
    fun setRealTimeOpen(gsensor: Boolean, steps: Boolean, heartRate: Boolean, bloodPressure: Boolean, bloodOxygen: Boolean, temp: Boolean, bloodSugar: Boolean,hasSugar:Boolean = true) =
            simpleSet(NotifyType.SetRealTimeOpen) { Single.just(it.setRealTimeOpen(gsensor, steps, heartRate, bloodPressure, bloodOxygen, temp, bloodSugar,hasSugar)) }

    fun getSleepClock() =
            simpleGet<Notify.SleepClock> { Single.just(it.getSleepClock()) }

    /**
     * repeats is passed to the encoder as an IntArray without checks here; the call completes on
     * the SetSleepClock reply.
     */
    fun setSleepClock(fallAsleepHour: Int, fallAsleepMinute: Int, fallAsleepOnOff: Boolean, getUpHour: Int, getUpMinute: Int, getUpOnOff: Boolean, onOff: Boolean, repeats: IntArray, reminderBeforeFallAsleep: Int) =
            simpleSet(NotifyType.SetSleepClock) { Single.just(it.setSleepClock(fallAsleepHour, fallAsleepMinute, fallAsleepOnOff, getUpHour, getUpMinute, getUpOnOff, onOff, repeats, reminderBeforeFallAsleep)) }

    /**
     * Fire-and-forget; readings then arrive on realTimeMeasureStream, which this Single does not
     * wait for.
     */
    fun openRealTimeMeasure(dataType: Int, isOpen: Boolean) =
            writeNoReply { Single.just(it.openRealTimeMeasure(dataType, isOpen)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    fun getDebugInfo(packageId: Int, fileType: Int) =
            simpleGet<Notify.DebugInfo> { Single.just(it.getDebugInfo(packageId, fileType)) }

    fun getNfcInfo() =
            simpleGet<Notify.NfcCardInfo> { Single.just(it.getNfcInfo()) }

    /**
     * The NFC info, create and copy calls all complete on the first NfcCardInfo after their write.
     */
    fun createNfcWhiteCard(cardType: Int, cardName: String) =
            simpleGet<Notify.NfcCardInfo> { Single.just(it.createNfcWhiteCard(cardType, cardName)) }

    fun copyNfcCard(cardType: Int, cardName: String) =
            simpleGet<Notify.NfcCardInfo> { Single.just(it.copyNfcCard(cardType, cardName)) }

    /**
     * nfcM1Ack and nfcM1Result only send; the watch's M1 messages arrive on nfcM1Stream.
     */
    fun nfcM1Ack() =
            writeNoReply { Single.just(it.nfcM1Ack()) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    fun nfcM1Result(isSuccess: Boolean, m1Result: ByteArray) =
            writeNoReply { Single.just(it.nfcM1Result(isSuccess, m1Result)) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    fun clearLogo() =
            simpleSet(NotifyType.ClearLogo) { Single.just(it.clearLogo()) }

    fun setDisplayMode(isDisplay: Boolean) =
            simpleSet(NotifyType.DisplayMode) { Single.just(it.setDisplayMode(isDisplay)) }

    fun setShipMode(isOpen: Boolean) =
            simpleSet(NotifyType.ShipMode) { Single.just(it.setShipMode(isOpen)) }

    fun setSportModeOnOff(isOpen: Boolean, sportType: Int) =
            simpleSet(NotifyType.SportModeOnOff) { Single.just(it.setSportModeOnOff(isOpen, sportType)) }

    /**
     * The location list goes to the encoder as given; the call completes on the SportSyncToDevice
     * reply.
     */
    fun sportSyncToDevice(sportType: Int, sportStatus: Int, sportDistance: Int, speed: Int, locationList: List<Notify.LocationData>) =
            simpleSet(NotifyType.SportSyncToDevice) { Single.just(it.sportSyncToDevice(sportType, sportStatus, sportDistance, speed, locationList)) }

    fun getSupportLanguages() =
            simpleGet<Notify.SupportLanguages> { Single.just(it.getSupportLanguages()) }

    /**
     * All four battery calls, including the ones named set and off, wait for a QuickBattery
     * message rather than a Reply, so any one can be completed by another's answer.
     */
    fun setQuickBatteryMode() =
            simpleGet<Notify.QuickBattery> { Single.just(it.setQuickBatteryMode()) }

    fun setBatteryLight(light: Int) =
            simpleGet<Notify.QuickBattery>{ Single.just(it.setBatteryLight(light)) }

    fun getBatteryV() =
            simpleGet<Notify.QuickBattery>{ Single.just(it.getBatteryV()) }

    fun offQuickBatteryMode(mode: Int) =
            simpleGet<Notify.QuickBattery> { Single.just(it.offQuickBatteryMode(mode)) }

    /**
     * Completes on the Unpair reply, which is a different type from the UnpairNotify replies that
     * unpairStream delivers.
     */
    fun unpair(unpairType: Int) =
            simpleSet(NotifyType.Unpair) { Single.just(it.unpair(unpairType)) }

    /**
     * Fire-and-forget: success only means the bytes reached onWrite.
     */
    fun unpairAck() =
            writeNoReply { Single.just(it.unpairAck()) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Fire-and-forget despite the name; any log data the device sends afterwards is not returned
     * by this Single.
     */
    fun getLog() =
            writeNoReply { Single.just(it.getLog()) }.flatMapSingle { Single.just(NullValue.NULL_VALUE) }.take(1).singleOrError()

    /**
     * Hot listener that writes nothing: it yields each Reply typed UnpairNotify pushed after
     * subscription and never completes from this class.
     */
    fun unpairStream() =
        notifySubject.doOnNext { }.flatMap { Observable.just(it) }.filter { it is Notify.Reply && it.type == NotifyType.UnpairNotify.name }.flatMap { Observable.just(it as Notify.Reply) }

    fun getGoalsDayAndNight() =
            simpleGet<Notify.GoalsDayAndNight> { Single.just(it.getGoalsDayAndNight()) }

    /**
     * The Notify.GoalsDayAndNight value is passed back to the encoder; the call completes on the
     * SetGoalsDayAndNight reply.
     */
    fun setGoalsDayAndNight(goalsDayAndNight: Notify.GoalsDayAndNight) =
            simpleSet(NotifyType.SetGoalsDayAndNight) { Single.just(it.setGoalsDayAndNight(goalsDayAndNight)) }

    fun getGoalsNotUp() =
            simpleGet<Notify.GoalsNotUp> { Single.just(it.getGoalsNotUp()) }

    /**
     * Completes on the SetGoalsNotUp reply.
     */
    fun setGoalsNotUp(goalsNotUp: Notify.GoalsNotUp) =
            simpleSet(NotifyType.SetGoalsNotUp) { Single.just(it.setGoalsNotUp(goalsNotUp)) }

    /**
     * 获取定制目标
     */
    fun getCustomHealthGoals() =
            simpleGet<Notify.CustomHealthGoals> { Single.just(it.getCustomHealthGoals()) }


    /**
     * 设置定制目标
     */
    fun setCustomHealthGoals(customHealthGoals: Notify.CustomHealthGoals) =
            simpleSet(NotifyType.SetCustomHealthGoals){Single.just(it.setCustomHealthGoals((customHealthGoals)))}

    /**
     * 获取定制目标任务
     */
    fun getCustomHealthGoalTasks(index: Int) =
            simpleGet<Notify.CustomHealthGoalTasks>{Single.just(it.getCustomHealthGoalTasks(index))}

    /**
     * 设置定制目标任务
     */
    fun setCustomHealthGoalTasks(customHealthGoalTasks: Notify.CustomHealthGoalTasks) =
            simpleSet(NotifyType.SetCustomHealthGoalTasks){Single.just(it.setCustomHealthGoalTasks(customHealthGoalTasks))}





    /**
     * Encodes through getCustomHealthGoalHistory and waits for the CustomHealthGoalsHistory class.
     */
    fun getCustomHealthGoalsHistory(calendar: Calendar) =
            simpleGet<Notify.CustomHealthGoalsHistory> { Single.just(it.getCustomHealthGoalHistory(calendar)) }


    /**
     * 获取昼夜目标历史数据
     */
    fun getGoalsDayAndNightHistory(calendar: Calendar) =
            simpleGet<Notify.GoalsDayAndNightHistory> { Single.just(it.getGoalsDayAndNightHistory(calendar)) }

    /**
     * 通知
     */
    fun notifyStream() =
            notifySubject
                    .doOnNext { }
                    .flatMap { Observable.just(it) }
                    .filter { it !is Notify.File && it !is Notify.FileInfo && it !is Notify.SendFileV2 && (it !is Notify.Reply || it.type != NotifyType.CrcFailure.name) && it !is Notify.WristDetachment }
                    .flatMap { Observable.just(NotifyData(it, bleNotify.getOriginData())) }

    /**
     * Inline with a reified T so that `it is T` checks the real class at runtime. filter keeps the
     * first message of that class, take(1) ends the listen, and singleOrError turns it into a
     * Single; errors would come only from write or a completed subject. No timeout is applied.
     */
    private inline fun <reified T> simpleGet(mapper: Function<StarmaxSend, SingleSource<ByteArray>>): Single<T> =
            write(mapper).filter { it is T }.flatMapSingle { Single.just(it as T) }.take(1).singleOrError()

    /**
     * Matches on the Reply's type string equal to type.name, so a Reply of another type (including
     * Failure) is ignored and the Single stays pending. Two concurrent calls expecting the same
     * type both complete on the first matching reply.
     */
    private fun simpleSet(type: NotifyType, mapper: Function<StarmaxSend, SingleSource<ByteArray>>): Single<Notify.Reply> =
            write(mapper).filter { it is Notify.Reply && it.type == type.name }.flatMapSingle { Single.just(it as Notify.Reply) }.take(1).singleOrError()

    /**
     * Order matters: doOnNext(onWrite) sends before flatMap subscribes to notifySubject. The
     * subject has no replay, so a reply pushed into notify() from inside onWrite, before it
     * returns, is missed; replies must arrive after onWrite has returned.
     */
    private fun write(mapper: Function<StarmaxSend, SingleSource<ByteArray>>) =
            sender.flatMapSingle(mapper).doOnNext(onWrite).flatMap { notifySubject }.doOnNext { }

    /**
     * Emits the encoded bytes once after onWrite has run and then completes, with no listening on
     * notifySubject.
     */
    private fun writeNoReply(mapper: Function<StarmaxSend, SingleSource<ByteArray>>) =
            sender.flatMapSingle(mapper).doOnNext(onWrite)

    /**
     * Pure listener: type-filters the hot subject, writes nothing, and only sees messages pushed
     * after subscription.
     */
    private inline fun <reified T> stream() =
            notifySubject.doOnNext { }.filter { it is T }.flatMap { Observable.just(it as T) }

    /**
     * Find messages pushed by the watch, delivered to subscribers until they dispose.
     */
    fun findPhoneStream() =
            stream<Notify.Find>()

    fun cameraControlStream() =
            stream<Notify.CameraControl>()

    fun phoneControlStream() =
            stream<Notify.PhoneControl>()

    /**
     * Also receives the BtStatus that answers getBtStatus, since both match on the same class.
     */
    fun btStatusStream() =
            stream<Notify.BtStatus>()

    fun musicControlStream() =
            stream<Notify.MusicControl>()

    fun healthMeasureStream() =
            stream<Notify.HealthMeasureData>()

    /**
     * Listens for HealthCalibrationStatus, a separate class from the HealthCalibration message
     * that healthCalibration waits for.
     */
    fun healthCalibrationStatusStream() =
            stream<Notify.HealthCalibrationStatus>()

    /**
     * realTimeDataStream and realTimeMeasureStream listen for different classes, RealTimeData and
     * RealTimeMeasure.
     */
    fun realTimeDataStream() =
            stream<Notify.RealTimeData>()

    fun realTimeMeasureStream() =
            stream<Notify.RealTimeMeasure>()

    fun nfcCardStatusStream() =
            stream<Notify.NfcCardStatus>()

    /**
     * Delivers NfcM1Info messages; nfcM1Ack and nfcM1Result send this client's answers.
     */
    fun nfcM1Stream() =
            stream<Notify.NfcM1Info>()

    /**
     * Sport data pushed by the watch, the opposite direction to sportSyncToDevice.
     */
    fun sportSyncFromDeviceStream() =
            stream<Notify.SportSyncData>()
}
