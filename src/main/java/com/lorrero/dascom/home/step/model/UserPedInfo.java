/*
 * Holds a pedometer's settings: serial, name, status, sensitivity, version, goal, weight, step
 * width, and a morning and evening pair of time and step strings. The pair is stored twice, split
 * into four fields and packed into zhaosan. setZhaosan parses the packed form into the four parts,
 * and getZhaosan rebuilds the packed form from them. As a result, values written through the four
 * split setters show up in the next getZhaosan.
 */
package com.lorrero.dascom.home.step.model;

public class UserPedInfo {
    private String serial;

    private String name;
    private int status;
    private float sensitivity;
    private int version;
    private int goalstepnum;
    private int weight;
    private int stepwidth;
    private String zhaosan;
    /**
     * The split parts start empty, so getZhaosan on a fresh object returns "#;#".
     */
    private String zhaozhaotime = "";
    private String zhaozhaostep = "";
    private String mumutime = "";
    private String mumustep = "";
    private String daytime = "";

    public UserPedInfo() {
        super();
    }

    public UserPedInfo(String serial, String name, int status, float sensitivity, int version) {
        super();
        this.serial = serial;
        this.name = name;
        this.status = status;
        this.sensitivity = sensitivity;
        this.version = version;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getGoalstepnum() {
        return goalstepnum;
    }

    public void setGoalstepnum(int goalstepnum) {
        this.goalstepnum = goalstepnum;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStepwidth() {
        return stepwidth;
    }

    public void setStepwidth(int stepwidth) {
        this.stepwidth = stepwidth;
    }

    // 格式: 早时间#早步数;晚时间#晚步数
    public void setZhaosan(String zhaosan) {
        // Null, an empty string and the literal "null" are ignored, and every field keeps its
        // value.
        if (null == zhaosan || "".equals(zhaosan) || "null".equals(zhaosan))
            return;
        String data = zhaosan;
        // The input needs at least two ';' parts, each containing a '#'. Otherwise list[1] or
        // substring with index -1 throws, and parts after the second are ignored. Only the first
        // '#' splits a part: "T1#300;T2#500" gives time T1 and step 300, then time T2 and step
        // 500.
        String[] list = data.split(";");
        int index = list[0].indexOf("#");
        zhaozhaotime = list[0].substring(0, index);
        zhaozhaostep = list[0].substring(index + 1);

        index = list[1].indexOf("#");
        mumutime = list[1].substring(0, index);
        mumustep = list[1].substring(index + 1);

        // Stored only after both parts parse. If the second part throws, zhaosan stays unchanged,
        // but the morning parts may already have been overwritten.
        this.zhaosan = zhaosan;
    }

    public String getZhaosan() {
        // Rebuilt on every call, overwriting the stored string, so the four split setters win over
        // any earlier setZhaosan input.
        zhaosan = zhaozhaotime + "#" + zhaozhaostep + ";" + mumutime + "#" + mumustep;
        return zhaosan;
    }

    public String getZhaozhaotime() {
        return zhaozhaotime;
    }

    public void setZhaozhaotime(String zhaozhaotime) {
        this.zhaozhaotime = zhaozhaotime;
    }

    public String getZhaozhaostep() {
        return zhaozhaostep;
    }

    public void setZhaozhaostep(String zhaozhaostep) {
        this.zhaozhaostep = zhaozhaostep;
    }

    public String getMumutime() {
        return mumutime;
    }

    public void setMumutime(String mumutime) {
        this.mumutime = mumutime;
    }

    public String getMumustep() {
        return mumustep;
    }

    public void setMumustep(String mumustep) {
        this.mumustep = mumustep;
    }

}
