/*
 * Plain holder for four float readings, all set together by the constructor and each readable and
 * replaceable through its own getter and setter. No checks are applied, so any float, including a
 * negative value or NaN, is stored as given.
 */
package com.lorrero.dascom.module_health.entity;

public class GulpBloodFatBean {
    private float tc;//总胆固醇
    private float hdl;//高密度脂蛋白
    private float ldl;//低密度脂蛋白
    private float tg;//甘油三酯

    public GulpBloodFatBean(float tc, float hdl, float ldl, float tg) {
        this.tc = tc;
        this.hdl = hdl;
        this.ldl = ldl;
        this.tg = tg;
    }

    public float getTc() {
        return tc;
    }

    public void setTc(float tc) {
        this.tc = tc;
    }

    public float getHdl() {
        return hdl;
    }

    public void setHdl(float hdl) {
        this.hdl = hdl;
    }

    public float getTg() {
        return tg;
    }

    public void setTg(float tg) {
        this.tg = tg;
    }

    public float getLdl() {
        return ldl;
    }

    public void setLdl(float ldl) {
        this.ldl = ldl;
    }
}
