// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the request parameters of one ad load.
package com.meishu.sdk.core.ad;

/**
 * Holds one ad load's parameters, set through Builder; fetchCount starts at 1, and every build()
 * returns the same slot.
 */
public class MsAdSlot {
    private String pid;
    private int fetchCount = 1;
    private int width;
    private int height;
    private boolean hideSkipBtn;
    private boolean clickToClose;

    public static class Builder {
        private final MsAdSlot slot = new MsAdSlot();

        public Builder setPid(String pid) {
            slot.pid = pid;
            return this;
        }

        public Builder setFetchCount(int fetchCount) {
            slot.fetchCount = fetchCount;
            return this;
        }

        public Builder setWidth(int width) {
            slot.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            slot.height = height;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean hide) {
            slot.hideSkipBtn = hide;
            return this;
        }

        public Builder setIsClickToClose(boolean clickToClose) {
            slot.clickToClose = clickToClose;
            return this;
        }

        public MsAdSlot build() {
            return slot;
        }
    }
}
