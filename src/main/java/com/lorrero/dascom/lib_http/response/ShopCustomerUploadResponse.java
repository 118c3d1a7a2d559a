package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.uploadPicConsult, Api.uploadPicShopCustomer, Api.uploadVideoShopCustomer.
 */
public class ShopCustomerUploadResponse {
    private String savename;
    private String savepath;

    public String getSavename() {
        return savename;
    }

    public String getSavepath() {
        return savepath;
    }
}
