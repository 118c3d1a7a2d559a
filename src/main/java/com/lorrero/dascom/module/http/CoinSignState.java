package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class CoinSignState implements Serializable {

    private int status;
    private String coin;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

}
