/*
 * Holds one filter option for the course library, pairing a display name with an id; both fields
 * are public and also have getters.
 */
package com.lorrero.dascom.module_train.entity;

/**
 * 课程库筛选项：名称和 id
 */
public class PartData {
    public String name;
    public String id;

    public PartData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
