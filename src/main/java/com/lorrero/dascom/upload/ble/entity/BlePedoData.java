/*
 * Serializable record of one pedometer reading reported by the device. It holds counts, calories,
 * step time, exercise amount, date and time parts, zhaoSan and muSi goal windows, recipe progress,
 * a package id and an hour id, plus optional hourly rows and a recipe object. Nearly every numeric
 * value is kept as a string defaulting to "0", so readers must parse it. Only setHourPedoid alters
 * its input; every other setter stores what it is given.
 */
package com.lorrero.dascom.upload.ble.entity;

import com.lorrero.dascom.entity.RecipeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class BlePedoData implements Serializable {

	/**
	 * Fixed serial version keeps stored instances readable only as long as field changes remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	// 实际步数
	private String stepCount = "0";

	// 有效步数
	private String perfectStepCount = "0";

	private String effectStep = "0";
	// 消耗卡路里
	private String consumeCalory = "0";
	// 计步时间
	private String stepTime = "0";
	// 运动量
	private String amountExerc = "0";

	// 年
	private String year = "0";
	// 月
	private String month = "0";
	// 日
	private String day = "0";
	// 小时
	private String hour = "0";

	/**
	 * Minute and second finish the time parts that year through hour begin, and like them they
	 * default to "0".
	 */
	private String minute = "0";

	private String second = "0";
	// 赵三目标步数
	private String zhaoSanAimStep = "0";
	// 赵三起始
	private String zhaoSanStart = "0";
	// 赵三结束
	private String zhaoSanEnd = "0";
	// 赵三计步数量
	private String zhaoSanStepCount = "0";
	// 目标步数
	private String muSiAimStep = "0";
	// 目标步数起始
	private String muSiStart = "0";
	// 目标步数结束
	private String musiEnd = "0";
	// 目标步数 计步数量
	private String muSiStepCount = "0";

	private String runStepCount = "0";
	// 赵三目标/目标步数开关
	private String zhaoSanMusiState = "";
	// 配方名称
	private String recipeName = "0";
	// 配方目标完成
	private String aimRecipeAchieve = "0";
	// 配方目标数量
	private String aimRecipeNum = "0";

	/**
	 * 设备上报的数据包的唯一标识
	 */
	private String pedoPackageId;// 设备上报数据包唯一标识

	/**
	 * 小时数据
	 */
	private String hourPedoid;// 小时数id

	/**
	 * 用来存储小时的计步数据
	 */
	private ArrayList<HashMap<String, Object>> hourData;

	/**
	 * 是否是最新的一天的数据（今天的）
	 */
	private boolean isLastest;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * The default "-1", unlike the "0" used by the counts, marks a record whose date was never
	 * set; toString does not print it.
	 */
	private String date = "-1"; // 日期

	/**
	 * Recipe object held alongside the flat recipeName, aimRecipeAchieve and aimRecipeNum strings,
	 * and nothing here keeps the two in step.
	 */
	private RecipeData recipeItem; // 配方对象

	/**
	 * Primitive long, so it reads 0 until setTime is called and can never be null.
	 */
	private long time; // 设备记录当前计步的时间

	/**
	 * Has no default, so getTotalDistance returns null until it is set and toString then prints
	 * "null".
	 */
	private String totalDistance;// 总距离

	public void setTotalDistance(String total) {
		this.totalDistance = total;
	}

	public String getTotalDistance() {
		return totalDistance;
	}

	public RecipeData getRecipeItem() {
		return recipeItem;
	}

	public void setRecipeItem(RecipeData recipeItem) {
		this.recipeItem = recipeItem;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getZhaoSanMusiState() {
		return zhaoSanMusiState;
	}

	public void setZhaoSanMusiState(String zhaoSanMusiState) {
		this.zhaoSanMusiState = zhaoSanMusiState;
	}

	public String getHourPedoid() {
		return hourPedoid;
	}

	/**
	 * Keeps ids up to 743 and stores "-1" for larger ones; for example "800" becomes "-1" while
	 * "743" and "12" stay as given. Negative ids pass through unchanged.
	 */
	public void setHourPedoid(String hourPedoid) {
		// Integer.valueOf parses first, so null or non-numeric text throws NumberFormatException
		// and the old value stays.
		if (Integer.valueOf(hourPedoid) > 743) { // 大于743的id记为-1
			this.hourPedoid = "-1";
		}
		else{
			this.hourPedoid = hourPedoid;
		}

	}

	public void setPedoPackageId(String pedoPackageId) {
		this.pedoPackageId = pedoPackageId;
	}

	public String getPedoPackageId() {
		return this.pedoPackageId;
	}

	/**
	 * Primitive boolean that stays false until setLastest(true); because the getter is isLastest,
	 * the bean property is named "lastest".
	 */
	public boolean isLastest() {
		return isLastest;
	}

	public void setLastest(boolean isLastest) {
		this.isLastest = isLastest;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getAimRecipeAchieve() {
		return aimRecipeAchieve;
	}

	public void setAimRecipeAchieve(String aimRecipeAchieve) {
		this.aimRecipeAchieve = aimRecipeAchieve;
	}

	public String getAimRecipeNum() {
		return aimRecipeNum;
	}

	public void setAimRecipeNum(String aimRecipeNum) {
		this.aimRecipeNum = aimRecipeNum;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getStepCount() {
		return stepCount;
	}

	public ArrayList<HashMap<String, Object>> getHourData() {
		return hourData;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getHourData.
	 */
	public void setHourData(ArrayList<HashMap<String, Object>> hourData) {
		this.hourData = hourData;
	}

	public void setStepCount(String stepCount) {
		this.stepCount = stepCount;
	}

	public String getConsumeCalory() {
		return consumeCalory;
	}

	public void setConsumeCalory(String consumeCalory) {
		this.consumeCalory = consumeCalory;
	}

	public String getStepTime() {
		return stepTime;
	}

	public void setStepTime(String stepTime) {
		this.stepTime = stepTime;
	}

	public String getAmountExerc() {
		return amountExerc;
	}

	public void setAmountExerc(String amountExerc) {
		this.amountExerc = amountExerc;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getPerfectStepCount() {
		return perfectStepCount;
	}

	public void setPerfectStepCount(String perfectStepCount) {
		this.perfectStepCount = perfectStepCount;
	}

	public String getEffectStep() {
		return effectStep;
	}

	public void setEffectStep(String effectStep) {
		this.effectStep = effectStep;
	}

	public String getZhaoSanAimStep() {
		return zhaoSanAimStep;
	}

	public void setZhaoSanAimStep(String zhaoSanAimStep) {
		this.zhaoSanAimStep = zhaoSanAimStep;
	}

	public String getZhaoSanStart() {
		return zhaoSanStart;
	}

	public void setZhaoSanStart(String zhaoSanStart) {
		this.zhaoSanStart = zhaoSanStart;
	}

	public String getZhaoSanEnd() {
		return zhaoSanEnd;
	}

	public void setZhaoSanEnd(String zhaoSanEnd) {
		this.zhaoSanEnd = zhaoSanEnd;
	}

	public String getZhaoSanStepCount() {
		return zhaoSanStepCount;
	}

	public void setZhaoSanStepCount(String zhaoSanStepCount) {
		this.zhaoSanStepCount = zhaoSanStepCount;
	}

	public String getMuSiAimStep() {
		return muSiAimStep;
	}

	public void setMuSiAimStep(String muSiAimStep) {
		this.muSiAimStep = muSiAimStep;
	}

	public String getMuSiStart() {
		return muSiStart;
	}

	public void setMuSiStart(String muSiStart) {
		this.muSiStart = muSiStart;
	}

	public String getMusiEnd() {
		return musiEnd;
	}

	public void setMusiEnd(String musiEnd) {
		this.musiEnd = musiEnd;
	}

	public String getMuSiStepCount() {
		return muSiStepCount;
	}

	public void setMuSiStepCount(String muSiStepCount) {
		this.muSiStepCount = muSiStepCount;
	}

	public String getRunStepCount() {
		return runStepCount;
	}

	public void setRunStepCount(String runStepCount) {
		this.runStepCount = runStepCount;
	}

	@Override
	public String toString() {
		// Leaves out date, hourData and isLastest. A null string field prints as "null", and
		// recipeItem uses its own toString.
		return "{" + "stepCount:" + stepCount + ", perfectStepCount:" + perfectStepCount
				+ ", effectStep:" + effectStep + ", consumeCalory:" + consumeCalory + ", stepTime:" + stepTime
				+ ", amountExerc:" + amountExerc + ", year:" + year + ", month:" + month + ", day:" + day + ", hour:"
				+ hour + ", minute:" + minute + ", second:" + second + ", zhaoSanAimStep:" + zhaoSanAimStep
				+ ", zhaoSanStart:" + zhaoSanStart + ", zhaoSanEnd:" + zhaoSanEnd + ", zhaoSanStepCount:"
				+ zhaoSanStepCount + ", muSiAimStep:" + muSiAimStep + ", muSiStart:" + muSiStart + ", musiEnd:"
				+ musiEnd + ", muSiStepCount:" + muSiStepCount + ", runStepCount:" + runStepCount + ", zhaoSanMusiState:"
				+ zhaoSanMusiState + ", recipeName:" + recipeName + ", aimRecipeAchieve:" + aimRecipeAchieve
				+ ", aimRecipeNum:" + aimRecipeNum + ", pedoPackageId:" + pedoPackageId + ", hourPedoid:" + hourPedoid
				+ ", recipeItem:" + recipeItem + ", time:" + time + ", totalDistance:" + totalDistance + "}";
	}
}
