/*
 * Turns a user's stored activity records into nightly sleep data. getDaySleepData loads records
 * for a window, sorts them by timestamp and keeps only complete episodes that open with a type 17
 * record and close with a type 21 record inside the window. getSleepData asks for the noon-to-noon
 * window ending on the given day and folds the kept records, each worth ten minutes, into per-type
 * totals and runs of equal type.
 */
package drarebex.blelib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import drarebex.blelib.db.dao.SportDao;
import drarebex.blelib.model.ActivityRecord;
import drarebex.blelib.model.SleepSegment;
import drarebex.blelib.model.SleepSummary;

public class SleepUtils {
    /**
     * Twelve digits for year, month, day, hour and minute, so characters 8 to 10 hold the hour and
     * 10 to 12 the minute.
     */
    private static final String DATE_FORMAT = "yyyyMMddHHmm";

    /**
     * dateTime1 and dateTime2 bound the window in DATE_FORMAT. Records before the first type 17
     * are ignored, a group still open when the list ends is dropped, and an empty list is returned
     * when nothing qualifies.
     */
    public static ArrayList<ActivityRecord> getDaySleepData(String userId, String dateTime1, String dateTime2) {
        ArrayList<ActivityRecord> result = new ArrayList<>();
        ArrayList<ActivityRecord> group = new ArrayList<>();
        List<ActivityRecord> activityRecordList = SportDao.selectDataTime(userId, dateTime1, dateTime2);
        // When either timestamp fails to parse, the pair counts as equal, and because
        // Collections.sort is stable those records keep the order the DAO returned.
        Collections.sort(activityRecordList, new Comparator<ActivityRecord>() {
            @Override
            public int compare(ActivityRecord activityRecord, ActivityRecord activityRecord2) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SleepUtils.DATE_FORMAT);
                Date date = null;
                try {
                    date = SleepUtils.stringToDate(activityRecord.getDate(), simpleDateFormat);
                    Date date2 = SleepUtils.stringToDate(activityRecord2.getDate(), simpleDateFormat);
                    if (date == null || date2 == null) {
                        return 0;
                    }
                    long time = date.getTime();
                    long time2 = date2.getTime();
                    if (time > time2) {
                        return 1;
                    }
                    return time == time2 ? 0 : -1;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // Groups records from a sleep start (type 17) up to its end (type 21) and keeps a group whose end lies within the range.
        Iterator<ActivityRecord> it = activityRecordList.iterator();
        // Holds the timestamp of the latest type 17 record, or null outside an episode; a second
        // type 17 before a type 21 only moves it, so records already in group stay there.
        String date = null;
        while (it.hasNext()) {
            ActivityRecord activityRecord = it.next();
            int type = activityRecord.getType();
            if (type == 17) {
                date = activityRecord.getDate();
            }
            if (date != null) {
                group.add(activityRecord);
                if (type == 21) {
                    Date rangeStart = null;
                    Date rangeEnd = null;
                    Date date2 = null;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
                    try {
                        rangeStart = stringToDate(dateTime1, simpleDateFormat);
                        rangeEnd = stringToDate(dateTime2, simpleDateFormat);
                        date2 = stringToDate(activityRecord.getDate(), simpleDateFormat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Compares at whole-second precision with both ends included: an episode
                    // ending exactly at dateTime2 is kept, one ending a minute later is not.
                    boolean inRange = date2 != null && !((date2.getTime() / 1000) * 1000 < (rangeStart.getTime() / 1000) * 1000 || (date2.getTime() / 1000) * 1000 > (rangeEnd.getTime() / 1000) * 1000);
                    // Either way the group is emptied and date reset, so the next type 17 starts a
                    // fresh episode.
                    if (inRange) {
                        result.addAll(group);
                        group.clear();
                        date = null;
                    } else {
                        group.clear();
                        date = null;
                    }
                }
            }
        }
        return result;
    }

    public static Date stringToDate(String str, SimpleDateFormat simpleDateFormat) throws ParseException {
        return simpleDateFormat.parse(str);
    }

    private static String getFirstDateBeforeFive(List<ActivityRecord> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActivityRecord activityRecord = list.get(i);
            String date2 = activityRecord.getDate();
            int type2 = activityRecord.getType();
            int parseInt = Integer.parseInt(date2.substring(8, 10));
            if (type2 == 17 && parseInt < 5) {
                return date2;
            }
        }
        return "";
    }

    /**
     * Walks backward and returns a type 17 timestamp only if it is reached before any type 21
     * record or any hour below 19; for a list ending 17 then 18, both at hour 22, the 17 is
     * returned.
     */
    private static String getLastDateAfterSeven(List<ActivityRecord> list) {
        for (int size = list.size() - 1; size >= 0; size--) {
            ActivityRecord activityRecord = list.get(size);
            String date2 = activityRecord.getDate();
            int type2 = activityRecord.getType();
            int parseInt = Integer.parseInt(date2.substring(8, 10));
            if (type2 == 21 || parseInt < 19) {
                break;
            } else if (type2 == 17) {
                return date2;
            }
        }
        return "";
    }

    private static String getFirstEarlyDate(List<ActivityRecord> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActivityRecord activityRecord = list.get(i);
            String date2 = activityRecord.getDate();
            int type2 = activityRecord.getType();
            int parseInt = Integer.parseInt(date2.substring(8, 10));
            if (type2 == 17 && parseInt < 5) {
                return date2;
            }
        }
        return "";
    }

    /**
     * Returns the first type 21 timestamp whose hour is 5 or later, or an empty string.
     */
    private static String getFirstWakeDate(List<ActivityRecord> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActivityRecord activityRecord = list.get(i);
            String date2 = activityRecord.getDate();
            int type2 = activityRecord.getType();
            int parseInt = Integer.parseInt(date2.substring(8, 10));
            if (type2 == 21 && parseInt >= 5) {
                return date2;
            }
        }
        return "";
    }

    public static SleepSummary getSleepData(String userId, int year, int month, int day) {
        // Month is 1-based and the time is midnight, so the window runs from noon of the previous
        // day to noon of this day.
        DateTime dateTime = new DateTime(year, month, day, 0, 0, 0);
        ArrayList<ActivityRecord> daySleepData = getDaySleepData(userId, dateTime.minusDays(1).toString("yyyyMMdd") + "1200", dateTime.toString("yyyyMMdd") + "1200");
        if (daySleepData == null || daySleepData.size() == 0) {
            return null;
        }
        int size = daySleepData.size();
        // Kept groups begin with a type 17 record and end with a type 21 record, so this is the
        // sleep start and the record at size - 2 is the last before waking.
        String startDate = daySleepData.get(0).getDate();
        int startHour = Integer.parseInt(startDate.substring(8, 10));
        int startMinute = Integer.parseInt(startDate.substring(10, 12));
        String endDate = daySleepData.get(size - 2).getDate();
        int endHour = Integer.parseInt(endDate.substring(8, 10));
        int endMinute = Integer.parseInt(endDate.substring(10, 12));
        List<SleepSegment> segments = new ArrayList<>();
        int index = 1;
        int sleepRecords = 0;
        int type19Records = 0;
        int type20Records = 0;
        int pending = 0;
        // Skips the opening start and closing wake records. When the next type differs, one
        // segment is added with the run's last timestamp and pending * 10 minutes; types 17, 18,
        // 18, 19, 21 yield an 18 segment of 20 minutes and a 19 segment of 10. Type 17 and 21
        // records between episodes raise pending and lengthen the following segment.
        while (index < size - 1) {
            ActivityRecord activityRecord = daySleepData.get(index);
            int type = activityRecord.getType();
            index++;
            int type2 = daySleepData.get(index).getType();
            if (type == 17 || type == 18 || type == 19 || type == 20 || type == 21) {
                pending++;
                if (type == 18) {
                    sleepRecords++;
                    if (type2 != 18) {
                        segments.add(new SleepSegment(activityRecord.getDate(), 18, pending * 10));
                        pending = 0;
                    }
                }
                if (type == 19) {
                    sleepRecords++;
                    type19Records++;
                    if (type2 != 19) {
                        segments.add(new SleepSegment(activityRecord.getDate(), 19, pending * 10));
                        pending = 0;
                    }
                }
                if (type == 20) {
                    sleepRecords++;
                    type20Records++;
                    if (type2 != 20) {
                        segments.add(new SleepSegment(activityRecord.getDate(), 20, pending * 10));
                        pending = 0;
                    }
                }
            }
        }
        // Totals are record counts times ten: sleepRecords covers types 18, 19 and 20, the next
        // two only types 19 and 20.
        return new SleepSummary(year, month, day, startHour, startMinute, startDate, endHour, endMinute, endDate, sleepRecords * 10, type19Records * 10, type20Records * 10, segments);
    }
}
