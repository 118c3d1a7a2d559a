/*
 * Holds a list of coupons, each a ListBean of text values. receiveState is the only field with a
 * setter, so a holder can change it in place after the list is read while every other field stays
 * as stored.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.gainCouponList.
 */
public class GainCouponList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String couponID;
        private String endTime;
        /**
         * money is text, so adding coupons needs parsing first; as strings "5" + "10" gives "510",
         * not 15.
         */
        private String money;
        private String moneyExplain;
        private String name;
        private String receiveState;
        private String startTime;

        public String getCouponID() {
            return couponID;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyExplain() {
            return moneyExplain;
        }

        public String getName() {
            return name;
        }

        public String getReceiveState() {
            return receiveState;
        }

        /**
         * Stores any String as given, null included, with no check against the values the rest of
         * the code expects.
         */
        public void setReceiveState(String receiveState) {
            this.receiveState = receiveState;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
