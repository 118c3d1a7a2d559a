package drarebex.blelib.db.dao;

import java.util.List;

import drarebex.blelib.db.HealthDataDao;
import drarebex.blelib.model.ActivityRecord;

/**
 * Static access to the band's data table through the HealthDataDao opened with getInstance(Context).
 */
public class SportDao {

    public static List<ActivityRecord> selectDataTime(String userId, String start, String end) {
        return HealthDataDao.instance.selectDataTime(userId, start, end);
    }

    public static List<ActivityRecord> getHealthSport(String userId, int year, int month, int day) {
        return HealthDataDao.instance.getHealthSport(userId, year, month, day);
    }
}
