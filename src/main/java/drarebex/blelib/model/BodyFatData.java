package drarebex.blelib.model;

/**
 * A body fat result of the fat scale, in tenths where the scale sends tenths: user, weight, fat,
 * water, muscle, bone and basal metabolism, and when it was measured.
 */
public class BodyFatData {
    public int userId;
    public int weight;
    public int fat;
    public int moisture;
    public int muscle;
    public int bone;
    public int bmr;
    public long time;

    @Override
    public String toString() {
        return "BodyFatData{userId=" + userId + ", weight=" + weight + ", fat=" + fat + ", moisture=" + moisture
                + ", muscle=" + muscle + ", bone=" + bone + ", bmr=" + bmr + ", time=" + time + '}';
    }
}
