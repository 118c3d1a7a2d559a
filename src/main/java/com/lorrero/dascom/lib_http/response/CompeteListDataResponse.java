/*
 * Wraps a list, myRace, of MyRaceBean entries that hold atype, activename and activeid as strings.
 * The getter returns the stored list itself, which is null until setMyRace runs.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class CompeteListDataResponse {

    private List<MyRaceBean> myRace;

    public List<MyRaceBean> getMyRace() {
        return myRace;
    }

    public void setMyRace(List<MyRaceBean> myRace) {
        this.myRace = myRace;
    }

    public static class MyRaceBean {
        /**
         * atype is a String, so any type check compares text, and the caller must handle a null
         * atype.
         */
        private String atype;
        private String activename;
        private String activeid;

        public String getAtype() {
            return atype;
        }

        public void setAtype(String atype) {
            this.atype = atype;
        }

        public String getActivename() {
            return activename;
        }

        public void setActivename(String activename) {
            this.activename = activename;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }
    }
}
