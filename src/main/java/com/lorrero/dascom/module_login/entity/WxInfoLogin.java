/*
 * Serializable body for the bind check: getIsBind fills it from WxInfo plus the device brand and
 * model, sends it as JSON and may pass it to PhoneCheckActivity.
 */
package com.lorrero.dascom.module_login.entity;

import java.io.Serializable;

public class WxInfoLogin implements Serializable{
    public String state;
    public String wxOpenId;
    public String unionId;
    public String nickName;
    public String headUrl;
    public String sex;
    public String province;
    public String city;
    public String mobile;
    public String phonebrand;
    public String phonemodel;
}
