package com.lorrero.dascom.module_mine.entity;

/**
 * One limited-time flower in the choosing dialog: its id, its time text and whether it is the
 * one chosen.
 */
public class FlowerBean {
    private String fid;
    private String msg;
    private boolean checked;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
