/*
 * Holds one body-composition measurement as flat fields: upload and client metadata, user profile
 * values, and float readings such as fat, water and muscle percentages, BMI and BMR. Every field
 * is a primitive or a String except the boxed id. The 32-argument constructor assigns every field
 * in declaration order. The accessors store and return values unchanged with no range checks, so
 * fatPercent keeps a value such as -5 or 140 if one is given.
 */
package com.lorrero.dascom.lib_db.entity;

public class WeightTcData {
	/**
	 * The only boxed field, so it is the only one that can be null. With the no-argument
	 * constructor, every numeric field below is 0 and every String is null.
	 */
	private Long id;
	/**
	 * "是否已上传"
	 */
	private String uploadflag;
	/**
	 * "2.2.5"
	 */
	private String clientvison;
	/**
	 * "设备序列号"
	 */
	private String deviceserial;
	/**
	 * "设备类型"
	 */
	private String deviceType;
	/**
	 * "安卓SPO2201611241639540001"
	 */
	private String sequenceID;
	/**
	 * 1-批量称重 2-步道称重 3-单次称重
	 */
	private int reqservicetype;
	/**
	 * "commond": "MEASUREDATAADD",
	 */
	private String commond;
	/**
	 * 客户端语言
	 */
	private String clientlanguage;
	/**
	 * "zukanginfo": {
	 */
	private String zukang;
	/**
	 * 称重记录时间
	 */
	private long recordTime;
	/**
	 * "userid"
	 */
	private int userid;
	/**
	 * "realname"
	 */
	private String realName;
	/**
	 * "nickname"
	 */
	private String nickName;
	/**
	 * "sex": "M",
	 */
	private String sex;
	/**
	 * "height": "170",
	 */
	private float height;
	/**
	 * "weight": "54.80",  最新体重
	 */
	private float weight;
	/**
	 * "origweight": "54.80",
	 */
	private float origWeight;
	/**
	 * "age": "6",
	 */
	private int age;
	/**
	 * "pyAge": "24"",体态年龄
	 */
	private int pyAge;
	/**
	 * "health_evaluation":"1" 身体评估标准
	 */
	private int healthEvaluation;
	/**
	 * "fat_percent": "10",脂肪率
	 */
	private float fatPercent;
	/**
	 * "mineral_percent": "3.4",
	 */
	private float mineralPercent;
	/**
	 * "protein_percent": "18.2",蛋白质
	 */
	private float proteinPercent;
	/**
	 * "water_percent": "61.1",水分
	 */
	private float waterPercent;
	/**
	 * "muscle_percent": "66.4",  骨骼肌
	 */
	private float musclePercent;
	/**
	 * "smm_percent": "0.9",
	 */
	private float smmPercent;
	/**
	 * "fatUnder_percent": "1.3", 皮下脂肪 
	 */
	private float fatUnderPercent;
	/**
	 * "bmi": "18.9",
	 */
	private float bmi;
	/**
	 * "bmr": "1672"
	 * 
	 */
	private float bmr;
	/**
	 * 外部 still to be determined
	 */
	private float ami;
	/**
	 * "bodyAnalysis": "0"
	 */
	private int bodyAnalysis;
	
	
	

	/**
	 * Takes all 32 fields by position. The ten float parameters from fatPercent to ami run back to
	 * back, so two of them passed in swapped order compile without error and each value is stored
	 * in the other's field. The three floats height, weight and origWeight, and the three ints
	 * age, pyAge and healthEvaluation, carry the same risk.
	 */
	public WeightTcData(Long id, String uploadflag, String clientvison,
			String deviceserial, String deviceType, String sequenceID,
			int reqservicetype, String commond, String clientlanguage,
			String zukang, long recordTime, int userid, String realName,
			String nickName, String sex, float height, float weight,
			float origWeight, int age, int pyAge, int healthEvaluation,
			float fatPercent, float mineralPercent, float proteinPercent,
			float waterPercent, float musclePercent, float smmPercent,
			float fatUnderPercent, float bmi, float bmr, float ami,
			int bodyAnalysis) {
		super();
		this.id = id;
		this.uploadflag = uploadflag;
		this.clientvison = clientvison;
		this.deviceserial = deviceserial;
		this.deviceType = deviceType;
		this.sequenceID = sequenceID;
		this.reqservicetype = reqservicetype;
		this.commond = commond;
		this.clientlanguage = clientlanguage;
		this.zukang = zukang;
		this.recordTime = recordTime;
		this.userid = userid;
		this.realName = realName;
		this.nickName = nickName;
		this.sex = sex;
		this.height = height;
		this.weight = weight;
		this.origWeight = origWeight;
		this.age = age;
		this.pyAge = pyAge;
		this.healthEvaluation = healthEvaluation;
		this.fatPercent = fatPercent;
		this.mineralPercent = mineralPercent;
		this.proteinPercent = proteinPercent;
		this.waterPercent = waterPercent;
		this.musclePercent = musclePercent;
		this.smmPercent = smmPercent;
		this.fatUnderPercent = fatUnderPercent;
		this.bmi = bmi;
		this.bmr = bmr;
		this.ami = ami;
		this.bodyAnalysis = bodyAnalysis;
	}
	
