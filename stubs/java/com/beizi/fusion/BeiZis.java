// Stand-in for the BeiZi ad SDK, which the registry does not serve:
// the app-wide settings.
package com.beizi.fusion;

public final class BeiZis {
    private static boolean supportPersonalized = true;

    private BeiZis() {
    }

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }
}
