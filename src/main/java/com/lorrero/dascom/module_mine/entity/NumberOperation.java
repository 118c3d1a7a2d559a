package com.lorrero.dascom.module_mine.entity;

import java.text.DecimalFormat;

/**
 * Static helpers that compute a quotient or product and format it with a fixed number of decimals;
 * d selects a pattern from digitStr, so it must be 0..6 or an ArrayIndexOutOfBoundsException is
 * thrown.
 */
public class NumberOperation {


    //0.000000
    private static final String[] digitStr = new String[]{"0", "0.0", "0.00", "0.000", "0.0000", "0.00000", "0.000000"};

    /**
     * 除法
     *
     * @param a long
     * @param b int
     * @param d int  需要传入多少位小数
     * @return String
     */
    public static String div(long a, int b, int d) {
        DecimalFormat decimalFormat = new DecimalFormat(digitStr[d]);
        // Casting to double first keeps the fraction: div(7, 2, 1) gives "3.5", not "3.0". A zero
        // b yields Infinity or NaN, which DecimalFormat prints as text, not an exception.
        double temp = ((double) a) / b;
        // DecimalFormat rounds HALF_EVEN by default, so div(5, 2, 0) gives "2", not "3".
        return decimalFormat.format(temp);
    }

    /**
     * 乘法
     *
     * @param a double
     * @param b int
     * @param d int 需要传入多少位小数
     * @return String
     */
    public static String mul(double a, int b, int d) {
        DecimalFormat decimalFormat = new DecimalFormat(digitStr[d]);
        double temp = a * b;
        return decimalFormat.format(temp);
    }


    /**
     * 除法
     *
     * @param a double
     * @param b int
     * @param d int  需要传入多少位小数
     * @return String
     */
    public static String divD(double a, int b, int d) {
        DecimalFormat decimalFormat = new DecimalFormat(digitStr[d]);
        double temp = a / b;
        return decimalFormat.format(temp);
    }
}
