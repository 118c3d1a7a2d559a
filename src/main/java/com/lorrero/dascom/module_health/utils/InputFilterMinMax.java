/*
 * Caps how many characters may follow the decimal point in a text field, and turns a "." typed
 * into an empty field into "0.".
 */
package com.lorrero.dascom.module_health.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int length;
    public InputFilterMinMax(int length) {
        this.length = length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // When the inserted text equals "." and the field is empty, "0." goes in instead.
            if (source.equals(".")) {
                if (dest.toString().length() == 0) {
                    return "0.";
                }
            }
            if(length>0){
                if(dest.toString().contains(".")){
                    int index=dest.toString().indexOf(".");
                    String xiaoshu=dest.toString().substring(index);
                    // The tail from the point includes the point itself, so with length 2 and dest
                    // "1.23" the tail ".23" has 3 characters and an insertion after the point is
                    // dropped.
                    if (dstart > index && xiaoshu.length()> length) {
                        return "";
                    }
                }
            }
        }catch (Exception e){
            return "";
        }

        // Returning null keeps the typed text unchanged.
        return null;
    }

    //判断当前输入字符串范围是否在最大值与最小值之间
    private boolean isInRange(float a, float b, float c) {
        // True when c lies between a and b inclusive, in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
