package com.lorrero.dascom.myself.activity;

import com.lorrero.dascom.module_health.activity.MessageCenterActivity;

/**
 * The older profile page's message entrance (PersonApplication opens it): module_health's message
 * center, under the name the older page uses. Waits in src/pending until MessageCenterActivity
 * compiles.
 */
public class MessageEntranceActivity extends MessageCenterActivity {
}
