/*
 * Serializable holder for login-related values: an API key pair, a username and password, app
 * identifiers and device details. Each field has a getter and setter that only store or return it,
 * and nothing checks that required values are present.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class UserLogin implements Serializable{
	/**
	 * 用户登录模型类
	 */
	private String api_key;
	private String api_secretkey;
	private String username;//用户名
	private String password;//密码
	private String type;
	private String app_code;
	private String app_name;
	private String deviceserial;
	private String phonemodel;
	/**
	 * systemtype and devicetype are ints that read 0 when never set, while every other field reads
	 * null.
	 */
	private int systemtype;
	private String phonebrand;
	private String deviceuserid;
	private int devicetype;//设备类型
	private String devicetoken;//绑定的token
	
	public String getApi_key() {
		return api_key;
	}
	public void setApi_key(String api_key) {
		this.api_key = api_key;
	}
	public String getApi_secretkey() {
		return api_secretkey;
	}
	public void setApi_secretkey(String api_secretkey) {
		this.api_secretkey = api_secretkey;
	}
	
	public String getDeviceuserid() {
		return deviceuserid;
	}
	public void setDeviceuserid(String deviceuserid) {
		this.deviceuserid = deviceuserid;
	}
	/**
	 * The devicetype and devicetoken accessors come setter-first, unlike the getter-first pairs
	 * around them; they store and return their fields the same way.
	 */
	public void setDevicetype(int devicetype){
		this.devicetype = devicetype;
	}
	public void setDevicetoken(String devicetoken){
		this.devicetoken = devicetoken;
	}
	public int getDevicetype(){
		return this.devicetype; 
	}
	public String getDevicetoken(){
		return this.devicetoken;
	}	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getApp_code() {
		return app_code;
	}
	public void setApp_code(String app_code) {
		this.app_code = app_code;
	}
	public String getApp_name() {
		return app_name;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	public String getDeviceserial() {
		return deviceserial;
	}
	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}
	public String getPhonemodel() {
		return phonemodel;
	}
	public void setPhonemodel(String phonemodel) {
		this.phonemodel = phonemodel;
	}
	public int getSystemtype() {
		return systemtype;
	}
	public void setSystemtype(int systemtype) {
		this.systemtype = systemtype;
	}
	public String getPhonebrand() {
		return phonebrand;
	}
	public void setPhonebrand(String phonebrand) {
		this.phonebrand = phonebrand;
	}
}
