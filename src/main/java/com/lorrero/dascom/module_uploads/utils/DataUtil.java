/*
 * Builds outgoing frames and checks incoming frames for a byte protocol. Each frame starts 0x10
 * 0x02, carries a command byte, a length byte, a body and a one-byte sum, and ends 0x10 0x03, with
 * a 0x10 inside the body sent twice. Encoders such as formatSendData, formatSetReQ, wrapperData
 * and writePRE write the header, sum the command, length and body bytes and double inner 0x10
 * bytes. checkReceivedData and VerifyReceivedData test the tail and length, undo the doubling in
 * place from index 4 and accept only listed command bytes. Parsers like getSeriaNum,
 * parseRecipeOnDevice and parseMorningAndEveningData read fields at fixed offsets that mirror the
 * encoders' layouts. All members are static: version_jbq is overwritten by each getSeriaNum call,
 * and one 2048-byte ByteBuffer is reused by checkReceivedBloodAllData; date helpers turn stamp
 * strings into day and hour differences through mktime and SimpleDateFormat.
 */
package com.lorrero.dascom.module_uploads.utils;

import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.module_uploads.entity.DeviceManagerEntity;
import com.lorrero.dascom.module_uploads.entity.RecipeOnPedo;
import com.lorrero.sdk.common.WDKTool;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Holds only static members; callers pass in and get back raw byte arrays, and several methods
 * write into the array they are given, so a caller that keeps that array sees the changed bytes
 * after the call.
 */
public class DataUtil {
    /**
     * Prefixed to every message this class sends through mlog, so its log lines can be found by
     * that text.
     */
    private static final String TAG = "otg: " + DataUtil.class.getSimpleName();
    /**
     * Log4j logger used by getHourDiff, IntToSwitchByte and parseRecipeOnDevice; the other methods
     * either log nothing or print to standard output or standard error.
     */
    private static final Logger mlog = Logger.getLogger(DataUtil.class);

    /**
     * DLE marks frame boundaries together with STX and ETX: a frame opens DLE STX and closes DLE
     * ETX, and a DLE inside the body is doubled. STX also serves as an array index throughout this
     * class: buff[STX] is the command byte at index 2, buff[3] is the length, and STX + 2 = 4 is
     * the first body byte.
     */
    public static final int DLE = 0x10;
    public static final int STX = 2;
    /**
     * Receivers compare the last byte of a frame with ETX and the byte before it with 0x10 before
     * reading anything else.
     */
    public static final int ETX = 3;

    // 协议版本号
    public static final int MAJOR_VERSION = 1;
    public static final int MINOR_VERSION = 0;

    /**
     * Several command codes share a value: START_CONNECT, COM_CONF_REQ and COM_STA_REQ are all
     * 0x20, GET_MACHINE_INFO and TAR_INF_REQ are both 0x12, and STOP_CONNECT and COM_STP_REQ are
     * both 0x24, so a comparison against one name also matches the others.
     */
    public static final int START_CONNECT = 0x20;// 建立连接命令字
    public static final int STOP_CONNECT = 0x24;// 停止通信命令字
    public static final int GET_MACHINE_INFO = 0x12;// 查询血压计信息
    public static final int TAR_INF_REQ = 0x12;
    public static final int TAR_INF_REP = 0x13;
    /**
     * 24 and 25 are 0x18 and 0x19, the only command bytes checkReceivedBloodAllData accepts, and
     * bloodPublicFormat sends both with a one-byte zero body.
     */
    public static final int GET_USER_DATA_1 = 24;
    public static final int GET_USER_DATA_2 = 25;
    /**
     * SET_TIME_ZONE (0x17) and GET_TIME_ZONE (0x16) are among the command bytes
     * checkReceivedBloodData accepts; bloodPublicFormat sends SET_TIME_ZONE with a one-byte zero
     * body.
     */
    public static final int SET_TIME_ZONE = 23;
    public static final int GET_TIME_ZONE = 22;

    private final static int MORNING = 0;
    /**
     * 心跳包
     */
    public static final int IS_CONNECTED = 4;
    /**
     * 游走步数
     */
    public static final int Walking = 1;
    /**
     * 快走步数
     */
    public static final int FastWalking = 2;
    /**
     * 血压计返回错误命令字
     */
    public final static int INVALID_CMD = -1;
    /**
     * 最大重发次数
     */
    public static final int nMaxRetryCount = 20;

    /**
     * 查询当前天数、小时数的地址
     */
    public static final int CUR_DAYHOUR_ADDRESS_REQ = 0x44;
    public static final int CUR_DAYHOUR_ADDRESS_RES = 0x45;

    /**
     * 单次搜索数据最大返回字节数
     */
    public static final int VARIATION = 11;

    /**
     * 以天为单位查找锻炼数据
     */
    public static final int DAY3_NITHG4_REQ = 0x38;
    /**
     * 0x38 and 0x3A equal MORNING_AND_EVENING_CONF_REQ and MORNING_AND_EVENING_CONF_SET; 0x38 is
     * on formatSendData's one-byte-body list, and 0x3A is one of the two commands wrapperData
     * builds.
     */
    public static final int DAY3_NITHG4_RES = 0x39;
    public static final int SET_DAY3_NIGHT4_REQ = 0x3A;
    public static final int SET_DAY3_NIGHT4_RES = 0x3B;

    /**
     * 以天为单位查找锻炼数据
     */
    public static final int DASCOM_D1_REQ = 0x34;
    /**
     * 0x34 is sent by formatSendData with a one-byte zero body; 0x34 to 0x37 are all accepted by
     * checkReceivedData.
     */
    public static final int DASCOM_D1_RES = 0x35;
    public static final int SET_DASCOM_D1_REQ = 0x36;
    public static final int SET_DASCOM_D1_RES = 0x37;

    /**
     * 查询当天的小时计步数据
     */
    public static final int SET_SAVE_HOUR_DATA_REQ = 0x42;
    /**
     * 0x42 is on formatSendData's one-byte-body list, so a request with this code carries only a
     * zero body byte.
     */
    public static final int SET_SAVE_HOUR_DATA_RES = 0x43;

    /**
     * 查询三十天计步数据
     */
    public static final int SET_SAVE_DAY_DATA_REQ = 0x40;
    /**
     * 0x40 and 0x41 equal DAT_INFO_REQ and DAT_INFO_RES.
     */
    public static final int SET_SAVE_DAY_DATA_RES = 0x41;

    /**
     * The response code 0x55 is accepted by checkReceivedData but not by VerifyReceivedData.
     */
    public static final int PRESCRIPTION_DATA_REQ = 0x54;
    public static final int PRESCRIPTION_DATA_RES = 0x55;

    /**
     * 0x3D (61) is the only command byte CheckJBQReceivedData lets through, so parseRecipeOnDevice
     * reads only frames with this code.
     */
    public static final int PRES_RES = 0x3D;

    /**
     * 下位机软件版本号
     */
    public static String version_jbq = null;
    /**
     * ---------------------蓝牙-------------------------
     */
    public static final int COM_CONF_REQ = 0x20;
    /**
     * COM_CONF and COM_STA share 0x20 and 0x21 with START_CONNECT; COM_CONF_REQ and COM_STP_REQ
     * (0x24) are both on formatSendData's one-byte-body list.
     */
    public static final int COM_CONF_ACK = 0x21;
    public static final int COM_STA_REQ = 0x20;
    public static final int COM_STA_ACK = 0x21;
    public static final int COM_STP_REQ = 0x24;
    public static final int COM_STP_ACK = 0x25;
    // 匹配码
    public static final int GET_PRES_REQ = 0x3C;
    /**
     * GET_PRES_REQ goes out with a one-byte zero body through formatSendData; SET_PRES_REQ is the
     * command converRecipeIntoCmd writes at index 2 of its 55-byte frame.
     */
    public static final int SET_PRES_REQ = 0x3E;

    /**
     * 获取血压仪出厂时间
     */
    public static final int GET_MACHINE_TIME = 0x06;
    public static final int SOFT_CREATION_YEAR = 8;
    public static final int SOFT_CREATION_MONTH = 9;
    public static final int SOFT_CREATION_DAY = 0x11;
    /**
     * 设置血压计出厂时间
     */
    public static final int SET_MACHINE_TIME = 7;
    /**
     * 获取血压计匹配码
     */
    public static final int GET_SERIAL_NUM = 0x60;
    /**
     * 0x80 does not fit a signed byte; comparisons against received bytes cast it to (byte), where
     * it reads as -128.
     */
    public static final int GET_BLOODDATA_NUM = 0x80;

    /**
     * SETTING_CONF_REQ is both a one-byte-body command in formatSendData and the code
     * GET_JBQTIME_REQ is rewritten to before it is placed in the frame.
     */
    public static final int SETTING_CONF_REQ = 0x30;
    public static final int SETTING_CONF_RES = 0x31;


    public static final int SETTING_CHG_REQ_LEN = 12;

    /**
     * 第二套协议
     * 现阶段遇到的新问题
     */
    public static final int PRESCRIPTION_SWICH_SET_REQ = 0x28;//设置处方开关请求
    /**
     * IntToSwitchByte builds the set request and ByteToSwitchInt reads the status; the response
     * codes 0x27 and 0x29 are accepted by checkReceivedData.
     */
    public static final int PRESCRIPTION_SWICH_SET_RES = 0x29;//设置处方开关反馈
    public static final int PRESCRIPTION_SWICH_STATUS_REQ = 0x26;//查询处方开关状态请求
    public static final int PRESCRIPTION_SWICH_STATUS_RES = 0x27;//查询处方开关状态反馈

    /**
     * 早晚时间段
     */
    public static final int MORNING_AND_EVENING_CONF_REQ = 0x38;//设置早晚时间段
    public static final int MORNING_AND_EVENING_CONF_SET = 0x3A;//设置早晚时间段切换
    /**
     * 12 is the value getMorningAndEveningData writes as the length byte (0x0C) of its 19-byte
     * frame.
     */
    public static final int MORNING_AND_EVENING_LEN = 12;//设置早晚命令字长度

    //--------------------------------------------------------------------
    public static final int WARRANTY_CONF_REQ = 0x70;//质保时间请求
    /**
     * 0x70 and 0x71 appear in the accepted lists of both checkReceivedData and VerifyReceivedData;
     * 0x70 also goes out with a one-byte zero body through formatSendData.
     */
    public static final int WARRANTY_CONF_RES = 0x71;//质保时间反馈

