/*
 * Static helpers for a device SDK. They convert between hex strings, byte arrays and unsigned int
 * arrays, split payloads into fixed-size packets, and judge whether a received frame is complete
 * by its length byte, a checksum or packet counts. Most frames here carry the command type at
 * index 1, the payload length at index 2 and an error code or checksum at index 3, with payload
 * from index 4. For multi-packet commands, isAllValue reads counts from WDKDataManager, so those
 * counts must be set before fragments joined with waitForAllValue are tested. Other helpers parse
 * and format dates with SimpleDateFormat in the default time zone, compare dotted version strings,
 * and build hex command strings that end in a one-byte sum.
 */
package com.lorrero.sdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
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
 * Every member is static; the only mutable shared state is the deviceDataError flag written by
 * isAllValue(byte[]).
 */
public class WDKTool implements WDKCmdsCollection
{

	private static final Logger mlog = Logger.getLogger(WDKTool.class);
	private static final String TAG = "WDKTool  ";
	/**
	 * a day's period in milliseconds
	 */
	public static final float ONE_DAY_PERIOD = (float) (24*60*60*1000);

	/**
	 * Day threshold used by isBeyondOneMonth, and the value calculateDaysOf2Date returns when
	 * either date is null, so a missing date always counts as at or past the limit.
	 */
	public static final int FIXED_DAYS = 25;

	/**
	 * 超出一个月的固定日期起点
	 */
	public final static String FROM_DATE = "20010101";

	/**
	 * 当前时间yyyy(year) MM(month) dd(date) HH(hour) mm(mini) ss(second)
	 */
	public final static String DATE_FORMAT_1 = "yyyyMMddHHmmss";

	/**
	 * 当前时间yyyyMMdd
	 */
	public final static String DATE_FORMAT_2 = "yyyyMMdd";

	/**
	 * 当前时间yyyyMMddHH
	 */
	public final static String DATE_FORMAT_3 = "yyyyMMddHH";

	/**
	 * 当前时间yyyyMMdd HH:mm:ss
	 */
	public final static String DATE_FORMAT_4 = "yyyyMMdd HH:mm:ss";


	/**
	 * 当前时间HHmmss
	 */
	public final static String DATE_FORMAT_5 = "HH:mm:ss";
	/**
	 * 十天的毫秒数
	 */
	public final static long DELAY_DAYS = 10*24*60*60*1000;

	/**
	 * Written by isAllValue(byte[]) each time it accepts a frame through its main length check:
	 * true normally, false when that frame has zero payload and a nonzero error code at index 3.
	 * Starts true and is not reset anywhere else in this class.
	 */
	public static boolean deviceDataError = true;

	/**
	 * Writes build brand, manufacturer, model, Android release and SDK level, ROM name and
	 * version, and app version to LogUtils as one block framed by two separator lines.
	 */
	public static void printPhoneInfo()
	{
		String mPhoneBrand = android.os.Build.BRAND;//手机品牌
		String mPhoneModel = android.os.Build.MODEL;//手机型号
		String mphoneManu = android.os.Build.MANUFACTURER;//生产厂商
		String phoneVersion = android.os.Build.VERSION.RELEASE;//Android版本
		int phoneSdk = android.os.Build.VERSION.SDK_INT;//Android sdk

		String phoneBrandAndManu = "|手机品牌：" + mPhoneBrand + ", 生产厂商：" + mphoneManu;
		String phoneMolde = "|手机型号：" + mPhoneModel;
		String versionString = "|Android版本：" + phoneVersion + ", Android sdk：" + phoneSdk;
		String phoneInnerVersion = "|手机系统信息：" + RomUtils.getRomInfo().getName() + "_" + RomUtils.getRomInfo().getVersion();
		String appVersion = "|VERSION_NAME：" + Config.getPackageVersionName() + ", VERSION_CODE：" + Config.getPackageVersionCode();

		LogUtils.pInfo(WDKTool.class, " ——————————手机配置信息——————————");
		LogUtils.pInfo(WDKTool.class, phoneBrandAndManu);
		LogUtils.pInfo(WDKTool.class, phoneMolde);
		LogUtils.pInfo(WDKTool.class, versionString);
		LogUtils.pInfo(WDKTool.class, phoneInnerVersion);
		LogUtils.pInfo(WDKTool.class, appVersion);
		LogUtils.pInfo(WDKTool.class, " ——————————手机配置信息——————————");
	}


	/**
	 * 获取app的包名和版本号
	 * @param context 上下文
	 */
	public static void printAppInfo(Context context){
		// With no context there is no package manager to ask, so nothing is logged.
		if (context == null) {
			return;
		}
		// Any failure, including a package that cannot be found, is printed and swallowed, so this
		// logging call never throws to the caller.
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
			String pkName = context.getPackageName();
			String versionName = packInfo.versionName;
			mlog.info(TAG + "app包名：" + pkName + ", app版本：" + versionName);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 数据分包
	 *
	 * @param value
	 * @param size
	 * @return
	 */
	public static List<byte[]> splitDataBySize(byte[] value, int size)
	{
		// Returns an empty list for null input. Every chunk holds size bytes except possibly the
		// last, which keeps the remainder: 45 bytes with size 20 give chunks of 20, 20 and 5.
		List<byte[]> datas = new ArrayList<byte[]>();
		if (value != null)
		{
			for (int i = 0; i < value.length; )
			{
				int leng = i + size;
				byte[] temp = null;
				// When the next boundary passes the end, the last chunk is cut at value.length so
				// no zero padding is added.
				if (leng <= value.length) {
					temp = Arrays.copyOfRange(value, i, leng);
				}
				else
					temp = Arrays.copyOfRange(value, i, value.length);
				datas.add(temp);
				i = leng;
			}
		}
		return datas;
	}

	/**
	 * 十六进制字符串转字节数组
	 * @param hexString
	 * @return
	 */
	public static byte[] hexStr2Bytes(String hexString) {
		// Null or empty input gives null rather than an empty array.
		if(TextUtils.isEmpty(hexString)) {
			return null;
		}
		// char2Byte only looks up uppercase digits, so lowercase input is raised first.
		hexString = hexString.toUpperCase();
		// Integer division drops a trailing odd character: "1a2" yields one byte, 0x1A.
		int len = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[len];
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			// The first character of each pair is shifted into the high nibble and ORed with the
			// second: "2B" gives 2<<4 | 11 = 0x2B.
			d[i] = (byte) (char2Byte(hexChars[pos]) << 4 | char2Byte(hexChars[pos + 1]));
		}
		return d;
	}

