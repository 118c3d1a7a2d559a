/*
 * Parses ear-thermometer frames into listener status codes and temperature broadcasts. handleData
 * passes each packet to processBytes, which runs a fresh FrameParser and switches on its result
 * code. The data codes pick the newest record, report a data status and broadcast the reading only
 * if it is under two minutes old. Other codes report time-set, verification or request statuses,
 * or are only logged.
 */
package app.device.eartemp;

import ext.ear.thermo.protocol.frame.FrameParser;
import ext.ear.thermo.protocol.frame.ResultCodes;

import android.content.Context;

import app.sdk.core.base.BaseDevice;
import app.sdk.core.base.DeviceCallback;
import app.sdk.core.util.HexUtils;

import cn.com.contec.jar.eartemperture.EarTempertureDataJar;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.text.ParseException;
import java.util.List;

public class EarThermometerDevice extends BaseDevice {
    public static final String logTag = "";

    public DeviceCallback listener;

    public EarThermometerDevice(Context ctx, SNDevice device) {
        super(ctx, device);
    }

    @Override
    public void setListener(DeviceCallback listener) {
        this.listener = listener;
        // The acknowledgement status goes out immediately, without a null check, so the listener
        // passed in must not be null.
        listener.onStatus(ResultCodes.getAckCode());
    }

    @Override
    public void onIgnored(Object msg) {
    }

    @Override
    public void handleData(byte[] data) {
        try {
            // Parse exceptions are printed and swallowed so that one bad packet does not reach the
            // caller.
            processBytes(data, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new parser is created on every call, so no bytes carry over between packets; synchronized
     * keeps concurrent packets from overlapping.
     */
    public synchronized void processBytes(byte[] packet, int len) {
        FrameParser frame = new FrameParser();
        int result = frame.parse(packet, len);

        switch (result) {
            // Result 1 falls through, so codes 1 and 2 are both handled as data.
            case 1:
                LogUtils.d(logTag, "");
                // falls through
            case 2: {
                LogUtils.d(logTag, "");
                if (frame.records.isEmpty()) {
                    break;
                }
                for (int index = 0; index < frame.records.size(); index++) {
                    LogUtils.d(logTag, frame.records.get(index).toString() + "\n");
                }
                EarTempertureDataJar data = pickLatestRecord(frame.records);
                BaseDetectionData baseDetectionData = new BaseDetectionData();
                baseDetectionData.setTestTime(data.m_saveDate);
                baseDetectionData.setTemperature(String.valueOf(data.m_data));

                DeviceDetectionData detectionData = new DeviceDetectionData();
                detectionData.setSnDataTemp(baseDetectionData);

                // Cleared after picking, although the chosen record is still held in data.
                frame.records.clear();
                if (listener != null) {
                    listener.onStatus(ResultCodes.getDataCode());
                }
                // The listener has already received the data status, even for old records; only
                // the broadcast is skipped.
                if (!isRecentRecord(data.m_saveDate)) {
                    LogUtils.d(logTag, "超过两分钟的历史数据");
                    break;
                }

                detectionData.setData(HexUtils.toHexString(packet));
                SnDeviceReceiver.sendDetectionData(ctx, device, detectionData);
                break;
            }
            case 3: {
                LogUtils.d(logTag, "set time success");
                if (listener != null) {
                    listener.onStatus(ResultCodes.getTimeSetCode());
                }
                break;
            }
            case 4:
                LogUtils.d(logTag, "set time failed");
                break;
            case 5:
                LogUtils.d(logTag, "");
                break;
            case 6:
                LogUtils.d(logTag, "del data failed");
                break;
            case 7:
                LogUtils.d(logTag, "no data");
                break;
            case 8:
                LogUtils.d(logTag, "进行设备校验成功");
                if (listener != null) {
                    listener.onStatus(ResultCodes.getVerifiedCode());
                }
                break;
            case 9:
                LogUtils.d(logTag, "发送请求所有数据的命令");
                if (listener != null) {
                    listener.onStatus(ResultCodes.getAllDataCode());
                }
                break;
        }


    }


    public final Boolean isRecentRecord(String date) {
        long currentTime = System.currentTimeMillis();
        try {
            // A record counts as recent only if it is less than 120000 ms (two minutes) old; a
            // date that cannot be parsed returns false, so its reading is not broadcast.
            if (currentTime - TimerHelper.stringToLong(date, "yyyy-MM-dd HH:mm:ss") < 120000L) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Repeatedly compares the first two entries and removes the one with the smaller date string
     * until one remains. This mutates the caller's list, relies on the fixed-width date format
     * sorting in time order, and throws on an empty list, which the caller rules out beforehand.
     */
    public final EarTempertureDataJar pickLatestRecord(List<EarTempertureDataJar> list) {
        // 挑选最近时间的一条返回
        while (list.size() > 1) {
            int first = 0, second = 1;
            if (list.get(first).m_saveDate.compareTo(list.get(second).m_saveDate) > 0) {
                list.remove(second);
            } else {
                list.remove(first);
            }
        }
        return list.get(0);
    }

}
