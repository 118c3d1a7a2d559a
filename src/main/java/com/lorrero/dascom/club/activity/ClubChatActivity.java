/*
 * Inflates the activity_club_chat layout and registers the activity with MainService, adding no
 * behaviour beyond what RootActivity provides.
 */
package com.lorrero.dascom.club.activity;

import android.os.Bundle;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.logic.MainService;

/**
 * 群聊界面
 */

public class ClubChatActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_chat);
        MainService.addActivity(this);

    }
}
