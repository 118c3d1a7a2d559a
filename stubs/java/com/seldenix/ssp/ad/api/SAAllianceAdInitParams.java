// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the start-up settings.
package com.seldenix.ssp.ad.api;

public class SAAllianceAdInitParams {
    private final boolean debug;

    private SAAllianceAdInitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams(debug);
        }
    }
}
