/*
 * Checks that the phone's notification listener forwards to the watch what it sees: a WeChat
 * message, one whose title is styled text, and the song a media player is playing. Each test
 * replaces StarmaxBleClient's write with the nested Watch, which keeps the last frame of the
 * message and music commands. The test then drives WatchNotificationService directly and inspects
 * the bytes of the kept frame. The message tests first turn on forwarding in
 * WatchMessageNotifyActivity, and disconnect clears the static connection flag afterwards.
 */
package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;

import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.module_device.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.PlaybackInfoBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** D7: a WeChat notification posted on the phone is forwarded to the connected watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchNotifyForwardTest {

    /** The watch: keeps the message (0x38) and music (0x3A) commands it is written. */
    static class Watch {
        /**
         * Volatile because the service may write from another thread while the test reads through
         * until; a later frame with the same command replaces the earlier one.
         */
        volatile byte[] message;
        volatile byte[] music;

        /**
         * Byte 1 is the command, as in the watch frame layout; frames of any other command are
         * ignored.
         */
        void write(byte[] frame) {
            if ((frame[1] & 0xFF) == 0x38) {
                message = frame;
            } else if ((frame[1] & 0xFF) == 0x3A) {
                music = frame;
            }
        }
    }

    @After
    public void disconnect() {
        BleConstant.isWatchConnected = false;
    }

    @Test
    public void wechatMessageReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Watch watch = new Watch();
        // Marks the watch connected and routes every frame the app writes to this test's Watch.
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(watch::write);
        // the user has let the app read notifications
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, WatchNotificationService.class).flattenToString());

        // 信息通知: the master switch on, then WeChat's
        WatchMessageNotifyActivity screen = Robolectric.buildActivity(WatchMessageNotifyActivity.class).setup().get();
        // The master switch is turned on first, then the switch in the third row (position 2) of
        // the app list, which the comment above names as WeChat's.
        screen.findViewById(R.id.iv_notify_switch).performClick();
        ListView apps = screen.findViewById(R.id.app_setting_list);
        apps.getAdapter().getView(2, null, apps).findViewById(R.id.iv_app_switch).performClick();
        ReadableScreen.assertTextsApart(screen);

        // the system binds the listener the manifest declares, and hands it the posted notification
        List<ResolveInfo> listeners = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        // Exactly one service in the app's package must answer the listener intent. It must be
        // WatchNotificationService and must require the permission that only the system can hold
        // to bind it.
        assertEquals(1, listeners.size());
        assertEquals(WatchNotificationService.class.getName(), listeners.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listeners.get(0).serviceInfo.permission);
        WatchNotificationService service = Robolectric.buildService(WatchNotificationService.class).create().get();
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle("张三").setContentText("晚上一起跑步").setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        // The notification is posted under the package com.tencent.mm, the one the forwarded frame
        // is expected to mark with 0x03.
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 7, null, 10123, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));

        assertTrue("nothing sent to the watch", until(() -> watch.message != null));
        // Drops the 4 header bytes (marker, command and two length bytes) and the 2 CRC bytes,
        // leaving the payload.
        byte[] payload = Arrays.copyOfRange(watch.message, 4, watch.message.length - 2);
        byte[] title = "张三".getBytes(StandardCharsets.UTF_8);
        byte[] text = "晚上一起跑步".getBytes(StandardCharsets.UTF_8);
        // Payload bytes 6 and 7 hold the UTF-8 lengths: 6 for 张三 and 18 for 晚上一起跑步. The title then
        // runs from offset 9 to 15, and the text from 15 to 33.
        assertEquals(title.length, payload[6]);
        assertEquals(text.length, payload[7]);
        assertEquals(0x03, payload[8]); // WeChat
        assertEquals("张三", new String(payload, 9, title.length, StandardCharsets.UTF_8));
        assertEquals("晚上一起跑步", new String(payload, 9 + title.length, text.length, StandardCharsets.UTF_8));
    }

    @Test
    public void aBoldWechatTitleReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Watch watch = new Watch();
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(watch::write);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, WatchNotificationService.class).flattenToString());
        WatchMessageNotifyActivity screen = Robolectric.buildActivity(WatchMessageNotifyActivity.class).setup().get();
        screen.findViewById(R.id.iv_notify_switch).performClick();
        ListView apps = screen.findViewById(R.id.app_setting_list);
        apps.getAdapter().getView(2, null, apps).findViewById(R.id.iv_app_switch).performClick();

        // a chat app posts the sender's name in bold: the title is a styled text, not a String
        SpannableString bold = new SpannableString("张三");
        // The span covers both characters, so the title reaches the service only as a styled
        // CharSequence, not a String.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WatchNotificationService service = Robolectric.buildService(WatchNotificationService.class).create().get();
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(bold).setContentText("晚上一起跑步").setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 8, null, 10123, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));

        assertTrue("nothing sent to the watch", until(() -> watch.message != null));
        byte[] payload = Arrays.copyOfRange(watch.message, 4, watch.message.length - 2);
        byte[] title = "张三".getBytes(StandardCharsets.UTF_8);
        // Only the title is checked: its 6 UTF-8 bytes at payload offset 9 must read back as plain
        // 张三.
        assertEquals(title.length, payload[6]);
        assertEquals("张三", new String(payload, 9, title.length, StandardCharsets.UTF_8));
    }

    @Test
    public void aPlayingSongReachesTheWatchWithItsVolumeInPercent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Watch watch = new Watch();
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(watch::write);
        // a player plays at volume 7 of 15
        MediaController player = new MediaSession(app, "player").getController();
        // The shadow controller reports a title, a playing state and volume 7 of a maximum 15;
        // adding it to the shadow MediaSessionManager makes it one of the active sessions.
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "晨跑").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(player).setPlaybackInfo(PlaybackInfoBuilder.newBuilder().setMaxVolume(15).setCurrentVolume(7).build());
        shadowOf((MediaSessionManager) app.getSystemService(android.content.Context.MEDIA_SESSION_SERVICE)).addController(player);

        WatchNotificationService service = Robolectric.buildService(WatchNotificationService.class).create().get();
        // No notification is posted in this test; the service is given the application context and
        // must reach the player from there.
        service.registerFallbackControllerCallback(app);

        assertTrue("nothing sent to the watch", until(() -> watch.music != null));
        // music[4] is the first payload byte after the 4-byte header, and the test expects 0 for
        // the playing state.
        assertEquals(0, watch.music[4]); // playing
        // The expected 46 is 7 × 100 / 15 = 46.67 with the fraction dropped.
        assertEquals(46, watch.music[5]); // 7 of 15
    }
}