	/**
	 * Leaves id and every String null and every number 0; callers fill the object through the
	 * setters.
	 */
	public WeightTcData() {
		super();
	}
	public int getBodyAnalysis() {
		return bodyAnalysis;
	}
	public void setBodyAnalysis(int bodyAnalysis) {
		this.bodyAnalysis = bodyAnalysis;
	}
	public float getAmi() {
		return ami;
	}
	public void setAmi(float ami) {
		this.ami = ami;
	}
	public float getBmr() {
		return bmr;
	}
	public void setBmr(float bmr) {
		this.bmr = bmr;
	}
	public float getBmi() {
		return bmi;
	}
	public void setBmi(float bmi) {
		this.bmi = bmi;
	}
	public float getFatUnderPercent() {
		return fatUnderPercent;
	}
	public void setFatUnderPercent(float fatUnderPercent) {
		this.fatUnderPercent = fatUnderPercent;
	}
	public float getSmmPercent() {
		return smmPercent;
	}
	public void setSmmPercent(float smmPercent) {
		this.smmPercent = smmPercent;
	}
	public float getMusclePercent() {
		return musclePercent;
	}
	public void setMusclePercent(float musclePercent) {
		this.musclePercent = musclePercent;
	}
	public float getWaterPercent() {
		return waterPercent;
	}
	public void setWaterPercent(float waterPercent) {
		this.waterPercent = waterPercent;
	}
	public float getProteinPercent() {
		return proteinPercent;
	}
	public void setProteinPercent(float proteinPercent) {
		this.proteinPercent = proteinPercent;
	}
	public float getMineralPercent() {
		return mineralPercent;
	}
	public void setMineralPercent(float mineralPercent) {
		this.mineralPercent = mineralPercent;
	}
	public float getFatPercent() {
		return fatPercent;
	}
	public void setFatPercent(float fatPercent) {
		this.fatPercent = fatPercent;
	}
	public int getHealthEvaluation() {
		return healthEvaluation;
	}
	public void setHealthEvaluation(int healthEvaluation) {
		this.healthEvaluation = healthEvaluation;
	}
	public int getPyAge() {
		return pyAge;
	}
	public void setPyAge(int pyAge) {
		this.pyAge = pyAge;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public float getWeight() {
		return weight;
	}
	public float getOrigWeight() {
		return origWeight;
	}
	public void setOrigWeight(float origWeight) {
		this.origWeight = origWeight;
	}
	/**
	 * Overwrites only weight; origWeight keeps its own value until setOrigWeight is called.
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	/**
	 * Returns the raw long unchanged; no unit conversion or formatting happens here.
	 */
	public long getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}
	public String getClientlanguage() {
		return clientlanguage;
	}
	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public int getReqservicetype() {
		return reqservicetype;
	}
	public void setReqservicetype(int reqservicetype) {
		this.reqservicetype = reqservicetype;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getDeviceserial() {
		return deviceserial;
	}
	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}
	public String getClientvison() {
		return clientvison;
	}
	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}
	public String getUploadflag() {
		return uploadflag;
	}
	public void setUploadflag(String uploadflag) {
		this.uploadflag = uploadflag;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * The field is a single String, so any structured content has to be turned into text by the
	 * caller before setZukang.
	 */
	public String getZukang() {
		return zukang;
	}
	public void setZukang(String zukang) {
		this.zukang = zukang;
	}
	


}
