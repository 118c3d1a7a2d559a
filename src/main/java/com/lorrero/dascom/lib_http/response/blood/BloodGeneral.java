/*
 * Plain holder of four public strings (mes, flag, aname, tips), all null until set.
 */
package com.lorrero.dascom.lib_http.response.blood;

public class BloodGeneral {
    public String mes;
    public String flag;
    public String aname;
    public String tips;
}
