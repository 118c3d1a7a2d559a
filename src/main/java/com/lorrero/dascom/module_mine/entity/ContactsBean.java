package com.lorrero.dascom.module_mine.entity;

/**
 * One friend of the friend list: the contact of the older screens (myself.friends.ContactsBean)
 * with the remark name the user gave the friend.
 */
public class ContactsBean extends com.lorrero.dascom.myself.friends.ContactsBean {

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
