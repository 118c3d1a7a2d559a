/*
 * Builds and checks the byte frames of a device protocol, reads fields out of replies, and does
 * the date arithmetic around them. A frame is DLE (16), STX (2), a command byte, a length byte,
 * the payload, a one-byte checksum that is usually the low byte of command plus length plus
 * payload, then DLE and ETX (3). A 16 inside a frame is escaped as a pair of 16s, which builders
 * write and checks collapse. Builders fill a caller-sized array or a list. Checks test trailer,
 * length and command, and collapse pairs in place in the caller's array, so fields are read from
 * index 4 afterwards. Two static fields are shared across calls: version_jbq, rewritten by each
 * getSeriaNum call, and the 2048-byte buffer used by checkReceivedBloodAllData.
 */
package com.lorrero.dascom.module_device.utils;

import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.module_device.entity.PedometerDevice;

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
 * Has only static members; the command constants here and at the end of the class supply the
 * command bytes that the builders and checks compare and write.
 */
public class DDataUtil {
    public static final int MAJOR_VERSION = 1;
    public static final int MINOR_VERSION = 0;

    /**
     * Returned by ByteToSwitchInt when the command or length does not fit a switch-status reply.
     */
    public final static int INVALID_CMD = -1;
    /**
     * STX, DLE and ETX are the framing bytes: a frame opens with DLE then STX and closes with DLE
     * then ETX, and a 16 inside it is escaped as two 16s.
     */
    public final static int STX = 2;
    public final static int DLE = 16;
    public final static int ETX = 3;

    public static final int nMaxRetryCount = 20;

    /**
     * Several names share one code: START_CONNECT, COM_STA_REQ and COM_CONF_REQ are all 32, and
     * STOP_CONNECT and COM_STP_REQ are both 36, so a test against any of them matches the same
     * byte.
     */
    public final static int START_CONNECT = 32;
    public final static int COM_STA_REQ = 32;
    public final static int COM_STA_ACK = 33;
    public final static int STOP_CONNECT = 36;
    public final static int COM_STP_REQ = 36;
    public final static int COM_STP_ACK = 37;
    public final static int IS_CONNECTED = 4;   //ASC = 0x04
    public final static int TAR_INF_REQ = 18;
    public final static int TAR_INF_REP = 19;
    public final static int GET_SERIAL_NUM = 96;//取得记步器硬件信息 0x0060

    public final static int GET_MACHINE_TIME = 6;
    public final static int SET_MACHINE_TIME = 7;
    public final static int SETTING_CONF_REQ = 48;
    public final static int SETTING_CONF_RES = 49;
    public final static int SETTING_CHG_REQ = 50;
    public final static int SETTING_CHG_ACK = 51; // response command for request setting of pedometer

    public final static int SETTING_CHG_REQ_LEN = 12;
    public final static int GET_USER_DATA_1 = 24;
    public final static int GET_USER_DATA_2 = 25;
    public final static int DAT_INFO_REQ = 64;
    public final static int DAT_INFO_RES = 65;
    /**
     * The only command byte CheckJBQReceivedData accepts.
     */
    public final static int PRES_RES = 0x3d;
    /**
     * 128 does not fit a signed byte, so a frame built with it carries -128;
     * checkReceivedBloodData masks the received command with 0xff before comparing, so the reply
     * still matches.
     */
    public final static int GET_BLOODDATA_NUM = 128;

    public final static int GET_TIME_ZONE = 22;
    public final static int SET_TIME_ZONE = 23;
    public final static int GET_PRES_REQ = 60;
    public final static int SET_PRES_REQ = 62;

    public static final int COM_CONF_REQ = 32;
    public static final int COM_CONF_ACK = 33;
    public static final int Walking = 1;
    public static final int FastWalking = 2;


    public static final int SOFT_CREATION_YEAR = 8;
    public static final int SOFT_CREATION_MONTH = 9;
    public static final int VARIATION = 11;
    public static final int SOFT_CREATION_DAY = 17;
    public static final int GET_MACHINE_INFO = 18;
    /**
     * Too large for one byte; formatSendData checks for it in its single-byte list and then sends
     * SETTING_CONF_REQ in its place, so the frame and checksum carry 48.
     */
    public final static int GET_JBQTIME_REQ = 4848;//0x12F0
    public final static int SET_JBQTIME_REQ = 5050;//0x13BA
    private static final int MORNING = 0;
    /**
     * formatDataSendRequest picks DAT_SEND_REQ for type 0 and DAT_SEND_REQ_DAY for any other type;
     * the matching _RES replies are the ones whose echoed capacity checkReceivedData and
     * VerifyReceivedData compare.
     */
    public static final int DAT_SEND_REQ = 80;
    public static final int DAT_SEND_RES = 81;

    public static final int DAT_SEND_REQ_DAY = 82;
    public static final int DAT_SEND_RES_DAY = 83;


    private static final Logger mlog = Logger.getLogger(DDataUtil.class);

    /**
     * Prefix for the lines written through mlog.
     */
    private static final String TAG = "otg: " + DDataUtil.class.getSimpleName();
    /**
     * Six lowercase hex digits from payload bytes 11 to 13, rewritten by every getSeriaNum call,
     * so it holds the value from the most recent reply read by any caller.
     */
    public static String version_jbq = null;
    /**
     * Scratch space shared by every checkReceivedBloodAllData call, which fills it, reads it back
     * and clears it; a reply longer than 2048 bytes makes put throw BufferOverflowException.
     */
    private static ByteBuffer buffer = ByteBuffer.allocate(2048);

    /**
     * Frames a blood-device command in place. The payload sits at index 0 of frame and is shifted
     * up by 4. frameLength is the full frame length, so the payload is frameLength - 7 bytes.
     * Commands in the list below carry a single zero payload byte.
     */
    public static byte[] bloodPublicFormat(int command, byte[] frame, int frameLength) {
        int i, j, n;
        // For these commands the frame carries one payload byte of 0, so the length byte is 1 and
        // the payload adds nothing to the checksum.
        if ((command == GET_SERIAL_NUM) || (command == TAR_INF_REQ) || (command == COM_STA_REQ)
                || (command == IS_CONNECTED) || (command == STOP_CONNECT) || (command == GET_MACHINE_TIME)
                || (command == GET_BLOODDATA_NUM) || (command == GET_USER_DATA_1) || (command == GET_USER_DATA_2)
                || (command == SET_TIME_ZONE)) {
            i = 1;
            j = 0;
            frame[4] = 0;
        } else {
            // Copies each payload byte 4 places higher, walking upward. A byte equal to 16 takes
            // the next slot as well, and the byte after it in the source is skipped. The payload
            // is copied first so the shift never reads a slot it has already written.
            i = frameLength - 7;
            j = 0;
            byte[] src = Arrays.copyOf(frame, i);
            for (int _count = 0; _count < i; _count++) {
                if (src[_count] == 16) {
                    frame[(_count + 4)] = 16;
                    j += src[(_count)];
                    _count++;
                    frame[(_count + 4)] = 16;
                    continue;
                }

                frame[(_count + 4)] = src[_count];
                j += src[_count];
            }
        }
        // A frameLength of 12 always gives a length byte of 4, whatever the payload length; any
        // other length gives the computed payload size.
        if (frameLength == 12)
            n = 4;
        else
            n = i;

        frame[0] = 16;
        frame[1] = 2;
        frame[2] = (byte) command;
        frame[3] = (byte) n;

        // Worked case: GET_SERIAL_NUM with frameLength 8 gives length 1 and payload sum 0, so
        // total is 97 and the frame is 16, 2, 96, 1, 0, 97, 16, 3. Payload bytes are added as
        // signed values, and the cast on store keeps only the low byte.
        int total = command + n + j;
        int checksum = total % 256;

        // A checksum of 16 is escaped by writing a second 16 just before it. The frame length does
        // not grow, so the byte at frameLength - 4 is overwritten.
        if (checksum == 16) {
            frame[(frameLength - 4)] = 16;
            checksum = 16;
        }

        frame[(frameLength - 3)] = (byte) checksum;
        frame[(frameLength - 2)] = 16;
        frame[(frameLength - 1)] = 3;

        return frame;
    }


    /**
     * Turns the frame into a comma-separated decimal string, doubles every entry equal to 16
     * except the first two and last two, and parses the result back into a new, longer array.
     * Example: 16, 2, 50, 16, 5, 16, 3 becomes 16, 2, 50, 16, 16, 5, 16, 3. The command and
     * checksum positions lie inside the doubled range.
     */
    private static byte[] checkOutStandard(byte[] cmd) {

        int leng = cmd.length;
        String cmdstr = "";
        for (int i = 0; i < leng; i++) {
            if (i != leng)
                cmdstr += (int) cmd[i] + ",";
            else
                cmdstr += (int) cmd[i];
        }

        String[] constrs = cmdstr.split(",");
        // Starting at 2 and stopping two short of the end keeps the opening DLE STX and closing
        // DLE ETX single; the trailing comma written above leaves no empty entry, because split
        // drops trailing empty strings.
        for (int i = 2; i < constrs.length - 2; i++) {
            if (constrs[i].equals("16"))
                constrs[i] += "," + constrs[i];
        }

        for (int i = 0; i < constrs.length; i++) {
            if (i == 0)
                cmdstr = constrs[i];
            else
                cmdstr += "," + constrs[i];
        }
        System.out.println("cmdstrig----------" + cmdstr);
        String[] cmdArr = cmdstr.split(",");
        byte[] cmdSend = new byte[cmdArr.length];
        for (int i = 0; i < cmdArr.length; i++) {
            // Each entry came from a signed byte, so it lies in -128 to 127 and Byte.valueOf
            // parses it back to the same value.
            cmdSend[i] = Byte.valueOf(cmdArr[i]);
        }
        return cmdSend;
    }

