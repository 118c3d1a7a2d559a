/*
 * Divides or multiplies two numbers and formats the result with 0 to 6 decimal places using a
 * DecimalFormat pattern.
 */
package com.lorrero.dascom.entity;

import java.text.DecimalFormat;

/**
 * 提供对数字计算的常用功能
 * 
 */
public class NumberOperation {
	/**
	 * Indexed by the decimal count; a digit outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] digitStr = { "0", "0.0", "0.00", "0.000",
			"0.0000", "0.00000", "0.000000" };

	/**
	 * 提供（相对）精确的除法运算
	 * 
	 * @param digit 保留小数位
	 */
	public static String div(long v1, int v2, int digit) {
		double result = (double) v1 / (double) v2;
		// DecimalFormat rounds half-even, so div(5, 2, 0) gives "2" and div(7, 2, 0) gives "4".
		DecimalFormat df = new DecimalFormat(digitStr[digit]);
		return df.format(result);
	}

	/**
	 * 提供（相对）精确的乘法运算
	 * 
	 * @param digit
	 *            保留小数位
	 */
	public static String mul(double v1, int v2, int digit) {
		double result = v1 * v2;
		DecimalFormat df = new DecimalFormat(digitStr[digit]);
		return df.format(result);
	}

	/**
	 * 提供（相对）精确的除法运算
	 * 
	 * @param digit 保留小数位
	 */
	public static String divD(double v1, int v2, int digit) {
		double result = v1 / (double) v2;
		DecimalFormat df = new DecimalFormat(digitStr[digit]);
		return df.format(result);
	}
}
