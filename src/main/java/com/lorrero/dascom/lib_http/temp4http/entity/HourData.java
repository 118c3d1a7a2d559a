/*
 * Builds one day's hourly counters for upload, starting with every slot at zero. Callers read a
 * slot's current text through obtainLasthour and write a new value through the numbered setter;
 * nothing here parses or sums the six counters. toArray gathers the 26 slot fields in order, and
 * compareTo orders whole days by walkdate. The device mode is set once in the constructor and has
 * no getter or setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * One day of hourly step data, uploaded in UploadData.listhour. Slots hour0 to hour25 each hold
 * six comma-separated counters: steps, distance, perfect steps, perfect distance, effective
 * steps, effective distance. Hours 0 and 1 of the next morning are kept in hour24 and hour25.
 */
public class HourData implements Comparable<HourData> {
    /**
     * Each slot is a single comma-separated string, not numbers, so adding to it means splitting,
     * parsing and joining again in the same six-value order.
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
     * The two extra slots make toArray 26 long, not 24, so loops over it must not assume one slot
     * per clock hour of the day.
     */
    private String hour24;
    private String hour25;
    /**
     * The constructor leaves walkdate null, and compareTo calls compareTo on the argument's
     * walkdate, so both objects need a date before sorting.
     */
    private String walkdate;
    private String devicemode; // the maker/model of the device the hours came from

    /** Value of an hour with no data: all six counters zero. */
    private static final String EMPTY_HOUR = "0,0,0,0,0,0";

    /**
     * Fills every slot with EMPTY_HOUR, so no slot is null and toArray returns 26 parseable
     * strings from the start.
     */
    public HourData(String devicemode) {
        this.devicemode = devicemode;
        hour0 = EMPTY_HOUR;
        hour1 = EMPTY_HOUR;
        hour2 = EMPTY_HOUR;
        hour3 = EMPTY_HOUR;
        hour4 = EMPTY_HOUR;
        hour5 = EMPTY_HOUR;
        hour6 = EMPTY_HOUR;
        hour7 = EMPTY_HOUR;
        hour8 = EMPTY_HOUR;
        hour9 = EMPTY_HOUR;
        hour10 = EMPTY_HOUR;
        hour11 = EMPTY_HOUR;
        hour12 = EMPTY_HOUR;
        hour13 = EMPTY_HOUR;
        hour14 = EMPTY_HOUR;
        hour15 = EMPTY_HOUR;
        hour16 = EMPTY_HOUR;
        hour17 = EMPTY_HOUR;
        hour18 = EMPTY_HOUR;
        hour19 = EMPTY_HOUR;
        hour20 = EMPTY_HOUR;
        hour21 = EMPTY_HOUR;
        hour22 = EMPTY_HOUR;
        hour23 = EMPTY_HOUR;
        hour24 = EMPTY_HOUR;
        hour25 = EMPTY_HOUR;
    }

    /** The counters stored so far for the given hour slot (0..25), to be added to. */
    public String obtainLasthour(int hour) {
        // Builds the full array on each call and picks one entry, so hour must be 0 to 25; 26 or
        // -1 throws ArrayIndexOutOfBoundsException. Example: on a fresh object, obtainLasthour(24)
        // returns "0,0,0,0,0,0".
        return toArray()[hour];
    }

    /** The 26 hour slots in order, hour0 first. */
    public String[] toArray() {
        // Returns a new array on each call, holding the current field values; writing into it does
        // not change the object, so use the setters for that.
        return new String[]{hour0, hour1, hour2, hour3, hour4, hour5, hour6, hour7, hour8, hour9, hour10, hour11, hour12, hour13, hour14, hour15, hour16, hour17, hour18, hour19, hour20, hour21, hour22, hour23, hour24, hour25};
    }