    public static final int DAT_INFO_REQ = 0x40;//一天的数据块信息REQ
    public static final int DAT_INFO_RES = 0x41;//一天的数据块信息RES
    /**
     * 0x50 and 0x52 are chosen by formatDataSendRequest from its time argument. Their responses,
     * 0x51 and 0x53, are the ones whose day bytes checkReceivedData and VerifyReceivedData compare
     * with mDay.
     */
    public static final int DAT_SEND_REQ = 0x50;//数据发送Req_DAY
    public static final int DAT_SEND_RES = 0x51;//数据发送Res_DAY
    public static final int DAT_SEND_REQ_DAY = 0x52;//数据发送Req_HOUR
    public static final int DAT_SEND_RES_DAY = 0X53;//数据发送Res_HOUR

    /**
     * 0x32 is also written as a literal by formatSetReQ and by wrapperData, without going through
     * this constant.
     */
    public static final int SETTING_CHG_REQ = 0x32;
    /**
     * 参数更改反馈
     */
    public static final int SETTING_CHG_ACK = 0x33;
    //处方匹配码
    public static final int GET_JBQTIME_REQ = 0x12F0;
    /**
     * These values do not fit one byte; formatSendData replaces GET_JBQTIME_REQ with
     * SETTING_CONF_REQ before writing the command byte, so 0x12F0 never reaches the frame.
     */
    public static final int SET_JBQTIME_REQ = 0x13BA;

    // 去双0x10时使用的缓冲区
    private static ByteBuffer buffer = ByteBuffer.allocate(2048);


    /**
     * Builds a frame of exactly cmdstringlength bytes in result: DLE STX, command, length, body,
     * checksum, DLE ETX. The caller places the body at the start of result, and each body byte is
     * moved four places right to make room for the header. For the listed commands the body is a
     * single 0x00 and the length is 1; e.g. GET_SERIAL_NUM with length 8 gives 10 02 60 01 00 61
     * 10 03, where 0x61 = 0x60 + 1.
     */
    public static byte[] bloodPublicFormat(int orderField, byte[] result, int cmdstringlength) {
        int messageLength = 0;
        int checksum = 0x00;
        // 判断该命令字的长度
        if (orderField == DataUtil.GET_MACHINE_TIME || orderField == DataUtil.GET_MACHINE_INFO
                || orderField == DataUtil.START_CONNECT || orderField == DataUtil.IS_CONNECTED
                || orderField == DataUtil.STOP_CONNECT || orderField == GET_MACHINE_TIME
                || orderField == GET_SERIAL_NUM || orderField == GET_BLOODDATA_NUM || orderField == 24
                || orderField == 25 || (orderField == SET_TIME_ZONE)) {
            result[4] = (byte) 0x00;
            messageLength = 1;
        } else {
            // The body fills every slot between the four header bytes and the three tail bytes. A
            // 0x10 is written twice, the second copy takes the slot of the following source byte
            // through i++, and only one copy enters the checksum, so cmdstringlength must already
            // count the doubled byte.
            messageLength = cmdstringlength - 7;
            for (int i = 0; i < messageLength; i++) {
                if (result[i] == DLE) {
                    result[i + 4] = (byte) 0x10;
                    checksum += result[i];
                    i++;
                    result[i + 4] = (byte) 0x10;
                } else {
                    result[i + 4] = result[i];
                    checksum += result[i];
                }
            }
        }

        // 如果是设置新的预约血压,则判断长度是否为12
        if (cmdstringlength == 12) {
            // A 12-byte frame reports a length of 4, even though five body slots lie between its
            // header and tail.
            messageLength = cmdstringlength - 8;
        }

        result[0] = 0x10;
        result[1] = 0x02;
        result[2] = (byte) orderField;
        result[3] = (byte) messageLength;

        // The checksum is command + length + body bytes, each body byte added as a signed Java
        // byte. When checksum % 256 is 16, an extra 0x10 is put in the slot just before the
        // checksum so that the value goes out doubled.
        checksum = orderField + messageLength + checksum;
        if (checksum % 256 == 16) {
            result[cmdstringlength - 4] = (byte) 0x10;
            checksum = 0x10;

        }
        result[cmdstringlength - 3] = (byte) checksum;
        result[cmdstringlength - 2] = 0x10;
        result[cmdstringlength - 1] = 0x03;
        return result;
    }

    /**
     * 将帧中间的0x10字节转义为双0x10
     */
    private static byte[] checkOutStandard(byte[] bs){
        // Works on text: every byte is printed as a signed decimal followed by a comma, and split
        // drops the trailing empty field, so the token array has one entry per byte.
        int tempIndex = 0;
        int checkLength = bs.length;
        String cmdstrig = "";
        for( int i = 0 ;i < checkLength;i++){
            if(i != checkLength){
                cmdstrig += bs[i]+",";
            }else{
                cmdstrig +=bs[i];
            }
        }
        String[] strArray = cmdstrig.split(",");
        // Tokens from index 2 up to length - 3 are doubled when they read 16. This leaves the
        // opening DLE STX and the closing DLE ETX alone but includes the checksum byte. Example:
        // 16,2,48,16,5,16,3 becomes 16,2,48,16,16,5,16,3.
        for ( int i = 2 ;i < strArray.length - 2 ;i++){
            if(strArray[i].equals("16")){
                strArray[i]+=","+strArray[i];
            }
        }
        String escaped = "";
        for ( int i = 0 ;i < strArray.length;i++){
            if(i == 0){
                escaped = strArray[i];
            }else{
                escaped+=","+strArray[i];
            }
        }
        System.out.println( "cmdstrig----------"+escaped);
        // Re-splitting turns each "16,16" token back into two fields, and Byte.valueOf parses the
        // signed decimals, so negative bytes round-trip unchanged.
        String[] strArray1 = escaped.split(",");
        byte[] cmdBytes = new byte[strArray1.length];
        for (int i = tempIndex ;i < strArray1.length;i++){
            cmdBytes[i] = Byte.valueOf(strArray1[i]);
        }
        return cmdBytes;
    }

    /**
     * 血压仪格式化
     */
    public static byte[] formatDataSendRequest(int day, int time, byte[] result, int length) {
        // The array passed as result is replaced by a fresh one of the given length, so the
        // caller's array is left untouched and only the return value holds the frame.
        byte[] resultaa = new byte[length];
        result = resultaa;
        int cmd = DataUtil.DAT_SEND_REQ;
        // time 0 asks with DAT_SEND_REQ (0x50); any other value uses DAT_SEND_REQ_DAY (0x52).
        if (time == 0) {
            cmd = DataUtil.DAT_SEND_REQ;
        } else {
            cmd = DataUtil.DAT_SEND_REQ_DAY;
        }
        result[0] = 0X00;
        // Body bytes 1 and 2 carry day big-endian: day 300 (0x012C) gives 0x01 then 0x2C.
        // formatSendData moves the four-byte body to frame indices 4 to 7, so the day lands at
        // indices 5 and 6. These are the positions checkReceivedData reads back from 0x51 and 0x53
        // responses.
        result[1] = (byte) ((((0xff << 8) & day)) >> 8);
        result[2] = (byte) (0xff & day);
        result[3] = 0X00;
        return formatSendData(cmd, result, length);
    }

    /**
     * 获取日期和小时地址
     * @param result 储存buff
     * @param cmdstringlength cmd要传输的长度
     * @param checksum 计算校验和
     */
    public static byte[] IntToByte(int orderField, byte[] result, int cmdstringlength, int checksum) {

        // Builds a frame whose body is 0x00, then the low byte of the passed checksum, then twelve
        // zero bytes at indices 6 to 17. result must therefore hold at least 18 bytes, and
        // cmdstringlength - 3 must lie past them. checksum_temp stays 0, so the additions leave
        // checksum as passed in.
        int messageLength = 0;
        int checksum_temp = 0x00;
        // 判断该命令字的长度

        checksum += checksum_temp;
        result[4] = (byte) 0x00;
        result[5] = (byte) checksum;
        for (int i = 6; i < 18; i++) {
            result[i] = (byte) 0x00;
            checksum += checksum_temp;
        }
        messageLength = cmdstringlength - 7;

        result[0] = 0x10;
        result[1] = 0x02;
        result[2] = (byte) orderField;
        result[3] = (byte) messageLength;



        // Example: orderField 0x44, cmdstringlength 21 and checksum 5 give length 14 and a
        // checksum byte of 0x44 + 14 + 5 = 0x57 at index 18, followed by 10 03.
        checksum = orderField + messageLength + checksum;


        result[cmdstringlength - 3] = (byte) checksum;
        result[cmdstringlength - 2] = 0x10;
        result[cmdstringlength - 1] = 0x03;

        return result;
    }


    /**
     * 血压仪格式化
     */
    public static byte[] formatSendData(int orderField, byte[] result, int cmdstringlength) {
        // Builds the same frame shape as bloodPublicFormat, with its own list of commands that get
        // a one-byte zero body. Example: DAT_INFO_REQ with length 8 gives 10 02 40 01 00 41 10 03.
        // For other commands the body is taken from the start of result, moved four places right,
        // and each 0x10 is written twice; formatDataSendRequest and formatDataSendRequestTask lay
        // the body out that way.
        int messageLength = 0;
        int checksum = 0x00;
        // 判断该命令字的长度

        if (orderField == GET_MACHINE_INFO || orderField == START_CONNECT || orderField == SETTING_CONF_REQ
                || orderField == COM_STP_REQ || orderField == WARRANTY_CONF_REQ || orderField == MORNING_AND_EVENING_CONF_REQ
                || orderField == DASCOM_D1_REQ || orderField == DataUtil.COM_CONF_REQ || orderField == 0x10
                || orderField == GET_JBQTIME_REQ || orderField == GET_PRES_REQ ||orderField == DAT_INFO_REQ
                || orderField == SET_SAVE_HOUR_DATA_REQ) {
            result[4] = (byte) 0x00;
            messageLength = 0x01;
        } else {
            messageLength = cmdstringlength - 7;
            for (int i = 0; i < messageLength; i++) {

                if (result[i] == 0x10) {
                    result[i + 4] = (byte) 0x10;
                    checksum += result[i];
                    i++;
                    result[i + 4] = (byte) 0x10;
                } else {
                    result[i + 4] = result[i];
                    checksum += result[i];
                }

            }
        }

        // A 12-byte frame always reports length 4, whichever branch filled the body.
        if (cmdstringlength == 12) {
            messageLength = 0x04;
        }
        // The remap comes after the branch, so GET_JBQTIME_REQ still gets the one-byte body. It
        // comes before the checksum, so the sum uses 0x30, not 0x12F0.
        if (orderField == GET_JBQTIME_REQ) {
            orderField = SETTING_CONF_REQ;
        }
        result[0] = 0x10;
        result[1] = 0x02;
        result[2] = (byte) orderField;
        result[3] = (byte) messageLength;

        checksum = orderField + messageLength + checksum;

        // If checksum % 256 is 16, the checksum is sent doubled by writing 0x10 in the slot before
        // it.
        if (checksum % 256 == 16) {
            result[cmdstringlength - 4] = (byte) 0x10;
            checksum = 0x10;
        }
        result[cmdstringlength - 3] = (byte) checksum;
        result[cmdstringlength - 2] = 0x10;
        result[cmdstringlength - 1] = 0x03;

        return result;
    }

