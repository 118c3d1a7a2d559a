/*
 * Holds the answer to Api.messageBoardList: a banner and a name as text, and a LeavemsgBean that
 * wraps the message list one level down. Messages are therefore reached through
 * getLeavemsg().getInfo(), and either level may be null when absent.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.messageBoardList.
 */
public class MessageBoardListResponse {
    private String banner;
    private LeavemsgBean leavemsg;
    private String name;

    public String getBanner() {
        return banner;
    }

    public LeavemsgBean getLeavemsg() {
        return leavemsg;
    }

    public String getName() {
        return name;
    }

    public static class LeavemsgBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Carries the same four fields as LeaveMessageBean but is a separate type without a
         * constructor, so converting an entry means calling LeaveMessageBean's constructor with
         * nickname, ucavatar, msg and timestamp in that order.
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
