/*
 * Home page data of a zone in one nested answer. The top level holds Strings such as activename,
 * aid, atype, topimg and signcount. It also holds lists of activeSign, ad, icon, prize, rticle and
 * tice entries, plus single objects for jstask, kxjz, lottery, release, topicfids and walkinfo.
 * Every nested type is a static class with private fields and getters only, so a caller walks from
 * the root getter down, as in getTopicfids().getInfo().get(0).getTitle(). Any object or list never
 * set reads null and must be checked at each step of such a chain.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.zoneSpecialHomeInfo, Api.zoneHomeInfo.
 */
public class ZoneHomeInfo {
    private String activeimg;
    private String activename;
    /**
     * Sign-up entries. issign, people and tampstime are Strings, so counts and times need parsing
     * before use.
     */
    private List<ActiveSignBean> activeSign;
    private String activitylog;
    /**
     * Unlike the other list fields, this one keeps a Bean suffix, and no annotation renames it, so
     * any mapping by field name looks for the key adlistBean, not adlist.
     */
    private List<AdlistBean> adlistBean;
    private String aid;
    private String atype;
    private String bgsezhi;
    private List<IconBean> icon;
    /**
     * isactive and isshare are Strings here, while TopicfidsBean.isshare is an Integer. A test
     * such as "1".equals(getIsshare()) works on this field but is always false on the Integer one.
     */
    private String isactive;
    private String isshare;
    private JstaskBean jstask;
    /**
     * kxjz, jstask, lottery, release, topicfids and walkinfo are single objects, not lists, and
     * each reads null when absent.
     */
    private KxjzBean kxjz;
    private LotteryBean lottery;
    private List<PrizeBean> prize;
    private ReleaseBean release;
    private List<RticleBean> rticle;
    /**
     * signcount is a String, so parse it before counting; a null or empty value makes
     * Integer.parseInt throw.
     */
    private String signcount;
    private List<TiceBean> tice;
    private TopicfidsBean topicfids;
    private String topimg;
    private WalkinfoBean walkinfo;

    public String getActiveimg() {
        return activeimg;
    }

    public String getActivename() {
        return activename;
    }

    public List<ActiveSignBean> getActiveSign() {
        return activeSign;
    }

    public String getActivitylog() {
        return activitylog;
    }

    public List<AdlistBean> getAdlistBean() {
        return adlistBean;
    }

    public String getAid() {
        return aid;
    }

    public String getAtype() {
        return atype;
    }

