/*
 * Drives a BLE device that both reports measurements and accepts a file sent to it in 128-byte
 * blocks. onLogFile stores the file and calls sendFileHeader, which writes a header packet holding
 * the file size, the block size, a 32-byte name field and a one-byte checksum, then creates a
 * two-second timeout timer. Notification bytes are fed one at a time to SN_ReceiveLib, and
 * parseData dispatches framed replies on the command byte at index 3. A 0xCF reply either sends
 * the next block, advancing the shared blockIndex and offset and restarting the timer, or ends the
 * upload and resets both counters. Other commands carry the serial number, firmware version, a
 * measurement or a time-set outcome.
 */
package app.dortano.blockreceiver;

import android.os.CountDownTimer;
import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

import app.sdk.core.util.HexUtils;
import app.sdk.core.util.StringUtils2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataPch;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 数据上传效果的连接实现
 */
public class BlockUploadReceiver extends BaseBleConnection {

    public static final String TAG = "";

    /**
     * Same object as the constructor's device argument; its MAC goes into measurement results and
     * it is passed on to sendFileBlock.
     */
    public final SNDevice snDevice;

    public BlockUploadReceiver(BleDeviceManager context, SNDevice device) {
        super(context);
        this.snDevice = device;
        // One parser per connection, created in the constructor, so it exists before
        // parseNotification can be called.
        receiveLib = new SN_ReceiveLib(this);
    }

