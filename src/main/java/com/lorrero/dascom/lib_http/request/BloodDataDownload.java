/*
 * Plain holder of two public String fields, both null until assigned.
 */
package com.lorrero.dascom.lib_http.request;

public class BloodDataDownload {
    public String code;
    public String surveyid;
}
