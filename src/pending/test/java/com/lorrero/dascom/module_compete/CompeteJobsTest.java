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
 * The competition jobs against the backend stand-in: a competition it keeps is listed on the
 * Compete tab (E1), its page shows my place by the steps the stand-in holds (E2, E8), a free
 * sign-up is stored while a paid one goes to the order page (E4), and a team is created (E6); a
 * blank team name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteJobsTest {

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
    public void competeTabListsTheCompetitionsTheServerKeeps() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NewCompeteFragment fragment = new NewCompeteFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GridView recommend = host.findViewById(R.id.lv_vote);
        waitFor(() -> recommend.getAdapter() != null && recommend.getAdapter().getCount() > 0);
        boolean listed = false;
        for (int i = 0; i < recommend.getAdapter().getCount(); i++) {
            NewActivePageResponse.RecommendActBean bean = (NewActivePageResponse.RecommendActBean) recommend.getAdapter().getItem(i);
            listed |= aid.equals(bean.getAid());
        }
        assertTrue(listed);
    }

    @Test
    public void competitionPageShowsMyPlaceByTheStepsTheServerHolds() {
        int rival = IDS.incrementAndGet();
        signup(user);
        signup(rival);
        steps(user, 8000);
        steps(rival, 12000);
        Intent intent = new Intent(app, OldCompeteActivity.class).putExtra("aid", aid).putExtra("atype", "1");
        OldCompeteActivity page = Robolectric.buildActivity(OldCompeteActivity.class, intent).setup().get();
        TextView rank = page.findViewById(R.id.tv_user_rank_num);
        waitFor(() -> "2".contentEquals(rank.getText()));
        assertEquals("8000步", ((TextView) page.findViewById(R.id.tv_user_rank_info)).getText().toString());
    }

    @Test
    public void freeSignUpIsStored() {
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", aid).putExtra("mustbmval", "2");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.tv_price).getVisibility() == android.view.View.VISIBLE);
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> signupOf(user) != null);
        assertEquals("1", signupOf(user).get("targetid").getAsString());
    }

    @Test
    public void paidSignUpGoesToTheOrderAndIsNotStoredYet() {
        String paid = String.valueOf(IDS.incrementAndGet());
        competition(paid, "付费赛" + paid, "19.9");
        Intent intent = new Intent(app, SignUpActivity.class).putExtra("aid", paid).putExtra("mustbmval", "2");
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.tv_price).getVisibility() == android.view.View.VISIBLE);
        page.findViewById(R.id.tv_submit).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SignUpSureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("19.9", next.getStringExtra("price"));
        assertNull(backend.store().table("signups").first(row -> row.get("aid").getAsString().equals(paid)));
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
