/*
 * Holds challenge entries, medal entries and the strings isvictory and ucavatar. The challenge
 * entries reuse ChallengeInfoResponse through InfoBean.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.newChallengeInfo.
 */
public class NewChallengeInfoResponse {
    private List<InfoBean> info;
    private String isvictory;
    private List<MedalBean> medal;
    private String ucavatar;

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getIsvictory() {
        return isvictory;
    }

    public List<MedalBean> getMedal() {
        return medal;
    }

    public String getUcavatar() {
        return ucavatar;
    }

    public static class InfoBean extends ChallengeInfoResponse {

        /**
         * Passes null for each of the three arguments of the ChallengeInfoResponse constructor.
         * This lets an entry be built with no arguments, and its inherited fields start as
         * whatever that constructor makes of null.
         */
        public InfoBean() {
            super(null, null, null);
        }
    }

    public static class MedalBean {
        private String mimg;
        private String mtext;
        private String name;

        public String getMimg() {
            return mimg;
        }

        public String getMtext() {
            return mtext;
        }

        public String getName() {
            return name;
        }
    }
}
