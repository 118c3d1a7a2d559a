/*
 * Request header values kept in public static fields. One set is shared by all callers and threads
 * in the process, and the last write wins.
 */
package com.lorrero.dascom.upload.otg.util;

public class ReqMessageBody {
	public static int reqservicetype=1;//请求处理状态：0为未处理,0x1为成功处理，0x2为失败处理
	public static int commond;//需要的服务编号
	public static String sequenceID;//会话编号
	public static String deviceserial;//设备编号
	public static String deviceType;//设备类型
	public static String clientvison;//客户端版本
}
