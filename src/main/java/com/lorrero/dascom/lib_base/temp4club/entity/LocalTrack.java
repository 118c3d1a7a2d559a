/*
 * Holds one track record as string fields with getters and setters. Records are ordered by pictime
 * parsed as a number.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

public class LocalTrack implements Comparable<LocalTrack>{
	private String pictime;
	private String distance;
	private String walktime;
	private String stepnumber;
	private String speed;
	private String isbinded;
	private String scale;
	private String trackversion;
	private String picurl;
	private String track;
	public String getTrackversion() {
		return trackversion;
	}
	public void setTrackversion(String trackversion) {
		this.trackversion = trackversion;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getWalktime() {
		return walktime;
	}
	public void setWalktime(String walktime) {
		this.walktime = walktime;
	}
	public String getStepnumber() {
		return stepnumber;
	}
	public void setStepnumber(String stepnumber) {
		this.stepnumber = stepnumber;
	}
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public String getIsbinded() {
		return isbinded;
	}
	public void setIsbinded(String isbinded) {
		this.isbinded = isbinded;
	}
	public String getScale() {
		return scale;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public String getPictime() {
		return pictime;
	}
	public void setPictime(String pictime) {
		this.pictime = pictime;
	}

	public String getTrack() {
		return track;
	}
	public void setTrack(String track) {
		this.track = track;
	}
	@Override
	public int compareTo(LocalTrack another) {
		// Both pictime values must be numeric strings; Long.parseLong throws NumberFormatException
		// otherwise, including on null. Integer division by 1000 groups values by thousands: 1500
		// and 1999 both become 1, so they compare equal.
		long first = Long.parseLong(this.getPictime())/1000;
		long second = Long.parseLong(another.getPictime())/1000;
		// The long difference is cast to int and returned as the ordering result.
		return (int) (first-second);
	}
}
