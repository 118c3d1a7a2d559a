/*
 * Empty-bodied holder whose toString always returns the text RegisterResponse{}.
 */
package com.lorrero.dascom.lib_http.response;

public class RegisterResponse {
    
    @Override
    public String toString() {
        return "RegisterResponse{" +
                '}';
    }
}
