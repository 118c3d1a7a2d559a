/*
 * Holds one field, coin, as a string, so callers must parse any numeric amount themselves.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class SignInResponse implements Serializable {

    private String coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

}
