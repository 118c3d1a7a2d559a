/*
 * Starts an activity in the com.lorrero.dascom package by class name, then logs the intent as an
 * intent: URI.
 */
package com.lorrero.dascom.push.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.utils.LogUtils;

public class PushMsgUtils {

    /**
     * The action argument is used as the component class name, not as an intent action.
     */
    public static void  generateIntentUri(Context context, String action){
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lorrero.dascom",action));
        // NEW_TASK lets a non-Activity Context start it; CLEAR_TOP finishes activities above an
        // existing instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        LogUtils.e("intentUri:" + intent.toUri(Intent.URI_INTENT_SCHEME));
    }

}
