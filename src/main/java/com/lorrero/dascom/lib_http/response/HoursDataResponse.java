/*
 * Holds the answer to Api.upDataHoursStep: twenty-six text fields, hour0 to hour25, each with its
 * own getter, plus an int stepNumber and a long walkDate. There is no array or indexed getter, so
 * code that walks the hours has to call each getter by name, getHour0 through getHour25 in turn.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.upDataHoursStep.
 */
public class HoursDataResponse {
    /**
     * Each hourN is a String and null when absent, so summing needs a parse per field; values
     * "120" for hour8 and "30" for hour9 add up to 150 only after parsing.
     */
    private String hour0;
    private String hour1;
    private String hour2;
    private String hour3;
    private String hour4;
    private String hour5;
    private String hour6;
    private String hour7;
    private String hour8;
    private String hour9;
    private String hour10;
    private String hour11;
    private String hour12;
    private String hour13;
    private String hour14;
    private String hour15;
    private String hour16;
    private String hour17;
    private String hour18;
    private String hour19;
    private String hour20;
    private String hour21;
    private String hour22;
    private String hour23;
    /**
     * hour24 and hour25 go past the 0 to 23 range of a clock hour; the class keeps them like the
     * others, with no special handling.
     */
    private String hour24;
    private String hour25;
    /**
     * An int, so it reads 0 when absent, and a missing count cannot be told apart from a real
     * zero.
     */
    private int stepNumber;
    private long walkDate;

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

    public int getStepNumber() {
        return stepNumber;
    }

    public long getWalkDate() {
        return walkDate;
    }
}
