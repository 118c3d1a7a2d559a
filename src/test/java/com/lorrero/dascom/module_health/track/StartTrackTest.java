package com.lorrero.dascom.module_health.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.track.activity.AMapTrackActivity;
import com.lorrero.dascom.module_health.track.activity.ActiveTrackActivity;
import com.lorrero.dascom.module_health.track.activity.CutScenesActivity;
import com.lorrero.dascom.module_health.track.activity.ShareTrackActivity;
import com.lorrero.dascom.module_health.track.activity.StartTrackActivity;
import com.lorrero.dascom.module_health.track.service.AMapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job E18, starting a track: the track page (opened from the Compete tab's "运动轨迹") starts a new
 * recording, which drops any unfinished one and opens the recording page with its count-down,
 * whose map button opens the recording map, and ending a walked track there opens its share page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTrackTest {

    @Test
    public void beginOpensTheRecordingPageForANewTrack() {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfoSp.getInstance(app).saveUserId(690000 + (int) (System.nanoTime() % 9000));
        Constants.TRACK_STATE = "end";
        // the user has already answered the location prompt with "don't ask again"
        PreferenceHelper.put(app, "track_data", "locationPermission", true);
        PreferenceHelper.put(app, "track_data", "currentTrack", "[{\"stepnumber\":12}]");

        ARouter.getInstance().build("/module_health/activity/StartTrackActivity").navigation();
        StartTrackActivity start = Robolectric.buildActivity(StartTrackActivity.class, next(app, StartTrackActivity.class)).setup().get();
        assertEquals("万步轨迹", ((android.widget.TextView) start.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(start);
        start.findViewById(R.id.btn_begin).performClick();

        assertEquals("", PreferenceHelper.get(app, "track_data", "currentTrack", "?"));
        assertEquals(Constants.TRACK_DATA_VERSION, PreferenceHelper.get(app, "track_level", "level", ""));
        Robolectric.buildActivity(AMapTrackActivity.class, next(app, AMapTrackActivity.class)).setup();
        // the recording pages bind the recording service
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AMapService.class),
                Robolectric.buildService(AMapService.class).create().get().onBind(new Intent()));
        CutScenesActivity count = Robolectric.buildActivity(CutScenesActivity.class, next(app, CutScenesActivity.class)).setup().get();
        count.findViewById(R.id.iv_return_map).performClick();
        ActiveTrackActivity map = Robolectric.buildActivity(ActiveTrackActivity.class, next(app, ActiveTrackActivity.class)).setup().get();
        ReadableScreen.assertTextsApart(map);

        // ending a walked track opens its share page with its distance
        map.trackTimeChange("00:10:00", "1.20");
        map.scenesStepChange(1200, 1200);
        map.OnFinish(1);
        ShareTrackActivity share = Robolectric.buildActivity(ShareTrackActivity.class, next(app, ShareTrackActivity.class)).setup().get();
        assertEquals("1.20", ((android.widget.TextView) share.findViewById(R.id.ctv_track_dis)).getText().toString());
        ReadableScreen.assertTextsApart(share);
    }

    private static Intent next(Application app, Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
