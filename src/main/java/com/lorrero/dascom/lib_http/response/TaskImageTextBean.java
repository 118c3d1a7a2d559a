package com.lorrero.dascom.lib_http.response;

/**
 * One answer option of a task question: its text and its picture.
 */
public class TaskImageTextBean {
    private String image;
    private String title;

    public TaskImageTextBean(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
