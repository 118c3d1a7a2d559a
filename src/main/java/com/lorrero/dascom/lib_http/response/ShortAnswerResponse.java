/*
 * Holds the outcome of an answer submission in six boxed fields, each with a plain getter and
 * setter.
 */
package com.lorrero.dascom.lib_http.response;

public class ShortAnswerResponse {
    /**
     * The numeric fields are Integer, not int, so an unset value reads as null. Unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer code;
    /**
     * rewardtype is the only String among the six fields.
     */
    private String rewardtype;
    private Integer zscore;
    private Integer score;
    private Integer donenum;
    private Integer answer;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getDonenum() {
        return donenum;
    }

    public void setDonenum(Integer donenum) {
        this.donenum = donenum;
    }

    public Integer getZscore() {
        return zscore;
    }

    public void setZscore(Integer zscore) {
        this.zscore = zscore;
    }

    public String getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(String rewardtype) {
        this.rewardtype = rewardtype;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }
}
