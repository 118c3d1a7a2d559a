/*
 * One gallery image read from MediaStore, plus a selected flag, made Parcelable so it can pass
 * between components. Picker screens fill it from a cursor whose column order follows
 * STORE_IMAGES. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 相册里的一张图片（来自MediaStore），及是否被选中。
 */
public class ImageEntity implements Parcelable {

    /** 查询图片的列，读取时按这个顺序取 */
    public static final String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_TAKEN,
    };

    /**
     * The MediaStore row id; it is used to build the content Uri returned to the caller.
     */
    private long id;
    private String name;
    /**
     * The file path from the DATA column, not a network URL.
     */
    private String url;
    private long size;
    private long timeAdd;
    private long timeModify;
    /**
     * Filled from DATE_TAKEN.
     */
    private long timeToken;
    /**
     * equals is not overridden, so list removal of a selected image matches by object identity.
     */
    private boolean check;

    public ImageEntity() {
    }

    protected ImageEntity(Parcel in) {
        id = in.readLong();
        name = in.readString();
        url = in.readString();
        size = in.readLong();
        timeAdd = in.readLong();
        timeModify = in.readLong();
        timeToken = in.readLong();
        // The boolean travels as a single byte, 1 or 0, to match writeToParcel.
        check = in.readByte() != 0;
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeLong(size);
        dest.writeLong(timeAdd);
        dest.writeLong(timeModify);
        dest.writeLong(timeToken);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTimeAdd() {
        return timeAdd;
    }

    public void setTimeAdd(long timeAdd) {
        this.timeAdd = timeAdd;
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
