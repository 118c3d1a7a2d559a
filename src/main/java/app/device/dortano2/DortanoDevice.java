/*
 * Connects to a BLE meter and turns its frames into states and measurement records. Command
 * strings are hex packets built by buildPacket, and onResult writes them to the ffb2
 * characteristic. Notification bytes go through the receiver, and parseData dispatches each
 * decoded frame on its command byte at index 3. Uploading a file starts in onLogFile:
 * sendFileHeader sends the header and creates the timer, and then every device acknowledgment
 * sends the next 128-byte chunk through sendFileChunk. sendIndex, sendOffset, totalPackets,
 * dataFile and timeoutTimer are shared across those calls, so sendFileHeader must run before any
 * CF acknowledgment reaches parseData.
 */
package app.device.dortano2;

import android.os.CountDownTimer;
import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.bean.SnDataPch;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DortanoDevice extends BaseBleConnection {

    public static final String TAG = "b";

    /**
     * Created by createTimeoutTimer during sendFileHeader and restarted on each chunk
     * acknowledgment; it stays null until a header has been sent.
     */
    public CountDownTimer timeoutTimer;

    public final SNDevice snDevice;
    public final SN_ReceiveLib receiver;

    /**
     * One-based number of the next chunk, sent as four hex characters; completion, failure, stop
     * and timeout all reset it to 1.
     */
    public int sendIndex=1;
    /**
     * File length divided by 128, plus one; it is used only in progress text, e.g. 300 bytes gives
     * 2 + 1 = 3 and exactly 256 bytes also gives 3.
     */
    public int totalPackets;
    public File dataFile;
    /**
     * State object reused for every upload-progress report; its progress text lives on the shared
     * enum constant.
     */
    public DeviceDetectionState lastState=null;
    /**
     * Byte offset in dataFile of the next chunk; it advances by 128 after each send and resets
     * together with sendIndex.
     */
    public int sendOffset=0;
    /**
     * Running count of history records across packets; parseHistoryPacket increments it before
     * each record, and processRecord clears it when it reaches the batch total.
     */
    public int dataCount;

    public DortanoDevice(BleDeviceManager factory, SNDevice device) {
        super(factory);
        this.snDevice = device;
        this.receiver = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getIndicateUuids() {
        return null;
    }

    @Override
    public void onIndicateDone() {
        // The MTU request is made first, then the device clock is set at once from the phone's
        // current time; the device answers with command 0x03, handled in parseData.
        requestMtu();
        onElapsed(System.currentTimeMillis());
    }

    @Override
    public DeviceDetectionData parseNotification(UUID characterUuid, byte[] data) {
        if (data == null) {
            return null;
        }
        DeviceDetectionData deviceDetectionData;
        DeviceDetectionData result = null;
        // Bytes are fed one by one into the receiver. The first complete frame is returned, and
        // any bytes after it in this notification are still fed.
        for (int i = 0; i < data.length; i++) {
            deviceDetectionData = receiver.receiveByte(data[i], false);
            if (deviceDetectionData != null && result == null) {
                result = deviceDetectionData;
            }
        }
        return result;
    }

    @Override
    public void onReady() {
        // The device answers this F9 request with an F9 frame, which parseData turns into a
        // firmware-version record.
        onResult(buildPacket(snDevice.getMachineCode(), "F9", "950A00"));
    }

    @Override
    public void onLogFile(File file) {
        // A null or nonexistent file is ignored, so no upload state is reported; otherwise the
        // file is kept for the chunk reads and the header starts the transfer.
        if (file == null || !file.exists()) {
            return;
        }

        dataFile = file;
        sendFileHeader();
    }

    @Override
    public void onMessage(String type) {
        // Types 0001 to 0006 are passed through unchanged as the payload of command 02, and any
        // other type falls back to 0001; the replies arrive as command 0x02 and are parsed as
        // history.
        if ("0001".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0001"));
        } else if ("0002".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0002"));
        } else if ("0003".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0003"));
        } else if ("0004".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0004"));
        } else if ("0005".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0005"));
        } else if ("0006".equals(type)) {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0006"));
        } else {
            onResult(buildPacket(snDevice.getMachineCode(), "02", "0001"));
        }
    }

    @Override
    public void onElapsed(long timestamp) {
        // Takes the machine code from the inherited device rather than snDevice; TimerHelper turns
        // the timestamp into the payload of command 03.
        onResult(buildPacket(device.getMachineCode(), "03", TimerHelper.getTimeCmd(timestamp)));
    }

    @Override
    public void onPause() {
        onResult(buildPacket(device.getMachineCode(), "05", "00FF0000"));
    }

    @Override
    public void onResult(Object message) {
        // message.toString() must be a hex string; the bytes go to the first notify UUID (ffb2),
        // the same characteristic notifications arrive on.
        writeData(getNotifyUuids()[0], HexUtils.hexToBytes(message.toString()));
    }

    @Override
    public void onWarning(String message) {
        // Codes 0001 to 0006 become the first two bytes of a four-byte command-05 payload, and
        // unknown codes fall back to 00010000; the device's answer is handled in the 0x05 case of
        // parseData.
        if ("0001".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00010000"));
        } else if ("0002".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00020000"));
        } else if ("0003".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00030000"));
        } else if ("0004".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00040000"));
        } else if ("0005".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00050000"));
        } else if ("0006".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00060000"));
        } else {
            onResult(buildPacket(snDevice.getMachineCode(), "05", "00010000"));
        }
    }

    @Override
    public DeviceDetectionData parseData(byte[] data, byte[] characterUuid) {

        String commn = HexUtils.bytesToHex(data);
        // Bytes 1 and 2 as four hex characters, so frames need at least three bytes here and at
        // least four for the switch; any value other than 000A or 0006 reports a device-type
        // error, yet the frame is still parsed below.
        String keyString = commn.substring(2, 6);
        Log.d("data===",commn);
        if ("000A".equals(keyString)||"0006".equals(keyString)) {
        } else {
            LogUtils.d("（" + commn + "==" + device.getDeviceName() + "----" + device.getNickName() + "：" + device.getMac() + "）设备类型选择错误，请重新选择");
            SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }

        switch (data[3]) {
            case (byte) 0xCF:
                // Bytes 4 to 6 as six hex characters; 030201 asks for the next chunk, and codes
                // starting 0701, 0702 or 07FF end the transfer.
                String dataCode = HexUtils.bytesToHex(Arrays.copyOfRange(data,4,4+3));
                if ("030201".equals(dataCode)){
                    Log.d(TAG, "PchDeviceBean:=="+sendIndex+"/"+totalPackets+"包");
                    if(sendIndex==1){
                        lastState = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP);
                    }
                    // statusDes is set on the enum constant itself, so the progress text, e.g.
                    // "3/5", is seen by every holder of DEVICEINFO_UP.
                    DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP.statusDes=sendIndex+"/"+totalPackets;
                    SnDeviceReceiver.sendState(factory.getContext(), device, lastState);
                    // This local shadows the field. A hex index shorter than four characters is
                    // left-padded with zeros, e.g. "0A" becomes "000A", and a longer one becomes
                    // null.
                    String sendIndex = HexUtils.intToHex(this.sendIndex);
                    if (sendIndex.length()==4){
                    }else if (sendIndex.length()<4){
                        StringBuffer buf = new StringBuffer();
                        for (int i = 0; i <4 - sendIndex.length(); i++) {
                            buf.append("0");
                        }
                        buf.append(sendIndex);
                        sendIndex= buf.toString();
                    }else {
                        sendIndex=null;
                    }

                    // The chunk at the current offset is sent before the counters advance, so the
                    // first acknowledgment sends chunk 1 from offset 0 and the next sends chunk 2
                    // from offset 128.
                    sendFileChunk(snDevice,sendOffset,sendIndex);

                    this.sendIndex++;
                    sendOffset=sendOffset+128;
                    // Cancel then start restarts the two-second window; if no further
                    // acknowledgment arrives in time, onFinish resets the counters and reports
                    // failure.
                    timeoutTimer.cancel();
                    timeoutTimer.start();
                }else if(dataCode.startsWith("0701")){
                    SnDeviceReceiver.sendState(factory.getContext(), device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPSUCCESS));
                    // Success, failure and stop all reset the counters and stop the timer, so the
                    // next upload starts again at index 1 and offset 0.
                    sendIndex=1;
                    sendOffset=0;
                    timeoutTimer.cancel();
                }else if(dataCode.startsWith("0702")){
                    SnDeviceReceiver.sendState(factory.getContext(), device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));
                    sendIndex=1;
                    sendOffset=0;
                    timeoutTimer.cancel();
                }else if(dataCode.startsWith("07FF")){
                    SnDeviceReceiver.sendState(factory.getContext(), device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_STOP_UP));
                    sendIndex=1;
                    sendOffset=0;
                    timeoutTimer.cancel();
                }
                break;
            case (byte) 0xF9:
                // Byte 0 is taken as the frame length, and the version is the length - 4 bytes
                // from index 4; e.g. data[0] = 0x0A yields bytes 4 to 9, and a length outside the
                // array drops the frame.
                int length = (data[0] & 0xFF) - 4;
                if (length < 0 || length > data.length - 4) {
                    break;
                }
                byte[] firmwareVersion = new byte[length];
                System.arraycopy(data, 4, firmwareVersion, 0, length);
                DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
                SnDataPch snDataPch = new SnDataPch();
                snDataPch.setSn(device.getSn());
                snDataPch.setVersion(HexUtils.bytesToString(firmwareVersion));
                deviceDetectionData.setSnDataPch(snDataPch);
                // The only case that returns data to the caller; every other case reports through
                // SnDeviceReceiver and returns null.
                return deviceDetectionData;
            case (byte) 0x02: // 历史记录数据
                // Batch bytes 6 and 7 both 0 mean no history, both 255 mean a read failure; any
                // other pair is a real history packet.
                if ((data[6] & 0xFF) == 0 && (data[7] & 0xFF) == 0 ||
                        (data[6] & 0xFF) == 255 && (data[7] & 0xFF) == 255) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState((data[6] & 0xFF) == 0 ? DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA :
                            DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA_FAIL));
                    //无历史记录||读取失败
                } else {
                    this.parseHistoryPacket(data);
                }
                break;
            case (byte) 0x05: // 清除历史记录
                // Only 1 and 0 in byte 6 produce a state; other values are ignored.
                if (data[6] == 1) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (data[6] == 0) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;
            case (byte) 0x03: //set_Time_code
                if (data[4] == 1) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                } else if (data[4] == 0) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                }
                break;
            case (byte) 0x07: // 测试开始
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            case (byte) 0x06: // 关机
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            case (byte) 0x08: // 返回测量数据记录
                // A live record: sample type in bytes 4 and 5, unit in byte 17, and seven record
                // bytes from index 8; the -1 count marks it as real-time in processRecord.
                String sampleTypeCode = HexUtils.bytesToHex(Arrays.copyOfRange(data, 4, 6));
                String unit = HexUtils.bytesToHex(Arrays.copyOfRange(data, 17, 18));
                byte[] todyoneData = new byte[7];
                System.arraycopy(data, 8, todyoneData, 0, 7);
                processRecord(todyoneData, sampleTypeCode, -1, unit, characterUuid);
                break;
        }
        return null;
    }

    /**
     * 解析历史数据包
     */
    public final void parseHistoryPacket(byte[] data) {
        // Packet layout: sample type in bytes 4 and 5, batch index in byte 6, batch count in byte
        // 7, records in this packet in byte 8, unit in byte 9, then nine-byte records from offset
        // 10.
        String sampleTypeCode = HexUtils.bytesToHex(Arrays.copyOfRange(data, 4, 6));
        int batchIndex = data[6] & 0xFF;
        int batchCount = data[7] & 0xFF;
        int recordCount = data[8] & 0xFF;
        String unit = HexUtils.bytesToHex(Arrays.copyOfRange(data, 9, 10));

        int totalRecords = 0;
        // The total is known only on the last batch, with five records assumed per earlier batch;
        // e.g. batch 3 of 3 holding 2 records gives (3 - 1) * 5 + 2 = 12. Earlier batches pass 0.
        if (batchIndex == batchCount) {
            totalRecords = (batchIndex - 1) * 5 + recordCount;
        }
        List<byte[]> recordList = new ArrayList<>();
        // If the packet is too short for recordCount records from offset 10, the copy throws and
        // the list is rebuilt from offset 9, keeping only the whole records that fit.
        try {
            for (int i = 0, offset = 10; i < recordCount; i++, offset += 9) {
                byte[] itemData = new byte[9];
                System.arraycopy(data, offset, itemData, 0, 9);
                recordList.add(itemData);
            }
        } catch (Exception e) {
            recordList.clear();
            for (int i = 0, offset = 9; i < recordCount; i++, offset += 9) {
                try {
                    byte[] itemData = new byte[9];
                    System.arraycopy(data, offset, itemData, 0, 9);
                    recordList.add(itemData);
                } catch (Exception ex) {
                    break;
                }
            }
        }
        for (byte[] itemData : recordList) {
            // Incremented before processing, so each record carries its one-based position across
            // batches, which processRecord compares with the total.
            dataCount++;
            processRecord(itemData, sampleTypeCode, totalRecords, unit, null);
        }
    }

    /**
     * 处理单条测量记录
     */
    public final void processRecord(byte[] data, String sampleTypeCode, int recordCnt, String unit, byte[] characterUuid) {
        // Record layout: bytes 0 to 4 hold year minus 2000, month, day, hour and minute, and bytes
        // 5 and 6 hold the raw value; a recordCnt of -1 marks a live reading, any other value a
        // history record.
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        SnDataEaka dataEaka = new SnDataEaka();
        dataEaka.setMac(snDevice.getMac());

        deviceDetectionData.setSnDataEaka(dataEaka);
        if (recordCnt == -1) {
            dataEaka.setDataSources(new DataSources(2, 1, 1));
            deviceDetectionData.setData(HexUtils.bytesToHex(characterUuid));
        } else {
            dataEaka.setDataSources(new DataSources(3, dataCount, recordCnt));
        }
        // Resets only on the final record of the last batch, e.g. the 12th of 12; earlier batches
        // pass 0 while dataCount is already at least 1, and live readings pass -1, so neither
        // resets it.
        if (dataCount == recordCnt) {
            dataCount = 0;
        }

        // Seconds are always 0; e.g. a first byte of 24 gives the year 2024.
        dataEaka.setTestTime(TimerHelper.getStartDate((data[0] & 0xFF) + 2000, data[1] & 0xFF, data[2] & 0xFF,
                data[3] & 0xFF, data[4] & 0xFF,0));
        byte[] glucoseBytes = new byte[2];
        System.arraycopy(data, 5, glucoseBytes, 0, 2);
        int first = glucoseBytes[0] & 0xFF;
        int second = glucoseBytes[1] & 0xFF;
        float floatGlucose = 0f;
        // Sample codes choose the decoder: 0001 and 0002 glucose, 0003 and 0004 ketone, 0005 and
        // 0006 uric acid. Any other code leaves the value unset, yet the record is still sent.
        if ("0001".equals(sampleTypeCode) || "0002".equals(sampleTypeCode)) {
            floatGlucose = SN_ReceiveLib.parseGlucose(first, second);
            flagGlucoseRange(dataEaka, unit, floatGlucose);
            dataEaka.setGlucose(floatGlucose);
            dataEaka.setGlucoseUnit(new Unit(unit));
            SampleType sampleType = "0001".equals(sampleTypeCode) ? new SampleType("0001") : new SampleType("0002");
            dataEaka.setSampleType(sampleType);
        } else if ("0003".equals(sampleTypeCode) || "0004".equals(sampleTypeCode)) {
            floatGlucose = SN_ReceiveLib.parseKetone(first, second);
            flagKetRange(dataEaka, unit, floatGlucose);
            dataEaka.setKetResult(floatGlucose);
            dataEaka.setKetResultUnit(new Unit(unit));
            SampleType sampleType = "0003".equals(sampleTypeCode) ? new SampleType("0003") : new SampleType("0004");
            dataEaka.setSampleType(sampleType);
        } else if ("0006".equals(sampleTypeCode) || "0005".equals(sampleTypeCode)) {
            /*处理尿酸*/
            floatGlucose = SN_ReceiveLib.parseUricAcid(first, second);
            flagUaRange(dataEaka, unit, floatGlucose);
            dataEaka.setUaResult(floatGlucose);
            // Unit 00 is stored as 11 for uric acid, but the range check above still used 00.
            if(unit.equals("00")){
                dataEaka.setUaResultUnit(new Unit("11"));
            }else {
                dataEaka.setUaResultUnit(new Unit(unit));
            }
            SampleType sampleType = "0005".equals(sampleTypeCode) ? new SampleType("0005") : new SampleType("0006");
            dataEaka.setSampleType(sampleType);
        }
        deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendData(factory.getContext(), device, deviceDetectionData);
    }


    /**
     * Unit 00 and unit 55 have their own limits, other units set no flag, and values exactly at a
     * limit are not flagged; e.g. 0.05 with unit 00 sets Lo.
     */
    public final void flagKetRange(SnDataEaka snDataEaka, String type, float value) {
        if (type.equals("00")) {
            if (value < 0.1d) {
                snDataEaka.setLo(true);
            } else if (value > 6f) {
                snDataEaka.setHI(true);
            }
        } else if (type.equals("55")) {
            if (value < 1.0f) {
                snDataEaka.setLo(true);
            } else if (value > 62.4d) {
                snDataEaka.setHI(true);
            }
        }
    }

    /**
     * Same scheme as the ketone check; e.g. with unit 55, 15 sets Lo, 650 sets HI and exactly 600
     * sets neither.
     */
    public final void flagGlucoseRange(SnDataEaka snDataEaka, String type, float value) {
        if (type.equals("00")) {
            if (value < 1.1d) {
                snDataEaka.setLo(true);
            } else if (value > 33.3) {
                snDataEaka.setHI(true);
            }
        } else if (type.equals("55")) {
            if (value < 20.0f) {
                snDataEaka.setLo(true);
            } else if (value > 600f) {
                snDataEaka.setHI(true);
            }
        }
    }

    /**
     * Same scheme; e.g. with unit 00, 150 sets Lo and 1200 sets HI, and with unit 55, 25 sets HI.
     */
    public final void flagUaRange(SnDataEaka snDataEaka, String type, float value) {
        if (type.equals("00")) {
            if (value < 181f) {
                snDataEaka.setLo(true);
            } else if (value > 1188f) {
                snDataEaka.setHI(true);
            }
        } else if (type.equals("55")) {
            if (value < 3.0f) {
                snDataEaka.setLo(true);
            } else if (value > 20f) {
                snDataEaka.setHI(true);
            }
        }
    }


    /**
     * 创建文件上传超时计时器
     */
    public final void createTimeoutTimer() {
        // Two seconds with one-second ticks that do nothing; it is not started here, only
        // restarted by the first chunk acknowledgment. Each header replaces the previous timer
        // without cancelling it.
        timeoutTimer = new CountDownTimer(2 * 1000, 1000) {

            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                DortanoDevice.this.sendIndex=1;
                DortanoDevice.this.sendOffset=0;
                SnDeviceReceiver.sendState(DortanoDevice.this.factory.getContext(), DortanoDevice.this.device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));
            }
        };
    }


    public final void sendFileHeader() {
        // nodeParm is "00", the file size as eight hex characters, "3B", the chunk size 128 as
        // four hex characters, and the file name as 64 hex characters.
        StringBuffer packetIndex = new StringBuffer();
        packetIndex.append("00");

        String hexFileSize = HexUtils.intToHex((int) dataFile.length());
        // Integer division plus one, e.g. 300 bytes gives 2 + 1 = 3 chunks.
        totalPackets = (int) dataFile.length() / 128 + 1;
        StringBuffer bufferSize = new StringBuffer();
        for (int i = 0; i < 8 - hexFileSize.length(); i++) {
            bufferSize.append("0");
        }
        bufferSize.append(hexFileSize);
        packetIndex.append(bufferSize.toString());
        packetIndex.append("3B");
        String hex = HexUtils.intToHex(128);
        StringBuffer packageSizeBuffer = new StringBuffer();
        for (int i = 0; i < 4 - hex.length(); i++) {
            packageSizeBuffer.append("0");
        }
        packageSizeBuffer.append(hex);
        packetIndex.append(packageSizeBuffer.toString());
        String dataNameBuffer = dataFile.getName();
        // Uses the platform default charset; names longer than 32 bytes are cut to 64 hex
        // characters, and shorter ones are padded with '0' characters.
        String hexName = HexUtils.bytesToHex(dataNameBuffer.getBytes());
        StringBuffer nameSizeBuffer = new StringBuffer();
        if (hexName.length() == 64) {
            nameSizeBuffer.append(hexName);
        } else if (hexName.length() > 64) {
            nameSizeBuffer.append(hexName.substring(0, 64));
        } else if (hexName.length() < 64) {
            nameSizeBuffer.append(hexName);
            for (int i = 0; i < 64 - hexName.length(); i++) {
                nameSizeBuffer.append("0");
            }
        }
        packetIndex.append(nameSizeBuffer.toString());
        String nodeParm = packetIndex.toString();
        StringBuffer fileBuffer = new StringBuffer();
        fileBuffer.append("534E");
        // The length byte counts "000ACF01" plus nodeParm plus one extra byte for the checksum.
        fileBuffer.append(HexUtils.intToHex(HexUtils.hexToBytes("000ACF01" + nodeParm + "00").length));
        fileBuffer.append("000A");
        fileBuffer.append("CF01");

        fileBuffer.append(nodeParm);

        // The checksum covers the length byte and the body but not "534E"; the Java bytes are
        // summed as signed values, and only the last two hex characters of the sum are kept.
        byte[] packes = HexUtils.hexToBytes(HexUtils.intToHex(HexUtils.hexToBytes("000ACF01" + nodeParm + "00").length) + "000ACF01" + nodeParm);
        int sum = 0;
        for (byte b : packes) {
            sum += b;
        }
        String sumss = HexUtils.intToHex(sum);// 取末两位作为校验和
        fileBuffer.append(sumss.substring(sumss.length() - 2));
        UUID indicateCharacter = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
        // Written with response directly rather than through onResult; the device's CF reply then
        // drives the chunk loop in parseData.
        writeWithResponse(indicateCharacter,HexUtils.hexToBytes(fileBuffer.toString().toUpperCase()),false);
        createTimeoutTimer();
        // Reports that the upload has begun; the chunk handler reuses this object on later
        // acknowledgments.
        lastState = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP);
        SnDeviceReceiver.sendState(factory.getContext(), device, lastState);
    }



    /***读取文件中的一片并发送给设备
     */
    public final void sendFileChunk(SNDevice devices, int start, String number  ) {
        // Each call reopens the file, skips start bytes and makes one read of up to 128 bytes, so
        // the last chunk may be shorter. The payload is the four-character index plus the chunk as
        // hex, framed by buildPacket with CF02.
        FileInputStream input = null;
        try {
            input = new FileInputStream(dataFile);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] chunk = new byte[128];
            Log.d(TAG, "data=== 跳过字节" + start);
            /*跳过start个字节*/
            input.skip(start);
            /*读取最多128个字节到byte数组中*/
            int nread = input.read(chunk);
            // When start is at or past the end of the file, read returns -1 and this write throws;
            // the catch below only logs it, and nothing is sent.
            output.write(chunk, 0, nread);
            output.close();
            input.close();
            StringBuffer bufferSize = new StringBuffer();
            bufferSize.append(number);
            byte[] filePackage =output.toByteArray();
            bufferSize.append(HexUtils.bytesToHex(filePackage));
            String app_rand_key = buildPacket(devices.getMachineCode(), "CF02", bufferSize.toString());
            UUID indicateCharacter = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
            writeWithResponse(indicateCharacter,HexUtils.hexToBytes(app_rand_key),false);
        } catch (Exception ex) {
            Log.d(TAG, "send data=== " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            // Runs after the close on the success path as well; closing an already-closed stream
            // is harmless here, and any error from it is ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
