/*
 * Builds one day's blood-pressure summary for a member id from the activity records
 * HealthDataDao.instance returns for that date. Every record becomes a BloodPressureItem with an
 * interval of 10. The resting, systolic and diastolic summary values are the first nonzero ones
 * met while walking the list from its end.
 */
package drarebex.blelib.utils;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.db.HealthDataDao;
import drarebex.blelib.model.ActivityRecord;
import drarebex.blelib.model.BloodPressureData;
import drarebex.blelib.model.BloodPressureItem;

public class BloodPressureHelper {

    public static BloodPressureData getBloodPressure(String vipId, int year, int month, int day) {
        List<ActivityRecord> ts = HealthDataDao.instance.getHealthSport(vipId, year, month, day);
        List<BloodPressureItem> data = new ArrayList<BloodPressureItem>();
        int hr = 0;
        int hrMax = 0;
        int hrTen = 10;//血压采集间隔时间
        int hrNormal = 0; //舒张压
        // Walking backward while inserting each item at index 0 keeps the items in the list's own
        // order. The summary values therefore come from the latest records that carry a nonzero
        // reading.
        for (int i = ts.size() - 1; i > -1; i--) {
            ActivityRecord t = ts.get(i);
            if (t.getRestingHeartValue() != 0 && hr == 0) {
                hr = t.getRestingHeartValue();
            }
            if (t.getSystolicValue() != 0 && hrMax == 0)
                hrMax = t.getSystolicValue();
            if (t.getDiatolicValue() != 0 && hrNormal == 0)
                hrNormal = t.getDiatolicValue();
            data.add(0, new BloodPressureItem(t.getDate(), t.getHeartValue(), t.getSystolicValue(), t.getDiatolicValue(), hrTen));
        }

        return new BloodPressureData(year, month, day, hr, hrMax, hrNormal, data);
    }


}
