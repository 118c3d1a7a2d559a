/*
 * Holds one int, isopen, which reads 0 until the setter assigns it.
 */
package com.lorrero.dascom.lib_http.response;

public class CheckIsOpenFarmResponse {
    private int isopen;

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }
}
