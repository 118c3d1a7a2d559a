/*
 * Holds twelve String values with plain accessors, five of them named wb_..._rank, none of them
 * checked or converted.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class myselfwanbudata implements Serializable {

    private String continuousmillion;
    private String continuenum;
    /**
     * Rank values are text as well: compareTo orders "12" before "3", so parse them before
     * sorting.
     */
    private String wb_zmrate_rank;
    private String millionstepday;
    private String wb_days_rank;
    /**
     * Held as text, so a value above Integer.MAX_VALUE (2147483647) needs Long.parseLong;
     * Integer.parseInt("2147483648") throws NumberFormatException.
     */
    private String totlestep;
    private String wb_totlestep_rank;
    private String totaltime;
    private String wb_hours_rank;
    /**
     * allrate and zmrate are text; Double.parseDouble accepts "0.85" but throws on null or on text
     * such as "85%".
     */
    private String allrate;
    private String wb_rate_rank;
    private String zmrate;

    public String getContinuousmillion() {
        return continuousmillion;
    }

    public void setContinuousmillion(String continuousmillion) {
        this.continuousmillion = continuousmillion;
    }

    public String getContinuenum() {
        return continuenum;
    }

    public void setContinuenum(String continuenum) {
        this.continuenum = continuenum;
    }

    public String getWb_zmrate_rank() {
        return wb_zmrate_rank;
    }

    public void setWb_zmrate_rank(String wb_zmrate_rank) {
        this.wb_zmrate_rank = wb_zmrate_rank;
    }

    public String getMillionstepday() {
        return millionstepday;
    }

    public void setMillionstepday(String millionstepday) {
        this.millionstepday = millionstepday;
    }

    public String getWb_days_rank() {
        return wb_days_rank;
    }

    public void setWb_days_rank(String wb_days_rank) {
        this.wb_days_rank = wb_days_rank;
    }

    public String getTotlestep() {
        return totlestep;
    }

    public void setTotlestep(String totlestep) {
        this.totlestep = totlestep;
    }

    public String getWb_totlestep_rank() {
        return wb_totlestep_rank;
    }

    public void setWb_totlestep_rank(String wb_totlestep_rank) {
        this.wb_totlestep_rank = wb_totlestep_rank;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getWb_hours_rank() {
        return wb_hours_rank;
    }

    public void setWb_hours_rank(String wb_hours_rank) {
        this.wb_hours_rank = wb_hours_rank;
    }

    public String getAllrate() {
        return allrate;
    }

    public void setAllrate(String allrate) {
        this.allrate = allrate;
    }

    public String getWb_rate_rank() {
        return wb_rate_rank;
    }

    public void setWb_rate_rank(String wb_rate_rank) {
        this.wb_rate_rank = wb_rate_rank;
    }

    public String getZmrate() {
        return zmrate;
    }

    public void setZmrate(String zmrate) {
        this.zmrate = zmrate;
    }

}