    /**
     * Set by sendFileHeader as length / 128 + 1 and used only in log text and the progress text of
     * DEVICEINFO_UP.
     */
    public int blockCount;
    public File file;
    /**
     * Byte position in the file of the next block to send; it grows by 128 after each block and
     * goes back to 0 when an upload ends or times out.
     */
    public int offset = 0;
    /**
     * 1-based number of the next block; it starts at 1 and is reset to 1 in the same places offset
     * is reset to 0.
     */
    public int blockIndex = 1;
    /**
     * Progress state sent with each acknowledged block; sendFileHeader creates it, and parseData
     * creates it again when blockIndex is 1.
     */
    public DeviceDetectionState state = null;

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
            UUID.fromString("")
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
            UUID.fromString("")
        };
    }

    @Override
    public UUID[] getIndicateUuids() {
        return null;
    }

    @Override
    public void onFinished() {
        // Writes a fixed hex command through onResult, which turns the string into bytes.
        onResult("");
    }

    @Override
    public void onReady() {

        onResult("");
    }

    @Override
    public void onIndicateDone() {
        //延迟发送
        requestMtu();
        // The write waits one second on the single-thread scheduler, so it is not issued at the
        // same moment as the MTU request above.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(Schedulers.single()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onResult("");
            }
        });
    }

    public SN_ReceiveLib receiveLib;
    public CountDownTimer timeoutTimer;

    public final void startTimeoutTimer() {

        // Only builds the timer and does not start it: 2000 ms in total, and the 1000 ms ticks do
        // nothing. parseData's cancel-then-start after each acknowledged block is what runs it, so
        // it times the gap between block replies, not the header.
        timeoutTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //如果超时
                Log.d(TAG, "");
                // Resets the counters so that the next upload starts again at block 1, offset 0,
                // and reports DEVICEINFO_UPFAIL for the current one.
                blockIndex = 1;
                offset = 0;
                SnDeviceReceiver.sendDetectionState(manager.getContext(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));

            }
        };
    }

    public final void sendFileHeader() {
        long lenght = file.length();
        StringBuffer fileHeaderBuffer = new StringBuffer();
        fileHeaderBuffer.append("");
        //文件大小
        String fileSizeHex = HexUtils.intToHex((int) lenght);
        // The cast applies to lenght before the division, e.g. a 300-byte file gives 300 / 128 + 1
        // = 3.
        blockCount = (int) lenght / 128 + 1;
        StringBuffer sizeBuffer = new StringBuffer();
        // The pad string is appended 8 minus the hex length times to fill a 4-byte size field,
        // e.g. five times when intToHex returns three digits.
        int rightSizeLenth = 8 - fileSizeHex.length();
        for (int i = 0; i < rightSizeLenth; i++) {
            sizeBuffer.append("");
        }
        sizeBuffer.append(fileSizeHex);
        fileHeaderBuffer.append(sizeBuffer.toString());

        //blockSize
        fileHeaderBuffer.append("");
        // 128 must match the buffer size in sendFileBlock and the offset step in parseData; change
        // all three together.
        String blockSizeHex = HexUtils.intToHex(128);
        StringBuffer blockBuffer = new StringBuffer();
        int rightBlockLenth = 4 - blockSizeHex.length();
        for (int i = 0; i < rightBlockLenth; i++) {
            blockBuffer.append("");
        }
        blockBuffer.append(blockSizeHex);
        fileHeaderBuffer.append(blockBuffer.toString());

        //文件名
        String fileName = file.getName();
        // The name is encoded with the platform default charset; the field is 64 hex digits (32
        // bytes), so longer names are cut to their first 64 digits and shorter ones are padded.
        String fileNameHex = HexUtils.bytesToHex(fileName.getBytes());
        StringBuffer nameBuffer = new StringBuffer();
        if (fileNameHex.length() == 64) {
            nameBuffer.append(fileNameHex);
        } else if (fileNameHex.length() > 64) {
            nameBuffer.append(fileNameHex.substring(0, 64));
        } else if (fileNameHex.length() < 64) {
            nameBuffer.append(fileNameHex);
            int rightLenth = 64 - fileNameHex.length();
            for (int i = 0; i < rightLenth; i++) {
                nameBuffer.append("");
            }
        }
        fileHeaderBuffer.append(nameBuffer.toString());
        String fileHeader = fileHeaderBuffer.toString();

        StringBuffer finalHeaderBuffer = new StringBuffer();
        finalHeaderBuffer.append("");
        // The length field is the byte count of the header together with the fixed parts around
        // it, measured after converting the hex to bytes.
        String packageLenthHex = HexUtils.intToHex(HexUtils.hexToBytes("" + fileHeader + "").length);
        finalHeaderBuffer.append(packageLenthHex).append("");

        finalHeaderBuffer.append("");
        finalHeaderBuffer.append(fileHeader);

        //校验码
        byte[] bytes = HexUtils.hexToBytes(packageLenthHex + "" + fileHeader);
        // Bytes are summed as signed Java values, and only the last two hex digits are kept, i.e.
        // the low byte of the sum, e.g. 0x1A3 gives A3.
        int sum = 0;
        for (byte item : bytes) {
            sum += item;
        }
        String check = HexUtils.intToHex(sum);
        String realCheck = check.substring(check.length() - 2);
        finalHeaderBuffer.append(realCheck);

        // startTimeoutTimer must run here, before the first 0xCF reply, because that reply calls
        // cancel and start on timeoutTimer.
        writeWithResponse(UUID.fromString(""), HexUtils.hexToBytes(finalHeaderBuffer.toString()), false);
        startTimeoutTimer();
        state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP);
        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, state);
    }

    @Override
    public DeviceDetectionData parseData(byte[] header, byte[] data) {
        // Four bytes are needed because the machine code is read from bytes 1–2 and the command
        // from byte 3.
        if (header == null || header.length < 4) {
            return null;
        }
        String headerHex = HexUtils.bytesToHex(header);
        String machineCode = headerHex.substring(2, 6);
        // A mismatch is logged and reported as DEVICE_TEPY_ERROR, but the frame is still
        // dispatched below.
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("" + headerHex + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");

            SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }


        byte deviceCommandId = header[3];
        switch (deviceCommandId) {
            //获取设备SN
            case 0x07:
                try {
                    // The serial number is the 11 bytes from index 4 read as text; a header
                    // shorter than 15 bytes throws inside the try and is only logged.
                    byte[] allData = new byte[11];
                    System.arraycopy(header, 4, allData, 0, allData.length);
                    String productSn = HexUtils.bytesToString(allData);
                    device.setSn(productSn.trim());
                    // Once the serial number is stored, the current time is sent to the device
                    // through onElapsed.
                    onElapsed(System.currentTimeMillis());
                    SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "" + e.getMessage());
                }
                break;
            //获取设备版本
            case (byte) 0xF9:
                try {
                    // Byte 0 read unsigned, minus 4, is the version length, e.g. 0x0C gives 8
                    // bytes copied from index 4.
                    int versionLength = (header[0] & 0xFF) - 4;
                    byte[] versionBytes = new byte[versionLength];
                    System.arraycopy(header, 4, versionBytes, 0, versionLength);
                    DeviceDetectionData versionData = new DeviceDetectionData();
                    SnDataPch versionPch = new SnDataPch();
                    versionPch.setSn(device.getSn());
                    versionPch.setVersion(HexUtils.bytesToString(versionBytes));
                    versionData.setSnDataPch(versionPch);
                    return versionData;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "" + e.getMessage());
                }
                break;
            //测量结果
            case 0x04:
                try {
                    // Bytes 11–12 are compared with a fixed marker, and parseDataPacket runs only
                    // on a match; otherwise null is returned.
                    byte[] spputsData = Arrays.copyOfRange(header, 11, 13);
                    String ifrs = HexUtils.bytesToHex(spputsData);
                    if ("".equals(ifrs)) {
                        DeviceDetectionData uploadData = parseDataPacket(header, data);
                        return uploadData;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "" + e.getMessage());
                }

                break;
            //文件上传应答
            case (byte) 0xCF:

                try {
                    // Bytes 4–6 as hex select the reply kind: continue, success, failure or stop.
                    byte[] blockData = Arrays.copyOfRange(header, 4, 7);
                    String blockDataHex = HexUtils.bytesToHex(blockData);
                    if ("".equals(blockDataHex)) {
                        Log.d(TAG, "" + blockIndex + "" + blockCount + "");
                        //说明可以继续发送数据包了
                        if (blockIndex == 1) {
                            state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP);
                        }
                        // statusDes is written on the shared enum constant, so every
                        // DeviceDetectionState that holds DEVICEINFO_UP sees the same progress
                        // text.
                        DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UP.statusDes = blockIndex + "" + blockCount;
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, state);
                        String blockIndexHex = HexUtils.intToHex(blockIndex);
                        StringBuffer blockIndexBuffer = new StringBuffer();
                        // The block number is written as 4 hex digits; a hex string longer than 4
                        // leaves blockIndexHex null.
                        if (blockIndexHex.length() == 4) {
                            blockIndexBuffer.append(blockIndexHex);
                        } else if (blockIndexHex.length() < 4) {
                            int rightLenth = 4 - blockIndexHex.length();
                            for (int i = 0; i < rightLenth; i++) {
                                blockIndexBuffer.append("");
                            }
                            blockIndexBuffer.append(blockIndexHex);
                            blockIndexHex = blockIndexBuffer.toString();
                        } else {
                            blockIndexHex = null;
                        }
                        // The block at the current offset is sent before the counters advance, so
                        // block 1 reads from 0, block 2 from 128 and block 3 from 256.
                        sendFileBlock(snDevice, offset, blockIndexHex);
                        blockIndex++;
                        offset += 128;
                        // Restarting the timer means each following reply must arrive within 2 s,
                        // or onFinish reports failure and resets the counters.
                        timeoutTimer.cancel();
                        timeoutTimer.start();
                    } else if (blockDataHex.startsWith("")) {
                        //表示文件上传成功
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPSUCCESS));
                        // Resetting and cancelling here keeps the timer from later reporting a
                        // failure for an upload that has already ended.
                        blockIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();
                    } else if (blockDataHex.startsWith("")) {
                        //文件上传失败
                        Log.d(TAG, blockDataHex + "");
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPFAIL));
                        blockIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();
                    } else if (blockDataHex.startsWith("")) {
                        //停止上传
                        Log.d(TAG, blockDataHex + "");
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_STOP_UP));
                        blockIndex = 1;
                        offset = 0;
                        timeoutTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, ""+e.getMessage());
                }
                break;
            case (byte) 0x06:
                try {
                    // Byte 11 decides the time-set result: 0x01 reports success, 0x00 failure, and
                    // any other value sends no state.
                    byte updateResult = header[11];
                    if (updateResult == 0x01) {
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                    } else if (updateResult == 0x00) {
                        SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "" + e.getMessage());
                }
                break;


        }
        return null;
    }

    /**
     * 根据设备响应的指令获取数据包
     */
    public final DeviceDetectionData parseDataPacket(byte[] header, byte[] data) {

        //获取前6个字节的时间
        byte[] timeBytes = Arrays.copyOfRange(header, 4, 10);
        // Bytes 13–14 hold the raw test value; 0000 marks a low reading and FFFF a high one, and
        // in both cases testValue stays 0.
        byte[] ifrs = Arrays.copyOfRange(header, 13, 15);
        String testValueStr = HexUtils.bytesToHex(ifrs);

        byte[] spputsData = Arrays.copyOfRange(header, 15, 19);
        // The high nibble of byte 15 is the unit code and the low nibble the sample type, e.g.
        // 0x31 gives unit 3 and sample type 1.
        int unit = (spputsData[0] & 0xF0) >> 4;
        int sampleType = spputsData[0] & 0x0F;
        // Byte 16 is turned into a binary string and parsed in base 2; a value of 8 picks one Unit
        // and any other value the other.
        int ifMeal = Integer.parseInt(HexUtils.byteToBinary(spputsData[1]), 2);
        float testValue = 0;
        boolean isLo = false;
        boolean isHi = false;
        if ("0000".equals(testValueStr)) {
            isLo = true;
        } else if ("FFFF".equals(testValueStr)) {
            isHi = true;
        } else {
            // The unit code decides how calcValue turns the two unsigned bytes into a value, which
            // is then formatted.
            testValue = SN_ReceiveLib.calcValue(ifrs[0] & 0xFF, ifrs[1] & 0xFF, unit);
            testValue = StringUtils2.formatValue(testValue);
        }
        DeviceDetectionData resultData = new DeviceDetectionData();
        resultData.setData(HexUtils.bytesToHex(data));

        SnDataPch snData = new SnDataPch();
        snData.setMac(snDevice.getMac());
        snData.setTestTime(TimerHelper.getTime(timeBytes));
        snData.setTestResult(testValue);
        snData.setLo(isLo);
        snData.setHI(isHi);
        snData.setSn(device.getSn());
        if (ifMeal == 8) {
            snData.setUnit(new Unit(""));
        } else {
            snData.setUnit(new Unit(""));
        }
        // Sample types 1 and 2 share one label; codes outside 0–3 leave the sample type unset.
        switch (sampleType) {
            case 3:
                snData.setSampleType(new SampleType(""));
                break;
            case 0:
                snData.setSampleType(new SampleType(""));
                break;
            case 1:
            case 2:
                snData.setSampleType(new SampleType(""));
                break;
        }
        resultData.setSnDataPch(snData);
        resultData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        return resultData;
    }


    @Override
    public DeviceDetectionData parseNotification(UUID characteristicUUID, byte[] data) {
        DeviceDetectionData resultData = null;
        // Every byte is fed in order so the parser can complete frames across notifications; if
        // several frames finish in one notification, the last result wins.
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData resultData2 = receiveLib.parseByte(data[i]);
            if (resultData2 != null) {
                resultData = resultData2;
            }
        }
        return resultData;
    }

    @Override
    public void onLogFile(File file) {
        // A null or missing file is ignored, which leaves the stored file and the counters
        // unchanged.
        if (file == null || !file.exists()) {
            return;
        }
        this.file = file;
        sendFileHeader();
    }

    public final void sendFileBlock(SNDevice device, int offset, String blockIndex) {
        try {
            // The file is reopened on each call and offset bytes are skipped, so only up to 128
            // bytes are read, e.g. block 3 of a 300-byte file reads 44 bytes from offset 256. At
            // or past the end, read returns -1, write throws, and the catch only logs it.
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[128];
            int len = 0;
            Log.d(TAG, "" + offset);
            inputStream.skip(offset);
            len = inputStream.read(buffer);
            baos.write(buffer, 0, len);
            baos.close();
            inputStream.close();
            String contentHex = HexUtils.bytesToHex(baos.toByteArray());
            //生成数据包
            String packageResult = buildPacket(device.getMachineCode(), "", blockIndex + contentHex);
            Log.d(TAG + "", "" + offset);
            Log.d(TAG + "", blockIndex);
            Log.d(TAG + "", packageResult);
            writeWithResponse(UUID.fromString(""), HexUtils.hexToBytes(packageResult), false);
        } catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(Object response) {
        // The response's toString must be a hex string; it is turned into bytes and written
        // without waiting for a response.
        writeData(UUID.fromString(""), HexUtils.hexToBytes(response.toString()));
    }

    @Override
    public void onElapsed(long now) {
        SimpleDateFormat format = new SimpleDateFormat("");
        // Sends the current time, formatted with the pattern, inside a packet addressed with the
        // device's machine code.
        onResult(buildPacket(device.getMachineCode(), "", format.format(now)));
    }


}
