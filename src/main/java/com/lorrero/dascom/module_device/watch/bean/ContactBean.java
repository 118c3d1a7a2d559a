package com.lorrero.dascom.module_device.watch.bean;

import java.util.Objects;

/**
 * A phone contact offered for the watch's contact lists. state 0: not chosen; 1: chosen; 2:
 * already on the watch. Two beans with the same name and number are the same contact.
 */
public class ContactBean {
    private String name;
    private String phone;
    private int state;

    public ContactBean(String name, String phone, int state) {
        this.name = name;
        this.phone = phone;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactBean)) {
            return false;
        }
        ContactBean that = (ContactBean) o;
        return Objects.equals(name, that.name) && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone);
    }
}
