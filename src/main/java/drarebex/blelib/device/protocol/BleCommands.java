/*
 * Singleton front end that turns device requests into fixed 20-byte packets and passes them to
 * BleManager.write. init must run first: it stores the BleManager singleton in a static field,
 * initialises it, and maps its status strings to EventBus connection events. Every other method
 * goes through that field. Most packets carry a prefix byte (query 0x02, set 0x03, bind 0x04) and
 * a command byte, then a few argument bytes and zeros. Remind sends a message reminder as an icon
 * packet, the name and content packets split from the text, and an end packet, in that order.
 */
package drarebex.blelib.device.protocol;

import static drarebex.blelib.device.protocol.CommandCodes.*;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import drarebex.blelib.model.Alarm;
import drarebex.blelib.model.ConnectionEvent;
import drarebex.blelib.model.DoNotDisturb;
import drarebex.blelib.model.SedentaryReminder;
import drarebex.blelib.model.UnitConfig;
import drarebex.blelib.utils.ByteUtils;
import drarebex.blelib.utils.LogUtils2;

public class BleCommands {
    /**
     * Public and static, and assigned only in init. connect, Disconnect, clear, isConnDevice and
     * every send dereference it, so calling them before init throws NullPointerException.
     */
    public static BleManager bleManager;
    private static BleCommands instance;

    public static BleCommands getInstance() {
        if (null == instance)
            synchronized (BleCommands.class) {
                if (null == instance)
                    instance = new BleCommands();
            }
        return instance;
    }

    public void init(Context context) {

        bleManager = BleManager.getInstance();
        bleManager.init(context);
        // Each status string is split on '-'. The second field must be "status", and the third
        // must be "connect" or "disconnect" for an event to be posted, e.g. "x-status-connect"
        // posts STATE_CONNECTED. Other third fields are ignored.
        bleManager.setOnServiceDisplayStatus(new BleManager.StatusListener() {
            @Override
            public void OnStatus(String str) {
                String[] msg = str.split("-");
                // A string with fewer than two fields throws here, and one whose second field is
                // "status" but has no third field throws at msg[2].
                if (msg[1].equals("status")) {
                    switch (msg[2]) {
                        case "connect":
                            EventBus.getDefault().post(new ConnectionEvent(ConnectionEvent.ConnectionEventType.STATE_CONNECTED));
                            break;

                        case "disconnect":
                            EventBus.getDefault().post(new ConnectionEvent(ConnectionEvent.ConnectionEventType.STATE_DISCONNECTED));
                            break;
                    }
                }
            }
        });
    }

    public void connect(String MacAddress) {
        bleManager.connect(MacAddress);

    }

    /**
     * Does nothing unless BleManager reports a connection.
     */
    public void Disconnect() {          //断开连接
        if (isConnDevice()) {
            bleManager.disconnect();
        }
    }

    public void clear() {
        bleManager.clear();
    }


    /**
     * Every outgoing packet goes through here. A null array is dropped without any write.
     */
    private void sendBytes(byte[] bytes) {
        if (null != bytes) {
            bleManager.write(bytes);
        }
    }

