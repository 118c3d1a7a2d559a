package com.lorrero.dascom.upload.otg.util;

import android.util.Log;

import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.utils.LogHelper;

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

public class DataUtil {
	private static final String TAG = "otg: " + DataUtil.class.getSimpleName();
	public final static int STX = 0x02;// 起始字节
	/**
	 * DLE pairs with STX to open a frame and with ETX to close it, which is why a DLE inside the
	 * payload has to be doubled.
	 */
	public final static int DLE = 0x10;
	public final static int ETX = 0x03;// 停止字节
	public final static int IS_CONNECTED = 0x04;
	public final static int GET_MACHINE_TIME = 0x06;
	public final static int SET_MACHINE_TIME = 0x07;
	public final static int SOFT_CREATION_YEAR = 0x08;
	public final static int SOFT_CREATION_MONTH = 0x09;
	public final static int VARIATION = 11;
	public final static int SOFT_CREATION_DAY = 0x11;
	/**
	 * GET_MACHINE_INFO and TAR_INF_REQ share 0x12, and START_CONNECT, COM_CONF_REQ and COM_STA_REQ
	 * share 0x20, so a command byte matched against any one of these names also matches the
	 * others.
	 */
	public final static int GET_MACHINE_INFO = 0x12;
	public final static int TAR_INF_REQ = 0x12;
	public final static int TAR_INF_REP = 0x13;
	public final static int GET_TIME_ZONE = 0x16;
	public final static int SET_TIME_ZONE = 0x17;
	public final static int GET_USER_DATA_1 = 0x18;
	public final static int GET_USER_DATA_2 = 0x19;
	public final static int START_CONNECT = 0x20;
	public final static int STOP_CONNECT = 0x24;
	public final static int COM_CONF_REQ = 0x20;
	public final static int COM_CONF_ACK = 0x21;
	public final static int COM_STA_REQ = 0x20;
	public final static int COM_STA_ACK = 0x21;
	public final static int COM_STP_REQ = 0x24;
	public final static int COM_STP_ACK = 0x25;
	public final static int PRESCRIPTION_SWICH_STATUS_REQ = 0x26;
	public final static int PRESCRIPTION_SWICH_STATUS_RES = 0x27;
	public final static int PRESCRIPTION_SWICH_SET_REQ = 0x28;
	public final static int PRESCRIPTION_SWICH_SET_RES = 0x29;
	public final static int SETTING_CHG_REQ_LEN = 12;
	public final static int DASCOM_D1_REQ = 0x34;
	public final static int DASCOM_D1_RES = 0x35;
	public final static int SET_DASCOM_D1_REQ = 0x36;
	public final static int SET_DASCOM_D1_RES = 0x37;
	public final static int GET_PRES_REQ = 0x3C;
	/**
	 * PRES_RES is 0x3D, the command byte CheckJBQReceivedData requires, and SET_PRES_REQ is 0x3E,
	 * the byte converRecipeIntoCmd writes at index 2.
	 */
	public final static int PRES_RES = 61;
	public final static int SET_PRES_REQ = 62;
	public final static int SET_SAVE_DAY_DATA_REQ = 0x40;
	public final static int SET_SAVE_DAY_DATA_RES = 0x41;
	public final static int SET_SAVE_HOUR_DATA_REQ = 0x42;
	public final static int SET_SAVE_HOUR_DATA_RES = 0x43;
	public final static int CUR_DAYHOUR_ADDRESS_REQ = 0x44;
	public final static int CUR_DAYHOUR_ADDRESS_RES = 0x45;
	public final static int PRESCRIPTION_DATA_REQ = 0x54;
	public final static int PRESCRIPTION_DATA_RES = 0x55;
	public final static int GET_SERIAL_NUM = 0x60;
	public final static int GET_BLOODDATA_NUM = 0x80;
	/**
	 * Too large for one byte, so formatSendData replaces it with 0x30 before writing the command
	 * byte and the checksum.
	 */
	public final static int GET_JBQTIME_REQ = 4848;
	public final static int SET_JBQTIME_REQ = 5050;
	public final static int INVALID_CMD = -1;
	public final static int MAJOR_VERSION = 1;
	public final static int MINOR_VERSION = 0;
	private final static int MORNING = 0;
	public final static int Walking = 1;
	public final static int FastWalking = 2;
	public final static int nMaxRetryCount = 20;

	/**
	 * Scratch space for checkReceivedBloodAllData; the whole input frame must fit in 2048 bytes or
	 * put throws BufferOverflowException, and the buffer is cleared after each use so the next
	 * call starts at position 0.
	 */
	private static ByteBuffer buffer = ByteBuffer.allocate(2048);

	/**
	 * @param nDataType
	 *            0 hourdata 1 daydata
	 */
	public static byte[] formatDataSendRequest(int dataNumber, int nDataType, byte[] pData, int dataLen) {

		// Only indexes 0-3 are filled here as raw payload (0, data number high byte, low byte, 0);
		// formatSendData then moves them to index 4 onward behind the header.
		byte[] puData = new byte[dataLen];

		int command = 0;
		// Type 0 chooses DAT_SEND_REQ (0x50) and any other value DAT_SEND_REQ_DAY (0x52).
		if (nDataType == 0) {
			command = DAT_SEND_REQ;
		} else {
			command = DAT_SEND_REQ_DAY;
		}

		puData[0] = (byte) 0x00;
		// Big-endian split: data number 300 (0x012C) gives 0x01 then 0x2C, the same bytes
		// checkReceivedData compares at frame offsets 5 and 6 of the reply.
		puData[1] = (byte) ((0xff00 & dataNumber) >> 8);
		puData[2] = (byte) (0x00FF & dataNumber);
		puData[3] = (byte) 0x00;
		return formatSendData(command, puData, dataLen);

	}
	/**
	 * Builds a frame whose payload is 0x00, mode, then twelve zero bytes at indexes 6-17, so pData
	 * needs at least 18 bytes and exactly dataLen bytes of frame.
	 */
	static public byte[] IntToByte(int iCmd, byte[] pData, int dataLen, int mode) {

		int nTotalSum = 0;
		int len = 0;

		byte[] puData = pData;
		puData[4] = (byte) 0x00;
		puData[5] = (byte) mode;
		for (int i = 6; i < 18; i++) {
			puData[i] = (byte) 0x00;
			nTotalSum += puData[i];
		}
		// Only mode adds to the checksum, because the twelve filler bytes are zero.
		nTotalSum += mode;
		// With dataLen 21 the length byte is 14 and the checksum is the low byte of mode + iCmd +
		// 14.
		len = dataLen - 7;

		puData[0] = (byte) DLE;
		puData[1] = (byte) STX;
		puData[2] = (byte) iCmd;
		puData[3] = (byte) len;
		nTotalSum += iCmd + len;

		puData[dataLen - 3] = (byte) nTotalSum;
		puData[dataLen - 2] = (byte) 0x10;
		puData[dataLen - 1] = (byte) ETX;

		return puData;
	}

	/**
	 * 正方體發藍芽指令
	 * 
	 * @param iCmd
	 *            指令
	 * @param pData
	 *            要轉換的指令
	 * @param dataLen
	 *            長度
	 */
	public static byte[] bloodPublicFormat(int iCmd, byte[] pData, int dataLen) {
		int nTotalSum = 0;
		int len = 0;
		// For these query commands the payload is one zero byte and length 1; other commands take
		// dataLen - 7 payload bytes from the start of pData.
		if (iCmd == GET_SERIAL_NUM || iCmd == TAR_INF_REQ || iCmd == START_CONNECT || iCmd == IS_CONNECTED
				|| iCmd == STOP_CONNECT || iCmd == GET_MACHINE_TIME || iCmd == GET_BLOODDATA_NUM || iCmd == GET_USER_DATA_1
				|| iCmd == GET_USER_DATA_2 || iCmd == SET_TIME_ZONE) {
			len = 1;
			pData[4] = (byte) 0x00;
		} else {
			len = dataLen - 7;
			// Payload is read from pData[0..] and written four places further on in the same
			// array; a DLE byte is written into two consecutive positions and the loop then steps
			// past the second.
			for (int i = 0; i < len; i++) {
				if (pData[i] == DLE) {
					pData[i + 4] = (byte) DLE;
					nTotalSum += pData[i];
					i++;
					pData[i + 4] = (byte) DLE;
				} else {
					pData[i + 4] = pData[i];
					nTotalSum += pData[i];
				}
			}
		}
		// A 12-byte frame always gets length 4, overriding the value chosen above.
		if (dataLen == 12) {
			len = 4;
		}
		pData[0] = (byte) DLE;
		pData[1] = (byte) STX;
		pData[2] = (byte) iCmd;
		pData[3] = (byte) len;
		nTotalSum += iCmd + len;
		// A checksum whose low byte is DLE is also written one position earlier, so DLE appears
		// twice before the closing DLE, ETX.
		if (nTotalSum % 256 == DLE) {
			nTotalSum = DLE;
			pData[dataLen - 4] = (byte) nTotalSum;
		}
		pData[dataLen - 3] = (byte) nTotalSum;
		pData[dataLen - 2] = (byte) 0x10;
		pData[dataLen - 1] = (byte) ETX;
		return pData;
	}