    /** Later days sort first, like DayData. */
    @Override
    public int compareTo(HourData hourData) {
        // Compares the argument's date to this one's, so by String order a walkdate of "b" sorts
        // before "a". Equal dates give 0, so two objects for the same day keep their order in a
        // stable sort such as Collections.sort.
        return hourData.getWalkdate().compareTo(walkdate);
    }

    public String getHour0() {
        return hour0;
    }

    /**
     * The string is stored as given, so the caller must keep the six-value comma format that
     * readers of toArray expect.
     */
    public void setHour0(String hour0) {
        this.hour0 = hour0;
    }

    public String getHour1() {
        return hour1;
    }

    public void setHour1(String hour1) {
        this.hour1 = hour1;
    }

    public String getHour2() {
        return hour2;
    }

    public void setHour2(String hour2) {
        this.hour2 = hour2;
    }

    public String getHour3() {
        return hour3;
    }

    public void setHour3(String hour3) {
        this.hour3 = hour3;
    }

    public String getHour4() {
        return hour4;
    }

    public void setHour4(String hour4) {
        this.hour4 = hour4;
    }

    public String getHour5() {
        return hour5;
    }

    public void setHour5(String hour5) {
        this.hour5 = hour5;
    }

    public String getHour6() {
        return hour6;
    }

    public void setHour6(String hour6) {
        this.hour6 = hour6;
    }

    public String getHour7() {
        return hour7;
    }

    public void setHour7(String hour7) {
        this.hour7 = hour7;
    }

    public String getHour8() {
        return hour8;
    }

    public void setHour8(String hour8) {
        this.hour8 = hour8;
    }

    public String getHour9() {
        return hour9;
    }

    public void setHour9(String hour9) {
        this.hour9 = hour9;
    }

    public String getHour10() {
        return hour10;
    }

    public void setHour10(String hour10) {
        this.hour10 = hour10;
    }

    public String getHour11() {
        return hour11;
    }

    public void setHour11(String hour11) {
        this.hour11 = hour11;
    }

    public String getHour12() {
        return hour12;
    }

    public void setHour12(String hour12) {
        this.hour12 = hour12;
    }

    public String getHour13() {
        return hour13;
    }

    public void setHour13(String hour13) {
        this.hour13 = hour13;
    }

    public String getHour14() {
        return hour14;
    }

    public void setHour14(String hour14) {
        this.hour14 = hour14;
    }

    public String getHour15() {
        return hour15;
    }

    public void setHour15(String hour15) {
        this.hour15 = hour15;
    }

    public String getHour16() {
        return hour16;
    }

    public void setHour16(String hour16) {
        this.hour16 = hour16;
    }

    public String getHour17() {
        return hour17;
    }

    public void setHour17(String hour17) {
        this.hour17 = hour17;
    }

    public String getHour18() {
        return hour18;
    }

    public void setHour18(String hour18) {
        this.hour18 = hour18;
    }

    public String getHour19() {
        return hour19;
    }

    public void setHour19(String hour19) {
        this.hour19 = hour19;
    }

    public String getHour20() {
        return hour20;
    }

    public void setHour20(String hour20) {
        this.hour20 = hour20;
    }

    public String getHour21() {
        return hour21;
    }

    public void setHour21(String hour21) {
        this.hour21 = hour21;
    }

    public String getHour22() {
        return hour22;
    }

    public void setHour22(String hour22) {
        this.hour22 = hour22;
    }

    public String getHour23() {
        return hour23;
    }

    public void setHour23(String hour23) {
        this.hour23 = hour23;
    }

    public String getHour24() {
        return hour24;
    }

    public void setHour24(String hour24) {
        this.hour24 = hour24;
    }

    public String getHour25() {
        return hour25;
    }

    public void setHour25(String hour25) {
        this.hour25 = hour25;
    }

    public String getWalkdate() {
        return walkdate;
    }

    /**
     * Changing walkdate after a sort leaves a sorted list out of order until it is sorted again.
     */
    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }
}
