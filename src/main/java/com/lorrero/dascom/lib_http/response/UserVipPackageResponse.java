/*
 * One VIP package offer with a name, a tag, a planType and two prices.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.userVipPackageDetails.
 */
public class UserVipPackageResponse {
    private String name;
    /**
     * originalPrice is a primitive int that reads 0 when missing, while price is an Integer that
     * reads null. planType is the same Integer kind that UserVipBody sends.
     */
    private int originalPrice;
    private Integer planType;
    private Integer price;
    private String tag;

    public String getName() {
        return name;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public Integer getPlanType() {
        return planType;
    }

    public Integer getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }
}
