package drarebex.blelib.utils;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.db.dao.SportDao;
import drarebex.blelib.model.ActivityRecord;
import drarebex.blelib.model.DailySportSummary;
import drarebex.blelib.model.SportRecord;

public class StepUtils2 {
    /**
     * Builds a day's step summary. Each record counts as 10 minutes.
     */
    public static DailySportSummary getStepData(String userId, int year, int month, int day, int height, int gender, float weight) {
        List<ActivityRecord> healthSport = SportDao.getHealthSport(userId, year, month, day);
        List<SportRecord> records = new ArrayList<>();
        int minutes = 0;
        int steps = 0;
        for (ActivityRecord next : healthSport) {
            int step = next.getStep();
            steps += step;
            minutes += 10;
            records.add(new SportRecord(next.getDate(), next.getStep(), CountCal(next.getStep(), weight), CountDist(next.getStep(), height, gender), 10, next.getSleepMove()));
        }
        return new DailySportSummary(year, month, day, steps, minutes, CountCal(steps, weight), CountDist(steps, height, gender), records);
    }

    public static int CountCal(int steps, float weight) {
        // Calories per step are (weight - 15) * 0.000693 + 0.005895, floored at zero. For weight = 65, 1000
        // steps give 0.040545 * 1000, so 40.
        double d = (weight - 15.0f) * 6.93E-4d + 5.895E-3d;
        double d2 = d < 0.0d ? 0.0d : d;
        return (int) (d2 * ((double) steps));
    }

    public static int CountDist(int steps, int height, int gender) {
        // Stride is height times 0.415 when gender is 1, else 0.413, with the result divided by 100. For
        // height = 170 and 1000 steps with gender = 1, this gives 705.
        return (int) (((gender == 1 ? 0.415d : 0.413d) * ((double) height) * ((double) steps)) / 100.0d);
    }
}
