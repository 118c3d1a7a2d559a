/*
 * Holds one day's values for each hour as 26 public string fields, hour0 to hour25, plus a date.
 * The main constructor unpacks an array slot by slot into the matching fields, and the no-argument
 * constructor leaves them all null.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class HourData {
    public String hour0;
    public String hour1;
    public String hour2;
    public String hour3;
    public String hour4;
    public String hour5;
    public String hour6;
    public String hour7;
    public String hour8;
    public String hour9;
    public String hour10;
    public String hour11;
    public String hour12;
    public String hour13;
    public String hour14;
    public String hour15;
    public String hour16;
    public String hour17;
    public String hour18;
    public String hour19;
    public String hour20;
    public String hour21;
    public String hour22;
    public String hour23;
    public String hour24;
    public String hour25;
    public String walkdate;

    /**
     * The array needs at least 26 entries, or the read of hour[25] or an earlier index throws
     * ArrayIndexOutOfBoundsException; extra entries are ignored. StepModel's hour26 array has
     * exactly this length.
     */
    public HourData(String walkdate, String[] hour) {
        super();

        this.hour0 = hour[0];
        this.hour1 = hour[1];
        this.hour2 = hour[2];
        this.hour3 = hour[3];
        this.hour4 = hour[4];
        this.hour5 = hour[5];
        this.hour6 = hour[6];
        this.hour7 = hour[7];
        this.hour8 = hour[8];
        this.hour9 = hour[9];
        this.hour10 = hour[10];
        this.hour11 = hour[11];
        this.hour12 = hour[12];
        this.hour13 = hour[13];
        this.hour14 = hour[14];
        this.hour15 = hour[15];
        this.hour16 = hour[16];
        this.hour17 = hour[17];
        this.hour18 = hour[18];
        this.hour19 = hour[19];
        this.hour20 = hour[20];
        this.hour21 = hour[21];
        this.hour22 = hour[22];
        this.hour23 = hour[23];
        this.hour24 = hour[24];
        this.hour25 = hour[25];
        // The date gets a "20" prefix, so "150312" is stored as "20150312", and a null date
        // becomes "20null".
        this.walkdate = "20" + walkdate;
    }

    public HourData() {
    }


}
