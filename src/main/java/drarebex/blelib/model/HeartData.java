package drarebex.blelib.model;

import java.util.List;

/** A day's heart rate: the latest resting value and every sample. */
public class HeartData {
    public final int year;
    public final int month;
    public final int day;
    public final int restingHeartValue;
    public final List<HeartItem> items;

    public HeartData(int year, int month, int day, int restingHeartValue, List<HeartItem> items) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.restingHeartValue = restingHeartValue;
        this.items = items;
    }
}
