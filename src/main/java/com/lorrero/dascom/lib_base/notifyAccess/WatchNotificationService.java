/*
 * Listens to the system notification stream and forwards chosen notifications to the watch. For
 * each posted notification it reads the package, title and text, and after a 200 ms delay the
 * stored switches decide whether WatchCommandUtil.sendNotifyMessage sends it and with which
 * MessageType. When the model from SharedUtils.getDeviceModel equals "WSW-7", onCreate also moves
 * the service to the foreground, watches active media sessions and pushes play state, title and
 * volume percentage through controlMusic, and onStartCommand accepts volume up and down actions.
 * onCreate publishes the running service through a static field that onDestroy clears, and
 * listener connect and disconnect are announced by broadcasts.
 */
package com.lorrero.dascom.lib_base.notifyAccess;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.calrano.bluetoothsdk.data.MessageType;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.AudioManagerUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PhoneInfoUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.sdk.watch.WatchCommandUtil;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.List;

public class WatchNotificationService extends NotificationListenerService {

    private String TAG = "WatchNotificationService";

    /**
     * onStartCommand understands these intent actions. An intent carrying either one changes the
     * volume through AudioManagerUtil, and any other action is ignored.
     */
    public static final String ACTION_ADD_VOLUME = "add_watch_volume";
    public static final String ACTION_SUB_VOLUME = "sub_watch_volume";
    /**
     * Used both by the foreground notification builder and by the channel created on Android O and
     * later. The two must match, or the notification has no channel to post to.
     */
    public static final String CHANNEL_ID = "watch_audio";

    /**
     * startForeground in onCreate and the cancel call in onStopForground share this id, so both
     * act on the same notification.
     */
    public static final int NOTIFICATION_ID = 9527;
    /**
     * Set in onCreate and cleared in onDestroy. Outside that window getInstance returns null, so
     * callers must check for null.
     */
    private static WatchNotificationService instance;

    private WatchNotificationService mContext;
    private PublishSubject<Integer> publishSubject;

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        Log.e(TAG,"通知被清除");

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Log.d(TAG,"有新通知");
        Log.d(TAG,"该通知是否可以被清除:"+sbn.isClearable());
        Log.d(TAG,"该通知是否可以被清除:"+sbn.getPackageName());

        // These values are compared with the posting package to decide whether a notification goes
        // out as MessageType.Phone or MessageType.Sms.
        String phoneDial = PhoneInfoUtils.getLocalPhoneDial(this);
        String phoneSms = PhoneInfoUtils.getLocalPhoneSms(this);

        Notification notification = sbn.getNotification();
        String packageName = sbn.getPackageName();
        Bundle extras = notification.extras;
        // The empty-string default covers a notification with no title or text. Either field then
        // reaches the watch as an empty string instead of failing on toString.
        String notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString();
        String notificationText = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();

