/*
 * Holds one day of step figures, with getters only: nothing in the class sets a field except the
 * declared defaults. The twenty-six hour fields start as the text "0", so an hour the response
 * leaves out reads as "0" and not as null. compare uses only its two arguments, never the instance
 * it is called on, so any instance, even an empty one, can be passed as the Comparator to sort a
 * list of days.
 */
package com.lorrero.dascom.module_health.temp4step.model;

import java.util.Comparator;

/**
 * One day of step data as the step server sends it (GetPedStepData): the day's totals, the
 * morning/evening goal rule and status, and the steps of each hour (hour0 to hour25, as text).
 * As a Comparator it orders days by walkdate ("yyyyMMdd"), oldest first.
 */
public class PedStepData implements Comparator<PedStepData> {
    /**
     * Day as "yyyyMMdd"; with its fixed width, the order of the text is the order of the days.
     */
    private String walkdate;
    private int stepnumber;
    private int effectivesteps;
    private int faststepnum;
    private int goalstepnum;
    /**
     * Kilometres with decimals on the wire; read as whole units.
     */
    private double walkdistance;
    private double calorieconsumed;
    private String zmrule;
    private String zmstatus;
    /**
     * Each hour is kept as text exactly as received, with "0" until a value replaces it; hours 24
     * and 25 exist beside 0 to 23.
     */
    private String hour0 = "0";
    private String hour1 = "0";
    private String hour2 = "0";
    private String hour3 = "0";
    private String hour4 = "0";
    private String hour5 = "0";
    private String hour6 = "0";
    private String hour7 = "0";
    private String hour8 = "0";
    private String hour9 = "0";
    private String hour10 = "0";
    private String hour11 = "0";
    private String hour12 = "0";
    private String hour13 = "0";
    private String hour14 = "0";
    private String hour15 = "0";
    private String hour16 = "0";
    private String hour17 = "0";
    private String hour18 = "0";
    private String hour19 = "0";
    private String hour20 = "0";
    private String hour21 = "0";
    private String hour22 = "0";
    private String hour23 = "0";
    private String hour24 = "0";
    private String hour25 = "0";

    /**
     * Ignores this; the result depends only on o1 and o2.
     */
    @Override
    public int compare(PedStepData o1, PedStepData o2) {
        // A null date counts as the empty text, which sorts before any real date, so days without
        // a date come first and no NullPointerException is thrown.
        String d1 = o1.walkdate == null ? "" : o1.walkdate;
        String d2 = o2.walkdate == null ? "" : o2.walkdate;
        // Plain String order matches day order only because every date has eight digits with
        // leading zeros: month "01" sorts before "12", but an unpadded "1" would sort with the
        // tens.
        return d1.compareTo(d2);
    }

    public String getWalkdate() {
        return walkdate;
    }

    public int getStepnumber() {
        return stepnumber;
    }

    public int getEffectivesteps() {
        return effectivesteps;
    }

    public int getFaststepnum() {
        return faststepnum;
    }

    public int getGoalstepnum() {
        return goalstepnum;
    }

    /**
     * The cast drops the fraction toward zero, so a distance of 3.75 is returned as 3 and 0.9 as
     * 0.
     */
    public int getWalkdistance() {
        return (int) walkdistance;
    }

    /**
     * Unlike the distance, the calories are returned with their fraction.
     */
    public double getCalorieconsumed() {
        return calorieconsumed;
    }

    public String getZmrule() {
        return zmrule;
    }

    public String getZmstatus() {
        return zmstatus;
    }

    public String getHour0() {
        return hour0;
    }

    public String getHour1() {
        return hour1;
    }

    public String getHour2() {
        return hour2;
    }

    public String getHour3() {
        return hour3;
    }

    public String getHour4() {
        return hour4;
    }

    public String getHour5() {
        return hour5;
    }

    public String getHour6() {
        return hour6;
    }

    public String getHour7() {
        return hour7;
    }

    public String getHour8() {
        return hour8;
    }

    public String getHour9() {
        return hour9;
    }

    public String getHour10() {
        return hour10;
    }

    public String getHour11() {
        return hour11;
    }

    public String getHour12() {
        return hour12;
    }

    public String getHour13() {
        return hour13;
    }

    public String getHour14() {
        return hour14;
    }

    public String getHour15() {
        return hour15;
    }

    public String getHour16() {
        return hour16;
    }

    public String getHour17() {
        return hour17;
    }

    public String getHour18() {
        return hour18;
    }

    public String getHour19() {
        return hour19;
    }

    public String getHour20() {
        return hour20;
    }

    public String getHour21() {
        return hour21;
    }

    public String getHour22() {
        return hour22;
    }

    public String getHour23() {
        return hour23;
    }

    public String getHour24() {
        return hour24;
    }

    public String getHour25() {
        return hour25;
    }
}
