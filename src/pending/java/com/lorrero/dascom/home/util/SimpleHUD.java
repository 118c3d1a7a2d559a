package com.lorrero.dascom.home.util;

/**
 * The older screens' loading, success, error and info prompts: lib_base's SimpleHUD.
 * cityInfoDismiss closes the prompt the way the competition map's city card closes itself.
 */
public class SimpleHUD extends com.lorrero.dascom.lib_base.widget.SimpleHUD {

    public static void cityInfoDismiss() {
        dismiss();
    }
}
