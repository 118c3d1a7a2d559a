package com.lorrero.dascom.lib_base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * B9: the interstitial ad order of a competition page. No ad SDK has an ad, so each source of the
 * order is tried in turn and the chain ends without showing anything.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAdSequenceTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void everySourceOfTheOrderIsTriedWhenNoneHasAnAd() {
        ThirdPartyAdUtils ads = new ThirdPartyAdUtils("3,1,2");
        List<String> order = new ArrayList<>(Arrays.asList("3", "1", "2"));

        ads.getAdAndShow(activity, order.get(0), order);
        shadowOf(Looper.getMainLooper()).idle();

        // the Tencent interstitial (the last entry) was asked, and the order was used up
        assertNotNull(ads.getIad());
        assertTrue(order.isEmpty());
    }

    @Test
    public void unknownCodesAreSkipped() {
        ThirdPartyAdUtils ads = new ThirdPartyAdUtils("9, 2");

        ads.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // " 2" is not trimmed, so no source matches
        assertNull(ads.getIad());
    }
}
