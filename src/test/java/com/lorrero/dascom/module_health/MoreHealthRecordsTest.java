package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static com.lorrero.dascom.module_health.HealthScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.activity.AddBodyRecordActivity;
import com.lorrero.dascom.module_health.activity.BodyRecordActivity;
import com.lorrero.dascom.module_health.activity.ConfirmGenderActivity;
import com.lorrero.dascom.module_health.activity.UricAcidActivity;
import com.lorrero.dascom.module_health.version1.ui.HeartRateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The heart rate card (job C6), uric acid after confirming one's sex (C9) and the body records
 * page (C16), against the readings the backend stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreHealthRecordsTest {

    private static long hoursAgo(int hours) {
        return System.currentTimeMillis() / 1000 - hours * 3600L;
    }

    /** C6: the heart rate card opens on today's statistics of the readings. */
    @Test
    public void heartRateDayShowsTodaysHighestLowestAndAverage() {
        int userId = HealthScreens.signIn();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        row("heartRate", userId, "recordtime", today + 60, "value", 64);
        row("heartRate", userId, "recordtime", today + 120, "value", 90);
        row("heartRate", userId, "recordtime", today + 180, "value", 80);

        ARouter.getInstance().build("/module_health/version1/ui/HeartRateActivity").navigation();
        HeartRateActivity heart = next(HeartRateActivity.class);
        waitFor(() -> heart.findViewById(R.id.tv_max_value) != null
                && "90".contentEquals(((TextView) heart.findViewById(R.id.tv_max_value)).getText()));
        assertEquals("64", ((TextView) heart.findViewById(R.id.tv_min_value)).getText().toString());
        assertEquals("78", ((TextView) heart.findViewById(R.id.tv_average_value)).getText().toString());
        // each figure with its name, the reading with its unit
        assertTrue(com.lorrero.dascom.module_device.DeviceTests.shows(heart.findViewById(R.id.ll_max_value), "最高心率"));
        assertTrue(com.lorrero.dascom.module_device.DeviceTests.shows(heart.findViewById(R.id.ll_heart_num), "次/分"));
        ReadableScreen.assertTextsApart(heart);
    }

    /**
     * C16: the body records page (the girth overview as a zone's assessment list opens it) shows the
     * waist girth, whose record keeps and shows a new value.
     */
    @Test
    public void waistGirthEnteredIsKeptAndShown() throws Exception {
        int userId = HealthScreens.signIn();
        row("bodySize", userId, "type", "2", "data", "86", "timestamp", hoursAgo(200));

        ARouter.getInstance().build("/module_health/activity/details/BodyRecordActivity")
                .withString("nextPageUrl", UrlContanier.php_base + "h5/weightManage/TagWTH.html?userid=" + userId).navigation();
        BodyRecordActivity records = next(BodyRecordActivity.class);
        WebView overview = records.findViewById(R.id.wv_article_details);
        assertTrue(HealthScreens.fetch(shadowOf(overview).getLastLoadedUrl()).contains("腰围 86cm"));
        // the page's tap on the waist girth (no JavaScript runs under Robolectric)
        records.new JsInteration().setBodyRecord("腰围");
        AddBodyRecordActivity waist = Robolectric.buildActivity(AddBodyRecordActivity.class,
                shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        TextView value = waist.findViewById(R.id.tv_value);
        HealthScreens.waitAdvancing(() -> "86".contentEquals(value.getText()));

        waist.weight("78");
        HealthScreens.waitAdvancing(() -> "78".contentEquals(value.getText()));
        assertNotNull(BackendServer.shared().store().table("bodySize").first(Store.Table.eq("userid", String.valueOf(userId))
                .and(Store.Table.eq("type", "2")).and(Store.Table.eq("data", "78"))));
    }

    /** C9: uric acid is graded by the sex the user confirms first (a woman's 400 umol/L is high). */
    @Test
    public void uricAcidIsGradedByTheConfirmedSex() {
        int userId = HealthScreens.signIn();
        row("uricAcid", userId, "recordtime", hoursAgo(4), "value", 400);

        ConfirmGenderActivity gender = Robolectric.buildActivity(ConfirmGenderActivity.class).setup().get();
        gender.findViewById(R.id.girl_img).performClick();
        gender.findViewById(R.id.confirm_btn).performClick();
        UricAcidActivity uric = next(UricAcidActivity.class);
        TextView value = uric.findViewById(R.id.acid_num);
        waitFor(() -> "400".contentEquals(value.getText()));
        assertEquals("偏高", ((TextView) uric.findViewById(R.id.acid_status)).getText().toString());
        assertTrue(com.lorrero.dascom.module_device.DeviceTests.shows((android.view.View) value.getParent(), "μmol/L"));
        ReadableScreen.assertTextsApart(uric);
    }
}
