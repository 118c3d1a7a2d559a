package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.messageBoardBelongTo.
 */
public class MessageBoardTypeResponse {
    private String type;

    public String getType() {
        return type;
    }
}
