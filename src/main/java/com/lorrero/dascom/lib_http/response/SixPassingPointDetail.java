/*
 * Describes one point with twelve string fields and a nested LeavemsgBean, which in turn holds a
 * title and a list of InfoBean messages. Values that look numeric, such as mileage, num and
 * unlocknum, are all kept as text. No member has a setter, so values arrive only through
 * reflection such as a JSON parser, and any field never filled stays null.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.passingPointDetail.
 */
public class SixPassingPointDetail {
    private String banner;
    private String description;
    /**
     * Null when not filled; the chain getLeavemsg().getInfo() needs a null check at each step
     * before iterating.
     */
    private LeavemsgBean leavemsg;
    private String mileage;
    private String name;
    /**
     * num and unlocknum must be parsed before they are compared as numbers: as strings, "10" sorts
     * before "9".
     */
    private String num;
    private String prizeid;
    private String prizename;
    private String prizeurl;
    private String status;
    private String trackid;
    private String type;
    private String unlocknum;

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

    public LeavemsgBean getLeavemsg() {
        return leavemsg;
    }

    public String getMileage() {
        return mileage;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public String getPrizename() {
        return prizename;
    }

    public String getPrizeurl() {
        return prizeurl;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackid() {
        return trackid;
    }

    public String getType() {
        return type;
    }

    public String getUnlocknum() {
        return unlocknum;
    }

    public static class LeavemsgBean {
        private List<InfoBean> info;
        private String title;

        public List<InfoBean> getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One message with msg, nickname, timestamp and ucavatar, all strings; the timestamp needs
         * parsing before it can be ordered by time.
         */
        public static class InfoBean {
            private String msg;
            private String nickname;
            private String timestamp;
            private String ucavatar;

            public String getMsg() {
                return msg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getUcavatar() {
                return ucavatar;
            }
        }
    }
}
