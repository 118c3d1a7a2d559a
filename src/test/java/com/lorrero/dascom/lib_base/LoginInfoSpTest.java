/*
 * Exercises LoginInfoSp and PreferenceHelper against Robolectric's shared preferences. Values
 * saved through one instance are read back through another obtained from the application context,
 * and the type of the default passed to get decides how a stored value is read.
 */
package com.lorrero.dascom.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login info and the other preferences are kept as typed values and read back through any
 * context of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInfoSpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginInfoIsReadBackAndStartsEmpty() {
        LoginInfoSp sp = LoginInfoSp.getInstance(context);
        // A fresh store answers 0 for the user id and an empty string for the token.
        assertEquals(0, sp.getUserId());
        assertEquals("", sp.getAccessToken());

        sp.saveUserId(240427);
        sp.saveAccessToken("token-1");
        sp.saveWeight("65.5");
        sp.saveSensitivity(1.5f);

        // An instance obtained through the application context still sees the saved values, so
        // both contexts reach the same stored file.
        LoginInfoSp again = LoginInfoSp.getInstance(context.getApplicationContext());
        assertEquals(240427, again.getUserId());
        assertEquals("token-1", again.getAccessToken());
        assertEquals("65.5", again.getWeight());
        assertEquals(1.5f, again.getSensitivity(), 0f);
        // The user id lives under the key userId in the file named by FILE_NAME, and can be read
        // there without going through LoginInfoSp.
        assertEquals(240427, (int) PreferenceHelper.get(context, LoginInfoSp.FILE_NAME, "userId", 0));
    }

    @Test
    public void theDefaultsTypeChoosesHowAValueIsRead() {
        PreferenceHelper.put(context, "lorrero_sp", "count", 3);
        PreferenceHelper.put(context, "lorrero_sp", "flag", true);
        PreferenceHelper.put(context, "lorrero_sp", "time", 1700000000000L);

        // The int, boolean and long defaults pick the matching typed read, so each stored value
        // comes back with its own type.
        int count = PreferenceHelper.get(context, "lorrero_sp", "count", 0);
        boolean flag = PreferenceHelper.getSpData("lorrero_sp", "flag", false);
        long time = PreferenceHelper.get(context, "lorrero_sp", "time", 0L);
        assertEquals(3, count);
        assertTrue(flag);
        assertEquals(1700000000000L, time);
        assertEquals("none", PreferenceHelper.get(context, "lorrero_sp", "missing", "none"));

        // Putting null removes the key instead of storing a value.
        PreferenceHelper.put(context, "lorrero_sp", "count", null);
        assertFalse(PreferenceHelper.getAll(context, "lorrero_sp").containsKey("count"));
    }
}
