package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getUploadDateMessage: the days ("yyyy-MM-dd") with weighings, which
 * SelectDateDialog keeps as JSON and reads back under "list".
 */
public class GetUploadDateResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
