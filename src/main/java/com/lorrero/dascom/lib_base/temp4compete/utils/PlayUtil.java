/*
 * Both methods share one static MediaPlayer: playSong first stops and releases whatever is
 * playing, so at most one sound runs. It then opens the asset, prepares it synchronously and
 * starts it looping until stopTheSong releases it.
 */
package com.lorrero.dascom.lib_base.temp4compete.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The sound of a task alarm, played from the app's assets over and over until stopped.
 */
public class PlayUtil {

    private static MediaPlayer player;

    public static void playSong(Context context, String assetName) {
        stopTheSong(context);
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("PlayUtil", "cannot play " + assetName + ": " + e.getMessage());
            // A failure after the player was created releases it here, so the field does not keep
            // an unprepared player.
            stopTheSong(context);
        }
    }

    public static void stopTheSong(Context context) {
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that was never prepared; the
                // exception is ignored so that release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
