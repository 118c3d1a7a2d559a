/*
 * Builds one day's heart-rate summary for a member id from the records HealthDataDao returns for
 * that date. The records become HeartItems in the same order, each with an interval of 10. The
 * resting value is the first nonzero one met walking from the end of the list.
 */
package drarebex.blelib.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.db.HealthDataDao;
import drarebex.blelib.model.ActivityRecord;
import drarebex.blelib.model.HeartData;
import drarebex.blelib.model.HeartItem;

public class HeartDataHelper {

    public static HeartData getHeartData(Context context, String vipId, int year, int month, int day) {
        List<ActivityRecord> ts = HealthDataDao.getInstance(context).getHealthSport(vipId, year, month, day);
        List<HeartItem> data = new ArrayList<HeartItem>();
        int hr = 0;
        int hrTen = 10;
        for (int i = ts.size() - 1; i > -1; i--) {
            ActivityRecord t = ts.get(i);
            if (t.getRestingHeartValue() != 0 && hr == 0)
                hr = t.getRestingHeartValue();
            data.add(0, new HeartItem(t.getDate(), t.getHeartValue(), hrTen));
        }

        return new HeartData(year, month, day, hr, data);
    }


}
