/*
 * Passes driver reports to the app's SnCallBack on the main thread. The reading, detection-state
 * and link-state overloads of a each look up the callback when they are called and post to it
 * through MAIN. Link states are also recorded in MulticriteriaSDKManager.stateHashMap by MAC. The
 * two record-count overloads pack their figures into a Bundle under the EXTRA_ keys and pass it
 * through the detection-state overload. Every other method forwards to one of these.
 */
package com.dortano.multicriteriasdk.msg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.SnCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.MultipleNumberData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands what the drivers report to the app's SnCallBack (MulticriteriaSDKManager's), on the main
 * thread: readings, link states and detection states. A meter's stored-record range and its
 * record counts come as a DEVICEINFO_UPDATE state whose extra data holds them. The drivers call
 * this under several names (a, dispatch, sendData, ...); all do the same.
 */
public class SnDeviceReceiver {
    /**
     * Keys of the DEVICEINFO_UPDATE extra Bundle: the begin and end texts of the single-range
     * overload, and the list built by the per-type overload.
     */
    public static final String EXTRA_BEGIN_NUMBER = "begin_number";
    public static final String EXTRA_END_NUMBER = "end_number";
    public static final String EXTRA_NUMBERS = "numbers";

    /**
     * Posts from any driver thread run on the main looper, so callbacks may touch views. Posting
     * only queues the call and never runs it inline, even when the caller is already on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void a(Context context, final SNDevice device, final DeviceDetectionData data) {
        // The callback is fetched on every call, so one set later is picked up at once. When none
        // is set, the reading is dropped rather than queued.
        final SnCallBack callBack = MulticriteriaSDKManager.getCallBack();
        if (callBack != null && data != null) {
            MAIN.post(() -> callBack.onDataComing(device, data));
        }
    }

    public static void a(Context context, final SNDevice device, final DeviceDetectionState state) {
        final SnCallBack callBack = MulticriteriaSDKManager.getCallBack();
        if (callBack != null && state != null) {
            MAIN.post(() -> callBack.onDetectionStateChange(device, state));
        }
    }

    public static void a(Context context, final SNDevice device, final BoothDeviceConnectState state) {
        // The MAC map is updated before the callback check, so it follows link changes even when
        // no callback is registered. A device without a MAC is not recorded.
        if (device != null && device.getMac() != null) {
            MulticriteriaSDKManager.stateHashMap.put(device.getMac(), state);
        }
        final SnCallBack callBack = MulticriteriaSDKManager.getCallBack();
        if (callBack != null && state != null) {
            MAIN.post(() -> callBack.onDeviceStateChange(device, state));
        }
    }

    /** The first and last number of the records the meter holds. */
    public static void a(Context context, SNDevice device, String beginNumber, String endNumber) {
        // Goes through the detection-state overload, so the same callback and null rules apply.
        DeviceDetectionState state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPDATE);
        Bundle extra = new Bundle();
        extra.putString(EXTRA_BEGIN_NUMBER, beginNumber);
        extra.putString(EXTRA_END_NUMBER, endNumber);
        state.setExtraData(extra);
        a(context, device, state);
    }

    /** The record ranges of each kind of test the meter holds. */
    public static void a(Context context, SNDevice device, List<MultipleNumberData> numbers) {
        DeviceDetectionState state = new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_UPDATE);
        Bundle extra = new Bundle();
        ArrayList<String> ranges = new ArrayList<>();
        // Each entry becomes "type:start-end". For example, type 1 with records 3 to 9 gives
        // "1:3-9". An empty list yields an empty string list in the extra.
        for (MultipleNumberData n : numbers) {
            ranges.add(n.type + ":" + n.startOrderNumber + "-" + n.endOrderNumber);
        }
        extra.putStringArrayList(EXTRA_NUMBERS, ranges);
        state.setExtraData(extra);
        a(context, device, state);
    }

    /**
     * Each alias from here on forwards unchanged to the overload of a with the matching parameter
     * types.
     */
    public static void sendData(Context context, SNDevice device, DeviceDetectionData data) {
        a(context, device, data);
    }

    public static void sendData(Context context, SNDevice device, BoothDeviceConnectState state) {
        a(context, device, state);
    }

    public static void sendDetectionData(Context context, SNDevice device, DeviceDetectionData data) {
        a(context, device, data);
    }

    public static void dispatch(Context context, SNDevice device, DeviceDetectionData data) {
        a(context, device, data);
    }

    public static void dispatch(Context context, SNDevice device, DeviceDetectionState state) {
        a(context, device, state);
    }

    public static void sendDetectionState(Context context, SNDevice device, DeviceDetectionState state) {
        a(context, device, state);
    }

    public static void sendState(Context context, SNDevice device, DeviceDetectionState state) {
        a(context, device, state);
    }

    public static void sendDeviceState(Context context, SNDevice device, DeviceDetectionState state) {
        a(context, device, state);
    }

    public static void sendDeviceState(Context context, SNDevice device, BoothDeviceConnectState state) {
        a(context, device, state);
    }

    public static void sendCount(Context context, SNDevice device, String beginNumber, String endNumber) {
        a(context, device, beginNumber, endNumber);
    }
}
