/*
 * Wraps one string, savename, behind plain accessors; it is null until set and is stored without
 * any checks.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description:上传语音、视频返回响应类
 *
 */
public class UploadVideoResponse {

    private String savename;

    public String getSavename() {
        return savename;
    }

    public void setSavename(String savename) {
        this.savename = savename;
    }
}
