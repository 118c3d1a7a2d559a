/*
 * Immutable carrier of one day's sport totals, filled once by the constructor; it computes
 * nothing, so the totals agree with the records only as far as the caller builds them that way.
 */
package drarebex.blelib.model;

import java.util.List;

/** A day's step total with its active minutes, calories, distance and the records it sums. */
public class DailySportSummary {
    public final int year;
    public final int month;
    public final int day;
    public final int step;
    public final int minutes;
    public final int calorie;
    public final int distance;
    public final List<SportRecord> records;

    public DailySportSummary(int year, int month, int day, int step, int minutes, int calorie, int distance,
                             List<SportRecord> records) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.step = step;
        this.minutes = minutes;
        this.calorie = calorie;
        this.distance = distance;
        // The list is kept by reference, so later changes to it show up here.
        this.records = records;
    }
}
