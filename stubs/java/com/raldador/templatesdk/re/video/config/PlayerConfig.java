// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// player settings.
package com.raldador.templatesdk.re.video.config;

public final class PlayerConfig {
    private static boolean useDefaultNetworkEventProducer = true;

    private PlayerConfig() {
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        useDefaultNetworkEventProducer = use;
    }
}
