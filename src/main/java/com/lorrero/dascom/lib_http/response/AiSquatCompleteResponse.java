/*
 * Read-only squat result whose numbers are all boxed, so any of them can be null.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.aiSquatComplete.
 */
public class AiSquatCompleteResponse {
    private Integer coin;
    private Integer days;
    /**
     * Only kcal is a Float; the other six are Integers. Unboxing a null getter result into an int
     * or float throws NullPointerException, so check for null first.
     */
    private Float kcal;
    private Integer num;
    private Integer score;
    private Integer squats;
    private Integer times;

    public Integer getCoin() {
        return coin;
    }

    public Integer getDays() {
        return days;
    }

    public Float getKcal() {
        return kcal;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getSquats() {
        return squats;
    }

    public Integer getTimes() {
        return times;
    }
}