    /**
     * Builds the data-send request payload 0, capacity high byte, capacity low byte, 0, which
     * formatSendData moves behind the header; dataLen is the full frame length and content is
     * sized to it. Example: capacity 300 and dataLen 11 give 16, 2, 80, 4, 0, 1, 44, 0, checksum,
     * 16, 3, where the checksum is the low byte of 80 + 4 + 45 = 129.
     */
    public static byte[] formatDataSendRequest(int capacity, int type, byte data[], int dataLen) {
        byte[] content = new byte[dataLen];
        int command;
        if (type == 0) {
            command = DAT_SEND_REQ;
        } else {
            command = DAT_SEND_REQ_DAY;
        }
        content[0] = (byte) 0;
        content[1] = (byte) ((capacity & 0xff00) >> 8);
        content[2] = (byte) (capacity & 0xff);
        content[3] = (byte) 0;

        return formatSendData(command, content, dataLen);
    }

    /**
     * Fills a fixed frame in the caller's array: payload byte 0 is 0, byte 1 is choice, indices 6
     * to 17 are zeroed, and the length byte is dataLen - 7. The array needs at least dataLen and
     * at least 18 elements. The checksum is command + length + choice; for example command 50,
     * dataLen 21 and choice 2 give length 14 and checksum 66 at index 18.
     */
    public static byte[] IntToByte(int command, byte content[], int dataLen, int choice) {

        int sum = 0;

        content[4] = 0;
        content[5] = (byte) choice;

        for (int i = 6; i < 18; i++) {
            content[i] = 0;
            sum += content[i];
        }
        sum += choice;
        // From here dataLen is the payload length, so dataLen + 4, + 5 and + 6 are the last three
        // slots of the original frame length.
        dataLen -= 7;
        content[0] = 16;
        content[1] = 2;

        content[2] = (byte) command;
        content[3] = (byte) dataLen;


        int total = command + dataLen + sum;
        int checksum = total % 256;
        content[dataLen + 4] = (byte) checksum;
        content[dataLen + 5] = 16;
        content[dataLen + 6] = 3;

        return content;
    }

    /**
     * Frames a command in the caller's array: the payload is read from the array's start and moved
     * up 4 places behind the header, and the checksum and DLE ETX go in the last three slots of
     * dataLen. A payload byte of 16 is written into two slots, and the source byte after it is not
     * copied, as in bloodPublicFormat.
     */
    public static byte[] formatSendData(int command, byte content[], int dataLen) {
        int i, n;
        // Commands in this list get a single zero payload byte whatever the array holds;
        // COM_STA_REQ with dataLen 8 gives 16, 2, 32, 1, 0, 33, 16, 3. DAT_INFO_REQ shares 64 with
        // SET_SAVE_DAY_DATA_REQ, so that code takes this branch too.
        if ((command == TAR_INF_REQ) || (command == COM_STA_REQ) || (command == COM_CONF_REQ)
                || (command == SETTING_CONF_REQ) || (command == STOP_CONNECT) || (command == WARRANTY_CONF_REQ)
                || (command == MORNING_AND_EVENING_CONF_REQ) || (command == DASCOM_D1_REQ) || (command == 16)
                || (command == GET_JBQTIME_REQ) || (command == GET_PRES_REQ) || (command == DAT_INFO_REQ)
                || (command == SET_SAVE_HOUR_DATA_REQ)) {
            i = 1;
            n = 0;
            content[4] = 0;
        } else {
            i = dataLen - 7;
            n = 0;
            // The payload is copied first, so moving it upward never reads a slot already written.
            byte[] src = Arrays.copyOf(content, i);
            for (int k = 0; k < i; k++) {
                if (src[k] == 16) {
                    content[k + 4] = 16;
                    n = n + src[k];
                    k++;
                    content[k + 4] = 16;
                } else {
                    content[k + 4] = src[k];
                    n = n + src[k];
                }
            }
        }
        int cmdSize;
        // A 12-byte frame always gets a length byte of 4, as in bloodPublicFormat.
        if (dataLen == 12) {
            cmdSize = 0x04;
        } else {
            cmdSize = i;
        }

        // The remap comes after the list check but before the header and checksum are written, so
        // both use 48: with dataLen 8 the frame is 16, 2, 48, 1, 0, 49, 16, 3.
        if (command == GET_JBQTIME_REQ) {
            command = SETTING_CONF_REQ;
        }

        content[0] = 16;
        content[1] = 2;
        content[2] = (byte) command;
        content[3] = (byte) cmdSize;

        int total = command + cmdSize + n;
        int checksum = total % 256;

        // A checksum of 16 is escaped by writing 16 into the slot just before it, inside the fixed
        // dataLen, which replaces the last payload byte.
        if (checksum == 16) {
            content[dataLen - 4] = 16;
            checksum = 16;
        }

        content[(dataLen - 3)] = (byte) checksum;
        content[(dataLen - 2)] = 16;
        content[(dataLen - 1)] = 3;

        return content;
    }

    /**
     * Gives two lowercase hex digits for one byte. The shift binds tighter than the mask, so the
     * mask cuts off a negative byte's sign bits: (byte) 0xA7 gives 'a' from the high nibble and
     * '7' from the low, "a7".
     */
    public final static String toHex(byte b) {

        return "" + "0123456789abcdef".charAt(0x0f & b >> 4) + "0123456789abcdef".charAt(0x0f & b);

    }

    /**
     * Reads device type and serial from a raw reply. The serial is stored duplicated as
     * "serial@serial". checkReceivedData runs only after getSeriaNum has copied the bytes, so its
     * in-place unescaping does not affect what was read; an invalid frame gives null.
     */
    public static BindQuery CheckMachineInfo_New(byte[] mReceivedData, int mRecivedLength) {
        BindQuery deviceRes = new BindQuery();
        // getSeriaNum runs on the raw reply before any check, so the reply needs at least 33 bytes
        // and payload text that splits on '/' into at least two parts, or it throws rather than
        // returning null.
        String[] ss = getSeriaNum(mReceivedData, mRecivedLength);
        if (!checkReceivedData(mReceivedData, mRecivedLength, 0)) {
            return null;
        }
        ss[1] = ss[1] + "@" + ss[1];

        deviceRes.setDeviceserial(ss[1]);
        deviceRes.setDeviceType(ss[0]);
        return deviceRes;
    }

    //返回机器类型 和 机器序列号
    public static String[] getSeriaNum(byte[] frame, int frameLength) {
        String[] result = new String[2];
        int count = 0;
        // size is the payload length: the frame minus the 4 header bytes and the 3 trailer bytes.
        int size = frameLength - 7;
        byte[] own = new byte[size];
        // Copies payload bytes as received; doubled 16s are not collapsed here, so the offsets
        // below count raw bytes.
        for (int i = 4; i < frameLength - 3; count++) {
            own[count] = frame[i];
            i++;
        }
        String curDeviceType = new String(own);
        // The model name is the second '/'-separated field of the payload, read as text in the
        // platform charset.
        String[] typeParts = curDeviceType.split("/");
        // Sets the shared version_jbq from payload bytes 11 to 13 on every call, before the model
        // name is settled.
        version_jbq = toHex(own[11]) + toHex(own[12]) + toHex(own[13]);
        // Some version strings change the reported model: a TW513 with one of three versions is
        // reported as TW513EX, and a TW766 with one version as TW737. The model list below sees
        // the renamed value.
        if (("fbd602".equals(version_jbq) || "fbd603".equals(version_jbq) || "0bd603".equals(version_jbq)) && "TW513".equals(typeParts[1])) {
            typeParts[1] = "TW513EX";
        }
        if ("fbd901".equals(version_jbq) && "TW766".equals(typeParts[1])) {
            typeParts[1] = "TW737";
        }
        result[0] = typeParts[1];
        //不包括TW719
        if (typeParts[1].equals("TW720") || typeParts[1].equals("TW713") || typeParts[1].equals("TW723") || typeParts[1].equals("TW733") ||
                typeParts[1].equals("TW513") || typeParts[1].equals("TW766") || "TW613".equals(typeParts[1]) || "TW836".equals(typeParts[1])
                || "TW737".equals(typeParts[1]) || "TW513EX".equals(typeParts[1]) || "TW736".equals(typeParts[1]) || "TW726".equals(typeParts[1])) {
            // For the listed models, each of payload bytes 18 to 25 becomes a zero-padded 3-digit
            // unsigned number, so the serial is always 24 digits; bytes 1, 23 and 200 give
            // 001023200.
            result[1] = String.format("%03d", (	own[18] & 0xFF)) +
                    String.format("%03d", ( own[19] & 0xFF)) +
                    String.format("%03d", (	own[20] & 0xFF)) +
                    String.format("%03d", (	own[21] & 0xFF)) +
                    String.format("%03d", (	own[22] & 0xFF)) +
                    String.format("%03d", (	own[23] & 0xFF)) +
                    String.format("%03d", (	own[24] & 0xFF)) +
                    String.format("%03d", (	own[25] & 0xFF));
        } else {

            // Other models join the unsigned values without padding, so the serial length varies;
            // bytes 1, 23 and 200 give 123200.
            result[1] = String.format("%d", (own[18] & 0xFF)) +
                    String.format("%d", (own[19] & 0xFF)) +
                    String.format("%d", (own[20] & 0xFF)) +
                    String.format("%d", (own[21] & 0xFF)) +
                    String.format("%d", (own[22] & 0xFF)) +
                    String.format("%d", (own[23] & 0xFF)) +
                    String.format("%d", (own[24] & 0xFF)) +
                    String.format("%d", (own[25] & 0xFF));
        }

        return result;
    }

