/*
 * Checks two lookup tables: the permission PermissionUtils requests for a request code, read from
 * the activity's Robolectric shadow, and the initials PingYinUtil builds for a Chinese name.
 */
package com.lorrero.dascom.lib_base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tables the utils look up: which permission a request code asks for, which initials a name
 * gets.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsLookupTest {

    @Test
    public void theCameraCodeAsksForTheCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionUtils.requestPermission(activity, PermissionUtils.CODE_CAMERA);

        // CODE_CAMERA must request the camera permission and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aNameWithFullWidthPunctuationKeepsThePunctuationInItsInitials() {
        // Each Chinese character gives its upper-case initial, and the full-width exclamation mark
        // is kept as it is.
        assertEquals("ZS！", PingYinUtil.converterToFirstSpell("张三！"));
    }
}
