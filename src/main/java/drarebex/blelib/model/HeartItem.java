package drarebex.blelib.model;

/** One heart rate sample: its date, the value and the sampling interval in minutes. */
public class HeartItem {
    public final String date;
    public final int heartValue;
    public final int interval;

    public HeartItem(String date, int heartValue, int interval) {
        this.date = date;
        this.heartValue = heartValue;
        this.interval = interval;
    }
}
