/*
 * Holds a second measurement shape. It has the same upload, client and user fields as
 * WeightTcData, but different body readings: most are double, smm is float, bmr and dataType are
 * int, and bodyanalysis is a String. It adds fatInner, standardWeight and three control values,
 * and has no fatUnderPercent or ami. The 36-argument constructor assigns every field in
 * declaration order, and the accessors pass values through unchanged.
 */
package com.lorrero.dascom.lib_db.entity;

public class WeightTcfData {
	/**
	 * The only boxed field; it stays null until a constructor or setId supplies a value.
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
	private double fatPercent;
	/**
	 * "mineral_percent": "3.4",
	 */
	private double mineral;
	/**
	 * "protein_percent": "18.2",蛋白质
	 */
	private double proteinPercent;
	/**
	 * "water_percent": "61.1",水分
	 */
	private double waterPercent;
	/**
	 * "muscle_percent": "66.4",  骨骼肌
	 */
	private double muscle;
	/**
	 * "smm_percent": "0.9",
	 */
	private float smm;
	/**
	 * "bmi": "18.9",
	 */
	private double bmi;
	/**
	 * "bmr": "1672"
	 * 
	 */
	private int bmr;
	/**
	 * 内脏脂肪
	 */
	private double fatInner;
	/**
	 * 数据类型
	 */
	private int dataType;
	/**
	 * 标准体重
	 */
	private double standardWeight;
	/**
	 * 肌肉量控制
	 */
	private double muscleControl;
	/**
	 * 体重控制
	 */
	private double weightControl;
	/**
	 * 脂肪量控制
	 */
	private double fatControl;
	/**
	 * bodyanalysis
	 */
	private String bodyanalysis;

	
	

	
	/**
	 * Takes 36 arguments by position. An int or float argument placed where a double parameter is
	 * expected widens and compiles, so a misplaced dataType or smm can land silently in a
	 * neighbouring double field. A double placed at smm, bmr or dataType does not compile.
	 */
	public WeightTcfData(Long id, String uploadflag, String clientvison,
			String deviceserial, String deviceType, String sequenceID,
			int reqservicetype, String commond, String clientlanguage,
			String zukang, long recordTime, int userid, String realName,
			String nickName, String sex, float height, float weight,
			float origWeight, int age, int pyAge, int healthEvaluation,
			double fatPercent, double mineral, double proteinPercent,
			double waterPercent, double muscle, float smm, double bmi,
			int bmr, double fatInner, int dataType, double standardWeight,
			double muscleControl, double weightControl, double fatControl,
			String bodyanalysis) {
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
		this.mineral = mineral;
		this.proteinPercent = proteinPercent;
		this.waterPercent = waterPercent;
		this.muscle = muscle;
		this.smm = smm;
		this.bmi = bmi;
		this.bmr = bmr;
		this.fatInner = fatInner;
		this.dataType = dataType;
		this.standardWeight = standardWeight;
		this.muscleControl = muscleControl;
		this.weightControl = weightControl;
		this.fatControl = fatControl;
		this.bodyanalysis = bodyanalysis;
	}


	/**
	 * Leaves id and every String null and every number 0.
	 */
	public WeightTcfData() {
		super();
	}
	
	/**
	 * Returns null unless the constructor or setBodyanalysis supplied a value.
	 */
	public String getBodyanalysis() {
		return bodyanalysis;
	}


	public void setBodyanalysis(String bodyanalysis) {
		this.bodyanalysis = bodyanalysis;
	}

	/**
	 * fatControl, weightControl and muscleControl are stored independently; nothing here checks
	 * them against weight or standardWeight.
	 */
	public double getFatControl() {
		return fatControl;
	}


	public void setFatControl(double fatControl) {
		this.fatControl = fatControl;
	}


	public double getWeightControl() {
		return weightControl;
	}


	public void setWeightControl(double weightControl) {
		this.weightControl = weightControl;
	}


	public double getMuscleControl() {
		return muscleControl;
	}


	public void setMuscleControl(double muscleControl) {
		this.muscleControl = muscleControl;
	}


	/**
	 * Returned as stored; it is not computed here from height, sex or any other field.
	 */
	public double getStandardWeight() {
		return standardWeight;
	}


	public void setStandardWeight(double standardWeight) {
		this.standardWeight = standardWeight;
	}


	public int getDataType() {
		return dataType;
	}


	public void setDataType(int dataType) {
		this.dataType = dataType;
	}


	public double getFatInner() {
		return fatInner;
	}


	public void setFatInner(double fatInner) {
		this.fatInner = fatInner;
	}


	public int getBmr() {
		return bmr;
	}


	public void setBmr(int bmr) {
		this.bmr = bmr;
	}


	public double getBmi() {
		return bmi;
	}


	public void setBmi(double bmi) {
		this.bmi = bmi;
	}


	/**
	 * Returns a float; assigning it to a double widens the binary value, so 0.9f reads back as
	 * 0.8999999761581421.
	 */
	public float getSmm() {
		return smm;
	}


	public void setSmm(float smm) {
		this.smm = smm;
	}


	public double getMuscle() {
		return muscle;
	}


	public void setMuscle(double muscle) {
		this.muscle = muscle;
	}


	public double getWaterPercent() {
		return waterPercent;
	}


	public void setWaterPercent(double waterPercent) {
		this.waterPercent = waterPercent;
	}


	public double getProteinPercent() {
		return proteinPercent;
	}


	public void setProteinPercent(double proteinPercent) {
		this.proteinPercent = proteinPercent;
	}


	public double getMineral() {
		return mineral;
	}


	public void setMineral(double mineral) {
		this.mineral = mineral;
	}


	public double getFatPercent() {
		return fatPercent;
	}


	public void setFatPercent(double fatPercent) {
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


	/**
	 * weight, origWeight and height stay float while most readings are double, so arithmetic that
	 * mixes them promotes the result to double.
	 */
	public float getWeight() {
		return weight;
	}


	public void setWeight(float weight) {
		this.weight = weight;
	}


	public float getOrigWeight() {
		return origWeight;
	}


	public void setOrigWeight(float origWeight) {
		this.origWeight = origWeight;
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
	 * Returns the long exactly as stored, 0 if it was never set.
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
	 * Returns the zukang text as stored, or null if the no-argument constructor was used and
	 * nothing was set.
	 */
	public String getZukang() {
		return zukang;
	}


	public void setZukang(String zukang) {
		this.zukang = zukang;
	}

}
