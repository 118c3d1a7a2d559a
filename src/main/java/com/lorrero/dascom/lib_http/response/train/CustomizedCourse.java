/*
 * Holds one custom course as an int id and a String name, with pass-through accessors and a
 * toString for logging.
 */
package com.lorrero.dascom.lib_http.response.train;

/**自定义课程列表
 *
 */

public class CustomizedCourse {

    /**
     * A primitive int, so it reads 0 when never set; it cannot be null the way the String fields
     * in these classes can.
     */
    private int customizedId;
    private String customizedName;

    public int getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(int customizedId) {
        this.customizedId = customizedId;
    }

    public String getCustomizedName() {
        return customizedName;
    }

    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }

    /**
     * With id 3 and name A, this returns CustomizedCourse{customizedId=3, customizedName='A'}.
     */
    @Override
    public String toString() {
        return "CustomizedCourse{" +
                "customizedId=" + customizedId +
                ", customizedName='" + customizedName + '\'' +
                '}';
    }
}
