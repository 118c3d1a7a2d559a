/*
 * Holds one day's per-hour step strings in 26 public fields, hour0 through hour25, plus the day as
 * walkdate. The array constructor copies slot i of the array into field hour i.
 */
package com.lorrero.dascom.home.step.model;

public class HourData {
	public String hour0;//0点到1点之间的数据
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
	public HourData(){}
	/**
	 * The array must have at least 26 entries, or the index access throws
	 * ArrayIndexOutOfBoundsException; entries past index 25 are ignored. The no-argument
	 * constructor leaves all fields null.
	 */
	public HourData(String rawdate6,String [] hourarray)
	{
		hour0=hourarray[0];
		hour1=hourarray[1];
		hour2=hourarray[2];

		hour3=hourarray[3];
		hour4=hourarray[4];
		hour5=hourarray[5];

		hour6=hourarray[6];
		hour7=hourarray[7];
		hour8=hourarray[8];

		hour9=hourarray[9];
		hour10=hourarray[10];
		hour11=hourarray[11];

		hour12=hourarray[12];
		hour13=hourarray[13];
		hour14=hourarray[14];

		hour15=hourarray[15];
		hour16=hourarray[16];
		hour17=hourarray[17];

		hour18=hourarray[18];
		hour19=hourarray[19];
		hour20=hourarray[20];

		hour21=hourarray[21];
		hour22=hourarray[22];
		hour23=hourarray[23];

		hour24=hourarray[24];
		hour25=hourarray[25];
		// Prefixes "20" to a six-character date, so "160101" becomes "20160101", the eight-digit
		// form shown in DayData's walkdate comment.
		this.walkdate="20"+rawdate6;
	}
	
}
