/*
 * Drives a blood pressure meter over the shared Bluetooth manager. Read requests write hex
 * commands, and receivedDeviceData dispatches each reply by its command byte at index 1.
 * Memory-summary replies (0x8A) are parsed and handed straight to the data callback. Data replies
 * (0x8B) are gathered across packets, parsed into maps, filtered, sorted newest first and
 * delivered as one list. The list and the packet counter hold the state of a read in progress; the
 * constructor, readBloodData and clear each reset both, so every read starts from an empty list.
 */
package com.lorrero.sdk.device.blood;

import android.text.TextUtils;

import com.lorrero.sdk.common.WDKCmdsCollection;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.commandmanager.WDKCommandManagerBlood;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerBlood;
import com.lorrero.sdk.device.WDKDevice;
import com.lorrero.sdk.device.WDKDeviceProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @Description 血压计
 */
public class WDKBloodMeter extends WDKDevice implements WDKDeviceProtocol.WDKBloodMeterProtocol, WDKCmdsCollection {
    private static final String TAG = "WDKBloodMeter  ";
    private static final Logger mlog = Logger.getLogger(WDKBloodMeter.class);
    /**
     * Counts the packets of the current data reply; it starts at 1 and is compared against 16
     * bytes per packet.
     */
    private int mTempPackageCount = 1;
    private List<Map<String, Object>> mBloodList = new ArrayList<>();
    private WDKCommandManagerBlood mCommandManagerBlood;   // 血压指令集
    private WDKParseManagerBlood mParseManagerBlood;       // 血压数据解析

    public WDKBloodMeter() {
        this.mCommandManagerBlood = WDKCommandManagerBlood.getInstance();
        this.mParseManagerBlood = WDKParseManagerBlood.getInstance();
        mBloodList.clear();
        mTempPackageCount = 1;
    }

    /**
     * 读取测量记忆一览
     */
    @Override
    public void readBloodMemoryInfo() {
        mWDKBTManager.writeCommand("108A0000");
    }

    /**
     * 读取血压测量数据
     *
     * @param count 条数
     */
    @Override
    public void readBloodData(int count) {
        // Reset before sending, so records from an earlier read are not mixed into the new list.
        mBloodList.clear();
        mTempPackageCount = 1;
        mWDKBTManager.writeCommand(mCommandManagerBlood.getReadBloodDataCmd(count));
    }

    @Override
    public void clear() {
        super.clear();
        mBloodList.clear();
        mTempPackageCount = 1;
    }

    @Override
    public void receivedDeviceData(byte[] value) {
        super.receivedDeviceData(value);
        // Index 1 carries the command code, so a reply shorter than two bytes throws here.
        byte dataCmd = value[1];
        switch (dataCmd) {
            case (byte) 0x8A:    // 记忆数量

                Map<String, Object> memoryMap = mParseManagerBlood.parseMemoryInfo(value);
                if (mWDKDataCallback != null) {
                    mWDKDataCallback.onBloodMemoryInfo(memoryMap);
                }
                break;

            case (byte) 0x8B:    // 数据回复
                // 未收完
                if (value.length > mTempPackageCount * 16) {
                    updateProgress();
                    ++mTempPackageCount;
                }

                // Nothing is parsed or delivered until WDKTool.isAllValue reports the reply
                // complete.
                if (!WDKTool.isAllValue(value)) {
                    return;
                }

                // Restores the counter for the next data reply.
                mTempPackageCount = 1;
                List<byte[]> bloodList = mParseManagerBlood.preParseBloodData(value);
                for (int i = 0; i < bloodList.size(); i++) {
                    Map<String, Object> item = mParseManagerBlood.parseBloodData(bloodList.get(i));
                    // 过滤用户编号为空的数据
                    if (!TextUtils.isEmpty((String) item.get("userNum"))) {
                        mBloodList.add(item);
                    }
                }
                //按照时间降序排序
                if (mBloodList != null && mBloodList.size() >= 2) {
                    Collections.sort(mBloodList, new Comparator<Map<String, Object>>() {
                        @Override
                        public int compare(Map<String, Object> map1, Map<String, Object> map2) {
                            String id1 = (String) map1.get("measureTime");
                            String id2 = (String) map2.get("measureTime");
                            // Swapping the arguments gives descending text order of measureTime; a
                            // record without measureTime would throw NullPointerException here.
                            return id2.compareTo(id1);
                        }
                    });
                }
                if (mWDKDataCallback != null) {
                    // Delivers the field itself, so a later readBloodData or clear empties the
                    // same list object the callback received.
                    mWDKDataCallback.onBloodData(mBloodList);
                }
                break;

            default:    // 其余指令不处理
                break;
        }
    }
}
