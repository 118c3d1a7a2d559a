/*
 * Plain data holder for one emoticon record, with a getter and a setter for each field and no
 * logic of its own.
 */
package com.lorrero.dascom.view.discussgroup.face;

public class Face {
    /**
     * A boxed Integer, so it stays null until it is set.
     */
    private Integer face_id;
    //表情图片名称
    private String facename;
    //表情图片描述
    private String facedesc;
    //本地路径(包含表情风格)
    private String localpath;
    //typeid(表情风格)
    private String typeid;
    /**
     * Kept as text and only stored and returned here; nothing in this class reads or compares it.
     */
    private String version;
    //关键字
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getFace_id() {
        return face_id;
    }

    public void setFace_id(Integer face_id) {
        this.face_id = face_id;
    }

    public String getFacename() {
        return facename;
    }

    public void setFacename(String facename) {
        this.facename = facename;
    }

    public String getFacedesc() {
        return facedesc;
    }

    public void setFacedesc(String facedesc) {
        this.facedesc = facedesc;
    }

    /**
     * FileUtils derives the file name and the _thumb.png thumbnail path from this value, so it
     * should be a full path ending in .gif or .png.
     */
    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
