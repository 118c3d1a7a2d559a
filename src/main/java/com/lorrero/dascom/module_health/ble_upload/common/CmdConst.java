package com.lorrero.dascom.module_health.ble_upload.common;

/**
 * 功能描述: 13 04标准
 */
public interface CmdConst {

	/**
	 * 保存当前day数据
	 */
	String COMMAND_SAVE_CURR_DAY_DATA = "1040010000";
	/**
	 * 保存当前hour数据
	 */
	String COMMAND_SAVE_CURR_HOUR_DATA = "1042010000";
	/**
	 * 设备连接
	 */
	String COMMAND_DEVICE_CONNECT = "1020010000";
	/**
	 * 设备配号
	 */
	String COMMAND_DEVICE_SERIAL = "1062010000";
	/**
	 * 返回设备序列号和公司名称工模式的标志
	 */
	String COMMAND_DEVICE_INFO = "1012010000";
	/**
	 * 电池电量
	 */
	String COMMAND_DEVICE_BATTERY_AFFIRM = "1022010000";
	/**
	 * 断开连接
	 */
	String COMMAND_DEVICE_DISCONNECT = "1024010000";
	/**
	 * 设备时间的读取
	 */
	String COMMAND_DEVICE_DATE = "10F0010000";
	/**
	 * 读取公司标志和存储状态
	 */
	String COMMAND_DEVICE_DASCOM_AFFIRM = "1038010000";
	/**
	 * 获取当前包ID
	 */
	String COMMAND_CURRENT_PACKAGE_ID = "1046010000";
	/**
	 * 保存当前的配方信息数据
	 */
	String COMMAND_SAVE_CURR_RECIPE_DATA = "1044010000";
	/**
	 * 修改设备蓝牙名称
	 */
	String COMMAND_CHANGE_DEVICE_NAME = "1A010000";
	/**
	 * 读取天包的所有数据
	 */
	String COMMAND_ALL_DAYS = "109202000000";
	/**
	 * 读取时包中的所有数据
	 */
	String COMMAND_ALL_HOURS = "109002000000";
	/**
	 * 读取配方表中的所有数据
	 */
	String COMMAND_ALL_RECIPES = "109402000000";
	/**
	 * 配置参数的读取
	 */
	String COMMAND_CONFIG_PARAMS_AFFIRM = "1030010000";
	/**
	 * 配方表配置参数的读取
	 */
	String COMMAND_RECIPE_CONFIG_PARAMS_AFFIRM = "103C010000";


	//计步器新增命令
	/**
	 * 连接
	 */
	String CMD_PEDOMETER_DEVICE_CONNECT = "1020010000";
	/**
	 * 设备工模式
	 */
	String CMD_PEDOMETER_DEVICE_MODE = "1A12010000";
	/**
	 * 获取电池电量
	 */
	String CMD_PEDOMETER_BATTERY = "1A22010000";
	/**
	 * 断开连接
	 */
	String CMD_PEDOMETER_DISCONNECT = "1A24010000";
	/**
	 * 修改配置信息
	 */
	String CMD_PEDOMETER_CONFIG_PARAMS = "1A30010000";
	/**
	 * 读取/修改 公司标志以及 存储状态
	 */
	String CMD_PEDOMETER_DASCOM = "1A38010000";
	/**
	 * 修改配方表信息
	 */
	String CMD_PEDOMETER_RECIPE_CONFIG = "1A3C010000";
	/**
	 * 保存天包数据
	 */
	String CMD_PEDOMETER_SAVE_DAY_DATA = "1A40010000";
	/**
	 * 保存时包数据
	 */
	String CMD_PEDOMETER_SAVE_LATEST_DATA = "1A42010000";
	/**
	 * 清除FLASH数据
	 */
	String CMD_PEDOMETER_CLEAR_FLASH_DATA = "1A44010000";
	/**
	 * 设备当前时包数据Id以及设备当前系统时间
	 */
	String CMD_PEDOMETER_CURRENT_PACKAGE_ID = "1A46010000";
	/**
	 * 设备最新数据
	 */
	String CMD_PEDOMETER_LATEST_DATA = "1A54010000";
	/**
	 * 设备序列号
	 */
	String CMD_PEDOMETER_SERIAL = "1A60010000";
	/**
	 * 修改当前设备系统时间
	 */
	String CMD_PEDOMETER_DEVICE_TIME = "1Af0010000";


	//体重秤新增命令
	/**
	 * 连接
	 */
	String CMD_WEIGHT_DEVICE_CONNECT = "10030000";
	/**
	 * 工模式
	 */
	String CMD_WEIGHT_DEVICE_MODE = "10020000";
	/**
	 * 断开连接
	 */
	String CMD_WEIGHT_DEVICE_DISCONNECT = "10210000";
	/**
	 * 开启时间设置
	 */
	String CMD_WEIGHT_DEVICE_ENABLE_SET_TIME = "1015100000000000000000000000000000000000";
	/**
	 * 关闭时间设置
	 */
	String CMD_WEIGHT_DEVICE_DISABLE_SET_TIME = "1015100101000000000000000000000000000000";
	/**
	 * 设备时间
	 */
	String CMD_WEIGHT_DEVICE_TIME = "100C0000";
	/**
	 * 设备日期
	 */
	String CMD_WEIGHT_DEVICE_DATE = "100E0000";
	/**
	 * 获取设备序列号
	 */
	String CMD_WEIGHT_DEVICE_SERIAL = "10010000";
}
