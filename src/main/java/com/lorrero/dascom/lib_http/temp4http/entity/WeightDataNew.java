/*
 * Holds one weight record as three Strings and defines a natural ordering on its record time, so a
 * list of records sorted with Collections.sort or a sorted collection comes out newest first.
 * Weights are not parsed into numbers anywhere in the class.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class WeightDataNew implements Serializable,Comparable<WeightDataNew>{
    private String recordtime;
    /**
     * weight and origWeight are separate Strings; setting one never updates the other.
     */
    private String weight;
    private String origWeight;

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOrigWeight() {
        return origWeight;
    }

    public void setOrigWeight(String origWeight) {
        this.origWeight = origWeight;
    }

    /**
     * The order is newest first: an earlier recordtime sorts after a later one. Equal times return
     * 0. A null recordtime throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(WeightDataNew wdn) {
        // String.compareTo compares character by character, so the order matches time order only
        // when both recordtime values share one fixed-width layout. For example "10" sorts before
        // "9" because '1' is less than '9'. The comparison is computed again on the next branch
        // when this one fails.
        if (recordtime.compareTo(wdn.getRecordtime())<0){
            return 1;
        }else if (recordtime.compareTo(wdn.getRecordtime())>0){
            return -1;
        }else {
            return 0;
        }
    }

    /**
     * Quotes each field, so a null field prints as 'null' and can be told apart from an empty
     * string, which prints as ''.
     */
    @Override
    public String toString() {
        String s = "WeightDataNew{" +
                "recordtime='" + recordtime + '\'' +
                ", weight='" + weight + '\'' +
                ", origWeight='" + origWeight + '\'' +
                '}';
        return s;
    }
}
