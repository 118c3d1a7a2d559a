/*
 * Holds a user's club level and benefits response as six String fields. Every field starts as an
 * empty string, so a getter returns "" rather than null until its setter is called. Setters assign
 * whatever they are given, null included, with no check. toString lists all six fields for
 * logging.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

/**用户俱乐部等级及权益返回
 */

public class UserClubInfoResponse {


    /**
     * memberlevel : 会员等级
     * leaderlevel : 领军精英
     * prestige : 93
     * ruleurl : 等级规则对应的url
     * restvalue : 一个能下拉滑动关闭的详细介绍
     * memberstatus : 是否是会员 0是1否 返回1时会员权益文案不显示
     */

    private String memberlevel = "";
    /**
     * Starting at "" here, as memberlevel does above, means a key missing from the response leaves
     * "" for display rather than null. A setter passed null still overwrites that default.
     */
    private String leaderlevel = "";
    private String prestige = "";
    private String ruleurl = "";
    private String restvalue = "";
    /**
     * Compared as text. Code that hides the benefits text should test for "1". The empty default
     * matches neither "0" nor "1".
     */
    private String memberstatus = "";//0是1否 返回1时会员权益文案不显示

    public String getMemberstatus() {
        return memberstatus;
    }

    public void setMemberstatus(String memberstatus) {
        this.memberstatus = memberstatus;
    }

    public String getMemberlevel() {
        return memberlevel;
    }

    public void setMemberlevel(String memberlevel) {
        this.memberlevel = memberlevel;
    }

    public String getLeaderlevel() {
        return leaderlevel;
    }

    public void setLeaderlevel(String leaderlevel) {
        this.leaderlevel = leaderlevel;
    }

    public String getPrestige() {
        return prestige;
    }

    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    public String getRuleurl() {
        return ruleurl;
    }

    public void setRuleurl(String ruleurl) {
        this.ruleurl = ruleurl;
    }

    public String getRestvalue() {
        return restvalue;
    }

    public void setRestvalue(String restvalue) {
        this.restvalue = restvalue;
    }

    /**
     * Includes all six fields in declaration order. An untouched object prints each as '' because
     * of the empty defaults.
     */
    @Override
    public String toString() {
        return "UserClubInfoResponse{" +
                "memberlevel='" + memberlevel + '\'' +
                ", leaderlevel='" + leaderlevel + '\'' +
                ", prestige='" + prestige + '\'' +
                ", ruleurl='" + ruleurl + '\'' +
                ", restvalue='" + restvalue + '\'' +
                ", memberstatus='" + memberstatus + '\'' +
                '}';
    }
}
