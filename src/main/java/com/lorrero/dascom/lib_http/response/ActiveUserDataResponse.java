/*
 * Holds two String values and five lists of nested beans, each nested class being a static holder
 * with getters and setters. ShowMedalBean wraps an InfoBean, the only nesting deeper than one
 * level; the other beans hold only Strings. Lists are stored and returned by reference, and every
 * field is null until set.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class ActiveUserDataResponse {

    private String renewal;
    private String imgeupdate;
    /**
     * Each list field stays null until set, so iterating a getter's result without a null check
     * throws NullPointerException when that part was never filled.
     */
    private List<UsermapinfoBean> usermapinfo;
    private List<GroupmapinfoBean> groupmapinfo;
    /**
     * The field name starts with a capital L while its accessors are getLotteryinfo and
     * setLotteryinfo; anything that maps by field name sees Lotteryinfo, while JavaBeans
     * introspection of the accessors yields the property lotteryinfo.
     */
    private List<LotteryinfoBean> Lotteryinfo;
    private List<ShowPointBean> showPoint;
    private List<ShowMedalBean> showMedal;

    public String getRenewal() {
        return renewal;
    }

    public void setRenewal(String renewal) {
        this.renewal = renewal;
    }

    public String getImgeupdate() {
        return imgeupdate;
    }

    public void setImgeupdate(String imgeupdate) {
        this.imgeupdate = imgeupdate;
    }


    public List<UsermapinfoBean> getUsermapinfo() {
        return usermapinfo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change this object
     * too.
     */
    public void setUsermapinfo(List<UsermapinfoBean> usermapinfo) {
        this.usermapinfo = usermapinfo;
    }

    public List<GroupmapinfoBean> getGroupmapinfo() {
        return groupmapinfo;
    }

    public void setGroupmapinfo(List<GroupmapinfoBean> groupmapinfo) {
        this.groupmapinfo = groupmapinfo;
    }

    public List<LotteryinfoBean> getLotteryinfo() {
        return Lotteryinfo;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * the field.
     */
    public void setLotteryinfo(List<LotteryinfoBean> Lotteryinfo) {
        this.Lotteryinfo = Lotteryinfo;
    }

    public List<ShowPointBean> getShowPoint() {
        return showPoint;
    }

    public void setShowPoint(List<ShowPointBean> showPoint) {
        this.showPoint = showPoint;
    }

    public List<ShowMedalBean> getShowMedal() {
        return showMedal;
    }

    public void setShowMedal(List<ShowMedalBean> showMedal) {
        this.showMedal = showMedal;
    }

    /**
     * Holds five Strings, including userx and usery, which are Strings rather than numbers and
     * need parsing before any arithmetic.
     */
    public static class UsermapinfoBean {

        private String logo;
        private String lastpointid;
        private String nextjuli;
        private String usery;
        private String userx;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNextjuli() {
            return nextjuli;
        }

        public void setNextjuli(String nextjuli) {
            this.nextjuli = nextjuli;
        }

        public String getUserx() {
            return userx;
        }

        public void setUserx(String userx) {
            this.userx = userx;
        }

        public String getUsery() {
            return usery;
        }

        public void setUsery(String usery) {
            this.usery = usery;
        }

        public String getLastpointid() {
            return lastpointid;
        }

        public void setLastpointid(String lastpointid) {
            this.lastpointid = lastpointid;
        }
    }

    /**
     * Shares logo and lastpointid with UsermapinfoBean and adds groupname and groupid, with groupx
     * and groupy also kept as Strings.
     */
    public static class GroupmapinfoBean {

        private String groupname;
        private String groupid;
        private String logo;
        private String groupy;
        private String groupx;
        private String lastpointid;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupx() {
            return groupx;
        }

        public void setGroupx(String groupx) {
            this.groupx = groupx;
        }

        public String getGroupy() {
            return groupy;
        }

        public void setGroupy(String groupy) {
            this.groupy = groupy;
        }

        public String getLastpointid() {
            return lastpointid;
        }

        public void setLastpointid(String lastpointid) {
            this.lastpointid = lastpointid;
        }
    }

    /**
     * Holds four Strings per entry, including lotstatus, which is text rather than a number or
     * boolean and so must be compared as a String.
     */
    public static class LotteryinfoBean {

        private String lotstatus;
        private String pointid;
        private String lotteryid;
        private String loturl;

        public String getLotstatus() {
            return lotstatus;
        }

        public void setLotstatus(String lotstatus) {
            this.lotstatus = lotstatus;
        }

        public String getPointid() {
            return pointid;
        }

        public void setPointid(String pointid) {
            this.pointid = pointid;
        }

        public String getLotteryid() {
            return lotteryid;
        }

        public void setLotteryid(String lotteryid) {
            this.lotteryid = lotteryid;
        }

        public String getLoturl() {
            return loturl;
        }

        public void setLoturl(String loturl) {
            this.loturl = loturl;
        }
    }

    /**
     * A two-String entry in which flag and point are both raw text with no type conversion.
     */
    public static class ShowPointBean {

        private String flag;
        private String point;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }

    /**
     * Pairs a flag with an InfoBean; info is null until setInfo runs, so getInfo().getName()
     * throws NullPointerException on an entry without it.
     */
    public static class ShowMedalBean {

        private String flag;
        private InfoBean info;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Stores the reference, so the same InfoBean can be shared by several medals and edits
         * show through each.
         */
        public void setInfo(InfoBean info) {
            this.info = info;
        }
    }

    /**
     * Static nested class, reachable as ActiveUserDataResponse.InfoBean, and in this file used
     * only as the type of ShowMedalBean.info.
     */
    public static class InfoBean {

        private String imgurl;
        private String name;
        private String desc;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
