/*
 * Holds three strings, id, concent and notes, set together by the only constructor and then
 * readable or replaceable one by one. There is no no-argument constructor, so every creation site
 * must pass all three in that order.
 */
package com.lorrero.dascom.lib_http.response;

public class ChallengeInfoResponse {
    /**
     * 服务器返回的数据
     */
    private String id;
    private String concent;
    private String notes;

    public ChallengeInfoResponse(String id, String concent, String notes) {
        this.id = id;
        this.concent = concent;
        this.notes = notes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConcent() {
        return concent;
    }

    public void setConcent(String concent) {
        this.concent = concent;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
