/*
 * One custom competition entry as five strings: company, concent, id, status and timestamp;
 * timestamp is kept unparsed and status is compared as text.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.customCompeteList.
 */
public class CustomCompeteStatusResponse {
    private String company;
    private String concent;
    private String id;
    private String status;
    private String timestamp;

    public String getCompany() {
        return company;
    }

    public String getConcent() {
        return concent;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