    /**
     * 数字转16进制
     */
    public static final String toHex(byte b) {
        // b >> 4 sign-extends a negative byte, but the 0xf mask keeps only the high nibble, so
        // (byte) 0xFB gives "fb" and 0x0A gives "0a"; the output is always two lowercase digits.
        return "" + "0123456789abcdef".charAt(0xf & b >> 4) + "0123456789abcdef".charAt(b & 0xf);
    }

    /**
     * getSeriaNum reads the raw frame before checkReceivedData removes doubled 0x10 bytes in
     * place, so the model and serial come from the bytes as received. The boolean from
     * checkReceivedData does not change the returned object. The serial string is stored twice,
     * joined by '@'.
     */
    public static BindQuery CheckMachineInfo_New(byte[] buff, int bluetoothDeviceLength) {
        BindQuery deviceSt = new BindQuery();
        String[] seriaNum = getSeriaNum(buff, bluetoothDeviceLength);
        checkReceivedData(buff, bluetoothDeviceLength, 0);
        deviceSt.setDeviceserial(seriaNum[1] + "@" + seriaNum[1]);
        deviceSt.setDeviceType(seriaNum[0]);
        return deviceSt;
    }

    /**
     * Copies the bytes between the 4-byte header and the 3-byte tail into resVal (length - 7
     * bytes), reads them as text split on '/', and takes field 1 as the model. It also overwrites
     * the static version_jbq from resVal[11..13]. resVal needs at least 26 bytes (a 33-byte frame)
     * for serial bytes 18 to 25, and the text needs a '/' or reading field 1 throws.
     */
    public static String[] getSeriaNum(byte[] buff, int bluetoothDeviceLength) {
        String[] temp = new String[2];

        byte[] resVal = new byte[bluetoothDeviceLength - 7];

        int j = 0;
        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {

            resVal[j] = buff[i];
            j++;
        }
        String machineInfo_temp = new String(resVal);
        String[] machineInfo = machineInfo_temp.split("/");
        // Three bytes become six hex digits through toHex; certain pairs of this version string
        // and model rename the model before it is returned.
        version_jbq = toHex(resVal[11]) + toHex(resVal[12]) + toHex(resVal[13]);
        if ("fbd602".equals(version_jbq) || "fbd603".equals(version_jbq) || "0bd603".equals(version_jbq)) {
            if ("TW513".equals(machineInfo[1])) {
                machineInfo[1] = "TW513EX";
            }
        }

        if ("fbd901".equals(version_jbq) && "TW766".equals(machineInfo[1])) {
            machineInfo[1] = "TW737";
        }
        temp[0] = machineInfo[1];
        // For the models named here, each of the eight serial bytes is zero-padded to three
        // digits, giving 24 digits; for other models the bytes are printed without padding. Bytes
        // 1 and 23 give "001023" in the first form and "123" in the second.
        if (temp[0].equals("TW720") || machineInfo[1].equals("TW713") || machineInfo[1].equals("TW723")
                || machineInfo[1].equals("TW733") || machineInfo[1].equals("TW513") || machineInfo[1].equals("TW766")
                || "TW613".equals(machineInfo[1]) || "TW836".equals(machineInfo[1]) || "TW737".equals(machineInfo[1])
                || "TW513EX".equals(machineInfo[1]) || "TW736".equals(machineInfo[1])
                || "TW726".equals(machineInfo[1])) {
            temp[1] = String.format("%03d", resVal[STX + 16] & 0xFF) + String.format("%03d", resVal[STX + 16 + 1] & 0xFF)
                    + String.format("%03d", resVal[STX + 16 + 2] & 0xFF) + String.format("%03d", resVal[STX + 16 + 3] & 0xFF)
                    + String.format("%03d", resVal[STX + 16 + 4] & 0xFF) + String.format("%03d", resVal[STX + 16 + 5] & 0xFF)
                    + String.format("%03d", resVal[STX + 16 + 6] & 0xFF) + String.format("%03d", resVal[STX + 16 + 7] & 0xFF);
        } else {
            temp[1] = String.format("%d", resVal[STX + 16] & 0xFF) + String.format("%d", resVal[STX + 16 + 1] & 0xFF)
                    + String.format("%d", resVal[STX + 16 + 2] & 0xFF) + String.format("%d", resVal[STX + 16 + 3] & 0xFF)
                    + String.format("%d", resVal[STX + 16 + 4] & 0xFF) + String.format("%d", resVal[STX + 16 + 5] & 0xFF)
                    + String.format("%d", resVal[STX + 16 + 6] & 0xFF) + String.format("%d", resVal[STX + 16 + 7] & 0xFF);
        }

        return temp;
    }


