// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the currency of a bid price.
package com.seldenix.ssp.ad.event;

public enum CurrencyEnum {
    CNY
}
