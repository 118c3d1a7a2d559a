/*
 * Holds one contact record as plain private fields with paired getters and setters and no other
 * logic. Implementing Serializable lets an instance travel inside an Intent or Bundle. With no
 * serialVersionUID declared, the id is computed from the class's shape, so adding or renaming
 * fields changes it.
 */
package com.lorrero.dascom.myself.friends;

import java.io.Serializable;

public class ContactsBean implements Serializable {

    private String name;
    private String headpic;
    /**
     * Numbers are boxed Integers, so a field that was never set stays null, and unboxing it into
     * an int throws a NullPointerException.
     */
    private Integer chum;
    private Integer id;
    private String fname;
    private Integer sex;
    private String city;
    private String friend_hx_id;
    private Integer isnewfriend;
    /**
     * type, rate and addtime are kept as raw Strings; nothing here parses them.
     */
    private String type;
    private String rate;
    private String addtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public Integer getChum() {
        return chum;
    }

    public void setChum(Integer chum) {
        this.chum = chum;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFriend_hx_id() {
        return friend_hx_id;
    }

    public void setFriend_hx_id(String friend_hx_id) {
        this.friend_hx_id = friend_hx_id;
    }

    public Integer getIsnewfriend() {
        return isnewfriend;
    }

    public void setIsnewfriend(Integer isnewfriend) {
        this.isnewfriend = isnewfriend;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

}
