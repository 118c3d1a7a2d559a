/*
 * Holds a media folder's path and name, and sorts folders by name ignoring case, with any folder
 * named exactly the shared default name placed first. The default name is static: the one-argument
 * constructor sets it for every instance, so it must run before compareTo is called.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

/**
 * 图片文件夹实体类
 */

public class MediaFolderEntity implements Comparable<MediaFolderEntity> {
    private static String sDefaultName;
    private String path; // 图片文件路径
    private String name; // 图片文件夹名称

    public MediaFolderEntity(String defaultName) {
        MediaFolderEntity.sDefaultName = defaultName;
    }

    public MediaFolderEntity() {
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

    @Override
    public int compareTo(MediaFolderEntity o) {
        // For example, with the default name "All", comparing "All" to "Camera" returns -1, the
        // reverse returns 1, and two "All" folders compare as 0, whatever the letters.
        if (sDefaultName.equals(name) || sDefaultName.equals(o.getName())) {
            if (sDefaultName.equals(name) && sDefaultName.equals(o.getName())) {
                return 0;
            } else if (sDefaultName.equals(name) && !sDefaultName.equals(o.getName())) {
                return -1;
            } else {// !sDefaultName.equals(name) && sDefaultName.equals(o.getName())
                return 1;
            }
        }

        // The result is reduced to -1, 0 or 1, and names that differ only in case compare as 0.
        int result = name.compareToIgnoreCase(o.getName());
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
