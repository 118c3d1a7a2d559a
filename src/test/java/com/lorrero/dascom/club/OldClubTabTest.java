package com.lorrero.dascom.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.club.activity.ClubMyActivity;
import com.lorrero.dascom.club.activity.NearByPathActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older home's 俱乐部 tab opens 我的活动 and 附近 (their fragment containers had been plain
 * views, and opening either crashed), each with its tabs and back arrow readable.
 */
@RunWith(RobolectricTestRunner.class)
public class OldClubTabTest {

    @Test
    public void myActivitiesAndNearbyOpenReadably() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tv_my_activity).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubMyActivity.class.getName(), mine.getComponent().getClassName());
        // a club leader's 我的活动 shows the 发起的/参加的 tabs over its fragment container
        mine.putExtra("leaderlevel", "11");
        Activity my = Robolectric.buildActivity(ClubMyActivity.class, mine).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(my.findViewById(R.id.radioBtn_launch).isShown());
        ReadableScreen.assertTextsApart(my);

        home.findViewById(R.id.iv_nearby).performClick();
        Intent nearby = shadowOf(home).getNextStartedActivity();
        assertEquals(NearByPathActivity.class.getName(), nearby.getComponent().getClassName());
        Activity near = Robolectric.buildActivity(NearByPathActivity.class, nearby).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(near.findViewById(R.id.radioBtn_nearby_path).isShown());
        ReadableScreen.assertTextsApart(near);
    }
}
