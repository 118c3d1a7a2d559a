package com.lorrero.dascom.upload.ble.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.lorrero.dascom.entity.resp.BaseDevice;
import com.lorrero.dascom.entity.resp.Devicer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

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

    /** Keeps the server's device list on the phone. */
    public static void localizeUserDevices(Context context, ArrayList<BaseDevice> deviceList) {
        prefs(context).edit().putString(KEY_USER_DEVICES, new Gson().toJson(deviceList)).apply();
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

    /** Whether two yyyyMMdd... times fall on the same day. */
    public static boolean isSameDay(String time1, String time2) {
        return time1 != null && time2 != null && time1.length() >= 8 && time2.length() >= 8
                && time1.substring(0, 8).equals(time2.substring(0, 8));
    }

    /** The yyyyMMdd part of a time. */
    public static String getYearMonDay(String time) {
        return time.substring(0, 8);
    }

    /** Days from start (yyyyMMdd) to the day of end (yyyyMMdd...). */
    public static int getDayDiff(String start, String end) {
        Date a = parse("yyyyMMdd", start.substring(0, 8));
        Date b = parse("yyyyMMdd", end.substring(0, 8));
        if (a == null || b == null) {
            return 0;
        }
        return (int) ((b.getTime() - a.getTime()) / (24L * 3600 * 1000));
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

    /** The start (00:00:00) of the day of a yyyyMMddHHmmss time. */
    public static String originTimeOfDay(String time) {
        return time.substring(0, 8) + "000000";
    }

    /**
     * A yyyyMMddHHmmss time moved to the next period: the next day when byDay, else the next
     * hour; step says what to add in the unit's digits ("1" for one).
     */
    public static String moveToNextTime(String time, String step, boolean byDay) {
        Date d = parse("yyyyMMddHHmmss", time);
        if (d == null) {
            return time;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int amount;
        try {
            amount = Integer.parseInt(step);
        } catch (NumberFormatException e) {
            amount = 1;
        }
        c.add(byDay ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, amount);
        return format("yyyyMMddHHmmss", c.getTime());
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
}
