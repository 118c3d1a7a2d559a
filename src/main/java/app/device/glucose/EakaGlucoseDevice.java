/*
 * Drives a classic-Bluetooth glucose meter. Incoming bytes go through onBytesReceived, which feeds
 * them to the protobuf frame parser, writes back any data a frame asks to send, and hands request
 * payloads byte by byte to receiver. Commands for time sync, history requests and record clearing
 * are each built from the device's machine code, a two-digit command code and a payload, then
 * wrapped by SN_ReportProtoBufLib.pushDataToMC and written through sender, so they only reach the
 * meter once setSender has supplied a callback. parseResponse turns a decoded reply into state
 * events or detection data. History pages go through splitPackets and storeRecord, which share the
 * packetCount counter across pages.
 */
package app.device.glucose;

import android.content.Context;
import android.os.Bundle;

import app.sdk.core.classic.BaseDevice;
import app.sdk.core.classic.DeviceCallback;
import app.sdk.core.util.HexUtils;
import app.sdk.core.util.StringUtils2;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SN_ReceiveProtobufLib;
import com.dortano.multicriteriasdk.msg.SN_ReportProtoBufLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 哎咖系列血糖仪
 *
 */

public class EakaGlucoseDevice extends BaseDevice {

    /**
     * 对应的蓝牙服务UUID
     */
    public static final UUID SERVICE_UUID = UUID.fromString("e5b152ed-6b46-09e9-4678-665e9a972cbc");

    /**
     * 发送数据接口，用于向机器发送指令
     */
    public DeviceCallback sender;

    /**
     * 接收对象
     */
    public final SN_ReceiveLib receiver = new SN_ReceiveLib(this);

    /**
     * 已接收的历史记录条数，收完全部记录后清零
     */
    public int packetCount;

    public final String TAG = "b";

    public EakaGlucoseDevice(Context context, SNDevice snDevice) {
        super(context, snDevice);
    }

    @Override
    public UUID getServiceUuid() {
        return SERVICE_UUID;
    }

    @Override
    public void setSender(DeviceCallback sender) {
        this.sender = sender;
    }

