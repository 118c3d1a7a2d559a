/*
 * Wraps one InfoBean holding taskTime, eSteps and avgSteps as Strings. The sample shows all three
 * empty. Accessors assign and return without checks, so info is null when absent.
 */
package com.lorrero.dascom.lib_http.response.train;

public class DayCfDetail {


    /**
     * info : {"taskTime":"","eSteps":"","avgSteps":""}
     */

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * InfoBean does not override toString, so info prints as Object's default text of class name
     * and hash code, not its field values. If info is null, it prints null.
     */
    @Override
    public String toString() {
        return "DayCfDetail{" +
                "info=" + info +
                '}';
    }

    public static class InfoBean {
        /**
         * taskTime :
         * eSteps :
         * avgSteps :
         */

        private String taskTime;
        /**
         * Its accessors are named getESteps and setESteps, with a capital E.
         */
        private String eSteps;
        private String avgSteps;

        public String getAvgSteps() {
            return avgSteps;
        }

        public void setAvgSteps(String avgSteps) {
            this.avgSteps = avgSteps;
        }

        public String getESteps() {
            return eSteps;
        }

        public void setESteps(String eSteps) {
            this.eSteps = eSteps;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }
    }
}
