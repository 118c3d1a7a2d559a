/*
 * Holds one activity page: titles, image addresses and flags as strings, two Integer flags, three
 * ArrayLists of advert, article and recommended-activity entries, and a list of section strings.
 * The page-level fields and the advert and article entries have only getters. RecommendActBean has
 * a setter for every field, so recommended entries are the one part a caller can edit after the
 * data arrives. The getters return the stored lists themselves, so such edits show through every
 * reference to this response.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.newActivePage.
 */
public class NewActivePageResponse {
    private String actTitle;
    private ArrayList<AdvaceBean> advace;
    private String advace3;
    private String areaId;
    private String areaImg;
    private Integer areaNewHenan;
    private ArrayList<ArticleBean> article;
    private String entranceimg;
    private String isAreau;
    private String isend;
    private String isMorea;
    /**
     * isshow and areaNewHenan are the only Integer fields. The other flags, such as isend and
     * isMorea, are strings, so reading them as numbers needs a parse.
     */
    private Integer isshow;
    private String medalimg;
    private String msgTitle;
    private String notstart;
    private String orderAd;
    private String progress;
    private ArrayList<RecommendActBean> recommendAct;
    private String recommendTitle;
    private List<String> section;

    public String getActTitle() {
        return actTitle;
    }

    /**
     * advace, article and recommendAct are typed as ArrayList, unlike section, so callers get
     * ArrayList methods without a cast.
     */
    public ArrayList<AdvaceBean> getAdvace() {
        return advace;
    }

    public String getAdvace3() {
        return advace3;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaImg() {
        return areaImg;
    }

    public Integer getAreaNewHenan() {
        return areaNewHenan;
    }

    public ArrayList<ArticleBean> getArticle() {
        return article;
    }

    public String getEntranceimg() {
        return entranceimg;
    }

    public String getIsAreau() {
        return isAreau;
    }

    public String getIsend() {
        return isend;
    }

    public String getIsMorea() {
        return isMorea;
    }

    public Integer getIsshow() {
        return isshow;
    }

    public String getMedalimg() {
        return medalimg;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getNotstart() {
        return notstart;
    }

    public String getOrderAd() {
        return orderAd;
    }

    public String getProgress() {
        return progress;
    }

    public ArrayList<RecommendActBean> getRecommendAct() {
        return recommendAct;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public List<String> getSection() {
        return section;
    }

    /**
     * Only address has a getter. The other fields keep the capitalization shown, such as ShareUrl
     * and ShareImg, which differs from shareUrl and shareImg in OneDayCompeteResponse.AdvaceBean,
     * so the two advert types cannot stand in for one another.
     */
    public static class AdvaceBean {
        private String address;
        // read back by name from the cached page when an advert is tapped
        private String url, ShareUrl, ShareImg, ShareInfo, goodsId, isshare, jumptype, accessUrl, operateid;

        public String getAddress() {
            return address;
        }
    }

    public static class ArticleBean {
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

    /**
     * Every field is a String with both a getter and a setter. starttime, endtime and isSignup are
     * kept as text, so any comparison on them needs the caller to parse them first.
     */
    public static class RecommendActBean {
        private String aid;
        private String endtime;
        private String isSignup;
        private String name;
        private String pic;
        private String shareLogo;
        private String starttime;
        private String title;
        private String type;
        private String url;
        private String votetype;

        public String getAid() {
            return aid;
        }

        /**
         * Setters write straight into this entry. Because getRecommendAct hands out the stored
         * list, a change made here shows on every later read of the page.
         */
        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIsSignup() {
            return isSignup;
        }

        public void setIsSignup(String isSignup) {
            this.isSignup = isSignup;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVotetype() {
            return votetype;
        }

        public void setVotetype(String votetype) {
            this.votetype = votetype;
        }
    }
}