	/**
	 * Doubles DLE bytes by a round trip through a comma-separated string of signed byte values;
	 * the first two and last two bytes are left alone so the opening DLE and closing DLE stay
	 * single. Example: 16,2,5,16,9,16,3 becomes 16,2,5,16,16,9,16,3.
	 */
	private static byte[] checkOutStandard(byte[] array) {

		String cmdstring = "";
		int len = array.length;
		for (int i = 0; i < len; i++) {
			if (i != len) {
				cmdstring += array[i] + ",";
			} else {
				cmdstring += array[i];
			}

		}
		// split drops the trailing empty entry left by the final comma.
		String[] cmdstr = cmdstring.split(",");

		for (int i = 2; i < cmdstr.length - 2; i++) {
			if (cmdstr[i].equals("16")) {
				cmdstr[i] = cmdstr[i] + "," + cmdstr[i];
			}
		}
		for (int i = 0; i < cmdstr.length; i++) {
			if (i == 0) {
				cmdstring = cmdstr[i];
			} else {
				cmdstring += "," + cmdstr[i];
			}
		}
		System.out.println("cmdstrig----------" + cmdstring);

		String[] cmdstr2 = cmdstring.split(",");
		byte[] newarrays = new byte[cmdstr2.length];
		for (int i = 0; i < cmdstr2.length; i++) {
			newarrays[i] = Byte.valueOf(cmdstr2[i]);
		}

		return newarrays;

	}

	/**
	 * Same framing as bloodPublicFormat but with its own set of one-byte-payload commands and the
	 * GET_JBQTIME_REQ rewrite. Example: formatDataSendRequest with data number 300, type 0 and
	 * dataLen 11 gives length 4 and checksum 0 + 1 + 44 + 0 + 80 + 4 = 129, written as 0x81.
	 */
	public static byte[] formatSendData(int iCmd, byte[] pData, int dataLen) {
		int nTotalSum = 0;
		int len = 0;

		if (iCmd == TAR_INF_REQ || iCmd == START_CONNECT || iCmd == COM_STA_REQ || iCmd == SETTING_CONF_REQ
				|| iCmd == COM_STP_REQ || iCmd == WARRANTY_CONF_REQ || iCmd == MORNING_AND_EVENING_CONF_REQ
				|| iCmd == DASCOM_D1_REQ || iCmd == DLE || iCmd == GET_JBQTIME_REQ || iCmd == GET_PRES_REQ
				|| iCmd == SET_SAVE_DAY_DATA_REQ || iCmd == SET_SAVE_HOUR_DATA_REQ) {
			// These commands get the single zero payload byte at index 4, which adds nothing to
			// the checksum.
			len = 1;
			pData[4] = (byte) 0x00;
		} else {
			len = dataLen - 7;
			for (int i = 0; i < len; i++) {
				if (pData[i] == DLE) {
					pData[i + 4] = (byte) DLE;
					nTotalSum += pData[i];
					i++;
					pData[i + 4] = (byte) DLE;
				} else {
					pData[i + 4] = pData[i];
					nTotalSum += pData[i];
				}
			}
		}
		if (dataLen == 12) {
			len = 4;
		}
		// The rewrite happens after the payload branch, so GET_JBQTIME_REQ still takes the
		// one-byte path but the header and checksum use 0x30.
		if (iCmd == GET_JBQTIME_REQ) {
			iCmd = 0x30;
		}
		pData[0] = (byte) DLE;
		pData[1] = (byte) STX;
		pData[2] = (byte) iCmd;
		pData[3] = (byte) len;
		nTotalSum += iCmd + len;
		// When the low byte of the sum is DLE it is written at dataLen - 4 as well, giving a
		// doubled DLE before the trailer.
		if (nTotalSum % 256 == DLE) {
			nTotalSum = DLE;
			pData[dataLen - 4] = (byte) nTotalSum;
		}
		pData[dataLen - 3] = (byte) nTotalSum;
		pData[dataLen - 2] = (byte) 0x10;
		pData[dataLen - 1] = (byte) ETX;

		return pData;
	}

	/**
	 * 將數值轉換成為十六進制並輸出String
	 * 
	 * @param b
	 *            要轉換的十進制
	 * @return 傳回十六進制
	 */
	public static final String toHex(byte b) {
		// b >> 4 sign-extends, but masking with 0xf keeps only one hex digit: (byte) 0xAB is -85,
		// -85 >> 4 is -6 and -6 & 0xf is 10, giving "a", then -85 & 0xf is 11, giving "ab".
		return "" + "0123456789abcdef".charAt(0xf & b >> 4) + "0123456789abcdef".charAt(b & 0xf);
	}

	// 正方体
	static public String version_jbq = null;

	/**
	 * The first getSeriaNum call sees the raw frame; checkReceivedData then undoes DLE doubling in
	 * buf in place (its boolean result is not used), and the second call reads the decoded bytes.
	 * The serial becomes raw@decoded, and the two halves are equal when the payload held no DLE.
	 */
	static public BindQuery CheckMachineInfo_New(byte[] buf, int dataLen) {

		BindQuery bindQuery = new BindQuery();

		String[] result = getSeriaNum(buf, dataLen);

		checkReceivedData(buf, dataLen, 0);

		String[] server = getSeriaNum(buf, dataLen);


		result[1] = result[1] + "@" + server[1];
		bindQuery.setDeviceserial(result[1]);
		bindQuery.setDeviceType(result[0]);
		return bindQuery;
	}

	/**
	 * Expects at least 26 payload bytes (dat[25] is read) and a "/" in their text, since the model
	 * is res[1].
	 */
	public static String[] getSeriaNum(byte[] buf, int dataLen) {
		String[] result = new String[2];
		byte[] dat = new byte[dataLen - 7];
		int i = 0;
		int j = 0;
		for (i = 4; i < (dataLen - 3); i++) {
			dat[j] = buf[i];
			j++;
		}
		// The payload is decoded with the platform default charset only to find the "/"-separated
		// model text; binary fields are read from dat directly.
		String str = new String(dat);
		String[] res = str.split("/");


		// Three payload bytes rendered as six lowercase hex digits; this static field is replaced
		// on every call.
		version_jbq = DataUtil.toHex(dat[11]) + DataUtil.toHex(dat[12]) + DataUtil.toHex(dat[13]);

		// Certain version strings combined with certain model strings replace the model name
		// before it is stored.
		if (("fbd602".equals(version_jbq) || "fbd603".equals(version_jbq) || "0bd603".equals(version_jbq))
				&& "TW513".equals(res[1]))
			res[1] = "TW513EX";

		if ("fbd901".equals(version_jbq) && "TW766".equals(res[1])) {
			res[1] = "TW737";
		}

		result[0] = res[1];

		// For the listed models each of the eight serial bytes is zero-padded to three digits
		// (always 24 characters); otherwise digits are unpadded, so bytes 1 and 23 give "001023"
		// versus "123".
		if (res[1].equals("TW720") || res[1].equals("TW713") || res[1].equals("TW723") || res[1].equals("TW733")
				|| res[1].equals("TW513") || res[1].equals("TW766") || "TW613".equals(res[1]) || "TW836".equals(res[1])
				|| "TW737".equals(res[1]) || "TW513EX".equals(res[1]) || "TW736".equals(res[1]) || "TW726".equals(res[1]))
			result[1] = String.format("%03d", (0xFF & dat[18]))
					+ String.format("%03d", (0xFF & dat[19])) + String.format("%03d", (0xFF & dat[20]))
					+ String.format("%03d", (0xFF & dat[21])) + String.format("%03d", (0xFF & dat[22]))
					+ String.format("%03d", (0xFF & dat[23])) + String.format("%03d", (0xFF & dat[24]))
					+ String.format("%03d", (0xFF & dat[25]));
		else
			result[1] = String.format("%d", (0xFF & dat[18]))
					+ String.format("%d", (0xFF & dat[19])) + String.format("%d", (0xFF & dat[20]))
					+ String.format("%d", (0xFF & dat[21])) + String.format("%d", (0xFF & dat[22]))
					+ String.format("%d", (0xFF & dat[23])) + String.format("%d", (0xFF & dat[24]))
					+ String.format("%d", (0xFF & dat[25]));
		return result;
	}
	
	
	
