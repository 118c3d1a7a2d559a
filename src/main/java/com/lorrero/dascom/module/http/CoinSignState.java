/*
 * Holds two integers, status and coin, which stay 0 until set, in a Serializable object that can
 * be passed between screens.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class CoinSignState implements Serializable {

    private int status;
    private int coin;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

}
