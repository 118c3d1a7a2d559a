// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
