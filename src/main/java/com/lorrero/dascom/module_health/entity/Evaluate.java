/*
 * Collects three strings and a list of nested Goods entries through setters only, with no getters.
 * It exposes them only through toString. That method quotes each string and hands the list to
 * List.toString, which calls Goods.toString for each element.
 */
package com.lorrero.dascom.module_health.entity;

import java.util.List;

public class Evaluate {
    private String serviceAttitude;
    private String logisticsService;
    private String anonymous;
    /**
     * Stays null until setList is called, in which case toString prints list=null.
     */
    private List<Goods> list;

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setLogisticsService(String logisticsService) {
        this.logisticsService = logisticsService;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Evaluate{" +
                "serviceAttitude='" + serviceAttitude + '\'' +
                ", logisticsService='" + logisticsService + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Nested entry holding two strings, again write-only apart from toString.
     */
    public static class Goods {
        private String goodsMatch;
        private String etShare;

        public void setGoodsMatch(String goodsMatch) {
            this.goodsMatch = goodsMatch;
        }

        public void setEtShare(String etShare) {
            this.etShare = etShare;
        }

        @Override
        public String toString() {
            // The labels printed here are Good, goodMatch and et_share, not the field names, so
            // log output shows those spellings.
            return "Good{" +
                    "goodMatch='" + goodsMatch + '\'' +
                    ", et_share='" + etShare + '\'' +
                    '}';
        }
    }
}
