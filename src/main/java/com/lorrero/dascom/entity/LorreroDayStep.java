/*
 * Pairs an int user id with two Strings, a date and a step value, as plain get/set fields.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class LorreroDayStep implements Serializable {

    private int userid;
    private String stepDate;
    /**
     * The step value is text, not a number, so adding or comparing steps needs parsing first;
     * userid is a primitive and reads 0 until set.
     */
    private String step;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getStepDate() {
        return stepDate;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

}
