package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.provider.Telephony;
import android.telecom.TelecomManager;

/**
 * Which apps of the phone make calls and send messages (their notifications are forwarded to the
 * watch as calls and messages).
 */
public class PhoneInfoUtils {

    /** The package of the phone's default dialer; "" when none. */
    public static String getLocalPhoneDial(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        String dialer = manager == null ? null : manager.getDefaultDialerPackage();
        return dialer == null ? "" : dialer;
    }

    /** The package of the phone's default messages app; "" when none. */
    public static String getLocalPhoneSms(Context context) {
        String sms = Telephony.Sms.getDefaultSmsPackage(context);
        return sms == null ? "" : sms;
    }
}
