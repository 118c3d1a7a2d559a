/*
 * Wraps a list, noinfo, of entries that each carry hdl, recordtime and id as strings. The getter
 * returns the stored list itself, so it is null until set, and changes made through the returned
 * list change this object.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class BloodFatTimeAndIdRespone {


    private List<NoinfoBean> noinfo;

    public List<NoinfoBean> getNoinfo() {
        return noinfo;
    }

    public void setNoinfo(List<NoinfoBean> noinfo) {
        this.noinfo = noinfo;
    }

    public static class NoinfoBean {
        private String hdl;
        private String recordtime;
        private String id;

        public String getHdl() {
            return hdl;
        }

        public void setHdl(String hdl) {
            this.hdl = hdl;
        }

        public String getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
