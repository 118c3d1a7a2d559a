/*
 * Plays track sound cues from one shared SoundPool: getInstance stores the application context,
 * initMediaPlayer then builds the pool and maps each cue name to its loaded sample id, voicePlay
 * and playEndVoice look those ids up, and finishVoice releases the pool.
 */
package com.lorrero.dascom.module_health.track.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Random;

/**
 * 运动轨迹提示音播放
 */
public class SoundPoolUtil {
    private static SoundPoolUtil mSoundPoolUtil;
    private static Context mContext;

    /**
     * 获取实例
     */
    public static SoundPoolUtil getInstance(Context context) {
        // Overwritten on every call and read by initMediaPlayer, so getInstance must run before
        // initMediaPlayer.
        mContext = context.getApplicationContext();
        if (mSoundPoolUtil == null) {
            mSoundPoolUtil = new SoundPoolUtil();
        }
        return mSoundPoolUtil;
    }

    public SoundPool pool;
    public HashMap<String, Integer> poolMap;

    /**
     * 初始化音效池并加载提示音
     */
    public void initMediaPlayer() {
        poolMap = new HashMap<>();
        // Up to 8 sounds can play at once on the music stream.
        pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        poolMap.put("start", pool.load(mContext, R.raw.start, 1));
        poolMap.put("pause", pool.load(mContext, R.raw.pause, 1));
        poolMap.put("restart", pool.load(mContext, R.raw.restart, 1));
        poolMap.put("end_1", pool.load(mContext, R.raw.end_1, 1));
        poolMap.put("end_2", pool.load(mContext, R.raw.end_2, 1));
        poolMap.put("end_3", pool.load(mContext, R.raw.end_3, 1));
        poolMap.put("end_4", pool.load(mContext, R.raw.end_4, 1));
        poolMap.put("end_5", pool.load(mContext, R.raw.end_5, 1));
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Called once per loaded sample; only sample id 1 while Constants.TRACK_STATE is
                // "end" sets SOUND_STATE and plays the start cue.
                if (sampleId == 1 && "end".equals(Constants.TRACK_STATE)) {
                    Constants.SOUND_STATE = true;
                    pool.play(poolMap.get("start"), 1, 1, 0, 0, 1);
                }
            }
        });
    }

    /**
     * 播放指定提示音
     */
    public void voicePlay(String voice) {
        // A name not in the map gives a null id, which throws NullPointerException on unboxing;
        // both channels play at volume 1, without looping, at normal rate.
        pool.play(poolMap.get(voice), 1, 1, 0, 0, 1);
    }

    /**
     * 播放结束语音
     */
    public void playEndVoice() {
        Random random = new Random();
        // nextInt(5) yields 0 to 4, the modulo leaves it unchanged, and adding 1 gives 1 to 5, so
        // a draw of 2 picks "end_3".
        int voiceType = random.nextInt(5) % (5) + 1;
        pool.play(poolMap.get("end_" + voiceType), 1, 1, 0, 0, 1);
    }

    /**
     * 释放音效池
     */
    public void finishVoice() {
        if (null != pool) {
            pool.release();
            // With the pool nulled, later play calls need initMediaPlayer to run again.
            pool = null;
        }
    }


}
