/*
 * Holds a response made of six scalar fields and two lists, au_f of AuFBean and r_d of RDBean. The
 * field names mirror the keys in the sample JSON above each class. Each level pairs its strings
 * with one int, r_size, au_size or v_size, and none of these appears in the samples. The classes
 * only store and return values through getters and setters, and nothing computes a size from a
 * list or checks the two against each other.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * No class here overrides toString, so printing these objects gives Object's default form of class
 * name and hash code.
 */
public class VideoInfo {
    /**
     * a_d : 视频课介绍AdminDiet
     * a_f : 0
     * a_n : Z随手拍AdminDiet
     * a_p : https://......
     * a_t : 饮食打卡
     * a_u : 视频地址SClass.shtml
     * au_f : [{"au_d":"说说你们最适合的运动吧","au_i":"图片的链接地址","au_r_i":"关联的饮食ID","au_s_t":"10:00:00","au_u":"详情页URL"}]
     * r_d : [{"v_a_c":"评级Vote"课程科普Node,"v_d":"优质视频评论分享AdminDiet","v_r_i":"关联的题目ID(此处指video_id)","v_u":"详情页URL(Node)"},{"v_a_c":"评级vote","v_d":"优质视频评论分享AdminDiet","v_r_i":"关联的题目ID(此处指video_id)","v_u":"详情页URL(Node)"}]
     */

    private String a_d;
    /**
     * An int, unlike its string neighbours; as a primitive it reads 0 when nothing sets it, so 0
     * and absent look the same.
     */
    private int a_f;
    private String a_n;
    private String a_p;
    private String a_t;
    private String a_u;
    private List<AuFBean> au_f;
    private List<RDBean> r_d;
    /**
     * Stored apart from r_d and never derived from r_d.size(), so the two can disagree if they are
     * set separately.
     */
    private int r_size;

    public int getR_size() {
        return r_size;
    }

    public void setR_size(int r_size) {
        this.r_size = r_size;
    }

    public String getA_d() {
        return a_d;
    }

    public void setA_d(String a_d) {
        this.a_d = a_d;
    }

    public int getA_f() {
        return a_f;
    }

    public void setA_f(int a_f) {
        this.a_f = a_f;
    }

    public String getA_n() {
        return a_n;
    }

    public void setA_n(String a_n) {
        this.a_n = a_n;
    }

    public String getA_p() {
        return a_p;
    }

    public void setA_p(String a_p) {
        this.a_p = a_p;
    }

    public String getA_t() {
        return a_t;
    }

    public void setA_t(String a_t) {
        this.a_t = a_t;
    }

    public String getA_u() {
        return a_u;
    }

    public void setA_u(String a_u) {
        this.a_u = a_u;
    }

    /**
     * Returns the stored list, not a copy. It is null until setAu_f runs, so iterating callers
     * must check for null first.
     */
    public List<AuFBean> getAu_f() {
        return au_f;
    }

    public void setAu_f(List<AuFBean> au_f) {
        this.au_f = au_f;
    }

    public List<RDBean> getR_d() {
        return r_d;
    }

    public void setR_d(List<RDBean> r_d) {
        this.r_d = r_d;
    }

    /**
     * One element of au_f. In the sample, au_s_t is a clock-style string, and it stays a String,
     * so any time parsing or comparison is left to callers.
     */
    public static class AuFBean {
        /**
         * au_d : 说说你们最适合的运动吧
         * au_i : 图片的链接地址
         * au_r_i : 关联的饮食ID
         * au_s_t : 10:00:00
         * au_u : 详情页URL
         */

        private String au_d;
        private String au_i;
        private String au_r_i;
        private String au_s_t;
        /**
         * Same pattern as r_size: a primitive int that defaults to 0 and is not tied to any list
         * length by this code.
         */
        private int au_size;
        private String au_u;

        public int getAu_size() {
            return au_size;
        }

        public void setAu_size(int au_size) {
            this.au_size = au_size;
        }

        public String getAu_d() {
            return au_d;
        }

        public void setAu_d(String au_d) {
            this.au_d = au_d;
        }

        public String getAu_i() {
            return au_i;
        }

        public void setAu_i(String au_i) {
            this.au_i = au_i;
        }

        public String getAu_r_i() {
            return au_r_i;
        }

        public void setAu_r_i(String au_r_i) {
            this.au_r_i = au_r_i;
        }

        public String getAu_s_t() {
            return au_s_t;
        }

        public void setAu_s_t(String au_s_t) {
            this.au_s_t = au_s_t;
        }

        public String getAu_u() {
            return au_u;
        }

        public void setAu_u(String au_u) {
            this.au_u = au_u;
        }
    }

    /**
     * One element of r_d, with four strings and one int, filled and read only through its
     * accessors.
     */
    public static class RDBean {
        /**
         * v_a_c : 评级Vote"课程科普Node
         * v_d : 优质视频评论分享AdminDiet
         * v_r_i : 关联的题目ID(此处指video_id)
         * v_u : 详情页URL(Node)
         */

        private String v_a_c;
        private String v_d;
        private String v_r_i;
        /**
         * A primitive int that reads 0 when unset; nothing in this class relates it to the other
         * fields.
         */
        private int v_size;
        private String v_u;

        public int getV_size() {
            return v_size;
        }

        public void setV_size(int v_size) {
            this.v_size = v_size;
        }

        public String getV_a_c() {
            return v_a_c;
        }

        public void setV_a_c(String v_a_c) {
            this.v_a_c = v_a_c;
        }

        public String getV_d() {
            return v_d;
        }

        public void setV_d(String v_d) {
            this.v_d = v_d;
        }

        public String getV_r_i() {
            return v_r_i;
        }

        public void setV_r_i(String v_r_i) {
            this.v_r_i = v_r_i;
        }

        public String getV_u() {
            return v_u;
        }

        public void setV_u(String v_u) {
            this.v_u = v_u;
        }
    }
}
