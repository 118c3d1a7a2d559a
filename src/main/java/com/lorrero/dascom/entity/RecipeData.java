package com.lorrero.dascom.entity;

import java.io.Serializable;

/**
 * Sorted by walkdate, newest first. The comparison is a plain string comparison, so dates must
 * share one fixed-width format for string order to match date order.
 */
public class RecipeData implements Serializable,Comparable<RecipeData>{
	/**
	 * 本地快取存储的模型类
	 */
	private static final long serialVersionUID = 2211375565019789064L;
	private Integer recipenumber;
	private String walkdate;
	/**
	 * Task states default to 2, so a freshly built record reads as all eight tasks not started.
	 */
	private int task1state = 2;// 2 未开始 1 进行中 0 已完成
	private int task2state = 2;// 2 未开始 1 进行中 0 已完成
	private int task3state = 2;// 2 未开始 1 进行中 0 已完成
	private int task4state = 2;// 2 未开始 1 进行中 0 已完成
	private int task5state = 2;// 2 未开始 1 进行中 0 已完成
	private int task6state = 2;// 2 未开始 1 进行中 0 已完成
	private int task7state = 2;// 2 未开始 1 进行中 0 已完成
	private int task8state = 2;// 2 未开始 1 进行中 0 已完成

	public Integer getRecipenumber() {
		return recipenumber;
	}

	public void setRecipenumber(Integer recipenumber) {
		this.recipenumber = recipenumber;
	}

	public String getWalkdate() {
		return walkdate;
	}

	public void setWalkdate(String walkdate) {
		this.walkdate = walkdate;
	}

	public int getTask1state() {
		return task1state;
	}

	public void setTask1state(int task1state) {
		this.task1state = task1state;
	}

	public int getTask2state() {
		return task2state;
	}

	public void setTask2state(int task2state) {
		this.task2state = task2state;
	}

	public int getTask3state() {
		return task3state;
	}

	public void setTask3state(int task3state) {
		this.task3state = task3state;
	}

	public int getTask4state() {
		return task4state;
	}

	public void setTask4state(int task4state) {
		this.task4state = task4state;
	}

	public int getTask5state() {
		return task5state;
	}

	public void setTask5state(int task5state) {
		this.task5state = task5state;
	}

	public int getTask6state() {
		return task6state;
	}

	public void setTask6state(int task6state) {
		this.task6state = task6state;
	}

	public int getTask7state() {
		return task7state;
	}

	public void setTask7state(int task7state) {
		this.task7state = task7state;
	}

	public int getTask8state() {
		return task8state;
	}

	public void setTask8state(int task8state) {
		this.task8state = task8state;
	}

	/**
	 * Returns 0 for equal dates, so records with the same date compare as equal.
	 * A null walkdate on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(RecipeData another) {
		// 按日期倒序排列
		int cmp = getWalkdate().compareTo(another.getWalkdate());
		if(cmp<0){
			// The receiver has the earlier date, so it sorts after the other record.
			return 1;
		}
		return cmp==0 ? 0 : -1;
	}

}
