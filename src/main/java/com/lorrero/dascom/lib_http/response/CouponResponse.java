/*
 * Carries the user's coupons as a list of ConpouInfoBean entries, each with a name, money text,
 * use scope and a start and end time.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getCoupon.
 */
public class CouponResponse {
    /**
     * Null when the answer has no coupon list.
     */
    private List<ConpouInfoBean> conpouInfo;

    public List<ConpouInfoBean> getConpouInfo() {
        return conpouInfo;
    }

    /**
     * startTime and endTime are longs and couponStyle is an int, so each reads 0 when absent;
     * money stays a string and needs parsing for arithmetic.
     */
    public static class ConpouInfoBean {
        private String couponName;
        private int couponStyle;
        private long endTime;
        private String money;
        private String moneyExplain;
        private String name;
        private long startTime;
        private String useScope;

        public String getCouponName() {
            return couponName;
        }

        public int getCouponStyle() {
            return couponStyle;
        }

        public long getEndTime() {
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

        public long getStartTime() {
            return startTime;
        }

        public String getUseScope() {
            return useScope;
        }
    }
}
