package drarebex.blelib.device.scale.qihoo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import drarebex.blelib.model.QiHooBleData;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.utils.BleLog;
import drarebex.blelib.utils.ByteUtils;

public class QiHooProtocolUtils {

    private static QiHooProtocolUtils instance;
    public static byte[] sessionKey = new byte[16];
    public static int counter = 0;
    ArrayList<OnConnectState> connectStateListeners = new ArrayList<OnConnectState>();
    OnDisplayDATA displayDataListener = null;
    ArrayList<UserInfoStatusListener> userInfoStatusListeners = new ArrayList<UserInfoStatusListener>();
    AllUsersListener allUsersListener = null;
    TestDataListener testDataListener = null;
    QiHooDevice device = new QiHooDevice();

    public static synchronized QiHooProtocolUtils getInstance(Context context) {
        if (instance == null) {
            instance = new QiHooProtocolUtils(context);
        }
        return instance;
    }

    QiHooProtocolUtils(Context context) {
        InitSDK(context);
    }

    public void InitSDK(final Context context) {
        device.initialize(context);
        device.setOnServiceDisplayStatus(new QiHooDevice.StatusListener() {
            @Override
            public void OnStatus(String status) {
                BleLog.e("status:" + status);
                String[] arrays = status.split("-");
                if (arrays[1].equals("status")) {
                    switch (arrays[2]) {
                        case "connect":
                            if (QiHooProtocolUtils.getInstance(context).connectStateListeners.size() > 0) {
                                for (OnConnectState onConnectState : new ArrayList<>(QiHooProtocolUtils.getInstance(context).connectStateListeners)) {
                                    onConnectState.OnState(true);
                                }
                            }
                            break;
                        case "disconnect":
                            if (QiHooProtocolUtils.this.connectStateListeners.size() > 0) {
                                for (OnConnectState onConnectState : new ArrayList<>(QiHooProtocolUtils.this.connectStateListeners)) {
                                    onConnectState.OnState(false);
                                }
                            }
                            break;
                        case "UserInfoNew":
                            if (QiHooProtocolUtils.getInstance(context).userInfoStatusListeners.size() > 0) {
                                for (UserInfoStatusListener userInfoStatusListener : QiHooProtocolUtils.getInstance(context).userInfoStatusListeners) {
                                    userInfoStatusListener.OnListener(0);
                                }
                            }
                            break;
                        case "UserInfoEdit":
                            if (QiHooProtocolUtils.getInstance(context).userInfoStatusListeners.size() > 0) {
                                for (UserInfoStatusListener userInfoStatusListener : QiHooProtocolUtils.getInstance(context).userInfoStatusListeners) {
                                    userInfoStatusListener.OnListener(1);
                                }
                            }
                            break;
                        case "UserInfoDel":
                            if (QiHooProtocolUtils.getInstance(context).userInfoStatusListeners.size() > 0) {
                                for (UserInfoStatusListener userInfoStatusListener : QiHooProtocolUtils.getInstance(context).userInfoStatusListeners) {
                                    userInfoStatusListener.OnListener(2);
                                }
                            }
                            break;
                        case "UserInfoFull":
                            if (QiHooProtocolUtils.getInstance(context).userInfoStatusListeners.size() > 0) {
                                for (UserInfoStatusListener userInfoStatusListener : QiHooProtocolUtils.getInstance(context).userInfoStatusListeners) {
                                    userInfoStatusListener.OnListener(3);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        device.setOnServiceDisplayDATA(new QiHooDevice.DataListener() {
            @Override
            public void OnDATA(String cmd, String data) {
                if (QiHooProtocolUtils.getInstance(context).displayDataListener != null) {
                    QiHooProtocolUtils.getInstance(context).displayDataListener.OnDATA(cmd, data);
                }

                Intent intent = new Intent("cn.drarebex.ble.sdk.ACTION_DATA");
                intent.setPackage(context.getPackageName());
                intent.putExtra("cn.drarebex.ble.sdk.EXTRA_DATA_DATA_TYPE", cmd);
                intent.putExtra("cn.drarebex.ble.sdk.EXTRA_DATA", data);
                if (device != null) {
                    context.sendBroadcast(intent);
                }
            }
        });
        device.setOnTestDATA(new QiHooDevice.TestDataListener() {
            @Override
            public void OnDATA(String cmd, String data) {
                if (QiHooProtocolUtils.getInstance(context).testDataListener != null) {
                    QiHooProtocolUtils.getInstance(context).testDataListener.OnDATA(cmd, data);
                }
            }
        });
    }


    public void stopSDK(Context context) {

        device.disconnect();
        device.close();

        device = null;
        instance = null;


    }

    public int PINL() {
        return 0;
    }

    public int PINH() {
        return 0;
    }

    public int isConnect() {
        return device == null ? 0 : device.ismConnect();
    }

    public boolean isInit() {
        return device != null;
    }

    public boolean ConnectDeviceId(String deviceId) {
        return device == null ? false : device.connectDeviceId(deviceId);
    }

    public boolean Connect(String address) {
        return device == null ? false : device.connect(address);
    }

    public boolean Disconnect() {
        if (device == null) return false;
        device.disconnect();
        return true;
    }

    public boolean Close() {
        if (device == null) return false;
        device.close();
        return true;
    }

    //同步用户信息
    public void syncUserInfo(int userId, String charminghex) {
        byte[] bytes = new byte[8];

        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x0A;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x01;
        bytes[5] = (byte) userId;
        String hex1 = charminghex.substring(0, 2);
        String hex2 = charminghex.substring(charminghex.length() - 2, charminghex.length());
        bytes[6] = (byte) Integer.parseInt(hex1, 16);
        bytes[7] = (byte) Integer.parseInt(hex2, 16);
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
        BleLog.e("syncUserInfo===" + userId);
    }

    //同步历史信息
    public void syncHistoryData(int userId, String charminghex) {
        byte[] bytes = new byte[8];

        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x0A;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x02;
        bytes[5] = (byte) userId;
        String hex1 = charminghex.substring(0, 2);
        String hex2 = charminghex.substring(charminghex.length() - 2, charminghex.length());
        bytes[6] = (byte) Integer.parseInt(hex1, 16);
        bytes[7] = (byte) Integer.parseInt(hex2, 16);
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);

    }

    public void syncUserInfoForEight(int user, int height, int sex, int age, int type, int activity) {
        byte[] bytes = new byte[11];

        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x0D;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x01;
        bytes[5] = (byte) user;
        bytes[6] = (byte) height;
        bytes[7] = (byte) sex;
        bytes[8] = (byte) age;
        bytes[9] = (byte) type;
        bytes[10] = (byte) activity;
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
        BleLog.e("syncUserInfo===" + user);

    }

    public void syncTime(int year, int month, int day, int hour, int min, int sec) {

        byte[] bytes = new byte[5];

        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x0D;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x03;
        byte[] byteYear = ByteUtils.str2Bcd(String.valueOf(year));
        byte[] byteMonth = ByteUtils.str2Bcd(String.valueOf(month));
        byte[] byteDay = ByteUtils.str2Bcd(String.valueOf(day));
        byte[] byteHour = ByteUtils.str2Bcd(String.valueOf(hour));
        byte[] byteMin = ByteUtils.str2Bcd(String.valueOf(min));
        byte[] byteSec = ByteUtils.str2Bcd(String.valueOf(sec));

        byte[] senddata = ByteUtils.arraycat(bytes, byteYear);
        senddata = ByteUtils.arraycat(senddata, byteMonth);
        senddata = ByteUtils.arraycat(senddata, byteDay);
        senddata = ByteUtils.arraycat(senddata, byteHour);
        senddata = ByteUtils.arraycat(senddata, byteMin);
        senddata = ByteUtils.arraycat(senddata, byteSec);
        byte[] byteCrc = calcCrcBytes(senddata);

        senddata = ByteUtils.arraycat(senddata, byteCrc);
        device.write(senddata);
    }

    public void getDeviceSerialNumber(int userId) {
        byte[] bytes = new byte[6];

        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x08;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x04;
        bytes[5] = (byte) userId;
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
    }

    public void getBatteryLevel(int userId) {
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x08;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x05;
        bytes[5] = (byte) userId;
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);

    }

    public void resetDevice() {
        byte[] bytes = new byte[5];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x07;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x06;
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
    }

    public void getUserInfo(int userId) {
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x08;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x07;
        bytes[5] = (byte) userId;
        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
    }

    public void getDeviceVersion() {
        byte[] bytes = new byte[5];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) 0x5A;
        bytes[2] = (byte) 0x07;
        bytes[3] = (byte) 0x03;
        bytes[4] = (byte) 0x08;

        byte[] byteCrc = calcCrcBytes(bytes);
        byte[] senddata = ByteUtils.arraycat(bytes, byteCrc);
        device.write(senddata);
    }

    //生成用户的发送指令密钥
    public void sendKey(byte[] pinCode) {

        randomKey();


        byte[] data = new byte[6 + sessionKey.length];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x5A;
        data[2] = (byte) 0x18;
        data[3] = (byte) 0x03;
        data[4] = (byte) 0x00;
        data[5] = (byte) 0x00;

        for (int i = 0; i < sessionKey.length; ++i) {
            data[6 + i] = sessionKey[i];
        }

        byte[] byteCrc = calcCrcBytes(data);
        byte[] senddata = ByteUtils.arraycat(data, byteCrc);

        device.write(senddata);
    }


    //计算CRC16校验
    private byte[] calcCrcBytes(byte[] data) {
        int i = CRC16(data, data.length);
        String crc = String.format("%04X ", new Object[]{Integer.valueOf(i)}).trim();
        Log.e("info===crc16",crc);
        String low = crc.substring(crc.length() - 4, crc.length());
        BleLog.e("crc:" + low);
        return ByteUtils.hexStringToBytes(low);
    }

    public static byte[] byteCRC16V2(byte[] data) {
        int i = CRC16(data, data.length);
        String crc = String.format("%04X ", new Object[]{Integer.valueOf(i)}).trim();
        String low = crc.substring(crc.length() - 4, crc.length());
        BleLog.e("crc:" + low);
        return ByteUtils.hexStringToBytes(low);
    }


    public static int CRC16(byte[] puchMsg, int usDataLen) {
        int i = 2;
        int uchCRCHi = 0;

        // the first two bytes seed the register, the rest are shifted in bit by bit
        int usCRCWd = (((uchCRCHi >> 8 ^ puchMsg[0])) << 8) ^ puchMsg[1];
        for (; i < usDataLen; ++i) {
            byte aPuchMsg = puchMsg[i];

            for (int uchCRCLo = 8; uchCRCLo > 0; --uchCRCLo) {
                if ((usCRCWd & '\u8000') == '\u8000') {
                    usCRCWd = (aPuchMsg & 0x80) == 128 ? usCRCWd << 1 | 1 : usCRCWd << 1;
                    usCRCWd ^= 4129;
                } else if ((aPuchMsg & 0x80) == 128) {
                    usCRCWd = usCRCWd << 1 | 1;
                } else {
                    usCRCWd <<= 1;
                }

                aPuchMsg = (byte) (aPuchMsg << 1);
            }
        }

        return usCRCWd;
    }

    public void setOnConnectState(OnConnectState onConnectState) {
        Set newset = new LinkedHashSet();
        connectStateListeners.add(onConnectState);
        newset.addAll(connectStateListeners);
        connectStateListeners.clear();
        connectStateListeners.addAll(newset);
    }

    //去掉指定的监听
    public void RemoveOnConnectState(OnConnectState onConnectState) {
        connectStateListeners.remove(onConnectState);
    }

    public void RemoveAllOnConnectState() {
        connectStateListeners.clear();
    }

    //接受数据监听
    public void setOnDisplayDATA(OnDisplayDATA onDisplayDATA) {
        this.displayDataListener = onDisplayDATA;
    }
    //接受用户状态监听
    public void setOnUserInfoStatus(UserInfoStatusListener userInfoStatusListener) {
        userInfoStatusListeners.add(userInfoStatusListener);
    }

    public void RemoveOnUserInfoStatus(UserInfoStatusListener userInfoStatusListener) {
        userInfoStatusListeners.remove(userInfoStatusListener);
    }

    public void RemoveAllOnUserInfoStatus() {
        userInfoStatusListeners.clear();
    }

    public void setOnAllUsers(AllUsersListener allUsersListener) {
        this.allUsersListener = allUsersListener;
    }
    //接受测试数据监听
    public void setOnTestDATA(TestDataListener testDataListener) {
        this.testDataListener = testDataListener;

    }

    public interface OnConnectState {
        void OnState(boolean isConnect);
    }

    public interface OnDisplayDATA {
        void OnDATA(String cmd, String data);
    }

    public interface UserInfoStatusListener {
        //0 新增，1修改，2删除，3已满
        void OnListener(int type);
    }

    public interface AllUsersListener {
        void OnShow(ArrayList<SysUserInfo> userInfoArraylist, boolean isShow);
    }

    public interface TestDataListener {
        void OnDATA(String cmd, String data);
    }


    public interface ShowDataListener {
        void onShowData(QiHooBleData scaleBleData);
    }


    public static void randomKey() {
        Random rand = new SecureRandom();
        byte[] temp = new byte[16];
        rand.nextBytes(temp);
        if (temp[0] == '\u0000') {
            temp[0] = 90;
        }

        if (temp[1] == '\u0000') {
            temp[1] = 91;
        }

        for (int i = 0; i < temp.length; ++i) {
            sessionKey[i] = temp[i];
        }

    }
}
