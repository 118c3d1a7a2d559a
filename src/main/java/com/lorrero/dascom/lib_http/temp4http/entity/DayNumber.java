/*
 * Holds one day count as an int, read-only; it stays 0 until filled.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class DayNumber {
    private int day;

    public int getDay() {
        return day;
    }
}
