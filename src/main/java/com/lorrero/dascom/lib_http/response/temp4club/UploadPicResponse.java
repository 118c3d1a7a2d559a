/*
 * Holds a list of uploaded pictures, each giving only its name as text; the getter hands back the
 * stored list itself, not a copy.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**
 * Data of the answer to Api.uploadPicData.
 */
public class UploadPicResponse {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String picname;

        public String getPicname() {
            return picname;
        }
    }
}
