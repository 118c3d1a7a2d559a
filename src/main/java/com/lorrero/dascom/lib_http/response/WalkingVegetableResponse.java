/*
 * Describes one crop entry: its id and name are strings, and its seed count is a boxed Integer, so
 * seednum can be null when unset, which is different from the sample's 0.
 */
package com.lorrero.dascom.lib_http.response;

public class WalkingVegetableResponse {
    /**
     * cropid : 121
     * name : 红心萝卜
     * seednum : 0
     */

    private String cropid;
    private String name;
    /**
     * Boxed type, so unboxing a null seednum into an int throws NullPointerException.
     */
    private Integer seednum;

    public String getCropid() {
        return cropid;
    }

    public void setCropid(String cropid) {
        this.cropid = cropid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeednum() {
        return seednum;
    }

    public void setSeednum(Integer seednum) {
        this.seednum = seednum;
    }

}
