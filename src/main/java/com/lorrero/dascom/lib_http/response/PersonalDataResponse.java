/*
 * Carries one user's profile and activity summary as a plain mutable holder. Each private field is
 * read by a get method and written by a set method that only assigns it. Every field is a String,
 * including heights, step totals, rates and ranks, so any arithmetic or comparison needs the
 * caller to parse the value first. No constructor is declared, so a new instance has every field
 * null until its setter runs, and the getters never substitute defaults. No method reads another
 * field, so setters can be called in any order.
 */
package com.lorrero.dascom.lib_http.response;

public class PersonalDataResponse
{
    /**
     * Identity fields. Because userid is a String, "10" and "010" stay distinct values unless the
     * caller parses them into numbers.
     */
    private String userid;
    private String nickname;
    private String height;
    private String weight;
    
    /**
     * Body and location fields kept as text. bmi is stored as given and nothing here recomputes it
     * from height or weight, so the three can disagree if they are set separately.
     */
    private String sex;
    private String city;
    private String bmi;
    
    /**
     * Cumulative activity figures, all Strings. A total such as "12000" must go through
     * Integer.parseInt or similar before it can be summed, and that call throws
     * NumberFormatException on null or non-digit text.
     */
    private String totlestep;
    private String millionstepday;
    private String totaltime;
    private String zmrate;
    private String beststeprate;//最快步速
    private String allrate;//行程总步速
    private String continuousmillion;//连续百万步数
    private String dayaveragestep;//日均步数变化
    /**
     * Six rank fields share the wb_ prefix, each with its own getter and setter. The accessors for
     * wb_totlestep_rank sit at the end of the class rather than beside the others.
     */
    private String wb_days_rank;
    private String wb_hours_rank;
    private String wb_faststep_rank;
    private String wb_zmrate_rank;
    private String wb_totlestep_rank;
    private String wb_rate_rank;
    
    /**
     * Energy and distance figures. Their units appear only in the trailing comments, and no value
     * is converted here.
     */
    private String fatconsumed;//脂肪消耗千卡
    private String stepnumber;//km
    private String calorieconsumed;//卡路里消耗卡
    
    /**
     * Ranking key and streak count, kept separate from the wb_ rank fields above.
     */
    private String paimingkey;//排行
    private String continuenum;//连续天数
    
    public String getUserid() {
        return userid;
    }
    
    public void setUserid(String userid) {
        this.userid = userid;
    }
    
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public String getHeight() {
        return height;
    }
    
    public void setHeight(String height) {
        this.height = height;
    }
    
    public String getWeight() {
        return weight;
    }
    
    public void setWeight(String weight) {
        this.weight = weight;
    }
    
    public String getSex() {
        return sex;
    }
    
    public void setSex(String sex) {
        this.sex = sex;
    }
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public String getBmi() {
        return bmi;
    }
    
    public void setBmi(String bmi) {
        this.bmi = bmi;
    }
    
    public String getTotlestep() {
        return totlestep;
    }
    
    public void setTotlestep(String totlestep) {
        this.totlestep = totlestep;
    }
    
    public String getMillionstepday() {
        return millionstepday;
    }
    
    public void setMillionstepday(String millionstepday) {
        this.millionstepday = millionstepday;
    }
    
    public String getTotaltime() {
        return totaltime;
    }
    
    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }
    
    public String getZmrate() {
        return zmrate;
    }
    
    public void setZmrate(String zmrate) {
        this.zmrate = zmrate;
    }
    
    public String getBeststeprate() {
        return beststeprate;
    }
    
    public void setBeststeprate(String beststeprate) {
        this.beststeprate = beststeprate;
    }
    
    public String getAllrate() {
        return allrate;
    }
    
    public void setAllrate(String allrate) {
        this.allrate = allrate;
    }
    
    public String getContinuousmillion() {
        return continuousmillion;
    }
    
    public void setContinuousmillion(String continuousmillion) {
        this.continuousmillion = continuousmillion;
    }
    
    public String getDayaveragestep() {
        return dayaveragestep;
    }
    
    public void setDayaveragestep(String dayaveragestep) {
        this.dayaveragestep = dayaveragestep;
    }
    
    public String getPaimingkey() {
        return paimingkey;
    }
    
    public void setPaimingkey(String paimingkey) {
        this.paimingkey = paimingkey;
    }
    
    public String getContinuenum() {
        return continuenum;
    }
    
    public void setContinuenum(String continuenum) {
        this.continuenum = continuenum;
    }
    
    public String getWb_days_rank() {
        return wb_days_rank;
    }
    
    public void setWb_days_rank(String wb_days_rank) {
        this.wb_days_rank = wb_days_rank;
    }
    
    public String getWb_hours_rank() {
        return wb_hours_rank;
    }
    
    public void setWb_hours_rank(String wb_hours_rank) {
        this.wb_hours_rank = wb_hours_rank;
    }
    
    public String getWb_faststep_rank() {
        return wb_faststep_rank;
    }
    
    public void setWb_faststep_rank(String wb_faststep_rank) {
        this.wb_faststep_rank = wb_faststep_rank;
    }
    
    public String getWb_zmrate_rank() {
        return wb_zmrate_rank;
    }
    
    public void setWb_zmrate_rank(String wb_zmrate_rank) {
        this.wb_zmrate_rank = wb_zmrate_rank;
    }
    
    public String getWb_rate_rank() {
        return wb_rate_rank;
    }
    
    public void setWb_rate_rank(String wb_rate_rank) {
        this.wb_rate_rank = wb_rate_rank;
    }
    
    public String getFatconsumed() {
        return fatconsumed;
    }
    
    public void setFatconsumed(String fatconsumed) {
        this.fatconsumed = fatconsumed;
    }
    
    public String getStepnumber() {
        return stepnumber;
    }
    
    public void setStepnumber(String stepnumber) {
        this.stepnumber = stepnumber;
    }
    
    public String getCalorieconsumed() {
        return calorieconsumed;
    }
    
    public void setCalorieconsumed(String calorieconsumed) {
        this.calorieconsumed = calorieconsumed;
    }
    
    /**
     * Accessor pair for the wb_totlestep_rank field declared with the other rank fields; it
     * behaves like every other getter and setter here.
     */
    public String getWb_totlestep_rank() {
        return wb_totlestep_rank;
    }
    
    public void setWb_totlestep_rank(String wb_totlestep_rank) {
        this.wb_totlestep_rank = wb_totlestep_rank;
    }
}
