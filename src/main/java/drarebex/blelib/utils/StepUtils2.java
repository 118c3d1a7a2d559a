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
    public static DailySportSummary getStepData(String str, int i, int i2, int i3, int i4, int i5, float f) {
        List<ActivityRecord> healthSport = SportDao.getHealthSport(str, i, i2, i3);
        List<SportRecord> arrayList = new ArrayList<>();
        int i6 = 0;
        int i7 = 0;
        for (ActivityRecord next : healthSport) {
            int step = next.getStep();
            i7 += step;
            i6 += 10;
            arrayList.add(new SportRecord(next.getDate(), next.getStep(), CountCal(next.getStep(), f), CountDist(next.getStep(), i4, i5), 10, next.getSleepMove()));
        }
        return new DailySportSummary(i, i2, i3, i7, i6, CountCal(i7, f), CountDist(i7, i4, i5), arrayList);
    }

    public static int CountCal(int i, float f) {
        // Calories per step are (f - 15) * 0.000693 + 0.005895, floored at zero. For f = 65, 1000
        // steps give 0.040545 * 1000, so 40.
        double d = (f - 15.0f) * 6.93E-4d + 5.895E-3d;
        double d2 = d < 0.0d ? 0.0d : d;
        return (int) (d2 * ((double) i));
    }

    public static int CountDist(int i, int i2, int i3) {
        // Stride is i2 times 0.415 when i3 is 1, else 0.413, with the result divided by 100. For
        // i2 = 170 and 1000 steps with i3 = 1, this gives 705.
        return (int) (((i3 == 1 ? 0.415d : 0.413d) * ((double) i2) * ((double) i)) / 100.0d);
    }
}
