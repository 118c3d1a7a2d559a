/*
 * Seeds the backend store with census events and index items, drives BloodCensusActivity from the
 * Mine tab to its number-entry step, and checks what the screen accepts. The first test registers
 * two numbers: one of the blood pressure kind, and one only four characters long. It expects the
 * same error dialog for both, and no move on to scanning. The second test registers an "other"
 * census with one required and one optional index, walks through scanning to the index rows, and
 * changes the entries to check when upload is enabled and what the censusOther table keeps.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthCensusTest.account;
import static com.lorrero.dascom.module_health.HealthCensusTest.item;
import static com.lorrero.dascom.module_health.HealthCensusTest.value;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * C17's rules: a census number is taken only when it is five characters long and names a census
 * of the kind picked; the indices of an "other" census are uploaded only when every required one
 * is entered and each lies within its range.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCensusRulesTest {

    @Test
    public void censusNumberMustBeFiveCharactersAndOfThePickedKind() {
        int operator = HealthScreens.signIn();
        String bp = number(operator);
        // bp has five characters but is registered with type "1", so entering it after picking
        // "other" names a census of the wrong kind.
        census(bp, "1", "血压普查");
        // For bp "00123" this registers "1012", a real census of the other kind whose number has
        // only four characters, so a rejection of it comes from the length rule and not from a
        // missing census.
        census("1" + bp.substring(1, 4), "5", "四位编号的普查");
        BloodCensusActivity census = otherCensus();

        ((EditText) census.findViewById(R.id.et_num)).setText(bp);
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(HealthCensusRulesTest::messageShown);
        assertEquals("普查编号错误，请重新输入", message(ShadowDialog.getLatestDialog()));
        // Dismissing matters because messageShown checks isShowing; left up, this dialog would
        // satisfy the next wait before the second number was even checked.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) census.findViewById(R.id.et_num)).setText("1" + bp.substring(1, 4));
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(HealthCensusRulesTest::messageShown);
        assertEquals("普查编号错误，请重新输入", message(ShadowDialog.getLatestDialog()));
        // Running pending main-looper work first means any step change the rejected number might
        // have queued has happened before tv_scan is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("the census went on", census.findViewById(R.id.tv_scan));
    }

    @Test
    public void indicesAreUploadedOnlyWhenTheRequiredOnesAreEnteredWithinRange() {
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(person, "person" + person, "李四");
        String other = number(operator);
        census(other, "5", "社区健康普查");
        // Waist is item 41 with state 1 and blood oxygen item 42 with state 0; the checks below
        // show that state 1 marks the required index.
        item(other, "41", "腰围", "cm", "30", "200", 1);
        item(other, "42", "血氧", "%", "50", "100", 0);
        BloodCensusActivity census = otherCensus();
        ((EditText) census.findViewById(R.id.et_num)).setText(other);
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.tv_scan) != null);
        census.findViewById(R.id.tv_scan).performClick();
        HealthCensusTest.scan(census, person);
        waitFor(() -> "李四".contentEquals(((TextView) census.findViewById(R.id.tv_user_name)).getText()));
        census.findViewById(R.id.tv_start_measure).performClick();
        waitFor(() -> census.findViewById(R.id.recy_data) != null);
        RecyclerView rows = census.findViewById(R.id.recy_data);
        // Both rows must be laid out, since value() reads view holders that exist only for
        // laid-out positions.
        HealthScreens.waitAdvancing(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        View upload = census.findViewById(R.id.but_upData);

        value(rows, 1).setText("97"); // the required waist left empty
        assertFalse(upload.isEnabled());
        // 250 is above waist's 30 to 200, so row 0 shows its tip built from that item's minnum and
        // maxnum.
        value(rows, 0).setText("250");
        TextView tip = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("支持填写30-200的数字", tip.getText().toString());
        assertFalse(upload.isEnabled());
        value(rows, 1).setText("120"); // blood oxygen out of its range too
        // Waist is now valid, but oxygen's 120 is above 100, so a filled optional index must also
        // lie within its range.
        value(rows, 0).setText("90");
        assertFalse(upload.isEnabled());
        // Clearing the optional index removes its range error, and with waist at 90 the upload
        // button becomes enabled.
        value(rows, 1).setText("");
        assertTrue(upload.isEnabled());

        upload.performClick();
        waitFor(() -> census.findViewById(R.id.ll_click_state).getVisibility() == View.VISIBLE
                && BackendServer.shared().store().table("censusOther").first(Store.Table.eq("userid", String.valueOf(person))) != null);
        JsonObject kept = BackendServer.shared().store().table("censusOther").first(Store.Table.eq("userid", String.valueOf(person)));
        // Only filled indices are sent: values holds key 41 but no key 42.
        assertEquals("90", kept.getAsJsonObject("values").get("41").getAsString());
        assertFalse("an empty index was sent", kept.getAsJsonObject("values").has("42"));
    }

    /** The census screen from Mine > 健康普查, "other indices" picked, at the census number. */
    private static BloodCensusActivity otherCensus() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A bare BaseActivity hosts MineFragment so that its 健康普查 row can be clicked as on the
        // Mine tab.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        host.findViewById(com.lorrero.dascom.module_mine.R.id.rl_blood_census).performClick();
        BloodCensusActivity census = next(BloodCensusActivity.class);
        census.findViewById(R.id.rb_other).performClick();
        // With "other" picked, the first confirm only moves the screen to number entry, which
        // shows once et_num appears.
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.et_num) != null);
        return census;
    }

    private static String number(int user) {
        // Takes the id's last five digits, zero-padded: for 700123, 700123 % 100000 = 123, plus
        // 100000 gives 100123, and dropping the leading 1 leaves "00123"; a non-negative id always
        // gives five characters.
        return String.valueOf(user % 100000 + 100000).substring(1);
    }

    private static void census(String bnumber, String type, String name) {
        // bnumber is the number the operator types, type is the census kind ("1" blood pressure,
        // "5" other indices in these tests), and aname is the name shown once the number is
        // accepted.
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        event.addProperty("type", type);
        event.addProperty("aname", name);
        BackendServer.shared().store().table("censuses").insert(event);
    }

    /** A message dialog is up (a loading dialog may come first, while the number is looked up). */
    private static boolean messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(com.lorrero.dascom.lib_base.R.id.tv_msg) != null;
    }

    private static String message(Dialog dialog) {
        // Callers wait for messageShown first, so the tv_msg view exists when its text is read.
        return ((TextView) dialog.findViewById(com.lorrero.dascom.lib_base.R.id.tv_msg)).getText().toString();
    }
}
