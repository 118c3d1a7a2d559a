/*
 * Holds one image entry as five Strings, an id and four image fields, with plain accessors and no
 * checks; WeiboList keeps a list of these.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field stops instances serialized before from being read back.
 */
public class ImageList implements Serializable {

    private String id;
    private String image_small;
    private String image;
    private String image_big;
    private String image_original;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_small() {
        return image_small;
    }

    public void setImage_small(String image_small) {
        this.image_small = image_small;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_big() {
        return image_big;
    }

    public void setImage_big(String image_big) {
        this.image_big = image_big;
    }

    public String getImage_original() {
        return image_original;
    }

    public void setImage_original(String image_original) {
        this.image_original = image_original;
    }

}
