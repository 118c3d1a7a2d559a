package com.lorrero.dascom.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.OldHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older avatar page's 我的朋友圈 opens the older 说说 screen readably: its back arrow, its send
 * icon and its title show.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTalkTest {

    @Test
    public void friendCircleOpensTheTalkScreenReadably() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Activity person = OldHomeTest.open(home, R.id.iv_CircleHead);
        Activity talk = OldHomeTest.open(person, R.id.rl_friend_circle);
        assertEquals(LorreroTalkActivity.class, talk.getClass());
        assertTrue(talk.findViewById(R.id.back).isShown());
        ReadableScreen.assertTextsApart(talk);
    }
}
