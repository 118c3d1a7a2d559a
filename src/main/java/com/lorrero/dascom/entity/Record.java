/*
 * Holds one record as plain mutable fields, each read and written through a getter/setter pair
 * that only stores or returns the value it is given. Nothing is validated, derived or kept in step
 * between fields, and the class declares no equals, hashCode or toString, so two instances with
 * the same values are still different objects.
 */
package com.lorrero.dascom.entity;

/**
 * @Description 含义：推荐路线实体类
 */
public class Record{
	/**
	 * The int fields start at 0 and the String fields at null when never set, so a stored 0 cannot
	 * be told apart from a value that was never given.
	 */
	private int activeid;
	private int pointid;
	private String pointname;
	private String description;
	private String pointtype;
	private String banner;
	/**
	 * coordx/coordy form one coordinate pair and coordx_roadmap/coordy_roadmap below form a
	 * second; each of the four is set on its own and no method relates one pair to the other.
	 */
	private int coordx;
	private int coordy;
	private int intervaltype;
	private int distance;
	private int period;
	private String weather;
	private String smscontent;
	private int coordx_roadmap;
	private int coordy_roadmap;
	
	private String person;
	/**
	 * Kept as a single String, so any structure inside it is left to whoever reads it.
	 */
	private String hot_coordinate;
	private String rank_img;


	public int getActiveid() {
		return activeid;
	}

	public void setActiveid(int activeid) {
		this.activeid = activeid;
	}

	public int getPointid() {
		return pointid;
	}

	public void setPointid(int pointid) {
		this.pointid = pointid;
	}

	public String getPointname() {
		return pointname;
	}

	public void setPointname(String pointname) {
		this.pointname = pointname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPointtype() {
		return pointtype;
	}

	public void setPointtype(String pointtype) {
		this.pointtype = pointtype;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public int getCoordx() {
		return coordx;
	}

	public void setCoordx(int coordx) {
		this.coordx = coordx;
	}

	public int getCoordy() {
		return coordy;
	}

	public void setCoordy(int coordy) {
		this.coordy = coordy;
	}
	
	public int getIntervaltype() {
		return intervaltype;
	}

	public void setIntervaltype(int intervaltype) {
		this.intervaltype = intervaltype;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}
	
	public String getSmscontent() {
		return smscontent;
	}

	public void setSmscontent(String smscontent) {
		this.smscontent = smscontent;
	}

	/**
	 * The accessor names keep the field's underscore, unlike the camel-case accessors above.
	 */
	public int getCoordx_roadmap() {
		return coordx_roadmap;
	}

	public void setCoordx_roadmap(int coordx_roadmap) {
		this.coordx_roadmap = coordx_roadmap;
	}

	public int getCoordy_roadmap() {
		return coordy_roadmap;
	}

	public void setCoordy_roadmap(int coordy_roadmap) {
		this.coordy_roadmap = coordy_roadmap;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getHot_coordinate() {
		return hot_coordinate;
	}

	public void setHot_coordinate(String hot_coordinate) {
		this.hot_coordinate = hot_coordinate;
	}

	public String getRank_img() {
		return rank_img;
	}

	public void setRank_img(String rank_img) {
		this.rank_img = rank_img;
	}
}
