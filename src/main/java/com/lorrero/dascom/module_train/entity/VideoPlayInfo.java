/*
 * Describes one action in a video training session: ids and names, a local image path, the action
 * kind, the plain and merged video URLs, an audio URL, a repetition count, a tip interval and the
 * rules for when commentary audio plays. All fields are mutable through setters, so the object is
 * filled in step by step before the player reads it.
 */
package com.lorrero.dascom.module_train.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频训练中的一个动作：视频、合成后的视频、讲解音频、提示规则
 */
public class VideoPlayInfo {
    private String videoId;
    private String actionName;
    /** 动作图片的本地路径 */
    private String actionPic;
    /** 1 休息，2 计次，3 计时 */
    private int actionType;
    private String videoUrl;
    /**
     * A second video URL, kept separate from videoUrl for the merged video.
     */
    private String videoMergeUrl;
    private String audeoUrl;
    /** 总次数 */
    private int allTimes;
    /** 提示音间隔（毫秒） */
    private int tips;
    /**
     * Starts as an empty list so the getter returns a usable list before any rules are set;
     * setAudioPlayRules replaces it, null included.
     */
    private List<AudioPlayRule> audioPlayRules = new ArrayList<>();

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionPic() {
        return actionPic;
    }

    public void setActionPic(String actionPic) {
        this.actionPic = actionPic;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoMergeUrl() {
        return videoMergeUrl;
    }

    public void setVideoMergeUrl(String videoMergeUrl) {
        this.videoMergeUrl = videoMergeUrl;
    }

    public String getAudeoUrl() {
        return audeoUrl;
    }

    public void setAudeoUrl(String audeoUrl) {
        this.audeoUrl = audeoUrl;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }

    public int getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    public List<AudioPlayRule> getAudioPlayRules() {
        return audioPlayRules;
    }

    public void setAudioPlayRules(List<AudioPlayRule> audioPlayRules) {
        this.audioPlayRules = audioPlayRules;
    }

    /**
     * 讲解音频在视频中的播放时间（毫秒）
     */
    public static class AudioPlayRule {
        /**
         * The offset in milliseconds into the video at which audeoUrl should start.
         */
        private int playTime;
        private String audeoUrl;

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getAudeoUrl() {
            return audeoUrl;
        }

        public void setAudeoUrl(String audeoUrl) {
            this.audeoUrl = audeoUrl;
        }
    }
}
