/*
 * Request body for the VIP calls. Each of the three constructors sets userId plus at most one of
 * planType and orderNo, and the field it does not take stays null.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.userVipInfo, Api.userVipPackageDetails, Api.userVipOrderCreatePay, Api.userVipOrderQuery.
 */
public class UserVipBody {
    private int userId;
    private Integer planType;
    private String orderNo;

    public UserVipBody(int userId) {
        this.userId = userId;
    }

    public UserVipBody(Integer planType, int userId) {
        this.planType = planType;
        this.userId = userId;
    }

    public UserVipBody(int userId, String orderNo) {
        this.userId = userId;
        this.orderNo = orderNo;
    }
}