    /**
     * Collapses payload escapes in place: each 16 is replaced by the byte after it and the read
     * index skips that byte, while the write index m trails behind. The same array is returned,
     * the trailer is not moved, and slots past the shortened payload keep their old bytes.
     * Example: payload 5, 16, 16, 7 in an 11-byte frame becomes 5, 16, 7 at indices 4 to 6, and
     * index 7 still holds 7.
     */
    public static byte[] checkReceiveTo(byte[] mReceivedData, int mRecivedLength) {
        int m = 4;
        for (int k = 4; k < mRecivedLength - 3; k++, m++) {
            if ((mReceivedData[k] & 0x00ff) == 16) {
                mReceivedData[m] = mReceivedData[k + 1];
                k++;
            } else {
                mReceivedData[m] = mReceivedData[k];
            }
        }

        return mReceivedData;
    }

    /**
     * Checks a reply and collapses its payload escapes in place as checkReceiveTo does, with count
     * tracking the collapsed payload length. Returns false for a frame of 7 bytes or fewer, a
     * wrong trailer, or a command outside the list.
     */
    public static boolean checkReceivedBloodData(byte[] mReceivedData, int mRecivedLength) {
        if (mRecivedLength <= 7)
            return false;

        // This rejects when either the ETX or the DLE in the last two bytes is wrong.
        if ((mReceivedData[mRecivedLength - 1] != ETX) || (mReceivedData[(mRecivedLength - 2)] != DLE)) {
            return false;
        }
        int k, count = 0;
        for (k = 4, count = 0; k < mRecivedLength - 3; k++) {
            if ((mReceivedData[k] & 0x00ff) == 16) {
                mReceivedData[count + 4] = mReceivedData[(k + 1)];
                k++;
            } else {
                mReceivedData[(count + 4)] = mReceivedData[k];
            }
            count++;
        }

        // A collapsed payload of exactly two bytes is accepted before the command is looked at.
        if (count == 2) {
            return true;
        }

        // Masking gives 0 to 255, so GET_BLOODDATA_NUM (128) can match; the unmasked byte would
        // read as -128.
        int cmd = mReceivedData[2] & 0xff;
        if ((cmd != GET_SERIAL_NUM) &&
                (cmd != TAR_INF_REQ) &&
                (cmd != COM_STA_REQ) &&
                (cmd != IS_CONNECTED) &&
                (cmd != GET_MACHINE_TIME) &&
                (cmd != SET_MACHINE_TIME) &&
                (cmd != GET_BLOODDATA_NUM) &&
                (cmd != GET_USER_DATA_1) &&
                (cmd != GET_USER_DATA_2) &&
                (cmd != GET_TIME_ZONE) &&
                (cmd != SET_TIME_ZONE) &&
                (cmd != STOP_CONNECT)
                ) {
            return false;
        }

        // 校验和只计算，不作判断
        int _count = 0;
        for (int j = 2; j <= count + 3; j++) {
            _count += mReceivedData[j];
        }

        _count %= 512;
        int checkSum = mReceivedData[mRecivedLength - 3];

        return true;
    }

    /**
     * Collapses each 16, 16 pair anywhere before the last three bytes, header included, into a
     * single 16 and returns a new array shorter by the number of pairs. All lengths here come from
     * the array's own length. Returns null for 7 bytes or fewer, a wrong trailer, or a command
     * other than GET_USER_DATA_1 or GET_USER_DATA_2.
     */
    public static byte[] checkReceivedBloodAllData(byte[] mReceivedData, int mRecivedLength) {

        int len = mReceivedData.length;
        if (len <= 7)
            return null;


        if ((mReceivedData[len - 1] != ETX) || (mReceivedData[(len - 2)] != DLE)) {
            return null;
        }
        int k, count = 0;
        byte temp, temp1;
        // Example: 16, 2, 24, 3, 16, 16, 9, c, 16, 3 has one pair at indices 4 and 5, so the loop
        // puts 16, 2, 24, 3, 16, 9 and the result with its trailer is 9 bytes. The opening 16 is
        // followed by 2, so it is not taken as a pair.
        for (k = 0; k < len - 3; k++) {
            temp = mReceivedData[k];
            temp1 = mReceivedData[k + 1];
            if (temp == 16 && temp1 == 16) {
                buffer.put(temp1);
                count++;
                k++;
            } else {
                buffer.put(temp);
            }
        }
        // The last three bytes are copied without pair checks, so the checksum and DLE ETX stay as
        // received.
        buffer.put(mReceivedData[len - 3]);
        buffer.put(mReceivedData[len - 2]);
        buffer.put(mReceivedData[len - 1]);
        // rewind sets the position back to 0 to read out the bytes just put; clear afterwards lets
        // the next call write from the start again.
        buffer.rewind();
        int capacity = len - count;
        byte[] newbyte = new byte[capacity];
        buffer.get(newbyte, 0, capacity);
        buffer.clear();
        // The input array is not modified here, so index 2 still holds the command as received.
        byte cmd = mReceivedData[2];
        if (!((cmd == GET_USER_DATA_1) ||
                (cmd == GET_USER_DATA_2))) {
            return null;
        }

        return newbyte;
    }

    /**
     * Checks a pedometer reply. It rejects short frames, a wrong DLE ETX trailer, a declared
     * length that does not fit and commands outside the list, collapses payload escapes in place
     * in the caller's array, and for data-send replies compares the echoed capacity with
     * dayCapacity. Callers reading fields afterwards see the collapsed payload from index 4.
     */
    public static boolean checkReceivedData(byte[] mReceivedData, int mRecivedLength, int dayCapacity) {
        if (mRecivedLength <= 7)
            return false;

        if ((mReceivedData[mRecivedLength - 1] != ETX) || (mReceivedData[(mRecivedLength - 2)] != DLE)) {
            return false;
        }
        // Byte 3 is the declared payload length, and with the 7 framing bytes it must fit in what
        // was received. Escapes make a frame longer than that, so only a declared length that is
        // too large is rejected.
        if (mReceivedData[3] + 7 > mRecivedLength)
            return false;
        int k;

        int m, count = 0;
        // k reads and m writes; a 16 takes the byte after it and k skips ahead, so m never passes
        // k. count ends as the collapsed payload length.
        for (k = 4, m = 4, count = 0; k < mRecivedLength - 3; k++, m++) {
            if ((mReceivedData[k] & 0x00ff) == 16) {
                mReceivedData[m] = mReceivedData[k + 1];
                k++;
            } else {
                mReceivedData[m] = mReceivedData[k];
            }
            count++;
        }
        // A two-byte payload is accepted here, before the command list and capacity checks.
        if (count == 2) {
            return true;
        }

        // Compared as a signed byte; every listed code is below 128, so the sign does not matter.
        // Codes declared at the end of the class are included, and several share values with names
        // above.
        byte cmd = mReceivedData[2];
        if ((cmd != TAR_INF_REQ) &&
                (cmd != TAR_INF_REP) &&
                (cmd != COM_STA_REQ) &&
                (cmd != COM_STA_ACK) &&
                (cmd != COM_CONF_REQ) &&
                (cmd != COM_CONF_ACK) &&
                (cmd != SETTING_CONF_REQ) &&
                (cmd != SETTING_CONF_RES) &&
                (cmd != SETTING_CHG_REQ) &&
                (cmd != SETTING_CHG_ACK) &&
                (cmd != DAT_INFO_REQ) &&
                (cmd != DAT_INFO_RES) &&
                (cmd != DAT_SEND_REQ) &&
                (cmd != DAT_SEND_RES) &&
                (cmd != DAT_SEND_REQ_DAY) &&
                (cmd != DAT_SEND_RES_DAY) &&
                (cmd != COM_STP_REQ) &&
                (cmd != COM_STP_ACK) &&
                (cmd != WARRANTY_CONF_REQ) &&
                (cmd != WARRANTY_CONF_RES) &&
                (cmd != DAY3_NITHG4_RES) &&
                (cmd != MORNING_AND_EVENING_CONF_REQ) &&
                (cmd != SET_DAY3_NIGHT4_REQ) &&
                (cmd != SET_DAY3_NIGHT4_RES) &&
                (cmd != DASCOM_D1_REQ) &&
                (cmd != DASCOM_D1_RES) &&
                (cmd != SET_DASCOM_D1_REQ) &&
                (cmd != SET_DASCOM_D1_RES) &&
                (cmd != SET_SAVE_DAY_DATA_REQ) &&//向下位机写入每小时或每天数据
                (cmd != SET_SAVE_DAY_DATA_RES) &&
                (cmd != SET_SAVE_HOUR_DATA_REQ) &&
                (cmd != SET_SAVE_HOUR_DATA_RES) &&
                (cmd != CUR_DAYHOUR_ADDRESS_REQ) &&//查询上下位机Hour和day地址一致性
                (cmd != CUR_DAYHOUR_ADDRESS_RES) &&
                (cmd != PRESCRIPTION_DATA_RES) &&//批量传输处方数据
                (cmd != PRESCRIPTION_SWICH_SET_RES) &&//处方开关变更
                (cmd != PRESCRIPTION_SWICH_STATUS_RES)//查询处方开关状态
                ) {
            return false;
        }

        // 校验和只计算，不作判断
        int _count = 0;
        for (int j = 2; j <= count + 3; j++) {
            _count += mReceivedData[j];
        }

        _count %= 512;
        int checkSum = mReceivedData[mRecivedLength - 3];

        // Payload bytes 1 and 2, after the collapse, hold the capacity high and low bytes at the
        // same offsets formatDataSendRequest writes them, so the reply must echo the request;
        // dayCapacity 300 needs bytes 1 and 44.
        if ((cmd == DAT_SEND_RES) || (cmd == DAT_SEND_RES_DAY)) {
            int _age = (mReceivedData[5] & 0x00ff) << 8;
            int _capacity = _age | (mReceivedData[6] & 0x00ff);
            if (dayCapacity != _capacity) {
                return false;
            }
        }

        return true;

    }