        if (!PreferenceHelper.get(this,"device_upload","mIsUploadingData", false)) {//正在上传数据不允许更新手表消息
            // The two branches are nearly identical. When RomUtils.isVivo() is true, the SMS
            // source is matched as the SMS package plus ".service", and SMS notifications with an
            // empty title or a true DoubleClickUtils result are also dropped.
            if (RomUtils.isVivo()) {
                // new Handler() binds to the looper of the calling thread, so the delayed task
                // runs on that thread after 200 ms.
                new Handler().postDelayed(() -> {
                    String isOpen = PreferenceHelper.get(this,"watch_all_notify","watch_message_all_notify","");
                    // The global switch must be exactly "1". An unset preference reads as "",
                    // which blocks every app, including the phone and SMS cases.
                    if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
                        if (phoneDial.equals(packageName)) {
                            // The dialer, SMS and the next two packages each have their own
                            // switch, watch_message_0 to watch_message_3, and call
                            // sendNotifyMessage directly. Every other package goes through
                            // setOtherAppMessage and its single watch_message_5 switch.
                            String openPhone = PreferenceHelper.get(this,"watch_app_notify","watch_message_0","");  // 拨号盘
                            if (!TextUtils.isEmpty(openPhone)&&"1".equals(openPhone)){
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Phone, notificationTitle, notificationText);
                            }
                        } else if ((phoneSms + ".service").equals(packageName)) {
                            String openSMS = PreferenceHelper.get(this,"watch_app_notify","watch_message_1","");
                            if (!TextUtils.isEmpty(openSMS) && "1".equals(openSMS)) {
                                // Because of short-circuit &&, the DoubleClickUtils check runs
                                // last. It is consulted only for SMS notifications that already
                                // passed both title checks, and when it returns true the
                                // notification is skipped.
                                if(!TextUtils.isEmpty(notificationTitle) && !"“短信”正在运行".equals(notificationTitle) && !DoubleClickUtils.isFastDoubleMinShortClick()){
                                    WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Sms, notificationTitle, notificationText);
                                }
                            }
                        } else if ("com.tencent.mm".equals(packageName)) {
                            String openWechat = PreferenceHelper.get(this,"watch_app_notify","watch_message_2", "");
                            if (!TextUtils.isEmpty(openWechat) && "1".equals(openWechat)) {
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Wechat, notificationTitle, notificationText);
                            }
                        } else if ("com.tencent.mobileqq".equals(packageName)) {
                            String openMobileQQ = PreferenceHelper.get(this,"watch_app_notify","watch_message_3","");
                            if (!TextUtils.isEmpty(openMobileQQ) && "1".equals(openMobileQQ)) {
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.QQ, notificationTitle, notificationText);
                            }
                        } else if ("com.yahoo.mobile.client.android.mail".equals(packageName)) {    //YahooMail App
                            setOtherAppMessage(MessageType.Mail, notificationTitle, notificationText);
                        } else if ("om.phonepe.app".equals(packageName)) {  //phonepe
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        } else if ("com.twitter.android".equals(packageName)) { //Twitter
                            setOtherAppMessage(MessageType.Twitter, notificationTitle, notificationText);
                        } else if ("com.facebook.katana".equals(packageName)) { //Facebook
                            setOtherAppMessage(MessageType.Facebook, notificationTitle, notificationText);
                        } else if ("com.whatsapp".equals(packageName)) {    //Whatsapp
                            setOtherAppMessage(MessageType.WhatsApp, notificationTitle, notificationText);
                        } else if ("jp.naver.line.android".equals(packageName)) {   //LINE
                            setOtherAppMessage(MessageType.Line, notificationTitle, notificationText);
                        } else if ("com.skype.raider".equals(packageName)) {    //Skype
                            setOtherAppMessage(MessageType.Skype, notificationTitle, notificationText);
                        } else if ("com.instagram.android".equals(packageName)) {   //Instagram
                            setOtherAppMessage(MessageType.Instagram, notificationTitle, notificationText);
                        } else if ("com.linkedin.android".equals(packageName)) {    //Linkedin
                            setOtherAppMessage(MessageType.Linkedin, notificationTitle, notificationText);
                        } else if ("com.facebook.orca".equals(packageName)) {   //Facebook Messenger
                            setOtherAppMessage(MessageType.Messenger, notificationTitle, notificationText);
                        } else if ("com.vkontakte.android".equals(packageName)) {   //VK
                            setOtherAppMessage(MessageType.VK, notificationTitle, notificationText);
                        } else if ("com.viber.voip".equals(packageName)) {  //Viber
                            setOtherAppMessage(MessageType.Viber, notificationTitle, notificationText);
                        } else if ("org.telegram.messenger".equals(packageName)) {  //Telegram
                            setOtherAppMessage(MessageType.Telegram, notificationTitle, notificationText);
                        } else if ("com.kakao.talk".equals(packageName)) {  //KaKaoTalk
                            setOtherAppMessage(MessageType.KakaoTalk, notificationTitle, notificationText);
                        } else if ("com.facebook.threads".equals(packageName)) {    //Threads
                            setOtherAppMessage(MessageType.Threads, notificationTitle, notificationText);
                        } else if ("com.groupme.android".equals(packageName)){ //GroupMe
                            setOtherAppMessage(MessageType.GroupMe, notificationTitle, notificationText);
                        } else if("com.intocode.whoo.android".equals(packageName)) {    //WHOO
                            setOtherAppMessage(MessageType.WHOO, notificationTitle, notificationText);
                        } else if ("com.discord".equals(packageName)) { // Discord
                            setOtherAppMessage(MessageType.Discord, notificationTitle, notificationText);
                        } else if ("org.thoughtcrime.securesms".equals(packageName)) {   //Signal
                            setOtherAppMessage(MessageType.Signal, notificationTitle, notificationText);
                        } else if ("com.alibaba.android.rimet".equals(packageName)) {   //DingDing
                            setOtherAppMessage(MessageType.DingDing, notificationTitle, notificationText);
                        } else if ("com.tencent.wework".equals(packageName)) {   //WxWork
                            setOtherAppMessage(MessageType.WxWork, notificationTitle, notificationText);
                        } else if ("com.ss.android.lark".equals(packageName)) {   //Feishu
                            setOtherAppMessage(MessageType.Feishu, notificationTitle, notificationText);
                        }
                        else if ("com.sina.weibo".equals(packageName)) {   //Sina.weibo
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        } else if ("com.android.settings".equals(packageName)) {    //设置，不转发

                        } else {
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        }
                    }
                }, 200);
            }else {
                // Same dispatch as above but without the ROM-specific handling. The SMS package is
                // compared as-is, and only the fixed title string is filtered, with no empty-title
                // or timing check.
                new Handler().postDelayed(() -> {
                    String isOpen = PreferenceHelper.get(this,"watch_all_notify","watch_message_all_notify","");
                    if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
                        if (phoneDial.equals(packageName)) {
                            String openPhone = PreferenceHelper.get(this,"watch_app_notify","watch_message_0",""); // 拨号盘
                            if (!TextUtils.isEmpty(openPhone)&&"1".equals(openPhone)){
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Phone, notificationTitle, notificationText);
                            }
                        } else if (phoneSms.equals(packageName)) {
                            String openSMS = PreferenceHelper.get(this,"watch_app_notify","watch_message_1","");
                            if (!TextUtils.isEmpty(openSMS) && "1".equals(openSMS)) {
                                if (!"“短信”正在运行".equals(notificationTitle)) {
                                    WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Sms, notificationTitle, notificationText);
                                }
                            }
                        } else if ("com.tencent.mm".equals(packageName)) {
                            String openWechat = PreferenceHelper.get(this,"watch_app_notify","watch_message_2","");
                            if (!TextUtils.isEmpty(openWechat) && "1".equals(openWechat)) {
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.Wechat, notificationTitle, notificationText);
                            }
                        } else if ("com.tencent.mobileqq".equals(packageName)) {
                            String openMobileQQ = PreferenceHelper.get(this,"watch_app_notify","watch_message_3","");
                            if (!TextUtils.isEmpty(openMobileQQ) && "1".equals(openMobileQQ)) {
                                WatchCommandUtil.getInstance().sendNotifyMessage(MessageType.QQ, notificationTitle, notificationText);
                            }
                        } else if ("com.yahoo.mobile.client.android.mail".equals(packageName)) { //YahooMail App
                            setOtherAppMessage(MessageType.Mail, notificationTitle, notificationText);
                        } else if ("om.phonepe.app".equals(packageName)) {  //phonepe
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        } else if ("com.twitter.android".equals(packageName)) { //Twitter
                            setOtherAppMessage(MessageType.Twitter, notificationTitle, notificationText);
                        } else if ("com.facebook.katana".equals(packageName)) { //Facebook
                            setOtherAppMessage(MessageType.Facebook, notificationTitle, notificationText);
                        } else if ("com.whatsapp".equals(packageName)) {    //Whatsapp
                            setOtherAppMessage(MessageType.WhatsApp, notificationTitle, notificationText);
                        } else if ("jp.naver.line.android".equals(packageName)) {   //LINE
                            setOtherAppMessage(MessageType.Line, notificationTitle, notificationText);
                        } else if ("com.skype.raider".equals(packageName)) {    //Skype
                            setOtherAppMessage(MessageType.Skype, notificationTitle, notificationText);
                        } else if ("com.instagram.android".equals(packageName)) {   //Instagram
                            setOtherAppMessage(MessageType.Instagram, notificationTitle, notificationText);
                        } else if ("com.linkedin.android".equals(packageName)) {    //Linkedin
                            setOtherAppMessage(MessageType.Linkedin, notificationTitle, notificationText);
                        } else if ("com.facebook.orca".equals(packageName)) {   //Facebook Messenger
                            setOtherAppMessage(MessageType.Messenger, notificationTitle, notificationText);
                        } else if ("com.vkontakte.android".equals(packageName)) {   //VK
                            setOtherAppMessage(MessageType.VK, notificationTitle, notificationText);
                        } else if ("com.viber.voip".equals(packageName)) {  //Viber
                            setOtherAppMessage(MessageType.Viber, notificationTitle, notificationText);
                        } else if ("org.telegram.messenger".equals(packageName)) {  //Telegram
                            setOtherAppMessage(MessageType.Telegram, notificationTitle, notificationText);
                        } else if ("com.kakao.talk".equals(packageName)) {  //KaKaoTalk
                            setOtherAppMessage(MessageType.KakaoTalk, notificationTitle, notificationText);
                        } else if ("com.facebook.threads".equals(packageName)) {    //Threads
                            setOtherAppMessage(MessageType.Threads, notificationTitle, notificationText);
                        } else if ("com.groupme.android".equals(packageName)){ //GroupMe
                            setOtherAppMessage(MessageType.GroupMe, notificationTitle, notificationText);
                        } else if("com.intocode.whoo.android".equals(packageName)) {    //WHOO
                            setOtherAppMessage(MessageType.WHOO, notificationTitle, notificationText);
                        } else if ("com.discord".equals(packageName)) { // Discord
                            setOtherAppMessage(MessageType.Discord, notificationTitle, notificationText);
                        } else if ("org.thoughtcrime.securesms".equals(packageName)) {   //Signal
                            setOtherAppMessage(MessageType.Signal, notificationTitle, notificationText);
                        } else if ("com.alibaba.android.rimet".equals(packageName)) {   //DingDing
                            setOtherAppMessage(MessageType.DingDing, notificationTitle, notificationText);
                        } else if ("com.tencent.wework".equals(packageName)) {   //WxWork
                            setOtherAppMessage(MessageType.WxWork, notificationTitle, notificationText);
                        }  else if ("com.ss.android.lark".equals(packageName)) {   //Feishu
                            setOtherAppMessage(MessageType.Feishu, notificationTitle, notificationText);
                        }
                        else if ("com.sina.weibo".equals(packageName)) {   //Sina.weibo
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        }else if ("com.android.settings".equals(packageName)) {    //设置，不转发

                        } else {
                            setOtherAppMessage(MessageType.Other, notificationTitle, notificationText);
                        }
                    }
                },200);
            }
        }
    }

    /**
     * Sends the notification only when the shared watch_message_5 preference is exactly "1". The
     * type is passed through unchanged and plays no part in that decision.
     */
    private void setOtherAppMessage(MessageType type, String notificationTitle, String notificationText) {
        String openOther = PreferenceHelper.get(this,"watch_app_notify","watch_message_5","");
        if (!TextUtils.isEmpty(openOther) && "1".equals(openOther)) {
            WatchCommandUtil.getInstance().sendNotifyMessage(type, notificationTitle, notificationText);
        }
    }

    @Override
    public StatusBarNotification[] getActiveNotifications() {
        return super.getActiveNotifications();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Log.e(TAG,"已连接");
        sendBroadcast(new Intent("action_watch_message_notify_open"));
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        WatchCommandUtil.getInstance().toggleNotificationListenerService(this);

        sendBroadcast(new Intent("action_watch_message_notify_close"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        instance = this;
        
        //注册音量控制前台服务
        if(SharedUtils.getDeviceModel(this).equals("WSW-7")){
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID).setContentTitle("万步健康").setContentText("万步健康运行中").setSmallIcon(R.drawable.icon_launcher);

            // On Android O and later the channel must exist before startForeground, because the
            // notification is built with CHANNEL_ID. Creating the same id again on a later
            // onCreate does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,"万步健康", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
            }
            // Moves the service to the foreground under NOTIFICATION_ID; onStopForground reverses
            // this.
            startForeground(NOTIFICATION_ID, builder.build());

            //音量控制
            eventTime = SystemClock.uptimeMillis();
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

            //添加音量控制状态的监听
            registerFallbackControllerCallback(mContext);

            // Runs last, after the session listener is in place. Any failure is caught inside
            // registerNotify and does not stop onCreate.
            registerNotify();
        }
    }

    // 通过反射调用隐藏接口，将本监听服务注册为系统服务
    private void registerNotify(){
        // Looks up the hidden NotificationListenerService.registerAsSystemService(Context,
        // ComponentName, int) and invokes it on this instance with its own component and 0 as the
        // int argument. Any exception, such as the method being absent or its access denied, is
        // printed and otherwise ignored.
        try {
            Method registerAsSystemService = NotificationListenerService.class.getDeclaredMethod("registerAsSystemService", Context.class, ComponentName.class, int.class);
            registerAsSystemService.invoke(this, this, new ComponentName(getPackageName(), this.getClass().getName()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the NOTIFICATION_ID notification, then leaves the foreground state, which also
     * removes the notification. The service itself keeps running as a listener.
     */
    public void onStopForground(){
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(null!=mNM){
            mNM.cancel(NOTIFICATION_ID);
        }
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null) {
            String action = intent.getAction();
            if (ACTION_ADD_VOLUME.equals(action)) {
                increaseVolume();
            } else if (ACTION_SUB_VOLUME.equals(action)) {
                decreaseVolume();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Both volume methods pass this service as the context to AudioManagerUtil and are not gated
     * on the device model, unlike the setup in onCreate.
     */
    public void increaseVolume(){
        AudioManagerUtil.getInstance().addVolume(this);
    }

    public void decreaseVolume(){
        AudioManagerUtil.getInstance().subVolume(this);
    }

    /**
     * Assigned only in onCreate on the "WSW-7" path; otherwise they stay 0 and null.
     */
    public long eventTime = 0;
    public AudioManager mAudioManager = null;
    /**
     * Kept so the previous session listener can be removed before a new one is added, and removed
     * again in onDestroy.
     */
    public MediaSessionManager.OnActiveSessionsChangedListener sessionListener;

    /**
     * sessionList holds the last controller list passed to registerActiveSessionCallback.
     * isAudioPlay starts as true and keeps its previous value whenever an empty list arrives.
     */
    public List<MediaController> sessionList;
    public boolean isAudioPlay = true;
    /**
     * Replaces any earlier session listener so repeated calls never stack listeners. It then
     * handles the current sessions at once, so the watch gets a state without waiting for the
     * first change. getActiveSessions and the listener need this component to be an enabled
     * notification listener. Otherwise a SecurityException is logged and nothing is registered
     * with the session manager.
     */
    public void registerFallbackControllerCallback(@NonNull final Context context) {
        try {
            MediaSessionManager sessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            final ComponentName name = new ComponentName(context, WatchNotificationService.class);
            if (sessionListener != null) {
                sessionManager.removeOnActiveSessionsChangedListener(sessionListener);
            }
            sessionListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(List<MediaController> controllers) {
                    registerActiveSessionCallback(context, controllers);
                }
            };
            sessionManager.addOnActiveSessionsChangedListener(sessionListener, name);
            registerActiveSessionCallback(context, sessionManager.getActiveSessions(name));
        } catch (NullPointerException e) {
            Log.e("MediaSessionError", "NullPointerException: ", e);
        } catch (SecurityException e) {
            Log.e("MediaSessionError", "SecurityException: ", e);
        }
    }

    /**
     * Only the first controller in the list is used. The same flag is passed to
     * broadcastControllerState as both isPlaying and isActive. An empty list sends nothing to the
     * watch.
     */
    private void registerActiveSessionCallback(@NonNull final Context context, @NonNull final List<MediaController> controllers) {
        sessionList = controllers;
        if (!controllers.isEmpty()) {
            // isAudioPlay follows the first controller's playback state each time sessions change.
            PlaybackState state = controllers.get(0).getPlaybackState();
            isAudioPlay = state != null && state.getState() == PlaybackState.STATE_PLAYING;
            if (isAudioPlay) {
                broadcastControllerState(controllers.get(0), true, true);
            } else {
                broadcastControllerState(controllers.get(0), false, false);
            }
        }
    }

    /**
     * Static, so it needs no running instance. It returns without sending when the controller or
     * its metadata is null. Otherwise only the title and the volume percentage reach controlMusic,
     * with 0 as the first argument when isPlaying is true and 1 when it is false.
     */
    public static void broadcastControllerState(MediaController mediaController, Boolean isPlaying, boolean isActive) {

        if (mediaController == null) {
            return;
        }
        MediaMetadata metadata = mediaController.getMetadata();
        PlaybackState playbackState = mediaController.getPlaybackState();
        MediaController.PlaybackInfo playbackInfo = mediaController.getPlaybackInfo();
        // ensure that there is metadata related to the current media file
        if (metadata == null) {
            return;
        }

        /*1. METADATA_KEY_ART/METADATA_KEY_ALBUM_ART：用Bitmap表示专辑插图。
         *2. METADATA_KEY_ALBUM_ART_URI：以字符串表示专辑插图的URI。
         *3. METADATA_KEY_ALBUM：字符串表示的专辑名。
         *4. METADATA_KEY_ALBUM_ARTIST：字符串表示的专辑艺术家。
         *5. METADATA_KEY_ART_URI：以字符串表示艺术家插图的URI。
         *6. METADATA_KEY_ARTIST：字符串表示的艺术家。
         *7. METADATA_KEY_AUTHOR：字符串表示的媒体作者。
         *8. METADATA_KEY_COMPILATION：字符串表示的媒体汇编。
         *9. METADATA_KEY_COMPOSER：字符串表示的媒体作曲家。
         *10. METADATA_KEY_DATE：字符串表示媒体日期。
         */
        String mArtist = null;
        // Each metadata read sits in its own try, so a RuntimeException from one key leaves that
        // value null without stopping the others. When the first key yields null, a second key is
        // tried.
        try {
            mArtist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            if (mArtist == null) {
                mArtist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
            }
        } catch (RuntimeException e) {
        }
        String title = null;
        // The title sent to the watch prefers METADATA_KEY_DISPLAY_TITLE and falls back to
        // METADATA_KEY_TITLE. If both are absent it stays null and is passed to controlMusic as
        // null.
        try {
            title = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
            if (title == null) {
                title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            }
        } catch (RuntimeException e) {
        }
        String mDescription = null;
        try {
            mDescription = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE);
            if (mDescription == null) {
                mDescription = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION);
            }
        } catch (RuntimeException e) {
        }
        Bitmap mArtWork = null;
        try {
            mArtWork = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
            if (mArtWork == null) {
                mArtWork = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
            }
        } catch (RuntimeException e) {
        }
        double mDuration = 0.0d;
        try {
            mDuration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
        }
        if (mDuration != 0 && playbackState != null) {
            long mElapsedTime = playbackState.getPosition();
        }
        // A null PlaybackInfo gives a maximum of 0, and the next line turns that into a volume of
        // 0 instead of dividing by zero.
        int maxVolume = playbackInfo != null ? playbackInfo.getMaxVolume() : 0;
        // The watch takes the volume as a percentage: current 7 with max 15 gives 46.
        int volumeLevel = maxVolume != 0 ? playbackInfo.getCurrentVolume() * 100 / maxVolume : 0;

        if (isPlaying) {
            WatchCommandUtil.getInstance().controlMusic(0, volumeLevel, 0, title, "");
        } else {
            WatchCommandUtil.getInstance().controlMusic(1, volumeLevel, 0, title, "");
        }
    }

    public static WatchNotificationService getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        instance = null;
        if (sessionListener != null) {
            MediaSessionManager sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (sessionManager != null) {
                sessionManager.removeOnActiveSessionsChangedListener(sessionListener);
            }
            sessionListener = null;
        }
        WatchCommandUtil.getInstance().toggleNotificationListenerService(this);
        super.onDestroy();
    }
}
