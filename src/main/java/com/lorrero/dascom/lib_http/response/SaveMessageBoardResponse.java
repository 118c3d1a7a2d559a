package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.saveMessageBoard.
 */
public class SaveMessageBoardResponse {
    private Integer flag;

    public Integer getFlag() {
        return flag;
    }
}
