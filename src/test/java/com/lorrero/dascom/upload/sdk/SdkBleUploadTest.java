package com.lorrero.dascom.upload.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L3: the old home's upload button opens the SDK upload screen, which looks for the pedometer. */
@RunWith(RobolectricTestRunner.class)
public class SdkBleUploadTest {

    @Test
    public void uploadScreenOpensSearchingForThePedometer() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        // as HomeFragment's upload button opens it
        Intent intent = new Intent(app, SDKBLEUploadActivity.class);
        intent.putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正在搜索设备...", ((TextView) activity.findViewById(R.id.tv_ble_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_ble_scan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_ble_upload).getVisibility());

        // leaving before a pedometer is found ends the search and closes the screen
        activity.findViewById(R.id.back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
