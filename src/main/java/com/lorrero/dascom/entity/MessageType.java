/*
 * Type tag strings for private messages, friend actions, greetings and push notices. Each is a
 * public static final String literal, so the compiler copies its value into the code that reads
 * it, and changing a value means recompiling that code too.
 */
package com.lorrero.dascom.entity;

public class MessageType {

	/**
	 * 私信消息类型 - 好友申请
	 */
	public static final String PMTYPE_VALIDATE = "validate";
	/**
	 * 添加好友提醒消息，通知对方已添加好友
	 */
	public static final String PMTYPE_FRIEND_CHUM = "friend_chum";
	/**
	 * 私信消息类型 - 对方已添加您为好友
	 */
	public static final String PMTYPE_FRIEND = "friend";
	/**
	 * 私信消息类型 - 对方已添加您为好友(对方同意验证申请）
	 */
	public static final String PMTYPE_OTHERINVITE = "otherinvite";
	/**
	 * 私信消息类型 - 对方已添加您为好友(您通过了对方的验证申请）
	 */
	public static final String PMTYPE_PASSFRIENDQUET = "passfriendrequet";
	/**
	 * 私信消息类型 - 您已通过对方好友请求
	 */
	public static final String PMTYPE_VALIDATE_CHUM = "validate_chum";
	/**
	 * 私信消息类型 - 文本消息提醒
	 */
	public static final String PMTYPE_SYSTEM = "system";
	/**
	 * 推送通知类型 - 晋职晋升消息提醒
	 */
	public static final String PMTYPE_JZZS = "jzzs";
	/**
	 * 招呼类型
	 */
	public static final String PMTYPE_ZHAOFU = "zhaofu";
	/**
	 * 招呼同意
	 */
	public static final String PMTYPE_ZHAOFU_AGREE = "zhaohu_agree";
	/**
	 * 万步演唱会通知
	 */
	public static final String PMTYPE_WANBUCONCERNT = "concert";
	/**
	 * 推送好友的类型
	 */
	public static final String PMTYPE_FRIENDRECOMMEND = "";
	
}
