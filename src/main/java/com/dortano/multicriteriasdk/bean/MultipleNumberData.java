/*
 * Plain JSON-mapped holder for a range of order numbers, with a start and an end, plus a type
 * string and the sample type. It is not Parcelable, and nothing here checks that the start is at
 * most the end. Order numbers that are never set stay at 0.
 */
package com.dortano.multicriteriasdk.bean;

import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.utils.JsonInterface;

public class MultipleNumberData implements JsonInterface{
    public String type;
    public int startOrderNumber;
    public int endOrderNumber;
    public SampleType sampleType;

    public int getEndOrderNumber() {
        return endOrderNumber;
    }

    public SampleType getSampleType() {
        return sampleType;
    }

    public int getStartOrderNumber() {
        return startOrderNumber;
    }

    public String getType() {
        return type;
    }
    public void setEndOrderNumber(int endOrderNumber) {
        this.endOrderNumber = endOrderNumber;
    }
    public void setSampleType(SampleType sampleType) {
        this.sampleType = sampleType;
    }
    public void setStartOrderNumber(int startOrderNumber) {
        this.startOrderNumber = startOrderNumber;
    }
    public void setType(String type) {
        this.type = type;
    }
}
