/*
 * Holds two text fields, each returned and replaced through a plain accessor pair; both are null
 * until set.
 */
package com.lorrero.dascom.lib_http.response;

public class SleepTagAnalysisResponse {
    private String zbhy;
    
    private String wtfx;
    
    /**
     * 指标含义
     */
    public String getZbhy() {
        return zbhy;
    }
    
    public void setZbhy(String zbhy) {
        this.zbhy = zbhy;
    }
    
    /**
     * 问题分析
     */
    public String getWtfx() {
        return wtfx;
    }
    
    public void setWtfx(String wtfx) {
        this.wtfx = wtfx;
    }
}
