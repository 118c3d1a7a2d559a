// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// why a bid was lost.
package com.seldenix.ssp.ad.event;

public enum LoseReasonEnum {
    PRICE_LOW,
    LOAD_TIMEOUT
}
