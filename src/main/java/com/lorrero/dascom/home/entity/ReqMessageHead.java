/*
 * Builds the JSON header string sent with a request. useReqMessageHead fills a new instance with a
 * fixed auth name and password and the caller's request name, then serializes it with JsonUtil.
 */
package com.lorrero.dascom.home.entity;

import android.util.Log;

import com.caltario.json.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReqMessageHead {
	private   String authName;//标识哪里登录
    // 标识用户的身份（用户名+登录密码）进行MD5加密得到
    private  String authPassword;
	private  String requestName;//标识请求的参数名称

	/**
	 * This constructor is deprecated and empty; the static factory below is what fills the private
	 * fields.
	 */
	@Deprecated
	public ReqMessageHead() {
	}

	public static String useReqMessageHead(String requestName){
		ReqMessageHead rmh = new ReqMessageHead();
		rmh.setAuthName("lorrero");
		rmh.setAuthPassword("YOUR_AUTH_PASSWORD");
		rmh.setRequestName(requestName);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
		df.format(new Date());// new Date()为获取当前系统时间
		String reqMessageHeadstr ="";
		// If serialization throws, the exception is logged and the method returns the empty string
		// it started with, so callers never receive the exception.
		try {
			reqMessageHeadstr  = JsonUtil.serialize(rmh);
		} catch (Exception e) {
			// The exception message may be null, so it is converted to a string before logging.
			Log.e("Json Serialize Exception",String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return reqMessageHeadstr;
	}

	public String getAuthName() {
		return authName;
	}
	private  void setAuthName(String authName) {
		this.authName = authName;
	}
	public String getAuthPassword() {
		return authPassword;
	}
	private  void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}
	public String getRequestName() {
		return requestName;
	}
	private  void setRequestName(String requestName) {
		this.requestName = requestName;
	}
}
