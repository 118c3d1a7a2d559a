/*
 * Carries one night's sleep as public final fields set once by the constructor; it derives nothing
 * itself, so the start, end, per-kind minutes and segments agree only as far as the code that
 * builds it makes them.
 */
package drarebex.blelib.model;

import java.util.List;

/**
 * A night's sleep: when it started and ended (hour, minute and record date), the minutes of each
 * sleep kind (18, 19, 20) and its segments.
 */
public class SleepSummary {
    public final int year;
    public final int month;
    public final int day;
    public final int startHour;
    public final int startMinute;
    public final String startDate;
    public final int endHour;
    public final int endMinute;
    public final String endDate;
    /**
     * One total per sleep kind, each in its own field, so a further kind needs a new field and
     * constructor parameter.
     */
    public final int type18Minutes;
    public final int type19Minutes;
    public final int type20Minutes;
    public final List<SleepSegment> segments;

    public SleepSummary(int year, int month, int day, int startHour, int startMinute, String startDate,
                        int endHour, int endMinute, String endDate, int type18Minutes, int type19Minutes,
                        int type20Minutes, List<SleepSegment> segments) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.startDate = startDate;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.endDate = endDate;
        this.type18Minutes = type18Minutes;
        this.type19Minutes = type19Minutes;
        this.type20Minutes = type20Minutes;
        // The segment list is kept by reference, not copied.
        this.segments = segments;
    }
}
