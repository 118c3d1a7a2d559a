/*
 * Decodes blood-pressure frames: storage summaries for one or two users, splitting of a received
 * buffer into fixed 16-byte records, and decoding of each record into a map of readings and
 * measure time. A caller would split a buffer with preParseBloodData and pass each piece to
 * parseBloodData. Records with placeholder time bytes or a timestamp outside the accepted window
 * come back as an empty map, so an empty map means "skip". The user number put in each record is
 * taken from WDKDataManager, remapped for the PW668 model.
 */
package com.lorrero.sdk.common.parsemanager;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 解析血压数据模块
 */
public class WDKParseManagerBlood implements WDKFieldManager {

    private static final String TAG = "WDKParseManagerBlood";
    private static final Logger mlog = Logger.getLogger(WDKParseManagerBlood.class);

    private WDKParseManagerBlood(){

    }

    /**
     * The holder class creates the single instance the first time this method is called.
     */
    public static final WDKParseManagerBlood getInstance(){
        return WDKParseManagerBloodHolder.INSTANCE;
    }


    private static class WDKParseManagerBloodHolder{

        private static final WDKParseManagerBlood INSTANCE = new WDKParseManagerBlood() ;

    }

    /***************************血压模块********************************/

    /**
     * 解析血压数据存储区信息
     */
    public Map<String, Object> parseMemoryInfo(byte[] data){
        int[] storeData = WDKTool.byte2Int(data);
        int memoryCount_user1 = WDKTool.getIntWithRange(storeData, 4, 1);
        int memoryNumber_user1 = WDKTool.getIntWithRange(storeData, 5, 1);

        Map<String, Object> memoryInfo = new LinkedHashMap<>();
        memoryInfo.put("user1MemoryCount", memoryCount_user1);
        memoryInfo.put("user1MemoryNumber", memoryNumber_user1);

        // A frame shorter than 8 values carries only the first user's count and number, so the map
        // then holds just two entries.
        if (storeData.length >= 8){
            int memoryCount_user2 = WDKTool.getIntWithRange(storeData, 6, 1);
            int memoryNumber_user2 = WDKTool.getIntWithRange(storeData, 7, 1);
            memoryInfo.put("user2MemoryCount", memoryCount_user2);
            memoryInfo.put("user2MemoryNumber", memoryNumber_user2);
        }
        return memoryInfo;
    }


    /**
     * 血压数据预解析 - 处理粘包的情况
     *
     * @param
     * @return list 解析完整的包数
     */
    public List<byte[]> preParseBloodData(byte[] data) {

        List<byte[]> list = new ArrayList<>();

        // Integer division drops any trailing partial record, so 40 bytes give two 16-byte packets
        // and the last 8 bytes are lost; a null buffer throws NullPointerException.
        int bloodNum = data.length / 16;

        for (int j = 0; j < bloodNum; j++) {
            byte[] onePack = new byte[16];
            // i runs over the absolute positions of packet j, and i % 16 maps them back to 0 to 15
            // inside the packet.
            for (int i = j * 16; i < (j + 1) * 16; i++) {
                onePack[i % 16] = data[i];
            }
            list.add(onePack);
        }

        return list;
    }


