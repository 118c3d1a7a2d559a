/*
 * Wraps a single int, so an unset value reads as 0 and cannot be told apart from an explicit zero.
 */
package com.lorrero.dascom.lib_http.response;

public class SleepTimeResponse {
    
    /**
     * sleeptime : 0
     */
    
    private int sleeptime;
    
    public int getSleeptime() {
        return sleeptime;
    }
    
    public void setSleeptime(int sleeptime) {
        this.sleeptime = sleeptime;
    }
}
