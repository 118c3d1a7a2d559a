package drarebex.blelib.model;

/** One blood pressure sample of a day: its date, heart rate, systolic and diastolic values and the sampling interval in minutes. */
public class BloodPressureItem {
    public final String date;
    public final int heartValue;
    public final int systolicValue;
    public final int diastolicValue;
    public final int interval;

    public BloodPressureItem(String date, int heartValue, int systolicValue, int diastolicValue, int interval) {
        this.date = date;
        this.heartValue = heartValue;
        this.systolicValue = systolicValue;
        this.diastolicValue = diastolicValue;
        this.interval = interval;
    }
}
