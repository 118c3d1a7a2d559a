package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getBodyRecordData: the page of records of one girth ("flag"), each
 * with its id, data (cm) and timestamp; read back through its JSON.
 */
public class GetBodyRecordDataResponse {
    private List<Map<String, Object>> flag;
}
