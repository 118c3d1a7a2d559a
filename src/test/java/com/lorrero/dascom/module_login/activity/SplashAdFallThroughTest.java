/*
 * Starts ADActivity the way the login's ad task does and checks where it ends when no ad source in
 * the stored sequence yields an ad. start() saves the sequence to LoginInfoSp before building the
 * activity, so the value is already there when setup() runs the activity's lifecycle. It then
 * idles the main looper so that every posted step runs before any assertion. With no picture path
 * the activity routes to the health home screen and finishes; with a real picture file it stays
 * open and shows the picture's layout.
 */
package com.lorrero.dascom.module_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_login.NavigationLog;
import com.lorrero.dascom.module_login.R;

import com.lorrero.dascom.ReadableScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A1: the open-screen ad after login. The ad SDK stand-ins have no ad, so ADActivity tries each
 * source of the configured sequence in turn and then goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdFallThroughTest {

    @Before
    public void clear() {
        // NavigationLog outlives a single test, so it is cleared here; otherwise last() could
        // match a route recorded by an earlier test.
        NavigationLog.clear();
    }

    private ActivityController<ADActivity> start(String sequence, String picPath) {
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveThirdAdvertSequence(sequence);
        // as WxLoginActivity's ad task starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADActivity.class)
                .putExtra("picPath", picPath)
                .putExtra("fromType", "0");
        ActivityController<ADActivity> controller = Robolectric.buildActivity(ADActivity.class, intent).setup();
        // Runs everything queued on the main looper, including the steps posted from one source to
        // the next, so the final route is already recorded when start() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void noAdFromAnySourceGoesOnToTheHomeScreen() {
        // With a null picture path there is nothing left to show once the listed sources have no
        // ad.
        ActivityController<ADActivity> controller = start("3,1,0", null);

        assertNotNull(NavigationLog.last("/module_health/HealthActivity"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void ownPictureIsShownWhenTheThirdPartySourcesHaveNoAd() throws Exception {
        // The file is a real 4×4 PNG rather than an empty file, so the path decodes to a bitmap.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityController<ADActivity> controller = start("2,0", pic.getPath());

        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ain_rl).getVisibility());
        ReadableScreen.assertTextsApart(controller.get()); // the skip countdown, after a third-party source had none
        // Unlike the first test, the activity stays open and nothing has routed to the home screen
        // yet.
        assertFalse(controller.get().isFinishing());
        assertNull(NavigationLog.last("/module_health/HealthActivity"));
    }
}
