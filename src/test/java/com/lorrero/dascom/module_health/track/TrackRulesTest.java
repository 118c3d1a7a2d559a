package com.lorrero.dascom.module_health.track;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorrero.dascom.lib_db.entity.TrackInfo;
import com.lorrero.dascom.module_health.track.utils.AMapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The distance of a recorded track (job E18): the points given walk 0.01 degree of latitude north
 * three times, about 1.11 km each on the earth's sphere; a single point has no distance.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackRulesTest {

    private static List<TrackInfo> walk(int points) {
        List<TrackInfo> track = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            track.add(new TrackInfo((long) i, 39.90 + 0.01 * i, 116.40, 1.2f));
        }
        return track;
    }

    @Test
    public void trackDistanceAddsTheLegsBetweenItsPoints() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(3.34f, AMapUtil.getIntense(app).countKilometer(walk(4)), 0.001f);
        assertEquals(0f, AMapUtil.getIntense(app).countKilometer(walk(1)), 0.001f);
    }
}
