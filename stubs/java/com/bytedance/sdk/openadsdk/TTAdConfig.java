// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// the settings sent with updateAdConfig (the personalised-ads data).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String data;

    private TTAdConfig(String data) {
        this.data = data;
    }

    public static class Builder {
        private String data;

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(data);
        }
    }
}
