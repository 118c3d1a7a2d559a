package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.editAddress, Api.setDefaultAddress.
 */
public class AddAddressResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
