package com.dortano.multicriteriasdk.entity;

import java.util.ArrayList;
import java.util.List;

/** A result label to print: title, the person (sex 1 male, 2 female), when they were tested and each test item. */
public class SnPrintInfo {
    public String printTitle;
    public String name;
    public int sex;
    public int age;
    public String testTime;
    public List<TestItem> testItemList = new ArrayList<>();

    public String getPrintTitle() {
        return printTitle;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getTestTime() {
        return testTime;
    }

    public List<TestItem> getTestItemList() {
        return testItemList;
    }

    /** One test of the label; medicalStatus tells whether the result is normal, low or high. */
    public static class TestItem {
        public String medicalCode;
        public String medicalName;
        public String medicalResult;
        public String medicalUnits;
        public int medicalStatus;

        public String getMedicalCode() {
            return medicalCode;
        }

        public String getMedicalName() {
            return medicalName;
        }

        public String getMedicalResult() {
            return medicalResult;
        }

        public String getMedicalUnits() {
            return medicalUnits;
        }

        public int getMedicalStatus() {
            return medicalStatus;
        }
    }
}
