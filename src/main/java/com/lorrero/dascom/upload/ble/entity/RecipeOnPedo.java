/*
 * Holds a recipe as the device side reads it: a name, eight numbered stages each with an aim time,
 * intensity, start time and end time, and three whole-recipe settings for cycle count, heart-rate
 * upper limit and threshold time. Every value, numeric ones included, is kept as a String and
 * stored unchanged by its setter, so range limits stated on the fields, such as 0 to 99 cycles,
 * are not enforced here. The stages are separate fields rather than an array, so code that walks
 * them must call the eight numbered accessors in turn.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

/**
 * 微动设备查询处方
 */
public class RecipeOnPedo implements Serializable{
	/**
	 * Java serialization checks only this value for class compatibility, so a stream whose field
	 * set differs still loads: fields missing from the stream stay null and extra ones are
	 * dropped.
	 */
	private static final long serialVersionUID = 1L;
	//处方名称
    private String recipeName;
    
    //微动设备处方一阶段目标时间
    private String area1AimTime;
    //微动设备处方二阶段目标时间
    private String area2AimTime;
    //微动设备处方三阶段目标时间
    private String area3AimTime;
    //微动设备处方四阶段目标时间
    private String area4AimTime;
    //微动设备处方五阶段目标时间
    private String area5AimTime;
    //微动设备处方六阶段目标时间
    private String area6AimTime;
    //微动设备处方七阶段目标时间
    private String area7AimTime;
    //微动设备处方八阶段目标时间
    private String area8AimTime;
    
    //微动设备处方一阶段强度
    private String area1Intensity;
    //微动设备处方二阶段强度
    private String area2Intensity;
    //微动设备处方三阶段强度
    private String area3Intensity;
    //微动设备处方四阶段强度
    private String area4Intensity;
    //微动设备处方五阶段强度
    private String area5Intensity;
    //微动设备处方六阶段强度
    private String area6Intensity;
    //微动设备处方七阶段强度
    private String area7Intensity;
    //微动设备处方八阶段强度
    private String area8Intensity;
    
    
    //微动设备处方一阶段执行时间(例如15)
    private String area1StartTime;
    //微动设备处方二阶段执行时间(例如15)
    private String area2StartTime;
    //微动设备处方三阶段执行时间(例如15)
    private String area3StartTime;
    //微动设备处方四阶段执行时间(例如15)
    private String area4StartTime;
    //微动设备处方五阶段执行时间(例如15)
    private String area5StartTime;
    //微动设备处方六阶段执行时间(例如15)
    private String area6StartTime;
    //微动设备处方七阶段执行时间(例如15)
    private String area7StartTime;
    //微动设备处方八阶段执行时间(例如15)
    private String area8StartTime;

    //微动设备处方一阶段结束时间(15)
    private String area1EndTime;
    //微动设备处方二阶段结束时间(15)
    private String area2EndTime;
    //微动设备处方三阶段结束时间(15)
    private String area3EndTime;
    //微动设备处方四阶段结束时间(15)
    private String area4EndTime;
    //微动设备处方五阶段结束时间(15)
    private String area5EndTime;
    //微动设备处方六阶段结束时间(15)
    private String area6EndTime;
    //微动设备处方七阶段结束时间(15)
    private String area7EndTime;
    //微动设备处方八阶段结束时间(15)
    private String area8EndTime;

    //微动设备处方总的循环次数0~99
    private String totalTaskCount;
    //	心率上限
    private String  maxRateLimite;
    //	微动设备设置心率阈值时间(0~999 s)
    private String detainTime;
    
    
    
