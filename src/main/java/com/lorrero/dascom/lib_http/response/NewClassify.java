/*
 * Holds the list of shop classifications. In each entry, classifyId and sign are ints and read as
 * 0 when absent, and name is the only field a caller can change, through setName on the entry held
 * in the shared list.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getShopClassifyData.
 */
public class NewClassify {
    private List<ClassifyListBean> classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public static class ClassifyListBean {
        private int classifyId;
        private String name;
        private String picUrl;
        private int sign;

        public int getClassifyId() {
            return classifyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSign() {
            return sign;
        }
    }
}
