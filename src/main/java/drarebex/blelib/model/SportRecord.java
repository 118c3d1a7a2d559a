package drarebex.blelib.model;

/** Steps of one record with the calories and distance they give, its length in minutes and the sleep movement. */
public class SportRecord {
    public final String date;
    public final int step;
    public final int calorie;
    public final int distance;
    public final int minutes;
    public final int sleepMove;

    public SportRecord(String date, int step, int calorie, int distance, int minutes, int sleepMove) {
        this.date = date;
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.minutes = minutes;
        this.sleepMove = sleepMove;
    }
}
