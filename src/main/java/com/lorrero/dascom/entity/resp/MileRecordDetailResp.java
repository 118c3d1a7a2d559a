/*
 * One dated credit record: walk date, base credits, good credits, total credits and credited
 * distance, all held as Strings.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Description:MileRecordDetailResp
 */
public class MileRecordDetailResp {
    private String walkdate;
    private String baseCredits;
    private String goodCredits;
    /**
     * allCredits is stored exactly as given; no setter derives it from baseCredits or goodCredits,
     * so the producer decides its value.
     */
    private String allCredits;
    /**
     * creditsDistance is text like the credit values, so arithmetic on it or sorting by it needs
     * parsing by the caller.
     */
    private String creditsDistance;

    public String getWalkdate() {
        return walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public String getBaseCredits() {
        return baseCredits;
    }

    public void setBaseCredits(String baseCredits) {
        this.baseCredits = baseCredits;
    }

    public String getGoodCredits() {
        return goodCredits;
    }

    public void setGoodCredits(String goodCredits) {
        this.goodCredits = goodCredits;
    }

    public String getAllCredits() {
        return allCredits;
    }

    public void setAllCredits(String allCredits) {
        this.allCredits = allCredits;
    }

    public String getCreditsDistance() {
        return creditsDistance;
    }

    public void setCreditsDistance(String creditsDistance) {
        this.creditsDistance = creditsDistance;
    }
}
