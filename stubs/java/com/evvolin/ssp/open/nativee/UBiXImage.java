// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// one image of a self-rendered ad.
package com.evvolin.ssp.open.nativee;

public interface UBiXImage {
    String getUrl();

    int getWidth();

    int getHeight();
}