	/**
	 * recipeName is the only field not tied to a numbered stage or to the whole-recipe settings,
	 * and toString prints it after area1AimTime.
	 */
	public String getRecipeName() {
		return recipeName;
	}
	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}
	/**
	 * Aim-time accessors come in one pair per stage from 1 to 8; each stage is read and written
	 * only through its own pair, and a stage that was never set returns null rather than zero or
	 * an empty string.
	 */
	public String getArea1AimTime() {
		return area1AimTime;
	}
	public void setArea1AimTime(String area1AimTime) {
		this.area1AimTime = area1AimTime;
	}
	public String getArea2AimTime() {
		return area2AimTime;
	}
	public void setArea2AimTime(String area2AimTime) {
		this.area2AimTime = area2AimTime;
	}
	public String getArea3AimTime() {
		return area3AimTime;
	}
	public void setArea3AimTime(String area3AimTime) {
		this.area3AimTime = area3AimTime;
	}
	public String getArea4AimTime() {
		return area4AimTime;
	}
	public void setArea4AimTime(String area4AimTime) {
		this.area4AimTime = area4AimTime;
	}
	public String getArea5AimTime() {
		return area5AimTime;
	}
	public void setArea5AimTime(String area5AimTime) {
		this.area5AimTime = area5AimTime;
	}
	public String getArea6AimTime() {
		return area6AimTime;
	}
	public void setArea6AimTime(String area6AimTime) {
		this.area6AimTime = area6AimTime;
	}
	public String getArea7AimTime() {
		return area7AimTime;
	}
	public void setArea7AimTime(String area7AimTime) {
		this.area7AimTime = area7AimTime;
	}
	/**
	 * Stage 8 is the last; there is no ninth pair, so a recipe with more stages cannot be held by
	 * this class.
	 */
	public String getArea8AimTime() {
		return area8AimTime;
	}
	public void setArea8AimTime(String area8AimTime) {
		this.area8AimTime = area8AimTime;
	}
	/**
	 * Intensities follow the same 1 to 8 numbering as the aim times, so stage N here belongs with
	 * getAreaNAimTime, getAreaNStartTime and getAreaNEndTime of the same stage.
	 */
	public String getArea1Intensity() {
		return area1Intensity;
	}
	public void setArea1Intensity(String area1Intensity) {
		this.area1Intensity = area1Intensity;
	}
	public String getArea2Intensity() {
		return area2Intensity;
	}
	public void setArea2Intensity(String area2Intensity) {
		this.area2Intensity = area2Intensity;
	}
	public String getArea3Intensity() {
		return area3Intensity;
	}
	public void setArea3Intensity(String area3Intensity) {
		this.area3Intensity = area3Intensity;
	}
	public String getArea4Intensity() {
		return area4Intensity;
	}
	public void setArea4Intensity(String area4Intensity) {
		this.area4Intensity = area4Intensity;
	}
	public String getArea5Intensity() {
		return area5Intensity;
	}
	public void setArea5Intensity(String area5Intensity) {
		this.area5Intensity = area5Intensity;
	}
	public String getArea6Intensity() {
		return area6Intensity;
	}
	public void setArea6Intensity(String area6Intensity) {
		this.area6Intensity = area6Intensity;
	}
	public String getArea7Intensity() {
		return area7Intensity;
	}
	public void setArea7Intensity(String area7Intensity) {
		this.area7Intensity = area7Intensity;
	}
	public String getArea8Intensity() {
		return area8Intensity;
	}
	public void setArea8Intensity(String area8Intensity) {
		this.area8Intensity = area8Intensity;
	}
	/**
	 * Start times hold values like the 15 noted on the fields, but as text; arithmetic needs
	 * parsing first, for example Integer.parseInt("15") gives 15, while a null or non-numeric
	 * value throws NumberFormatException at that point.
	 */
	public String getArea1StartTime() {
		return area1StartTime;
	}
	public void setArea1StartTime(String area1StartTime) {
		this.area1StartTime = area1StartTime;
	}
	public String getArea2StartTime() {
		return area2StartTime;
	}
	public void setArea2StartTime(String area2StartTime) {
		this.area2StartTime = area2StartTime;
	}
	public String getArea3StartTime() {
		return area3StartTime;
	}
	public void setArea3StartTime(String area3StartTime) {
		this.area3StartTime = area3StartTime;
	}
	public String getArea4StartTime() {
		return area4StartTime;
	}
	public void setArea4StartTime(String area4StartTime) {
		this.area4StartTime = area4StartTime;
	}
	public String getArea5StartTime() {
		return area5StartTime;
	}
	public void setArea5StartTime(String area5StartTime) {
		this.area5StartTime = area5StartTime;
	}
	public String getArea6StartTime() {
		return area6StartTime;
	}
	public void setArea6StartTime(String area6StartTime) {
		this.area6StartTime = area6StartTime;
	}
	public String getArea7StartTime() {
		return area7StartTime;
	}
	public void setArea7StartTime(String area7StartTime) {
		this.area7StartTime = area7StartTime;
	}
	public String getArea8StartTime() {
		return area8StartTime;
	}
	public void setArea8StartTime(String area8StartTime) {
		this.area8StartTime = area8StartTime;
	}
	/**
	 * End times are stored apart from start times, and nothing here checks that a stage ends at or
	 * after its start, so a start of 15 with an end of 10 is kept as given.
	 */
	public String getArea1EndTime() {
		return area1EndTime;
	}
	public void setArea1EndTime(String area1EndTime) {
		this.area1EndTime = area1EndTime;
	}
	public String getArea2EndTime() {
		return area2EndTime;
	}
	public void setArea2EndTime(String area2EndTime) {
		this.area2EndTime = area2EndTime;
	}
	public String getArea3EndTime() {
		return area3EndTime;
	}
	public void setArea3EndTime(String area3EndTime) {
		this.area3EndTime = area3EndTime;
	}
	public String getArea4EndTime() {
		return area4EndTime;
	}
	public void setArea4EndTime(String area4EndTime) {
		this.area4EndTime = area4EndTime;
	}
	public String getArea5EndTime() {
		return area5EndTime;
	}
	public void setArea5EndTime(String area5EndTime) {
		this.area5EndTime = area5EndTime;
	}
	public String getArea6EndTime() {
		return area6EndTime;
	}
	public void setArea6EndTime(String area6EndTime) {
		this.area6EndTime = area6EndTime;
	}
	public String getArea7EndTime() {
		return area7EndTime;
	}
	public void setArea7EndTime(String area7EndTime) {
		this.area7EndTime = area7EndTime;
	}
	public String getArea8EndTime() {
		return area8EndTime;
	}
	public void setArea8EndTime(String area8EndTime) {
		this.area8EndTime = area8EndTime;
	}
	/**
	 * The 0 to 99 range is only documented; the setter stores "150" or "abc" just the same, so any
	 * check belongs to the caller.
	 */
	public String getTotalTaskCount() {
		return totalTaskCount;
	}
	public void setTotalTaskCount(String totalTaskCount) {
		this.totalTaskCount = totalTaskCount;
	}
	/**
	 * The heart-rate limit is a whole-recipe value, not tied to any stage, and like the others it
	 * is stored as unparsed text.
	 */
	public String getMaxRateLimite() {
		return maxRateLimite;
	}
	public void setMaxRateLimite(String maxRateLimite) {
		this.maxRateLimite = maxRateLimite;
	}
	/**
	 * The threshold time is documented as 0 to 999 seconds; as text, "999" and "0999" are
	 * different strings even though both parse to 999.
	 */
	public String getDetainTime() {
		return detainTime;
	}
	public void setDetainTime(String detainTime) {
		this.detainTime = detainTime;
	}
	/**
	 * Prints every field except the version ID, starting with area1AimTime before recipeName, then
	 * the other aim times, the intensities, start times and end times, with the three recipe
	 * settings last; unset fields show as 'null'.
	 */
	@Override
	public String toString() {
		return "RecipeOnPedo{area1AimTime='" + area1AimTime + "', recipeName='" + recipeName + "', area2AimTime='"
				+ area2AimTime + "', area3AimTime='" + area3AimTime + "', area4AimTime='" + area4AimTime
				+ "', area5AimTime='" + area5AimTime + "', area6AimTime='" + area6AimTime + "', area7AimTime='"
				+ area7AimTime + "', area8AimTime='" + area8AimTime + "', area1Intensity='" + area1Intensity
				+ "', area2Intensity='" + area2Intensity + "', area3Intensity='" + area3Intensity
				+ "', area4Intensity='" + area4Intensity + "', area5Intensity='" + area5Intensity
				+ "', area6Intensity='" + area6Intensity + "', area7Intensity='" + area7Intensity
				+ "', area8Intensity='" + area8Intensity + "', area1StartTime='" + area1StartTime
				+ "', area2StartTime='" + area2StartTime + "', area3StartTime='" + area3StartTime
				+ "', area4StartTime='" + area4StartTime + "', area5StartTime='" + area5StartTime
				+ "', area6StartTime='" + area6StartTime + "', area7StartTime='" + area7StartTime
				+ "', area8StartTime='" + area8StartTime + "', area1EndTime='" + area1EndTime + "', area2EndTime='"
				+ area2EndTime + "', area3EndTime='" + area3EndTime + "', area4EndTime='" + area4EndTime
				+ "', area5EndTime='" + area5EndTime + "', area6EndTime='" + area6EndTime + "', area7EndTime='"
				+ area7EndTime + "', area8EndTime='" + area8EndTime + "', totalTaskCount='" + totalTaskCount
				+ "', maxRateLimite='" + maxRateLimite + "', detainTime='" + detainTime + "'}";
	}
}
