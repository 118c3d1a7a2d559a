/*
 * One shared instance turns the media stream volume up or down by one system step through adjust,
 * with FLAG_SHOW_UI so the system volume panel appears; no state is kept between calls.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The phone's music volume, turned up or down one step (the watch's volume keys).
 */
public class AudioManagerUtil {

    private static final AudioManagerUtil INSTANCE = new AudioManagerUtil();

    private AudioManagerUtil() {
    }

    public static AudioManagerUtil getInstance() {
        return INSTANCE;
    }

    public void addVolume(Context context) {
        adjust(context, AudioManager.ADJUST_RAISE);
    }

    public void subVolume(Context context) {
        adjust(context, AudioManager.ADJUST_LOWER);
    }

    private void adjust(Context context, int direction) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without an audio service the call does nothing and reports no error.
        if (manager != null) {
            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        }
    }
}
