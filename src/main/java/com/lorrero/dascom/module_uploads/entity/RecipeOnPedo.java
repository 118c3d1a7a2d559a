/*
 * Carries one exercise prescription as flat strings: a name, eight numbered intervals each
 * described by an aim time, an intensity, a start time and an end time, plus a task total, a rate
 * limit and a detain time. Every value is a String, so parsing numbers and checking formats fall
 * to whoever reads the object. The accessors only store and return references, and no field
 * depends on another. Because the class is Serializable, whole instances can be written with Java
 * serialization, and toString lays out every field for logging.
 */
package com.lorrero.dascom.module_uploads.entity;

import java.io.Serializable;

/**
 * 处方信息
 */
public class RecipeOnPedo implements Serializable{

	/**
	 * Fixed at 1, so instances serialized earlier can still be read after compatible changes to
	 * this class. Change it only when older streams should be rejected.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Interval n is made up of areaNAimTime, areaNIntensity, areaNStartTime and areaNEndTime, with
	 * n from 1 to 8. Only the shared number ties these four fields together.
	 */
	private String area1AimTime;//区间一的达标时间
	/**
	 * Free text, with no length limit or uniqueness enforced by this class.
	 */
	private String recipeName;//处方名称
	/**
	 * Aim times for intervals 2 to 8 follow interval 1. An interval whose setters are never called
	 * leaves all four of its fields null.
	 */
	private String area2AimTime;
	private String area3AimTime;
	private String area4AimTime;
	private String area5AimTime;
	private String area6AimTime;
	private String area7AimTime;
	private String area8AimTime;
	/**
	 * Intensities are text like the other fields, so comparing two of them as numbers needs
	 * parsing first.
	 */
	private String area1Intensity;
	private String area2Intensity;
	private String area3Intensity;
	private String area4Intensity;
	private String area5Intensity;
	private String area6Intensity;
	private String area7Intensity;
	private String area8Intensity;//区间强度
	/**
	 * Start and end times are stored as given. Nothing here checks that a start comes before its
	 * end or that intervals don't overlap.
	 */
	private String area1StartTime;
	private String area2StartTime;
	private String area3StartTime;
	private String area4StartTime;
	private String area5StartTime;
	private String area6StartTime;
	private String area7StartTime;
	private String area8StartTime;
	/**
	 * End times pair with the start time that has the same number.
	 */
	private String area1EndTime;
	private String area2EndTime;
	private String area3EndTime;
	private String area4EndTime;
	private String area5EndTime;
	private String area6EndTime;
	private String area7EndTime;
	private String area8EndTime;
	/**
	 * Stored as given and not derived from how many intervals are filled in.
	 */
	private String totalTaskCount;
	/**
	 * Held as a String like the rest, so a reader must parse it before using it as a number. This
	 * class enforces no limit.
	 */
	private String maxRateLimite;//协议Text最大限制
	/**
	 * This class records no unit for this value.
	 */
	private String detainTime;//滞留时间

    /**
     * Returns null until setRecipeName has been called.
     */
    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    /**
     * Each getter returns the stored reference, and each setter replaces it outright and accepts
     * null. The same holds for every interval accessor below.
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

    public String getArea8AimTime() {
        return area8AimTime;
    }

    public void setArea8AimTime(String area8AimTime) {
        this.area8AimTime = area8AimTime;
    }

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
     * The start-time accessors follow the same pattern, one pair for each numbered interval.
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
     * The value is returned exactly as it was set, and a null is passed through.
     */
    public String getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(String totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public String getMaxRateLimite() {
        return maxRateLimite;
    }

    public void setMaxRateLimite(String maxRateLimite) {
        this.maxRateLimite = maxRateLimite;
    }

    public String getDetainTime() {
        return detainTime;
    }

    public void setDetainTime(String detainTime) {
        this.detainTime = detainTime;
    }


    /**
     * Lists every field as name='value' in declaration order, so area1AimTime comes before
     * recipeName. A null field prints as the word null inside the quotes, e.g. recipeName='null',
     * which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "RecipeOnPedo{" +
                "area1AimTime='" + area1AimTime + '\'' +
                ", recipeName='" + recipeName + '\'' +
                ", area2AimTime='" + area2AimTime + '\'' +
                ", area3AimTime='" + area3AimTime + '\'' +
                ", area4AimTime='" + area4AimTime + '\'' +
                ", area5AimTime='" + area5AimTime + '\'' +
                ", area6AimTime='" + area6AimTime + '\'' +
                ", area7AimTime='" + area7AimTime + '\'' +
                ", area8AimTime='" + area8AimTime + '\'' +
                ", area1Intensity='" + area1Intensity + '\'' +
                ", area2Intensity='" + area2Intensity + '\'' +
                ", area3Intensity='" + area3Intensity + '\'' +
                ", area4Intensity='" + area4Intensity + '\'' +
                ", area5Intensity='" + area5Intensity + '\'' +
                ", area6Intensity='" + area6Intensity + '\'' +
                ", area7Intensity='" + area7Intensity + '\'' +
                ", area8Intensity='" + area8Intensity + '\'' +
                ", area1StartTime='" + area1StartTime + '\'' +
                ", area2StartTime='" + area2StartTime + '\'' +
                ", area3StartTime='" + area3StartTime + '\'' +
                ", area4StartTime='" + area4StartTime + '\'' +
                ", area5StartTime='" + area5StartTime + '\'' +
                ", area6StartTime='" + area6StartTime + '\'' +
                ", area7StartTime='" + area7StartTime + '\'' +
                ", area8StartTime='" + area8StartTime + '\'' +
                ", area1EndTime='" + area1EndTime + '\'' +
                ", area2EndTime='" + area2EndTime + '\'' +
                ", area3EndTime='" + area3EndTime + '\'' +
                ", area4EndTime='" + area4EndTime + '\'' +
                ", area5EndTime='" + area5EndTime + '\'' +
                ", area6EndTime='" + area6EndTime + '\'' +
                ", area7EndTime='" + area7EndTime + '\'' +
                ", area8EndTime='" + area8EndTime + '\'' +
                ", totalTaskCount='" + totalTaskCount + '\'' +
                ", maxRateLimite='" + maxRateLimite + '\'' +
                ", detainTime='" + detainTime + '\'' +
                '}';
    }
}