    /**
     * Same length, trailer and in-place collapse as checkReceivedData, but any command byte passes
     * and there is no capacity check, so only the frame's shape can give false.
     */
    public static boolean checkdata(byte[] mReceivedData, int mRecivedLength) {
        if (mRecivedLength <= 7)
            return false;

        if ((mReceivedData[mRecivedLength - 1] != ETX) || (mReceivedData[(mRecivedLength - 2)] != DLE)) {
            return false;
        }
        if (mReceivedData[3] + 7 > mRecivedLength)
            return false;
        int k;

        int m, count = 0;
        for (k = 4, m = 4, count = 0; k < mRecivedLength - 3; k++, m++) {
            if ((mReceivedData[k] & 0x00ff) == 16) {
                mReceivedData[m] = mReceivedData[k + 1];
                k++;
            } else {
                mReceivedData[m] = mReceivedData[k];
            }
            count++;
        }
        if (count == 2) {
            return true;
        }

        // 校验和只计算，不作判断
        int _count = 0;
        for (int j = 2; j <= count + 3; j++) {
            _count += mReceivedData[j];
        }

        _count %= 512;
        int checkSum = mReceivedData[mRecivedLength - 3];

        return true;
    }


    /**
     * Like checkReceivedData with a shorter command list and a checksum comparison. It first
     * copies the command, length byte and collapsed payload into b, then collapses the payload in
     * place in the caller's array as well.
     */
    public static boolean VerifyReceivedData(byte[] mReceivedData, int mRecivedLength, int dayCapacity) {
        if (mRecivedLength <= 7)
            return false;
        if ((mReceivedData[mRecivedLength - 1] != ETX) || (mReceivedData[(mRecivedLength - 2)] != DLE)) {
            return false;
        }
        if (mReceivedData[3] + 7 > mRecivedLength) {
            return false;
        }
        int k, n;
        // b[0] gets the command, b[1] the length byte, then the collapsed payload; b holds 100
        // bytes, so collapsed content from index 2 longer than that makes the copy throw.
        byte[] b = new byte[100];
        b[0] = 0;
        int count = 2;
        for (n = 4, k = 4, count = 2; count < mRecivedLength - 3; count++, n++) {
            if ((mReceivedData[count] & 0x00ff) == 16) {
                b[n - 4] = mReceivedData[count + 1];
                count++;
            } else {
                b[n - 4] = mReceivedData[count];
            }
        }
        // A second pass over the same bytes, this time writing the collapsed payload back into the
        // caller's array from index 4.
        for (count = 4; count < mRecivedLength - 3; count++) {
            if ((mReceivedData[count] & 0x00ff) == 16) {
                mReceivedData[k] = mReceivedData[count + 1];
                count++;
            } else {
                mReceivedData[k] = mReceivedData[count];
            }
            k++;
        }
        byte cmd = mReceivedData[2];
        if ((cmd != TAR_INF_REQ) &&
                (cmd != TAR_INF_REP) &&
                (cmd != COM_STA_REQ) &&
                (cmd != COM_STA_ACK) &&
                (cmd != COM_CONF_REQ) &&
                (cmd != COM_CONF_ACK) &&
                (cmd != SETTING_CONF_REQ) &&
                (cmd != SETTING_CONF_RES) &&
                (cmd != SETTING_CHG_REQ) &&
                (cmd != SETTING_CHG_ACK) &&
                (cmd != DAT_INFO_REQ) &&
                (cmd != DAT_INFO_RES) &&
                (cmd != DAT_SEND_REQ) &&
                (cmd != DAT_SEND_RES) &&
                (cmd != DAT_SEND_REQ_DAY) &&
                (cmd != DAT_SEND_RES_DAY) &&
                (cmd != COM_STP_REQ) &&
                (cmd != COM_STP_ACK) &&
                (cmd != WARRANTY_CONF_REQ) &&
                (cmd != WARRANTY_CONF_RES)

                ) {
            return false;
        }

        int _count = 0;
        int j;
        int temp;
        // Adds the first 28 slots of b as signed values: command, length byte and up to 26 payload
        // bytes. Slots past the copied bytes are still 0 and add nothing.
        for (j = 0; j < 28; j++) {
            _count += b[j];
        }
        count = 0;
        // Keeps the sum's low byte as an int from 0 to 255. The trailer byte is read unsigned for
        // the comparison. A computed value of 0 skips the comparison.
        for (j = 0; j < 2; j++) {
            // Example: a sum of 419 yields 3, leaving 26, then 10, so count is 3 + 10 * 16 = 163,
            // the low byte of 419.
            temp = _count % 16;
            if (j == 0) {
                count = temp;
            } else {
                count += temp * 16;
            }
            _count /= 16;
        }

        if (((mReceivedData[mRecivedLength - 3] & 0xff) != count)
                && (count != 0)) {
            return false;
        }

        // Same capacity echo check as in checkReceivedData.
        if ((cmd == DAT_SEND_RES) || (cmd == DAT_SEND_RES_DAY)) {
            int _age = (mReceivedData[5] & 0x00ff) << 8;
            int _capacity = _age | (mReceivedData[6] & 0x00ff);
            if (dayCapacity != _capacity) {
                return false;
            }
        }

        return true;
    }

    /**
     * pattern 时间格式化的格式
     *
     * @return 计算2个时间段的 天数 差或小时 差
     */
    public static long computeDayOrHourDiff(String pattern, String sdate1, String sdate2) {
        // Parses both strings with the pattern in the default time zone and returns sdate2 minus
        // sdate1, truncated toward zero, so the result is negative when sdate2 is earlier.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        Date lDate = null;
        Date lDate2 = null;
        try {
            lDate = sdf.parse(sdate1);
            lDate2 = sdf.parse(sdate2);
        } catch (ParseException e) {

            e.printStackTrace();
            // A string that fails to parse gives 0, the same result as two equal times.
            return 0;
        }

        Calendar ca = Calendar.getInstance();
        ca.setTime(lDate);

        // 获得该时间的毫秒表示
        long todatms = ca.getTimeInMillis();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(lDate2);
        long todatms2 = ca2.getTimeInMillis();
        long twoDay = 0L;
        // Only the exact pattern yyyyMMdd divides down to days; every other pattern gives hours.
        // Example: two times 47 hours apart give 1 in day mode and 47 in hour mode.
        if ("yyyyMMdd".equals(pattern)) {
            twoDay = (todatms2 - todatms) / 1000 / 24 / 3600;
        } else {
            twoDay = (todatms2 - todatms) / 1000 / 3600;
        }
        return twoDay;
    }


