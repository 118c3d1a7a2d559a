/*
 * Holds fixed numeric limits grouped by measure, each group with a minimum, a maximum and cut
 * points between them; some groups are doubles and others ints. As static final primitives they
 * are compile-time constants copied into the code that reads them.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

public class HealthConstant {

    public static final double HBALow = 40;
    public static final double HBAMax = 80;
    public static final double HBAMin = 30;
    public static final double HBAHigh = 60;

    public static final double TCMin = 0;
    public static final double TCMax = 1036;
    /**
     * TCMid is exactly half of TCMax, 518 of 1036.
     */
    public static final double TCMid = 518;

    /**
     * 血压相关
     */
    public static final int BPLow1 = 60;
    public static final int BPLow2 = 80;
    public static final int BPLow3 = 90;
    public static final int BPHigh1 = 90;
    public static final int BPHigh2 = 120;
    public static final int BPHigh3 = 140;
    public static final int BPLowMax = 110;
    public static final int BPHighMax = 180;
    public static final int BPMin = 0;


    public static final double BSMax = 105;
    public static final double BSMin = 20;
    public static final double BSLow = 39;
    public static final double BSHigh = 78;

    public static final double EmptyBSHigh = 61;


    /**
     * 尿酸相关
     */
    public static final int FUAMax = 446;
    public static final int MUAMax = 565;
    public static final int FUAMin = 0;
    public static final int MUAMin = 0;

    /**
     * Each of these cut points lies inside its own group's range, e.g. 89 and 357 within 0 to 446.
     */
    public static final int FUAHigh = 357;
    public static final int FUALow = 89;
    public static final int MUAHigh = 416;
    public static final int MUALow = 149;
}
