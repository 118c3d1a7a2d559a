package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.healthManagerList: one health manager the user can consult, with the
 * fields the manager list shows (name, photo, price of one consultation, introduction).
 */
public class HealthManagerListResponse {
    private int expertuid;
    private String nickname;
    private String photo;
    private String price;
    private String brief;

    public int getExpertuid() {
        return expertuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getBrief() {
        return brief;
    }
}
