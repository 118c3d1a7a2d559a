package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/** One uploaded test result: the value as text and its unit. */
public class ResutInfo implements JsonInterface {
    public String result;
    public String units;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
