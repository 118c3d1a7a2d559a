/*
 * Holds one weight measurement: fat percentage, scale type, device name, an int user id, and the
 * dateYM, dateMD and dateTime strings. The three constructors fill different subsets. Only the
 * twelve-argument one sets clothingWeight and recordtime, so objects built by the other two keep
 * null and 0 there. Several fields are declared below the methods that use them, which Java allows
 * because no field has an initialiser.
 */
package com.lorrero.dascom.lib_db.entity;

public class WeightFatInfo {
	private Long id;
	// 代表的是某一次测量的id
	private String dataId;
	//体重
	private Float weight;
	//衣物重量
	private Float clothingWeight;
	//代表 是  什么秤 存储的字段
	private String type;
	//体重 记录时间
	private long recordtime;
	
	public long getRecordtime() {
		return recordtime;
	}

	public void setRecordtime(long recordtime) {
		this.recordtime = recordtime;
	}

	/**
	 * Returns the boxed value, which is null unless a constructor or setFatPercent stored one.
	 * Unboxing a null into a float throws NullPointerException.
	 */
	public Float getFatPercent() {
		return fatPercent;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Also a boxed Float that may be null, so check it before using it in arithmetic.
	 */
	public Float getWeight() {
		return weight;
	}

	public Float getClothingWeight() {
		return clothingWeight;
	}

	public void setClothingWeight(Float clothingWeight) {
		this.clothingWeight = clothingWeight;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * An int rather than a String, so it reads 0 when nothing has set it.
	 */
	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setFatPercent(Float fatPercent) {
		this.fatPercent = fatPercent;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}



	public String getDevicename() {
		return devicename;
	}

	public void setDevicename(String devicename) {
		this.devicename = devicename;
	}



	/**
	 * Sets id, dataId, weight, type, fatPercent, userid and devicename. clothingWeight stays null,
	 * recordtime stays 0, and the three date strings stay null.
	 */
	public WeightFatInfo(Long id, String dataId, Float weight,
			String jianzou, String type, Float fatPercent, int userid, String devicename) {
		super();
		this.id = id;
		this.dataId = dataId;
		this.weight = weight;
		this.type = type;
		this.fatPercent = fatPercent;
		this.userid = userid;
		this.devicename = devicename;
	}

	/**
	 * 脂肪率
	 */
	private Float fatPercent;
    private int userid;
	public WeightFatInfo() {
		super();
	}


	/**
	 * Its getter and setter sit above it. Declaration position has no effect on behaviour here.
	 */
	private String devicename;

	//小时分秒
	private String dateTime;
	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	private String dateMD;
	
	private String dateYM;
	
	

	public String getDateMD() {
		return dateMD;
	}

	public void setDateMD(String dateMD) {
		this.dateMD = dateMD;
	}

	public String getDateYM() {
		return dateYM;
	}

	public void setDateYM(String dateYM) {
		this.dateYM = dateYM;
	}

	/**
	 * Works like the eight-argument form and also takes dateYM, dateMD and dateTime, in that
	 * order, after devicename.
	 */
	public WeightFatInfo(Long id, String dataId, Float weight,
			String jianzou, String type, Float fatPercent, int userid2, String devicename2, String dateYM2, String dateMD2, String dateTime) {
		this.id = id;
		this.dataId = dataId;
		this.weight = weight;
		this.type = type;
		this.fatPercent = fatPercent;
		this.userid = userid2;
		this.devicename = devicename2;
		this.dateYM = dateYM2;
		this.dateMD = dateMD2;
		this.dateTime = dateTime;
	}
	
	/**
	 * The only constructor that assigns every field, including clothingWeight and recordtime.
	 */
	public WeightFatInfo(Long id, String dataId, Float weight,
			Float clothingWeight, long recordtime, String type, Float fatPercent,
			int userid, String devicename, String dateYM, String dateMD,
			String dateTime) {
		super();
		this.id = id;
		this.dataId = dataId;
		this.weight = weight;
		this.clothingWeight = clothingWeight;
		this.recordtime = recordtime;
		this.type = type;
		this.fatPercent = fatPercent;
		this.userid = userid;
		this.devicename = devicename;
		this.dateYM = dateYM;
		this.dateMD = dateMD;
		this.dateTime = dateTime;
	}
}
