/*
 * Holds one contest page as a tree of nested types, each reached through a getter on the outer
 * object. It has single blocks (ActimeBean, BminfoBean, PinfoBean, UdataBean, UrankBean) and lists
 * of rank, section, lottery, vote, bottom image and advert entries. Nearly every value is a
 * String, including step counts, ranks and timestamps, so any arithmetic or ordering needs a parse
 * first; the one int is RewardsBean.state. No type here has a setter.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.getOneDayActInfo.
 */
public class OneDayCompeteResponse {
    private ActimeBean actime;
    private String activename;
    /**
     * This is the only ArrayList-typed field here; the other lists are declared as List.
     */
    private ArrayList<AdvaceBean> advace;
    /**
     * Unlike its siblings, this field is named bminfoBean and its getter is getBminfoBean, so
     * anything that fills fields by name looks for that exact name.
     */
    private BminfoBean bminfoBean;
    private List<BottomimgBean> bottomimg;
    private List<LotteryBean> lottery;
    private PinfoBean pinfo;
    private List<RankBean> rank;
    private List<SectionBean> section;
    private String showMedal;
    private String state;
    private UdataBean udata;
    private UrankBean urank;
    private List<VotelistBean> votelist;

    public ActimeBean getActime() {
        return actime;
    }

    public String getActivename() {
        return activename;
    }

    public ArrayList<AdvaceBean> getAdvace() {
        return advace;
    }

    public BminfoBean getBminfoBean() {
        return bminfoBean;
    }

    public List<BottomimgBean> getBottomimg() {
        return bottomimg;
    }

    public List<LotteryBean> getLottery() {
        return lottery;
    }

    public PinfoBean getPinfo() {
        return pinfo;
    }

    /**
     * Each list getter returns the stored field, which is null if the answer had no such list, so
     * check before iterating.
     */
    public List<RankBean> getRank() {
        return rank;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    public String getShowMedal() {
        return showMedal;
    }

    public String getState() {
        return state;
    }

    public UdataBean getUdata() {
        return udata;
    }

    public UrankBean getUrank() {
        return urank;
    }

    public List<VotelistBean> getVotelist() {
        return votelist;
    }

    /**
     * Holds six strings, such as endtime, kept as text. None is parsed here, so callers must
     * handle whatever format arrived.
     */
    public static class ActimeBean {
        private String activee;
        private String actives;
        private String announcet;
        private String endtime;
        private String signte;
        private String signts;

        public String getActivee() {
            return activee;
        }

        public String getActives() {
            return actives;
        }

        public String getAnnouncet() {
            return announcet;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getSignte() {
            return signte;
        }

        public String getSignts() {
            return signts;
        }
    }

    /**
     * Advert entry whose share fields use lower camel case (shareImg, shareInfo, shareUrl) and
     * have getters, unlike NewActivePageResponse.AdvaceBean.
     */
    public static class AdvaceBean {
        private String address;
        private String goodsId;
        private String isshare;
        private String jumptype;
        private String shareImg;
        private String shareInfo;
        private String shareUrl;
        private String url;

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
     * Groups target, targetid and a list of rewards. getRewards may return null when no list was
     * set, so callers should check before iterating.
     */
    public static class BminfoBean {
        private List<RewardsBean> rewards;
        private String target;
        private String targetid;

        public List<RewardsBean> getRewards() {
            return rewards;
        }

        public String getTarget() {
            return target;
        }

        public String getTargetid() {
            return targetid;
        }

        public static class RewardsBean {
            private String goodsName;
            /**
             * isVirtual is a String, not a boolean, so a test on it compares text.
             */
            private String isVirtual;
            private String logisticsId;
            private String logisticsName;
            /**
             * This is the only int in the response, so an absent state reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            private int state;

            public String getGoodsName() {
                return goodsName;
            }

            public String getIsVirtual() {
                return isVirtual;
            }

            public String getLogisticsId() {
                return logisticsId;
            }

            public String getLogisticsName() {
                return logisticsName;
            }

            public int getState() {
                return state;
            }
        }
    }

    /**
     * Wraps one imgurl string, so getBottomimg returns a list of these objects rather than a list
     * of strings.
     */
    public static class BottomimgBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    /**
     * Lottery entries keep status and timestamp as strings, so ordering entries by time needs the
     * caller to parse timestamp.
     */
    public static class LotteryBean {
        private String imgurl;
        private String name;
        private String status;
        private String timestamp;
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * bmNum is a String, so counting or comparing it needs a parse; rule, theme and themecolor are
     * also text.
     */
    public static class PinfoBean {
        private String bmNum;
        private String rule;
        private String theme;
        private String themecolor;

        public String getBmNum() {
            return bmNum;
        }

        public String getRule() {
            return rule;
        }

        public String getTheme() {
            return theme;
        }

        public String getThemecolor() {
            return themecolor;
        }
    }

    /**
     * One ranking row. rank and stepnumberp are strings, so sorting rows by number needs a parse,
     * because text order puts "10" before "9".
     */
    public static class RankBean {
        private String avatar;
        private String nickname;
        private String rank;
        private String ranktype;
        private String stepnumberp;
        private String timestamp;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRank() {
            return rank;
        }

        public String getRanktype() {
            return ranktype;
        }

        public String getStepnumberp() {
            return stepnumberp;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Each section is all strings, and is_show is text, so a test on it compares strings rather
     * than booleans.
     */
    public static class SectionBean {
        private String guinfo;
        private String is_show;
        private String myteam;
        private String show_name;
        private String types;

        public String getGuinfo() {
            return guinfo;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getMyteam() {
            return myteam;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getTypes() {
            return types;
        }
    }

    /**
     * Twelve string fields. If stepnumber and targetstep hold digits, a ratio such as "3000" over
     * "10000" needs both parsed first, giving 0.3.
     */
    public static class UdataBean {
        private String avatar;
        private String completeday;
        private String concent;
        private String is_showstep;
        private String nickname;
        private String stepnumber;
        private String target;
        private String targetid;
        private String targetstep;
        private String targetval;
        private String type;
        private String uftargnum;

        public String getAvatar() {
            return avatar;
        }

        public String getCompleteday() {
            return completeday;
        }

        public String getConcent() {
            return concent;
        }

        public String getIs_showstep() {
            return is_showstep;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStepnumber() {
            return stepnumber;
        }

        public String getTarget() {
            return target;
        }

        public String getTargetid() {
            return targetid;
        }

        public String getTargetstep() {
            return targetstep;
        }

        public String getTargetval() {
            return targetval;
        }

        public String getType() {
            return type;
        }

        public String getUftargnum() {
            return uftargnum;
        }
    }

    /**
     * Has every field of RankBean plus stepnumber, yet does not extend it, so code written for
     * RankBean cannot take a UrankBean.
     */
    public static class UrankBean {
        private String avatar;
        private String nickname;
        private String rank;
        private String ranktype;
        private String stepnumber;
        private String stepnumberp;
        private String timestamp;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRank() {
            return rank;
        }

        public String getRanktype() {
            return ranktype;
        }

        public String getStepnumber() {
            return stepnumber;
        }

        public String getStepnumberp() {
            return stepnumberp;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Seven string fields with getters only. voteid and votetype are text, so a test on votetype
     * compares strings.
     */
    public static class VotelistBean {
        private String imgurl;
        private String name;
        private String shareLogo;
        private String timestamp;
        private String url;
        private String voteid;
        private String votetype;

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }

        public String getVoteid() {
            return voteid;
        }

        public String getVotetype() {
            return votetype;
        }
    }
}
