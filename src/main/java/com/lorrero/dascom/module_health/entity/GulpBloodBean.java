package com.lorrero.dascom.module_health.entity;

/**
 * One blood pressure reading of the Gulp census meter: systolic, diastolic and pulse.
 */
public class GulpBloodBean {
    private int sbp;//收缩压
    private int dbp;//舒张压
    private int pulse;//脉搏

    public GulpBloodBean(int sbp, int dbp, int pulse) {
        this.sbp = sbp;
        this.dbp = dbp;
        this.pulse = pulse;
    }

    public int getSbp() {
        return sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public int getPulse() {
        return pulse;
    }
}
