package drarebex.blelib.model;

import java.io.Serializable;

/**
 * Sedentary reminder window of the band: start and end time, the interval in minutes and the
 * repeat days as a binary string (one digit per weekday).
 */
public class SedentaryReminder implements Serializable {
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    private final int interval;
    private final String repeat;

    public SedentaryReminder(int startHour, int startMinute, int endHour, int endMinute, int interval, String repeat) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.interval = interval;
        this.repeat = repeat;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getInterval() {
        return interval;
    }

    public String getRepeat() {
        return repeat;
    }
}
