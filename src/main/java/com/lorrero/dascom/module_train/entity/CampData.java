/*
 * Holds one camp's schedule: name, start and end times, and a list of days, each with its flags,
 * its action entries, a completion state and where it falls relative to today. Only the start and
 * end times, each day's state and each day's isToday have setters, so those are the values set
 * after the object is built.
 */
package com.lorrero.dascom.module_train.entity;

import java.util.List;

/**
 * 营期数据：本地保存的营期详情（CampDetailData 的 JSON）加上营期起止时间和每天的状态
 */
public class CampData {

    private String c_n;
    /** 营期开始、结束时间（秒） */
    private String s_t;
    /**
     * Kept as a string of seconds like s_t; TrainUtils.CampDetailDate can turn such a value into a
     * date label.
     */
    private String e_t;
    private List<CLBean> c_l;

    public String getC_n() {
        return c_n;
    }

    public String getS_t() {
        return s_t;
    }

    public void setS_t(String s_t) {
        this.s_t = s_t;
    }

    public String getE_t() {
        return e_t;
    }

    public void setE_t(String e_t) {
        this.e_t = e_t;
    }

    public List<CLBean> getC_l() {
        return c_l;
    }

    /**
     * 营期的一天
     */
    public static class CLBean {
        /** 日期（秒） */
        private String c_d;
        private String isRelax;
        private String stage;
        private List<TEntryBean> t_entry;
        /** 当天完成状态（营期详情的 c_s） */
        private String state;
        /** 0 已过去，1 今天，2 以后 */
        private int isToday;

        public String getC_d() {
            return c_d;
        }

        public String getIsRelax() {
            return isRelax;
        }

        public String getStage() {
            return stage;
        }

        public List<TEntryBean> getT_entry() {
            return t_entry;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getIsToday() {
            return isToday;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        /**
         * One action of the day: image URL, name and a time value, all kept as strings.
         */
        public static class TEntryBean {
            private String a_imgUrl;
            private String a_name;
            private String a_time;

            public String getA_imgUrl() {
                return a_imgUrl;
            }

            public String getA_name() {
                return a_name;
            }

            public String getA_time() {
                return a_time;
            }
        }
    }
}