    /**
     * Passes each byte separately to SN_ReceiveProtobufLib.parserReceivedBytes and acts only on
     * the calls that return a frame.
     */
    @Override
    public void onBytesReceived(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            ProtocolFrame frame = SN_ReceiveProtobufLib.parserReceivedBytes(data[i]);
            if (frame != null) {
                // Send data takes priority: when a frame carries both send data and time-sync
                // data, only the send data is written back and no time sync runs.
                if (!StringUtils2.isEmpty(frame.getSendData())) {
                    sendObject(frame.getSendData());
                } else if (!StringUtils2.isEmpty(frame.getTimeSyncData())) {
                    // 发送给设备的指令
                    sendObject(frame.getTimeSyncData());
                    // After the time-sync data is echoed, the meter's clock is also set from the
                    // phone's current time.
                    syncTime(System.currentTimeMillis());
                }
                // 交给接收对象处理
                if (!StringUtils2.isEmpty(frame.getReqSendData())) {
                    String reqSenddata = frame.getReqSendData();
                    LogUtils.d(TAG, "reqSenddata = " + reqSenddata);
                    // The request payload arrives as hex text; it is decoded to bytes and fed one
                    // at a time, in order, into receiver, which was built with this device.
                    byte[] reqBuffer = HexUtils.hexStringToBytes(reqSenddata);
                    for (int s = 0; s < reqBuffer.length; s++) {
                        receiver.receive(reqBuffer[s]);
                    }
                }
            }
        }
    }

    /**
     * Treats the object's text as hex, decodes it to bytes and writes it through sender, so sender
     * must already be set.
     */
    @Override
    public void sendObject(Object object) {
        String data = object.toString();
        sender.write(HexUtils.hexStringToBytes(data));
        LogUtils.d(TAG, "发送指令：" + data);
    }

    /**
     * With no sender yet, the bytes are only logged as unsent and are dropped, not queued.
     */
    public void sendCommand(byte [] data) {
        if (sender != null) {
            sender.write(data);
            LogUtils.d(TAG, "发送指令：" + HexUtils.bytesToHexString(data));
        } else {
            LogUtils.d(TAG, HexUtils.bytesToHexString(data) + "指令未发送, 经典蓝牙连接未初始化");
        }
    }

    /**
     * Encodes the instant in the default time zone as five fields (year minus 2000, month, day,
     * hour, minute), each turned to hex and concatenated as the payload of command 06; seconds are
     * not sent. Calendar months start at 0, hence the +1, so March goes out as 3.
     */
    @Override
    public void syncTime(long timeInMillis) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(timeInMillis);
        int year = ca.get(Calendar.YEAR) - 2000;
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        String date = HexUtils.intToHexString(year) + HexUtils.intToHexString(month) + HexUtils.intToHexString(day) + HexUtils.intToHexString(hour) + HexUtils.intToHexString(minute);
        String command = buildCommand(device.getMachineCode(), "06", date);
        byte[] reqData = HexUtils.hexStringToBytes(command);
        byte[] bytes = SN_ReportProtoBufLib.pushDataToMC(reqData);
        sendCommand(bytes);
    }

    /**
     * Sends command 05 with payload 0000; the delete argument does not change the frame, which is
     * the same one requestHistory sends.
     */
    @Override
    public void requestHistoryFlag(boolean delete) {
        String command = buildCommand(device.getMachineCode(), "05", "0000");
        byte[] reqData = HexUtils.hexStringToBytes(command);
        byte[] bytes = SN_ReportProtoBufLib.pushDataToMC(reqData);
        sendCommand(bytes);
    }

    /**
     * Builds the same 05 frame as requestHistoryFlag; the meter is addressed by the machine code
     * of device, and mac plays no part.
     */
    @Override
    public void requestHistory(String mac) {
        String command = buildCommand(device.getMachineCode(), "05", "0000");
        byte[] reqData = HexUtils.hexStringToBytes(command);
        byte[] bytes = SN_ReportProtoBufLib.pushDataToMC(reqData);
        sendCommand(bytes);
    }

    /**
     * Sends command 08 with payload 0000, the same frame clearHistory builds; a reply whose byte 3
     * is 0x08 is reported by parseResponse as success or failure.
     */
    @Override
    public void clearRecords(String mac) {
        String command = buildCommand(device.getMachineCode(), "08", "0000");
        byte[] reqData = HexUtils.hexStringToBytes(command);
        byte[] bytes = SN_ReportProtoBufLib.pushDataToMC(reqData);
        sendCommand(bytes);
    }

    @Override
    public void clearHistory() {
        String command = buildCommand(device.getMachineCode(), "08", "0000");
        byte[] reqData = HexUtils.hexStringToBytes(command);
        byte[] bytes = SN_ReportProtoBufLib.pushDataToMC(reqData);
        sendCommand(bytes);
    }

    /**
     * Checks that the reply belongs to this meter, then branches on byte 3. Most cases dispatch a
     * state event and return null; only 0x02 and 0x04 return detection data, and 0x04 also
     * dispatches it. Cases that read bytes 4 and 5 need at least 6 bytes, and 0x04 needs 16. bytes
     * is used only for the raw hex stored in the result.
     */
    @Override
    public DeviceDetectionData parseResponse(byte[] receiveBytes, byte[] bytes) {

        String macName = HexUtils.bytesToHexString(receiveBytes);
        // Characters 2 to 5 of the reply's hex text must equal the device's machine code; any
        // other value is reported as a wrong device type, and nothing else is parsed.
        String s = macName.substring(2, 6);

        if (!device.getMachineCode().equals(s)) {
        	LogUtils.d("（" + macName + "==" + device.getDeviceName() + "----" + device.getNickName() + "：" + device.getMac()
                    + "）设备类型选择错误，请重新选择");
            SnDeviceReceiver.dispatch(context, device,new  DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            return null;
        }
        switch (receiveBytes[3]) {
        	// 系统时间设置成功
            case (byte) 0x07:
                SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;

             // 在设备端删除历史数据
            case (byte) 0x08:
                // Byte 5 gives the outcome: 01 is success and 00 is failure; any other value
                // dispatches nothing.
                if (receiveBytes[5] == (byte)0x01){
                    SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (receiveBytes[5] == (byte) 0x00) {
                    SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;

                // 设备关机
            case (byte) 0x0B:
                SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
                // 开始测试
            case (byte) 0x0A:
                // The correction code is bytes 4 and 5 read big-endian: 0x01 and 0x2C give 256 +
                // 44 = 300.
                int correctionCode = ((receiveBytes[4] & 0xFF) << 8) + (receiveBytes[5] & 0xFF);

                DeviceDetectionState openModelData = new DeviceDetectionState();
                Bundle extraData = openModelData.getExtraData();
                extraData.putInt("device_correction_code",correctionCode);

                openModelData.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST);
                SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device,openModelData);
                break;

            // 血液已在试纸上
            case (byte) 0x03:
                //设备校正码
                int device_code_bloodSparkling = ((receiveBytes[4] & 0xFF) << 8) + (receiveBytes[5] & 0xFF);
                DeviceDetectionState bloodSparkling = new DeviceDetectionState();
                Bundle bloodSparklingBundle = bloodSparkling.getExtraData();
                // Uses the same big-endian decoding and extra key as the 0x0A case, so listeners
                // read the code the same way in both states.
                bloodSparklingBundle.putInt("device_correction_code",device_code_bloodSparkling);

                bloodSparkling.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING);
                SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(),device,bloodSparkling);
                break;

            case (byte) 0x05:
                int sum;
                // Both bytes are masked to 0–255 before they are added, so the sum is 0 only when
                // bytes 4 and 5 are both 0. Those are the page number and page count that
                // splitPackets reads; a zero sum is reported as no history data.
                sum = ((receiveBytes[5] & 0xFF) + (receiveBytes[4] & 0xFF));
                if (sum == 0) {
                    SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                } else {
                    splitPackets(receiveBytes);
                }
                break;

                //测量数据
            case (byte) 0x02:
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                SnDataEaka blooDetectiondData = new SnDataEaka();
                blooDetectiondData.setSampleType(new SampleType("0001"));
                blooDetectiondData.setGlucoseUnit(new Unit("00"));
                blooDetectiondData.setMac(device.getMac());
                deviceDetectionData.setSnDataEaka(blooDetectiondData);
                // Only a reply with byte 4 equal to 01 is returned; any other value reaches break
                // and the method returns null. Byte 5 of 01 marks the reading high, 02 marks it
                // low, and anything else sets neither. This case returns the data without
                // dispatching it.
                if (receiveBytes[4] == (byte) 0x01) {
                    if (receiveBytes[5] == (byte) 0x01)
                        blooDetectiondData.setHI(true);//高了
                    else if (receiveBytes[5] == (byte) 0x02)
                        blooDetectiondData.setLo(true);//低了
                    // The stored raw data is the hex of bytes, not of receiveBytes, and both times
                    // are the current system time.
                    deviceDetectionData.setData(HexUtils.bytesToHexString(bytes));
                    blooDetectiondData.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    return deviceDetectionData;
                }
                break;

            //定标命令
            case (byte) 0x04:
                deviceDetectionData = new DeviceDetectionData();
                deviceDetectionData.setData(HexUtils.bytesToHexString(bytes));
                SnDataEaka calibratiSnDataEakaa = new SnDataEaka();
                calibratiSnDataEakaa.setSampleType(new SampleType("0001"));
                calibratiSnDataEakaa.setGlucoseUnit(new Unit("00"));
                calibratiSnDataEakaa.setMac(device.getMac());
                deviceDetectionData.setSnDataEaka(calibratiSnDataEakaa);

                // Twelve bytes are copied from offset 4, so a reply shorter than 16 bytes makes
                // System.arraycopy throw IndexOutOfBoundsException.
                byte[] date = new byte[12];
                System.arraycopy(receiveBytes, 4, date, 0, 12);


                // Bytes 0–5 of the copy are year past 2000, month, day, hour, minute and second;
                // bytes 6–7 go to toGlucose.
                int year = (date[0] & 0xff) + 2000;
                int month = date[1] & 0xff;
                int day = date[2] & 0xff;
                int hour = date[3] & 0xff;
                int minute = date[4] & 0xff;
                int second = date[5] & 0xff;

                new Date(year, month - 1, day, hour, minute, second);
                float calibration = SN_ReceiveLib.toGlucose(date[6] & 0xff, date[7] & 0xff);
                // The seconds byte is read, but the test time is built with 0 seconds.
                calibratiSnDataEakaa.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, 0));
                calibratiSnDataEakaa.setGlucose(calibration);//定标数据

                // Values below 1.1 are flagged low and values above 33.3 high; the value is stored
                // either way, and exactly 1.1 or 33.3 gets neither flag.
                if (calibration < 1.1) {//低了
                    calibratiSnDataEakaa.setLo(true);
                } else if (calibration > 33.3) {//高了
                    calibratiSnDataEakaa.setHI(true);
                }

                deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                // This case dispatches through the instance context, while the other cases use the
                // application from MulticriteriaSDKManager, and it also returns the same object to
                // the caller.
                SnDeviceReceiver.dispatch(context, device, deviceDetectionData);
                return  deviceDetectionData;
        }
        return null;
    }

    /**
     * Frames shorter than 7 bytes are ignored because the header ends at byte 6; records start
     * right after it.
     */
    public final void splitPackets(byte[] bytes) {
        if (bytes == null || bytes.length < 7) {
            return;
        }
        // 页数，总共几页
        int pageNumber = bytes[4] & 0xFF;
        int pageCount = bytes[5] & 0xFF;
        // 总共有几包数据
        int dataCount = bytes[6] & 0xFF;
        // 一包数据的长度
        int packetLen = 8;
        // 拆包完成的数据
        List<byte[]> list = new ArrayList<>();
        // 记录历史条数
        int total = 0;
        // The total is known only on the last page and assumes five records on each earlier page:
        // page 3 of 3 with 2 records gives (3 - 1) * 5 + 2 = 12. On earlier pages total stays 0.
        if (pageNumber == pageCount) {
            total = (pageNumber - 1) * 5 + dataCount;
        }

        int readPos = 7;   // 当前读的位置
        // Stops after dataCount records or when fewer than 8 bytes remain, so a truncated page
        // yields only its whole records.
        for (int i = 0; i < dataCount && readPos + packetLen <= bytes.length; i++) {
            byte[] buffer = new byte[8];
            System.arraycopy(bytes, readPos, buffer, 0, buffer.length);
            list.add(buffer);
            readPos += packetLen;
        }

        for (byte[] anXList : list) {
            // packetCount is raised before storeRecord, so the first record of a download is
            // numbered 1, and the count keeps running across pages.
            packetCount++;
            storeRecord(anXList, true, total);
        }
    }

    /**
     * Builds one glucose result from a record and dispatches it to the application. A record holds
     * year past 2000, month, day, hour and minute in bytes 0–4 and the glucose pair in bytes 5–6;
     * later bytes are ignored, and an array shorter than 7 bytes throws. When his is true the
     * result is tagged as history at position packetCount of total; otherwise it is tagged as a
     * measurement.
     */
    public final void storeRecord(byte[] date,boolean his,int total) {
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        SnDataEaka calibratiSnDataEakaa = new SnDataEaka();
        calibratiSnDataEakaa.setSampleType(new SampleType("0001"));
        calibratiSnDataEakaa.setGlucoseUnit(new Unit("00"));
        deviceDetectionData.setSnDataEaka(calibratiSnDataEakaa);
        if (his) {
            calibratiSnDataEakaa.setDataSources(new DataSources(3, packetCount, total));//历史数据传输
        } else {
            calibratiSnDataEakaa.setDataSources(new DataSources(2));//测量数据传输
        }
        // The counter resets only when it equals total, which never happens before the last page
        // because total is 0 there. In the 12-record example, the twelfth record resets it to 0
        // after its DataSources has already taken 12.
        if (packetCount == total) {
            packetCount = 0;//接收完全成后，累计计数清零
        }
        int year = (date[0] & 0xff) + 2000;
        int month = date[1] & 0xff;
        int day = date[2] & 0xff;
        int hour = date[3] & 0xff;
        int minute = date[4] & 0xff;
        float calibration = SN_ReceiveLib.toGlucose(date[5] & 0xff, date[6] & 0xff);

        // Seconds are not part of the record, so the test time always uses 0.
        calibratiSnDataEakaa.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, 0));
        calibratiSnDataEakaa.setGlucose(calibration);//测试的历史数据
        // Uses the same 1.1 and 33.3 bounds as the 0x04 case of parseResponse.
        if (calibration < 1.1) {//低了
            calibratiSnDataEakaa.setLo(true);
        } else if (calibration > 33.3) {//高了
            calibratiSnDataEakaa.setHI(true);
        }

        deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.dispatch(MulticriteriaSDKManager.getApplication(), device, deviceDetectionData);
    }
}
