/*
 * Robolectric tests for PhoneBookMacthActivity, the screen that matches the phone book against the
 * server's accounts. Each test registers a ContentProvider under ContactsContract.AUTHORITY, so
 * the app's contact queries land in PhoneBook or in UnreadablePhoneBook. In the readable case,
 * agreeing uploads the contacts, after which the screen opens SearchContactsActivity with one row
 * per contact. In the unreadable case it shows the match_failure toast, opens nothing, and keeps
 * the matches PhoneMatchDB already held. The PhoneMatchDB rows persist between tests, so the first
 * case deletes its user's rows in finally.
 */
package com.lorrero.dascom.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.db.PhoneMatchDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.UserPhoneMatch;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_mine.activity.FilletAddFriendsActivity;
import com.lorrero.dascom.myself.friends.SearchContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * J8's contacts: 添加朋友's phone-book row opens the older PhoneBookMacthActivity; once the user
 * agrees, the phone book goes to the server, and the contact search lists who of it uses the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookMatchTest {

    /** The phone's contacts: id, name and number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each row holds a contact id, a display name and a phone number, in that order.
         */
        static final String[][] CONTACTS = {{"1", "王阿姨", "13900005161"}, {"2", "李师傅", "13700005162"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone queries return the number of the contact whose id ends the selection; "... =
            // 1" gives 13900005161. Any other URI returns every contact, each flagged as having a
            // phone number.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                for (String[] c : CONTACTS) {
                    if (selection.endsWith("= " + c[0])) {
                        phones.addRow(new Object[]{c[2]});
                    }
                }
                return phones;
            }
            MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] c : CONTACTS) {
                people.addRow(new Object[]{c[0], c[1], "1"});
            }
            return people;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A phone book the app may not read (the contacts permission was taken back). */
    public static class UnreadablePhoneBook extends PhoneBook {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query throws, as the resolver does when the contacts permission is missing.
            throw new SecurityException("Permission Denial: reading contacts requires android.permission.READ_CONTACTS");
        }
    }

    @Test
    public void aPhoneBookThatCannotBeReadKeepsTheEarlierMatchesAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registering under the contacts authority routes the app's phone-book reads to the
        // throwing provider.
        Robolectric.setupContentProvider(UnreadablePhoneBook.class, ContactsContract.AUTHORITY);
        LoginInfoSp.getInstance(app).saveUserId(997701);
        LoginUser.getInstance(app).setUserid(997701);
        // what an earlier match kept on the phone
        UserPhoneMatch earlier = new UserPhoneMatch();
        earlier.setUserid(997702);
        earlier.setMobile("13900997702");
        earlier.setMobilename("赵大哥");
        earlier.setMnickname("赵大哥走路");
        earlier.setIsmapping(1);
        earlier.setIsclient(1);
        earlier.setIsvip(0);
        earlier.setMyuserid("997701");
        // The earlier match is stored for myuserid 997701, the user signed in above, so it should
        // survive the failed match.
        new PhoneMatchDB(app).savePhoneMatchResult(earlier);
        // the phone keeps its database from test to test: the row goes when the case ends
        try {
            Intent match = new Intent(app, PhoneBookMacthActivity.class).putExtra("fromActivity", "FilletAddFriendsActivity");
            PhoneBookMacthActivity page = Robolectric.buildActivity(PhoneBookMacthActivity.class, match).setup().get();
            page.findViewById(R.id.tv_agree).performClick();

            String toast = null;
            // Polls up to 250 times at 20 ms, idling the main looper, until any toast has been
            // shown.
            for (int i = 0; i < 250 && toast == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                toast = ShadowToast.getTextOfLatestToast();
            }
            assertEquals(app.getString(R.string.match_failure), toast);
            // After a failure, no contact search may be started.
            assertNull("the contact search is opened", shadowOf(app).getNextStartedActivity());
            boolean kept = false;
            // The earlier match counts as kept if any stored row still has its mobilename.
            for (Map<String, Object> row : new PhoneMatchDB(app).queryPhoneBook()) {
                kept |= "赵大哥".equals(row.get("mobilename"));
            }
            assertTrue("the earlier matches are gone", kept);
        } finally {
            // The rows for 997701 are deleted whatever the outcome, because the database outlives
            // the test.
            new PhoneMatchDB(app).deleteAll(997701);
        }
    }

    @Test
    public void contactsRowMatchesThePhoneBookAndListsWhoUsesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        LoginInfoSp.getInstance(app).saveUserId(5160);
        LoginUser.getInstance(app).setUserid(5160);
        JsonObject aunt = new JsonObject();
        aunt.addProperty("userid", 5161);
        aunt.addProperty("mobile", "13900005161");
        aunt.addProperty("nickname", "王阿姨走路");
        // Only the first contact's number has an account, so exactly one contact should be matched
        // as an app user.
        BackendServer.shared().store().table("accounts").insert(aunt);

        FilletAddFriendsActivity addFriends = Robolectric.buildActivity(FilletAddFriendsActivity.class).setup().get();
        addFriends.findViewById(R.id.add_from_contact_list).performClick();
        // Tapping the contacts row must start PhoneBookMacthActivity, and that recorded intent is
        // used to build the page.
        Intent match = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneBookMacthActivity.class.getName(), match.getComponent().getClassName());

        PhoneBookMacthActivity page = Robolectric.buildActivity(PhoneBookMacthActivity.class, match).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.ll_bind).getVisibility());
        page.findViewById(R.id.tv_agree).performClick();

        Intent search = null;
        // Polls up to 250 times at 20 ms until the upload's answer starts the next screen.
        for (int i = 0; i < 250 && search == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            search = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the contact search is not opened", search);
        assertEquals(SearchContactsActivity.class.getName(), search.getComponent().getClassName());

        ListView rows = Robolectric.buildActivity(SearchContactsActivity.class, search).setup().get().findViewById(R.id.teamlistview);
        // populateItems creates the list's child views, so getChildAt can return each row.
        shadowOf(rows).populateItems();
        assertEquals(2, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tag)).getText().toString();
            // The view with id tag holds the contact's name and the view with id name holds the
            // action label; an app user gets "加好友", and everyone else gets "邀请".
            String action = ((TextView) row.findViewById(R.id.name)).getText().toString();
            // the aunt uses the app: she can be added; the other contact is invited by SMS
            assertEquals(name, "王阿姨".equals(name) ? "加好友" : "邀请", action);
        }
    }
}
