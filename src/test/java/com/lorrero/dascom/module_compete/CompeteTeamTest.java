/*
 * Robolectric tests that drive the competition module's team screens against an in-process backend
 * whose Store tables are seeded directly and read back afterwards to check what the screens sent.
 * setUp takes a fresh user id and a fresh competition id from one shared counter, saves the user
 * as logged in, and inserts a free competition, so each test works on its own rows. A test builds
 * a screen with Robolectric.buildActivity, taps a view, takes the intent that screen started from
 * its shadow, and builds the next screen from it, walking a chain of activities. Backend answers
 * arrive asynchronously, so waitFor pumps the main looper and polls a condition until it holds or
 * the time runs out. Saving another user id part way through makes every screen built after that
 * act as that account.
 */
package com.lorrero.dascom.module_compete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.activity.ChooseUnitTeamActivity;
import com.lorrero.dascom.module_compete.activity.CreateTeamActivity;
import com.lorrero.dascom.module_compete.activity.CreateUnitTeamActivity;
import com.lorrero.dascom.module_compete.activity.FirstTeamListActivity;
import com.lorrero.dascom.module_compete.activity.InviteFriendActivity;
import com.lorrero.dascom.module_compete.activity.JoinTeamActivity;
import com.lorrero.dascom.module_compete.activity.MyTeamActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;
import com.lorrero.dascom.module_compete.activity.UnitTeamDetailActivity;
import com.lorrero.dascom.module_compete.activity.UnitTeamManageActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportCreateUnitTeamActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportExamineTeamMemberActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelTeamLevelActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportTeamMemberAuditActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportTransferTeamActivity;
import com.lorrero.dascom.module_compete.sport_entries.activity.SportUnitTeamDetailActivity;
import com.lorrero.dascom.module_compete.view.SendAskDialog;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity;
import com.lorrero.dascom.module_health.fragment.message.InteractionMessageFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Teams of a competition against the backend stand-in: a team created on the team form is stored
 * with me as its leader and member, its page sends my friend an invitation, which the friend's
 * message centre lists, and a blank team name is refused as the form refuses it (E6);
 * a second member joins an existing team from the competition's "my team" page and is shown in it;
 * a unit team is picked from the top level of the competition's unit tree and joined, its page then
 * counting me among its members, and its leader
 * admits a member waiting for approval; a sports event's team with no handover offered shows none
 * of the handover buttons, its leader admits a runner waiting on its review page and has a menu on
 * the runner's row of its member list, and on their own row one whose 转移队伍 offers the team to the
 * runner, whose team page then asks them (拒绝交接 | 同意交接) and the leader's shows 取消交接, taking it back; a new team
 * of the event's second level shows its logo tile and its parent row opens the level picker (E7).
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteTeamTest {

    /**
     * Id source shared by every test in the run. nanoTime may be negative, so the remainder lies
     * in -999..999 and the start falls between 39001 and 40999. For example, a start of 40123
     * gives setUp the user 40124 and the competition 40125.
     */
    private static final AtomicInteger IDS = new AtomicInteger(40000 + (int) (System.nanoTime() % 1000));

    private BackendServer backend;
    private Application app;
    /**
     * Id of the logged-in user for this test. Some steps switch it in LoginInfoSp and then switch
     * it back.
     */
    private int user;
    /**
     * Competition id as a string, because every Store row keeps its ids as strings.
     */
    private String aid;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        // Stored before any screen is built, because the screens read the current user from
        // LoginInfoSp.
        LoginInfoSp.getInstance(app).saveUserId(user);
        // Drawn from the same counter, so it never equals the user id or any other id handed out
        // in this run.
        aid = String.valueOf(IDS.incrementAndGet());
        competition(aid, "健步走大赛" + aid, "0");
    }

    /**
     * Builds one competition row with a single target whose id is "1" and a single award whose id
     * is "7". The award carries the given price. Tests open the team form with targetid "1" so it
     * matches this target.
     */
    private void competition(String id, String name, String price) {
        JsonObject c = new JsonObject();
        c.addProperty("aid", id);
        c.addProperty("name", name);
        c.addProperty("title", name);
        // Type "2" is the kind that secondMemberJoinsAnExistingTeam opens through
        // OldCompeteActivity with atype "2".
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

    /**
     * Adds a paid signup for this test's competition. The userid is stored as a string, while paid
     * is stored as a JSON boolean.
     */
    private void signup(int userid) {
        JsonObject row = new JsonObject();
        row.addProperty("aid", aid);
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("paid", true);
        backend.store().table("signups").insert(row);
    }

    /**
     * Walks one chain: team form, then my team page, then the invite dialog and friend list, then
     * the friend's message centre, then the notice page.
     */
    @Test
    public void teamIsCreated() {
        // The nickname given here is what the invitation row later shows as its sender.
        CompeteJobsTest.account(user, "队长" + user);
        signup(user);
        Intent intent = new Intent(app, CreateTeamActivity.class).putExtra("aid", aid).putExtra("targetid", "1");
        CreateTeamActivity page = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        ReadableScreen.assertTextsApart(page);
        ((EditText) page.findViewById(R.id.et_team_name)).setText("快走队");
        page.findViewById(R.id.tv_submit).performClick();
        // the stand-in stores the team, then its id, then its first member: wait for all three
        waitFor(() -> {
            JsonObject made = backend.store().table("groups").first(Store.Table.eq("aid", aid).and(Store.Table.eq("gname", "快走队")));
            // The has("gid") check runs before gid is read, so the groupUsers lookup never reads a
            // missing field.
            return made != null && made.has("gid") && backend.store().table("groupUsers").first(row -> row.get("gid").getAsString().equals(made.get("gid").getAsString())) != null;
        });
        // Looked up again because the row found inside the lambda cannot leave it.
        JsonObject group = backend.store().table("groups").first(Store.Table.eq("aid", aid).and(Store.Table.eq("gname", "快走队")));
        assertEquals(String.valueOf(user), group.get("leader").getAsString());
        assertNotNull(backend.store().table("groupUsers").first(row -> row.get("gid").getAsString().equals(group.get("gid").getAsString())));

        // the new team's page lets its leader invite a friend of the friend list, longer than the screen
        int friend = IDS.incrementAndGet();
        // The friend already took one id; adding 8 reserves the next eight, so friend through
        // friend+8 are nine ids no other call gets. For example, friend 40130 moves the counter to
        // 40138, and the loop makes accounts 40130 through 40138.
        IDS.addAndGet(8);
        // The bound is inclusive, so the loop makes nine friends, which is the count the invite
        // list is later expected to hold.
        for (int one = friend; one <= friend + 8; one++) {
            CompeteJobsTest.account(one, "好友" + one);
            JsonObject link = new JsonObject();
            link.addProperty("userid", String.valueOf(user));
            link.addProperty("friendid", String.valueOf(one));
            link.addProperty("chum", false);
            link.addProperty("isnewfriend", 0);
            link.addProperty("addtime", "2026-01-02 08:00:00");
            backend.store().table("friends").insert(link);
        }
        // a logo that can't be loaded: the page shares its bundled picture instead
        backend.store().table("competitions").update(Store.Table.eq("aid", aid), c -> c.addProperty("pic", backend.url() + "/logo/" + aid + ".png"));
        // The form starts the team page only after the backend answers the submit. peek waits for
        // it without using it up, and the next line then takes it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent mine = shadowOf(page).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), mine.getComponent().getClassName());
        MyTeamActivity myTeam = Robolectric.buildActivity(MyTeamActivity.class, mine).setup().get();
        // The leader's team list turns visible once the team has loaded, so it is safe to tap the
        // ask-join button after this.
        waitFor(() -> myTeam.findViewById(R.id.ll_leader_team_list).getVisibility() == View.VISIBLE);
        myTeam.findViewById(R.id.tv_ask_join).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog);
        ((BottomMenuDialog) ShadowDialog.getLatestDialog()).id_iv_lorrero.performClick();
        Intent open = shadowOf(myTeam).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), open.getComponent().getClassName());
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, open).setup().get();
        ListView friends = invite.findViewById(R.id.lv_friend_list);
        // The adapter count of 9 proves that all the friends arrived. childCount > 0 proves that
        // rows have been laid out, since the loop below only sees laid-out children, and a list
        // longer than the screen has fewer children than its adapter count.
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 9 && friends.getChildCount() > 0);
        ReadableScreen.assertTextsApart(invite);
        for (int i = 0; i < friends.getChildCount(); i++) {  // the friend's shown row is ticked
            // contentEquals compares the CharSequence directly, with no toString on the view's
            // text.
            if (("好友" + friend).contentEquals(((TextView) friends.getChildAt(i).findViewById(R.id.tv_nick_name)).getText())) {
                friends.getChildAt(i).findViewById(R.id.cb_select).performClick();
            }
        }
        invite.findViewById(R.id.tv_right).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SendAskDialog);
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        // The invite page closes after a send, so its finishing means the request has gone out.
        waitFor(invite::isFinishing);
        // Any invitation with this aid came from this test, because the competition id is fresh.
        JsonObject sent = backend.store().table("invitations").first(Store.Table.eq("aid", aid));
        assertEquals(String.valueOf(user), sent.get("userid").getAsString());
        assertEquals(String.valueOf(friend), sent.get("invited").getAsString());

        // on the friend's phone, 互动消息 lists the invitation: the competition and who sent it
        LoginInfoSp.getInstance(app).saveUserId(friend);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InteractionMessageFragment()).commitNow();
        ListView messages = ((PullToRefreshListView) host.findViewById(R.id.interactionRefresh)).getRefreshableView();
        // Exactly one row, because this friend's only message is the invitation just sent.
        waitFor(() -> messages.getChildCount() == 1);
        // In this row the name field shows the competition and the content field shows the sender.
        assertEquals("健步走大赛" + aid, ((TextView) messages.getChildAt(0).findViewById(R.id.tv_avatar_nick)).getText().toString());
        assertEquals("队长" + user, ((TextView) messages.getChildAt(0).findViewById(R.id.tv_avatar_content)).getText().toString());
        ReadableScreen.assertTextsApart(host);
        // its tap opens the notices, which tell who invites to which competition
        messages.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LorreroNoticeActivity.class.getName(), next.getComponent().getClassName());
        LorreroNoticeActivity notices = Robolectric.buildActivity(LorreroNoticeActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.messageDetailRefresh)).getRefreshableView();
        waitFor(() -> DeviceTests.shows(list, "队长" + user + " 邀请您参加 健步走大赛" + aid));
        ReadableScreen.assertTextsApart(notices);
    }

    @Test
    public void secondMemberJoinsAnExistingTeam() {
        // Two members are seeded: a leader who already owns the team, and the logged-in user, who
        // joins it.
        int leader = IDS.incrementAndGet();
        CompeteJobsTest.account(leader, "队长" + leader);
        CompeteJobsTest.account(user, "队员" + user);
        signup(leader);
        signup(user);
        String gid = String.valueOf(IDS.incrementAndGet());
        JsonObject group = new JsonObject();
        group.addProperty("gid", gid);
        group.addProperty("aid", aid);
        group.addProperty("gname", "晨跑队");
        group.addProperty("leader", String.valueOf(leader));
        group.addProperty("verify", "0");
        backend.store().table("groups").insert(group);
        JsonObject first = new JsonObject();
        first.addProperty("gid", gid);
        first.addProperty("aid", aid);
        first.addProperty("userid", String.valueOf(leader));
        // The leader's own membership row makes the team start with one member, so after the join
        // it counts two.
        backend.store().table("groupUsers").insert(first);

        // the one-day competition's page (as the Compete tab opens a type "2" competition) shows
        // that I am in no team yet and opens my team page
        Intent open = new Intent(app, OldCompeteActivity.class).putExtra("aid", aid).putExtra("atype", "2");
        OldCompeteActivity competition = Robolectric.buildActivity(OldCompeteActivity.class, open).setup().get();
        TextView teamInfo = competition.findViewById(R.id.tv_team_info);
        waitFor(() -> "暂未加入分队".contentEquals(teamInfo.getText()));
        competition.findViewById(R.id.rl_my_team).performClick();
        Intent mine = shadowOf(competition).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), mine.getComponent().getClassName());
        MyTeamActivity myTeam = Robolectric.buildActivity(MyTeamActivity.class, mine).setup().get();
        waitFor(() -> myTeam.findViewById(R.id.ll_no_team).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, myTeam.findViewById(R.id.tv_join).getVisibility());
        myTeam.findViewById(R.id.tv_join).performClick();
        Intent join = shadowOf(myTeam).getNextStartedActivity();
        assertEquals(JoinTeamActivity.class.getName(), join.getComponent().getClassName());

        JoinTeamActivity teams = Robolectric.buildActivity(JoinTeamActivity.class, join).setup().get();
        ListView list = teams.findViewById(R.id.pl_team_list);
        // A count of 1 is right because only this team exists for the fresh competition.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter instead of taken from laid-out children. Its
        // join button still carries the adapter's listener.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("晨跑队", ((TextView) row.findViewById(R.id.tv_team_name)).getText().toString());
        assertEquals("队长：队长" + leader, ((TextView) row.findViewById(R.id.tv_leader_name)).getText().toString());
        row.findViewById(R.id.tv_join).performClick();

        // the stand-in keeps me in the team, the join page closes and my team page shows the team
        // the members' rows reuse the team name's id, so the name is looked up outside the list
        ListView members = myTeam.findViewById(R.id.lv_teamer_list);
        waitFor(() -> "晨跑队".contentEquals(((TextView) CompeteJobsTest.outside(myTeam.getWindow().getDecorView(), R.id.tv_my_team_name, members)).getText()));
        // The membership must be for this team and this user; matching the gid alone would also
        // find the leader's row.
        assertNotNull(backend.store().table("groupUsers").first(row2 -> row2.get("gid").getAsString().equals(gid)
                && row2.get("userid").getAsString().equals(String.valueOf(user))));
        assertTrue(teams.isFinishing());
        assertEquals(View.GONE, myTeam.findViewById(R.id.ll_no_team).getVisibility());
        assertEquals(View.VISIBLE, myTeam.findViewById(R.id.ll_teamer_list).getVisibility());
        // Two members: the leader's seeded row and mine.
        assertEquals("共2人", ((TextView) myTeam.findViewById(R.id.tv_my_team_size)).getText().toString());
        assertEquals(2, members.getAdapter().getCount());
        // Row 1 is me, after the leader in row 0.
        assertEquals("队员" + user, ((TextView) members.getAdapter().getView(1, null, members)
                .findViewById(R.id.tv_my_team_name)).getText().toString());
    }

    @Test
    public void unitTeamIsPickedFromTheTopLevelOfTheUnitTree() {
        String unitAid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", unitAid);
        c.addProperty("name", "机关健步走" + unitAid);
        // createLevel is kept as the string "1", like every other field of the row.
        c.addProperty("createLevel", "1");
        JsonArray units = new JsonArray();
        // Two units have gpid "-1" and the third has 9101 as its parent, so the top level holds
        // two entries.
        units.add(unit("9101", "市卫健委", "-1"));
        units.add(unit("9102", "市教育局", "-1"));
        units.add(unit("9103", "办公室", "9101"));
        c.add("units", units);
        backend.store().table("competitions").insert(c);

        Intent intent = new Intent(app, ChooseUnitTeamActivity.class).putExtra("aid", unitAid);
        ChooseUnitTeamActivity choose = Robolectric.buildActivity(ChooseUnitTeamActivity.class, intent).setup().get();
        // the "signed up" row goes away once the answer says I have not joined the competition yet
        waitFor(() -> choose.findViewById(R.id.rl_success).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.rl_join_team).getVisibility());
        ReadableScreen.assertTextsApart(choose);
        // its 创建分队 opens the team form, whose logo tile shows its word
        choose.findViewById(R.id.rl_create_team).performClick();
        // The unit team form is built from the started intent only to check its texts. The test
        // goes on from the choose page.
        ReadableScreen.assertTextsApart(Robolectric.buildActivity(CreateUnitTeamActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get());
        choose.findViewById(R.id.rl_join_team).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(FirstTeamListActivity.class.getName(), next.getComponent().getClassName());
        FirstTeamListActivity first = Robolectric.buildActivity(FirstTeamListActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) first.findViewById(R.id.pull_2refresh)).getRefreshableView();
        // the list's adapter also counts its "load more" footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        // Position 0 is the first top-level unit, 9101, which the next assertion reads back as the
        // gpid extra.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(first).getNextStartedActivity();
        assertEquals(UnitTeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9101", detail.getStringExtra("gpid"));

        // the unit's page offers to join it; joining keeps me in the unit
        UnitTeamDetailActivity unit = Robolectric.buildActivity(UnitTeamDetailActivity.class, detail).setup().get();
        TextView submit = unit.findViewById(R.id.tv_submit);
        // The button's label is set only after the unit's answer arrives, so waiting on it orders
        // the tap after the load.
        waitFor(() -> "加入分队".contentEquals(submit.getText()));
        assertEquals("市卫健委", ((TextView) unit.findViewById(R.id.tv_team_name)).getText().toString());
        submit.performClick();
        waitFor(() -> member(unitAid, user) != null);
        assertEquals("9101", member(unitAid, user).get("gid").getAsString());
        // The row is stored already verified; the competition row sets no jointype here.
        assertEquals("1", member(unitAid, user).get("verified").getAsString());
        // the unit's page closes with the team pages; opened again, it counts me among its members
        waitFor(unit::isFinishing);
        // The same intent is reused, so the page reloads the unit from the backend and now finds
        // me in it.
        UnitTeamDetailActivity again = Robolectric.buildActivity(UnitTeamDetailActivity.class, detail).setup().get();
        waitFor(() -> "退出分队".contentEquals(((TextView) again.findViewById(R.id.tv_submit)).getText()));
        assertEquals("分队成员：(1)", ((TextView) again.findViewById(R.id.tv_team_num)).getText().toString());
    }

    @Test
    public void unitTeamLeaderAdmitsAMemberWaitingForIt() {
        String unitAid = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", unitAid);
        c.addProperty("name", "医院健步走" + unitAid);
        JsonArray units = new JsonArray();
        JsonObject ward = unit("9201", "护理部", "-1");
        ward.addProperty("leader", String.valueOf(user));
        // jointype "2" is the unit setting the leader-review test runs under.
        ward.addProperty("jointype", "2");
        units.add(ward);
        c.add("units", units);
        backend.store().table("competitions").insert(c);
        int nurse = IDS.incrementAndGet();
        CompeteJobsTest.account(nurse, "护士" + nurse);
        // Each pair is {userid, verified}: the leader is verified and the nurse is not, so exactly
        // one member waits.
        for (int[] m : new int[][]{{user, 1}, {nurse, 0}}) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", unitAid);
            row.addProperty("gid", "9201");
            row.addProperty("userid", String.valueOf(m[0]));
            row.addProperty("verified", String.valueOf(m[1]));
            backend.store().table("unitMembers").insert(row);
        }

        // the leader's unit page, as the competition's page opens it, shows who waits for approval
        Intent intent = new Intent(app, UnitTeamDetailActivity.class).putExtra("aid", unitAid).putExtra("gpid", "9201")
                .putExtra("fromWhere", "AdvertisePagerActivity");
        UnitTeamDetailActivity unit = Robolectric.buildActivity(UnitTeamDetailActivity.class, intent).setup().get();
        waitFor(() -> "待审核成员：1人".contentEquals(((TextView) unit.findViewById(R.id.tv_examine_member)).getText()));
        assertEquals(View.VISIBLE, unit.findViewById(R.id.rl_member_review).getVisibility());
        unit.findViewById(R.id.rl_member_review).performClick();
        Intent review = shadowOf(unit).getNextStartedActivity();
        assertEquals(UnitTeamManageActivity.class.getName(), review.getComponent().getClassName());
        UnitTeamManageActivity manage = Robolectric.buildActivity(UnitTeamManageActivity.class, review).setup().get();
        ListView list = ((PullToRefreshListView) manage.findViewById(R.id.pull_2refresh)).getRefreshableView();
        // Subtracting the footer leaves the waiting nurse as the only row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("护士" + nurse, ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        // tv_access is the admit button on the waiting member's row.
        row.findViewById(R.id.tv_access).performClick();
        waitFor(() -> "1".equals(member(unitAid, nurse).get("verified").getAsString()));
    }

    @Test
    public void sportsEventTeamWithoutAHandoverShowsNoHandoverButtons() {
        String event = String.valueOf(IDS.incrementAndGet());
        JsonObject c = new JsonObject();
        c.addProperty("aid", event);
        c.addProperty("name", "城市马拉松" + event);
        JsonArray units = new JsonArray();
        JsonObject team = unit("9301", "跑团", "-1");
        team.addProperty("leader", String.valueOf(user));
        units.add(team);
        c.add("units", units);
        backend.store().table("competitions").insert(c);
        // The leader's own verified membership makes the member list later show two rows.
        JsonObject row = new JsonObject();
        row.addProperty("aid", event);
        row.addProperty("gid", "9301");
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("verified", "1");
        backend.store().table("unitMembers").insert(row);
        // a runner waits for the leader's approval
        int runner = IDS.incrementAndGet();
        CompeteJobsTest.account(runner, "跑友" + runner);
        JsonObject waiting = new JsonObject();
        waiting.addProperty("aid", event);
        waiting.addProperty("gid", "9301");
        waiting.addProperty("userid", String.valueOf(runner));
        waiting.addProperty("verified", "0");
        backend.store().table("unitMembers").insert(waiting);

        // Empty atype and statusIndex extras are passed as this screen receives them. The same
        // intent is reused for the runner's and the leader's later views.
        Intent intent = new Intent(app, SportUnitTeamDetailActivity.class).putExtra("aid", event).putExtra("gid", "9301")
                .putExtra("atype", "").putExtra("statusIndex", "");
        SportUnitTeamDetailActivity page = Robolectric.buildActivity(SportUnitTeamDetailActivity.class, intent).setup().get();
        waitFor(() -> "跑团".contentEquals(((TextView) page.findViewById(R.id.tv_team_name)).getText()));
        // Both handover rows must be hidden, since the competition row holds no handover yet.
        assertEquals(View.GONE, page.findViewById(R.id.rl_invitation_send).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_invitation_receive).getVisibility());
        ReadableScreen.assertTextsApart(page);
        // its review page admits the runner (同意 sends status 2)
        assertEquals("待审核成员：1人", ((TextView) page.findViewById(R.id.tv_examine_member)).getText().toString());
        page.findViewById(R.id.rl_member_review).performClick();
        SportTeamMemberAuditActivity audit = Robolectric.buildActivity(SportTeamMemberAuditActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = audit.findViewById(R.id.rv_list);
        // One child, because only the runner waits for review.
        waitFor(() -> list.getChildCount() == 1);
        ReadableScreen.assertTextsApart(audit);
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        waitFor(() -> "1".equals(member(event, runner).get("verified").getAsString()));
        // its member list shows both, and the gear on the runner's row opens the leader's menu
        page.findViewById(R.id.rl_team_member).performClick();
        SportExamineTeamMemberActivity members = Robolectric.buildActivity(SportExamineTeamMemberActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = members.findViewById(R.id.rv_list);
        // Two rows: the leader and the runner who was just admitted.
        waitFor(() -> rows.getChildCount() == 2);
        ReadableScreen.assertTextsApart(members);
        // the gear on my own row hands the team over: 转移队伍 lists the runner, whose 转让 asks first
        CompeteJobsTest.clickPast(rows.getChildAt(0).findViewById(R.id.setting_image));
        // The popup is shown through the looper, so idling first lets getLatestPopupWindow find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_transfer_team).performClick();
        SportTransferTeamActivity transfer = Robolectric.buildActivity(SportTransferTeamActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        RecyclerView others = transfer.findViewById(R.id.rv_list);
        waitFor(() -> others.getChildCount() == 1);
        // The row is tapped first to select the runner; only then is its transfer button pressed.
        others.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        others.getChildAt(0).findViewById(R.id.tv_transfer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        // The handover is checked by searching the competition row's JSON text. For example,
        // runner 40140 must appear as "handover":"40140".
        waitFor(() -> backend.store().table("competitions").first(Store.Table.eq("aid", event)).toString().contains("\"handover\":\"" + runner + "\""));
        // the runner's team page asks them to take the team (拒绝交接 | 同意交接)
        LoginInfoSp.getInstance(app).saveUserId(runner);
        // Built with the same intent while the runner is logged in, so this page sees the offer
        // from the receiving side.
        SportUnitTeamDetailActivity asked = Robolectric.buildActivity(SportUnitTeamDetailActivity.class, intent).setup().get();
        waitFor(() -> asked.findViewById(R.id.rl_invitation_receive).isShown());
        ReadableScreen.assertTextsApart(asked);
        // Switched back before the leader's page is built, because each page reads the user when
        // it loads.
        LoginInfoSp.getInstance(app).saveUserId(user);
        // the leader's team page then shows the handover offered, whose 取消交接 takes it back
        SportUnitTeamDetailActivity offered = Robolectric.buildActivity(SportUnitTeamDetailActivity.class, intent).setup().get();
        waitFor(() -> offered.findViewById(R.id.rl_invitation_send).isShown());
        ReadableScreen.assertTextsApart(offered);
        offered.findViewById(R.id.tv_cancel).performClick();
        // Cancelling must drop the handover key from the row entirely, not just empty its value.
        waitFor(() -> !backend.store().table("competitions").first(Store.Table.eq("aid", event)).toString().contains("\"handover\""));
        // The member list built earlier is still alive, and child 1 is the runner's row.
        CompeteJobsTest.clickPast(rows.getChildAt(1).findViewById(R.id.setting_image));
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(shadowOf(app).getLatestPopupWindow());
        // its 移除队员 asks about the runner by name, and removes them
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.remove_person_team).performClick();
        // The dialog is taken before idling, while it is still the latest one.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The question names the runner inside 【】, so this checks that it is about the right
        // member.
        assertTrue(((TextView) ask.findViewById(R.id.dialog_content)).getText().toString().contains("【跑友" + runner + "】"));
        ReadableScreen.assertTextsApart(ask);
        ask.findViewById(R.id.left_btn).performClick();
        // member returns null once no row matches, which shows the runner was removed rather than
        // marked.
        waitFor(() -> member(event, runner) == null);
    }

    @Test
    public void newSportsEventTeamPicksItsParentLevel() {
        // as the team choice's 创建队伍 opens it, for an event whose teams have levels
        Intent intent = new Intent(app, SportCreateUnitTeamActivity.class).putExtra("aid", aid).putExtra("atype", "1")
                .putExtra("unitlevel", 2).putExtra("gid", "");
        SportCreateUnitTeamActivity page = Robolectric.buildActivity(SportCreateUnitTeamActivity.class, intent).setup().get();
        // Idling lets work the page posted during setup run before its texts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(page);
        page.findViewById(R.id.rl_belong).performClick();
        // Read from the application's shadow, which also records activities started from this
        // page.
        assertEquals(SportSelTeamLevelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first unitMembers row for this competition and user, or null when there is none;
     * the removal check relies on that null.
     */
    private JsonObject member(String unitAid, int userid) {
        return backend.store().table("unitMembers").first(row -> row.get("aid").getAsString().equals(unitAid)
                && row.get("userid").getAsString().equals(String.valueOf(userid)));
    }

    /**
     * Builds one unit of a competition's units array. The tests use gpid "-1" for units at the top
     * level and a unit's gid as the gpid of its children.
     */
    private static JsonObject unit(String gid, String gname, String gpid) {
        JsonObject u = new JsonObject();
        u.addProperty("gid", gid);
        u.addProperty("gname", gname);
        u.addProperty("gpid", gpid);
        return u;
    }

    @Test
    public void blankTeamNameIsRefused() {
        Intent intent = new Intent(app, CreateTeamActivity.class).putExtra("aid", aid).putExtra("targetid", "1");
        CreateTeamActivity page = Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_team_name)).setText("   ");
        page.findViewById(R.id.tv_submit).performClick();
        // Idling lets the toast be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效的分队名称", ShadowToast.getTextOfLatestToast());
        // The competition is fresh from setUp, so any group row for it could only come from this
        // submit.
        assertNull(backend.store().table("groups").first(Store.Table.eq("aid", aid)));
    }

    @Test
    public void closedJoinPageNoLongerListensForTeamChanges() {
        Intent intent = new Intent(app, JoinTeamActivity.class).putExtra("aid", aid).putExtra("tid", "1");
        // setup followed by destroy runs the page through its whole lifecycle. After that, no
        // receiver may remain for the refresh action.
        Robolectric.buildActivity(JoinTeamActivity.class, intent).setup().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("Compete:RefreshTeamActivity")));
    }

    @Test
    public void closedTeamPageNoLongerListensForTeamChanges() {
        Intent intent = new Intent(app, MyTeamActivity.class).putExtra("aid", aid).putExtra("tid", "1");
        Robolectric.buildActivity(MyTeamActivity.class, intent).setup().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("Compete:RefreshTeamActivity")));
    }

    @Test
    public void closedMemberReviewPageNoLongerListensForRemovals() {
        Intent intent = new Intent(app, UnitTeamManageActivity.class).putExtra("aid", aid).putExtra("gid", "1");
        Robolectric.buildActivity(UnitTeamManageActivity.class, intent).setup().destroy();
        // The review page listens for a different action, the one that reports a member's removal.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("Compete:removeNullMember")));
    }

    /**
     * Polls until the condition holds. Each round first advances the main looper by 20 ms of
     * virtual time, so even a condition that is already true costs one pump. If it is still false
     * after 15 s of real time, an AssertionError is thrown.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The real 20 ms sleep gives other threads, such as the backend's replies, time to
                // finish before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt also ends the wait, as a test failure that carries the
                // interruption.
                throw new AssertionError(e);
            }
        }
    }
}