    /**
     * Whole days between two dates, counting only year, month and day, and never negative. A
     * startTime of "0" returns 10000.
     */
    public static int getDayDiff(String startTime, String startTime2) {
        // 如果是没有时间
        if ("0".equals(startTime)) {
            return 10000;
        }

        int startTime2year = 0, startTime2month = 0, startTime2day = 0;
        int startTime1year = 0, startTime1month = 0, startTime1day = 0;
        int startTime2hour = 0, startTime2min = 0, startTime2sec = 0;

        // startTime is either 8 compact digits or '/'-separated fields, which may be unpadded;
        // fewer than three fields returns 0.
        if (startTime.indexOf("/") == -1) {
            startTime1year = Integer.valueOf(startTime.substring(0, 4));
            startTime1month = Integer.valueOf(startTime.substring(4, 6));
            startTime1day = Integer.valueOf(startTime.substring(6, 8));
        } else {
            String[] strings = startTime.split("/");
            if (strings.length < 3) {
                return 0;
            }
            startTime1year = Integer.valueOf(strings[0]);
            startTime1month = Integer.valueOf(strings[1]);
            startTime1day = Integer.valueOf(strings[2]);
        }

        // startTime2 is either 14 compact digits or a 19-character form with separators at
        // positions 4, 7, 10, 13 and 16. The day count below passes zeros for the time of day.
        if (startTime2.indexOf("/") == -1 && startTime2.indexOf("-") == -1) {
            startTime2year = Integer.valueOf(startTime2.substring(0, 4));
            startTime2month = Integer.valueOf(startTime2.substring(4, 6));
            startTime2day = Integer.valueOf(startTime2.substring(6, 8));
            startTime2hour = Integer.valueOf(startTime2.substring(8, 10));
            startTime2min = Integer.valueOf(startTime2.substring(10, 12));
            startTime2sec = Integer.valueOf(startTime2.substring(12, 14));
        } else {
            startTime2year = Integer.valueOf(startTime2.substring(0, 4));
            startTime2month = Integer.valueOf(startTime2.substring(5, 7));
            startTime2day = Integer.valueOf(startTime2.substring(8, 10));
            startTime2hour = Integer.valueOf(startTime2.substring(11, 13));
            startTime2min = Integer.valueOf(startTime2.substring(14, 16));
            startTime2sec = Integer.valueOf(startTime2.substring(17, 19));
        }

        // Year minus 1900 and month minus 1 go into mktime, which lowers the month by one more
        // before wrapping it.
        startTime2year -= 1900;
        startTime2month -= 1;
        // abs is taken of each count and again of their difference, so the result does not depend
        // on which date is earlier.
        long mstartUnixTime2 = Math.abs(mktime(startTime2year, startTime2month, startTime2day, 0, 0, 0));

        startTime1year -= 1900;
        startTime1month -= 1;
        long mstartUnixTime = Math.abs(mktime(startTime1year, startTime1month, startTime1day, 0, 0, 0));
        long mdiff = Math.abs(mstartUnixTime2 - mstartUnixTime);
        int diffday = (int) mdiff;

        // Dividing by 86400 turns seconds into whole days; mktime adds day linearly, so day 5 and
        // day 8 of one month are 259200 seconds apart and give 3.
        diffday /= 86400;
        return diffday;

    }


    /**
     * Hours from the date in startTime to the time in startTime1, with startTime2 supplying a
     * starting hour in its first ':' field. It takes the day gap from getDayDiff, an uncorrected
     * hour count from the four-argument overload and an exact hour gap from computeDayOrHourDiff,
     * then adds a day when the uncorrected count falls short.
     */
    public static int getHourDiff(String startTime, String startTime2, String startTime1) {
        int startTime1hour, startTime2hour = 0;
        int startTime1year, startTime1month, startTime1day, startTime1min, startTime1sec;
        String[] tmp = startTime2.split(":");
        startTime2hour = Integer.valueOf(tmp[0]);

        if (startTime1.indexOf("/") == -1) {
            startTime1year = Integer.valueOf(startTime1.substring(0, 4));
            startTime1month = Integer.valueOf(startTime1.substring(4, 6));
            startTime1day = Integer.valueOf(startTime1.substring(6, 8));
            startTime1hour = Integer.valueOf(startTime1.substring(8, 10));
            startTime1min = Integer.valueOf(startTime1.substring(10, 12));
            startTime1sec = Integer.valueOf(startTime1.substring(12, 14));
        } else {
            startTime1year = Integer.valueOf(startTime1.substring(0, 4));
            startTime1month = Integer.valueOf(startTime1.substring(5, 7));
            startTime1day = Integer.valueOf(startTime1.substring(8, 10));
            startTime1hour = Integer.valueOf(startTime1.substring(11, 13));
            startTime1min = Integer.valueOf(startTime1.substring(14, 16));
            startTime1sec = Integer.valueOf(startTime1.substring(17, 19));
        }


        int diffday = getDayDiff(startTime, startTime1);
        int diffhour = getHourDiff(startTime, startTime2, startTime1, null);
        // 按日期计算的小时差小于按时间计算的小时差时，天数加一
        int diffhour2 = (int) computeDayOrHourDiff("yyyyMMddHHmmss", startTime + "000000", startTime1);
        mlog.info(TAG + "diffHour = " + diffhour + ", computeDiffHour = " + diffhour2);
        // With startTime1 after startTime and no daylight-saving change, diffhour2 equals diffday
        // * 24 + the startTime1 hour, so the day is added whenever startTime2's hour is above 0.
        // Example: a 2-day gap, startTime1 at 10 and startTime2 at 08 give 50 < 58, so diffday
        // becomes 3 and the result is 74; startTime2 at 00 gives 58 = 58 and a result of 58.
        if (diffhour < diffhour2) {
            diffday++;
        }

        int hour = diffday * 24 + startTime1hour - startTime2hour;
        return hour;
    }

    /**
     * Gives the uncorrected count diffday * 24 + startTime1 hour - startTime2 hour that the
     * three-argument overload compares against. Example: a 1-day gap, startTime1 at 03 and
     * startTime2 "22:15" give 24 + 3 - 22 = 5.
     */
    public static int getHourDiff(String startTime, String startTime2, String startTime1, String meaningless) {
        int startTime1hour, startTime2hour = 0;
        int startTime1year, startTime1month, startTime1day, startTime1min, startTime1sec;

        String[] tmp = startTime2.split(":");
        startTime2hour = Integer.valueOf(tmp[0]);

        if (startTime1.indexOf("/") == -1) {
            startTime1year = Integer.valueOf(startTime1.substring(0, 4));
            startTime1month = Integer.valueOf(startTime1.substring(4, 6));
            startTime1day = Integer.valueOf(startTime1.substring(6, 8));
            startTime1hour = Integer.valueOf(startTime1.substring(8, 10));
            startTime1min = Integer.valueOf(startTime1.substring(10, 12));
            startTime1sec = Integer.valueOf(startTime1.substring(12, 14));
        } else {
            startTime1year = Integer.valueOf(startTime1.substring(0, 4));
            startTime1month = Integer.valueOf(startTime1.substring(5, 7));
            startTime1day = Integer.valueOf(startTime1.substring(8, 10));
            startTime1hour = Integer.valueOf(startTime1.substring(11, 13));
            startTime1min = Integer.valueOf(startTime1.substring(14, 16));
            startTime1sec = Integer.valueOf(startTime1.substring(17, 19));
        }

        int diffday = getDayDiff(startTime, startTime1);
        int diffhour = diffday * 24 + startTime1hour - startTime2hour;
        return diffhour;
    }


    /**
     * Counts seconds relative to a fixed day offset for the given fields, with no range checks.
     * Consecutive days differ by exactly 86400, which is what the day count in getDayDiff relies
     * on.
     */
    public static long mktime(long year, long month,
                              long day, long hour, long minute, long second) {
        // Months that land at 0 or below wrap to 12 or 11 and are counted in the previous year; an
        // input month of 1 becomes 0, then 12, with the year lowered by one.
        month = month - 1;

        if (0 >= month) { /* month is zero or negative here for January and February */
            month += 12;
            year -= 1;
        }


        // Leap days up to the year: every fourth year, minus centuries, plus every fourth century;
        // year 100 gives 25 - 1 + 0 = 24.
        long temp1 = year / 4 - year / 100 + year / 400;
        long temp3 = (year * 365);
        // Approximates the days before a month as 367 * month / 12 in integer division: month 3
        // gives 91 and month 4 gives 122, which are 31 apart.
        long temp4 = ((367 * month) / 12);


        // Days are turned into seconds in steps: times 24 plus hour, times 60 plus minute, times
        // 60 plus second.
        long mkTimeTemp = (temp1 + temp4 + day + temp3 - 719499);
        mkTimeTemp *= 24;
        mkTimeTemp += hour;
        mkTimeTemp *= 60;
        mkTimeTemp += minute;
        mkTimeTemp *= 60;
        mkTimeTemp += second;

        return mkTimeTemp;
    }


    /**
     * Writes only the header and trailer around whatever the caller left in the payload, with
     * payload byte 0 set to 0. The checksum is command + length with no payload added;
     * CUR_DAYHOUR_ADDRESS_REQ with dataLen 8 gives 16, 2, 68, 1, 0, 69, 16, 3.
     */
    public static byte[] GetCurrentDayHourAddress(int command, byte content[], int dataLen) {
        int sum = 0;

        content[4] = 0;
        int cmdSize = dataLen - 7;

        content[0] = 16;
        content[1] = 2;
        content[2] = (byte) command;
        content[3] = (byte) cmdSize;

        int total = command + cmdSize + sum;
        int checksum = total % 256;
        content[dataLen - 3] = (byte) checksum;
        content[dataLen - 2] = 16;
        content[dataLen - 1] = 3;

        return content;

    }

    /**
     * Same payload as formatDataSendRequest, but the caller chooses the command. For commands in
     * formatSendData's single-byte list, such as SET_SAVE_HOUR_DATA_REQ or SET_SAVE_DAY_DATA_REQ
     * (equal to DAT_INFO_REQ), the header overwrites the capacity bytes and the frame carries only
     * one zero byte.
     */
    public static byte[] formatDataSendRequestTask(int capacity, int command, byte data[], int dataLen) {
        byte[] content = new byte[dataLen];

        content[0] = (byte) 0;
        content[1] = (byte) ((capacity & 0xff00) >> 8);
        content[2] = (byte) (capacity & 0xff);
        content[3] = (byte) 0;

        return formatSendData(command, content, dataLen);
    }

