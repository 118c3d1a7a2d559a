package com.lorrero.dascom.module_health.consulting;

import static com.lorrero.dascom.module_health.shop.ShopJobsTest.await;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.shows;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.consulting.activity.MyConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G7: my consultations list the user's sessions with the health managers, with their state. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    @Test
    public void myConsultationsListTheSessions() {
        BackendServer server = BackendServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        LoginInfoSp.getInstance(context).saveUserId(7002);
        JsonObject session = new JsonObject();
        session.addProperty("userid", "7002");
        session.addProperty("advisoryId", 11);
        session.addProperty("expertUid", "501");
        session.addProperty("nickname", "王管家");
        session.addProperty("state", 1);
        session.addProperty("remainingTime", 1800);
        session.addProperty("isReturn", 0);
        server.store().table("consultSessions").insert(session);

        Activity page = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        await(() -> shows(page.getWindow().getDecorView(), "王管家")
                && shows(page.getWindow().getDecorView(), "咨询中")
                && shows(page.getWindow().getDecorView(), "剩余30分钟"));
    }
}
