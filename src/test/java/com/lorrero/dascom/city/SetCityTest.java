/*
 * Tests the home-city pick after registration against BackendServer's accounts table. setUp seeds
 * a row for user 5150 with an empty city, logs that user in and starts MainService, which tearDown
 * destroys. The test opens SetCityActivity as registration does, checks its texts and the back-key
 * exit dialog, turns the province and city wheels, and confirms. It then checks the next screen
 * and the local city right away, but re-reads the server row until its city is filled.
 */
package com.lorrero.dascom.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.logic.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.lorrero.dascom.city.wheel.WheelView;

/**
 * M1: after registering, the user picks a home city from the bundled list; the server keeps it and
 * the old home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SetCityTest {

    private Application app;
    private Store.Table accounts;
    private ServiceController<MainService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This id must equal the row's "userid" string, since the row is later found by it.
        LoginUser.getInstance(app).setUserid(5150);
        accounts = BackendServer.shared().store().table("accounts");
        JsonObject account = new JsonObject();
        account.addProperty("userid", "5150");
        // An empty city lets the polling loop tell a saved pick from none.
        account.addProperty("city", "");
        accounts.insert(account);
        // the older home starts the task service before any screen sends work to it
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Destroying the service keeps it from running on into other tests.
        service.destroy();
    }

    @Test
    public void pickedCityIsKeptByTheServerAndHomeOpens() throws Exception {
        // as RegisterSuccessActivity opens it for a new account
        Intent intent = new Intent(app, SetCityActivity.class);
        intent.putExtra("bb", true);
        intent.putExtra("fromActivity", "RegisterSuccessActivity");
        SetCityActivity activity = Robolectric.buildActivity(SetCityActivity.class, intent).setup().get();
        ReadableScreen.assertTextsApart(activity);
        // before a pick, the three wheels' headings name what each picks
        assertEquals("国家", ((android.widget.TextView) activity.findViewById(R.id.Tv_country)).getHint().toString());
        assertEquals("城市", ((android.widget.TextView) activity.findViewById(R.id.Tv_city)).getHint().toString());
        // back asks before leaving the app; staying keeps the page
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // The exit prompt is found as the latest dialog shown.
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("退出程序", ((android.widget.TextView) exit.findViewById(R.id.my_custom_dialog_title)).getText().toString());
        ReadableScreen.assertTextsApart(exit);
        exit.findViewById(R.id.my_custom_dialog_negative).performClick();

        WheelView provinces = activity.findViewById(R.id.wheelView_month);
        provinces.setCurrentItem(10); // 浙江
        // Each wheel change is followed by an idle, so whatever it posts to the main looper has
        // run before the next wheel is set.
        shadowOf(Looper.getMainLooper()).idle();
        WheelView cities = activity.findViewById(R.id.wheelView_day);
        cities.setCurrentItem(0); // 杭州
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_ok).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The local user's city is set by the time the click returns; the server copy may arrive
        // later.
        assertEquals("杭州", LoginUser.getInstance(app).getCity());
        String kept = "";
        // Up to 100 reads 100 ms apart, about ten seconds, stopping at the first non-empty city.
        for (int i = 0; i < 100 && kept.isEmpty(); i++) {
            Thread.sleep(100);
            // The account is found by its userid; its city stays empty until the server write
            // lands.
            kept = accounts.first(a -> "5150".equals(a.get("userid").getAsString())).get("city").getAsString();
        }
        assertEquals("杭州", kept);
    }
}
