/*
 * Plain mutable holder for one row: the id, weight and recording time are kept as the strings they
 * were set to, and select stays false until set, holding the user's tick; every accessor just
 * reads or writes its field with no checks.
 */
package com.lorrero.dascom.module_health.entity;

/**
 * One row of the delete-weight list: a weighing and whether it is ticked for deletion.
 */
public class DeleteWeightInfo {
    private String weightId;
    private String weight;
    private String recordTime;
    private boolean select;

    public String getWeightId() {
        return weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
