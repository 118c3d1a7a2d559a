/*
 * Collects one-byte command codes for several device families, matching the second byte of the hex
 * frames built by the command managers. Some values repeat across families, so a code alone does
 * not identify its device.
 */
package com.lorrero.sdk.common;

/**与设备通信的指令集
 */
public interface WDKCmdsCollection {
	/**
	 * JL11设备的相关
	 */
	byte CMD_GLUCOSE_DATA = (byte) 0x80;//血糖数据
	/**
	 * Negative literals are the signed form of bytes above 0x7F: -123 is 0x85, -124 is 0x84, -121
	 * is 0x87 and -122 is 0x86, the bytes in the glucose frames.
	 */
	byte CMD_READ_GLUCOSE_UNIT_AND_BEEP=-123;//读取血糖单位与声音开关
	byte CMD_SET_GLUCOSE_UNIT_AND_BEEP=-124;//设置血糖单位与声音开关
	byte CMD_READ_GLUCOSE_ALARM=-121;//读取闹钟
	byte CMD_SET_GLUCOSE_ALARM=-122;//设置血糖闹钟
	byte CMD_READ_SENSOR_SENSITIVITY = 0x63;
	byte CMD_SET_SENSOR_SENSITIVITY = 0x64;
	byte CMD_READ_SPORT_DATA = 0x65;
	byte CMD_READ_SLEEP_DATA = 0x71;
	
	/**
	 * -126, -125, -124 and -123 are 0x82, 0x83, 0x84 and 0x85, the sleep-detect command bytes in
	 * WDKCommandManagerHeart.
	 */
	byte CMD_READ_SLEEP_DETECT_STATE=-126;
	byte CMD_READ_SLEEP_DETECT=-124;
	byte CMD_SET_SLEEP_DETECT_STATE=-125;
	byte CMD_SET_SLEEP_DETECT=-123;
	
	 byte CMD_WEIGHT_DATA = (byte) 0x84;
	 byte CMD_WEIGHT_DATA_XS = (byte) 0x80;
	 /**读取设备序列号**/
	 byte CMD_READ_DEVICE_SERIAL_XS =(byte) 0x84;
	 
	 byte CMD_CONNECT_XS = (byte) 0x95;
	 
	 
	 
	 /**血压计**/
	 byte CMD_BLOOD_DATA = (byte) 0x8b;
	 byte CMD_BLOOD_MEMORY_INFO = (byte) 0x8a;
	  
	 /*******************************CMD_44-DEVICE*****************************************************************/
	 /**JL620**/
	 byte CMD_HW620_DATA = (byte) 0x80;//体脂数据
	 byte CMD_HW620_FIRMWARE = 0x0A;//固件版本
	 byte CMD_HW620_VERSION_NUM = 0x09;//版本号
	 byte CMD_HW620_TIME = (byte) 0x0c;//读取时间
	 byte CMD_HW620_DATE = (byte) 0x0e;//读取公历日期
	 /**
	  * These are int, so 0X81 and 0X80 stay 129 and 128 rather than wrapping negative.
	  */
	 int CMD_HW620_RECODE = 0X81;//读取清零次数
	 int CMD_HW620_RECODE_DATA = 0X80;//读取清零次数数据
	 byte CMD_HW620_CLEAN = 0x17;//读取清零次数数据
	 byte CMD_HW620_ELECTRICITY = 0x1f;//读取电量
	 byte CMD_HW620_STE_TIME = 0x0d;//设置时间
	 byte CMD_HW620_STE_DATE = 0x0f;//设置公历日期
	 /*******************************CMD_44-DEVICE*****************************************************************/
}
