package com.lorrero.dascom.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.tabfragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older home screen: it opens on the home (data) tab, and its blood pressure page opens. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    @Test
    public void opensOnTheHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        // as SetCityActivity opens it after the city is set
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioBtn_home)).isChecked());
        assertEquals(false, activity.isFinishing());
        ReadableScreen.assertTextsApart(activity);

        // the title menu's blood pressure page (its number views are module_health's RiseNumberTextView)
        ((ViewPager) activity.findViewById(R.id.main_ViewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.tv_high_press));
    }

    @Test
    public void teamAndClubTabsShowTheirScreensReadably() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 团队: the 地区/秀赛 tab row above the pager, which takes the height left
        activity.findViewById(R.id.radioBtn_compete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_Compete).isShown());
        assertTrue(activity.findViewById(R.id.viewpager).getHeight() > activity.findViewById(R.id.rl_prefecture).getHeight() * 4);
        ReadableScreen.assertTextsApart(activity);

        // 俱乐部: the pull-to-refresh scroll with the search row and 我的活动
        activity.findViewById(R.id.radioBtn_discovery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_my_activity).isShown());
        ReadableScreen.assertTextsApart(activity);
    }
}
