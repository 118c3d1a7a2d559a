/*
 * Builds AMapService under Robolectric, registers a listener that snapshots each list of line
 * segments it is given, and pushes three locations straight into the service's AMapListener. The
 * test then polls in real time for up to five seconds until the last segment holds all three
 * points, checks the third one, and stops the track.
 */
package com.lorrero.dascom.module_health.track.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Recording a track (job E18): the location fixes the AMap location client hands the recording
 * service (here: three given points) become the live line that the service's one-second timer
 * passes to the recording screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AMapServiceTest {

    @Test
    public void locationFixesBecomeTheRecordedTrack() throws Exception {
        // TRACK_STATE is a static that every test in the process shares, so it is set here before
        // the service is built rather than inherited.
        Constants.TRACK_STATE = "end";
        // create() runs onCreate and startCommand(0, 1) runs onStartCommand with flags 0 and start
        // id 1.
        AMapService service = Robolectric.buildService(AMapService.class).create().startCommand(0, 1).get();
        AtomicReference<List<List<LatLng>>> drawn = new AtomicReference<>();
        service.setOnLocationClientChangeListener(new AMapService.OnLocationClientChangeListener() {
            @Override
            public void locationClientChange(List<List<LatLng>> list) {
                // Each segment is copied into a snapshot, and the AtomicReference hands it from
                // the callback's thread to the polling loop below.
                List<List<LatLng>> copy = new ArrayList<>();
                for (List<LatLng> line : list) {
                    copy.add(new ArrayList<>(line));
                }
                drawn.set(copy);
            }

            @Override
            public void scenesStepChange(int stepCount, int stepCount_3s) {
            }

            @Override
            public void trackTimeChange(String time, String dis) {
            }

            @Override
            public void trackStateChange(String isPause) {
            }
        });
        // Three locations 0.01 degree apart going north, each with error code 0, which AMap treats
        // as a successful location.
        for (int i = 0; i < 3; i++) {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(39.90 + 0.01 * i);
            fix.setLongitude(116.40);
            fix.setErrorCode(0);
            service.AMapListener.onLocationChanged(fix);
        }
        // The listener is called from the timer, not from onLocationChanged, so the loop sleeps in
        // 50 ms steps until the last segment has three points or five seconds pass.
        long end = System.currentTimeMillis() + 5000;
        while ((drawn.get() == null || drawn.get().get(drawn.get().size() - 1).size() < 3) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertNotNull(drawn.get());
        List<LatLng> live = drawn.get().get(drawn.get().size() - 1);
        assertEquals(3, live.size());
        // The third point is 39.90 + 0.01 * 2 = 39.92, compared within 1e-9.
        assertEquals(39.92, live.get(2).latitude, 1e-9);
        service.stopTrack();
    }
}
