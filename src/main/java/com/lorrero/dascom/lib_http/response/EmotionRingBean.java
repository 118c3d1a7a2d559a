/*
 * Holds three Integer values, state, originalNum and percent, set together by the only constructor
 * and replaceable one by one. Each is a boxed Integer, so it may be null, and unboxing a null one
 * into an int throws NullPointerException.
 */
package com.lorrero.dascom.lib_http.response;

public class EmotionRingBean {

    /**
     * state 状态
     * originalNum 当前数字
     * percent 百分比
     */
    private Integer state;
    private Integer originalNum;
    private Integer percent;

    public EmotionRingBean(Integer state,Integer originalNum,Integer percent){
        this.state = state;
        this.originalNum = originalNum;
        this.percent = percent;
    }
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getOriginalNum() {
        return originalNum;
    }

    public void setOriginalNum(Integer originalNum) {
        this.originalNum = originalNum;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }
}