    /**
     * Reads a prescription switch status: 1 when payload byte 1 (index 5) is 0xaa, otherwise 0,
     * matching the 0xaa and 0x55 bytes IntToSwitchByte writes. A command other than
     * PRESCRIPTION_SWICH_STATUS_REQ or a dataLen under 10 gives INVALID_CMD.
     */
    public static int ByteToSwitchInt(int command, byte content[], int dataLen) {
        if (command != PRESCRIPTION_SWICH_STATUS_REQ)
            return INVALID_CMD;

        if (dataLen < 10)
            return INVALID_CMD;

        // Masking with 0x00ff turns the signed byte into 0 to 255, so 0xaa compares as 170 rather
        // than -86.
        if ((char) (content[5] & 0x00ff) == 0xaa) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Writes a fixed 10-byte frame into content, which must hold at least 10 bytes: length 3, then
     * payload 0, 0xaa for status 1 or 0x55 for any other status, and 0. No escaping is done.
     */
    public static byte[] IntToSwitchByte(int command, byte content[], int status) {
        content[0] = 16;
        content[1] = 2;
        content[2] = (byte) command;
        content[3] = (byte) 0x03;

        content[4] = 0;
        if (1 == status) {
            content[5] = (byte) 0xaa;
        } else {
            content[5] = (byte) 0x55;
        }

        content[6] = 0;
        content[7] = (byte) (0);

        // The checksum accumulates in the byte itself, so it wraps as it goes and ends as the low
        // byte of bytes 2 to 6. Example: command 40 with status 1 gives 40 + 3 + 170 = 213, stored
        // as 0xD5; status 0 gives 128, stored as 0x80.
        for (int i = 2; i < 7; i++) {
            content[7] += content[i];
        }
        content[8] = 16;
        content[9] = 3;

        mlog.info(TAG + "处方开关变更指令 buf = " + Arrays.toString(content));
        return content;

    }

    /**
     * Builds a settings frame with the command byte fixed at 0x32 (the SETTING_CHG_REQ code) and
     * length byte 12: 16, 2, 0x32, 12, 0, the values, 0, 0, checksum, 16, 3. With no 16 among the
     * values, params is filled and returned, and the values meet the trailer exactly when length
     * is valueByte.length + 10, for example 19 for nine values; otherwise a new array is returned.
     */
    public static byte[] formatSetReQ(int commandCode, byte[] params, int length,
                                      byte[] valueByte) {


        params[0] = 0x10;
        params[1] = 0x2;
        params[2] = 0x32;

        params[3] = 0xc;
        params[4] = 0x0;
        // 0x3e is 0x32 + 12, the command-plus-length part of the checksum; each value is added
        // before escaping, so a doubled 16 is counted once.
        int sum = 0x3e;
        List<Byte> valueByteList = new ArrayList<Byte>();
        int count = 0;
        for (int i = 0; i < valueByte.length; i++) {
            sum += valueByte[i];
            if (valueByte[i] == 0x10) {
                valueByteList.add(valueByte[i]);
                valueByteList.add((byte) 0x10);
                count++;
            } else {
                valueByteList.add(valueByte[i]);
            }
        }
        params[length - 5] = 0x00;
        params[length - 4] = 0x00;
        params[length - 3] = (byte) sum;
        params[length - 2] = 0x10;
        params[length - 1] = 0x03;
        // Each 16 among the values adds one byte, so the new array is length + count long and the
        // values, with their doubled 16s, start at index 5.
        if (count > 0) {
            int len = length + count;
            byte[] temp = new byte[len];
            temp[0] = 0x10;
            temp[1] = 0x2;
            temp[2] = 0x32;
            temp[3] = 0xc;
            temp[4] = 0x0;
            for (int i = 0; i < valueByteList.size(); i++) {
                temp[i + 5] = valueByteList.get(i);
            }
            temp[len - 5] = 0x00;
            temp[len - 4] = 0x00;
            temp[len - 3] = (byte) sum;
            temp[len - 2] = 0x10;
            temp[len - 1] = 0x03;
            return temp;

        } else {

            for (int i = 0; i < valueByte.length; i++) {
                params[i + 5] = valueByte[i];
            }

            return params;
        }

    }

    /**
     * Same scheme as formatSetReQ but with the caller's command, a length byte of 6, and no zero
     * bytes before or after the values: 16, 2, command, 6, the values, checksum, 16, 3. Six values
     * fill a length of 13 exactly.
     */
    public static byte[] formatBoolSetReQ(int commandCode, byte[] params, int length,
                                          byte[] valueByte) {

        params[0] = 0x10;
        params[1] = 0x2;
        params[2] = (byte) commandCode;

        params[3] = 0x6;
        // The checksum starts at command + 6 and adds each value before escaping, so a doubled 16
        // is counted once.
        int sum = commandCode + 0x6;
        List<Byte> valueByteList = new ArrayList<Byte>();
        int count = 0;
        for (int i = 0; i < valueByte.length; i++) {
            sum += valueByte[i];
            if (valueByte[i] == 0x10) {
                valueByteList.add(valueByte[i]);
                valueByteList.add((byte) 0x10);
                count++;
            } else {
                valueByteList.add(valueByte[i]);
            }
        }
        params[length - 3] = (byte) sum;
        params[length - 2] = 0x10;
        params[length - 1] = 0x03;
        if (count > 0) {
            int len = length + count;
            byte[] temp = new byte[len];
            temp[0] = 0x10;
            temp[1] = 0x2;
            temp[2] = (byte) commandCode;
            temp[3] = 0x6;
            for (int i = 0; i < valueByteList.size(); i++) {
                temp[i + 4] = valueByteList.get(i);
            }
            temp[len - 3] = (byte) sum;
            temp[len - 2] = 0x10;
            temp[len - 1] = 0x03;
            return temp;

        } else {

            for (int i = 0; i < valueByte.length; i++) {
                params[i + 4] = valueByte[i];
            }

            return params;
        }

    }


    /**
     * 设置服药方案
     */
    public static byte[] writePRE(RecipeL1Entity recipe) {

        // Builds the 55-byte unescaped frame from the recipe, then has formatSetPREReQ double any
        // 16 between header and trailer. A recipe whose task list is null or empty gives null.
        byte[] valueByte = converRecipeIntoCmd(recipe);
        if (valueByte != null) {
            int length = 55;
            byte[] params = new byte[length];
            byte[] data = formatSetPREReQ(SET_PRES_REQ, params, length, valueByte);
            return data;
        }
        return null;

    }

    /**
     * 转换指令
     */
    public static byte[] converRecipeIntoCmd(RecipeL1Entity recipe) {

        // Layout of the 55-byte frame: 16, 2, 0x3E (the SET_PRES_REQ code), length 0x30 (48
        // payload bytes), 0; prescription number at 5-6, eight 2-byte running times at 7-22, eight
        // motor keys at 23-30, eight begin and end hour pairs at 31-46, task count at 47, fixed
        // bytes at 48-49, interval at 50, 0 at 51, checksum at 52 and 16, 3 at 53-54. No escaping
        // is done here.
        int len = 55;
        byte[] params = new byte[len];

        ArrayList<RecipeL2Entity> list = recipe.getListtask();
        if (list == null || list.size() == 0) {
            return null;
        }
        int tasknum = list.size();
        String intervaltimestr = recipe.getIntervaltime();
        // An interval that is null or empty defaults to 90; a present value must be numeric or
        // Integer.valueOf throws, and it is stored in the single byte at index 50.
        int intervaltime = 90;
        if (intervaltimestr != null && !intervaltimestr.equals("")) {
            intervaltime = Integer.valueOf(intervaltimestr);
        }
        int prescriptionId = Integer.parseInt(recipe.getRecipenumber());

        // Numbers above 9999 are capped so the id fits the two bytes highAndlowExchange writes; a
        // non-numeric recipe number throws NumberFormatException just above.
        prescriptionId = prescriptionId > 9999 ? 9999 : prescriptionId;

        params[0] = 0x10;
        params[1] = 0x2;
        params[2] = 0x3E;
        params[3] = 0x30;
        params[4] = 0x0;

        params = highAndlowExchange(5, 6, params, prescriptionId);

        // Byte 47 holds the full list size, while the loop below fills only tasks 1 to 8.
        params[47] = (byte) tasknum;
        params[48] = (byte) 0x96;
        params[49] = (byte) 0x00;
        params[50] = (byte) intervaltime;

        params[51] = (byte) 0;

        int runningtime = 0;
        int motorkey = 0x50;
        String scopetime[] = {"22", "23"};

        // The trailer is set before the loop; nothing after this writes past byte 52.
        params[53] = 0x10;
        params[54] = 0x3;

        for (int i = 1; i <= 8; i++) {

            // Slots past the task count get running time 0, motor key 0x50, and hours 22 and 23.
            if (i > tasknum) {
                runningtime = 0;
                motorkey = 0x50;
                scopetime[0] = "22";
                scopetime[1] = "23";
            } else {
                RecipeL2Entity level2 = recipe.getListtask().get(i - 1);
                // Executed minutes become a count of 62.5 ms units: 10 minutes is 600000 / 62.5 =
                // 9600, sent as high byte 37 and low byte 128.
                runningtime = (int) (Integer.valueOf(level2.getExecutedtime()) * 60 * 1000 / 62.5F);
                motorkey = Integer.valueOf(level2.getMinstrength());
                // Scope time is two comma-separated values whose part before ':' is the hour, so
                // "08:00,10:30" gives begin 8 and end 10; fewer than two parts makes the indexing
                // below throw.
                scopetime = level2.getScopetime().split(",");
            }
            scopetime[0] = scopetime[0].split(":")[0];
            scopetime[1] = scopetime[1].split(":")[0];

            int begin = Integer.valueOf(scopetime[0]);
            int end = Integer.valueOf(scopetime[1]);

            // Task i writes its running time to bytes 5 + 2i and 6 + 2i, its motor key to byte 22
            // + i, and its begin and end hours to bytes 29 + 2i and 30 + 2i.
            switch (i) {
                case 1:
                    params = highAndlowExchange(7, 8, params, runningtime);

                    params[23] = (byte) motorkey;

                    params[31] = (byte) begin;
                    params[32] = (byte) end;

                    break;
                case 2:
                    params = highAndlowExchange(9, 10, params, runningtime);

                    params[24] = (byte) motorkey;

                    params[33] = (byte) begin;
                    params[34] = (byte) end;

                    break;
                case 3:
                    params = highAndlowExchange(11, 12, params, runningtime);

                    params[25] = (byte) motorkey;

                    params[35] = (byte) begin;
                    params[36] = (byte) end;

                    break;
                case 4:
                    params = highAndlowExchange(13, 14, params, runningtime);

                    params[26] = (byte) motorkey;

                    params[37] = (byte) begin;
                    params[38] = (byte) end;

                    break;
                case 5:
                    params = highAndlowExchange(15, 16, params, runningtime);

                    params[27] = (byte) motorkey;

                    params[39] = (byte) begin;
                    params[40] = (byte) end;

                    break;
                case 6:
                    params = highAndlowExchange(17, 18, params, runningtime);

                    params[28] = (byte) motorkey;

                    params[41] = (byte) begin;
                    params[42] = (byte) end;

                    break;
                case 7:
                    params = highAndlowExchange(19, 20, params, runningtime);

                    params[29] = (byte) motorkey;

                    params[43] = (byte) begin;
                    params[44] = (byte) end;

                    break;
                case 8:
                    params = highAndlowExchange(21, 22, params, runningtime);

                    params[30] = (byte) motorkey;

                    params[45] = (byte) begin;
                    params[46] = (byte) end;

                    break;
                default:
                    break;
            }
        }
        // The checksum is the low byte of the signed sum of bytes 2 to 51: command, length and all
        // payload bytes.
        int _count = 0;
        for (int j = 2; j < 52; j++) {
            _count += params[j];
        }
        params[52] = (byte) _count;

        return params;
    }

    /**
     * Stores value as a big-endian pair: 300 gives 1 and 44, 200 gives 0 and 200. Above 65535 the
     * high slot keeps only the low byte of value / 256.
     */
    public static byte[] highAndlowExchange(int indexHigth, int indexLow, byte[] params, int value) {

        if (value > 255) {
            params[indexHigth] = (byte) (value / 256);
            params[indexLow] = (byte) (value % 256);
        } else {
            params[indexHigth] = (byte) 0;
            params[indexLow] = (byte) value;
        }
        return params;
    }

    /**
     * Accepts only a PRES_RES reply with a DLE ETX trailer, both checked on the raw bytes, and
     * returns null otherwise; there is no minimum length check. It collapses each 16, 16 pair
     * before the last three bytes, header included, in place in the caller's array, then returns a
     * new array of the collapsed bytes followed by the original checksum, DLE and ETX.
     */
    public static byte[] CheckJBQReceivedData(byte[] mReceivedData, int mRecivedLength) {

        if ((mReceivedData[(mRecivedLength - 1)] != ETX) || (mReceivedData[(mRecivedLength - 2)] != DLE)) {
            return null;
        }
        byte cmd = mReceivedData[2];


        if ((cmd != PRES_RES)) {
            return null;
        }
        byte temp;
        int k, count = 0, escaped = 0;
        // count writes and k reads, and count never gets ahead of k, so the shift can run in
        // place; the last three bytes are never written.
        for (k = 0, count = 0; k < mRecivedLength - 3; k++) {
            temp = mReceivedData[k];
            if (temp == 16 && mReceivedData[k + 1] == 16) {
                mReceivedData[count] = mReceivedData[k + 1];
                count++;
                escaped++;
                k++;
            } else {
                mReceivedData[count] = temp;
                count++;
            }
        }
        // The result is one byte shorter per collapsed pair: a 10-byte reply with one pair gives 9
        // bytes, the first 6 from the collapsed prefix and the last 3 from the original trailer.
        byte[] result = new byte[mRecivedLength - escaped];
        int index;
        for (index = 0; index < mRecivedLength - 3 - escaped; index++) {
            result[index] = mReceivedData[index];
        }
        result[index] = mReceivedData[(mRecivedLength - 3)];
        ++index;
        result[index] = mReceivedData[(mRecivedLength - 2)];
        ++index;
        result[index] = mReceivedData[(mRecivedLength - 1)];
        return result;

    }

    /**
     * Doubles each 16 from index 2 up to, but not including, the last two bytes of valueByte, so
     * command, length, payload and checksum are escaped while the opening DLE STX and closing DLE
     * ETX stay single. The new array is length + count long, which fits when length equals
     * valueByte.length, as with the 55 writePRE passes.
     */
    public static byte[] formatSetPREReQ(int commandCode, byte[] params, int length,
                                         byte[] valueByte) {

        List<Byte> valueByteList = new ArrayList<Byte>();
        int count = 0;
        for (int i = 2; i < valueByte.length - 2; i++) {
            if (valueByte[i] == 0x10) {
                valueByteList.add(valueByte[i]);
                valueByteList.add((byte) 16);
                count++;
            } else {
                valueByteList.add(valueByte[i]);
            }
        }
        System.out.println("count:" + count);


        // With at least one 16 the result is a new array, for example 56 bytes for one doubled
        // byte in a 55-byte frame.
        if (count > 0) {
            int len = length + count;
            byte[] temp = new byte[len];
            temp[0] = 0x10;
            temp[1] = 0x2;
            for (int i = 0; i < valueByteList.size(); i++) {
                temp[i + 2] = valueByteList.get(i);
            }
            temp[len - 2] = 0x10;
            temp[len - 1] = 0x3;
            return temp;

        }

        // With no 16 found, the input array itself is returned unchanged.
        return valueByte;

    }

    //解析早晚设置的数据(早开始小时，早结束小时，早目标值，晚开始小时，晚结束小时，晚目标值)
    public final static int MORNING_AND_EVENING_LEN = 12;
    /**
     * 0x38 equals DAY3_NITHG4_REQ, and the 0x3a below equals SET_DAY3_NIGHT4_REQ, so both pairs of
     * names stand for the same command bytes.
     */
    public final static int MORNING_AND_EVENING_CONF_REQ = 0x38; //查询早晚设置数据 56
    public final static int MORNING_AND_EVENING_CONF_SET = 0x3a; //设置早晚设置数据 58

    /**
     * Reads morning and evening begin, end and target from a reply. The targets are 3-byte
     * big-endian, at payload offsets 3-5 and 8-10. The hour bytes are signed. The device keeps
     * each window's last hour, which wrapperData sends as end - 1, so one is added back.
     */
    public static int[] parseMorningAndEveningData(byte[] bytes) {

        int len = bytes.length;
        int[] data = new int[6];
        // dataByte is the payload between the 4-byte header and the 3-byte trailer, so bytes must
        // hold at least 18 for the reads up to offset 10; payload offset 0 is not read.
        byte[] dataByte = new byte[len - 7];
        int index = 0;
        for (int i = 4; i < len - 3; i++) {
            dataByte[index] = bytes[i];
            index++;
        }

        // Each target is three bytes turned into six hex digits and parsed base 16: 0x00, 0x1F,
        // 0x40 give "001f40", which is 8000.
        int morningTarget = Integer.parseInt(toHex(dataByte[3]) + toHex(dataByte[4]) + toHex(dataByte[5]), 16);
        int eveningTarget = Integer.parseInt(toHex(dataByte[8]) + toHex(dataByte[9]) + toHex(dataByte[10]), 16);

        // Example: a begin byte of 6 and an end byte of 8 give 6 and 9.
        data[0] = (int) dataByte[1];
        data[1] = (int) dataByte[2] + 1;
        data[2] = morningTarget;
        data[3] = (int) dataByte[6];
        data[4] = (int) dataByte[7] + 1;
        data[5] = eveningTarget;
        return data;
    }


    /**
     * Returns the default zone's short standard-time name with its first three characters cut: a
     * short name of GMT+08:00 gives +08:00, a name of exactly three letters gives an empty string,
     * and a shorter name makes substring throw.
     */
    public static String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        String timezoneID = tz.getDisplayName(false, TimeZone.SHORT);
        timezoneID = timezoneID.substring(3);
        return timezoneID;
    }

