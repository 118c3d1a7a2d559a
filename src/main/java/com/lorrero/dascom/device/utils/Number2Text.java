/*
 * Converts integers to Chinese numerals, translates alarm repeat settings between phrases,
 * seven-flag arrays and day-name strings, and works out how long until an alarm rings. judgeRepeat
 * is the main path: it reads the current time, calls countTime for the hour-and-minute gap, then
 * adds a day count chosen from the repeat phrase and today's weekday, using countCustomDay for
 * space-separated day lists. countTime must run first because it sets the static minusDay field
 * that all of that day arithmetic reads. change2Minute turns the resulting countdown text back
 * into minutes, and filterNearestAlarm picks the key with the fewest.
 */
package com.lorrero.dascom.device.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * <p>Description:闹钟相关处理方法
 */
public class Number2Text {
    /**
     * Indexed by a digit's distance from the right, so index 0 is the ones place and formatInteger
     * selects it with (len - 1) - i.
     */
    static String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万","亿", "十亿", "百亿", "千亿", "万亿"};
    /**
     * Indexed by digit value, so numArray[num] is the numeral for digit num.
     */
    static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 阿拉伯数字转中文
     */
    public static String formatInteger(int number) {
        // Walks the decimal digits left to right, appending each nonzero digit followed by its
        // place unit; for example 105 gives 一百零五 and 10 gives 一十. A lone 0 still yields 零 because
        // the zero-skip rule requires len > 1. A negative number throws NumberFormatException when
        // its minus sign is parsed as a digit.
        String lev = "";
        char[] val = String.valueOf(number).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            lev = "" + val[i];
            int num = Integer.valueOf(lev);
            boolean isZero = (num == 0);
            String unit = units[(len - 1) - i];
            if (isZero) {
                // A run of zeros is written as a single 零: only the last zero of a run is
                // appended, and only when a nonzero digit follows it.
                if (len > 1 && (i == len - 1 || '0' == val[i + 1])) {
                    continue;
                }
                sb.append(numArray[num]);
            } else {
                sb.append(numArray[num]);
                sb.append(unit);
            }
        }
        return sb.toString();
    }
    /**
     * 对应日期中文转"0"/"1"表示, 周一对应下标0, 返回由"0","1"组成的数组
     */
    public static String[] selectedWeekday(String s){
        // Builds seven flags with Monday at index 0 and Sunday at index 6. The first switch maps
        // the preset phrases to a code, and -1 sends any other text to the custom branch; for
        // example, "周一 周三" gives 1,0,1,0,0,0,0.
        int daySelected;
        String[] weekday = {"0","0","0","0","0","0","0"};
        switch (s){
            case"每天":
                daySelected=1;
                break;
            case"周一至周五":
                daySelected=2;
                break;
            case"周六和周日":
                daySelected=3;
                break;

            case "只响一次":
                // 只响一次 leaves every flag at "0".
                daySelected=0;
                break;
            default:
                daySelected=-1;
                break;
        }

        switch (daySelected){
            case 1://每天
                for (int j = 0; j < weekday.length; j++) {
                    weekday[j]="1";
                }
                break;
            case 0://只响一次
                break;
            case 2://周一至周五
                // Stopping at length - 2 sets indices 0 to 4 only, which are Monday through
                // Friday.
                for (int j = 0; j < weekday.length-2; j++) {
                    weekday[j]="1";
                }
                break;
            case 3://周六和周日
                // Indices 5 and 6 are Saturday and Sunday.
                for (int j = 5; j< weekday.length; j++) {
                    weekday[j]="1";
                }
                break;
            default:
                // Each space-separated token must be one of 周一 to 周日, because any other token
                // makes displaceWeekday return -1, which is not a valid array index.
                String[] selected = s.split(" ");
                for (int j = 0; j < selected.length; j++) {
                    weekday[displaceWeekday(selected[j])]="1";
                }
                break;
        }
        return weekday;
    }


    /**
     * 根据中文(周一,周二...)显示数字:0,1,2...
     */

    public static int displaceWeekday(String s){
        // Stays -1 for any string other than the seven day names; a null argument throws
        // NullPointerException in the string switch.
        int returnDay=-1;
        switch (s) {
            case "周一":
                returnDay=0;
                break;
            case "周二":
                returnDay=1;
                break;
            case "周三":
                returnDay=2;
                break;
            case "周四":
                returnDay=3;
                break;
            case "周五":
                returnDay=4;
                break;
            case "周六":
                returnDay=5;
                break;
            case "周日":
                returnDay=6;
                break;

        }
        return returnDay;
    }


    /**
     * 数组反转
     */
    public static String[] reverse(String[] strArr) {
        // Swaps pairs in place up to the middle, so the same array comes back and, for odd
        // lengths, the middle element stays put. For example, it turns selectedWeekday's
        // Monday-first flags into the Sunday-first order that parseWeekday reads.
        for(int i = 0; i < strArr.length/2; i++) {
            String temp  = strArr[i];
            strArr[i] = strArr[strArr.length-1-i];
            strArr[strArr.length-1-i] = temp;
        }
        return strArr;
    }

    /**
     * 获取东八区当前的星期数
     */
    public static String getWeekday(){
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; setting the zone before get makes
        // the field reflect UTC+8.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(c.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 将周二，周三,周四显示为:周二 周三 周四
     */
    public static String parseWeekday(String weekday){
        // Expects a repeat digit followed by seven day flags ordered Sunday, Saturday, Friday and
        // so on, down to Monday at the last index. With repeat digit 1, the three preset patterns
        // become their phrases; otherwise the selected days are listed Monday first, separated by
        // spaces.
        String repeat="";
        String day= weekday.substring(1,weekday.length());
        int daySelected=weekday.charAt(0)-'0';
        if (daySelected==1) {//重复
            if ("1111111".equals(day)) {
                repeat="每天";
            } else if("1100000".equals(day)) {
                repeat="周六和周日";
            }else if("0011111".equals(day)) {
                repeat="周一至周五";
            }else {
                // i runs from 7 down to 0, so 8-i walks Monday (1) to Sunday (7) while reading
                // day.charAt(i-1); i = 0 gives 8, which matches no case. For example, flags
                // 0100101 yield 周一 周三 周六.
                for (int i=day.length();i>=0;i--) {
                    String s= Number2Text.formatInteger(8-i);
                    //判断重复的是哪几天
                    switch (8-i){

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            if (1 == (day.charAt(i-1)-'0')) {
                                // Scans the later days of the week, moving toward Sunday at index
                                // 0. A trailing space is added only if one of those days is also
                                // selected, so the last listed day has none.
                                for (int j = day.length()-(8-i)-1; j>=0; j--) {
                                    if (day.charAt(j)-'0' == 0) {
                                        if (j == 0) {
                                            repeat+="周"+s;
                                        }
                                        continue;
                                    }
                                    repeat+="周"+s+" ";
                                    break;
                                }
                            }
                            break;
                        case 7:
                            if (1 == (day.charAt(i-1)-'0')) {
                                // Day 7 is written 日 instead of a numeral, and as the last day of
                                // the week it never takes a trailing space.
                                s="日";
                                repeat+="周"+s;
                            }
                            break;
                    }
                }
            }
        }else{
            // Any first digit other than 1 means a one-time alarm, whatever the day flags say.
            repeat="只响一次";
        }
        return repeat;
    }

    /**
     * Set by countTime to -1 when the alarm's time of day is not later than now, so the hour part
     * already reaches into tomorrow, and to 0 otherwise. judgeRepeat and countCustomDay add it to
     * their day counts so that day is not counted twice.
     */
    private static int minusDay;
    /**
     * 输入两个参数,重复和闹钟时间
     */
    public static String judgeRepeat(String repeat,String startTime){
        // Produces an optional N天 prefix followed by countTime's hours and minutes, and startTime
        // must be HH:mm. Weekday numbers follow Calendar (1 is Sunday, 7 is Saturday), and here
        // the current time uses the default time zone.
        String endTime="";//倒计时时间
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Index 1 of the split is the current time as HH:mm.
        String[] endTimeArr = formatter.format(calendar.getTime()).split(" ");
        String weekday=String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));//当前星期(1为周日)
        switch(repeat){
            case "只响一次":
            case "每天":
                endTime=countTime(startTime,endTimeArr[1]);
                break;
            case "周一至周五":
                endTime=countTime(startTime, endTimeArr[1]);
                // Only Friday and the weekend need a day prefix, because on Monday to Thursday the
                // next weekday always falls within the hour part.
                switch(weekday){
                    case "1": //周日
                        // On Sunday with the alarm still ahead today, this gives 1天; if it has
                        // passed, the hours wrap into Monday and no prefix is needed.
                        if (minusDay + 1 != 0) {
                            endTime = minusDay + 1 + "天" + endTime;
                        }
                        break;
                    case "6":  //周五
                        // On Friday after the alarm time, the hours wrap into Saturday and 2 more
                        // days reach Monday.
                        if (minusDay == -1) {
                            endTime = minusDay + 3 + "天" + endTime;
                        }
                        break;
                    case "7":  //周六
                        // On Saturday this is 2天 if the alarm is still ahead, or 1天 after the
                        // hours wrap into Sunday.
                        endTime = minusDay + 2 + "天" + endTime;
                        break;
                }
                break;
            case "周六和周日":
                endTime=countTime(startTime, endTimeArr[1]);
                switch(weekday){
                    case "6": //周五
                        if (minusDay + 1 != 0) {
                            endTime = minusDay + 1 + "天" + endTime;
                        }
                        break;
                    case "7": //周六
                        break;
                    case "2": //周一
                    case "3": //周二
                    case "4": //周三
                    case "5": //周四
                        // For example, Monday (2) gives 7-2 = 5 days to Saturday, one fewer once
                        // today's time has passed.
                        endTime = 7-Integer.parseInt(weekday)+minusDay + "天" + endTime;
                        break;
                    case "1": //周日
                        if (minusDay == -1) {
                            // On Sunday after the alarm time, the hours wrap into Monday and 5
                            // more days reach Saturday.
                            endTime = minusDay + 6 + "天" + endTime;
                        }
                        break;
                }
                break;
            default:
                endTime=countTime(startTime,endTimeArr[1]);
                String[] s = repeat.split(" ");
                int p=0;
                // Converts Calendar's weekday into countCustomDay's index, where Monday is 0 and
                // Sunday is 6.
                switch(weekday){
                    //第几天到下个星期第几天数下来的天数
                    case "7": //周六
                        p=countCustomDay(5,s);
                        break;
                    case "1": //周日
                        p=countCustomDay(6,s);
                        break;
                    case "2": //周一
                    case "3": //周二
                    case "4": //周三
                    case "5": //周四
                    case "6": //周五
                        p=countCustomDay(Integer.parseInt(weekday)-2,s);
                        break;
                }
                // A p of 0 means the alarm rings within the hour part, so the text gets no day
                // prefix.
                if (p != 0) {
                    endTime = p + "天" + endTime;
                }
                break;
        }
        return endTime;
    }


    /**
     *
     * 自定义星期转换方法
     */
    private static int countCustomDay(int mWeekday,String[] s){
        // mWeekday is today with Monday as 0, and s must list day names in ascending week order,
        // as parseWeekday produces. If today is after the last listed day, the count wraps to the
        // first day of next week. If today is the last listed day, it wraps only once today's time
        // has passed. Otherwise the loop finds the first listed day after today.
        int p=0;
        if(mWeekday-displaceWeekday(s[s.length-1])>0){
            // For example, today Friday (4) with days 周一 周三 gives 0-4+7 = 3 days, minus 1 when
            // minusDay is -1.
            p=-(mWeekday-displaceWeekday(s[0]))+7+minusDay;
        }else if(mWeekday-displaceWeekday(s[s.length-1])==0){
            if (minusDay == -1) {
                p=-(mWeekday-displaceWeekday(s[0]))+7+minusDay;
            }
        }else{
            for (int i = 0; i < s.length; i++) {
                if ((mWeekday-displaceWeekday(s[i])) <0) {
                    // For example, today Monday (0) with days 周三 周五 gives 2 days plus minusDay.
                    p=-(mWeekday-displaceWeekday(s[i]))+minusDay;
                    break;
                }else if(-(mWeekday-displaceWeekday(s[i]))==0){
                    if(minusDay == -1){
                        // Today is listed but its time has passed, so the next listed day counts;
                        // s[i+1] exists because today comes before the last listed day.
                        p=-(mWeekday-displaceWeekday(s[i+1]))+minusDay;
                    }
                    break;
                }else {
                    continue;
                }
            }
        }
        return p;
    }

    /**
     * 倒计时时间返回
     * @param starttime 闹钟时间
     * @param endTime 系统时钟时间
     */
    private static String countTime(String starttime,String endTime) {
        // Subtracts the current time from the alarm time, borrowing an hour when the minutes go
        // negative and adding 24 hours when the hours go negative. For example, alarm 07:05 at
        // 08:30 gives h -1 and m -25, which becomes 22小时35分钟 with minusDay -1.
        String mEndTime="";
        String[] startTimeArr = starttime.split(":");
        String[] endTimeArr = endTime.split(":");
        // Cleared on every call so that an earlier call's -1 does not carry over.
        minusDay = 0;
        int h = Integer.parseInt(startTimeArr[0])-Integer.parseInt(endTimeArr[0]);
        int m = Integer.parseInt(startTimeArr[1])-Integer.parseInt(endTimeArr[1]);

        if(m>0){
            if(h>0){
                mEndTime=h+"小时"+m+"分钟后响铃";
            }else if(h==0){
                mEndTime=m+"分钟后响铃";
            }else {
                mEndTime=(h+24)+"小时"+m+"分钟后响铃";
                minusDay=-1;
            }
        }else if(m==0){
            if(h>0){
                mEndTime=h+"小时"+m+"分钟后响铃";
            }else if(h==0){
                // Equal times are treated as a full day away and reported as 23 hours 59 minutes.
                mEndTime="23小时59分钟后响铃";
                minusDay=-1;
            }else {
                mEndTime=(h+24)+"小时"+m+"分钟后响铃";
                minusDay=-1;
            }
        }else {
            h=h-1;
            if(h>0){
                mEndTime=h+"小时"+(m+60)+"分钟后响铃";
            }else if(h==0){
                // For example, alarm 09:10 at 08:50 gives h 1 and m -40, which after the borrow
                // becomes 20分钟.
                mEndTime=(m+60)+"分钟后响铃";
            }else {
                mEndTime=(h+24)+"小时"+(m+60)+"分钟后响铃";
                minusDay=-1;
            }
        }
        return mEndTime;
    }

    public static int change2Minute(String mEndTime) {
        // Parses the N天H小时M分钟 text built by judgeRepeat into total minutes, with each part
        // optional. Null or empty text gives -1, and text with none of the units gives 0. For
        // example, 1天2小时5分钟后响铃 gives 1440 + 120 + 5 = 1565.
        int mMinute;
        if(mEndTime == null || "".equals(mEndTime)){
            mMinute = -1;
            return mMinute;
        }
        // 判断有没有天
        if (mEndTime.contains("天")) {
            int day = Integer.parseInt(mEndTime.split("天")[0]);
            // 判断小时是否有
            if (mEndTime.contains("小时")) {
                int hour = Integer.parseInt(mEndTime.split("天")[1]
                        .split("小时")[0]);
                if (mEndTime.contains("分钟")) {
                    int minute = Integer.parseInt(mEndTime.split("天")[1]
                            .split("小时")[1].split("分钟")[0]);
                    mMinute = day * 1440 + hour * 60 + minute;
                } else {
                    mMinute = day * 1440 + hour * 60;
                }
            } else {
                if (mEndTime.contains("分钟")) {
                    int minute = Integer.parseInt(mEndTime.split("天")[1]
                            .split("分钟")[0]);
                    mMinute = day * 1440 + minute;
                } else {
                    mMinute = day * 1440;
                }
            }
        } else {
            if (mEndTime.contains("小时")) {
                int hour = Integer.parseInt(mEndTime.split("小时")[0]);
                if (mEndTime.contains("分钟")) {
                    int minute = Integer.parseInt(mEndTime.split("小时")[1]
                            .split("分钟")[0]);
                    mMinute = hour * 60 + minute;
                } else {
                    mMinute = hour * 60;
                }
            } else {
                if (mEndTime.contains("分钟")) {
                    mMinute = Integer.parseInt(mEndTime.split("分钟")[0]);
                } else {
                    mMinute = 0;
                }
            }
        }
        return mMinute;
    }

    /**
     * 倒数时间最短的闹钟
     */
    public static String filterNearestAlarm(Map<String, Integer> map){

        // Keeps the entry with the smallest value, and the strict comparison keeps the first of
        // equal values in the map's iteration order. An empty map, or one whose values are all
        // Integer.MAX_VALUE, returns the empty key, and a -1 from change2Minute would count as the
        // nearest.
        String key = "";
        int value = Integer.MAX_VALUE;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {

            String entryKey = entry.getKey();
            // Unboxing throws NullPointerException if an entry's value is null.
            int entryValue= entry.getValue();
            if (entryValue  < value) {
                key = entryKey;
                value = entryValue;
            }
        }
        return key;
    }

}
