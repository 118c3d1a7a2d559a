/*
 * Holds a camp schedule as a name plus a list of CLBean day entries. Each day entry has a date
 * string, an isRelax flag, a stage and a list of TEntryBean activities. Accessors read and write
 * fields directly with no copying. The three toString methods nest: the outer one prints c_l
 * through the list's toString, which calls CLBean.toString, which in turn prints each TEntryBean.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class and its nested CLBean and TEntryBean all implement Serializable, so an
 * instance with a non-empty c_l can be serialized.
 */
public class CampDetailData implements Serializable{

    /**
     * c_n : 冲刺5
     * c_l : [{"c_d":"2018-11-25","isRelax":"0","t_entry":[{"a_imgUrl":"","a_name":"跑步","a_time":"15分钟"}]}]
     */

    private String c_n;
    /**
     * Null until set. getC_l returns the stored list, so edits through it change this object.
     */
    private List<CLBean> c_l;

    public String getC_n() {
        return c_n;
    }

    public void setC_n(String c_n) {
        this.c_n = c_n;
    }

    public List<CLBean> getC_l() {
        return c_l;
    }

    public void setC_l(List<CLBean> c_l) {
        this.c_l = c_l;
    }

    /**
     * For the sample data this yields CampDetailData{c_n='冲刺5', c_l=[CLBean{c_d='2018-11-25',
     * isRelax='0', t_entry=[TEntryBean{a_imgUrl='', a_name='跑步', a_time='15分钟'}]}]}. If c_l is
     * null, it prints c_l=null.
     */
    @Override
    public String toString() {
        return "CampDetailData{" +
                "c_n='" + c_n + '\'' +
                ", c_l=" + c_l +
                '}';
    }

    /**
     * Static nested day entry. isRelax is a String, for example "0" in the sample, not a boolean,
     * so comparisons must be on text.
     */
    public static class CLBean implements Serializable {
        /**
         * c_d : 2018-11-25
         * isRelax : 0
         * t_entry : [{"a_imgUrl":"","a_name":"跑步","a_time":"15分钟"}]
         */

        private String c_d;
        private String isRelax;
        /**
         * Not in the sample, so it stays null unless the data supplies it or setStage is called.
         */
        private String stage;
        /**
         * Activities for the day. It is null when absent and is returned without copying.
         */
        private List<TEntryBean> t_entry;

        public String getC_d() {
            return c_d;
        }

        public void setC_d(String c_d) {
            this.c_d = c_d;
        }

        public String getIsRelax() {
            return isRelax;
        }

        public void setIsRelax(String isRelax) {
            this.isRelax = isRelax;
        }

        public List<TEntryBean> getT_entry() {
            return t_entry;
        }

        public void setT_entry(List<TEntryBean> t_entry) {
            this.t_entry = t_entry;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        /**
         * Prints c_d, isRelax and t_entry but not stage, so two days that differ only in stage
         * produce the same text.
         */
        @Override
        public String toString() {
            return "CLBean{" +
                    "c_d='" + c_d + '\'' +
                    ", isRelax='" + isRelax + '\'' +
                    ", t_entry=" + t_entry +
                    '}';
        }

        /**
         * Static nested activity entry with three String fields. In the sample, a_time is text
         * such as 15分钟, not a number.
         */
        public static class TEntryBean implements Serializable {
            /**
             * a_imgUrl :
             * a_name : 跑步
             * a_time : 15分钟
             */

            private String a_imgUrl;
            private String a_name;
            private String a_time;

            public String getA_imgUrl() {
                return a_imgUrl;
            }

            public void setA_imgUrl(String a_imgUrl) {
                this.a_imgUrl = a_imgUrl;
            }

            public String getA_name() {
                return a_name;
            }

            public void setA_name(String a_name) {
                this.a_name = a_name;
            }

            public String getA_time() {
                return a_time;
            }

            public void setA_time(String a_time) {
                this.a_time = a_time;
            }

            /**
             * Prints all three fields. A null field shows as the text null.
             */
            @Override
            public String toString() {
                return "TEntryBean{" +
                        "a_imgUrl='" + a_imgUrl + '\'' +
                        ", a_name='" + a_name + '\'' +
                        ", a_time='" + a_time + '\'' +
                        '}';
            }
        }
    }
}
