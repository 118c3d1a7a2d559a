/*
 * Pairs one float reading with the owner's user id string. Both are set by the constructor and
 * replaceable through setters without any validation.
 */
package com.lorrero.dascom.module_health.entity;

public class GulpBloodGlucoseBean {
    private float glu;//血糖
    private String userSet;//所属人的userId

    public GulpBloodGlucoseBean(float glu, String userSet) {
        this.glu = glu;
        this.userSet = userSet;
    }

    public float getGlu() {
        return glu;
    }

    public void setGlu(float glu) {
        this.glu = glu;
    }

    public String getUserSet() {
        return userSet;
    }

    public void setUserSet(String userSet) {
        this.userSet = userSet;
    }
}
