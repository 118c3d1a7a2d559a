/*
 * Carries two body-measurement records side by side, res and res1, each with the same eleven
 * values such as weight, bmi and water percentage. Every value is a string, so any comparison
 * between the two records needs the caller to parse them first. The two nested classes are
 * separate types with matching members, so a change to one field list has to be made in both to
 * keep them aligned.
 */
package com.lorrero.dascom.lib_http.response;

public class GetCompareDateResponse {

    /**
     * res : {"weight":"109.7","fatpercent":"75.0","pyage":"66","healthevaluation":"2","bmi":"47.2","smmpercent":"29.0","proteinpercent":"18.0","waterpercent":"53.8","bmr":"7599","musclepercent":"37.7","ami":"13.2"}
     * res1 : {"weight":"125.2","fatpercent":"57.0","pyage":"71","healthevaluation":"3","bmi":"54.2","smmpercent":"39.9","proteinpercent":"22.0","waterpercent":"63.3","bmr":"6999","musclepercent":"42.1","ami":"18.2"}
     */

    private ResBean res;
    /**
     * Either record is null until set, so check both before reading their fields.
     */
    private Res1Bean res1;

    /**
     * Returns the stored object itself, so changes made through it change this response.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public Res1Bean getRes1() {
        return res1;
    }

    public void setRes1(Res1Bean res1) {
        this.res1 = res1;
    }

    /**
     * First record. In the sample, weight is "109.7" in res and "125.2" in res1, so after parsing
     * the gap is 125.2 − 109.7 = 15.5.
     */
    public static class ResBean {
        /**
         * weight : 109.7
         * fatpercent : 75.0
         * pyage : 66
         * healthevaluation : 2
         * bmi : 47.2
         * smmpercent : 29.0
         * proteinpercent : 18.0
         * waterpercent : 53.8
         * bmr : 7599
         * musclepercent : 37.7
         * ami : 13.2
         */

        private String weight;
        /**
         * Values like fatpercent arrive as decimal text such as "75.0". Double.parseDouble reads
         * them, but it throws NullPointerException on a null value.
         */
        private String fatpercent;
        /**
         * pyage in the sample is whole-number text like "66", so Integer.parseInt works on it,
         * while a value such as "66.0" would throw NumberFormatException.
         */
        private String pyage;
        /**
         * healthevaluation is stored as given, with no range check.
         */
        private String healthevaluation;
        private String bmi;
        private String smmpercent;
        private String proteinpercent;
        private String waterpercent;
        /**
         * bmr is whole-number text in the sample, "7599" here and "6999" in res1, which gives a
         * difference of 600 once parsed.
         */
        private String bmr;
        private String musclepercent;
        private String ami;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getFatpercent() {
            return fatpercent;
        }

        public void setFatpercent(String fatpercent) {
            this.fatpercent = fatpercent;
        }

        public String getPyage() {
            return pyage;
        }

        public void setPyage(String pyage) {
            this.pyage = pyage;
        }

        public String getHealthevaluation() {
            return healthevaluation;
        }

        public void setHealthevaluation(String healthevaluation) {
            this.healthevaluation = healthevaluation;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getSmmpercent() {
            return smmpercent;
        }

        public void setSmmpercent(String smmpercent) {
            this.smmpercent = smmpercent;
        }

        public String getProteinpercent() {
            return proteinpercent;
        }

        public void setProteinpercent(String proteinpercent) {
            this.proteinpercent = proteinpercent;
        }

        public String getWaterpercent() {
            return waterpercent;
        }

        public void setWaterpercent(String waterpercent) {
            this.waterpercent = waterpercent;
        }

        public String getBmr() {
            return bmr;
        }

        public void setBmr(String bmr) {
            this.bmr = bmr;
        }

        public String getMusclepercent() {
            return musclepercent;
        }

        public void setMusclepercent(String musclepercent) {
            this.musclepercent = musclepercent;
        }

        public String getAmi() {
            return ami;
        }

        public void setAmi(String ami) {
            this.ami = ami;
        }
    }

    /**
     * Second record, with the same eleven fields as ResBean. Because the two types differ, one
     * cannot be assigned to the other, so code that handles both has to read each one separately.
     */
    public static class Res1Bean {
        /**
         * weight : 125.2
         * fatpercent : 57.0
         * pyage : 71
         * healthevaluation : 3
         * bmi : 54.2
         * smmpercent : 39.9
         * proteinpercent : 22.0
         * waterpercent : 63.3
         * bmr : 6999
         * musclepercent : 42.1
         * ami : 18.2
         */

        private String weight;
        /**
         * Same text format as in ResBean: the sample holds "57.0" here against "75.0" in res, a
         * difference of 18.0 after parsing.
         */
        private String fatpercent;
        private String pyage;
        private String healthevaluation;
        private String bmi;
        private String smmpercent;
        private String proteinpercent;
        private String waterpercent;
        /**
         * bmr and the other fields accept any string, including empty text, which makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String bmr;
        private String musclepercent;
        private String ami;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getFatpercent() {
            return fatpercent;
        }

        public void setFatpercent(String fatpercent) {
            this.fatpercent = fatpercent;
        }

        public String getPyage() {
            return pyage;
        }

        public void setPyage(String pyage) {
            this.pyage = pyage;
        }

        public String getHealthevaluation() {
            return healthevaluation;
        }

        public void setHealthevaluation(String healthevaluation) {
            this.healthevaluation = healthevaluation;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getSmmpercent() {
            return smmpercent;
        }

        public void setSmmpercent(String smmpercent) {
            this.smmpercent = smmpercent;
        }

        public String getProteinpercent() {
            return proteinpercent;
        }

        public void setProteinpercent(String proteinpercent) {
            this.proteinpercent = proteinpercent;
        }

        public String getWaterpercent() {
            return waterpercent;
        }

        public void setWaterpercent(String waterpercent) {
            this.waterpercent = waterpercent;
        }

        public String getBmr() {
            return bmr;
        }

        public void setBmr(String bmr) {
            this.bmr = bmr;
        }

        public String getMusclepercent() {
            return musclepercent;
        }

        public void setMusclepercent(String musclepercent) {
            this.musclepercent = musclepercent;
        }

        public String getAmi() {
            return ami;
        }

        public void setAmi(String ami) {
            this.ami = ami;
        }
    }
}
