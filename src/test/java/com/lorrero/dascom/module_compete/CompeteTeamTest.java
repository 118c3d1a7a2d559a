package com.lorrero.dascom.module_compete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.module_compete.activity.CreateTeamActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;
import com.lorrero.dascom.module_compete.competeup.NewCompeteFragment;
import com.lorrero.dascom.module_compete.daycompete.SignUpActivity;
import com.lorrero.dascom.module_compete.daycompete.SignUpSureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Teams of a competition (job E6) against the backend stand-in: a team created on the team form is
 * stored with me as its leader and member; a blank team name is refused as the form refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteTeamTest {

    private static final AtomicInteger IDS = new AtomicInteger(9000 + (int) (System.nanoTime() % 1000));

    private BackendServer backend;
    private Application app;
    private int user;
    private String aid;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(user);
        aid = String.valueOf(IDS.incrementAndGet());
        competition(aid, "健步走大赛" + aid, "0");
    }

    private void competition(String id, String name, String price) {
        JsonObject c = new JsonObject();
        c.addProperty("aid", id);
        c.addProperty("name", name);
        c.addProperty("title", name);
        c.addProperty("type", "2");
        c.addProperty("state", "1");
        c.addProperty("startdate", "2026-01-01");
        JsonArray targets = new JsonArray();
        JsonObject target = new JsonObject();
        target.addProperty("id", "1");
        target.addProperty("tname", "每天一万步");
        targets.add(target);
        c.add("targets", targets);
        JsonArray awards = new JsonArray();
        JsonObject award = new JsonObject();
        award.addProperty("id", "7");
        award.addProperty("tname", "完赛奖牌");
        award.addProperty("price", price);
        awards.add(award);
        c.add("awards", awards);
        backend.store().table("competitions").insert(c);
    }

    private void steps(int userid, int stepnumber) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("date", "2026-02-01");
        row.addProperty("stepnumber", stepnumber);
        backend.store().table("steps").insert(row);
    }

    private void signup(int userid) {
        JsonObject row = new JsonObject();
        row.addProperty("aid", aid);
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("paid", true);
        backend.store().table("signups").insert(row);
    }

    @Test
    public void teamIsCreated() {
        signup(user);
        Intent intent = new Intent(app, CreateTeamActivity.class).putExtra("aid", aid).putExtra("targetid", "1");
        CreateTeamActivity page = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_team_name)).setText("快走队");
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> backend.store().table("groups").first(Store.Table.eq("gname", "快走队")) != null);
        JsonObject group = backend.store().table("groups").first(Store.Table.eq("gname", "快走队"));
        assertEquals(String.valueOf(user), group.get("leader").getAsString());
        assertNotNull(backend.store().table("groupUsers").first(row -> row.get("gid").getAsString().equals(group.get("gid").getAsString())));
    }

    @Test
    public void blankTeamNameIsRefused() {
        Intent intent = new Intent(app, CreateTeamActivity.class).putExtra("aid", aid).putExtra("targetid", "1");
        CreateTeamActivity page = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_team_name)).setText("   ");
        page.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效的分队名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().table("groups").first(Store.Table.eq("aid", aid)));
    }

    private JsonObject signupOf(int userid) {
        return backend.store().table("signups").first(row -> row.get("aid").getAsString().equals(aid)
                && row.get("userid").getAsString().equals(String.valueOf(userid)));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