    /**
     * Removes doubled 0x10 in place. From index 4 to length - 4, every 0x10 is taken as the first
     * of a pair: its partner is copied, and both source slots are consumed. Output is packed from
     * index 4, bytes after the packed run keep their old values, and the same array is returned.
     * Example: body 10 10 05 becomes 10 05.
     */
    public static byte[] checkReceiveTo(byte[] buff, int bluetoothDeviceLength) {
        int j = 0;
        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                buff[j + STX + 2] = buff[i + 1];
                i++;
            } else {
                buff[j + STX + 2] = buff[i];
            }
            j++;
        }
        return buff;
    }

    /**
     * 蓝牙数据判断
     */
    public static boolean checkReceivedBloodData(byte[] buff, int bluetoothDeviceLength) {
        // Accepts a frame only if it is longer than 7 bytes and ends 10 03. It then unescapes the
        // body in place like checkReceiveTo, so callers see the compacted bytes even when false is
        // returned afterwards.
        int j = 0;
        int count = 0;

        // 包长度小于7，则包格式不对

        if (bluetoothDeviceLength <= (STX + 5)) {
            return false;
        }

        // 包尾不正确，则包格式不对
        if (buff[bluetoothDeviceLength - 1] != ETX || buff[bluetoothDeviceLength - 2] != 0x10) {
            return false;
        }

        // 首先去双10，然后判断直接拿出去判断即可；去双16计数

        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                buff[j + STX + 2] = buff[i + 1];
                i++;
            } else {
                buff[j + STX + 2] = buff[i];
            }
            j++;
            count++;
        }

        // count is the number of unescaped body bytes; a body of exactly two bytes is accepted
        // before the command byte is looked at.
        if (count == 2) {
            // ID_SEND_MANAGE
            return true;
        }

        // Only the command bytes listed here pass; 0x80 is compared as the signed byte -128.
        if (buff[STX] != (byte) 0x60 && buff[STX] != (byte) 0x12 && buff[STX] != (byte) 0x20 && buff[STX] != 0x04
                && buff[STX] != 0x06 && buff[STX] != 0x07 && buff[STX] != (byte) 0x80 && buff[STX] != 24 && buff[STX] != 25
                && buff[STX] != 0x16 && (buff[STX] != 0x17) && buff[STX] != 0x24) {
            return false;
        }

        // 校验和只计算，不参与判断
        int checkSumOld = 0;
        for (int i = STX; i <= count + STX + 1; i++) {
            checkSumOld += buff[i];
        }
        int checkSumNew = checkSumOld % (8 * 2 * 4 * 8 * 4); // 512;

        return true;

    }

    /**
     * 蓝牙数据判断
     */
    public static byte[] checkReceivedBloodAllData(byte[] buff, int bluetoothDeviceLength) {
        // Takes the frame size from buff.length rather than the length argument. A frame of 7
        // bytes or fewer, or one without the 10 03 tail, gives null.
        int length = buff.length;
        int count = 0;

        // 包长度小于7，则包格式不对

        if (length <= (STX + 5)) {
            return null;
        }

        // 包尾不正确，则包格式不对
        if (buff[length - 1] != ETX || buff[length - 2] != 0x10) {
            return null;
        }

        // The static 2048-byte buffer is reused for every frame that fits, and a larger frame gets
        // its own buffer. clear() resets position and limit before writing, and the bytes are
        // copied out to bn before returning, so the caller never holds the shared buffer.
        ByteBuffer target = length > buffer.capacity() ? ByteBuffer.allocate(length) : buffer;
        ((Buffer) target).clear();

        // 去双16计数
        for (int i = 0; i < length - 3; i++) {
            // Unlike checkReceiveTo, this loop starts at index 0 and collapses a 0x10 only when
            // another 0x10 follows it; the last three bytes are copied unchanged. Example: 10 02
            // 18 01 10 10 cs 10 03 gives 10 02 18 01 10 cs 10 03, one byte shorter.
            if (buff[i] == DLE && buff[i + 1] == 0x10) {
                target.put(buff[i + 1]);
                i++;
                count++;
            } else {
                target.put(buff[i]);
            }
        }
        target.put(buff[length - 3]);
        target.put(buff[length - 2]);
        target.put(buff[length - 1]);
        ((Buffer) target).rewind();
        byte[] bn = new byte[length - count];
        target.get(bn, 0, bn.length);
        ((Buffer) target).clear();
        // The command byte is checked on the input array, which this method does not modify; only
        // 0x18 and 0x19 return the unescaped copy.
        if (buff[STX] != 0x18 && buff[STX] != 0x19) {
            return null;
        }
        return bn;
    }

    /**
     * 蓝牙数据判断
     */
    public static boolean checkReceivedData(byte[] buff, int bluetoothDeviceLength, int mDay) {
        // Shares the checks and in-place unescaping of checkReceivedBloodData, adds a length-byte
        // test and a larger command list, and compares the day number with mDay for data
        // responses.
        int j = 0;
        int count = 0;

        // 包长度小于7，则包格式不对

        if (bluetoothDeviceLength <= (STX + 5)) {
            return false;
        }

        // 包尾不正确，则包格式不对
        if (buff[bluetoothDeviceLength - 1] != ETX || buff[bluetoothDeviceLength - 2] != 0x10) {
            return false;
        }

        // 指定长度
        if (buff[3] + 7 > bluetoothDeviceLength) {
            // Rejected when the length byte plus 7 (4 header and 3 tail bytes) exceeds the
            // received length: a length byte of 4 needs at least 11 bytes.
            return false;
        }

        // 首先去双10，然后判断直接拿出去判断即可；去双16计数
        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                buff[j + STX + 2] = buff[i + 1];
                i++;
            } else {
                buff[j + STX + 2] = buff[i];
            }
            j++;
            count++;
        }

        // A two-byte body passes without the command or day checks.
        if (count == 2) {
            // ID_SEND_MANAGE
            return true;
        }

        if (buff[STX] != 0x12 && buff[STX] != 19 && buff[STX] != 0x20 && buff[STX] != 33 && buff[STX] != 0x20
                && buff[STX] != 0x21 && buff[STX] != 0x30 && buff[STX] != 0x31 && buff[STX] != 0x32 && buff[STX] != 0x33
                && buff[STX] != 0x40 && buff[STX] != 0x41 && buff[STX] != 0x50 && buff[STX] != 0x51 && buff[STX] != 0x52
                && buff[STX] != 0x53
                && buff[STX] != 0x24 && buff[STX] != 0x25
                // 新加数据处理
                && buff[STX] != (byte) 0x70 && buff[STX] != (byte) 0x71
                // 天，小时
                && buff[STX] != (byte) 0x39 && buff[STX] != (byte) 0x38 && buff[STX] != (byte) 0x3a
                && buff[STX] != (byte) 0x3b
                // 地址查询
                && buff[STX] != 0x34 && buff[STX] != 0x35 && buff[STX] != 0x36 && buff[STX] != 0x37 && buff[STX] != 0x40
                && buff[STX] != 0x41 && buff[STX] != 0x42 && buff[STX] != 0x43 && buff[STX] != 0x44 && buff[STX] != 0x45
                && buff[STX] != 0x55 && buff[STX] != 0x29 && buff[STX] != 0x27) {
            return false;
        }

        // 校验和只计算，不参与判断
        int checkSumOld = 0;
        for (int i = STX; i <= count + STX + 1; i++) {
            checkSumOld += buff[i];
        }
        int checkSumNew = checkSumOld % (8 * 2 * 4 * 8 * 4); // 512;

        // For 0x51 and 0x53, the day is read big-endian from unescaped indices 5 and 6, where
        // formatDataSendRequest put it. For example, 0x01 0x2C is day 300, and the frame is
        // accepted only when mDay is 300.
        if (buff[STX] == 0x51 || buff[STX] == 0x53) {
            int date = ((buff[5] & 0xFF) << 8) | buff[6] & 0xFF;
            // 如果数据乱码的话date返回的数据很大，所以此时就不能接下去了
            if (mDay == date) {
                return true;
            } else {
                return false;
            }
        }

        return true;

    }

    /**
     * 蓝牙数据判断
     */
    public static boolean checkdata(byte[] buff, int bluetoothDeviceLength) {
        // Runs the length, tail and length-byte checks and the in-place unescape of
        // checkReceivedData, but has no command list and no day check, so any frame that passes
        // those three tests returns true.
        int j = 0;
        int count = 0;

        // 包长度小于7，则包格式不对

        if (bluetoothDeviceLength <= (STX + 5)) {
            return false;
        }

        // 包尾不正确，则包格式不对
        if (buff[bluetoothDeviceLength - 1] != ETX || buff[bluetoothDeviceLength - 2] != 0x10) {
            return false;
        }

        // 指定长度
        if (buff[3] + 7 > bluetoothDeviceLength) {
            return false;
        }

        // 首先去双10，然后判断直接拿出去判断即可；去双16计数
        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                buff[j + STX + 2] = buff[i + 1];
                i++;
            } else {
                buff[j + STX + 2] = buff[i];
            }
            j++;
            count++;
        }

        if (count == 2) {
            // ID_SEND_MANAGE
            return true;
        }


        // 校验和只计算，不参与判断
        int checkSumOld = 0;
        for (int i = STX; i <= count + STX + 1; i++) {
            checkSumOld += buff[i];
        }
        int checkSumNew = checkSumOld % (8 * 2 * 4 * 8 * 4); // 512;

        return true;

    }

    /**
     * 事项：Description 验证从血压计获得的数据是否正确
     *
     * @return false = 数据无效 true = 数据有效
     */
    public static boolean VerifyReceivedData(byte[] buff, int bluetoothDeviceLength, int mDay) {

        // Also rejects a length larger than the array. It builds a separate unescaped copy in
        // bByteREQ starting with the command byte, then unescapes buff in place from index 4.
        int xor;
        int result = 0;
        // 包长度小于7，则包格式不对
        if (bluetoothDeviceLength <= (STX + 5) || bluetoothDeviceLength > buff.length) {
            return false;
        }

        // The copy is at least 100 bytes long so that the 28-byte sum below can read past a short
        // frame; unused slots stay 0 and add nothing.
        byte[] bByteREQ = new byte[Math.max(100, bluetoothDeviceLength)];// 接收的字符串

        // 包尾不正确，则包格式不对
        if (buff[bluetoothDeviceLength - 1] != ETX || buff[bluetoothDeviceLength - 2] != 0x10) {
            return false;
        }

        // 指定长度
        if (buff[3] + 7 > bluetoothDeviceLength) {
            return false;
        }

        // 数据块冗余判断算法
        xor = 0;
        int t = 0;

        // bByteREQ[0] is the command byte, bByteREQ[1] the length, and index 2 onward the
        // unescaped body.
        for (int i = STX; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                bByteREQ[t + 0] = buff[i + 1];
                i++;
            } else {
                bByteREQ[t + 0] = buff[i];
            }
            t++;
        }
        int j = 0;
        for (int i = STX + 2; i < bluetoothDeviceLength - 3; i++) {
            if (buff[i] == DLE) {
                buff[j + STX + 2] = buff[i + 1];
                i++;
            } else {
                buff[j + STX + 2] = buff[i];
            }
            j++;
        }

        if (buff[STX] != 0x12 && buff[STX] != 19 && buff[STX] != 0x20 && buff[STX] != 33 && buff[STX] != 0x20
                && buff[STX] != 0x21 && buff[STX] != 0x30 && buff[STX] != 0x31 && buff[STX] != 0x32 && buff[STX] != 0x33
                && buff[STX] != 0x40 && buff[STX] != 0x41 && buff[STX] != 0x50 && buff[STX] != 0x51 && buff[STX] != 0x52
                && buff[STX] != 0x53
                && buff[STX] != 0x24 && buff[STX] != 0x25
                // 新加数据处理
                && buff[STX] != (byte) 0x70 && buff[STX] != (byte) 0x71) {
            return false;
        }

        // xor holds a plain sum of the first 28 unescaped bytes, each added as a signed byte.
        for (int i = 0; i < 28; i++) {
            xor += bByteREQ[i];
        }


        // Two base-16 digits are peeled off and recombined, so for a non-negative sum result
        // equals sum % 256. Example: 0x1A3 (419) yields 3, then 10, and result = 3 + 10 * 16 =
        // 0xA3.
        for (int i = 0; i < 2; i++) {
            int b = xor % (8 * 2);
            xor /= (8 * 2);
            if (i == 0)
                result = b;
            else
                result += (b * 16); // b * 8 * 2
        }
        // The computed value is compared with the byte just before the closing 10 03, which the
        // in-place unescape never reaches. A computed value of 0 skips the comparison.
        if (buff[bluetoothDeviceLength - 3] != (byte) result && result != 0x00) {
            return false;
        }

        // 读EEPROM需要拿总字节数来校验
        if (buff[STX] == 0x51 || buff[STX] == 0x53) {
            // Same day match as in checkReceivedData: indices 5 and 6 after unescaping must equal
            // mDay.
            int date = (((buff[5] & 0xFF) << 8) | (buff[6] & 0xFF));
            if (mDay != date) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到天数差
     */
    public static long computeDayOrHourDiff(String dayOrHour, String startTime, String endTime) {
        // Both strings are parsed with the given pattern in the default time zone; on a
        // ParseException the stack trace is printed and the date stays null.
        SimpleDateFormat myFmt = new SimpleDateFormat(dayOrHour);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = myFmt.parse(startTime);
            endDate = myFmt.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startc = Calendar.getInstance();
        startc.setTime(startDate);
        long startTimeLong = startc.getTimeInMillis();
        Calendar endc = Calendar.getInstance();
        endc.setTime(endDate);
        long endTimeLong = endc.getTimeInMillis();
        long dayOrHourTemp;
        // Integer division truncates toward zero: "yyyyMMdd" gives whole days and any other
        // pattern whole hours, so a 36-hour gap yields 1 or 36. A start after the end gives a
        // negative number.
        if ("yyyyMMdd".equals(dayOrHour)) {
            dayOrHourTemp = (endTimeLong - startTimeLong) / 1000 / 24 / 60 / 60;
        } else {
            dayOrHourTemp = (endTimeLong - startTimeLong) / 1000 / 60 / 60;
        }
        return dayOrHourTemp;
    }

    /**
     * 通过创建时间和当前时间，得到天数差
     */
    public static int getDayDiff(String create, String current) {
        int creatYear = 0, creatMonth = 0, creatDay = 0;
        int curYear = 0, curMonth = 0, curDay = 0, curHour = 0, curMinute = 0, curSecond = 0;
        // A create value of "0" returns 10000 straight away.
        if ("0".equals(create)) {
            return 10000;
        }
        // create is either eight compact digits or a slash-separated year/month/day; a slashed
        // value with fewer than three parts returns 0.
        if (create.indexOf("/") == -1) {
            creatYear = Integer.valueOf(create.substring(0, 4));
            creatMonth = Integer.valueOf(create.substring(4, 6));
            creatDay = Integer.valueOf(create.substring(6, 8));
        } else {
            String[] creats = create.split("/");
            if (creats.length < 3) {
                return 0;
            }
            creatYear = Integer.valueOf(creats[0]);
            creatMonth = Integer.valueOf(creats[1]);
            creatDay = Integer.valueOf(creats[2]);
        }
        // current is either 14 compact digits or a separated form read at fixed offsets (year 0-4,
        // month 5-7, day 8-10, with the time after it). Only year, month and day feed the result,
        // so both dates are taken at midnight.
        if (current.indexOf("/") == -1) {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(4, 6));
            curDay = Integer.valueOf(current.substring(6, 8));
            curHour = Integer.valueOf(current.substring(8, 10));
            curMinute = Integer.valueOf(current.substring(10, 12));
            curSecond = Integer.valueOf(current.substring(12, 14));
        } else {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(5, 7));
            curDay = Integer.valueOf(current.substring(8, 10));
            curHour = Integer.valueOf(current.substring(11, 13));
            curMinute = Integer.valueOf(current.substring(14, 16));
            curSecond = Integer.valueOf(current.substring(17, 19));
        }
        // Both dates get the same year - 1900 and month - 1 shift before mktime, which subtracts
        // one more from the month.
        curYear -= 1900;
        long currenTimeLong = mktime(curYear, curMonth - 1, curDay, 0, 0, 0);

        currenTimeLong = Math.abs(currenTimeLong);
        // creatMonth-1（7月对应的值为6）
        creatYear -= 1900;
        long creatTimeLong = mktime(creatYear, creatMonth - 1, creatDay, 0, 0, 0);
        // The absolute value makes the order of the two arguments irrelevant, and the seconds are
        // truncated to whole days; e.g. 172800 seconds gives 2.
        long abs = Math.abs(currenTimeLong - Math.abs(creatTimeLong));
        int i = (int) abs / 86400;

        return i;

    }

    /**
     * Adds whole days from getDayDiff to the hour difference, then corrects the day count against
     * computeDayOrHourDiff. create is joined with "000000" and parsed as yyyyMMddHHmmss, so only
     * its eight-digit form parses here. createTime must begin with the hour before a ':'.
     */
    public static int getHourDiff(String create, String createTime, String current) {
        int creatHour = 0;
        int curYear = 0, curMonth = 0, curDay = 0, curHour = 0, curMinute = 0, curSecond = 0;

        // 1.1天差
        // 2.创建时间小时数
        // 3.最大小时数
        // 4.当前时间小时数

        // 创建时间之后的最大小时数
        String[] createHH = createTime.split(":");
        creatHour = Integer.valueOf(createHH[0]);
        if (current.indexOf("/") == -1) {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(4, 6));
            curDay = Integer.valueOf(current.substring(6, 8));
            curHour = Integer.valueOf(current.substring(8, 10));
            curMinute = Integer.valueOf(current.substring(10, 12));
            curSecond = Integer.valueOf(current.substring(12, 14));
        } else {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(5, 7));
            curDay = Integer.valueOf(current.substring(8, 10));
            curHour = Integer.valueOf(current.substring(11, 13));
            curMinute = Integer.valueOf(current.substring(14, 16));
            curSecond = Integer.valueOf(current.substring(17, 19));
        }

        // 天差
        int dayDiff = getDayDiff(create, current);

        // 小时差
        int hourDiff = getHourDiff(create, createTime, current, null);

        // 计算创建时间到当前时间经过的小时
        int computeDiffHour = (int) computeDayOrHourDiff("yyyyMMddHHmmss", create + "000000", current.replaceAll("[^0-9]", ""));
        // hourDiff is the four-argument result, dayDiff * 24 + curHour - creatHour;
        // computeDiffHour counts the hours from midnight of create.
        mlog.info(TAG + "diffHour = " + hourDiff + ", computeDiffHour = " + computeDiffHour);
        // Trace: dayDiff 2, creatHour 8 and curHour 5 give hourDiff 45 and computeDiffHour 53.
        // Since 45 < 53, dayDiff becomes 3, and the method returns 3 * 24 + 5 - 8 = 69.
        if (hourDiff < computeDiffHour) {
            dayDiff += 1;
        }

        // 最大需要的小时
        return dayDiff * 24 + curHour - creatHour;
    }

    /**
     * Returns dayDiff * 24 + curHour - creatHour with no correction; e.g. 2 days, creation hour 8
     * and current hour 5 give 45.
     */
    public static int getHourDiff(String create, String createTime, String current, String create3) {
        // 1.1天差
        // 2.创建时间小时数
        // 3.最大小时数
        // 4.当前时间小时数

        int curYear = 0, curMonth = 0, curDay = 0, curHour = 0, curMinute = 0, curSecond = 0;
        int creatHour = 0;
        String[] createHH = createTime.split(":");
        creatHour = Integer.valueOf(createHH[0]);
        if (current.indexOf("/") == -1) {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(4, 6));
            curDay = Integer.valueOf(current.substring(6, 8));
            curHour = Integer.valueOf(current.substring(8, 10));
            curMinute = Integer.valueOf(current.substring(10, 12));
            curSecond = Integer.valueOf(current.substring(12, 14));
        } else {
            curYear = Integer.valueOf(current.substring(0, 4));
            curMonth = Integer.valueOf(current.substring(5, 7));
            curDay = Integer.valueOf(current.substring(8, 10));
            curHour = Integer.valueOf(current.substring(11, 13));
            curMinute = Integer.valueOf(current.substring(14, 16));
            curSecond = Integer.valueOf(current.substring(17, 19));
        }

        // 天差
        int dayDiff = getDayDiff(create, current);

        // 最大需要的小时
        return dayDiff * 24 + curHour - creatHour;
    }

    /**
     * Counts days with a calendar formula: year / 4 - year / 100 + year / 400 supplies the leap
     * terms and 367 * month / 12 the month lengths. It then subtracts the constant 719499 and
     * multiplies out to seconds as ((days * 24 + hour) * 60 + minute) * 60 + second.
     */
    public static long mktime(long year, long month, long day, long hour, long minute, long second) {
        // The month is moved down by one, and values that reach 0 or below wrap by 12 into the
        // previous year: month 1 becomes month 12 of year - 1, and month 3 becomes 2.
        if (0 >= (month -= 1)) {
            month += 12; /* Puts Feb last since it has leap day */
            year -= 1;
        }

        return ((((year / 4 - year / 100 + year / 400 + 367 * month / 12 + day) + year * 365 - 719499) * 24 + hour) * 60 + minute) * 60 + second;
    }

    /**
     * Builds a frame with a single zero body byte. checksum_temp starts at 0, so doubling it keeps
     * 0, and the checksum is command + length; CUR_DAYHOUR_ADDRESS_REQ with length 8 yields 10 02
     * 44 01 00 45 10 03.
     */
    public static byte[] GetCurrentDayHourAddress(int orderField, byte[] result, int cmdstringlength) {

        int messageLength = 0;
        int checksum_temp = 0x00;
        // 判断该命令字的长度

        checksum_temp += checksum_temp;
        result[4] = (byte) 0x00;
        messageLength = cmdstringlength - 7;

        result[0] = 0x10;
        result[1] = 0x02;
        result[2] = (byte) orderField;
        result[3] = (byte) messageLength;

        int checksum = orderField + messageLength + checksum_temp;

        result[cmdstringlength - 3] = (byte) checksum;
        result[cmdstringlength - 2] = 0x10;
        result[cmdstringlength - 1] = 0x03;

        return result;
    }

    /**
     * 仅用于组包；数据请求
     */
    public static byte[] formatDataSendRequestTask(int daySet, int cmd, byte[] result, int length) {
        // As in formatDataSendRequest, a new array replaces result and daySet goes big-endian into
        // body bytes 1 and 2, but here the caller picks cmd. If cmd is on formatSendData's
        // one-byte-body list, that path overwrites the body with a single zero, and daySet does
        // not reach the frame.
        byte[] resultaa = new byte[length];
        result = resultaa;
        result[0] = 0X00;
        result[1] = (byte) ((((0xff << 8) & daySet)) >> 8);
        result[2] = (byte) (0xff & daySet);
        result[3] = 0X00;
        return formatSendData(cmd, result, length);
    }

    /**
     * 第二套协议
     * 开关状态转成自己想要的
     */
    public static int ByteToSwitchInt(int orderField, byte[] result, int buffLength) {
        // Only the status request code is handled; any other orderField, or a buffer shorter than
        // 10 bytes, gives INVALID_CMD (-1).
        switch (orderField) {
            case PRESCRIPTION_SWICH_STATUS_REQ:
                if (buffLength < 10) {
                    return INVALID_CMD;
                }
                // Index 5 holds the switch byte that IntToSwitchByte writes: 0xAA maps to 1, and
                // every other value, including 0x55, maps to 0.
                if ((char) (result[5] & 0xFF) == 0xAA) {
                    return 1;
                } else {
                    return 0;
                }

            default:
                return INVALID_CMD;

        }

    }

    /**
     * 获取早晚数据
     *
     * @param orderField
     * @param result
     */
    public static byte[] getMorningAndEveningData(int orderField, byte[] result, R_PedDataSync bean) {
        // A field that is not a decimal integer ends in a printed NumberFormatException and a null
        // return; result must hold at least 19 bytes because indices 0 to 18 are written.
        try {
            int morning_strat = Integer.parseInt(bean.getMorningBegin());
            int morning_end = Integer.parseInt(bean.getMorningEnd());
            int morning_step = Integer.parseInt(bean.getMorningStepNum());
            int evening_strat = Integer.parseInt(bean.getEveningBegin());
            int evening_end = Integer.parseInt(bean.getEveningEnd());
            int evening_step = Integer.parseInt(bean.getEveningStepNum());
            // Fixed layout: header with length 0x0C, a zero at 4, morning start and end hours at 5
            // and 6, three step bytes at 7 to 9, evening hours at 10 and 11, steps at 12 to 14, a
            // zero at 15, the checksum at 16, and 10 03. Body bytes are written as they are, with
            // no 0x10 doubled.
            result[0] = 0X10;
            result[1] = 0X02;
            result[2] = (byte) orderField;
            result[3] = 0x0C;
            result[4] = 0x0;
            result[5] = (byte) morning_strat;
            result[6] = (byte) morning_end;
            byte[] morning = WDKTool.getHighAndMediumAndLow(morning_step);
            result[7] = morning[0];
            result[8] = morning[1];
            result[9] = morning[2];
            result[10] = (byte) evening_strat;
            result[11] = (byte) evening_end;
            byte[] evening = WDKTool.getHighAndMediumAndLow(evening_step);
            result[12] = evening[0];
            result[13] = evening[1];
            result[14] = evening[2];
            result[15] = 0x0;
            // The checksum sums the command, 0x0C and every field, with step bytes taken unsigned,
            // and passes the total to WDKTool as a hex string. Only the first returned byte is
            // stored, and a null or empty array leaves index 16 as it was.
            byte[] checksum = WDKTool.hexStr2Bytes(
                    WDKTool.getLow(Integer.toHexString(orderField + 0x0C + morning_strat + morning_end + (morning[0] & 0XFF) + (morning[1] & 0XFF)
                            + (morning[2] & 0XFF) + evening_strat + evening_end + (evening[0] & 0XFF) + (evening[1] & 0XFF)
                            + (evening[2] & 0XFF))));
            if (checksum != null && checksum.length > 0) {
                result[16] = checksum[0];
            }
            result[17] = 0x10;
            result[18] = 0x03;
            return result;
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 开关变更指令
     *
     * @param orderField
     * @param result
     */
    public static byte[] IntToSwitchByte(int orderField, byte[] result, int isChecked) {
        // Writes a fixed 10-byte frame with length 3 and body 00, AA or 55, 00; isChecked 1
        // selects 0xAA, and any other value selects 0x55.
        result[0] = 0X10;
        result[1] = 0X02;
        result[2] = (byte) orderField;
        result[3] = 0x03;
        result[4] = 0x0;
        if (isChecked == 1) {
            result[5] = (byte) 0xAA;
        } else {
            result[5] = 0x55;

        }
        result[6] = 0;
        result[7] = 0X0;
        // The checksum is the byte-wrapped sum of indices 2 to 6: for orderField 0x28 and
        // isChecked 1, 0x28 + 0x03 + 0x00 + 0xAA + 0x00 = 0xD5.
        for (int i = 2; i < 7; i++) {
            result[7] += result[i];
        }
        result[8] = 0X10;
        result[9] = 0X03;
        mlog.info(TAG + "处方开关变更指令 buf = " + Arrays.toString(result));
        return result;
    }


    /**
     * 格式化设置
     * @param result
     * @param cmdstringlength
     */
    public static byte[] formatSetReQ(int orderField, byte[] result, int cmdstringlength, byte[] timeZone) {
        // The command byte is the literal 0x32 and the length byte 0x0C. The timeZone bytes start
        // at index 5, followed by two zero bytes, the checksum and 10 03, so nine timeZone bytes
        // fill a 19-byte frame.
        result[0] = 0X10;
        result[1] = 0X02;
        result[2] = (byte) 0x32;
        result[3] = (byte) 0x0C;
        result[4] = 0;
        // 校验和从命令字和长度开始累加
        byte count3 = (byte) (0X32 + 0X0C + 0X0);

        int escapeCount = 0;
        List<Object> list = new ArrayList<Object>();
        // count3 is a byte, so the running sum of 0x32, 0x0C and every timeZone byte wraps at 256;
        // it is taken over the undoubled values.
        for (int i = 0; i < timeZone.length; i++) {
            count3 += timeZone[i];
            if ((timeZone[i] & 0XFF) == 16) {
                list.add(timeZone[i]);// 加一次
                list.add((byte) 0X10);
                escapeCount++;
            } else {
                list.add(timeZone[i]);
            }
        }
        // 倒数第三为校验位
        result[cmdstringlength - 5] = (byte) 0X0;
        result[cmdstringlength - 4] = (byte) 0X0;
        result[cmdstringlength - 3] = count3;
        result[cmdstringlength - 2] = 16;
        result[cmdstringlength - 1] = 3;

        // When any timeZone byte is 0x10, a longer array is built with each such byte doubled and
        // the tail shifted by escapeCount, and result1 is returned instead of result. Example: one
        // 0x10 among nine bytes turns the 19-byte frame into 20 bytes.
        if (escapeCount > 0) {
            byte[] result1 = new byte[(cmdstringlength + escapeCount)];
            result1[0] = 0X10;
            result1[1] = 0X02;
            result1[2] = (byte) 0x32;
            result1[3] = (byte) 0x0C;
            result1[4] = 0;
            for (int i = 0; i < list.size(); i++) {
                result1[5 + i] = (Byte) list.get(i);
            }
            result1[cmdstringlength - 5 + escapeCount] = 0X0;
            result1[cmdstringlength - 4 + escapeCount] = 0X0;
            result1[cmdstringlength - 3 + escapeCount] = count3;
            result1[cmdstringlength - 2 + escapeCount] = 0X10;
            result1[cmdstringlength - 1 + escapeCount] = 0X03;
            return result1;
        } else {
            for (int i = 0; i < timeZone.length; i++) {
                result[5 + i] = timeZone[i];
            }
        }
        return result;
    }
    /**
     * Uses the same doubling scheme as formatSetReQ, but the command is orderField and the length
     * byte 0x06. There is no zero byte before the body, which starts at index 4, and none before
     * the checksum. With six timeZone bytes the frame is 13 bytes: header 0-3, body 4-9, checksum
     * 10, then 10 03; one 0x10 in the body makes it 14.
     */
    public static byte[] formatBoolSetReQ(int orderField, byte[] result, int cmdstringlength, byte[] timeZone) {
        result[0] = 0X10;
        result[1] = 0X02;
        result[2] = (byte) orderField;
        result[3] = (byte) 0x06;
        byte count1 = (byte) (orderField + 0X06);

        int escapeCount = 0;
        List<Object> list = new ArrayList<Object>();

        // 遇到0x10时再补一个0x10
        for (int i = 0; i < timeZone.length; i++) {
            count1 += timeZone[i];
            if ((timeZone[i] & 0XFF) == 16) {
                list.add(timeZone[i]);// 加一次
                list.add((byte) 0X10);
                escapeCount++;
            } else {
                list.add(timeZone[i]);
            }
        }

        // 倒数第三为校验位
        result[cmdstringlength - 3] = count1;
        result[cmdstringlength - 2] = 16;
        result[cmdstringlength - 1] = 3;
        if (escapeCount > 0) {
            byte[] result1 = new byte[(cmdstringlength + escapeCount)];
            result1[0] = 0X10;
            result1[1] = 0X02;
            result1[2] = (byte) orderField;
            result1[3] = (byte) 0x06;
            for (int i = 0; i < list.size(); i++) {
                result1[4 + i] = (Byte) list.get(i);
            }
            result1[cmdstringlength - 3 + escapeCount] = count1;
            result1[cmdstringlength - 2 + escapeCount] = 16;
            result1[cmdstringlength - 1 + escapeCount] = 3;
            return result1;
        } else {
            for (int i = 0; i < timeZone.length; i++) {
                result[4 + i] = timeZone[i];
            }
        }

        return result;
    }

    /**
     * 获取处方数据转成CMD字节码
     *
     * @param l1
     */
    public static byte[] writePRE(RecipeL1Entity l1) {
        // converRecipeIntoCmd returns null when there are no tasks, and so does this method.
        // Otherwise, formatSetPREReQ doubles the inner 0x10 bytes of the complete 55-byte frame,
        // with 55 passed as the length to match.
        byte[] cmd = converRecipeIntoCmd(l1);
        if (cmd != null) {
            byte[] pre = new byte[55];
            return formatSetPREReQ(SET_PRES_REQ, pre, pre.length, cmd);
        }
        return null;
    }

    /**
     * 将处方信息转换为CMD字节码
     *
     * @param l1
     */
    public static byte[] converRecipeIntoCmd(RecipeL1Entity l1) {
        // Layout of the 55-byte frame: header with length 0x30 (48 body bytes, indices 4 to 51),
        // then recipe code big-endian at 5 and 6. Eight two-byte task times fill 7 to 22, eight
        // strengths 23 to 30, and eight start/end hour pairs 31 to 46. Task count is at 47, fixed
        // bytes at 48, 49 and 51, the interval at 50, and the checksum at 52 before 10 03. No 0x10
        // is doubled here; writePRE does that.
        byte[] result = new byte[55];
        //获取总共分任务个数
        ArrayList<RecipeL2Entity> listtask = l1.getListtask();
        if (listtask == null || listtask.size() == 0) {
            return null;
        }
        int taskcount = (listtask == null ? 0 : listtask.size());
        // 循环次数默认90次
        int loopcount = 0;
        // A missing or empty interval means 90; a value above 255 keeps only its low byte when
        // stored at index 50.
        String intervaltime = l1.getIntervaltime();
        if (intervaltime == null || intervaltime.equals("")) {
            loopcount = 90;
        } else {
            loopcount = Integer.valueOf(intervaltime);
        }
        // 编号
        int recipecode = Integer.valueOf(l1.getRecipenumber());
        //大于9999，则为9999
        if (recipecode > 9999) {
            // Codes above 9999 are capped here; recipenumber must be a decimal integer, or
            // Integer.valueOf throws before this point.
            recipecode = 9999;
        }
        int checksum = 0;
        result[0] = 0X10;
        result[1] = 0X02;
        result[2] = (byte) SET_PRES_REQ;
        result[3] = 0X30;
        //4 不知道干什么用的
        //recipenumber  5, 6
        result = highAndlowExchange(5, 6, result, recipecode);
        // The count byte records the full list size even when there are more than eight tasks,
        // although only the first eight are encoded below.
        result[47] = (byte) taskcount;
        result[48] = -106; // 软件写死，分辨客户端还是蓝牙
        result[49] = 0; // 自动执行 循环
        result[50] = (byte) loopcount; // 间隔时间，默认90
        result[51] = 0; //
        result[52] = 0;
        result[53] = 16; //
        result[54] = 3; //
        int count = 0;
        String[] areaTimes;
        int areaExeTime = 0;
        int min;
        int minStrength;
        int startTime;
        int endTime;
        // All eight slots are filled; slots past the task count get time 0, strength 80 and hours
        // 22 to 23.
        for (int i = 1; i <= 8; i++) {
            RecipeL2Entity u;
            if (i <= taskcount) {
                u = l1.getListtask().get(i - 1);
                min = Integer.valueOf(u.getExecutedtime());
                // Minutes become 62.5 ms units, i.e. minutes * 960: 5 minutes gives 4800, which
                // highAndlowExchange stores as 0x12 and 0xC0.
                areaExeTime = (int) (min * 60 * 1000 / 62.5f);
                minStrength = Integer.valueOf(u.getMinstrength());
                // 09:00,17:00
                areaTimes = u.getScopetime().split(",");
                // Scope time is read as two comma-separated HH:MM values, and only the hour part
                // of each is kept.
                startTime = Integer.valueOf(areaTimes[0].split(":")[0]);
                endTime = Integer.valueOf(areaTimes[1].split(":")[0]);
            } else {
                areaExeTime = 0;
                minStrength = 80;
                areaTimes = new String[]{"22", "23"};
                startTime = Integer.valueOf(areaTimes[0]);
                endTime = Integer.valueOf(areaTimes[1]);
            }
            // 处理
            //位置下标
            switch (i) {
                case 1:
                    result = highAndlowExchange(7, 8, result, areaExeTime);
                    result[23] = (byte) minStrength;
                    result[31] = (byte) startTime;
                    result[32] = (byte) endTime;
                    break;
                case 2:
                    result = highAndlowExchange(9, 10, result, areaExeTime);
                    result[24] = (byte) minStrength;
                    result[33] = (byte) startTime;
                    result[34] = (byte) endTime;
                    break;
                case 3:
                    result = highAndlowExchange(11, 12, result, areaExeTime);
                    result[25] = (byte) minStrength;
                    result[35] = (byte) startTime;
                    result[36] = (byte) endTime;
                    break;
                case 4:
                    result = highAndlowExchange(13, 14, result, areaExeTime);
                    result[26] = (byte) minStrength;
                    result[37] = (byte) startTime;
                    result[38] = (byte) endTime;
                    break;
                case 5:
                    result = highAndlowExchange(15, 16, result, areaExeTime);
                    result[27] = (byte) minStrength;
                    result[39] = (byte) startTime;
                    result[40] = (byte) endTime;
                    break;
                case 6:
                    result = highAndlowExchange(17, 18, result, areaExeTime);
                    result[28] = (byte) minStrength;
                    result[41] = (byte) startTime;
                    result[42] = (byte) endTime;
                    break;
                case 7:
                    result = highAndlowExchange(19, 20, result, areaExeTime);
                    result[29] = (byte) minStrength;
                    result[43] = (byte) startTime;
                    result[44] = (byte) endTime;
                    break;
                case 8:
                    result = highAndlowExchange(21, 22, result, areaExeTime);
                    result[30] = (byte) minStrength;
                    result[45] = (byte) startTime;
                    result[46] = (byte) endTime;
                    break;
                default:
                    break;
            }
        }
        // The checksum is the byte-wrapped sum of indices 2 to 51, taken after every slot is
        // written; index 52 itself lies outside the summed range.
        for (int i = 2; i < 52; i++) {
            count += result[i];
        }
        result[52] = (byte) count;
        return result;
    }

    /**
     * 转换高低字节
     * @param a 高位指针
     * @param b 低位指针
     * @param result
     * @param areaExeTime
     */
    public static byte[] highAndlowExchange(int a,int b,byte[] result,int areaExeTime){
        // Writes areaExeTime big-endian into indices a and b: 300 gives 1 and 44, and 200 gives 0
        // and 200. Above 65535, the high byte keeps only the low eight bits of value / 256.
        if (areaExeTime > 255) {
            result[a] = (byte) (areaExeTime / 256);
            result[b] = (byte) (areaExeTime % 256);
        } else {
            result[a] = (byte) 0;
            result[b] = (byte) areaExeTime;
        }
        return result;
    }
    /**
     * 解析处方数据
     *
     * @param buff
     */
    public static RecipeOnPedo parseRecipeOnDevice(byte[] buff) {
        // CheckJBQReceivedData returns null unless the frame is a 0x3D response ending 10 03;
        // otherwise it collapses doubled 0x10 bytes. Its result goes to WDKTool.byte2Int, and when
        // that returns null, so does this method.
        buff = CheckJBQReceivedData(buff, buff.length);
        int[] intArray = WDKTool.byte2Int(buff);
        if (intArray == null) {
            return null;
        }
        RecipeOnPedo recipe = new RecipeOnPedo();

        // Offsets mirror converRecipeIntoCmd: STX + 3 = 5 and 6 hold the code, 7 to 22 the eight
        // times, 23 to 30 the strengths, 31 to 46 the start/end hours, and 47 the task count. The
        // times come back in the same 62.5 ms units, not converted to minutes.
        int name = intArray[STX + 3] * 256 + intArray[STX + 4];
        int area1AimTime = intArray[STX + 5] * 256 + intArray[STX + 6];
        int area2AimTime = intArray[STX + 7] * 256 + intArray[STX + 8];
        int area3AimTime = intArray[STX + 9] * 256 + intArray[STX + 10];
        int area4AimTime = intArray[STX + 11] * 256 + intArray[STX + 12];
        int area5AimTime = intArray[STX + 13] * 256 + intArray[STX + 14];
        int area6AimTime = intArray[STX + 15] * 256 + intArray[STX + 16];
        int area7AimTime = intArray[STX + 17] * 256 + intArray[STX + 18];
        int area8AimTime = intArray[STX + 19] * 256 + intArray[STX + 20];

        int area1Intensity = intArray[STX + 21];
        int area2Intensity = intArray[STX + 22];
        int area3Intensity = intArray[STX + 23];
        int area4Intensity = intArray[STX + 24];
        int area5Intensity = intArray[STX + 25];
        int area6Intensity = intArray[STX + 26];
        int area7Intensity = intArray[STX + 27];
        int area8Intensity = intArray[STX + 28];

        int area1StartTime = intArray[STX + 29];
        int area1EndTime = intArray[STX + 30];
        int area2StartTime = intArray[STX + 31];
        int area2EndTime = intArray[STX + 32];
        int area3StartTime = intArray[STX + 33];
        int area3EndTime = intArray[STX + 34];
        int area4StartTime = intArray[STX + 35];
        int area4EndTime = intArray[STX + 36];
        int area5StartTime = intArray[STX + 37];
        int area5EndTime = intArray[STX + 38];
        int area6StartTime = intArray[STX + 39];
        int area6EndTime = intArray[STX + 40];
        int area7StartTime = intArray[STX + 41];
        int area7EndTime = intArray[STX + 42];
        int area8StartTime = intArray[STX + 43];
        int area8EndTime = intArray[STX + 44];

        int taskCount = intArray[STX + 45];

        recipe.setRecipeName("" + name);
        recipe.setArea1AimTime("" + area1AimTime);
        recipe.setArea2AimTime("" + area2AimTime);
        recipe.setArea3AimTime("" + area3AimTime);
        recipe.setArea4AimTime("" + area4AimTime);
        recipe.setArea5AimTime("" + area5AimTime);
        recipe.setArea6AimTime("" + area6AimTime);
        recipe.setArea7AimTime("" + area7AimTime);
        recipe.setArea8AimTime("" + area8AimTime);

        recipe.setArea1Intensity("" + area1Intensity);
        recipe.setArea2Intensity("" + area2Intensity);
        recipe.setArea3Intensity("" + area3Intensity);
        recipe.setArea4Intensity("" + area4Intensity);
        recipe.setArea5Intensity("" + area5Intensity);
        recipe.setArea6Intensity("" + area6Intensity);
        recipe.setArea7Intensity("" + area7Intensity);
        recipe.setArea8Intensity("" + area8Intensity);

        recipe.setArea1StartTime("" + area1StartTime);
        recipe.setArea1EndTime("" + area1EndTime);
        recipe.setArea2StartTime("" + area2StartTime);
        recipe.setArea2EndTime("" + area2EndTime);
        recipe.setArea3StartTime("" + area3StartTime);
        recipe.setArea3EndTime("" + area3EndTime);
        recipe.setArea4StartTime("" + area4StartTime);
        recipe.setArea4EndTime("" + area4EndTime);
        recipe.setArea5StartTime("" + area5StartTime);
        recipe.setArea5EndTime("" + area5EndTime);
        recipe.setArea6StartTime("" + area6StartTime);
        recipe.setArea6EndTime("" + area6EndTime);
        recipe.setArea7StartTime("" + area7StartTime);
        recipe.setArea7EndTime("" + area7EndTime);
        recipe.setArea8StartTime("" + area8StartTime);
        recipe.setArea8EndTime("" + area8EndTime);

        recipe.setTotalTaskCount("" + taskCount);

        mlog.info(TAG + "parseRecipeOnDevice() recipe = " + recipe.toString());
        return recipe;
    }

    // 处方应答去双0x10，保留校验和与包尾
    public static byte[] CheckJBQReceivedData(byte[] Buff, int length) {
        // Returns null if the frame does not end 10 03 or its command byte is not 61 (0x3D). The
        // input array is rewritten in place before the result is copied out.
        int w_index = 0;// 写入下标
        int r_index = 0;// 读取下标
        int count = 0;// 去掉的0x10个数

        // 包尾不正确
        if (Buff[length - 1] != ETX || Buff[length - 2] != DLE) {
            return null;
        }

        // 只处理处方应答
        if (Buff[2] != 61) {
            return null;
        }

        // 原地去双0x10
        while (r_index < (length - 3)) {
            // Only a 0x10 immediately followed by another 0x10 collapses, scanning from index 0 up
            // to the checksum; e.g. body bytes 10 10 07 become 10 07, and count rises by 1.
            if (Buff[r_index] == DLE && Buff[r_index + 1] == DLE) {
                Buff[w_index] = Buff[r_index + 1];
                w_index++;
                count++;
                ++r_index;
            } else {
                Buff[w_index] = Buff[r_index];
                w_index++;
            }
            r_index++;
        }
        // The result is count bytes shorter. The checksum and 10 03 are copied from their original
        // positions, which the collapse loop never reaches.
        byte[] bn = new byte[length - count];
        int i = 0;
        for (; i < length - 3 - count; i++) {
            bn[i] = Buff[i];
        }
        // 拷贝校验值和包尾
        bn[i] = Buff[length - 3];
        bn[i + 1] = Buff[length - 2];
        bn[i + 2] = Buff[length - 1];

        return bn;
    }

    /**
     * 仅用于组包；数据请求
     */
    public static byte[] formatSetPREReQ(int orderField, byte[] result, int cmdstringlength, byte[] userResult) {
        // Doubles every 0x10 from index 2 up to the checksum inclusive (indices 2 to length - 3),
        // leaving DLE STX and DLE ETX alone. The tail is placed using cmdstringlength, so
        // cmdstringlength must equal userResult.length; writePRE passes 55 for its 55-byte frame.
        List<Object> list = new ArrayList<Object>();

        int j = 0;

        for (int i = 2; i < userResult.length - 2; i++) {
            if (userResult[i] == 16) {
                list.add(userResult[i]);// 加一次
                list.add((byte) 0X10);
                j++;
            } else {
                list.add(userResult[i]);
            }
        }
        System.out.println("count:" + j);

        // With no 0x10 found, the input array itself is returned; with j of them, a new array j
        // bytes longer is built, e.g. 56 bytes for one 0x10 in a 55-byte frame.
        if (j > 0) {
            byte[] result1 = new byte[(cmdstringlength + j)];
            result1[0] = 0X10;
            result1[1] = 0X02;
            for (int i = 0; i < list.size(); i++) {
                result1[2 + i] = (Byte) list.get(i);
            }
            result1[cmdstringlength - 2 + j] = 0X10;
            result1[cmdstringlength - 1 + j] = 0X03;

            return result1;
        }

        return userResult;
    }


    /**
     * 处理早晚时段血压仪返回的数据
     */
    public static int[] parseMorningAndEveningData(byte[] result) {
        // Copies the body between the 4-byte header and the 3-byte tail, so buff[0] is frame index
        // 4. Hours come from buff[1], buff[2] and buff[6], buff[7] as signed bytes. Each step
        // count is three big-endian bytes joined through toHex: 00 27 10 gives "002710", i.e.
        // 10000. The frame needs at least 11 body bytes, 18 in total.
        int[] data = new int[6];
        byte[] buff = new byte[result.length - 7];
        int j = 0;
        for (int i = STX + 2; i < result.length - 3; i++) {
            buff[j] = result[i];
            j++;
        }
        int morningEndDiff = Integer.parseInt(toHex(buff[3]) + toHex(buff[4]) + toHex(buff[5]), 16);
        int eveningEndDiff = Integer.parseInt(toHex(buff[8]) + toHex(buff[9]) + toHex(buff[10]), 16);
        data[0] = buff[1];
        data[1] = buff[2];
        data[2] = morningEndDiff;

        data[3] = buff[6];
        data[4] = buff[7];
        data[5] = eveningEndDiff;
        return data;
    }

    /**
     * Takes the short standard-time display name of the default zone and drops its first three
     * characters, so a name in the form GMT+08:00 yields +08:00.
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).substring(3);
    }

    /**
     * Builds the frame for two commands and returns null for any other orderField. Both cases sum
     * the raw field bytes as signed values and double each 0x10 through checkSpecialCharacter.
     * They then insert, at the front, 10 02, the command, pedoindex in the length slot and a zero.
     * The checksum is appended without doubling.
     */
    public static byte[] wrapperData(int orderField, DeviceManagerEntity deviceManagerEntity, int pedoindex) {
        //例如设备管理时间段更改设置内容。
        byte[] cmd = null;
        switch (orderField) {
            case SETTING_CHG_REQ://参数设置更改
                List<Byte> deviceManagerList = new ArrayList<Byte>();


                // The body is nine bytes: weight, step length, goal and six entries of the
                // current-time list, each cut to one byte; the list must hold at least six
                // entries. Unescaped, the frame is 19 bytes: 5 header, 9 body, then 00 00,
                // checksum and 10 03. This is the same shape formatSetReQ builds when pedoindex is
                // 0x0C.
                deviceManagerList.add((byte) deviceManagerEntity.getWeight());
                deviceManagerList.add((byte) deviceManagerEntity.getSteplength());
                deviceManagerList.add((byte) deviceManagerEntity.getGoalStepNum());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(0).intValue());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(1).intValue());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(2).intValue());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(3).intValue());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(4).intValue());
                deviceManagerList.add((byte) deviceManagerEntity.getCurrenttime().get(5).intValue());

                //计算校验和
                int value = 0;
                for (int i = 0; i < deviceManagerList.size(); i++) {
                    value += deviceManagerList.get(i);
                }
                //校验特殊字符
                List<Byte> deviceManagerkcheckList = checkSpecialCharacter(deviceManagerList);
                deviceManagerkcheckList.add(0, (byte) 0X00);
                deviceManagerkcheckList.add(0, (byte) (pedoindex));//
                deviceManagerkcheckList.add(0, (byte) 0X32);
                deviceManagerkcheckList.add(0, (byte) 0X02);
                deviceManagerkcheckList.add(0, (byte) 0X10);
                deviceManagerkcheckList.add((byte) 0X0);
                deviceManagerkcheckList.add((byte) 0X0);
                // The checksum is 0x32 + pedoindex + the nine field bytes, wrapped to a byte.
                deviceManagerkcheckList.add((byte) (0X32 + value + (pedoindex)));
                deviceManagerkcheckList.add((byte) 0X10);
                deviceManagerkcheckList.add((byte) 0X03);
                cmd = new byte[deviceManagerkcheckList.size()];
                for (int i = 0; i < deviceManagerkcheckList.size(); i++) {
                    cmd[i] = (byte) deviceManagerkcheckList.get(i);
                }

                break;
            case MORNING_AND_EVENING_CONF_SET://高级功能早晚变更
                List<Byte> deviceManagerListSetting = new ArrayList<Byte>();

                //打包
                byte[] maeStep = parseMaeStep(deviceManagerEntity);

                // The second entry of each time pair is lowered by one but never below the first:
                // a pair 6 and 9 sends 6 and 8, and a pair 6 and 6 sends 6 and 6.
                int MorMin = deviceManagerEntity.getMorningtime().get(0);
                int MorMax = deviceManagerEntity.getMorningtime().get(1) - 1;
                int EveMin = deviceManagerEntity.getEveningtime().get(0);
                int EveMax = deviceManagerEntity.getEveningtime().get(1) - 1;

                // 发送命令
                // 早段时间
                deviceManagerListSetting.add((byte) (MorMin));
                deviceManagerListSetting.add((byte) (MorMax < MorMin ? MorMin : MorMax));
                deviceManagerListSetting.add(maeStep[0]); // 早段步数
                deviceManagerListSetting.add(maeStep[1]); // 早段步数
                deviceManagerListSetting.add(maeStep[2]); // 早段步数
                // 晚段时间
                deviceManagerListSetting.add((byte) (EveMin));
                deviceManagerListSetting.add((byte) (EveMax < EveMin ? EveMin : EveMax));
                // 拆分
                deviceManagerListSetting.add(maeStep[3]); // 晚段步数
                deviceManagerListSetting.add(maeStep[4]); // 晚段步数
                deviceManagerListSetting.add(maeStep[5]); // 晚段步数
                //计算校验和
                int MaeValue = 0;
                for (int i = 0; i < deviceManagerListSetting.size(); i++) {
                    MaeValue += deviceManagerListSetting.get(i);
                }
                //校验特殊字符
                List<Byte> deviceManagerkcheckMaeList = checkSpecialCharacter(deviceManagerListSetting);
                // Unlike the SETTING_CHG_REQ case, only one zero byte precedes the checksum, so
                // the unescaped frame is 5 + 10 + 4 = 19 bytes.
                deviceManagerkcheckMaeList.add(0, (byte) 0X00);
                deviceManagerkcheckMaeList.add(0, (byte) (pedoindex));//
                deviceManagerkcheckMaeList.add(0, (byte) 0X3A);
                deviceManagerkcheckMaeList.add(0, (byte) 0X02);
                deviceManagerkcheckMaeList.add(0, (byte) 0X10);
                deviceManagerkcheckMaeList.add((byte) 0X0);
                deviceManagerkcheckMaeList.add((byte) (MaeValue + 0X3A + (  pedoindex)));
                deviceManagerkcheckMaeList.add((byte) 0X10);
                deviceManagerkcheckMaeList.add((byte) 0X03);
                cmd = new byte[deviceManagerkcheckMaeList.size()];
                for (int i = 0; i < deviceManagerkcheckMaeList.size(); i++) {
                    cmd[i] = (byte) deviceManagerkcheckMaeList.get(i);
                }
                break;
        }
        return cmd;
    }

    /**
     * Packs each step count as three big-endian bytes, morning at 0 to 2 and evening at 3 to 5.
     * The three branches give the same bytes for values up to 0xFFFFFF: 70000 (0x011170) gives 01
     * 11 70, 300 gives 00 01 2C, and 80 gives 00 00 50.
     */
    private static byte[] parseMaeStep(DeviceManagerEntity deviceManagerEntity) {
        int morningStepNum = deviceManagerEntity.getMorningstep();
        int eveningStepNum = deviceManagerEntity.getEveningstep();

        byte[] data = new byte[2 * 3];
        // 转为三字节表示
        if (morningStepNum > 0xFFFF) {
            data[0] = (byte) (morningStepNum / (256 * 256));
            data[1] = (byte) (morningStepNum / 256);
            data[2] = (byte) (morningStepNum % 256);
        } else if (morningStepNum > 0xFF && morningStepNum <= 0xFFFF) {
            data[0] = (byte) 0;
            data[1] = (byte) (morningStepNum / 256);
            data[2] = (byte) (morningStepNum % 256);
        } else {
            data[0] = (byte) 0;
            data[1] = (byte) 0;
            data[2] = (byte) morningStepNum;
        }

        // 晚段计步
        if (eveningStepNum > 0xFFFF) {
            data[3] = (byte) (eveningStepNum / (256 * 256));
            data[4] = (byte) (eveningStepNum / 256);
            data[5] = (byte) (eveningStepNum % 256);
        } else if (eveningStepNum > 0xFF && eveningStepNum <= 0xFFFF) {
            data[3] = (byte) 0;
            data[4] = (byte) (eveningStepNum / 256);
            data[5] = (byte) (eveningStepNum % 256);
        } else {
            data[3] = (byte) 0;
            data[4] = (byte) 0;
            data[5] = (byte) eveningStepNum;
        }
        return data;
    }

    /**
     * Returns a new list in which each 0x10 is preceded by an extra 0x10, leaving the input
     * untouched: 05 10 07 becomes 05 10 10 07. The comparison unboxes each Byte, so it tests the
     * value, not identity.
     */
    private static List<Byte> checkSpecialCharacter(List<Byte> deviceManagerList) {
        List<Byte> deviceManagerkcheckList = new ArrayList<>();
        byte cc = 0x10;
        for (int i = 0; i < deviceManagerList.size(); i++) {
            if (deviceManagerList.get(i) == cc) {
                deviceManagerkcheckList.add(cc);
            }
            deviceManagerkcheckList.add(deviceManagerList.get(i));
        }
        return deviceManagerkcheckList;
    }
}