    /**
     * Builds a frame for SETTING_CHG_REQ or MORNING_AND_EVENING_CONF_SET from the device's values;
     * any other command returns null. In both cases the value bytes are summed before escaping and
     * then run through checkSpecialCharacter, and byte 3 carries index, which also enters the
     * checksum.
     */
    public static byte[] wrapperData(int commandCode, PedometerDevice device, int index) {
        byte[] params = null;
        switch (commandCode) {
            case SETTING_CHG_REQ://设置初始化信息
                List<Byte> valueByteList = new ArrayList<Byte>();
                valueByteList.add((byte) device.getWeight());//体重
                valueByteList.add((byte) device.getStepWidth());//步幅
                // The goal is sent in whole thousands, truncated: 8500 steps is sent as 8.
                valueByteList.add((byte) (device.getGoalStepNum() / 1000));//目标步数
                valueByteList.add((byte) device.getYear());//年
                valueByteList.add((byte) device.getMonth());//月
                valueByteList.add((byte) device.getDay());//日
                valueByteList.add((byte) device.getHour());//时
                valueByteList.add((byte) device.getMinute());//分
                valueByteList.add((byte) device.getSecond());//秒
                int total = 0;
                for (int i = 0; i < valueByteList.size(); i++) {
                    total += valueByteList.get(i);
                }
                List<Byte> newValueByteList = checkSpecialCharacter(valueByteList);
                // Inserting at position 0 in reverse order leaves the list starting DLE, STX,
                // command, index, 0.
                newValueByteList.add(0, (byte) 0x00);
                newValueByteList.add(0, (byte) index);
                newValueByteList.add(0, (byte) SETTING_CHG_REQ);
                newValueByteList.add(0, (byte) STX);
                newValueByteList.add(0, (byte) DLE);
                // Two zero bytes, then the checksum as the low byte of command + index + values.
                // With nine values the payload before escaping is 1 + 9 + 2 = 12 bytes, the
                // SETTING_CHG_REQ_LEN value. Example: index 12 and values summing to 200 give 50 +
                // 12 + 200 = 262, stored as 6.
                newValueByteList.add((byte) 0);
                newValueByteList.add((byte) 0);
                newValueByteList.add((byte) (SETTING_CHG_REQ + index + total));
                newValueByteList.add((byte) DLE);
                newValueByteList.add((byte) ETX);

                params = new byte[newValueByteList.size()];
                for (int i = 0; i < newValueByteList.size(); i++) {
                    params[i] = newValueByteList.get(i);
                }
                break;

            case MORNING_AND_EVENING_CONF_SET://设置早晚时段
                int total2 = 0;
                List<Byte> valueByteList2 = new ArrayList<Byte>();
                byte[] data2 = parseMaeStep(device);
                valueByteList2.add((byte) (device.getMorningBegin()));
                // The end hour is sent as end - 1 but never below the begin hour: begin 6 and end
                // 9 send 8, while begin 6 and end 6 send 6.
                valueByteList2.add((byte) ((device.getMorningEnd() - 1) >= device.getMorningBegin() ? (device.getMorningEnd() - 1) : (device.getMorningBegin())));
                valueByteList2.add(data2[0]);
                valueByteList2.add(data2[1]);
                valueByteList2.add(data2[2]);
                valueByteList2.add((byte) (device.getEveningBegin()));
                valueByteList2.add((byte) ((device.getEveningEnd() - 1) >= device.getEveningBegin() ? (device.getEveningEnd() - 1) : (device.getEveningBegin())));
                valueByteList2.add(data2[3]);
                valueByteList2.add(data2[4]);
                valueByteList2.add(data2[5]);

                for (int i = 0; i < valueByteList2.size(); i++) {
                    total2 += valueByteList2.get(i);
                }
                List<Byte> newValueByteList2 = checkSpecialCharacter(valueByteList2);
                newValueByteList2.add(0, (byte) 0x00);
                newValueByteList2.add(0, (byte) index);
                newValueByteList2.add(0, (byte) MORNING_AND_EVENING_CONF_SET);
                newValueByteList2.add(0, (byte) STX);
                newValueByteList2.add(0, (byte) DLE);
                // This frame has one zero byte before the checksum, so its payload before escaping
                // is 1 + 10 + 1 = 12 bytes, the MORNING_AND_EVENING_LEN value.
                newValueByteList2.add((byte) 0);
                newValueByteList2.add((byte) (MORNING_AND_EVENING_CONF_SET + index + total2));
                newValueByteList2.add((byte) DLE);
                newValueByteList2.add((byte) ETX);

                params = new byte[newValueByteList2.size()];
                for (int i = 0; i < newValueByteList2.size(); i++) {
                    params[i] = newValueByteList2.get(i);
                }
                break;
        }

        return params;
    }