	/**
	 * Undoes DLE doubling in the payload in place, shifting later bytes left from index 4; any DLE
	 * is treated as an escape and the byte after it is kept. Bytes past the new end are left as
	 * they were. Example: payload 0x10 0x10 0x05 becomes 0x10 0x05.
	 */
	static public byte[] checkReceiveTo(byte[] buf, int dataLen) {
		int n = 4;
		for (int i = 4; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				buf[n] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				buf[n] = buf[i];
			}
			n++;
		}
		return buf;
	}
	
	/**
	 * 检查返回数据是否有效
	 */

	static public boolean checkReceivedBloodData(byte[] buf, int dataLen) {
		boolean res = false;

		if (dataLen <= 7) {
			return false;
		}

		// A frame is rejected when either the ETX or the DLE before it is missing.
		if (buf[dataLen - 1] != ETX || buf[dataLen - 2] != 0x10) {
			// After this point buf is modified in place even if false is returned later.
			return false;
		}

		int n = 4;
		int nLen = 0;


		// nLen counts decoded payload bytes, so a doubled DLE counts once.
		for (int i = 4; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				buf[n] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				buf[n] = buf[i];
			}
			n++;
			nLen++;
		}


		// A two-byte decoded payload is accepted whatever the command byte; longer payloads are
		// accepted only for the listed commands.
		if (nLen == 2) {
			res = true;
		} else {
			if (buf[2] == GET_SERIAL_NUM || buf[2] == GET_MACHINE_INFO || buf[2] == START_CONNECT || buf[2] == IS_CONNECTED || buf[2] == GET_MACHINE_TIME
					||buf[2] == SET_MACHINE_TIME || buf[2] == GET_BLOODDATA_NUM || buf[2] == GET_USER_DATA_1 || buf[2] == GET_USER_DATA_2 
					|| buf[2] == GET_TIME_ZONE || buf[2] == SET_TIME_ZONE || buf[2] == COM_STP_REQ) {
				// check the SUM
				int tSum = 0;

				for (int j = 2; j <= nLen + 3; j++) {
					tSum += buf[j];
				}

				tSum = tSum % 512;

				if (buf[dataLen - 3] != tSum && tSum != 0x00) {
				}
				res = true;
			}
		}
		return res;
	}

	

	/**
	 * Works on buf.length, not dataLen, and collapses only DLE DLE pairs, so the opening DLE STX
	 * is kept. Example: an 11-byte frame with one DLE DLE pair yields a 10-byte array.
	 */
	public static byte[] checkReceivedBloodAllData(byte[] buf, int dataLen) {
		byte[] resData = null;
		int bufLen = buf.length;

		if (bufLen <= 7) {
			return null;
		}

		if (buf[bufLen - 1] != ETX || buf[bufLen - 2] != 0x10) {
			return null;
		}

		int nLen = 0;

		// The last three bytes (checksum, DLE, ETX) are excluded here and appended unchanged
		// below.
		for (int i = 0; i < bufLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE && buf[i + 1] == DLE) {
				buffer.put(buf[i + 1]);
				i++; // skip next buf[i]
				nLen++;
			} else {
				buffer.put(buf[i]);
			}
		}
		buffer.put(buf[bufLen - 3]);
		buffer.put(buf[bufLen - 2]);
		buffer.put(buf[bufLen - 1]);
		((Buffer) buffer).rewind();
		// nLen is the number of pairs collapsed, so the result length is the input length minus
		// the removed bytes.
		resData = new byte[bufLen - nLen];
		buffer.get(resData, 0, bufLen - nLen);
		((Buffer) buffer).clear();
		// The command byte is tested only after the buffer has been drained and cleared, so
		// rejected frames leave the shared buffer empty too.
		if (buf[2] != GET_USER_DATA_1 && buf[2] != GET_USER_DATA_2) {
			return null;
		}
		return resData;
	}

	/**
	 * 检查返回数据是否有效
	 */
	static public boolean checkReceivedData(byte[] buf, int dataLen, int dataNumber) {
		boolean res = false;

		if (dataLen <= 7) {
			return false;
		}

		if (buf[dataLen - 1] != ETX || buf[dataLen - 2] != 0x10) {
			return false;
		}
		// The length field plus the 7 framing bytes may not exceed the received length.
		if (buf[3] + 7 > dataLen) {
			return false;
		}
		int n = 4;
		int nLen = 0;


		// Undoes DLE doubling in place from index 4, as checkReceiveTo does, and counts the
		// decoded payload bytes in nLen.
		for (int i = 4; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				buf[n] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				buf[n] = buf[i];
			}
			n++;
			nLen++;
		}


		// A two-byte decoded payload is accepted for any command; otherwise the command byte must
		// be in the list below.
		if (nLen == 2) {
			res = true;
		} else {
			if (buf[2] == TAR_INF_REQ || buf[2] == TAR_INF_REP || buf[2] == COM_CONF_REQ
					|| buf[2] == COM_CONF_ACK || buf[2] == COM_STA_REQ || buf[2] == COM_STA_ACK
					|| buf[2] == SETTING_CONF_REQ || buf[2] == SETTING_CONF_RES || buf[2] == SETTING_CHG_REQ
					|| buf[2] == SETTING_CHG_ACK || buf[2] == DAT_INFO_REQ || buf[2] == DAT_INFO_RES
					|| buf[2] == DAT_SEND_REQ || buf[2] == DAT_SEND_RES || buf[2] == DAT_SEND_REQ_DAY
					|| buf[2] == DAT_SEND_RES_DAY || buf[2] == COM_STP_REQ || buf[2] == COM_STP_ACK
					|| buf[2] == WARRANTY_CONF_REQ || buf[2] == WARRANTY_CONF_RES || buf[2] == DAY3_NITHG4_RES || buf[2] == MORNING_AND_EVENING_CONF_REQ
					|| buf[2] == MORNING_AND_EVENING_CONF_SET || buf[2] == SET_DAY3_NIGHT4_RES
					|| buf[2] == DASCOM_D1_REQ || buf[2] == DASCOM_D1_RES || buf[2] == SET_DASCOM_D1_REQ || buf[2] == SET_DASCOM_D1_RES || buf[2] == DAT_INFO_REQ 
					|| buf[2] == DAT_INFO_RES || buf[2] == SET_SAVE_HOUR_DATA_REQ || buf[2] == SET_SAVE_HOUR_DATA_RES|| buf[2] == CUR_DAYHOUR_ADDRESS_RES ||buf[2] ==  CUR_DAYHOUR_ADDRESS_REQ ||buf[2] == PRESCRIPTION_DATA_RES || buf[2] == PRESCRIPTION_SWICH_SET_RES  || buf[2] == PRESCRIPTION_SWICH_STATUS_RES) {
				// check the SUM
				int tSum = 0;

				for (int j = 2; j <= nLen + 3; j++) {
					tSum += buf[j];
				}

				tSum = tSum % 512;

				if (buf[dataLen - 3] != tSum && tSum != 0x00) {
				}

				// Data replies must echo the requested data number big-endian at decoded offsets 5
				// and 6; for 300 that is 0x01, 0x2C, and a mismatch returns false.
				if (buf[2] == DAT_SEND_RES || buf[2] == DAT_SEND_RES_DAY) {
					int nDataNumberTemp = ((buf[5] & 0x00FF) << 8);
					nDataNumberTemp = nDataNumberTemp | (buf[6] & 0x00FF);

					if (dataNumber != nDataNumberTemp) {
						return res;
					}
				}
				res = true;
			}
		}
		return res;
	}

	/**
	 * 检查返回数据是否有效
	 */
	static public boolean checkdata(byte[] buf, int dataLen) {
		boolean res = false;

		if (dataLen <= 7) {
			return false;
		}

		if (buf[dataLen - 1] != ETX || buf[dataLen - 2] != 0x10) {
			return false;
		}
		if (buf[3] + 7 > dataLen) {
			return false;
		}
		int n = 4;
		int nLen = 0;


		for (int i = 4; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				buf[n] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				buf[n] = buf[i];
			}
			n++;
			nLen++;
		}


		if (nLen == 2) {
			res = true;

		} else {

			// check the SUM
			int tSum = 0;

			for (int j = 2; j <= nLen + 3; j++) {
				tSum += buf[j];
			}

			tSum = tSum % 512;

			if (buf[dataLen - 3] != tSum && tSum != 0x00) {
			}

			res = true;
		}

		return res;
	}

	/**
	 * 检查返回数据是否有效
	 */
	static public boolean VerifyReceivedData(byte[] buf, int dataLen, int dataNumber) {
		boolean res = false;

		if (dataLen <= 7) {
			return false;
		}

		if (buf[dataLen - 1] != ETX || buf[dataLen - 2] != 0x10) { // not
																	// found
																	// end word
			return false;
		}
		if (buf[3] + 7 > dataLen) {
			return false;
		}
		int n = 4;

		// Holds a decoded copy starting at the command byte, so the command, length and decoded
		// payload must fit in 100 bytes.
		byte[] pSrcDate = new byte[100];
		pSrcDate[0] = 0x00;

		// First pass decodes from index 2 into pSrcDate without touching buf; the second pass
		// below decodes the payload in buf itself.
		for (int i = 2; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				pSrcDate[n - 4] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				pSrcDate[n - 4] = buf[i];
			}
			n++;
		}
		n = 4;

		for (int i = 4; i < dataLen - 3; i++) {
			// escaped char
			if (buf[i] == DLE) {
				buf[n] = buf[i + 1];
				i++; // skip next buf[i]
			} else {
				buf[n] = buf[i];
			}
			n++;
		}



		if (buf[2] == TAR_INF_REQ || buf[2] == TAR_INF_REP || buf[2] == COM_CONF_REQ || buf[2] == COM_CONF_ACK
				|| buf[2] == COM_STA_REQ || buf[2] == COM_STA_ACK || buf[2] == SETTING_CONF_REQ
				|| buf[2] == SETTING_CONF_RES || buf[2] == SETTING_CHG_REQ || buf[2] == SETTING_CHG_ACK
				|| buf[2] == DAT_INFO_REQ || buf[2] == DAT_INFO_RES || buf[2] == DAT_SEND_REQ
				|| buf[2] == DAT_SEND_RES || buf[2] == DAT_SEND_REQ_DAY || buf[2] == DAT_SEND_RES_DAY
				|| buf[2] == COM_STP_REQ || buf[2] == COM_STP_ACK || buf[2] == WARRANTY_CONF_REQ
				|| buf[2] == WARRANTY_CONF_RES) {
			// check the SUM
			int tSum = 0;

			// Sums the first 28 decoded bytes as signed values; positions past the decoded data
			// are still zero from allocation, so shorter frames add only their own bytes.
			for (int j = 0; j < 28; j++) {
				tSum += pSrcDate[j];
			}
			int tSum_temp = 0;
			// Takes the two lowest hex digits of the sum: 419 (0x1A3) gives 3, then 26 % 16 = 10,
			// so 3 + 160 = 163, which is 0xA3.
			for (int m = 0; m < 2; m++) {
				int temp = tSum % 16;
				tSum /= 16;
				if (m == 0) {
					tSum_temp = temp;
				} else {
					tSum_temp += temp * 16;
				}
			}

			// A computed value of 0 is accepted whatever checksum byte was received.
			if (buf[dataLen - 3] != (byte) tSum_temp && tSum_temp != 0x00) {
				return res;
			}

			if (buf[2] == DAT_SEND_RES || buf[2] == DAT_SEND_RES_DAY) {
				// As in checkReceivedData, these bytes are masked, so a byte at or above 0x80
				// is read as unsigned.
				int nDataNumberTemp = ((buf[5] & 0x00FF) << 8);
				nDataNumberTemp |= (buf[6] & 0x00FF);

				if (dataNumber != nDataNumberTemp) {
					return res;
				}
			}
			res = true;
		}

		return res;
	}

	/**
	 * Returns whole days when the pattern is exactly yyyyMMdd and whole hours for any other
	 * pattern, truncated toward zero and negative when date2 is earlier; two times 49 hours apart
	 * give 49 in hour mode and 2 in day mode. An unparsable input returns 0.
	 */
	public static long computeDayOrHourDiff(String str_pattern, String date1, String date2) {
		SimpleDateFormat df = new SimpleDateFormat(str_pattern);
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = df.parse(date1);
			d2 = df.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d1);
		long startTime = calendar.getTimeInMillis();
		calendar.setTime(d2);
		long endTime = calendar.getTimeInMillis();
		long day = 0;
		if ("yyyyMMdd".equals(str_pattern)) {
			day = (endTime - startTime) / 1000 / 24 / 3600;
		} else {
			day = (endTime - startTime) / 1000 / 3600;
		}
		return day;
	}

	/**
	 * A stored date of "0" returns 10000 days. Otherwise the stored date is yyyyMMdd or a
	 * "/"-separated year/month/day, and fewer than three "/" parts returns 0.
	 */
	public static int getDayDiff(String strDate, String strServerTime) {
		int data_size = 0;

		if ("0".equals(strDate)) {
			data_size = 10000;
		} else {
			int nYear_last;
			int nMonth_last;
			int nDay_last;
			if (strDate.indexOf("/") == -1) {
				nYear_last = Integer.valueOf(strDate.substring(0, 4));
				nMonth_last = Integer.valueOf(strDate.substring(4, 6));
				nDay_last = Integer.valueOf(strDate.substring(6, 8));
			} else {
				String v[] = strDate.split("/");
				if (v.length < 3)
					return 0;

				nYear_last = Integer.valueOf(v[0]);
				nMonth_last = Integer.valueOf(v[1]);
				nDay_last = Integer.valueOf(v[2]);
			}

			int nYear_server;
			int nMonth_server;
			int nDay_server;
			// The server time is either a 14-digit yyyyMMddHHmmss string or a separated form read
			// at fixed positions (year 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15, second
			// 17-18), so it must be at least 14 or 19 characters long.
			if (strServerTime.indexOf("/") == -1) {
				nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
				nMonth_server = Integer.valueOf(strServerTime.substring(4, 6));
				nDay_server = Integer.valueOf(strServerTime.substring(6, 8));

				int hour_server = Integer.valueOf(strServerTime.substring(8, 10));
				int minute_server = Integer.valueOf(strServerTime.substring(10, 12));
				int second_server = Integer.valueOf(strServerTime.substring(12, 14));
			} else {
				nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
				nMonth_server = Integer.valueOf(strServerTime.substring(5, 7));
				nDay_server = Integer.valueOf(strServerTime.substring(8, 10));

				int hour_server = Integer.valueOf(strServerTime.substring(11, 13));
				int minute_server = Integer.valueOf(strServerTime.substring(14, 16));
				int second_server = Integer.valueOf(strServerTime.substring(17, 19));
			}
			// Both dates pass through mktime with 1900 subtracted from the year and 1 from the
			// month, so they get the same treatment before being compared.
			long milliseconds1 = mktime(nYear_server - 1900, nMonth_server - 1, nDay_server, 0, 0, 0);
			milliseconds1 = Math.abs(milliseconds1);
			long milliseconds2 = mktime(nYear_last - 1900, nMonth_last - 1, nDay_last, 0, 0, 0);
			milliseconds2 = Math.abs(milliseconds2);

			long x = milliseconds1 - milliseconds2;
			x = Math.abs(x);

			// The absolute difference in seconds is divided by 86,400: dates three days apart give
			// 259,200 / 86,400 = 3, whichever date is later.
			data_size = (int) x / (24 * 60 * 60);
		}

		return (data_size);
	}

	public static int getHourDiff(String strDate, String strTime, String strServerTime) {
		int nHour;
		int nYear_server;
		int nMonth_server;
		int nDay_server;
		int nHour_server;
		int nMinute_server;
		int nSecond_server;

		// Only the hour before the first ":" of strTime is used.
		String v[] = strTime.split(":");
		nHour = Integer.valueOf(v[0]);

		if (strServerTime.indexOf("/") == -1) {
			nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
			nMonth_server = Integer.valueOf(strServerTime.substring(4, 6));
			nDay_server = Integer.valueOf(strServerTime.substring(6, 8));

			nHour_server = Integer.valueOf(strServerTime.substring(8, 10));
			nMinute_server = Integer.valueOf(strServerTime.substring(10, 12));
			nSecond_server = Integer.valueOf(strServerTime.substring(12, 14));
		} else {
			nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
			nMonth_server = Integer.valueOf(strServerTime.substring(5, 7));
			nDay_server = Integer.valueOf(strServerTime.substring(8, 10));

			nHour_server = Integer.valueOf(strServerTime.substring(11, 13));
			nMinute_server = Integer.valueOf(strServerTime.substring(14, 16));
			nSecond_server = Integer.valueOf(strServerTime.substring(17, 19));
		}

		int nDays = getDayDiff(strDate, strServerTime);
		// The four-argument overload returns 24 * nDays + server hour - nHour, the same formula as
		// the return value below before any adjustment.
		int nHourDiff = getHourDiff(strDate, strTime, strServerTime, null);

		// strDate must be in yyyyMMdd form here; six zeros are appended so it parses as midnight
		// with the hour pattern, and an unparsable value makes this 0.
		int computeHourDiff = (int) computeDayOrHourDiff("yyyyMMddHHmmss", strDate + "000000", strServerTime);

		LogHelper.d(TAG, "diffHour = " + nHourDiff + ", computeDiffHour = " + computeHourDiff);
		// When the hour count from whole days falls below the calendar hour gap, one more day is
		// counted: with nDays 2, server hour 10 and nHour 8, 50 is compared with, say, 51, and the
		// result becomes 24 * 3 + 10 - 8 = 74.
		if (nHourDiff < computeHourDiff) {
			nDays++;
		}
		int data_size = 24 * nDays + nHour_server - nHour;

		return (data_size);
	}

	/**
	 * Result is 24 * getDayDiff + server hour - stored hour; with 2 days, server hour 10 and
	 * stored hour 8 it is 50. The minute and second fields are parsed but do not affect the
	 * result.
	 */
	public static int getHourDiff(String strDate, String strTime, String strServerTime, String sdataLastTime) {
		int nHour;
		int nYear_server;
		int nMonth_server;
		int nDay_server;
		int nHour_server;
		int nMinute_server;
		int nSecond_server;

		String v[] = strTime.split(":");
		nHour = Integer.valueOf(v[0]);

		if (strServerTime.indexOf("/") == -1) {
			nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
			nMonth_server = Integer.valueOf(strServerTime.substring(4, 6));
			nDay_server = Integer.valueOf(strServerTime.substring(6, 8));

			nHour_server = Integer.valueOf(strServerTime.substring(8, 10));
			nMinute_server = Integer.valueOf(strServerTime.substring(10, 12));
			nSecond_server = Integer.valueOf(strServerTime.substring(12, 14));
		} else {
			nYear_server = Integer.valueOf(strServerTime.substring(0, 4));
			nMonth_server = Integer.valueOf(strServerTime.substring(5, 7));
			nDay_server = Integer.valueOf(strServerTime.substring(8, 10));

			nHour_server = Integer.valueOf(strServerTime.substring(11, 13));
			nMinute_server = Integer.valueOf(strServerTime.substring(14, 16));
			nSecond_server = Integer.valueOf(strServerTime.substring(17, 19));
		}

		int nDays = getDayDiff(strDate, strServerTime);

		int data_size = 24 * nDays + nHour_server - nHour;

		return (data_size);
	}

	/**
	 * Counts days since a fixed epoch from the year, month and day, then builds seconds; with a
	 * 1-based month, mktime(1970, 1, 1, 0, 0, 0) gives mon 11 and year 1969, so the day sum is 492
	 * - 19 + 4 + 336 + 1 + 718685 = 719499, and subtracting 719499 leaves 0.
	 */
	public static long mktime(long iYear, long iMonth, long iDay, long iHour, long iMinute, long iSecond) {
		long mon = iMonth - 2;
		long year = iYear;
		// 将一、二月移到上一年的末尾
		if (0 > mon) {
			mon += 12;
			year -= 1;
		}
		// Moving January and February to the end of the previous year puts the leap day last, so
		// year / 4 - year / 100 + year / 400 counts leap days and 367 * mon / 12 gives the days
		// before each shifted month.
		long lCalc = year / 4 - year / 100 + year / 400 + 367 * mon / 12 + iDay + 365 * year - 719499;
		lCalc *= 24;
		lCalc += iHour;
		lCalc *= 60;
		lCalc += iMinute;
		lCalc *= 60;
		lCalc += iSecond;

		return lCalc;
	}

	/**
	 * Payload is a single zero byte at index 4 when dataLen is 8, giving length 1; for
	 * CUR_DAYHOUR_ADDRESS_REQ (0x44) the checksum is 0x44 + 1 = 0x45.
	 */
	static public byte[] GetCurrentDayHourAddress(int iCmd, byte[] pData, int dataLen) {

		int nTotalSum = 0;
		int len = 0;

		byte[] puData = pData;
		puData[4] = (byte) 0x00;

		len = dataLen - 7;

		puData[0] = (byte) DLE;
		puData[1] = (byte) STX;
		puData[2] = (byte) iCmd;
		puData[3] = (byte) len;
		nTotalSum += iCmd + len;

		puData[dataLen - 3] = (byte) nTotalSum;
		puData[dataLen - 2] = (byte) 0x10;
		puData[dataLen - 1] = (byte) ETX;

		return puData;
	}

	/**
	 * Same layout as formatDataSendRequest, but the caller supplies the command that
	 * formatSendData receives.
	 */
	public static byte[] formatDataSendRequestTask(int nDataNum, int command, byte[] pData, int dataLen) {

		byte[] puData = new byte[dataLen];

		puData[0] = (byte) 0x00;
		puData[1] = (byte) ((0xff00 & nDataNum) >> 8);
		puData[2] = (byte) (0x00FF & nDataNum);
		puData[3] = (byte) 0x00;
		return formatSendData(command, puData, dataLen);

	}

	/**
	 * Returns -1 unless the command is PRESCRIPTION_SWICH_STATUS_REQ and at least 10 bytes
	 * arrived; then byte 5 read as unsigned gives 1 for 0xAA and 0 for any other value.
	 */
	public static int ByteToSwitchInt(int iCmd, byte[] buf, int dataLen) {

		int iSwitchStat = -1;

		if (iCmd == PRESCRIPTION_SWICH_STATUS_REQ) {
			if (dataLen >= 10) {
				char temp = 0;
				temp = (char) (buf[5] & 0x000000FF);
				int s = temp;
				if (s == 0xAA)
					// 开
					iSwitchStat = 1;
				else
					// 关
					iSwitchStat = 0;
			}
		}
		return iSwitchStat;
	}

	/**
	 * Writes a fixed 10-byte frame, so buf needs at least 10 bytes; any iSwitchStat other than 1
	 * sends 0x55.
	 */
	public static byte[] IntToSwitchByte(int iCmd, byte[] buf, int iSwitchStat) {

		buf[0] = DLE;
		buf[1] = STX;
		buf[2] = (byte) iCmd;
		buf[3] = (byte) 3;
		buf[4] = (byte) 0x00;

		if (1 == iSwitchStat) {
			// 开为0xAA
			buf[5] = (byte) 0xAA;
		} else {
			// 关为0x55
			buf[5] = (byte) 0x55;
		}

		buf[6] = (byte) 0x00;
		buf[7] = (byte) 0x00;
		// Byte arithmetic keeps only the low 8 bits: command 0x28 with 0xAA gives 40 + 3 + 170 =
		// 213 (0xD5), and with 0x55 gives 128 (0x80).
		for (int i = 2; i < 7; i++) {
			buf[7] += buf[i];
		}
		buf[8] = DLE;
		buf[9] = (byte) ETX;
		LogHelper.d(TAG, "处方开关变更指令 buf = " + Arrays.toString(buf));
		return buf;
	}

	/**
	 * Layout is DLE, STX, 0x32, 12, 0, payload, 0, 0, checksum, DLE, ETX, so dates must fit
	 * between index 5 and dataLen - 6.
	 */
	static public byte[] formatSetReQ(int cmd, byte[] pData, int dataLen, byte[] dates) {
		// 指令与长度固定为设定指令，不使用传入的 cmd
		int len = SETTING_CHG_REQ_LEN;

		List<Byte> listpos = new ArrayList<Byte>(); // 转义后的数据

		pData[0] = 16;
		pData[1] = 2;
		pData[2] = (byte) SETTING_CHG_REQ;
		pData[3] = (byte) len;
		pData[4] = 0;

		int count = 0; // 记录 "16" 的数量


		// The checksum covers the unescaped payload bytes and wraps as a byte: (0x32 + 12 + sum of
		// dates) mod 256.
		byte checksume = (byte) (SETTING_CHG_REQ + len); // "累加数"

		for (int i = 0; i < dates.length; i++) {
			checksume += dates[i];

			if ((int) dates[i] == 16) { // 当有16 的时候需要特殊处理
				listpos.add(dates[i]);
				listpos.add((byte) 16);
				count++;
			} else {
				listpos.add(dates[i]);
			}
		}
		pData[dataLen - 5] = 0;
		pData[dataLen - 4] = 0;
		pData[dataLen - 3] = checksume;
		pData[dataLen - 2] = 16;
		pData[dataLen - 1] = 3;

		// Any DLE in the payload needs a larger array with one extra byte per doubled DLE;
		// otherwise pData itself is filled and returned.
		if (count > 0) { // 包含有16 的时候

			int resultlen = dataLen + count;
			byte[] bs = new byte[resultlen];
			bs[0] = 16;
			bs[1] = 2;
			bs[2] = (byte) SETTING_CHG_REQ;
			bs[3] = (byte) len;
			bs[4] = 0;
			for (int i = 0; i < listpos.size(); i++) {
				bs[5 + i] = listpos.get(i);
			}
			bs[resultlen - 5] = 0;
			bs[resultlen - 4] = 0;
			bs[resultlen - 3] = checksume;
			bs[resultlen - 2] = 16;
			bs[resultlen - 1] = 3;
			
			return bs;

		} else {
			for (int i = 0; i < dates.length; i++) {
				pData[5 + i] = dates[i];
			}

			return pData;
		}
	}

	

	/**
	 * Like formatSetReQ but with the caller's command, length 6, payload starting at index 4 with
	 * no zero byte before it, and no padding before the checksum, so dates.length must not exceed
	 * dataLen - 7.
	 */
	public static byte[] formatBoolSetReQ(int cmd, byte[] pData, int dataLen, byte[] dates) {
		int len = 6;

		List<Byte> listpos = new ArrayList<Byte>(); // 转义后的数据

		pData[0] = 16;
		pData[1] = 2;
		pData[2] = (byte) cmd;
		pData[3] = (byte) len;

		int count = 0; // 记录 "16" 的数量


		byte checksume = (byte) (cmd + len); // "累加数"

		for (int i = 0; i < dates.length; i++) {
			checksume += dates[i];

			if ((int) dates[i] == 16) { // 当有16 的时候需要特殊处理
				listpos.add(dates[i]);
				listpos.add((byte) 16);
				count++;
			} else {
				listpos.add(dates[i]);
			}
		}

		pData[dataLen - 3] = checksume;
		pData[dataLen - 2] = 16;
		pData[dataLen - 1] = 3;

		if (count > 0) { // 包含有16 的时候

			int resultlen = dataLen + count;
			byte[] bs = new byte[resultlen];
			bs[0] = 16;
			bs[1] = 2;
			bs[2] = (byte) cmd;
			bs[3] = (byte) len;
			for (int i = 0; i < listpos.size(); i++) {
				bs[4 + i] = listpos.get(i);
			}
			bs[resultlen - 3] = checksume;
			bs[resultlen - 2] = 16;
			bs[resultlen - 1] = 3;
			return bs;

		} else {
			for (int i = 0; i < dates.length; i++) {
				pData[4 + i] = dates[i];
			}

			return pData;
		}
	}


	/** 晨間配置的長度 */
	public final static int MORNING_AND_EVENING_LEN = 12;
	/** 早起指令com */
	public final static int MORNING_AND_EVENING_CONF_REQ = 0x38;
	/** 早起配置指令com */
	public final static int MORNING_AND_EVENING_CONF_SET = 0x3A;
	//日夜比配置
	public final static int DAY3_NITHG4_RES = 0x39;
	/**
	 * DAY3_NITHG4_REQ and MORNING_AND_EVENING_CONF_REQ share 0x38, and SET_DAY3_NIGHT4_REQ and
	 * MORNING_AND_EVENING_CONF_SET share 0x3A.
	 */
	public final static int DAY3_NITHG4_REQ = 0x38;
	public final static int SET_DAY3_NIGHT4_REQ = 0x3A;
	public final static int SET_DAY3_NIGHT4_RES = 0x3B;

	/** 产品保修期确认 */
	public final static int WARRANTY_CONF_REQ = 0x70;

	public final static int WARRANTY_CONF_RES = 0x71;
		
		/**
		 * DAT_INFO_REQ and DAT_INFO_RES have the same values as SET_SAVE_DAY_DATA_REQ and
		 * SET_SAVE_DAY_DATA_RES.
		 */
		public final static int DAT_INFO_REQ                = 0x40;          // 取得活动量(HOUR/DAY)信息
		public final static int DAT_INFO_RES                = 0x41; 
		/**
		 * SETTING_CONF_REQ is also the byte formatSendData writes in place of GET_JBQTIME_REQ.
		 */
		public final static int SETTING_CONF_REQ            = 0x30;          // 取得设定值信息
		public final static int SETTING_CONF_RES            = 0x31;
		public final static int DAT_SEND_REQ                = 0x50;          // 取得活动量(HOUR)资料   
		public final static int DAT_SEND_RES                = 0x51;   
		public final static int DAT_SEND_REQ_DAY            = 0x52;          // 取得活动量(DAY)资料   
		public final static int DAT_SEND_RES_DAY            = 0x53;  

		public final static int SETTING_CHG_REQ             = 0x32;          // 设定活动量(HOUR/DAY)设定值
		public final static int SETTING_CHG_ACK             = 0x33;    
	/**
	 * Returns null when the recipe has no tasks; otherwise the 55-byte frame from
	 * converRecipeIntoCmd is returned as built or, if it holds DLE bytes in its body, as a longer
	 * escaped copy.
	 */
	public static byte[] writePRE(RecipeL1Entity recipeL1) {


		byte[] tempSend = converRecipeIntoCmd(recipeL1);

		if (tempSend != null) {
			byte[] temp = new byte[55];

			// 将数据封装至 发送的指令
			byte[] datas = formatSetPREReQ(SET_PRES_REQ, temp, temp.length, tempSend);

			return datas;
		}
		return null;
	}

	/**
	 *  将处方数据转换成 发送的指令
	 * @param recipeL1
	 * @return
	 */
	public static byte[] converRecipeIntoCmd(RecipeL1Entity recipeL1) {
		byte[] data = new byte[55];

		ArrayList<RecipeL2Entity> task = recipeL1.getListtask();
		if (task == null || task.size() == 0) {
			return null;
		}

		int totalTaskCount = task.size();

		int aimTime;
		int intensity;// 运动强度

		String[] scopeTime;// 执行时间
		int startTime;
		int endTime;
		String intervalTimeStr = recipeL1.getIntervaltime();
		// A null or empty interval uses 90; any value is stored as one byte at index 50, so values
		// above 255 wrap.
		int intervaltime = 90;// 执行时间间隔
		if (intervalTimeStr != null && !intervalTimeStr.equals("")) {
			intervaltime = Integer.valueOf(intervalTimeStr);
		}
		int recipeNum = Integer.valueOf(recipeL1.getRecipenumber());// 处方执行次数

		data[0] = 0x10;// 固定(buf[0:1]是2 bytes multiplex)
		data[1] = 0x02;// 固定
		data[2] = (byte) 0x3E;// 固定
		data[3] = 0x30;// 固定(中間79 bytes multiplex)
		data[4] = 0x00;// 固定
		data = highAndlowExchange(5, 6, data, recipeNum);// 處方次數(Um、Ud)
		data[47] = (byte) totalTaskCount; // 每執行動作內容次數(N)
		data[48] = (byte) 0x96;// 運動動作單次執行時間(M 秒)
		data[49] = (byte) 0x00;// 固定(Um、Ud)
		data[50] = (byte) intervaltime;// 每次處方之間間隔時間(Um、Ud)
		data[51] = (byte) 0x00;// 固定(Um、Ud)
		data[53] = (byte) 0x10;// 固定
		data[54] = (byte) 0x03;// 固定
		// Exactly eight task slots are always written; tasks past the eighth are not sent.
		for (int x = 1; x <= 8; x++) {
			// 将任务进行填充
			if (x <= totalTaskCount) {
				RecipeL2Entity rl2 = recipeL1.getListtask().get(x - 1);
				aimTime = Integer.valueOf(rl2.getExecutedtime());
				// Minutes become units of 62.5 ms: 10 minutes gives 600000 / 62.5 = 9600, stored
				// as 0x25, 0x80.
				aimTime = (int) ((aimTime * 60 * 1000) / 62.5F);
				intensity = Integer.valueOf(rl2.getMinstrength());
				scopeTime = rl2.getScopetime().split(",");// 执行时间
			} else {
				aimTime = 0;
				intensity = 80;
				// Empty slots get target time 0, intensity 80 and hours 22 to 23.
				scopeTime = new String[] { "22", "23" }; // 执行时间默认为22:00-23:00
			}
			// Scope time is read as "start,end" with only the hour before ":" kept, so
			// "08:30,10:00" gives 8 and 10.
			startTime = Integer.valueOf(scopeTime[0].split(":")[0]);
			endTime = Integer.valueOf(scopeTime[1].split(":")[0]);

			switch (x) {
			case 1:
				data = highAndlowExchange(7, 8, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[23] = (byte) intensity;
				data[31] = (byte) startTime;
				data[32] = (byte) endTime;
				break;
			case 2:
				data = highAndlowExchange(9, 10, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[24] = (byte) intensity;// 物理治療強度
				data[33] = (byte) startTime;
				data[34] = (byte) endTime;
				break;
			case 3:
				data = highAndlowExchange(11, 12, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[25] = (byte) intensity;
				data[35] = (byte) startTime;
				data[36] = (byte) endTime;
				break;
			case 4:
				data = highAndlowExchange(13, 14, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[26] = (byte) intensity;
				data[37] = (byte) startTime;
				data[38] = (byte) endTime;
				break;
			case 5:
				data = highAndlowExchange(15, 16, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[27] = (byte) intensity;
				data[39] = (byte) startTime;
				data[40] = (byte) endTime;
				break;
			case 6:
				data = highAndlowExchange(17, 18, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[28] = (byte) intensity;
				data[41] = (byte) startTime;
				data[42] = (byte) endTime;
				break;
			case 7:
				data = highAndlowExchange(19, 20, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[29] = (byte) intensity;
				data[43] = (byte) startTime;
				data[44] = (byte) endTime;
				break;
			case 8:
				data = highAndlowExchange(21, 22, data, aimTime);// 運動動作單次執行時間(Um、Ud)
				data[30] = (byte) intensity;
				data[45] = (byte) startTime;
				data[46] = (byte) endTime;
				break;
			}
		}
		// The checksum sums indexes 2 to 51, command byte included, and keeps the low byte.
		int sum = 0;
		for (int i = 2; i < 52; i++) {
			sum += (int) data[i];
		}
		data[52] = (byte) sum;// 累加校验值

		return data;
	}

	/**
	 * Writes value big-endian into two chosen indexes: 300 gives 1 and 44, and values up to 255
	 * put 0 in the high index. Above 65535 the high byte is truncated by the byte cast.
	 */
	public static byte[] highAndlowExchange(int high, int low, byte[] data,
			int value) {
		if (value > 255) {
			data[high] = (byte) (value / 256);
			data[low] = (byte) (value % 256);
		} else {
			data[high] = 0;
			data[low] = (byte) value;
		}
		return data;
	}

	public static RecipeOnPedo parseRecipeOnDevice(byte[] recipeData) {
		Log.i("TAG","解析指令返回数据--------");
		// Returns null unless the frame ends in DLE, ETX and its command byte is 0x3D, with DLE
		// DLE pairs collapsed.
		byte[] tempByte = CheckJBQReceivedData(recipeData,
				recipeData.length);
		int[] temp = BLETWUtil.parseByteData2Int(tempByte);
		RecipeOnPedo recipe = null;
		if (temp != null) {
			recipe = new RecipeOnPedo();
			// The offsets mirror converRecipeIntoCmd, so the recipe number sent in bytes 5-6 comes
			// back as the recipe name.
			int recipeName = temp[5] * 256 + temp[6];
			int area1AimTime = temp[7] * 256 + temp[8];
			// Target times stay in the device's 62.5 ms units and are not converted back to
			// minutes.
			int area2AimTime = temp[9] * 256 + temp[10];
			int area3AimTime = temp[11] * 256 + temp[12];
			int area4AimTime = temp[13] * 256 + temp[14];
			int area5AimTime = temp[15] * 256 + temp[16];
			int area6AimTime = temp[17] * 256 + temp[18];
			int area7AimTime = temp[19] * 256 + temp[20];
			int area8AimTime = temp[21] * 256 + temp[22];

			int area1Intensity = temp[23];
			int area2Intensity = temp[24];
			int area3Intensity = temp[25];
			int area4Intensity = temp[26];
			int area5Intensity = temp[27];
			int area6Intensity = temp[28];
			int area7Intensity = temp[29];
			int area8Intensity = temp[30];

			int area1StartTime = temp[31];
			int area1EndTime = temp[32];
			int area2StartTime = temp[33];
			int area2EndTime = temp[34];
			int area3StartTime = temp[35];
			int area3EndTime = temp[36];
			int area4StartTime = temp[37];
			int area4EndTime = temp[38];
			int area5StartTime = temp[39];
			int area5EndTime = temp[40];
			int area6StartTime = temp[41];
			int area6EndTime = temp[42];
			int area7StartTime = temp[43];
			int area7EndTime = temp[44];
			int area8StartTime = temp[45];
			int area8EndTime = temp[46];
			int totalTaskCount = temp[47];
			recipe.setRecipeName(recipeName + "");
			recipe.setArea1AimTime(area1AimTime + "");
			recipe.setArea2AimTime(area2AimTime + "");
			recipe.setArea3AimTime(area3AimTime + "");
			recipe.setArea4AimTime(area4AimTime + "");
			recipe.setArea5AimTime(area5AimTime + "");
			recipe.setArea6AimTime(area6AimTime + "");
			recipe.setArea7AimTime(area7AimTime + "");
			recipe.setArea8AimTime(area8AimTime + "");

			recipe.setArea1Intensity(area1Intensity + "");
			recipe.setArea2Intensity(area2Intensity + "");
			recipe.setArea3Intensity(area3Intensity + "");
			recipe.setArea4Intensity(area4Intensity + "");
			recipe.setArea5Intensity(area5Intensity + "");
			recipe.setArea6Intensity(area6Intensity + "");
			recipe.setArea7Intensity(area7Intensity + "");
			recipe.setArea8Intensity(area8Intensity + "");

			recipe.setArea1StartTime(area1StartTime + "");
			recipe.setArea1EndTime(area1EndTime + "");
			recipe.setArea2StartTime(area2StartTime + "");
			recipe.setArea2EndTime(area2EndTime + "");
			recipe.setArea3StartTime(area3StartTime + "");
			recipe.setArea3EndTime(area3EndTime + "");
			recipe.setArea4StartTime(area4StartTime + "");
			recipe.setArea4EndTime(area4EndTime + "");
			recipe.setArea5StartTime(area5StartTime + "");
			recipe.setArea5EndTime(area5EndTime + "");
			recipe.setArea6StartTime(area6StartTime + "");
			recipe.setArea6EndTime(area6EndTime + "");
			recipe.setArea7StartTime(area7StartTime + "");
			recipe.setArea7EndTime(area7EndTime + "");
			recipe.setArea8StartTime(area8StartTime + "");
			recipe.setArea8EndTime(area8EndTime + "");

			recipe.setTotalTaskCount(totalTaskCount + "");

			LogHelper.v(TAG, "parseRecipeOnDevice() recipe = "
					+ recipe.toString());
		}
		return recipe;
	}
	/**
	 * Frame checks and DLE DLE collapsing happen before any parsing; buf is rewritten in place.
	 */
	static public byte[] CheckJBQReceivedData(byte[] buf, int dataLen) {
		byte[] pSrcDate = null;
		if (buf[dataLen - 1] != ETX
				|| buf[dataLen - 2] != 0x10) {
			return null;
		}
		if (buf[2] != 0x3D)
			return null;

		int pos = 0;
		int time = 0;

		// Collapses DLE DLE pairs everywhere except the last three bytes, so the checksum and
		// closing DLE, ETX are never read as an escape.
		for (int i = 0; i < (dataLen - 3); i++) {
			// escaped char
			if (buf[i] == DLE && buf[i + 1] == DLE) {
				buf[pos] = buf[i + 1];
				pos++;
				i++; // skip next buf[i]
				time++;
			} else {
				buf[pos] = buf[i];
				pos++;
			}
		}
		// time is the number of removed bytes; the result is shortened by that many and ends with
		// the original checksum, DLE, ETX.
		pSrcDate = new byte[dataLen - time];
		int i = 0;
		for (i = 0; i < (dataLen - 3 - time); i++) {
			pSrcDate[i] = buf[i];
		}
		pSrcDate[i] = buf[dataLen - 3];
		pSrcDate[i + 1] = buf[dataLen - 2];
		pSrcDate[i + 2] = buf[dataLen - 1];
		return pSrcDate;
	}
	/**
	 * Escapes an already built frame: bytes between the leading DLE, STX and the trailing DLE, ETX
	 * have each DLE doubled.
	 */
	static public byte[] formatSetPREReQ(int cmd, byte[] pData, int dataLen,
			byte[] dates) {
		int count = 0;

		List<Byte> listpos = new ArrayList<Byte>(); // 转义后的数据


		for (int i = 2; i < dates.length - 2; i++) {

			if ((int) dates[i] == 16) { // 当有16 的时候需要特殊处理
				listpos.add(dates[i]);
				listpos.add((byte) 16);
				count++;
			} else {
				listpos.add(dates[i]);
			}
		}
		System.out.println("count:" + count);

		// One DLE in the body makes a 56-byte frame when dataLen is 55.
		if (count > 0) { // 包含有16 的时候

			byte[] bs = new byte[dataLen + count];
			bs[0] = 16;
			bs[1] = 2;


			for (int i = 0; i < listpos.size(); i++) {
				bs[2 + i] = listpos.get(i);
			}

			bs[bs.length - 2] = (byte) 16;
			bs[bs.length - 1] = 3;

			return bs;

		} else {

			// With no DLE in the body, the input array itself is returned and pData is not used.
			return dates;
		}
	}
	/**
	 * Reads the payload from index 4 onward, so data must hold at least 18 bytes to reach payload
	 * byte 10.
	 */
	public static int[] parseMorningAndEveningData(byte[] data) {
		int[] result = new int[6];
		byte[] resultData = new byte[data.length - 7];
		int j = 0;
		for (int i = 4; i < (data.length - 3); i++) {
			resultData[j] = data[i];
			j++;
		}
		// 晨间: [1]起始 [2]结束 [3-5]步数；晚间: [6]起始 [7]结束 [8-10]步数
		int moringstep = Integer.parseInt(DataUtil.toHex(resultData[3])
				+ DataUtil.toHex(resultData[4])
				+ DataUtil.toHex(resultData[5]), 16);
		// Three bytes form a 24-bit unsigned count through hex text: 0x00, 0x27, 0x10 gives
		// "002710", which is 10000.
		int eveningstep = Integer.parseInt(DataUtil.toHex(resultData[8])
				+ DataUtil.toHex(resultData[9])
				+ DataUtil.toHex(resultData[10]), 16);
		// Start and end hours are copied as signed bytes.
		result[0] = resultData[1];
		result[1] = resultData[2];
		result[2] = moringstep;
		result[3] = resultData[6];
		result[4] = resultData[7];
		result[5] = eveningstep;
		return result;
	}
	/**
	 * Uses the short standard-time name of the default zone without its first three characters, so
	 * a name of the form GMT+08:00 yields +08:00.
	 */
	public static String getTimeZone() {
		TimeZone tz = TimeZone.getDefault(); // 获取默认时区
		String zone = tz.getDisplayName(false, TimeZone.SHORT);

		return zone.substring(3);
	}
		/**
		 * Only SETTING_CHG_REQ and MORNING_AND_EVENING_CONF_SET build a frame; any other command
		 * returns null. bufsize is written as the length byte and added to the checksum.
		 */
		public static byte[] wrapperData(int cmd, DeviceManagerEntity deviceManagerEntity,
				int bufsize) {
			byte[] temp = null;
			switch (cmd) {
			case SETTING_CHG_REQ:
				List<Byte> allList = new ArrayList<Byte>();
				// Weight, step length and goal step count are each cast to one byte, so larger
				// values keep only their low 8 bits.
				allList.add((byte) deviceManagerEntity
						.getWeight());

				allList.add((byte) deviceManagerEntity
						.getSteplength());

				allList.add((byte) deviceManagerEntity
						.getGoalStepNum());

				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(0) & 0xFF));

				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(1) & 0xFF));

				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(2) & 0xFF));
				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(3) & 0xFF));
				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(4) & 0xFF));
				allList.add((byte) (deviceManagerEntity
						.getCurrenttime().get(5) & 0xFF));

				// 总数据和
				int count = 0;
				for (int i = 0; i < allList.size(); i++) {
					count += allList.get(i);
				}

				// The checksum is taken over unescaped bytes and is computed before escaping.
				count = count + cmd + bufsize;

				// DLE doubling applies only to the payload; the header and trailer bytes are added
				// afterwards so they stay single.
				allList = checkSpecialCharacter(allList);

				// Inserting at index 0 in reverse order leaves DLE, STX, command, length, 0 at the
				// front.
				allList.add(0, (byte) 0);
				allList.add(0, (byte) bufsize);
				allList.add(0, (byte) SETTING_CHG_REQ);
				allList.add(0, (byte) STX);
				allList.add(0, (byte) DLE);

				// Two zero bytes come before the checksum byte in this frame, as in formatSetReQ.
				allList.add((byte) 0);
				allList.add((byte) 0);
				// 添加计算结果
				allList.add((byte) count);

				// 添加 结束标
				allList.add((byte) DLE);
				allList.add((byte) ETX);

				temp = new byte[allList.size()];

				for (int i = 0; i < allList.size(); i++) {
					temp[i] = allList.get(i);
				}
				break;
			case MORNING_AND_EVENING_CONF_SET:
				// 把晨间和晚间的数据都发送过去
				List<Byte> morList = new ArrayList<Byte>();
				// // 早上时间
				byte[] bytemoring = parseMaeStep(deviceManagerEntity);
				// Hours come from index 0 (start) and 1 (end) of each list; one is subtracted from
				// the end hour.
				int start = deviceManagerEntity
						.getMorningtime().get(0);
				morList.add((byte) start);

				int end = deviceManagerEntity
						.getMorningtime().get(1) - 1;
				// The sent end hour is never below the start: hours 6 to 9 send 6 and 8, but 6 to
				// 6 gives 5, which is raised to 6.
				end = end < start ? start : end;
				morList.add((byte) end);

				morList.add(bytemoring[0]);
				morList.add(bytemoring[1]);
				morList.add(bytemoring[2]);

				start = deviceManagerEntity
						.getEveningtime().get(0);
				morList.add((byte) start);

				end = deviceManagerEntity
						.getEveningtime().get(1) - 1;
				end = end < start ? start : end;

				morList.add((byte) end);
				morList.add(bytemoring[3]);
				morList.add(bytemoring[4]);
				morList.add(bytemoring[5]);

				// 计算累加和

				int sum = 0;
				for (int i = 0; i < morList.size(); i++) {
					sum += morList.get(i);
				}
				sum = sum + cmd + bufsize;
				morList = checkSpecialCharacter(morList);
				morList.add(0, (byte) 0);
				morList.add(0, (byte) bufsize);
				morList.add(0, (byte) cmd);
				morList.add(0, (byte) STX);
				morList.add(0, (byte) DLE);

				// 添加校验和
				morList.add((byte) 0);
				// This frame has a single zero byte before the checksum, unlike the settings frame
				// above.
				morList.add((byte) sum);

				// 添加 结束标

				morList.add((byte) DLE);
				morList.add((byte) ETX);

				temp = new byte[morList.size()];

				for (int i = 0; i < morList.size(); i++) {
					temp[i] = morList.get(i);

				}
				break;
			}

			return temp;
		}

		/**
		 * Packs morning and evening step counts as three big-endian bytes each (indexes 0-2 and
		 * 3-5), the layout parseMorningAndEveningData reads. Example: 70000 gives 70000 / 65536 =
		 * 1, (byte) 273 = 17 and 112, and 0x011170 is 70000 again.
		 */
		private static byte[] parseMaeStep(
				DeviceManagerEntity deviceManagerEntity) {

			int morvalue = deviceManagerEntity
					.getMorningstep();
			int evevalue = deviceManagerEntity
					.getEveningstep();
			byte[] data = new byte[6];
			if (morvalue > 65535) {
				int i = 65536;
				data[0] = (byte) (morvalue / i);
				data[1] = (byte) (morvalue / 256);
				data[2] = (byte) (morvalue % 256);
			} else if (morvalue > 255 && morvalue <= 65535) {

				data[0] = 0;
				data[1] = (byte) (morvalue / 256);
				data[2] = (byte) (morvalue % 256);
			} else {
				data[0] = 0;
				data[1] = 0;
				data[2] = (byte) morvalue;
			}

			if (evevalue > 65535) {
				int i = 65536;
				data[3] = (byte) (evevalue / i);
				data[4] = (byte) (evevalue / 256);
				data[5] = (byte) (evevalue % 256);
			} else if (evevalue > 255 && evevalue <= 65535) {

				data[3] = 0;
				data[4] = (byte) (evevalue / 256);
				data[5] = (byte) (evevalue % 256);
			} else {
				data[3] = 0;
				data[4] = 0;
				data[5] = (byte) evevalue;
			}

			return data;
		}

		/**
		 * Returns a new list in which each 0x10 byte is preceded by an extra 0x10; the input list
		 * is not changed.
		 */
		private static List<Byte> checkSpecialCharacter(List<Byte> morList) {
			List<Byte> result = new ArrayList<Byte>();
			for (int i = 0; i < morList.size(); i++) {
				if (morList.get(i) == 0x10) {
					result.add((byte) 0x10);
				}
				result.add(morList.get(i));
			}
			return result;
		}
}
