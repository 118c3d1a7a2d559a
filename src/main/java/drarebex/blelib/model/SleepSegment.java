package drarebex.blelib.model;

/** A stretch of one sleep kind (18, 19 or 20) ending at date, with its length in minutes. */
public class SleepSegment {
    public final String date;
    public final int type;
    public final int minutes;

    public SleepSegment(String date, int type, int minutes) {
        this.date = date;
        this.type = type;
        this.minutes = minutes;
    }
}
