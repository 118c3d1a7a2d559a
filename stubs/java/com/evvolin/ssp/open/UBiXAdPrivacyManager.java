// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the privacy choices given at start-up.
package com.evvolin.ssp.open;

public class UBiXAdPrivacyManager {
    private UBiXAdPrivacyManager() {
    }

    public static class Builder {
        public UBiXAdPrivacyManager build() {
            return new UBiXAdPrivacyManager();
        }
    }
}
