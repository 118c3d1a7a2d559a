/*
 * Formats alarm-clock data for display. Integers become Chinese numerals, and weekday cycles
 * convert between display text, seven-slot "0"/"1" arrays and the device's flag string. An alarm
 * time plus its cycle becomes a countdown text such as "1天22小时40分钟后响铃", which change2Minute turns
 * back into minutes. judgeRepeat calls countTime first in every branch, because countTime sets the
 * static minusDay flag that judgeRepeat and countCustomDay read afterwards, so that order must be
 * kept. filterNearestAlarm then picks the smallest minute count from a map the caller builds.
 */
package com.lorrero.dascom.module_device.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class Number2Text {
    /**
     * Position suffixes indexed by how many digits follow the current one, with index 0 empty for
     * the ones digit; thirteen entries cover any int, which has at most ten digits.
     */
    static String[] units = {"", "十", "百", "千", "万",
            "十万", "百万", "千万", "亿",
            "十亿", "百亿", "千亿", "万亿"};
    /**
     * Chinese digits indexed by their numeric value 0-9.
     */
    static char[] numArray =
            {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 数字转换成中文
     *
     * @param number 要转换的阿拉伯数字
     * @return 中文数字
     */
    public static String formatInteger(int number) {
        // Works on the decimal text so each character's distance from the end selects its unit,
        // e.g. 305 has len 3, so '3' takes units[2] = 百, the zero is written as 零 because '5'
        // follows, and '5' takes units[0], giving 三百零五.
        char[] val = String.valueOf(number).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            String str = "" + val[i];
            int num = Integer.valueOf(str);//数字
            boolean isZero = num == 0;
            String unit = units[(len - 1) - i];
            // Negative input fails, since '-' does not parse as a digit. A zero is written once
            // per run of zeros, only before a nonzero digit, and never gets a unit, so 1005
            // becomes 一千零五 and 10 becomes 一十; 0 alone is 零.
            if (isZero) {
                if (len > 1 && (i == len - 1 || '0' == val[i + 1])) {
                    //不输出数字,因为后面还有零或已到末尾
                } else {
                    sb.append(numArray[num]);
                    //不输出单位
                }
            } else {
                sb.append(numArray[num]);
                sb.append(unit);
            }
        }
        return sb.toString();
    }


    /**
     * 根据用户选择的生效周期选择性的进行显示
     *
     * @param day 生效时间
     */
    public static String[] selectedWeekday(String day) {
        // Slot 0 is Monday through slot 6 Sunday, matching displaceWeekday's numbering; "只响一次"
        // leaves every slot "0".
        String choose[] = {"0", "0", "0", "0", "0", "0", "0"};
        switch (day) {
            case "只响一次":
                break;
            case "每天":
                for (int i = 0; i < 7; i++) {
                    choose[i] = "1";
                }
                break;
            case "周一至周五":
                for (int i = 0; i < 5; i++) {
                    choose[i] = "1";
                }
                break;
            case "周六和周日":
                for (int i = 5; i < 7; i++) {
                    choose[i] = "1";
                }
                break;
            default:
                //获取用户自定义的重复日期
                String lastChoose[] = day.split(" ");
                for (int i = 0; i < lastChoose.length; i++) {
                    int typeNum = displaceWeekday(lastChoose[i]);
                    choose[typeNum] = "1";
                }
                break;
        }
        return choose;
    }

    /**
     * 把各个星期转换成对应的数字
     *
     * @param whichDay 星期
     */
    public static int displaceWeekday(String whichDay) {
        // Callers use the result as an array index in selectedWeekday and subtract it from today's
        // index in countCustomDay, so 0-6 must stay Monday to Sunday.
        int typeNum = -1;//无法识别的星期
        switch (whichDay) {
            case "周一":
                typeNum = 0;
                break;
            case "周二":
                typeNum = 1;
                break;
            case "周三":
                typeNum = 2;
                break;
            case "周四":
                typeNum = 3;
                break;
            case "周五":
                typeNum = 4;
                break;
            case "周六":
                typeNum = 5;
                break;
            case "周日":
                typeNum = 6;
                break;
        }
        return typeNum;
    }

    /**
     * 字符串数组反向排列
     */
    public static String[] reverse(String[] arrs) { // 反转
        // Swaps in place and returns the same array, so the caller's array is changed; with an odd
        // length the middle element stays put.
        for (int i = 0; i < arrs.length / 2; i++) {
            String temp = arrs[i];
            arrs[i] = arrs[arrs.length - 1 - i];
            arrs[arrs.length - 1 - i] = temp;
        }
        return arrs;
    }

    /**
     * 获取当天是星期几
     */
    public static String getWeekday() {
        String mWay;
        final Calendar c = Calendar.getInstance();
        // Calendar recomputes its fields for the new zone, so DAY_OF_WEEK is read in UTC+8
        // whatever the device zone is; the result runs from "1" for Sunday to "7" for Saturday.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        return mWay;
    }

    /**
     * 将手环的周期格式转换成显示文字
     */
    public static String parseWeekday(String cycle) {
        // The first character is a digit flag where 1 marks a repeating alarm and anything else a
        // one-time alarm; subtracting 48, the code of '0', gives its numeric value.
        char sub = cycle.charAt(0);
        int first = (int) sub - 48;
        // The remaining seven characters hold one flag per day in reverse week order: index 0 is
        // Sunday, 1 Saturday, down to index 6 for Monday, which is why "1100000" means the
        // weekend.
        String second = cycle.substring(1, cycle.length());
        String result = "";
        if (first == 1) {
            //重复的闹钟
            if ("1111111".equals(second)) {
                //每天
                result = "每天";
            } else if ("1100000".equals(second)) {
                result = "周六和周日";
            } else if ("0011111".equals(second)) {
                result = "周一至周五";
            } else {
                int len = second.length();
                // i runs from 7 down so type = 8 - i goes from 1 (Monday, index 6) to 7 (Sunday,
                // index 0), giving names Monday first; i = 0 gives type 8, which no case matches,
                // so charAt(-1) is never reached.
                for (int i = len; i >= 0; i--) {
                    int type = 8 - i;
                    String day = formatInteger(type);
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            //周
                            if (1 == ((int) (second.charAt(i - 1)) - 48)) {
                                // Checks the flags of every later day (lower indices) to choose a
                                // separator: a trailing space is added only if another chosen day
                                // follows, so "0000101" yields "周一 周三" with no space at the end,
                                // the format selectedWeekday splits.
                                for (int j = second.length() - type - 1; j >= 0; j--) {
                                    int start = (int) (second.charAt(j)) - 48;
                                    if (0 != start) {
                                        result += "周" + day + " ";
                                        break;
                                    } else {
                                        if (j == 0) {
                                            result += "周" + day;
                                        }
                                    }
                                }
                            }
                            break;
                        case 7:
                            //"周日"
                            if (1 == ((int) (second.charAt(i - 1)) - 48)) {
                                // Sunday comes last in this order, so it never takes a separator.
                                result += "周日";
                            }
                            break;
                    }
                }
            }
        } else {
            //只响一次
            result = "只响一次";
        }
        return result;
    }

    /**
     * Shared static flag written by each countTime call and read afterwards by judgeRepeat and
     * countCustomDay: 0 when the alarm time is still ahead today, -1 when it falls tomorrow, and
     * callers add it to their day counts. As a single static, every judgeRepeat call overwrites
     * it.
     */
    private static int minusDay;//判断闹钟的时间是不是跨天了 0不跨天，-1跨到了第二天

    //响铃还隔多长时间(总的相差时间)
    public static String judgeRepeat(String choose, String alarmTime) {
        //将当前时间转换成yyyy-MM-dd HH:mm
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTimeInMillis(System.currentTimeMillis());//当前时间
        String currentDate = sdf.format(currentCalender.getTime());//格式化之后的当前时间
        // currentDate has the form "yyyy-MM-dd HH:mm", so element 1 is the "HH:mm" text countTime
        // expects; alarmTime must use the same form.
        String currentTime[] = currentDate.split(" ");//18点22分
        // The weekday is read from the same calendar as currentDate, in the default time zone.
        String day = String.valueOf(currentCalender.get(Calendar.DAY_OF_WEEK));// 1(周日) - 7 （周六）

        String strTime = "";
        // choose is cycle text as parseWeekday produces it. Each branch first gets the hours and
        // minutes to the next occurrence of the alarm time, then prefixes the whole days between
        // that occurrence and the next chosen weekday, leaving out a zero count.
        switch (choose) {
            case "周一至周五":
                //（一周中已经过了周几了）+（星期几跟一周至周五之间的空隙）
                strTime = countTime(alarmTime, currentTime[1]);
                switch (day) {
                    case "7":
                        // Saturday: Monday is two days on, or one if the time has passed and
                        // countTime already counted to tomorrow; e.g. Saturday 10:00 with alarm
                        // 08:00 gives 22 hours, minusDay -1, so "1天22小时0分钟后响铃".
                        if (minusDay + 2 != 0) {
                            strTime = (minusDay + 2) + "天" + strTime;
                        }
                        break;
                    case "1":
                        // Sunday: if the time has passed, countTime already lands on Monday and no
                        // days are added.
                        if (minusDay + 1 != 0) {
                            strTime = (minusDay + 1) + "天" + strTime;
                        }
                        break;
                    case "6":
                        // Friday: only a passed time needs days, since otherwise the alarm rings
                        // today; minusDay + 3 is summed before the string join, giving 2.
                        if (minusDay == -1) {
                            strTime = minusDay + 3 + "天" + strTime;
                        }
                        break;
                    default:
                        break;
                }
                return strTime;
            case "周六和周日":
                strTime = countTime(alarmTime, currentTime[1]);
                switch (day) {
                    case "6":
                        //当前周五
                        if (minusDay + 1 != 0) {
                            // Saturday is one day away unless the time has passed, when
                            // countTime's hours already reach it.
                            strTime = (minusDay + 1) + "天" + strTime;
                        }
                        break;
                    case "1":
                        //当前周日
                        if (minusDay == -1) {
                            // From Sunday with a passed time, the next Saturday is -1 + 6 = 5 days
                            // beyond the hours part; a time still ahead rings today.
                            strTime = (minusDay + 6) + "天" + strTime;
                        }
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        // Monday to Thursday (DAY_OF_WEEK 2-5): 7 - day days to Saturday, one
                        // fewer if the time has passed. Saturday itself falls to default, because
                        // today or tomorrow always qualifies.
                        strTime = (7 - Integer.parseInt(day)) + minusDay + "天" + strTime;
                        break;
                    default:
                        break;
                }
                return strTime;
            case "每天":
                strTime = countTime(alarmTime, currentTime[1]);
                return strTime;
            case "只响一次":
                strTime = countTime(alarmTime, currentTime[1]);
                return strTime;
            default:
                strTime = countTime(alarmTime, currentTime[1]);
                String lastChoose[] = choose.split(" ");
                int daySep = 0;

                // Maps DAY_OF_WEEK (1 = Sunday ... 7 = Saturday) onto displaceWeekday's numbering
                // (0 = Monday ... 6 = Sunday), so Sunday becomes 6 and Monday 2 - 2 = 0.
                switch (day) {
                    case "1":
                        daySep = countCustomDay(6, lastChoose);
                        break;
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                        daySep = countCustomDay(Integer.parseInt(day) - 2, lastChoose);
                        break;
                    default:
                        break;
                }
                if (daySep != 0) {
                    strTime = daySep + "天" + strTime;
                }
                return strTime;
        }
    }

    //自定义相差天数
    private static int countCustomDay(int differenceOfDay, String[] dayType) {
        // dayType must list weekday names in ascending week order, as parseWeekday produces them,
        // because the first and last entries are taken as the earliest and latest chosen days. The
        // result is the whole days to put before countTime's hours, already one less when minusDay
        // is -1.
        int count;
        // Today is past the last chosen day, so the count wraps to next week's first one; e.g.
        // Friday (4) with 周一 周三 gives -(4 - 0) + 7 = 3 days, or 2 if the time has passed.
        if (differenceOfDay - (displaceWeekday(dayType[dayType.length - 1])) > 0) {
            //当前时间比自定义的时间晚，到下一周第一个自定义日还有多少天
            count = -(differenceOfDay - (displaceWeekday(dayType[0]))) + 7 + minusDay;
        } else if (differenceOfDay - (displaceWeekday(dayType[dayType.length - 1])) == 0) {
            // Today is the last chosen day: it rings today if the time is still ahead, otherwise
            // the count wraps, so a single chosen day gives 7 - 1 = 6 days plus the hours.
            if (minusDay != -1) {
                //还没到下一周的自定义的闹钟时间
                count = 0;
            } else {
                //已经跨天，到了下一周的自定义时间
                count = -(differenceOfDay - (displaceWeekday(dayType[0]))) + 7 + minusDay;
            }
        } else {
            //当前时间比自定义的时间早
            for (int i = 0; i < dayType.length; i++) {
                // Entries before today are skipped. The first entry after today gives its
                // distance. An entry equal to today either rings today or, once the time has
                // passed, defers to the next entry, which exists because today is before the last
                // one.
                if (differenceOfDay - (displaceWeekday(dayType[i])) < 0) {
                    //今天与星期几的时间对比
                    count = -(differenceOfDay - (displaceWeekday(dayType[i]))) + minusDay;
                    return count;
                } else if (-(differenceOfDay - (displaceWeekday(dayType[i]))) == 0) {
                    //判断闹钟的时间是不是跨天了
                    if (minusDay == -1) {
                        count = -(differenceOfDay - (displaceWeekday(dayType[i + 1]))) + minusDay;
                    } else {
                        count = 0;
                    }
                    return count;
                }
            }
            // Reached only when no entry is at or after today.
            count = -1;
        }
        return count;
    }


    //响铃还隔多长时间(这一天中，相差的时间)
    private static String countTime(String alarmTime, String currentTime) {
        // Both arguments are "HH:mm"; hours and minutes are differenced separately, and a negative
        // minute difference borrows an hour.
        String alarm[] = alarmTime.split(":");
        String current[] = currentTime.split(":");
        int timeSep = 0;//时间的差值，小时的差值
        int minuteSep = 0;//分钟的差值

        // Reset on every call so a -1 left by an earlier call does not carry into the callers' day
        // counts.
        minusDay = 0;//是否跨天
        timeSep = Integer.parseInt(alarm[0]) - Integer.parseInt(current[0]);
        minuteSep = Integer.parseInt(alarm[1]) - Integer.parseInt(current[1]);
        if (minuteSep > 0) {
            if (timeSep > 0) {
                //闹钟小时比现在大，分钟大于现在
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            } else if (timeSep == 0) {
                //闹钟的小时与现在的时间相等，分钟大于现在
                return minuteSep + "分钟后响铃";
            } else {
                //闹钟小时比现在小，分钟大于
                minusDay = -1;
                // The alarm hour has already passed, so the next occurrence is tomorrow: 24 hours
                // are added and minusDay flags the day change.
                timeSep += 24 - 0;
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            }
        } else if (minuteSep == 0) {
            if (timeSep > 0) {
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            } else if (timeSep == 0) {
                //响铃时间与现在相同,跨第二天
                minusDay = -1;
                // An alarm time equal to now counts as tomorrow, reported as a fixed 23 hours 59
                // minutes rather than 24 hours.
                return "23" + "小时" + 59 + "分钟后响铃";
            } else {
                //到了下一天，时间比现在小
                minusDay = -1;
                timeSep += 24 - 0;
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            }
        } else {
            //分钟差值为负数，从小时借一位
            timeSep = (timeSep - 1);//时间进一位，分钟退了一个小时
            if (timeSep > 0) {
                //离现在小时和分钟都大于0了
                minuteSep += 60;
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            } else if (timeSep == 0) {
                //小时差值为0，分钟差值为负数
                minuteSep += 60;
                // E.g. alarm 09:05 at 08:30: 1 - 1 = 0 hours and -25 + 60 = 35 minutes, rung
                // today.
                return minuteSep + "分钟后响铃";
            } else {
                //小时差值为负数，分钟差值为负数
                minusDay = -1;
                timeSep += 24 - 0;
                minuteSep += 60;
                return timeSep + "小时" + minuteSep + "分钟后响铃";
            }
        }

    }

    /**
     * 将时间转换成分钟
     *
     * @param timeName 时间
     */
    public static int change2Minute(String timeName) {
        // Reads countdown texts like judgeRepeat's: an optional N天, then H小时, then M分钟, each
        // number taken from the text before its unit, e.g. "1天22小时40分钟后响铃" gives 1440 + 1320 + 40
        // = 2800. Null or empty gives -1, and text with none of the units gives 0.
        if (timeName == null || "".equals(timeName)) {
            return -1;
        } else if (timeName.contains("天")) {
            int days = Integer.parseInt(timeName.split("天")[0]);
            if (timeName.contains("小时")) {
                int hours = Integer.parseInt(timeName.split("天")[1].split("小时")[0]);
                if (timeName.contains("分钟")) {
                    int min = Integer.parseInt(timeName.split("天")[1].split("小时")[1].split("分钟")[0]);
                    return days * 24 * 60 + hours * 60 + min;
                } else {
                    return days * 24 * 60 + hours * 60;
                }
            } else if (timeName.contains("分钟")) {
                int min = Integer.parseInt(timeName.split("天")[1].split("分钟")[0]);
                return days * 24 * 60 + min;
            } else {
                return days * 24 * 60;
            }
        } else if (timeName.contains("小时")) {
            int hours = Integer.parseInt(timeName.split("小时")[0]);
            if (timeName.contains("分钟")) {
                int min = Integer.parseInt(timeName.split("小时")[1].split("分钟")[0]);
                return hours * 60 + min;
            } else {
                return hours * 60;
            }
        } else if (timeName.contains("分钟")) {
            int min = Integer.parseInt(timeName.split("分钟")[0]);
            return min;
        }
        return 0;
    }

    /**
     * 寻找最近的闹钟
     */
    public static String filterNearestAlarm(Map<String, Integer> clockHashMap) {
        // Returns the key with the smallest value. Ties go to the first in the map's iteration
        // order because the comparison is strict. An empty map gives "", and a value of
        // Integer.MAX_VALUE is never chosen.
        String clockName = "";
        int minInt = Integer.MAX_VALUE;
        for (Map.Entry<String, Integer> entry : clockHashMap.entrySet()) {
            String name = entry.getKey();
            int min = entry.getValue();
            if (min < minInt) {
                minInt = min;
                clockName = name;
            }
        }
        return clockName;
    }

}
