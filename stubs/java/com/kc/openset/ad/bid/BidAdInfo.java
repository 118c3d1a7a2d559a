// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the price a bid result carries.
package com.kc.openset.ad.bid;

public class BidAdInfo {
    private int price;

    public void setPrice(int price) {
        this.price = price;
    }
}
