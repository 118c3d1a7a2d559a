package drarebex.blelib.model;

import java.util.List;

/** A day's blood pressure: the latest resting heart rate, systolic and diastolic values, and every sample. */
public class BloodPressureData {
    public final int year;
    public final int month;
    public final int day;
    public final int restingHeartValue;
    public final int systolicValue;
    public final int diastolicValue;
    public final List<BloodPressureItem> items;

    public BloodPressureData(int year, int month, int day, int restingHeartValue, int systolicValue,
                             int diastolicValue, List<BloodPressureItem> items) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.restingHeartValue = restingHeartValue;
        this.systolicValue = systolicValue;
        this.diastolicValue = diastolicValue;
        this.items = items;
    }
}
