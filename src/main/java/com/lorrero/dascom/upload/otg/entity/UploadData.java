/*
 * Pedometer upload bean with a language string, day and hour package strings, and lists of day,
 * hour and recipe records. It also has two static helpers that do not touch those fields: round,
 * which rounds a double half-up through BigDecimal, and main, which prints one tiny double several
 * ways.
 */
package com.lorrero.dascom.upload.otg.entity;

import com.lorrero.dascom.entity.RecipeData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class UploadData extends BasePedometer_DeviceInfo{

	private String clientlanguage;//语言

	private String dayPackage;
	private String hourPackage;

	private List<DayData> listday;
	private List<HourData> listhour;
	private List<RecipeData> listRecipeData;

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getDayPackage() {
		return dayPackage;
	}

	public void setDayPackage(String dayPackage) {
		this.dayPackage = dayPackage;
	}

	public String getHourPackage() {
		return hourPackage;
	}

	public void setHourPackage(String hourPackage) {
		this.hourPackage = hourPackage;
	}

	public List<DayData> getListday() {
		return listday;
	}

	public void setListday(List<DayData> listday) {
		this.listday = listday;
	}

	public List<HourData> getListhour() {
		return listhour;
	}

	public void setListhour(List<HourData> listhour) {
		this.listhour = listhour;
	}
	public List<RecipeData> getListRecipeData() {
		return listRecipeData;
	}

	public void setListRecipeData(List<RecipeData> listRecipeData) {
		this.listRecipeData = listRecipeData;
	}
public static void main(String[] args) {
	DecimalFormat   d   =new DecimalFormat("#.00 EUR"); 
	 Double  baaa = 5.23869072997388e-11;
	 // Concatenation uses Double.toString, which gives scientific notation, so this prints
	 // 5.23869072997388E-11000 rather than a padded decimal.
	 String bj = baaa+"000";
	 try {
		 System.out.println(bj);
		 // With pattern "#.00 EUR" a zero integer part is dropped, so the value 5.2e-11 formats as
		 // ".00 EUR".
		 String uuj = d.format(baaa);
		 System.out.println(uuj);
	} catch (Exception e) {
		e.printStackTrace();
	}
	 
	// Rounding to 2 decimals turns 5.2e-11 into 0.0.
	System.out.println(round(baaa, 2));
	 double f = 5.23869072997388e-11;  
	 // Building from Double.toString keeps the shortest decimal form, so doubleValue returns the
	 // same double and prints 5.23869072997388E-11 again.
	 BigDecimal b = new BigDecimal(Double.toString(f));  
	 double de =  b.doubleValue();
	 System.out.println(de);
	
}

/**
 * A negative scale throws IllegalArgumentException, and NaN or infinity makes the BigDecimal
 * string constructor throw NumberFormatException. The string form avoids the binary expansion of
 * new BigDecimal(double), so round(2.675, 2) gives 2.68. Dividing by one at the given scale
 * applies HALF_UP, so round(2.345, 2) is 2.35.
 */
public static  double round(double v,int scale){
    if(scale<0){
        throw new IllegalArgumentException(
                "The scale must be a positive integer or zero");
    }
    BigDecimal b = new BigDecimal(Double.toString(v));
    BigDecimal one = new BigDecimal("1");
    return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
}
}
