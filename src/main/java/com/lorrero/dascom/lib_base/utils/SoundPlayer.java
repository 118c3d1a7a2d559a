package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorrero.dascom.lib_base.base.BaseApplication;

/**
 * The spoken prompts of a measurement (weight, body fat, body composition): prompt n of a kind is
 * the raw sound "<kind>_<n>" (e.g. weight_3). Whether prompts are spoken is kept per kind.
 */
public class SoundPlayer {

    public enum Type {
        WEIGHT, FAT, COMPOSITION
    }

    private static final String FILE = "sound_player";

    private final Type type;
    private MediaPlayer player;

    public SoundPlayer(Type type) {
        this.type = type;
    }

    /** Speaks prompt n, when prompts are on and the prompt exists. */
    public void play(int index) {
        if (!getPlayState()) {
            return;
        }
        stop();
        Context context = BaseApplication.getContext();
        int resId = context.getResources().getIdentifier(type.name().toLowerCase() + "_" + index, "raw", context.getPackageName());
        if (resId == 0) {
            return;
        }
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
    }

    /** Whether prompts of this kind are spoken (on until turned off). */
    public boolean getPlayState() {
        return PreferenceHelper.get(BaseApplication.getContext(), FILE, type.name(), true);
    }

    public void savePlayState(boolean play) {
        PreferenceHelper.put(BaseApplication.getContext(), FILE, type.name(), play);
        if (!play) {
            stop();
        }
    }
}
