/*
 * Holds six public string fields, all null until set; stepnumber, state and isinvalid stay text
 * rather than numbers.
 */
package com.lorrero.dascom.lib_http.response.compete;

public class HistoryResponse {

    /**
     * nickname : 样本4
     * state : 0
     * stepnumber : 359853
     * isinvalid : 1
     */

    public String timestamp;
    public String nickname;
    public String state;
    public String stepnumber;
    public String isinvalid;
    public String ucavatar;
}
