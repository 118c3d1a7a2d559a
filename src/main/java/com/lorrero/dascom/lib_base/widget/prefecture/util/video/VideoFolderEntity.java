/*
 * A named group of videos, either a real folder or a grouping such as recent videos, holding its
 * entities in insertion order.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个视频文件夹（或"最近视频"这样的分组）及其中的视频。
 */
public class VideoFolderEntity {

    private String name;
    private String path;
    /**
     * getList returns this live list, so callers can read and change it directly.
     */
    private final List<VideoEntity> list = new ArrayList<>();

    public VideoFolderEntity() {
    }

    public VideoFolderEntity(String name) {
        this.name = name;
    }

    public void addFile(VideoEntity video) {
        list.add(video);
    }

    public List<VideoEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
