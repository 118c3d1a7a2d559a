/*
 * Holds a list of ListBean step statistics, each entry tagged with a userid string. Most values
 * are strings, but sevenaverage and sevenstepday are ints, so those two read 0 when unset while
 * the string fields read null. Nothing here computes, checks or relates the figures; they are
 * stored and returned as given.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class UserRankResponse {

    /**
     * stepnumbera : 10390.18
     * avgstepnumbera : 0.00
     * allrate : 27
     * continuousmillion : 90037654
     * millionstepday : 0
     * sevenaverage : 10390
     * sevenrate : 27
     * sevenstepday : 0
     */

    private List<ListBean> list;

    /**
     * Returns the held reference itself, or null if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The sample gives stepnumbera as "10390.18", a decimal held as text, while sevenaverage is
     * the int 10390; the string needs a decimal parse, because Integer.parseInt would throw on the
     * fraction.
     */
    public static class ListBean {
        private String stepnumbera;
        private String avgstepnumbera;
        private String allrate;
        /**
         * Held as text, so a value like the sample's "90037654" is neither range-checked nor
         * validated as numeric here.
         */
        private String continuousmillion;
        private String millionstepday;
        /**
         * Primitive int: 0 stands both for an absent value and for a real zero.
         */
        private int sevenaverage;
        private String sevenrate;
        private int sevenstepday;
        private String userid;

        public String getStepnumbera() {
            return stepnumbera;
        }

        public void setStepnumbera(String stepnumbera) {
            this.stepnumbera = stepnumbera;
        }

        public String getAvgstepnumbera() {
            return avgstepnumbera;
        }

        public void setAvgstepnumbera(String avgstepnumbera) {
            this.avgstepnumbera = avgstepnumbera;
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

        public String getMillionstepday() {
            return millionstepday;
        }

        public void setMillionstepday(String millionstepday) {
            this.millionstepday = millionstepday;
        }

        public int getSevenaverage() {
            return sevenaverage;
        }

        public void setSevenaverage(int sevenaverage) {
            this.sevenaverage = sevenaverage;
        }

        public String getSevenrate() {
            return sevenrate;
        }

        public void setSevenrate(String sevenrate) {
            this.sevenrate = sevenrate;
        }

        public int getSevenstepday() {
            return sevenstepday;
        }

        public void setSevenstepday(int sevenstepday) {
            this.sevenstepday = sevenstepday;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
