/*
 * Mutable holder of four public strings: mobile, authCode, imageCode and longTime.
 */
package com.lorrero.dascom.module_login.entity;

public class MobileAndCode {
    public String mobile;
    public String authCode;
    public String imageCode;
    public String longTime;
}
