package com.lorrero.dascom.lib_http.response;

/**
 * One shop coupon (Api.couponInfo): amount, its condition text, name and validity in seconds.
 */
public class couponDetail {
    private String name;
    private String money;
    private String moneyExplain;
    private Long startTime;
    private Long endTime;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyExplain() {
        return moneyExplain;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }
}
