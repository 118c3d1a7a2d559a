/*
 * Holds one nullable Integer flag; unboxing it while it is null throws NullPointerException.
 */
package com.lorrero.dascom.lib_http.response;

public class IsCollectEssayResponse {

    /**
     * iscollect : 0
     */

    private Integer iscollect;

    public Integer getIscollect() {
        return iscollect;
    }

    public void setIscollect(Integer iscollect) {
        this.iscollect = iscollect;
    }
}
