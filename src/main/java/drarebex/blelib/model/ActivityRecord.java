package drarebex.blelib.model;

import java.util.Comparator;

/**
 * One 10-minute record of the band's data table: the date (yyyyMMddHHmm), the steps, the record
 * type (17-21 mark sleep), heart and blood pressure values and sleep movement. A negative value
 * means "not measured" and is not stored.
 */
public class ActivityRecord {
    /** Oldest first; the dates compare as text because they are fixed-width. */
    public static final Comparator<ActivityRecord> COMPARATOR = new Comparator<ActivityRecord>() {
        @Override
        public int compare(ActivityRecord a, ActivityRecord b) {
            return a.getDate().compareTo(b.getDate());
        }
    };

    private final String date;
    private final int step;
    private final int type;
    private final int heartValue;
    private final int restingHeartValue;
    private final int systolicValue;
    private final int diatolicValue;
    private final int sleepMove;

    public ActivityRecord(String date, int step, int type, int heartValue, int restingHeartValue,
                          int systolicValue, int diatolicValue, int sleepMove) {
        this.date = date;
        this.step = step;
        this.type = type;
        this.heartValue = heartValue;
        this.restingHeartValue = restingHeartValue;
        this.systolicValue = systolicValue;
        this.diatolicValue = diatolicValue;
        this.sleepMove = sleepMove;
    }

    public String getDate() {
        return date;
    }

    public int getStep() {
        return step;
    }

    public int getType() {
        return type;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public int getRestingHeartValue() {
        return restingHeartValue;
    }

    public int getSystolicValue() {
        return systolicValue;
    }

    public int getDiatolicValue() {
        return diatolicValue;
    }

    public int getSleepMove() {
        return sleepMove;
    }
}
