// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the start-up settings.
package com.evvolin.ssp.open;

public class UBiXAdSetting {
    private final UBiXAdPrivacyManager privacyManager;

    private UBiXAdSetting(UBiXAdPrivacyManager privacyManager) {
        this.privacyManager = privacyManager;
    }

    public static class Builder {
        private UBiXAdPrivacyManager privacyManager;

        public Builder setPrivacyManager(UBiXAdPrivacyManager privacyManager) {
            this.privacyManager = privacyManager;
            return this;
        }

        public UBiXAdSetting build() {
            return new UBiXAdSetting(privacyManager);
        }
    }
}
