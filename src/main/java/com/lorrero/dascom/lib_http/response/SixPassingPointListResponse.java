/*
 * Describes one point along a route: identifying and display text plus three Integer flags, each
 * exposed through a getter and setter.
 */
package com.lorrero.dascom.lib_http.response;

public class SixPassingPointListResponse
{
    /**
     * pointid : 5805
     * pointname : 阿尔卑斯山圣伯纳修道院
     * distance : 52.09公里
     * isunclock : 0
     * ishasprize : 0
     */

    private String pointid;
    private String pointname;
    /**
     * distance is text rather than a number, so a unit suffix like the one in the sample stays
     * inside the value and must be stripped before parsing.
     */
    private String distance;
    /**
     * The three flags are boxed Integers, so an unset flag is null. A check such as getIsUnclock()
     * == 1 then throws NullPointerException while unboxing.
     */
    private Integer isUnclock;
    private Integer isHasPrize;
    private Integer isLastPid;

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getIsUnclock() {
        return isUnclock;
    }

    public void setIsUnclock(Integer isUnclock) {
        this.isUnclock = isUnclock;
    }

    public Integer getIsHasPrize() {
        return isHasPrize;
    }

    public void setIsHasPrize(Integer isHasPrize) {
        this.isHasPrize = isHasPrize;
    }

    public Integer getIsLastPid() {
        return isLastPid;
    }

    public void setIsLastPid(Integer isLastPid) {
        this.isLastPid = isLastPid;
    }
}
