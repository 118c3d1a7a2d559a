/*
 * One gallery video read from MediaStore, with a thumbnail Bitmap and a selected flag, made
 * Parcelable. The Parcel constructor must read fields in the same order writeToParcel writes them,
 * including the Bitmap, which is written as a Parcelable. isRang7 classifies the video as recent
 * from its taken time.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 相册里的一段视频（来自MediaStore），及是否被选中。
 */
public class VideoEntity implements Parcelable {

    /** 查询视频的列 */
    public static final String[] mediaColumns = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATE_TAKEN,
    };

    /** "最近"文件夹收近7天拍的视频 */
    private static final long RECENT_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private long id;
    private String videoName;
    private String videoUrl;
    /**
     * Holds the decoded thumbnail itself, not a URL, despite the name.
     */
    private Bitmap thumbUrl;
    private long size;
    /** 时长（MediaStore里的毫秒数文字） */
    private String videoDuration;
    private long timeModify;
    /**
     * The date-taken time, compared in milliseconds by isRang7.
     */
    private long timeToken;
    /**
     * equals is not overridden, so removing from a selection list matches by identity; the preview
     * screen instead matches by path.
     */
    private boolean check;

    public VideoEntity() {
    }

    protected VideoEntity(Parcel in) {
        id = in.readLong();
        videoName = in.readString();
        videoUrl = in.readString();
        // Reading the Bitmap needs its class loader. The pixel data travels inside the Parcel, so
        // large thumbnails make the Parcel large.
        thumbUrl = in.readParcelable(Bitmap.class.getClassLoader());
        size = in.readLong();
        videoDuration = in.readString();
        timeModify = in.readLong();
        timeToken = in.readLong();
        check = in.readByte() != 0;
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(videoName);
        dest.writeString(videoUrl);
        dest.writeParcelable(thumbUrl, flags);
        dest.writeLong(size);
        dest.writeString(videoDuration);
        dest.writeLong(timeModify);
        dest.writeLong(timeToken);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    /**
     * 是否近7天内拍的（timeToken为毫秒）
     */
    public boolean isRang7() {
        // Example: a video taken 3 days ago gives about 259,200,000 ≤ 604,800,000, so it is
        // recent. A timeToken of 0 gives the whole epoch difference, so it is not recent. A future
        // timeToken gives a negative difference, so it counts as recent.
        return System.currentTimeMillis() - timeToken <= RECENT_MILLIS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 视频的第一帧缩略图
     */
    public Bitmap getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(Bitmap thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getTimeModify() {
        return timeModify;
    }

    public void setTimeModify(long timeModify) {
        this.timeModify = timeModify;
    }

    public long getTimeToken() {
        return timeToken;
    }

    public void setTimeToken(long timeToken) {
        this.timeToken = timeToken;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
