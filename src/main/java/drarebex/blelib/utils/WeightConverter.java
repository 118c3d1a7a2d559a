/*
 * Turns integer-scaled weight readings into display strings by dividing by 10 or 100 according to
 * a decimal-place code. Output is formatted with DecimalFormat patterns whose decimal separator is
 * forced to '.'. getLBFormat formats a value without dividing. DecimalFormat rounds half-even by
 * default.
 */
package drarebex.blelib.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * 体重转化类
 */

public class WeightConverter {

    /**
     * 根据小数点类型除 获取
     *
     * @param f                         小数点类型：0、3及其它除以10，1、2除以100
     * @param mIBodyCompositionWeight   未换算的重量值
     * @return 格式化后的重量
     */
    public static String getWeightByDivision(int f, float mIBodyCompositionWeight) {
        // With 1234, codes 0, 3 and any unlisted code give 123.4 as "123.4", while codes 1 and 2
        // give 12.34 as "12.34".
        float wight = Float.valueOf(mIBodyCompositionWeight);
        String weight;
           DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat1.setDecimalFormatSymbols(symbols);
        switch (f) {
            case 0:
                wight = wight / 10;
                weight = decimalFormat1.format(wight);
                break;
            case 1:
                wight = wight / 100;
                weight = decimalFormat.format(wight);
                break;
            case 2:
                wight = wight / 100;
                weight = decimalFormat.format(wight);
                break;
            case 3:
                wight = wight / 10;
                decimalFormat1.format(wight);
                weight = decimalFormat1.format(wight);
                break;
            default:
                weight = decimalFormat1.format(wight / 10);

                break;
        }

        return String.valueOf(weight);
    }

    /***
     * 获取lb
     */
    public static String getWeightByDivisionLB(int f, float mIBodyCompositionWeight) {
        String weight;
        float wight = Float.valueOf(mIBodyCompositionWeight);
        DecimalFormat decimalFormat;
        // Only code 2 divides by 100 and shows two decimals. Codes 0, 1 and 3 divide by 10 and
        // show one decimal, e.g. 1543 gives "154.3".
        if (f == 2) {
            decimalFormat = new DecimalFormat("0.00");
        } else {
            decimalFormat = new DecimalFormat("0.0");
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);

        switch (f) {
            case 0:
                wight = wight / 10;
                weight = decimalFormat.format(wight);
                break;
            case 1:
                wight = wight / 10;
                weight = decimalFormat.format(wight);
                break;
            case 2:
                wight = wight / 100;
                weight = decimalFormat.format(wight);
                break;
            case 3:
                wight = wight / 10;
                decimalFormat.format(wight);
                weight = decimalFormat.format(wight);
                break;
            default:
                // Unlisted codes skip DecimalFormat and use Float's own string, so 1540 gives
                // "154.0".
                weight = String.valueOf(wight / 10);

                break;
        }

        return String.valueOf(weight);
    }

   /**
    * Codes 1 and 2 format with one or two decimals. Code 0 and unlisted codes return Float's plain
    * string, e.g. 154.32 gives "154.32". A null lbWeight throws NullPointerException when unboxed.
    */
   public static String getLBFormat(int decimalFormat,Float lbWeight) {
        String weight;
        float wight = Float.valueOf(lbWeight);
        DecimalFormat decimalFormat1 ;
        if (decimalFormat == 2) {
            decimalFormat1 = new DecimalFormat("0.00");
        } else {
            decimalFormat1 = new DecimalFormat("0.0");
        }
        DecimalFormatSymbols symbols1 = new DecimalFormatSymbols();
        symbols1.setDecimalSeparator('.');
        decimalFormat1.setDecimalFormatSymbols(symbols1);
        switch (decimalFormat) {
            case 0:
                weight = String.valueOf(wight);

                break;
            case 1:
                weight = decimalFormat1.format(wight);

                break;
            case 2:
                weight = decimalFormat1.format(wight);

                break;
            default:
                weight = String.valueOf(wight);

                break;
        }

        return String.valueOf(weight);



    }
}
