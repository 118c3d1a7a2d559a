/*
 * Serializable bean for one friend entry. id and sex are boxed Integers that stay null until set,
 * the text fields are Strings, and checked is a boolean that starts false.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class Friends implements Serializable {

    private String type;
    /**
     * Because id is boxed, getId can return null, and unboxing it into an int then throws
     * NullPointerException. Being Integer rather than int, it would also be skipped by
     * LiteOrmDBUtil's field scan.
     */
    private Integer id;
    private String fname;
    private String headpic;
    /**
     * sex is boxed for the same reason, so an unset value reads as null, not 0.
     */
    private Integer sex;
    private String remark;
    private String city;
    private String rate;
    /**
     * checked is false on every new object until setChecked changes it.
     */
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
