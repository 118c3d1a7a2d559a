/*
 * Static helpers for a Bluetooth scale. They decode notification bytes into a serial string, a
 * comma-separated number list and WeightData records, and build hex command strings for clock sync
 * and per-user commands. They also read the logged-in user's scale bindings from the
 * "device_bind_ble.sp" preferences, whose keys follow userId_serial_usernum and whose values
 * contain "BW" for a scale. parseWeightDatas cuts the payload into 16-byte records and hands each
 * to parseSingleWeightData.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class WeightUtil extends PedoUtil {
    private static final String TAG = "WeightUtil  ";

    private static final Logger mlog = Logger.getLogger(WeightUtil.class);

    /**
     * 解析秤的蓝牙SN号
     */
    public static String parseDeviceSerial(byte[] array) {
        StringBuffer serial = new StringBuffer(); //数组转化为string
        char[] asciiArray = new char[array.length];
        for (int i = 0; i < array.length; i++) {
            int temp = array[i] & 0xff;
            asciiArray[i] = (char) temp; //ASCII码
            // Only bytes from index 5 on reach the serial, each read as unsigned; a 12-byte array
            // yields 7 characters.
            if (i > 4) {
                String asciiStr = char2String((char) temp); //将ASCII码放入序列号字符串中
                serial.append(asciiStr);
            }
        }

        return serial + "";
    }

    /**
     * Joins the bytes from index 4 on as signed decimals with commas between and none trailing;
     * bytes 24, 5, 3 at indices 4 to 6 give "24,5,3". Arrays of four or fewer bytes give "".
     */
    public static String parseWeightDeviceTime(byte[] array) {
        String macAddress = "";
        for (int i = 0; i < array.length; i++) {
            String macAddress1;
            if (i > 3) {
                if (i != (array.length - 1)) {
                    macAddress1 = (int)array[i] + ",";
                    macAddress = macAddress + macAddress1;
                } else {
                    macAddress1 = (int)array[i] + "";
                    macAddress = macAddress + macAddress1;
                }
            }
        }
        return macAddress;
    }

    public static ArrayList<WeightData> parseWeightDatas(byte[] array,int usernum) {
        ArrayList<WeightData> list=new ArrayList<>();
        //101200 8b0078 5c397166 5ffe000c ba58 0c45 d8aa 01a9 5144 0b0b ff6c 13a6 018e 0a00 00

        int length = array.length;
        int []array2=new int[16];
        int index=0;
        // Bytes from index 7 on fill a reused 16-slot buffer as unsigned values; it is parsed when
        // slot 15 fills. With 40 bytes, 33 remain, giving 2 records, and the last byte is dropped.
        for (int j=7;j<length;j++){
            int valueOf = Integer.valueOf(array[j]);
            array2[index]=valueOf&0xff;
            if (index==15){
                WeightData weightData=parseSingleWeightData(array2,usernum);
                list.add(weightData);
                // Set to -1 so the increment below restarts filling at slot 0.
                index=-1;
            }
            index++;
        }
        return list;
    }
    private static WeightData parseSingleWeightData(int[] array,int usernum){
        WeightData weightData=new WeightData();
        // Bytes 1 to 4 form big-endian seconds; for example 0, 0, 1, 0 gives 256.
        long time = array[1] * 16777216 + array[2] * 65536 + array[3] * 256 + array[4]; // 测量时间，UTC，秒。
        // Scaled by 1000 because Date takes milliseconds.
        String recordtime= DateUtil.getDateStr("yyyyMMdd HH:mm:ss",new Date(time*1000));//测量的日期和时间。
        int type=array[5];//数据类型 0=体脂，1=抗阻，其它=无效。
        float weight=0;
        // Both valid types use the same formula; any other type leaves weight at 0. Bytes 0x02,
        // 0x9A give 666 / 10 = 66.6.
        if (type==0){
            weight = (array[6] * 256 + array[7]) / 10.0f;//体重
        }else if (type==1){
            weight = (array[6]*256+array[7])/10.0f;
        }
        int age=array[8];  //年龄
        int height=array[9];  //身高
        int sex=array[10];//性别 0=女，1=男。
        // Bytes 11 and 12 hold BMI in tenths, so 0x00, 0xE1 gives 22.5; bytes 13 and 14 hold BMR
        // as a whole number.
        float bmi=(array[11]*256+array[12])/10.0f;
        int bmr=array[13]*256+array[14];
        // Every field is stored as a string built by concatenation.
        weightData.setUsernum(usernum+"");
        weightData.setRecordtime(recordtime);
        weightData.setWeight(weight+"");
        weightData.setAge(age+"");
        weightData.setHeight(height+"");
        weightData.setSex(sex+"");
        weightData.setBMI(bmi+"");
        weightData.setBMR(bmr+"");

        mlog.info(TAG + "解析体重的单个数据："+weightData.toString());
        return weightData;
    }

    public static String getSyncTimeCmd(String[] stepDate, int week, String type) {
        String sendCommand = "";
        // type must be non-null; any value other than "Time" or "Date" returns "".
        if (type.equalsIgnoreCase("Time")) {
            int h = Integer.valueOf(stepDate[3]);//小时
            int mm = Integer.valueOf(stepDate[4]);//分钟
            int s = Integer.valueOf(stepDate[5]);//秒
            // Sum of hour, minute, second and week, sent ahead of the values; 10:05:30 with week 3
            // gives 48, hex "30".
            int i=h+mm+s+week;
            sendCommand = "100d" + "04" + getLow(Integer.toHexString(i)) + getLow(Integer.toHexString(h)) + getLow(Integer.toHexString(mm)) + getLow(Integer.toHexString(s))+getLow(Integer.toHexString(week));

        } else if (type.equalsIgnoreCase("Date")) {
            // Two-digit year taken from the four-digit one; "2024" becomes 24, and the Date sum
            // adds month and day.
            int y = Integer.valueOf(stepDate[0].substring(2));
            int m = Integer.valueOf(stepDate[1]);
            int d = Integer.valueOf(stepDate[2]);
            int i_c=y+m+d;
            sendCommand = "100f" + "03" + getLow(Integer.toHexString(i_c)) +getLow(Integer.toHexString(y)) + getLow(Integer.toHexString(m))+getLow(Integer.toHexString(d));

        }
        return sendCommand;
    }
    /**
     * 获取秤绑定信息
     */
    public static List<String> getWeightBindInfo(String mac) {
        List<String> usernumList = new ArrayList<>();
        if(TextUtils.isEmpty(mac)){
            return usernumList;
        }
        // Keys are matched on the prefix userId plus "_" so bindings of other users are skipped.
        String userId = LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext()).getUserId() + "";

        Map all = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(), "device_bind_ble.sp");

        if(all == null)
            return usernumList;

        Set<Map.Entry> entries = all.entrySet();
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if(TextUtils.isEmpty(key) || !key.startsWith(userId + "_")){
                continue;
            }
            if(TextUtils.isEmpty(value) || !value.contains("BW")){
                continue;
            }
             //用户ID_秤序列号_usernum
            String[] split = key.split("_");
            // Keys with fewer than three parts are skipped, so split[2] always exists below.
            if(split == null || split.length <= 2)
                continue;
            String macAdd = split[1];
            if(TextUtils.isEmpty(macAdd))
                continue;
            if(mac.equals(macAdd)){
                usernumList.add(split[2]);
            }
        }
        return usernumList;
    }

    /**
     * 获取绑定的秤的mac(序列号)
     */
    public static Set<String> getBindWeightSerial() {
        // Same filter as getWeightBindInfo, but it gathers the serial part; the set keeps one
        // entry for a scale bound under several usernums.
        Set<String> macList = new HashSet<>();

        String userId = LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext()).getUserId() + "";
        Map all = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(), "device_bind_ble.sp");
        if(all == null)
            return macList;
        Set<Map.Entry> entries = all.entrySet();
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if(TextUtils.isEmpty(key) || !key.startsWith(userId + "_")){
                continue;
            }
            if(TextUtils.isEmpty(value) || !value.contains("BW")){
                continue;
            }
            //用户ID_秤序列号_usernum
            String[] split = key.split("_");
            if(split == null || split.length <= 2) {
                continue;
            }
            macList.add(split[1]);
        }
        return macList;
    }

    //用户 usernum 1～4
    public static String getClearUserPCCmd(int usernum){
        // usernums 1 to 4 map to "108001" plus the id written twice, so 3 gives "1080010303"; any
        // other value keeps the user-1 command.
        String sendCommand = "1080010101";
        switch (usernum){
            case 1:sendCommand = "1080010101";
                break;
            case 2:sendCommand = "1080010202";
                break;
            case 3:sendCommand  = "1080010303";
                break;
            case 4:sendCommand = "1080010404";
                break;
        }
        return sendCommand;
    }

    public static String getWeightCurrentUserCmd(int usernum){
        // Same mapping under prefix "108101": 2 gives "1081010202", and values outside 1 to 4 fall
        // back to user 1.
        String sendCommand = "1081010101";
        switch (usernum){
            case 1:sendCommand = "1081010101";
                break;
            case 2:sendCommand = "1081010202";
                break;
            case 3:sendCommand  = "1081010303";
                break;
            case 4:sendCommand = "1081010404";
                break;
        }
        return sendCommand;
    }



}