    /**
     * 解析单个血压数据
     */
    public Map<String, Object> parseBloodData(byte[] bloodData){
        //单个血压数据

        Map<String, Object> bloodInfo = new LinkedHashMap<>();

        // Any failure, such as a packet shorter than 16 bytes, is caught and printed, and the
        // still-empty map is returned.
        try {
            //防止数组溢出

            //解析血压
            byte byte_xueya_sign_1 = bloodData[11];
            byte byte_xueya_sign_2 = bloodData[12];
            byte byte_xueya_sign_3 = bloodData[13];
            // These four bytes are the time stamp; the check below treats all 0xFF, or one fixed
            // byte pattern, as an empty slot.
            byte byte_xueya_sign_4 = bloodData[14];

            //无数据
            if (!(byte_xueya_sign_1 == -1 && byte_xueya_sign_2 == -1
                    && byte_xueya_sign_3 == -1 && byte_xueya_sign_4 == -1)
                    && !(byte_xueya_sign_1==0x38 && byte_xueya_sign_2==0x43
                    && byte_xueya_sign_3==0x13 && byte_xueya_sign_4==-128)) {

                // Reached only for a slot holding a real time value; otherwise the map stays
                // empty.
                int[] oneBloodCode = WDKTool.byte2Int(bloodData);

                //例句 76 08 FF FD 00 0A 00 00 00 00 00 00 00 50 70 06

                byte[] timeByte = new byte[4];
                for (int i = 0; i < 4; i++) {
                    timeByte[i] = bloodData[11 + i];
                }

                //时间戳
                String strTime = WDKTool.byte2HexStr_1(timeByte);

                // Parsing the hex text as a long keeps the four bytes unsigned, so a high first
                // byte cannot make the timestamp negative.
                long timestamp = Long.parseLong(strTime, 16);

                //测量时间
                String local_measure_time = WDKTool.formatDate("yyyyMMdd HH:mm:ss", timestamp * 1000L);

                //存储编号
                int memoryNum = WDKTool.getIntWithRange(oneBloodCode, 4, 1);
                //收缩压
                int shrinkPressure = WDKTool.getIntWithRange(oneBloodCode, 5, 1);
                //舒张压
                int expandPressure = WDKTool.getIntWithRange(oneBloodCode, 6, 1);
                //脉搏
                int pulseRate = WDKTool.getIntWithRange(oneBloodCode, 7, 1);
                //心率异常标志
                int heartRate_sign = WDKTool.getIntWithRange(oneBloodCode, 8, 1);
                //是否有晃动的标志
                int jitter_sign = WDKTool.getIntWithRange(oneBloodCode, 9, 1);
                //对时的标志
                int timecheck_sign = WDKTool.getIntWithRange(oneBloodCode, 10, 1);
                //时区
                int timezone = WDKTool.getIntWithRange(oneBloodCode, 15, 1);

                //筛掉2010年之前的数据和未来时间
                //例句:measure_time = "20140414 10:05:35";

                //过滤正常使用之外的数据
                if (timestamp <= 1262275200L || timestamp >= System.currentTimeMillis()/1000) {

                    // Records outside the time window are only logged; none of their fields reach
                    // the map.
                    LogUtils.pInfo(WDKParseManagerBlood.class,"异常日期数据：" + "测量时间 = " + local_measure_time
                            + " 收缩压 = " + shrinkPressure + " 舒张压 = " + expandPressure + " 脉搏 = " + pulseRate );

                } else {
                    // Fields are added only on this path, so a non-empty map always holds every
                    // reading together with the measure time.
                    bloodInfo.put("userNum", getUserNum());
                    bloodInfo.put("userMemoryNum", memoryNum);
                    bloodInfo.put("shrinkBlood", shrinkPressure);
                    bloodInfo.put("expandBlood", expandPressure);
                    bloodInfo.put("pulse", pulseRate);
                    bloodInfo.put("heartRateFlag", heartRate_sign);
                    bloodInfo.put("shakeFlag", jitter_sign);
                    bloodInfo.put("setTimeFlag", timecheck_sign);
                    bloodInfo.put("measureTime", local_measure_time);
                    bloodInfo.put("timezone", timezone);
                    LogUtils.pInfo(WDKParseManagerBlood.class,"血压数据：" + "测量时间 = " + local_measure_time
                            + " 收缩压 = " + shrinkPressure + " 舒张压 = " + expandPressure + " 脉搏 = " + pulseRate );
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bloodInfo;
    }

    private String getUserNum() {
        // Only an exact, case-insensitive "PW668" match is remapped here, while parseDeviceSerial
        // accepts any model containing "PW668".
        if (!TextUtils.isEmpty(WDKDataManager.mDeviceModel) && WDKDataManager.mDeviceModel.equalsIgnoreCase("PW668")) {
            if (TextUtils.equals(WDKDataManager.mUserNum, "1")) {
                return "1";
            } else if (TextUtils.equals(WDKDataManager.mUserNum, "2")) {
                return "1";
            } else if (TextUtils.equals(WDKDataManager.mUserNum, "3")) {
                return "2";
            } else if (TextUtils.equals(WDKDataManager.mUserNum, "4")) {
                return "2";
            }
        }
        // For other models, or any other user value, mUserNum is passed through unchanged,
        // including null.
        return WDKDataManager.mUserNum;
    }
}