    public String getBgsezhi() {
        return bgsezhi;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    public String getIsactive() {
        return isactive;
    }

    public String getIsshare() {
        return isshare;
    }

    public JstaskBean getJstask() {
        return jstask;
    }

    public KxjzBean getKxjz() {
        return kxjz;
    }

    public LotteryBean getLottery() {
        return lottery;
    }

    public List<PrizeBean> getPrize() {
        return prize;
    }

    public ReleaseBean getRelease() {
        return release;
    }

    public List<RticleBean> getRticle() {
        return rticle;
    }

    public String getSigncount() {
        return signcount;
    }

    public List<TiceBean> getTice() {
        return tice;
    }

    public TopicfidsBean getTopicfids() {
        return topicfids;
    }

    public String getTopimg() {
        return topimg;
    }

    public WalkinfoBean getWalkinfo() {
        return walkinfo;
    }

    /**
     * One activeSign entry with nine String fields read through getters; the spelling tampstime is
     * kept as it stands, so code must use getTampstime.
     */
    public static class ActiveSignBean {
        private String id;
        private String issign;
        private String logo;
        private String name;
        private String people;
        private String tampstime;
        private String type;
        private String url;
        private String votetype;

        public String getId() {
            return id;
        }

        public String getIssign() {
            return issign;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPeople() {
            return people;
        }

        public String getTampstime() {
            return tampstime;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVotetype() {
            return votetype;
        }
    }

    /**
     * One ad entry with ten String fields. It has several address-like fields (url, accessUrl,
     * address, shareUrl), so callers pick the one they need. jumptype and isshare are text, so
     * branching on them compares strings.
     */
    public static class AdlistBean {
        private String accessUrl;
        private String address;
        private String goodsId;
        private String isshare;
        private String jumptype;
        private String operateid;
        private String shareImg;
        private String shareInfo;
        private String shareUrl;
        private String url;

        public String getAccessUrl() {
            return accessUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getIsshare() {
            return isshare;
        }

        public String getJumptype() {
            return jumptype;
        }

        public String getOperateid() {
            return operateid;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareInfo() {
            return shareInfo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One icon entry whose fields are all Strings. It has ids (activeid, appid, baseid, taskid,
     * voteId), addresses (url, tzurl, voteurl, shareUrl, imgurl) and names. Any of them reads null
     * when absent, so a caller using one address should check it before loading.
     */
    public static class IconBean {
        private String activeid;
        private String appid;
        private String baseid;
        private String name;
        private String shareUrl;
        private String taskid;
        private String type;
        private String tzurl;
        private String url;
        private String voteId;
        private String votename;
        private String votetype;
        private String voteurl;
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public String getActiveid() {
            return activeid;
        }

        public String getAppid() {
            return appid;
        }

        public String getBaseid() {
            return baseid;
        }

        public String getName() {
            return name;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTaskid() {
            return taskid;
        }

        public String getType() {
            return type;
        }

        public String getTzurl() {
            return tzurl;
        }

        public String getUrl() {
            return url;
        }

        public String getVoteId() {
            return voteId;
        }

        public String getVotename() {
            return votename;
        }

        public String getVotetype() {
            return votetype;
        }

        public String getVoteurl() {
            return voteurl;
        }
    }

    /**
     * Single object with activeid, taskid, type, imgurl and url. These five names also appear in
     * IconBean with the same String type, so code reading one can read the other the same way.
     */
    public static class JstaskBean {
        private String activeid;
        private String imgurl;
        private String taskid;
        private String type;
        private String url;

        public String getActiveid() {
            return activeid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTaskid() {
            return taskid;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds only imgurl. Because getKxjz() is null when the object is absent, read it as getKxjz()
     * != null ? getKxjz().getImgurl() : null.
     */
    public static class KxjzBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    /**
     * Single object with activeid, title, content, ltype and url, all Strings; ltype is text and
     * is compared as such.
     */
    public static class LotteryBean {
        private String activeid;
        private String content;
        private String ltype;
        private String title;
        private String url;

        public String getActiveid() {
            return activeid;
        }

        public String getContent() {
            return content;
        }

        public String getLtype() {
            return ltype;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One prize entry with a name and content, both Strings.
     */
    public static class PrizeBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Single object with title, content and img, all Strings.
     */
    public static class ReleaseBean {
        private String content;
        private String img;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One rticle entry. Its aid, picurl, title and url match TopicfidsBean.InfoBean's four fields,
     * and it adds fid and name.
     */
    public static class RticleBean {
        private String aid;
        private String fid;
        private String name;
        private String picurl;
        private String title;
        private String url;

        public String getAid() {
            return aid;
        }

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One tice entry. Its type is an Integer, unlike the String type fields of the other beans
     * here, so it reads null when absent and should be compared with equals or after a null check.
     */
    public static class TiceBean {
        private String desc;
        private String img;
        private String title;
        private Integer type;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * Single object with a fid, a name, an info list and the Integer fields iscollec, isshare and
     * nums. These read null when absent, so an unboxing such as int n = getNums() then throws
     * NullPointerException.
     */
    public static class TopicfidsBean {
        private String fid;
        private List<InfoBean> info;
        private Integer iscollec;
        private Integer isshare;
        private String name;
        private Integer nums;

        public String getFid() {
            return fid;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public Integer getIscollec() {
            return iscollec;
        }

        public Integer getIsshare() {
            return isshare;
        }

        public String getName() {
            return name;
        }

        public Integer getNums() {
            return nums;
        }

        /**
         * One info item with aid, picurl, title and url, the same four fields RticleBean carries.
         */
        public static class InfoBean {
            private String aid;
            private String picurl;
            private String title;
            private String url;

            public String getAid() {
                return aid;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Walking activity figures, every one a String even where it looks like a count, distance or
     * rate, so callers parse before doing arithmetic. For example, todayStep "4200" and
     * todayTargetStep "8000" give 4200 * 100 / 8000 = 52 percent with integer division. A target
     * of "0" must be checked before dividing.
     */
    public static class WalkinfoBean {
        private String activeDistance;
        private String activeFinishCount;
        private String activeTotalPoint;
        private String activeUserCount;
        /**
         * The LorreRoRate fields come at user, area, province and all-province levels, each as
         * text that is not converted here.
         */
        private String allProvinceLorreRoRate;
        private String areaLorreRoRate;
        private String groupFinishCount;
        private String groupUserCount;
        private String img;
        private String nextPointDistance;
        private String pointTitle;
        private String provinceGroupUserCount;
        private String provinceLorreRoRate;
        private String taskTitle;
        private String todayStep;
        private String todayTargetStep;
        private String totalNumberQuest;
        private String userDistance;
        private String userFinishPoint;
        private String userLorreRoRate;
        private String userNumberQuest;

        public String getActiveDistance() {
            return activeDistance;
        }

        public String getActiveFinishCount() {
            return activeFinishCount;
        }

        public String getActiveTotalPoint() {
            return activeTotalPoint;
        }

        public String getActiveUserCount() {
            return activeUserCount;
        }

        public String getAllProvinceLorreRoRate() {
            return allProvinceLorreRoRate;
        }

        public String getAreaLorreRoRate() {
            return areaLorreRoRate;
        }

        public String getGroupFinishCount() {
            return groupFinishCount;
        }

        public String getGroupUserCount() {
            return groupUserCount;
        }

        public String getImg() {
            return img;
        }

        public String getNextPointDistance() {
            return nextPointDistance;
        }

        public String getPointTitle() {
            return pointTitle;
        }

        public String getProvinceGroupUserCount() {
            return provinceGroupUserCount;
        }

        public String getProvinceLorreRoRate() {
            return provinceLorreRoRate;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTodayStep() {
            return todayStep;
        }

        public String getTodayTargetStep() {
            return todayTargetStep;
        }

        public String getTotalNumberQuest() {
            return totalNumberQuest;
        }

        public String getUserDistance() {
            return userDistance;
        }

        public String getUserFinishPoint() {
            return userFinishPoint;
        }

        public String getUserLorreRoRate() {
            return userLorreRoRate;
        }

        public String getUserNumberQuest() {
            return userNumberQuest;
        }
    }
}
