package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getBloodSugarData. The screens turn it back into JSON and read the
 * readings of "list" as maps.
 */
public class GetBloodSugarDataResponse {
    private List<ListBean> list;

    public static class ListBean {
        private String id;
        private String recordtime;
        private String data;
        private String tag;
        private String type;
    }
}
