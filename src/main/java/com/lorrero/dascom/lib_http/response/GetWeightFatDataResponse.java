package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getWeightFatData. The screens turn it back into JSON and read the
 * weighings as maps: "list" from most scales, "list1" from the Tsinghua Tongfang scale.
 */
public class GetWeightFatDataResponse {
    private List<ListBean> list;
    private List<ListBean> list1;

    public static class ListBean {
        private String id;
        private String recordtime;
        private String weight;
        private String clothing_weight;
        private String fatPercent;
        private String type;
        private String devicename;
    }
}
