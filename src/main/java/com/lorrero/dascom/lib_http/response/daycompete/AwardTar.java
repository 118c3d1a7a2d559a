/*
 * Carries two lists: awards, each with id, logo, price and tname, and targets, each with only id
 * and tname.
 */
package com.lorrero.dascom.lib_http.response.daycompete;

import java.util.List;

/**
 * Data of the answer to Api.getAwardTar.
 */
public class AwardTar {
    private List<AwardBean> award;
    private List<TargetBean> target;

    public List<AwardBean> getAward() {
        return award;
    }

    public List<TargetBean> getTarget() {
        return target;
    }

    public static class AwardBean {
        private String id;
        private String logo;
        /**
         * The price is text, so sums or comparisons need parsing first.
         */
        private String price;
        private String tname;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getTname() {
            return tname;
        }
    }

    public static class TargetBean {
        /**
         * AwardBean and TargetBean share id and tname but are unrelated types, so neither can
         * stand in for the other.
         */
        private String id;
        private String tname;

        public String getId() {
            return id;
        }

        public String getTname() {
            return tname;
        }
    }
}