    /**
     * Splits each target into 3 big-endian bytes. A value of exactly 0xFFFF takes the two-byte
     * branch.
     */
    private static byte[] parseMaeStep(PedometerDevice device) {
        // Example: 10000 gives 0x00, 0x27, 0x10; that last byte is 16, so wrapperData's
        // checkSpecialCharacter doubles it. 70000 gives 0x01, 0x11, 0x70, because the byte cast of
        // 70000 / 0x100 keeps only its low 8 bits.
        int morningTargetStep = device.getMorningGoalStepNum();
        int eveningTargetStep = device.getEveningGoalStepNum();
        byte[] bytes = new byte[6];

        if (morningTargetStep > 0xffff) {
            bytes[0] = (byte) (morningTargetStep / (0x10000));
            bytes[1] = (byte) (morningTargetStep / 0x100);
            bytes[2] = (byte) (morningTargetStep % 0x100);
        } else if (morningTargetStep > 0xff && morningTargetStep <= 0xffff) {
            bytes[0] = 0x00;
            bytes[1] = (byte) (morningTargetStep / 0x100);
            bytes[2] = (byte) (morningTargetStep % 0x100);
        } else {
            bytes[0] = 0x00;
            bytes[1] = 0x00;
            bytes[2] = (byte) morningTargetStep;
        }

        if (eveningTargetStep > 0xffff) {
            bytes[3] = (byte) (eveningTargetStep / (0x10000));
            bytes[4] = (byte) (eveningTargetStep / 0x100);
            bytes[5] = (byte) (eveningTargetStep % 0x100);
        } else if (eveningTargetStep > 0xff && eveningTargetStep <= 0xffff) {
            bytes[3] = 0x00;
            bytes[4] = (byte) (eveningTargetStep / 0x100);
            bytes[5] = (byte) (eveningTargetStep % 0x100);
        } else {
            bytes[3] = 0x00;
            bytes[4] = 0x00;
            bytes[5] = (byte) eveningTargetStep;
        }
        return bytes;
    }

    /**
     * Returns a new list in which each byte equal to DLE (16) appears twice; the input list is
     * left as it was. The Byte is unboxed for the comparison with the int constant.
     */
    private static List<Byte> checkSpecialCharacter(List<Byte> valueByteList1) {
        List<Byte> newValueByteList = new ArrayList<Byte>();
        for (int i = 0; i < valueByteList1.size(); i++) {
            if (valueByteList1.get(i) == DLE) {
                newValueByteList.add((byte) DLE);
            }
            newValueByteList.add(valueByteList1.get(i));
        }

        return newValueByteList;
    }

    /**
     * SET_SAVE_DAY_DATA_REQ and _RES share 64 and 65 with DAT_INFO_REQ and DAT_INFO_RES. These
     * constants are declared after the methods that use them, which Java allows because method
     * bodies can refer to any static field of the class.
     */
    public final static int SET_SAVE_DAY_DATA_REQ = 64;
    public final static int SET_SAVE_DAY_DATA_RES = 65;
    public final static int SET_SAVE_HOUR_DATA_REQ = 66;
    public final static int SET_SAVE_HOUR_DATA_RES = 67;
    public final static int CUR_DAYHOUR_ADDRESS_REQ = 68;
    public final static int CUR_DAYHOUR_ADDRESS_RES = 69;
    public final static int PRESCRIPTION_DATA_REQ = 84;
    public final static int PRESCRIPTION_DATA_RES = 85;


    /**
     * checkReceivedData accepts the _RES codes 39 and 41 here but not the _REQ codes, and
     * ByteToSwitchInt only decodes when its command argument is PRESCRIPTION_SWICH_STATUS_REQ.
     */
    public final static int PRESCRIPTION_SWICH_STATUS_REQ = 38;
    public final static int PRESCRIPTION_SWICH_STATUS_RES = 39;
    public final static int PRESCRIPTION_SWICH_SET_REQ = 40;
    public final static int PRESCRIPTION_SWICH_SET_RES = 41;


    /**
     * DAY3_NITHG4_RES (0x39) is the reply code checkReceivedData accepts next to
     * MORNING_AND_EVENING_CONF_REQ (0x38).
     */
    public final static int DAY3_NITHG4_RES = 0x39;
    public final static int DAY3_NITHG4_REQ = 0x38;


    public final static int SET_DAY3_NIGHT4_REQ = 0x3a;
    public final static int SET_DAY3_NIGHT4_RES = 0x3b;

    /**
     * WARRANTY_CONF_REQ is in formatSendData's single-byte list, so its request always carries one
     * zero payload byte.
     */
    public final static int WARRANTY_CONF_REQ = 0x70;
    public final static int WARRANTY_CONF_RES = 0x71;

    public final static int SET_DASCOM_D1_REQ = 0x36;
    public final static int SET_DASCOM_D1_RES = 0x37;
    public final static int DASCOM_D1_REQ = 0x34;
    public final static int DASCOM_D1_RES = 0x35;


}