    /**
     * Common two-byte-header packet: command, then subcommand, then 18 zero bytes.
     */
    private void sendCommand(byte command, byte subCommand) {
        byte[] data = new byte[20];
        data[0] = command;
        data[1] = subCommand;
        for (int i = 2; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }

    public boolean isConnDevice() {
        return bleManager.isConnected();
    }


    //OTA
    public void OTA() {
        // Empties the list returned by getmSendDataList before the OTA packet is written.
        bleManager.getmSendDataList().clear();
        sendCommand(OTA_CMD, SUB_TYPE_ONE_A);
    }

    //取得固件版本
    public void getFW() {
        // Sends bytes 0x02 0x01. getTime and getLiveData reuse the same first byte with
        // subcommands 0x03 and 0x07.
        sendCommand(FW_QUERY_CMD, SUB_TYPE_ONE_A);
    }

    //取得时间
    public void getTime() {
        sendCommand(FW_QUERY_CMD, TIME_CMD);
    }


    //获取电量
    public void getElectricity() {
        // Sends ELECTRICITY_SUB (0x05) as the second byte, not ELECTRICITY_QUERY_CMD.
        sendCommand(FW_QUERY_CMD, ELECTRICITY_SUB);
    }


    // 获取实时数据
    public void getLiveData() {
        sendCommand(FW_QUERY_CMD, LIVE_DATA_CMD);
    }

    // 同步历史查询
    public void getHisData(List<String> histories) {
        // Sends one packet per entry, in list order. Each entry needs at least eight decimal
        // digits, parsed in pairs into bytes 2 to 5, e.g. "12345678" gives 12, 34, 56, 78. A
        // shorter string throws StringIndexOutOfBoundsException and non-digits throw
        // NumberFormatException, which stops the remaining entries.
        for (String historyData : histories) {
            byte[] data = new byte[20];
            data[0] = QUERY_PREFIX;
            data[1] = HISTORY_CMD;
            data[2] = (byte) Integer.parseInt(historyData.substring(0, 2));
            data[3] = (byte) Integer.parseInt(historyData.substring(2, 4));
            data[4] = (byte) Integer.parseInt(historyData.substring(4, 6));
            data[5] = (byte) Integer.parseInt(historyData.substring(6, 8));
            for (int i = 6; i < data.length; i++) {
                data[i] = ZERO;
            }

            sendBytes(data);
        }
    }


    // 获取实时心率
    public void getHeartRate(boolean isOpen) {
        byte[] data = new byte[20];
        data[0] = QUERY_PREFIX;
        data[1] = HEART_RATE_CMD;
        // Byte 2 is 1 to start and 0 to stop.
        data[2] = (byte) (isOpen ? 1 : 0);
        for (int i = 3; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }


    // 获取血压
    public void getBlood() {
        byte[] data = new byte[20];
        data[0] = QUERY_PREFIX;
        data[1] = BLOOD_CMD;
        data[2] = ONE;
        for (int i = 3; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }



    //获取单个闹钟
    public void getAlarm(int seq) {
        byte[] data = new byte[20];
        data[0] = QUERY_PREFIX;
        data[1] = ALARM_CMD;
        // The cast keeps only the low 8 bits of seq.
        data[2] = (byte) seq;
        for (int i = 3; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }


    //获取用户设置信息
    public void getUserInfo() {
        sendCommand(QUERY_PREFIX, USER_INFO_CMD);
    }

    //获取单位设置
    public void getUnit() {
        sendCommand(QUERY_PREFIX, UNIT_CMD);
    }

    //获取久坐
    public void getLongSit() {
        sendCommand(QUERY_PREFIX, LONG_SIT_QUERY_CMD);
    }

    // 获取心率模式
    public void getHeartRateMode() {
        sendCommand(QUERY_PREFIX, HEART_RATE_MODE_CMD);
    }


    //获取抬手模式
    public void getUPHandGesture() {
        sendCommand(QUERY_PREFIX, UP_HAND_GESTURE_QUERY_CMD);
    }

    //获取勿扰模式
    public void getDoNotDisturb() {
        sendCommand(QUERY_PREFIX, DO_NOT_DISTURB_QUERY_CMD);
    }




    // 设置时间
    public void setTime(int year, int month, int day, int hour, int minute, int second, int dayOfWeek) {
        // Each value is cast to a byte and keeps only its low 8 bits, so a full year such as 2024
        // (0x7E8) goes out as 0xE8.
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        // SUB_TYPE_ONE_C is 0x01, so this packet begins 0x03 0x01.
        data[1] = SUB_TYPE_ONE_C;
        data[2] = (byte) (year);
        data[3] = (byte) (month);
        data[4] = (byte) (day);
        data[5] = (byte) (hour);
        data[6] = (byte) (minute);
        data[7] = (byte) (second);
        data[8] = (byte) (dayOfWeek);
        for (int i = 9; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }

    // 绑定
    public void setBind() {
        // Packet is 0x04 0x01 followed by zeros. The loop starts at 9, but bytes 2 to 8 are
        // already zero because Java zero-fills new arrays.
        byte[] data = new byte[20];
        data[0] = BIND_PREFIX;
        data[1] = ONE;
        for (int i = 9; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }


    //设置多组闹钟
    public void setAlarm(List<Alarm> alarmList) {
        // A null or empty list sends nothing. Otherwise one packet is sent per alarm, in list
        // order.
        if ((null == alarmList) || (0 == alarmList.size()))
            return;
        for (Alarm alarm : alarmList) {
            sendBytes(buildAlarmPacket(alarm));
        }
    }

    /**
     * 闹钟
     */
    private byte[] buildAlarmPacket(Alarm alarm) {
        // Layout: prefix, 0x02, alarm id, state, hour, minute, repeat byte, then zeros.
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = SUB_TYPE_TWO_A;
        data[2] = (byte) (alarm.getAlarmId());
        data[3] = (byte) (alarm.getState());
        String alarmTime = alarm.getTime();
        // getTime() must be "H:M" with both parts numeric, e.g. "7:30" gives hour 7 and minute 30.
        // Without a colon, time[1] throws, and non-numeric parts throw NumberFormatException.
        String[] time = alarmTime.split(":");
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        data[4] = (byte) (hour);
        data[5] = (byte) (min);
        // The repeat value goes through ByteUtils.binaryToAlgorism and the result is truncated to
        // one byte.
        data[6] = (byte) (ByteUtils.binaryToAlgorism(alarm.getRepeat()));
        for (int i = 7; i < data.length; i++) {
            data[i] = ZERO;
        }


        return data;
    }


    //设置单组闹钟
    public void setAlarm(Alarm alarm) {
        // Builds the same bytes as buildAlarmPacket but sends them straight away.
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = SUB_TYPE_TWO_A;
        data[2] = (byte) (alarm.getAlarmId());
        data[3] = (byte) (alarm.getState());
        String alarmTime = alarm.getTime();
        String[] time = alarmTime.split(":");
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        data[4] = (byte) (hour);
        data[5] = (byte) (min);
        data[6] = (byte) (ByteUtils.binaryToAlgorism(alarm.getRepeat()));
        for (int i = 7; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }

    // 设置个人信息
    public void setUserInfo(int sex, int height, int age, int weight, int step) {
        // The byte order differs from the parameter order: height, age, weight, step, then sex
        // fill bytes 2 to 6. Each value is truncated to 8 bits, so a height of 300 is sent as 44.
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = SET_USER_INFO_CMD;
        data[2] = (byte) height;
        data[3] = (byte) age;
        data[4] = (byte) weight;
        data[5] = (byte) step;
        data[6] = (byte) sex;
        for (int i = 7; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }



    //设置单位 设置是否12或24小时制
    public void setUnit(UnitConfig unitConfig) {
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = SET_UNIT_CMD;
        // Byte 2 holds the unit and byte 3 the time mode, each cast to a byte.
        data[2] = (byte) unitConfig.getUnit();
        data[3] = (byte) unitConfig.getTimeMode();
        for (int i = 4; i < data.length; i++) {
            data[i] = ZERO;
        }

        sendBytes(data);
    }


    public void setLongSit(SedentaryReminder sedentaryReminder) {
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = LONG_SIT_CMD;
        data[TWO_BYTE] = (byte) sedentaryReminder.getStartHour();
        data[THREE_BYTE] = (byte) sedentaryReminder.getStartMinute();
        data[FOUR] = (byte) sedentaryReminder.getEndHour();
        data[FIVE] = (byte) sedentaryReminder.getEndMinute();

        // The interval is sent low byte first in bytes 6 and 7, e.g. 300 becomes 0x2C then 0x01.
        // Bits above 16 are dropped.
        int interval = sedentaryReminder.getInterval();
        data[SIX] = (byte) (interval & 0xFF);
        data[SEVEN] = (byte) (interval >> 8);

        data[EIGHT] = (byte) ByteUtils.binaryToAlgorism(sedentaryReminder.getRepeat());
        for (int i = NINE; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }


    //设置心率模式 开机自动开启心率
    public void setHeartRateAuto(boolean eable) {
        // Byte 2 is 1 to enable and 0 to disable. Everything after it is zero.
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = HEART_RATE_AUTO_CMD;
        data[TWO_BYTE] = (byte) (eable ? 1 : 0);
        for (int i = THREE_BYTE; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }


    //设置抬手手势
    public void setUPHandGesture(boolean eable) {
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = UP_HAND_GESTURE_CMD;
        data[TWO_BYTE] = (byte) (eable ? 1 : 0);
        for (int i = THREE_BYTE; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }




    //设置勿扰模式
    public void setDoNotDisturb(DoNotDisturb doNotDisturb) {
        byte[] data = new byte[20];
        data[0] = SET_PREFIX;
        data[1] = DO_NOT_DISTURB_CMD;
        // The on/off flag comes first, then start hour and minute, then end hour and minute.
        data[TWO_BYTE] = (byte) (doNotDisturb.isOpen() ? 1 : 0);
        data[THREE_BYTE] = (byte) doNotDisturb.getStartHour();
        data[FOUR] = (byte) doNotDisturb.getStartMinute();
        data[FIVE] = (byte) doNotDisturb.getEndHour();
        data[SIX] = (byte) doNotDisturb.getEndMinute();
        for (int i = SEVEN; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }


    //消息提醒
    public void Remind(String source, String content, int type) {
        // All four packets are built before any is sent, so an exception while encoding source
        // (for example a null source) sends nothing. Every packet carries type in byte 3.
        byte[] iconBytes = buildIconPacket(type);
        byte[] sourceBytes = buildNamePacket(source, type);
        byte[] contentBytes = buildContentPacket(content, type);
        byte[] endBytes = buildEndPacket(type);

        sendBytes(iconBytes);
        sendBytes(sourceBytes);
        sendBytes(contentBytes);
        sendBytes(endBytes);
    }

    private byte[] buildIconPacket(int type) {
        byte[] data = new byte[20];
        // Icon packet header: 0x05 0x03, marker 0, then the type.
        data[0] = 5;
        data[1] = 3;
        data[2] = ZERO;
        data[3] = (byte) type;
        for (int i = 4; i < data.length; i++) {
            data[i] = ZERO;
        }

        return data;
    }


    //联系人
    private byte[] buildNamePacket(String source, int type) {
        byte[] packetContent = null;
        // A source made only of digits is sent as one byte per character code. Anything else,
        // including an empty string, goes through ByteUtils.hz2utf. A null source throws here.
        if (source.matches("[0-9]+")) {
            packetContent = buildAsciiPacket(source);
        } else {
            packetContent = ByteUtils.hz2utf(source);
        }
        return buildEncodedPacket(true, type, packetContent);
    }


    //消息
    private byte[] buildContentPacket(String content, int type) {
        // Null or empty content yields a single packet with marker 2 and no text, instead of the
        // chunked form.
        if ((null == content) || (0 == content.length())) {
            byte[] packet = new byte[20];
            packet[0] = 5;
            packet[1] = 3;
            packet[2] = TWO;
            packet[THREE_BYTE] = (byte) type;
            for (int i = FOUR; i < packet.length; i++) {
                packet[i] = ZERO;
            }

            return packet;
        }

        byte[] packetContent = ByteUtils.hz2utf(content);
        return buildEncodedPacket(false, (byte) type, packetContent);
    }


    //口令(标志)
    private byte[] buildEndPacket(int type) {
        // Closing packet with marker 3. Remind always sends it last.
        byte[] packet = new byte[20];
        packet[0] = 5;
        packet[1] = 3;
        packet[2] = THREE;
        packet[THREE_BYTE] = (byte) type;
        for (int i = FOUR; i < packet.length; i++) {
            packet[i] = ZERO;
        }

        return packet;
    }


    private byte[] buildAsciiPacket(String source) {
        // Each character code is truncated to one byte, and the codes are logged before
        // conversion.
        int[] sourceArray = ByteUtils.string2ASCII(source);
        LogUtils2.e(Arrays.toString(sourceArray));
        byte[] result = new byte[sourceArray.length];
        for (int i = 0; i < sourceArray.length; i++) {
            result[i] = (byte) sourceArray[i];
        }
        return result;
    }

    /**
     * Splits the content into 16-byte chunks and prefixes each with the same 4-byte header (0x05
     * 0x03, marker, type), giving 20-byte packets back to back in one array. The last chunk is
     * zero-padded to 16 bytes. For example, 20 content bytes give len 2: the first packet carries
     * bytes 0 to 15, the second bytes 16 to 19 plus 12 zeros.
     */
    private byte[] buildEncodedPacket(boolean isName, int type, byte[] packetContent) {
        byte[] packetHead = new byte[4];
        packetHead[0] = 5;
        packetHead[1] = 3;
        // Marker 1 labels name packets and 2 labels content packets. The icon and end packets use
        // 0 and 3.
        packetHead[2] = (byte) (isName ? 1 : 2);
        packetHead[3] = (byte) type;

        int len = 0;
        // Ceiling division: 32 bytes gives 2 chunks and 33 gives 3.
        if (packetContent.length % 16 == 0)
            len = packetContent.length / 16;
        else
            len = packetContent.length / 16 + 1;

        // Each packet is appended as hex text and the whole string is converted back to bytes at
        // the end through ByteUtils.hexStringToBytes.
        StringBuffer stringBuffer = new StringBuffer();


        for (int i = 0; i < len; i++) {
            byte[] packet;
            if (i == (len - 1)) {
                if (packetContent.length % 16 == 0) {
                    packet = new byte[16];
                    System.arraycopy(packetContent, i * 16, packet, 0, packet.length);
                    byte[] resultBytes = ByteUtils.arraycat(packetHead, packet);
                    String result = ByteUtils.bytesToHexString(resultBytes);
                    stringBuffer.append(result);
                } else {
                    packet = new byte[packetContent.length % 16];
                    System.arraycopy(packetContent, i * 16, packet, 0, packet.length);

                    byte[] lenBytes = new byte[16 - packet.length];
                    for (int j = 0; j < lenBytes.length; j++) {
                        lenBytes[j] = ZERO;
                    }
                    packet = ByteUtils.arraycat(packet, lenBytes);
                    byte[] resultBytes = ByteUtils.arraycat(packetHead, packet);
                    String result = ByteUtils.bytesToHexString(resultBytes);
                    stringBuffer.append(result);
                }

            } else {
                packet = new byte[16];
                System.arraycopy(packetContent, i * 16, packet, 0, packet.length);
                byte[] resultBytes = ByteUtils.arraycat(packetHead, packet);
                String result = ByteUtils.bytesToHexString(resultBytes);
                stringBuffer.append(result);
            }

        }

        return ByteUtils.hexStringToBytes(stringBuffer.toString());
    }


    //寻找手环
    public void findBle() {
        // Sends 0x06 0x04 followed by zeros.
        sendCommand(FIND_BLE_CMD, (byte) 4);
    }

    //进入相机
    public void enterCamera() {
        byte[] data = new byte[20];
        // Camera packets share 0x07 0x01 and differ in byte 2: 7 to enter and 8 to leave.
        data[0] = (byte) 7;
        data[ONE_BYTE] = (byte) 1;
        data[TWO_BYTE] = (byte) 7;
        for (int i = THREE_BYTE; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }

    //退出相机
    public void outCamera() {
        byte[] data = new byte[20];
        data[0] = (byte) 7;
        data[ONE_BYTE] = (byte) 1;
        data[TWO_BYTE] = (byte) 8;
        for (int i = THREE_BYTE; i < data.length; i++) {
            data[i] = ZERO;
        }
        sendBytes(data);
    }


}
