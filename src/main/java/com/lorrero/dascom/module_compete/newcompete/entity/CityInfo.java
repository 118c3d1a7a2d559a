/*
 * Holds a competition map response as plain data: a list of DataBean, each with its point list, a
 * logo size and a renewal time. Each PointListBean holds one point's fields, all as strings. The
 * types have getters and some setters but no logic. Every nested class is Serializable, which the
 * whole object graph needs before it can be put in an Intent or Bundle as a Serializable.
 */
package com.lorrero.dascom.module_compete.newcompete.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The key points of a competition map: their id, map coordinates, kind, materials, prize positions,
 * banner and description; the size of the users' marks and when the map was last renewed.
 */
public class CityInfo implements Serializable {
    /**
     * Null until set; getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The outer class needs this to be Serializable too: serializing a CityInfo whose list held
     * non-serializable elements would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private List<PointListBean> pointList;
        /**
         * logoSize and renewaltime have getters but no setters, so only reflection-based parsing
         * can fill them; otherwise they stay null and 0.
         */
        private String logoSize;
        private int renewaltime;

        public String getLogoSize() {
            return logoSize;
        }

        public int getRenewaltime() {
            return renewaltime;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        /**
         * The map coordinates are strings as well, so a caller that wants numbers must parse
         * appcoordx and appcoordy and cope with null or non-numeric text.
         */
        public static class PointListBean implements Serializable {
            private String appcoordx;
            private String appcoordy;
            private String pointtype;
            private String materialids;
            private String coord_prize;
            private String pointid;
            private String banner;
            private String description;

            public String getPointid() {
                return pointid;
            }

            public String getBanner() {
                return banner;
            }

            public String getDescription() {
                return description;
            }

            public String getAppcoordx() {
                return appcoordx;
            }

            public void setAppcoordx(String appcoordx) {
                this.appcoordx = appcoordx;
            }

            public String getAppcoordy() {
                return appcoordy;
            }

            public void setAppcoordy(String appcoordy) {
                this.appcoordy = appcoordy;
            }

            public String getPointtype() {
                return pointtype;
            }

            public void setPointtype(String pointtype) {
                this.pointtype = pointtype;
            }

            public String getMaterialids() {
                return materialids;
            }

            public void setMaterialids(String materialids) {
                this.materialids = materialids;
            }

            public String getCoord_prize() {
                return coord_prize;
            }

            public void setCoord_prize(String coord_prize) {
                this.coord_prize = coord_prize;
            }

        }
    }
}
