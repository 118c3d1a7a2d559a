package com.dortano.multicriteriasdk.bean;

import java.util.Locale;

/** A person's body data for the standard-values request; toString gives its query string. */
public class StandardBodyData {
    public int sex;
    public int age;
    public float height;
    public float weight;

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "sex=%d&age=%d&height=%s&weight=%s", sex, age, height, weight);
    }
}
