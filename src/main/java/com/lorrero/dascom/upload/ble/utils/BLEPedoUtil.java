package com.lorrero.dascom.upload.ble.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.entity.resp.BaseDevice;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.home.fragment.HeartFragment;
import com.lorrero.dascom.upload.ble.entity.BlePedoData;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.entity.WeightData;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.UploadData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helpers of the older BLE pedometer screens: whether the phone can use BLE, the user's
 * pedometers and which of them are connected (kept in the "ble_pedo_devices" preferences), the
 * dates of the pedometer's data, and the hex and byte forms of its commands.
 */
public class BLEPedoUtil {

    private static final String PREFS = "ble_pedo_devices";
    private static final String KEY_DEVICES = "devices";
    private static final String KEY_CONNECTED = "connected";
    private static final String KEY_USER_DEVICES = "user_devices";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> set(Context context, String key) {
        return new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
    }

    private static void putSet(Context context, String key, Set<String> values) {
        prefs(context).edit().putStringSet(key, values).apply();
    }

    /** True when a service of the given class name runs in this app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the phone has BLE; with needOpen, Bluetooth must also be on, and with askOpen the
     * user is then asked to switch it on.
     */
    public static boolean isBLEWork(Context context, boolean needOpen, boolean askOpen) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        if (!needOpen) {
            return true;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && adapter.isEnabled()) {
            return true;
        }
        if (askOpen) {
            SensorShakeUtil.getInstance(context).initializeBLE(context);
        }
        return false;
    }

    /** Keeps the user's pedometers ("model:serial") out of the server's device list. */
    public static void savePedoDevice(Context context, ArrayList<BaseDevice> deviceList) {
        Set<String> devices = new HashSet<>();
        if (deviceList != null) {
            for (BaseDevice base : deviceList) {
                if (base.getList() == null) {
                    continue;
                }
                for (Devicer devicer : base.getList()) {
                    devices.add(devicer.getDevicename() + ":" + devicer.getDeviceserial());
                }
            }
        }
        putSet(context, KEY_DEVICES, devices);
    }

    /** Adds one pedometer to the user's pedometers. */
    public static void savePedoDevice(Context context, String model, String serial) {
        Set<String> devices = set(context, KEY_DEVICES);
        devices.add(model + ":" + serial);
        putSet(context, KEY_DEVICES, devices);
    }

    /**
     * Keeps the server's device list on the phone, and the user's band (the list's heart band,
     * else its first TW device) as the older home's heart page reads it, none when the list holds
     * no TW device.
     */
    public static void localizeUserDevices(Context context, ArrayList<BaseDevice> deviceList) {
        prefs(context).edit().putString(KEY_USER_DEVICES, new Gson().toJson(deviceList)).apply();
        SharedPreferences.Editor band = context.getSharedPreferences("DeviceManager.p", Context.MODE_PRIVATE).edit()
                .remove(HeartFragment.DEVICE_TYPE).remove(HeartFragment.DEVICE_SERIAL);
        Devicer kept = null;
        for (BaseDevice base : deviceList) {
            if ("TW".equals(base.getDevicetype()) && base.getList() != null) {
                for (Devicer devicer : base.getList()) {
                    if (kept == null || !HeartFragment.isHeartDevice(kept.getDevicename()) && HeartFragment.isHeartDevice(devicer.getDevicename())) {
                        kept = devicer;
                    }
                }
            }
        }
        if (kept != null) {
            band.putString(HeartFragment.DEVICE_TYPE, kept.getDevicename()).putString(HeartFragment.DEVICE_SERIAL, kept.getDeviceserial());
        }
        band.apply();
    }

    /** Notes that the pedometer with this serial is connected. */
    public static void takeRecordOfConnectedDevice(Context context, String serial) {
        Set<String> connected = set(context, KEY_CONNECTED);
        connected.add(serial);
        putSet(context, KEY_CONNECTED, connected);
    }

    public static boolean lookUpInConnectedRecord(Context context, String serial) {
        return set(context, KEY_CONNECTED).contains(serial);
    }

    /** Notes that the pedometer with this serial is no longer connected. */
    public static void removeNoteDisconnectedDevice(Context context, String serial) {
        Set<String> connected = set(context, KEY_CONNECTED);
        connected.remove(serial);
        putSet(context, KEY_CONNECTED, connected);
    }

    /** Forgets a pedometer the user unbound. */
    public static void removeUserUnbindDevice(Context context, String serial) {
        removeNoteDisconnectedDevice(context, serial);
        Set<String> devices = set(context, KEY_DEVICES);
        Set<String> kept = new HashSet<>();
        for (String device : devices) {
            if (!device.endsWith(":" + serial)) {
                kept.add(device);
            }
        }
        putSet(context, KEY_DEVICES, kept);
    }

    // ---- dates: the pedometer and the server write them as yyyyMMddHHmmss ----

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** yyyyMMddHHmmss as yyyy:MM:dd:HH:mm:ss. */
    public static String getServerTime(String time) {
        return time.substring(0, 4) + ":" + time.substring(4, 6) + ":" + time.substring(6, 8) + ":"
                + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12);
    }

    /** yyyyMMdd as yyyy:MM:dd:03:00:00, the start of a pedometer day; null for none. */
    public static String change2NormalDateStyle(String date) {
        if (date == null || "".equals(date)) {
            return null;
        }
        return date.substring(0, 4) + ":" + date.substring(4, 6) + ":" + date.substring(6) + ":03:00:00";
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar a = Calendar.getInstance();
        a.setTime(date1);
        Calendar b = Calendar.getInstance();
        b.setTime(date2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether two times (yyyyMMdd... or yyyy:MM:dd:...) fall on the same day. */
    public static boolean isSameDay(String time1, String time2) {
        if (time1 == null || time2 == null) {
            return false;
        }
        String digits1 = time1.replaceAll("\\D", "");
        String digits2 = time2.replaceAll("\\D", "");
        return digits1.length() >= 8 && digits2.length() >= 8 && digits1.substring(0, 8).equals(digits2.substring(0, 8));
    }

    /** The day of a yyyy:MM:dd:HH:mm:ss time as the pedometer writes it: "yy:M:d" (2024:05:06 gives "24:5:6"). */
    public static String getYearMonDay(String time) {
        String[] fields = time.split(":");
        return Integer.parseInt(fields[0]) % 100 + ":" + Integer.parseInt(fields[1]) + ":" + Integer.parseInt(fields[2]);
    }

    /** Days from start (yyyyMMdd) to the day of end (yyyyMMdd...). */
    public static int getDayDiff(String start, String end) {
        Date a = parse("yyyyMMdd", start.substring(0, 8));
        Date b = parse("yyyyMMdd", end.substring(0, 8));
        if (a == null || b == null) {
            return 0;
        }
        return (int) Math.round((b.getTime() - a.getTime()) / (24.0 * 3600 * 1000));
    }

    /** Hours from startDay (yyyyMMdd) plus startHour (HHmmss) to end (yyyyMMddHHmmss). */
    public static int getHourDiff(String startDay, String startHour, String end) {
        Date a = parse("yyyyMMddHHmmss", startDay + startHour);
        Date b = parse("yyyyMMddHHmmss", end);
        if (a == null || b == null) {
            return 0;
        }
        return (int) ((b.getTime() - a.getTime()) / (3600L * 1000));
    }

    /** date in pattern moved days ahead, in the same pattern. */
    public static String getFutureDay(String date, String pattern, int days) {
        Date d = parse(pattern, date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern, c.getTime());
    }

    /** A yyyy:MM:dd:HH:mm:ss time one day later. */
    public static String moveForwardDay(String time) {
        return getFutureDay(time, "yyyy:MM:dd:HH:mm:ss", 1);
    }

    /** The first hour record time (00:01:01) of the day of a yyyy:MM:dd:HH:mm:ss time. */
    public static String originTimeOfDay(String time) {
        return time.substring(0, 11) + "00:01:01";
    }

    /**
     * A yyyy:MM:dd:HH:mm:ss time moved to the next "DAY" or "HOUR"; fromDayStart moves to the first
     * hour record (00:01:01) of the next day.
     */
    public static String moveToNextTime(String time, String accuracy, boolean fromDayStart) {
        Date d = parse("yyyy:MM:dd:HH:mm:ss", time);
        if (d == null) {
            return time;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add("DAY".equals(accuracy) ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, 1);
        String next = format("yyyy:MM:dd:HH:mm:ss", c.getTime());
        return fromDayStart ? originTimeOfDay(next) : next;
    }

    // ---- hex and bytes ----

    /** The last two hex digits of str ("5" gives "05", "1a3" gives "a3"). */
    public static String getlow(String str) {
        int len = str.length();
        if (len == 1) {
            return "0" + str;
        }
        return len == 2 ? str : str.substring(len - 2);
    }

    /** sum as two bytes, high first. */
    public static byte[] highAndlowExchange(int sum) {
        return new byte[]{(byte) (sum / 256), (byte) (sum % 256)};
    }

    /** buff with value written as two bytes, high at indexHigh and low at indexLow. */
    public static byte[] highAndlowExchange(int indexHigh, int indexLow, byte[] buff, int value) {
        buff[indexHigh] = (byte) (value / 256);
        buff[indexLow] = (byte) (value % 256);
        return buff;
    }

    /** sum as three bytes, high first. */
    public static byte[] highMediumLowExchange(int sum) {
        return new byte[]{(byte) (sum / 65536), (byte) (sum / 256), (byte) (sum % 256)};
    }

    /** The unsigned two-byte value at high and low of data. */
    public static int getHightLowValue(byte[] data, int high, int low) {
        return (data[high] & 0xFF) * 256 + (data[low] & 0xFF);
    }

    public static String bytesToHexString(byte[] data) {
        StringBuilder text = new StringBuilder();
        if (data == null) {
            return null;
        }
        for (byte b : data) {
            text.append(getlow(Integer.toHexString(b & 0xFF)));
        }
        return text.toString();
    }

    /** Each byte as two hex digits. */
    public static String[] byte2Hex(byte[] data) {
        String[] hex = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            hex[i] = getlow(Integer.toHexString(data[i] & 0xFF));
        }
        return hex;
    }

    /** A character's code as three decimal digits (7 gives "007"). */
    public static String chartoString(char c) {
        return String.format(Locale.ROOT, "%03d", (int) c);
    }

    /** Whether day1..day3 (year offset, month, day) and, for hours, day4 make a real date. */
    public static boolean isDateFormatRight(byte day1, byte day2, byte day3, byte day4, boolean isDay) {
        String date = String.format(Locale.ROOT, "20%02d%02d%02d", day1 & 0xFF, day2 & 0xFF, day3 & 0xFF);
        String pattern = "yyyyMMdd";
        if (!isDay) {
            date += String.format(Locale.ROOT, "%02d", day4 & 0xFF);
            pattern = "yyyyMMddHH";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** The device serial of a pedometer's answer, bytes 12 to 16 as three digits each after "003". */
    public static String parseDeviceSerial(byte[] data) {
        StringBuilder serial = new StringBuilder("003");
        for (int i = 12; i <= 16 && i < data.length; i++) {
            serial.append(chartoString((char) (data[i] & 0xFF)));
        }
        return serial.toString();
    }

    /** The serial part of a pedometer's answer: bytes 5 on, as hex. */
    public static String formatSerialData(byte[] data) {
        StringBuilder serial = new StringBuilder();
        for (int i = 5; i < data.length; i++) {
            serial.append(getlow(Integer.toHexString(data[i] & 0xFF)));
        }
        return serial.toString();
    }

    /** True when the battery reading in bytes 5 and 6 is below 2.5 V. */
    public static boolean isWarningLowBattery(byte[] data) {
        if (data == null || data.length < 7) {
            return false;
        }
        int value = (data[5] & 0xFF) * 256 + (data[6] & 0xFF);
        return value * 3.6 / 1024 < 2.5;
    }

    /**
     * The command that sets the pedometer's clock to time (yyyyMMddHHmmss): 1Af207, the check
     * byte (the sum of the six fields), 00 and the fields in hex.
     */
    public static String changeDeviceTimeCmd(String time) {
        if (time == null || time.length() < 14) {
            return null;
        }
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            fields[i] = Integer.parseInt(time.substring(2 + i * 2, 4 + i * 2));
        }
        int sum = 0;
        StringBuilder body = new StringBuilder();
        for (int field : fields) {
            sum += field;
            body.append(getlow(Integer.toHexString(field)));
        }
        return "1Af207" + getlow(Integer.toHexString(sum)) + "00" + body;
    }

    /** The command that asks for the data of index i (wrapping at 744 hours). */
    public static String compileIndexToCmd(int i) {
        byte[] steps = highAndlowExchange(i % 744);
        int check = 2 + steps[0] + steps[1] + 1;
        return "1a5007" + getlow(Integer.toHexString(check)) + "0000010101"
                + getlow(Integer.toHexString(steps[0] & 0xFF)) + getlow(Integer.toHexString(steps[1] & 0xFF));
    }

    /** Whether the list already holds the hour records of the item's day (same walkdate). */
    public static boolean containsItemHourData(java.util.List<com.lorrero.dascom.upload.otg.entity.HourData> hourDatas,
                                               com.lorrero.dascom.upload.otg.entity.HourData item) {
        for (com.lorrero.dascom.upload.otg.entity.HourData hourData : hourDatas) {
            if (hourData.getWalkdate() != null && hourData.getWalkdate().equals(item.getWalkdate())) {
                return true;
            }
        }
        return false;
    }

    // ---- frames of the older TW pedometer (1A frames: head, command, length, check, 00, data) ----

    private static int[] ints(byte[] data) {
        return BLETWUtil.parseByteData2Int(data);
    }

    /** The command frame 1A cmd len check 00 fields: check is the low byte of the fields' sum. */
    private static String frame(String head, int cmd, int... fields) {
        int sum = 0;
        StringBuilder body = new StringBuilder();
        for (int field : fields) {
            sum += field;
            body.append(getlow(Integer.toHexString(field & 0xFF)));
        }
        return head + getlow(Integer.toHexString(cmd)) + getlow(Integer.toHexString(fields.length + 1))
                + getlow(Integer.toHexString(sum)) + "00" + body;
    }

    /** The clock of a time answer (F1): yy MM dd HH mm ss from byte 5, as yyyy:MM:dd:HH:mm:ss. */
    public static String getDeviceTime(byte[] data) {
        int[] d = ints(data);
        return String.format(Locale.ROOT, "20%02d:%02d:%02d:%02d:%02d:%02d", d[5], d[6], d[7], d[8], d[9], d[10]);
    }

    /** The model of a device-type answer (13): its last five bytes as text, e.g. "TW533". */
    public static String getDeviceType(byte[] data) {
        StringBuilder model = new StringBuilder();
        for (int i = Math.max(6, data.length - 5); i < data.length; i++) {
            if (data[i] != 0) {
                model.append((char) (data[i] & 0xFF));
            }
        }
        return model.toString();
    }

    /** The firmware version of a device-type answer (13): byte 5 as a number. */
    public static String getDeviceVersion(byte[] data) {
        return String.valueOf(data[5] & 0xFF);
    }

    /** The work mode of a mode answer (35): byte 5. */
    public static UserTWDevice parseDeviceMode(UserTWDevice device, byte[] data) {
        device.setDeviceMode(String.valueOf(data[5] & 0xFF));
        return device;
    }

    /**
     * The settings of a settings answer (31): weight, step width, recipe switch, goal (thousands
     * of steps), morning and evening windows and goals, sensitivity; newer devices (version above
     * 3) give the goals of the windows in three bytes instead of two.
     */
    public static UserTWDevice parseDeviceConfigParam(UserTWDevice device, byte[] data, boolean newVersion) {
        int[] d = ints(data);
        device.setWeightStr(d[5] + "");
        device.setStepwith(d[6]);
        device.setNormalStepWidth(d[6] + "");
        device.setRecipeSwitch(d[7] + "");
        device.setClientrecipeStatus(d[7] + "");
        device.setAimStepCount(d[8] * 1000 + "");
        device.setGoalStepNum(d[8] * 1000);
        device.setZhaosanStartTime(d[9] + "");
        device.setZhaosanEndTime(d[10] + "");
        if (newVersion) {
            device.setZhaosanAim((d[11] * 65536 + d[12] * 256 + d[13]) + "");
            device.setMisiStartTime(d[14] + "");
            device.setMisiEndTime(d[15] + "");
            device.setMisiAim((d[16] * 65536 + d[17] * 256 + d[18]) + "");
            device.setSensitivity(d[19] + "");
        } else {
            device.setZhaosanAim((d[11] * 256 + d[12]) + "");
            device.setMisiStartTime(d[13] + "");
            device.setMisiEndTime(d[14] + "");
            device.setMisiAim((d[15] * 256 + d[16]) + "");
            device.setSensitivity(d[17] + "");
        }
        return device;
    }

    /** The command that writes the device's settings as they stand in device. */
    public static String getFullCommandWithGivenParam(UserTWDevice device) throws Exception {
        return BLETWUtil.getDeviceConfigParamsChangeCmd(device);
    }

    /** The command that writes the server's settings (bind query and morning/evening sync) to the device. */
    public static String getSNYCPedoConfigCmd(int recipeMode, UserTWDevice device, boolean newVersion,
                                              R_PedDataSync pedDataSync, R_BindQuer bindQuer) throws Exception {
        return BLETWUtil.getConfigParamsChangeCmd(device, recipeMode, bindQuer, pedDataSync);
    }

    /** The command that renames the device "DS" + its serial (the hex of bytes 12 on of the serial answer). */
    public static String setPedoName(byte[] data) {
        StringBuilder serial = new StringBuilder();
        String[] hex = byte2Hex(data);
        for (int i = 12; i < hex.length; i++) {
            serial.append(hex[i]);
        }
        return BLETWUtil.setPedoName(serial.toString());
    }

    public static String getDascomModifyCmd(byte[] data) {
        return BLETWUtil.getDascomModifyCmd(data);
    }

    public static String parseDayid2Daycmd(int index) {
        return BLETWUtil.parseDayid2Daycmd(index);
    }

    /** The command that writes a recipe to the device; null when the recipe cannot be written. */
    public static String compileRecipeIntoCmd(RecipeL1Entity recipeL1) {
        try {
            return BLETWUtil.compileRecipe2Cmd(recipeL1);
        } catch (Exception e) {
            return null;
        }
    }

    public static RecipeOnPedo parseRecipeOnPedo(byte[] data) throws Exception {
        return BLETWUtil.parseRecipeParams(data);
    }

    public static BlePedoData parseDayDataLevel2(int[] data) {
        return BLETWUtil.handleDayData(data);
    }

    public static BlePedoData parseHourDataLevel2(int[] data) {
        return BLETWUtil.handleHourData(data);
    }

    /** The upload of a TW533's day and hour packages and, second, its recipe records (none read here). */
    public static Object[] parseDataListLevel2(List<BlePedoData> dayList, HashMap<String, List<BlePedoData>> hourMap,
                                               UserTWDevice device) throws Exception {
        return new Object[]{BLETWUtil.parseDataList(dayList, hourMap, device), new ArrayList<RecipeData>()};
    }

    /** The recipe records (70 bytes each) of a data frame added to list, each once. */
    public static ArrayList<RecipeData> parseRecipeData(ArrayList<RecipeData> list, byte[] data) {
        if (list == null) {
            list = new ArrayList<RecipeData>();
        }
        for (byte[] record : BLETWUtil.parseRecipeData(data)) {
            RecipeData recipe = BLETWUtil.handleRecipeData(ints(record));
            if (recipe != null && !list.contains(recipe)) {
                list.add(recipe);
            }
        }
        return list;
    }

    /**
     * The command that asks for the data of a day or an hour (accuracy "DAY" or "HOUR") of a
     * yyyy:MM:dd:HH:mm:ss time: 1A50, then 02 (day) or 01 (hour), yy, MM, dd, HH.
     */
    public static String timeStr2DataCmd(String time, String accuracy) {
        String[] f = time.split(":");
        int hour = Integer.parseInt(f[3]);
        return frame("1A", 0x50, "DAY".equals(accuracy) ? 2 : 1, Integer.parseInt(f[0]) % 100,
                Integer.parseInt(f[1]), Integer.parseInt(f[2]), hour);
    }

    /**
     * One hour record of an hour answer (51) or the current answer (55): the date from
     * yearMonthDay ("yy:M:d"), the hour from byte 19 (in the frame's date bytes 16..19), the
     * steps from stepEntity ("steps:perfect:effect").
     */
    public static BlePedoData parseByteData(byte[] data, String yearMonthDay, String stepEntity, String timeOnDevice) {
        if (yearMonthDay == null || stepEntity == null) {
            return null;
        }
        String[] ymd = yearMonthDay.split(":");
        String[] steps = stepEntity.split(":");
        BlePedoData pedoData = new BlePedoData();
        pedoData.setYear(String.valueOf(Integer.parseInt(ymd[0]) % 100));
        pedoData.setMonth(String.valueOf(Integer.parseInt(ymd[1])));
        pedoData.setDay(String.valueOf(Integer.parseInt(ymd[2])));
        pedoData.setHour(String.valueOf(data.length > 19 ? data[19] & 0xFF : 0));
        pedoData.setStepCount(steps[0]);
        pedoData.setPerfectStepCount(steps[1]);
        pedoData.setEffectStep(steps[2]);
        pedoData.setDate(BLETWUtil.getWalkDate(pedoData.getYear(), pedoData.getMonth(), pedoData.getDay(), ""));
        return pedoData;
    }

    /** The current record (55): as parseByteData, marked the latest. */
    public static BlePedoData parseByteDataCurrent(byte[] data, String yearMonthDay, String stepEntity) {
        BlePedoData pedoData = parseByteData(data, yearMonthDay, stepEntity, null);
        if (pedoData != null) {
            pedoData.setLastest(true);
        }
        return pedoData;
    }

    /**
     * One hour record of a newer device (version above 3): steps bytes 5..7, perfect steps 19/25/26,
     * effective steps 27..29, date yy MM dd HH in bytes 16..19, hour package id bytes 20..21.
     */
    public static BlePedoData parseNewByteData(byte[] data, UserTWDevice device) {
        int[] d = ints(data);
        BlePedoData pedoData = new BlePedoData();
        pedoData.setStepCount((d[5] * 65536 + d[6] * 256 + d[7]) + "");
        pedoData.setPerfectStepCount((d[19] * 65536 + d[25] * 256 + d[26]) + "");
        pedoData.setEffectStep((d[27] * 65536 + d[28] * 256 + d[29]) + "");
        pedoData.setYear(d[16] + "");
        pedoData.setMonth(d[17] + "");
        pedoData.setDay(d[18] + "");
        pedoData.setHour(d[19] + "");
        pedoData.setPedoPackageId((d[20] * 256 + d[21]) + "");
        pedoData.setDate(BLETWUtil.getWalkDate(pedoData.getYear(), pedoData.getMonth(), pedoData.getDay(), ""));
        return pedoData;
    }

    private static boolean sameHour(BlePedoData a, BlePedoData b) {
        return a.getYear().equals(b.getYear()) && a.getMonth().equals(b.getMonth())
                && a.getDay().equals(b.getDay()) && a.getHour().equals(b.getHour());
    }

    /** Whether the list already holds the record's hour. */
    public static boolean containsItemBlePedoData(List<BlePedoData> list, BlePedoData item) {
        for (BlePedoData data : list) {
            if (sameHour(data, item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the list already holds the hour package (same id, or same hour when no id). */
    public static boolean containsCurrentHourData(List<BlePedoData> list, BlePedoData item) {
        for (BlePedoData data : list) {
            if (item.getPedoPackageId() != null ? item.getPedoPackageId().equals(data.getPedoPackageId()) : sameHour(data, item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the list already holds the record's day. */
    public static boolean containsCurrentDayData(List<BlePedoData> list, BlePedoData item) {
        for (BlePedoData data : list) {
            if (data.getYear().equals(item.getYear()) && data.getMonth().equals(item.getMonth())
                    && data.getDay().equals(item.getDay())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hour records grouped by day (walkdate yyyyMMdd, in date order): for each day its hours
     * and, as a second list, its day total (the steps of its hours added up).
     */
    public static Map<String, List<List<BlePedoData>>> preParseData(List<BlePedoData> hours, boolean readAll) {
        Map<String, List<List<BlePedoData>>> days = new TreeMap<String, List<List<BlePedoData>>>();
        for (BlePedoData hour : hours) {
            String walkDate = BLETWUtil.getWalkDate(hour.getYear(), hour.getMonth(), hour.getDay(), "");
            List<List<BlePedoData>> day = days.get(walkDate);
            if (day == null) {
                day = new ArrayList<List<BlePedoData>>();
                day.add(new ArrayList<BlePedoData>());
                BlePedoData total = new BlePedoData();
                total.setYear(hour.getYear());
                total.setMonth(hour.getMonth());
                total.setDay(hour.getDay());
                List<BlePedoData> totals = new ArrayList<BlePedoData>();
                totals.add(total);
                day.add(totals);
                days.put(walkDate, day);
            }
            day.get(0).add(hour);
            BlePedoData total = day.get(1).get(0);
            total.setStepCount(add(total.getStepCount(), hour.getStepCount()));
            total.setPerfectStepCount(add(total.getPerfectStepCount(), hour.getPerfectStepCount()));
            total.setEffectStep(add(total.getEffectStep(), hour.getEffectStep()));
            total.setTotalDistance(add(total.getTotalDistance(), hour.getTotalDistance()));
        }
        return days;
    }

    private static String add(String a, String b) {
        return String.valueOf(toInt(a) + toInt(b));
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The upload (days and hours) of the grouped records and, second, the device's recipe records (none here). */
    public static Object[] parseNewDataList(Map<String, List<List<BlePedoData>>> days, UserTWDevice device) throws Exception {
        List<BlePedoData> dayList = new ArrayList<BlePedoData>();
        HashMap<String, List<BlePedoData>> hourMap = new HashMap<String, List<BlePedoData>>();
        for (Map.Entry<String, List<List<BlePedoData>>> day : days.entrySet()) {
            dayList.add(day.getValue().get(1).get(0));
            hourMap.put(day.getKey(), day.getValue().get(0));
        }
        return new Object[]{BLETWUtil.parseDataList(dayList, hourMap, device), new ArrayList<RecipeData>()};
    }

    /** The upload of an older device's hour records (accuracy "hour"): days and hours as parseNewDataList. */
    public static UploadData parseDataList(List<BlePedoData> hours, String accuracy, UserTWDevice device) throws Exception {
        return (UploadData) parseNewDataList(preParseData(hours, true), device)[0];
    }

    // ---- frames of the BW weight scale (10 frames: head, command, length, check, data) ----

    /** The model text of bytes from start (inclusive) to end (exclusive). */
    public static String parseBWDeviceType(int start, int end, byte[] data) {
        StringBuilder model = new StringBuilder();
        for (int i = start; i < end && i < data.length; i++) {
            if (data[i] != 0) {
                model.append((char) (data[i] & 0xFF));
            }
        }
        return model.toString();
    }

    /** The fields of a time (0C: hour, minute, second, zone) or date (0E: year, month, day) answer from byte 4, comma separated. */
    public static String parseBWDeviceTime(byte[] data) {
        StringBuilder fields = new StringBuilder();
        for (int i = 4; i < data.length; i++) {
            if (fields.length() > 0) {
                fields.append(",");
            }
            fields.append(data[i] & 0xFF);
        }
        return fields.toString();
    }

    /**
     * The weight records (81) of a user: from byte 4, seven bytes each: yy MM dd HH mm, then the
     * weight in tenths of a kilogram (high, low).
     */
    public static ArrayList<WeightData> parseWeightDatas(byte[] data, int userNum) {
        int[] d = ints(data);
        ArrayList<WeightData> weights = new ArrayList<WeightData>();
        for (int i = 4; i + 7 <= d.length; i += 7) {
            if (d[i] == 0 && d[i + 1] == 0) {
                continue;
            }
            WeightData weight = new WeightData();
            weight.setUsernum(String.valueOf(userNum));
            weight.setRecordtime(String.format(Locale.ROOT, "20%02d-%02d-%02d %02d:%02d:00", d[i], d[i + 1], d[i + 2], d[i + 3], d[i + 4]));
            weight.setWeight(String.valueOf((d[i + 5] * 256 + d[i + 6]) / 10.0));
            weights.add(weight);
        }
        return weights;
    }

    /** The command that asks for a user's weight records (81). */
    public static String getWeightCurrentUserCmd(int userNum) {
        return bwFrame(0x81, userNum);
    }

    /** The command that clears a user's records on the scale once read (82). */
    public static String getClearUserPCCmd(int userNum) {
        return bwFrame(0x82, userNum);
    }

    /**
     * The command that sets the scale's date ("Date": 0F, year, month, day) or time ("Time": 0D,
     * hour, minute, second, zone) from the fields of a yyyy:MM:dd:HH:mm:ss time.
     */
    public static String getSyncTimeCmd(String[] fields, int zone, String symbol) {
        if ("Date".equals(symbol)) {
            return bwFrame(0x0F, Integer.parseInt(fields[0]) % 100, Integer.parseInt(fields[1]), Integer.parseInt(fields[2]));
        }
        return bwFrame(0x0D, Integer.parseInt(fields[3]), Integer.parseInt(fields[4]), Integer.parseInt(fields[5]), zone);
    }

    private static String bwFrame(int cmd, int... fields) {
        int sum = 0;
        StringBuilder body = new StringBuilder();
        for (int field : fields) {
            sum += field;
            body.append(getlow(Integer.toHexString(field & 0xFF)));
        }
        return "10" + getlow(Integer.toHexString(cmd)) + getlow(Integer.toHexString(fields.length))
                + getlow(Integer.toHexString(sum)) + body;
    }
}