	public static byte char2Byte(char c) {
		// The position in the digit table is the nibble value; a character outside 0-9 and A-F has
		// no position and yields -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * 字节转十六进制，传入一个字节数组,返回一个String
	 *
	 * @param b
	 * @return
	 */
	public static String byte2HexStr_1(byte[] b) {
		// Null and empty arrays both give null, not an empty string.
		if(b == null || b.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte bb : b) {
			// Masking with 0xff turns negative bytes into 0..255, so (byte)-1 prints as "ff";
			// output is always two lowercase digits per byte.
			sb.append(String.format("%02x", bb & 0xff));
		}
		return sb.toString();
	}

	/**
	 * 字节转十六进制，传入一个字节,返回一个String
	 * @param b
	 * @return
	 */
	public static String byte2HexStr_1(byte b) {
		// Single-byte form of the same formatting, for example 0x05 gives "05".
		String stmp = String.format("%02x", b & 0xff);
		return stmp;
	}

    /**
     * 字节数组转成十六进制字符串，每个字节两位
     * @param b   字节
     * @return 字符串
     */
    public static String byte2HexStr_2(byte[] b){
        String stmp="";
        StringBuilder sb = new StringBuilder("");
        // Produces the same lowercase two-digit text as byte2HexStr_1, using Integer.toHexString
        // plus manual padding; null or empty input returns null.
        if (b!=null&&b.length > 0) {
            for (int n=0;n<b.length;n++) {
                stmp = Integer.toHexString(b[n] & 0xFF);
                // toHexString omits leading zeros, so values below 0x10 come back as one digit and
                // are padded: 0x0A gives "a", stored as "0a".
                if (stmp.length() < 2) {
                    stmp = '0' + stmp;
                }else if(stmp.length() > 2){
                    stmp = stmp.substring(stmp.length() - 2);
                }
                sb.append(stmp);
            }
            return sb.toString();
        }
        return  null;
    }

	/**
	 * 字节数据转化成int
	 * @param resultArray
	 * @return
	 */
	public static int[] byte2Int(byte[] resultArray) {
		// Maps each signed byte to its unsigned value, so (byte)0x80 becomes 128. The length and
		// frame layout checks below work on these unsigned values.
		int[] array=null;
		array=new int[resultArray.length];
		for (int i=0;i < resultArray.length;i++)
		{
			array[i]=resultArray[i]&0xFF;
		}
		return array;
	}

	/**
	 * 校验接收到的数据长度
	 * @param resultArray
	 * @return
	 */
    public static boolean checkReceiveDataLen(byte[] resultArray){
		// At least three bytes are needed so that index 2, the length field, exists.
		if(resultArray.length<3)
		{
			return false;
		}
        int[] tempInt=byte2Int(resultArray);
		int cmdType=tempInt[1];
		// 这些命令类型不校验长度
        if (cmdType==21){
            return true;
        }
        if (cmdType==96||cmdType==97||cmdType==98||cmdType==112){
            return true;
        }
		// The length byte counts only payload after the four header bytes. A 7-byte frame passes
		// only if index 2 holds 3.
		int dataLen=tempInt[2];
		int paramLen=tempInt.length-4;
		if(dataLen!=paramLen)
		{
			return false;
		}

        return true;
    }
	/**
	 * 校验接收到的数据校验和
	 * @param resultArray
	 * @return
	 */
    public static boolean checkReceiveDataSum(byte[] resultArray){

        // A checksum needs the header byte at index 3, so shorter frames fail outright.
        if ( resultArray.length<4){
            return false;
        }
		int[] tempInt=byte2Int(resultArray);
		int cmdType=tempInt[1];
		// 这些命令类型不校验校验和
		if (cmdType==21){
			return true;
		}
        if (cmdType==96||cmdType==97||cmdType==98||cmdType==112){
            return true;
        }
		// Index 3 must equal the payload sum modulo 256. For payload 0xF0, 0x20 the sum is 272, so
		// index 3 must be 0x10.
		int dataSum=tempInt[3];
		int sum=0;
		for(int i=4;i<tempInt.length;i++)
		{
			sum+=tempInt[i];
		}
		return dataSum == sum % 256;
    }


	/**
	 * 将16进制设备名称转成10进制显示：10位元
	 *
	 * @param tdeviceName
	 * @return
	 */
	public static String decimalDeviceName(String tdeviceName)
	{
		// Ten dashes are returned unchanged whenever the input is too short or not exactly twelve
		// characters.
		String content = "----------";
		if(tdeviceName != null && tdeviceName != "" && tdeviceName.length() >= 2)
		{
			try
			{
				// The first two characters are dropped. The remaining ten hex characters form five
				// bytes, each printed as three decimal digits, giving 15 digits: "..0A1B2C3D4E"
				// becomes "010027044061078".
				String receiveConent = tdeviceName.substring(2);
				if(receiveConent.length() == 10)
				{
					content = "";
					for(int j = 0; j < 10;)
					{
						String temp = "" + Integer.parseInt(receiveConent.substring(j, j + 2), 16);
						if(temp.length() == 1)
						{
							temp = "00" + temp;
						}
						else if(temp.length() == 2)
						{
							temp = "0" + temp;
						}
						else if(temp.length() >= 3)
						{
							temp = temp.substring(temp.length() - 3);
						}
						content += temp;
						j = j + 2;
					}
				}
			}
			catch (NumberFormatException e1)
			{
				// A pair that is not hex stops the loop; content already holds the digits built
				// before that pair and is returned as is.
				e1.printStackTrace();
			}
		}

		return content;
	}

	/**
	 * 取字符串的最后两位，若长度为1，在前面加0
	 *
	 * @param str
	 * @return
	 */
	public static String getLow(String str)
	{
		// Keeps the last two characters and pads a single one: "abc" gives "bc", "5" gives "05".
		int length = str.length();
		if(length == 1)
		{
			str = "0" + str;
		}
		else if(length != 2)
		{
			str = str.substring(length - 2, length);
		}
		return str;
	}

	/**
	 * Casts each int to a char and concatenates dataLen of them from startIndex. The do-while
	 * reads at least one element even when dataLen is 0.
	 */
	public static String getStrWithRange(int[] tArrayResult,int startIndex,int dataLen)
	{
		String str="";
		int i=0;
		do
		{
			str=str+(char)tArrayResult[startIndex];
			i++;
			startIndex++;
		}while(i<dataLen);
		return str;
	}

	/**
	 * int数组+起始索引+range--->int
	 * @param tArrayResult
	 * @param startIndex
	 * @param dataLen
	 * @return
	 */
	public static int getIntWithRange(int[] tArrayResult,int startIndex,int dataLen)
	{
		// Reads dataLen elements big-endian into one int. Each element's weight is 256 raised to
		// (remaining count - 1), taken from the switch on the shrinking dataLen. [0x01, 0x02] with
		// length 2 gives 1*256 + 2 = 258. With more than four elements, the leading ones fall to
		// the default branch and add nothing.
		int value=0;
		do
		{
			int temp=0;
			switch(dataLen)
			{
				case 1:
					temp=tArrayResult[startIndex]*1;
					value+=temp;
					break;
				case 2:
					temp=tArrayResult[startIndex]*256;
					value+=temp;
					break;
				case 3:
					temp=tArrayResult[startIndex]*256*256;
					value+=temp;
					break;
				case 4:
					temp=tArrayResult[startIndex]*256*256*256;
					value+=temp;
					break;
				default:
					break;
			}
			dataLen--;
			startIndex++;
		}while(dataLen>0);
		return value;
	}


    /**
     * 16进制字节转成10进制连续内容
     * @param resultArray
     * @param startIndex
     * @param dataLen
     * @return
     */
	public static String getDeviceSerial(byte[] resultArray,int startIndex,int dataLen)
	{
		// A frame of exactly four bytes is header only, so there is no serial to print.
		int[] tempInt=byte2Int(resultArray);
		if(tempInt.length==4)
		{
			return "";
		}
		String str="";
		int i=0;
		do
		{
			// Each unsigned byte becomes at least three decimal digits: bytes 0x0A, 0xFF give
			// "010255".
			str= str + int2String(tempInt[startIndex]);
			i++;
			startIndex++;
		}while(i<dataLen);
		return str;
	}

    // 将字符转成字符串
    public static String char2String(char rChar)
    {
        String retString;
        // Uses the character's numeric code, so 'A' (65) gives "065".
        retString = int2String(rChar);
        return retString;
    }

    //将十进制int转成至少3位的十进制字符串，不足前面补0
    public static String int2String(int c)
    {
        // Pads to three digits: 7 gives "007", 45 gives "045". Four or more digits are left
        // unchanged.
        String string = String.valueOf(c);
        int length = string.length();
        if (length == 1) {
            string = "00" + string;
        } else if (length == 2) {
            string = "0" + string;
        }
        return string;
    }

    /**
     * Splits i into two big-endian bytes: 300 gives {1, 44}. The byte cast keeps only the low
     * eight bits of i/256, so values above 65535 lose their upper part.
     */
    public static byte[] getHighAndLow(int i) {
        byte[] result = new byte[2];
        if (i > 255) {
            result[0] = (byte) (i / 256);
            result[1] = (byte) (i % 256);
        } else {
            result[0] = 0x00;
            result[1] = (byte) i;
        }
        return result;
    }

	/**
	 * Splits i into three big-endian bytes, with byte casts keeping the low eight bits of each
	 * quotient. 70000 gives 70000/65536 = 1, 70000/256 = 273 stored as 0x11, and 70000 % 256 =
	 * 112, so {0x01, 0x11, 0x70}.
	 */
	public static byte[] getHighAndMediumAndLow(int i) {
		byte[] result = new byte[3];
		if (i > 65535) {
			result[0] = (byte) (i / 65536);
			result[1] = (byte) (i / 256);
			result[2] = (byte) (i % 256);
		} else if (i > 255 && i <= 65535) {
			result[0] =  0x00;
			result[1] = (byte) (i / 256);
			result[2] = (byte) (i % 256);
		}
		else {
			result[0] =  0x00;
			result[1] =  0x00;
			result[2] = (byte) i;
		}
		return result;
	}

	/**
	 * 四舍五入
	 * @param value 需要转化的数值
	 * @param digit 保留的小数位数
	 * @param round_mode 保留方式，
	 * @return
	 */
	public static double round(double value, int digit, int round_mode) {
		// A negative scale is rejected before BigDecimal is involved.
		if (digit < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// Going through Double.toString keeps the short decimal text. new BigDecimal(2.675) would
		// hold 2.67499…, but "2.675" rounds half-up to 2.68 at two digits.
		BigDecimal b = new BigDecimal(Double.toString(value));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one changes no value; it only applies the scale and rounding mode.
		// round_mode takes BigDecimal's int rounding constants.
		return b.divide(one, digit, round_mode).doubleValue();
	}

	/**
	 * Appends a newly received fragment to the bytes gathered so far. A null accumulator starts a
	 * fresh copy of the fragment. Otherwise the result is the old bytes followed by the fragment:
	 * [1,2] plus [3] gives [1,2,3].
	 */
	public static byte[] waitForAllValue(byte[] tempArray,byte[] allValueArray){
		byte[] retArray;
		if (allValueArray==null){
			retArray=new byte[tempArray.length];
			for (int i=0;i<tempArray.length;i++)
			{
				retArray[i]=tempArray[i];
			}
		} else {
			retArray= Arrays.copyOf(allValueArray,allValueArray.length+tempArray.length);
			for (int i=0;i<tempArray.length;i++)
			{
				// Arrays.copyOf left the tail zero-filled, and this loop fills it from the end
				// backwards with the fragment in its original order.
				retArray[retArray.length - 1 - i]=tempArray[tempArray.length-1-i];
			}
		}
		return retArray;
	}

    /**
     * Int-array twin of the byte version, with the same append order and null handling.
     */
    public static int[] waitForAllValue(int[] tempArray,int[] allValueArray){
        int[] retArray;
        if (allValueArray==null){
            retArray=new int[tempArray.length];
            for (int i=0;i<tempArray.length;i++)
            {
                retArray[i]=tempArray[i];
            }
        } else {
            retArray= Arrays.copyOf(allValueArray,allValueArray.length+tempArray.length);
            for (int i=0;i<tempArray.length;i++)
            {
                retArray[retArray.length - 1 - i]=tempArray[tempArray.length-1-i];
            }
        }
        return retArray;
    }

	/**
	 * 判断收到的数据是否完整
	 * @param resultArray
	 * @return boolean
	 */
	public static boolean isAllValue(byte[] resultArray)
	{
		if(resultArray == null || resultArray.length <= 1)
		{
			return false;
		}
		// Bytes are signed, so command types of 0x80 and above appear negative here: 0x80 is -128
		// and 0x8B is -117.
		byte cmdType = resultArray[1];
		int tempResultLen = resultArray.length;
		if(tempResultLen < 4)
		{
			return false;
		}
		// Also a signed byte, so a length field above 127 reads as negative and can never equal
		// tempResultLen - 4.
		byte dataLen = resultArray[2];
		byte errorCode = resultArray[3];
		// The log line shows command, length and the current package count, which the multi-packet
		// checks below depend on.
		LogUtils.d(TAG + "cmdType:" + (int) cmdType + "_" + tempResultLen + "_" + WDKDataManager.mPackageCount);
		// 按命令类型校验长度字段或分包总长度
		if((cmdType == 1 && dataLen == tempResultLen - 4)
				|| (cmdType == 2 && dataLen == tempResultLen - 4)
				|| (cmdType == 20 && dataLen == tempResultLen - 4)
				|| (cmdType == 3 && dataLen == tempResultLen - 4)
				|| (cmdType == 4 && dataLen == tempResultLen - 4)
				|| (cmdType == 8 && dataLen == tempResultLen - 4)
				|| (cmdType == 29 && dataLen == tempResultLen - 4)
				|| (cmdType == 30 && dataLen == tempResultLen - 4)
				|| (cmdType == 6 && dataLen == tempResultLen - 4)
				|| (cmdType == 7 && dataLen == tempResultLen - 4)
				|| (cmdType == 21 && tempResultLen >= 6 && (resultArray[5] == 1 || resultArray[5] == 3)
				&& dataLen == tempResultLen - 4)
				|| (cmdType == 21 && tempResultLen >= 6 && resultArray[5] == 2 && tempResultLen == 74)
				|| (cmdType == 22 && dataLen == tempResultLen - 4)
				|| (cmdType == 105 && dataLen == tempResultLen - 4)
				|| (cmdType == 97 && tempResultLen == WDKDataManager.mPackageCount * 63)
				|| (cmdType == 96 && tempResultLen == WDKDataManager.mPackageCount * 19)
				|| (cmdType == 98 && tempResultLen == WDKDataManager.mPackageCount * 71)
				|| (cmdType == 112 && tempResultLen == WDKDataManager.mPackageCount * 12)
				|| (cmdType == 102 && dataLen == tempResultLen - 4)
				|| (cmdType == 114 && dataLen == tempResultLen - 4)
				|| (cmdType == 114 && dataLen == tempResultLen - 4)
				|| (cmdType == 119 && dataLen == tempResultLen - 4)
				|| (cmdType == 109 && dataLen == tempResultLen - 4)
				|| (cmdType == 19 && dataLen == tempResultLen - 4)
				|| (cmdType == 18 && dataLen == tempResultLen - 4)
				|| (cmdType == 115 && dataLen == tempResultLen - 4)
				|| (cmdType == 116 && dataLen == tempResultLen - 4)
				|| (cmdType == 117 && dataLen == tempResultLen - 4)
				|| (cmdType == 118 && dataLen == tempResultLen - 4)
				|| (cmdType == 108 && dataLen == tempResultLen - 4)
				|| (cmdType == 120 && tempResultLen == WDKDataManager.mAlarmCount * 10)
				|| (cmdType == 121 && dataLen == tempResultLen - 4)
				|| (cmdType == 110 && dataLen == tempResultLen - 4)
				|| (cmdType == -128 && dataLen == tempResultLen - 4 && dataLen == 1)
				|| (cmdType == -127 && dataLen == tempResultLen - 4)
				|| (cmdType == -126 && dataLen == tempResultLen - 4)
				|| (cmdType == -125 && dataLen == tempResultLen - 4)
				|| (cmdType == -124 && dataLen == tempResultLen - 4)
				|| (cmdType == -123 && dataLen == tempResultLen - 4)
				|| (cmdType == 113 && tempResultLen == WDKDataManager.mPackageCount * 16)
				|| (cmdType == 99 && dataLen == tempResultLen - 4)
				|| (cmdType == 100 && dataLen == tempResultLen - 4)
				|| (cmdType == 101 && tempResultLen == WDKDataManager.mPackageCount * 20 && !tw338Version())
				|| (cmdType == 101 && tempResultLen == WDKDataManager.mPackageCount * 9 + 14 && tw338Version())
				|| (cmdType == -118 && dataLen == tempResultLen - 4)
				|| (cmdType == -117 && tempResultLen == WDKDataManager.mUserMaxMemoryCount * 16)
				|| (cmdType == -117 && tempResultLen == WDKDataManager.mUserMaxMemoryCount_60 * 16
				&& WDKDataManager.MEMORY_COUNT_FLAG.equals(WDKDataManager.mMemoryCountFlag))
				|| (cmdType == -117 && tempResultLen == WDKDataManager.mUserMaxMemoryCount_60 * 16
				&& !WDKDataManager.mDeviceModel.equalsIgnoreCase("PW316")
				&& !WDKDataManager.mDeviceModel.equalsIgnoreCase("PW326"))
				|| (cmdType == -123 && dataLen == tempResultLen - 4)
				|| (cmdType == -124 && dataLen == tempResultLen - 4)
				|| (cmdType == -121 && dataLen == tempResultLen - 4)
				|| (cmdType == -122 && dataLen == tempResultLen - 4)
				|| (cmdType == -124 && dataLen == tempResultLen - 4))
		{
			// Most listed types are complete when the length byte equals the bytes after the
			// header. Types 96, 97, 98, 112, 113, 101, 120 and -117 are judged instead by total
			// length, equal to a count from WDKDataManager times a fixed per-packet size. For
			// example, type 97 with mPackageCount 3 is complete at 189 bytes. Type 21 depends on
			// the byte at index 5, type 101 on tw338Version, and type -117 on the memory count
			// flag and device model.
			deviceDataError = true;
			// An accepted frame with no payload but a nonzero error code is a device error reply;
			// its text is looked up and logged, and the frame still counts as complete.
			if(dataLen == 0 && errorCode != 0)
			{
				deviceDataError = false;
				String errorInfo = WDKEnumManger.ErrorCode.getErrorInfoByCodeHex(errorCode);
				mlog.info(TAG + "errorInfo = " + errorInfo + ", allValue = " + Arrays.toString(resultArray));
			}
			return true;
		}
		else if (cmdType == -128 && dataLen == 8){
			int headLen = dataLen + 4;
			// A frame too short for its header falls through to the final false, so the caller
			// keeps collecting.
			if (resultArray.length >= headLen) {
				int[] tempresultArray = byte2Int(resultArray);
				int glucoseCount = getIntWithRange(tempresultArray, 4, 2);
				int glucoseDataLen = getIntWithRange(tempresultArray, 6, 2);
				int dataSum = getIntWithRange(tempresultArray, 8, 4);
				// The record count is stored even when the later checks fail.
				WDKDataManager.mGlucoseMemoryCount = glucoseCount;
				if (glucoseCount > 0 && glucoseDataLen > 0 && dataSum > 0) {
					// The byte at index 14 is read next, so at least one full 4-byte record prefix
					// must have arrived.
					if (resultArray.length < headLen + 4) {
						return false;
					}
					// Index 14, the third byte of the first record, plus 4 gives every record's
					// size. With count 2 and index 14 = 6, records are 10 bytes, and exactly 20
					// record bytes, matching the length field, are required.
					int bloodDataLen = resultArray[14] + 4;
					int recordsLen = resultArray.length - headLen;
					if (glucoseDataLen != recordsLen || recordsLen != glucoseCount * bloodDataLen) {
						return false;
					}
					int checksum = 0;
					// Unlike checkReceiveDataSum, this sum is the full int total of every byte
					// from index 12, with no modulo.
					for (int i = 12; i < resultArray.length; i++) {
						checksum = checksum + tempresultArray[i];
					}
					if (dataSum != checksum) {
						return false;
					}
				}
				// A header reporting zero records, zero length or zero sum is accepted on its own.
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断同步数据是否完整：1 完整，2 实际数据多于长度字段，-1 其他
	 * @param resultArray
	 * @return
	 */
	public static int isDataAllValue(byte[] resultArray)
	{
		// Returns 1 when the length byte matches the bytes after the header, 2 when more bytes
		// arrived than it states, and -1 for fewer bytes, short input or types not handled here.
		if(resultArray == null || resultArray.length <= 1)
		{
			return -1;
		}
		byte cmdType = resultArray[1];
		int tempResultLen = resultArray.length;
		if(tempResultLen < 4)
		{
			return -1;
		}
		byte dataLen = resultArray[2];
		byte errorCode = resultArray[3];
		// These command types count only when the connected device sign from WDKBTManager is PW;
		// isSW applies the same gating for SW with its own two types.
		boolean isPW=(cmdType==-121
				||cmdType==-122
				||cmdType==-120
				||cmdType==-116
				||cmdType==-119
				||cmdType==-115)
				&&WDKBTManager.getInstance().mDeviceSign== WDKEnumManger.DeviceSign.PW;
		boolean isSW=((cmdType==-117
				||cmdType==19)
				&&WDKBTManager.getInstance().mDeviceSign== WDKEnumManger.DeviceSign.SW);
		if(isPW||isSW) {
			if (dataLen == tempResultLen - 4) {
				// An error reply with no payload is logged but still reported as complete.
				if (dataLen == 0 && errorCode != 0) {

					String errorInfo = WDKEnumManger.ErrorCode.getErrorInfoByCodeHex(errorCode);
					mlog.info(TAG + "errorInfo = "+errorInfo +", allValue = "+Arrays.toString(resultArray));
				}
				return 1;
			}else if(dataLen < tempResultLen - 4){
				return 2;
			} else {
				return -1;
			}
		}
		else{
			return -1;
		}
	}
	/**
	 * 判断int数组形式的数据是否完整
	 * @param resultArray
	 * @return
	 */
	public static boolean isAllValue(int[] resultArray){
		// Three elements are needed so that index 2, the length field, exists.
		if (resultArray == null || resultArray.length <= 2){
			return false;
		}else {
			int cmdType = resultArray[1];
			int dataLen = resultArray[2];
			int tempResultLen=resultArray.length;
			// Values here are already unsigned, so 0x80 and 0x81 are matched as 128 and 129,
			// unlike the signed -128 in the byte version.
			if ((cmdType==128||cmdType==129||cmdType==31||
					cmdType==9||cmdType==10||cmdType==23)&&dataLen==tempResultLen-4){
				return true;
			}else {
				return false;
			}
		}
	}

	public static boolean isAllValue_XS(byte[] resultArray)
	{
		// Uses another layout: command at index 6 and length at index 4, and that length covers
		// the whole frame, so seven bytes are the minimum to read them.
		if(resultArray == null || resultArray.length < 7)
		{
			return false;
		}
		byte cmdType = resultArray[6];
		//表示：数据的长度
		byte dataLen = resultArray[4];
		int tempResultLen = resultArray.length;//实际收到的数据的长度

		// A 0x95 frame of 20 bytes is complete only if index 4 holds 20; the signed byte limits
		// this match to frames of at most 127 bytes.
		if(cmdType == (byte)0x95 && dataLen == tempResultLen)
		{
			return true;
		}
		else if(cmdType == (byte)0x84 && dataLen == tempResultLen)
		{
			return true;
		} else if(cmdType == (byte)0x80 && dataLen == tempResultLen)
		{
			return true;
		}
		return false;
	}


	/**
	 * 将字符串变为date时间戳
	 * @param utc_patten
	 * @param dataTime
	 * @return
	 */
	public static long parseDateStr2TimeStamp(String utc_patten, String dataTime) {
		// Empty arguments give -1, while a parse failure leaves 0, so callers see both an error
		// value and the epoch value.
		if(TextUtils.isEmpty(utc_patten) || TextUtils.isEmpty(dataTime)) {
			return -1;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(utc_patten);
		long dest = 0;
		try {
			Date data = sdf.parse(dataTime);
			dest = data.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dest;
	}

	/**
	 * 格式化当前时间
	 * @param pattern
	 * @param utc
	 * @return
	 */
	public static String formatDate(String pattern, long utc) {
		// A non-positive timestamp gives null. format accepts the long because DateFormat formats
		// any Number as milliseconds.
		if(TextUtils.isEmpty(pattern) || utc <= 0) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String date = sdf.format(utc);
		return date;
	}
	public static String formatDateByZone(String pattern, String utc, int hourDiff) {
		// Out-of-range or missing input is handed back unchanged rather than as null.
		if(TextUtils.isEmpty(pattern) || TextUtils.isEmpty(utc) || hourDiff < -12 || hourDiff > 12) {
			return utc;
		}
		// 先按UTC时区重新格式化，再加上时区差的小时数
		long date_stamp = parseDateStr2TimeStamp(pattern, utc);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		long temp_utc = parseDateStr2TimeStamp(pattern, sdf.format(date_stamp));

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(temp_utc);
		// Calendar is lenient by default, so an hour outside its field range carries over into
		// AM/PM and the date.
		c.set(Calendar.HOUR, c.get(Calendar.HOUR) + hourDiff);
		Date date = c.getTime();
		sdf = new SimpleDateFormat(pattern);
		String pastorFutureDate = sdf.format(date);//本地时区时间
		return pastorFutureDate;
	}

	/**
	 * 检查合法日期
	 * @param dateStr
	 * @return 能否按给定格式严格解析
	 */
	public static boolean isDateFormatRight(String sdf, String dateStr)
	{
		if(TextUtils.isEmpty(sdf) || TextUtils.isEmpty(dateStr)) {
			return false;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(sdf);
		// Strict parsing rejects out-of-range fields, such as month 13 in yyyyMMdd, instead of
		// rolling them into the next year.
		dateFormat.setLenient(false);
		boolean convertSuccess = true;
		try
		{
			dateFormat.parse(dateStr);
		}
		catch (Exception e)
		{
			convertSuccess = false;
		}
		return convertSuccess;
	}

	/**
	 * 判断时间是否处于[start,end]之间
	 * @param dateSpotCheck
	 * @param from
	 * @param to
	 * @return
	 */
	public static boolean checkDateWithin(Date dateSpotCheck, Date from, Date to) {
		// Both bounds are inclusive; a null argument always gives false.
		boolean isWithinRange = false;
		if(dateSpotCheck != null
				&& from != null
				&& to != null) {
			long time_spot = dateSpotCheck.getTime();
			long time_from = from.getTime();
			long time_to = to.getTime();
			if(time_spot >= time_from && time_spot <= time_to){
				isWithinRange = true;
			}
		}
		return isWithinRange;
	}

	/**
	 * 把时间转化为Date对象
	 * @param sdf_
	 * @param date2Str
	 * @return
	 */
	public static Date dateStr2DateObject(String sdf_, String date2Str) {
		// Returns null both for empty arguments and for text that does not parse.
		if(TextUtils.isEmpty(sdf_) || TextUtils.isEmpty(date2Str)) {
			return null;
		}
		Date date = null;
		DateFormat sdf = new SimpleDateFormat(sdf_);
		try {
			date = sdf.parse(date2Str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 计算给出时间之前或之后若干天的日期
	 * @param sdf_
	 * @param calDay : calDay 相差的天数，我们取-1,则displayDate = displayDate - 1天
	 * @return
	 */
	public static String getPastorFutureDate(String sdf_, String displayDate, int calDay)
	{
		if(TextUtils.isEmpty(sdf_) || TextUtils.isEmpty(displayDate))
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat(sdf_);
		Calendar now = Calendar.getInstance();
		Date date_displayDate = null;
		try
		{
			date_displayDate = sdf.parse(displayDate);
			now.setTime(date_displayDate);
		}
		catch (ParseException e)
		{
			// If parsing fails, the calendar keeps the current time, so the offset is applied to
			// now.
			e.printStackTrace();
		}
		// Adding whole days rolls over month and year ends: the first day of a month with -1 gives
		// the last day of the previous month.
		now.add(Calendar.DATE, calDay);
		SimpleDateFormat s = new SimpleDateFormat(sdf_);
		String pastorFutureDate = s.format(now.getTime());
		return pastorFutureDate;
	}

	/**
	 * 校正小时日期（主要是修正00,01时间）从0:00或01:00开始获取前一天的数据
	 * @param dateStr
	 * @return
	 */
	public static String correctHourDate(String dateStr) {
		if(TextUtils.isEmpty(dateStr) || dateStr.length() < 10) {
			mlog.error("小时日期hourDate = "+dateStr+"格式异常，正确格式eg：2017103016");
		}
		String correctDateStr = dateStr;
		// Reads the hour from characters 8-9 of a yyyyMMddHH string, so the input needs at least
		// ten characters.
		String hourStr = dateStr.substring(8, 10);
		int hour = Integer.parseInt(hourStr);
		// Hour 00 becomes the previous day followed by "24", and hour 01 the previous day followed
		// by "25". Other hours are returned unchanged.
		switch (hour) {
			case 01:
				correctDateStr = WDKTool.getPastorFutureDate(WDKTool.DATE_FORMAT_2, dateStr.substring(0, 8), -1) + "25";
				break;
			case 00:
				correctDateStr = WDKTool.getPastorFutureDate(WDKTool.DATE_FORMAT_2, dateStr.substring(0, 8), -1) + "24";
				break;
			default:
				break;
		}

		return correctDateStr;
	}

	/**
	 * calc deff days of two dates
	 * ONE_DAY_PERIOD = 1000 * 60 * 60 * 24
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static int calculateDaysOf2Date(Date startDate, Date endDate) {
		// Null dates return FIXED_DAYS, which isBeyondOneMonth treats as at the limit.
		int between_days = FIXED_DAYS;
		if(startDate == null || endDate == null) {
			return between_days;
		}
		// Whole days in the absolute difference, truncated toward zero: 36 hours give 1.
		between_days = Math.abs((int) ((startDate.getTime() - endDate.getTime()) / ONE_DAY_PERIOD));
		return between_days;
	}

	/**
	 * bmi 或者 目标 超过一个月，记录时间
	 * @return
	 */
	public static boolean isBeyondOneMonth(String sendDate, String lastReceiveTime) {
		// Missing input counts as beyond the limit.
		if(TextUtils.isEmpty(sendDate) || TextUtils.isEmpty(lastReceiveTime)) {
			return true;
		}
		Date startDate = dateStr2DateObject(DATE_FORMAT_2, sendDate);
		// The two strings use different formats. If either fails to parse, it becomes null, and
		// the FIXED_DAYS fallback makes the result true.
		Date endDate = dateStr2DateObject(DATE_FORMAT_1, lastReceiveTime);
		return calculateDaysOf2Date(startDate, endDate) >= FIXED_DAYS;
	}
	
	/**
	 * 是否为安卓5.0及以上
	 * @return
	 */
	public static boolean isLollipopOrHigh() {
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP;
	}
	/**
	 * 是否为安卓M及以上
	 * @return
	 */
	public static boolean isAndroidMOrHigh() {
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M;
	}

	/**
	 * 是否为安卓S及以上
	 * api level:31
	 * @return
	 */
	public static boolean isAndroidSOrHigh() {
		// Android 12 and later; its only source is the build SDK level.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
	}

	public static byte[] readBin(String filePath){
		// Reads the file through MappedFileReader in 64 KiB windows, appending each array from
		// getArray until read returns -1. An IOException is printed and returns whatever was
		// gathered, possibly empty.
		File f = new File(filePath);
		byte[] total = new byte[0];
			MappedFileReader mfr = null;
			try {
				mfr = new MappedFileReader(f, 1024 * 64);
				while(mfr.read() != -1){
					byte[] byteArr = mfr.getArray();
					total = mergeByteArr(total, byteArr);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The reader is closed whether or not reading failed, and a failing close is only
				// printed.
				if (mfr != null) {
					try {
						mfr.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		return total;

	}

	/**
	 * Returns a new array holding byte1 then byte2; neither input is modified.
	 */
	private static byte[] mergeByteArr(byte[] byte1, byte[] byte2) {
		byte[] byte3 = new byte[byte1.length + byte2.length];
		System.arraycopy(byte1, 0, byte3, 0, byte1.length);
		System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
		return byte3;
	}
	/**
	 * bin文件分包
	 * @param value
	 * @return
	 */
	public static List<byte[]> groupBinBy_512(byte[] value) {
		if(value == null || value.length <= 0) {
			return null;
		}
		List<byte[]> binDatas = new ArrayList<>();
		// The first packet is always the first 64 bytes, and the rest follows in 512-byte chunks:
		// 1200 bytes give 64, 512, 512 and 112. Input shorter than 64 is zero-padded to 64 by
		// copyOfRange and no further chunks are added.
		int size_packet = 64;
		binDatas.add(Arrays.copyOfRange(value, 0, size_packet));
		for (int i = size_packet; i < value.length; ) {
			int leng = i + 512;
			byte[] tempByte = null;
			if (leng <= value.length) {
				tempByte = Arrays.copyOfRange(value, i, leng);
			}
			else
				tempByte = Arrays.copyOfRange(value, i, value.length);
			mlog.debug(TAG+"tempByte.length = " + tempByte.length);
			binDatas.add(tempByte);
			i = leng;
		}
		return binDatas;
	}
	/**
	 * 对512数据包进行分包20
	 * @param bin_512list
	 * @param index
	 * @return
	 */
	public static List<byte[]> groupByteBy_20(List<byte[]> bin_512list, int index) {
		if(bin_512list == null || bin_512list.size() == 0) {
			return null;
		}
		// Splits the chunk at index into 20-byte pieces: a 512-byte chunk gives 25 pieces of 20
		// and one of 12, and the 64-byte first chunk gives three of 20 and one of 4.
		byte[] bin_512Byte = bin_512list.get(index);
		List<byte[]> res = new ArrayList<>();
		for (int i = 0; i < bin_512Byte.length; ) {
			int leng = i + 20;
			byte[] tempByte = null;
			if (leng <= bin_512Byte.length) {
				tempByte = Arrays.copyOfRange(bin_512Byte, i, leng);
			}
			else
				tempByte = Arrays.copyOfRange(bin_512Byte, i, bin_512Byte.length);
			mlog.debug(TAG+"tempByte.length = " + tempByte.length);
			res.add(tempByte);
			i = leng;
		}
		return res;
	}
	/**
	 *比较版本号大小
	 * return 前者小于后者或两者相同返回true
	 * @param CompareVersion
	 * @param CompareVersion1
	 * @return
	 */
	public static boolean compareVersion(String CompareVersion, String CompareVersion1) {
		if(TextUtils.isEmpty(CompareVersion) || TextUtils.isEmpty(CompareVersion1)) {
			return false;
		}
		// Segments are compared as integers, so "1.10" ranks above "1.9". The first differing
		// segment decides, and true means the first version is lower. Equality across all compared
		// segments also returns true.
		String[] version1_code = CompareVersion.split("\\.");
		String[] version2_code = CompareVersion1.split("\\.");
		if(version1_code != null && version2_code != null) {
			for (int i = 0; i < version1_code.length; i++) {
				int code_temp1 = Integer.parseInt(version1_code[i]);
				int code_temp2 = Integer.parseInt(version2_code[i]);
				if(code_temp1 == code_temp2) {
					continue;
				}else {
					return code_temp1 < code_temp2 ?true:false;
				}
			}
		}
		return true;
	}
	//设备版本是否不低于0.1.5.6
	public static boolean tw338Version(){
		// Fixed reference that WDKDataManager.mDeviceVersion is compared against. isAllValue uses
		// the result to pick the expected size of type-101 frames.
		String CompareVersion = "0.1.5.6";
		String CompareVersion1 = WDKDataManager.mDeviceVersion;
		if(TextUtils.isEmpty(CompareVersion) || TextUtils.isEmpty(CompareVersion1)) {
			return false;
		}
		if (TextUtils.equals(CompareVersion,CompareVersion1)){
			return true;
		}
		String[] version1_code = CompareVersion.split("\\.");
		String[] version2_code = CompareVersion1.split("\\.");
		if(version1_code != null && version2_code != null) {
			for (int i = 0; i < version1_code.length; i++) {
				int code_temp1 = Integer.parseInt(version1_code[i]);
				int code_temp2 = Integer.parseInt(version2_code[i]);
				if(code_temp1 == code_temp2) {
					continue;
				}else {
					// At the first differing segment, true means the device segment is higher.
					return code_temp1 <= code_temp2 ?true:false;
				}
			}
		}
		return false;
	}
    /**
	 * 由两个字节的十六进制字符串计算厂商ID（低字节在前）
	 * @param macStr
	 * @return
	 */
	public static int getManufactureId(String macStr) {
		byte[] macBytes = hexStr2Bytes(macStr);
		int i = 0;
		if(macBytes != null && macBytes.length == 2) {
			// Little-endian: "3412" gives bytes 0x34, 0x12 and 0x12*256 + 0x34 = 4660. Input that
			// is not exactly two bytes gives 0.
			i = (macBytes[1] & (0x0000ff)) * 256 + (macBytes[0] & (0x0000ff));
		}
		return i;
	}
	public static String cmdSetDateTime(String cmd, String[] timeByte) {
		String result = "";
		try {
			// Each of the three hex fields is summed and only the low byte is kept.
			// {"0C","1E","3B"} gives 12 + 30 + 59 = 101, so "65" and then "0C1E3B" are appended to
			// cmd.
			int sum_time = (int)Hex2Dec(timeByte[0]) + (int)Hex2Dec(timeByte[1]) + (int)Hex2Dec(timeByte[2]);
			long sum_low = sum_time & 0xff;
			cmd = cmd + getLow(Integer.toHexString((int) sum_low)) + timeByte[0] + timeByte[1] + timeByte[2];
		} catch (NumberFormatException e) {
			e.printStackTrace();
			// A field that is not hex makes Hex2Dec throw, and an empty string is returned instead
			// of a command.
			return result;
		}
        return cmd;
	}

	public static String cmdSetDateTime(String cmd, String[] timeByte, String tempWD) {
		String result = "";
		try {
			// tempWD is read as decimal and added to the sum. It is appended as its own decimal
			// digits, keeping the last two, not as hex: "8" makes the sum 109 (0x6D) and appends
			// "08" at the end.
			int lowByte = Integer.valueOf(tempWD);
			int sum_time = (int)Hex2Dec(timeByte[0]) + (int)Hex2Dec(timeByte[1]) + (int)Hex2Dec(timeByte[2]);
			long sum_low = (sum_time + lowByte) & 0xff;
			cmd = cmd + getLow(Integer.toHexString((int) sum_low)) + timeByte[0] + timeByte[1] + timeByte[2] + getLow(String.valueOf(lowByte));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return result;
		}
        return  cmd;
	}
	/**
	 * 判断扫描到的设备名是否需要修改
	 * @param deviceSign
	 * @param mac
	 * @return
	 */
	public static boolean isNeedChangeDeviceName(WDKEnumManger.DeviceSign deviceSign, String mac) {
		String deviceNameH = null;
		// Picks the slice of the hex serial that should appear in the scanned name. HEART and SW
		// use characters 16-17 plus everything from 26, PW uses everything from 16, and other
		// signs everything from 24.
		if(deviceSign == WDKEnumManger.DeviceSign.HEART || deviceSign == WDKEnumManger.DeviceSign.SW) {
			//心率计或SW设备的序列号和设备名对应方式不同
			String mac_1 = mac.substring(16, 18);
			String mac_2 = mac.substring(26);
			deviceNameH = mac_1 + mac_2;
		}else if(deviceSign == WDKEnumManger.DeviceSign.PW){
			deviceNameH = mac.substring(16);
		}else {
			deviceNameH = mac.substring(24);
		}
		mlog.info(TAG + "十六进制的设备序列号："+mac+" scan到的设备名： "+WDKDataManager.mScanDeviceName+", deviceNameH = "+deviceNameH);
		// True only when a scanned name exists and lacks that slice; an empty scanned name never
		// asks for a change.
		return !TextUtils.isEmpty(WDKDataManager.mScanDeviceName) && !WDKDataManager.mScanDeviceName.contains(deviceNameH);
	}
	public static long Hex2Dec(String src) {
		// Non-hex text throws NumberFormatException, which the cmdSetDateTime methods catch.
		return Long.parseLong(src, 16);
	}
	/**
	 * 修改设备名称
	 * @param name
	 * @return
	 */
	public static String getChangeDeviceNameCmd(String name, String CmdHex) {
		String cmd = "";
		String hex_low = "";
		String hex = "";
		StringBuffer sb = null;
		// Without CmdHex the length byte is the name length in hex; with it the length is fixed at
		// 0x0C.
		if(TextUtils.isEmpty(CmdHex)) {
			hex_low = getLow(Integer.toHexString(name.length()));//十六进制的长度
			cmd = "1A02" + hex_low;
		}else {
			cmd = "1A020C";//长度固定为0x0C
		}
		name = CmdHex + name;
		//将每个字符转成十六进制并求和
		sb = new StringBuffer();
		int dec_Sum = 0;
		// Each character's code is appended as unpadded hex, and the codes are summed. With name
		// "AB" and empty CmdHex, the sum is 65 + 66 = 131 = 0x83, and the result is
		// "1A0202834142".
		for(int i = 0 ; i < name.length() ; i++) {
			char c = name.charAt(i);
	        sb.append(Integer.toHexString(c));
			dec_Sum = dec_Sum + c;
		}
		hex = getLow(Integer.toHexString(dec_Sum));//十六进制的和

		cmd = cmd + hex + sb;//协议格式：msg name 和 sum，都需要转成十六进制表达
		return cmd;
	}

	public static void main(String[] args) {
	}

	public static String getWeightDeviceSerial(int[] deviceName) {
		String realName;
		String suwName = "068000000";
		// Reads elements 1 through 8 only, so the array needs at least nine. Each value is padded
		// to three digits, with a literal "000" after element 2, giving 27 digits after the
		// 9-digit prefix when every value is 0-999.
		realName = getFormatSerial(""+deviceName[1])+getFormatSerial(""+deviceName[2])
				+"000"+getFormatSerial(""+deviceName[3])+getFormatSerial(""+deviceName[4])+getFormatSerial(""+deviceName[5])
				+getFormatSerial(""+deviceName[6])+getFormatSerial(""+deviceName[7])+getFormatSerial(""+deviceName[8]);
		return suwName+realName;
	}

	public static String getFormatSerial(String serial) {
		// Pads one or two characters to three: "7" gives "007". Empty text or more than three
		// characters give "000", so a value such as 1234 is replaced, not cut.
		if(TextUtils.isEmpty(serial)) {
			return "000";
		}
		if(serial.length() == 1) {
			return "00"+serial;
		}else if(serial.length() == 2){
			return "0"+serial;
		}else if(serial.length() == 3){
			return serial;
		}else {
			return "000";
		}
	}



}
