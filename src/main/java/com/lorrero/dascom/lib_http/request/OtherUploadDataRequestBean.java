/*
 * Public-field holder; the int fields default to 0, and data stays null until assigned.
 */
package com.lorrero.dascom.lib_http.request;

import java.util.Map;

public class OtherUploadDataRequestBean {
    public String userid;
    public int scuserid;
    public int reqservicetype;
    public String censusnum;
    public String commond;
    public Map<String,String> data;
}
