package com.lorrero.dascom.module_health.ble_upload.common;

/**
 * 功能描述: 13 04回复标准
 */
public interface ReplyConst {
	/**
	 * 设备连接回复
	 */
	int REPLY_WEIGHT_DEVICE_CONNECT = 0x03;
	/**
	 * 设备工模式的标志
	 */
	int REPLY_WEIGHT_DEVICE_MODE = 0x02;
	/**
	 * 连接回复
	 */
	int REPLY_PEDOMETER_DEVICE_CONNECT = 0x21;
	/**
	 * 日平均数据回复
	 */
	byte REPLY_PEDOMETER_DAY_DATA = 0x51;
	/**
	 * 当前包ID回复
	 */
	byte REPLY_PEDOMETER_CURR_PACKAGE_ID = 0x47;
	/**
	 * 获取设备序列号
	 */
	byte REPLY_PEDOMETER_DEVICE_SERIAL = 0x61;
	/**
	 * 工模式的标志
	 */
	byte REPLY_PEDOMETER_DEVICE_MODE = 0x13;
	/**
	 * 电量回复
	 */
	byte REPLY_PEDOMETER_BATTERY = 0x23;
	/**
	 * 配置参数回复
	 */
	byte REPLY_PEDOMETER_CONFIG_PARAMS = 0x31;
	/**
	 * 存储状态
	 */
	byte REPLY_PEDOMETER_DASCOM = 0x39;
	/**
	 * 配方表配置的回复
	 */
	byte REPLY_PEDOMETER_RECIPE_CONFIG = 0x3D;
	/**
	 * 修改配置参数回复
	 */
	byte REPLY_PEDOMETER_MODIFY_CONFIG_PARAMS = 0x33;
	/**
	 * 修改存储状态的回复
	 */
	byte REPLY_PEDOMETER_MODIFY_DASCOM = 0x3B;
	/**
	 * 设备时间
	 */
	byte REPLY_PEDOMETER_DEVICE_TIME = (byte) 0xf1;
}
