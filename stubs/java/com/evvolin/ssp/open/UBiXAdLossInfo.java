// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// why a bid was lost, and the winning price.
package com.evvolin.ssp.open;

public class UBiXAdLossInfo {
    public String lossReason;
    public long winPrice;
}
