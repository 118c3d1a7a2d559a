/*
 * Reports a device's detection state as a DetectionStateEnum status plus a Bundle of extra values,
 * such as a correction code under DEVICE_CORRECTION_CODE_KEY. It is passed between components as a
 * Parcelable. Parceling writes the enum's ordinal and reads it back by index into values(), with
 * -1 standing for a null status.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备检测状态
 */
public class DeviceDetectionState implements Parcelable {
    //设备校正码Key
    public static final String DEVICE_CORRECTION_CODE_KEY = "device_correction_code";

    public DetectionStateEnum status;
    /**
     * Starts as an empty Bundle so values can be put without a null check. setExtraData, or
     * unparceling a null bundle, can still leave it null.
     */
    public Bundle extraData = new Bundle();

    /**
     * Leaves status null; writeToParcel encodes that as -1.
     */
    public DeviceDetectionState() {

    }


    public DeviceDetectionState(DetectionStateEnum stateEnum) {
        status = stateEnum;
    }


    public Bundle getExtraData() {
        return extraData;
    }

    public DetectionStateEnum getStatus() {
        return status;
    }

    public void setExtraData(Bundle extraData) {
        this.extraData = extraData;
    }


    public void setStatus(DetectionStateEnum status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DeviceDetectionState{" +
                "status=" + status +
                ", extraData=" + extraData +
                '}';
    }

    /**
     * 检测状态类型
     */
    public enum DetectionStateEnum {
        /**
         * 滴血闪烁
         */
        STATE_BLOOD_SPARKLING(1, "滴血闪烁"),
        /**
         * 开始检测
         */
        STATE_START_TEST(2, "开始检测"),
        /**
         * 连接正常
         */
        STATE_CONNECTION_SUCCESS(3, "连接正常"),
        /**
         * 时间设置成功
         */
        STATE_TIME_SET_SUCCESS(4, "时间设置成功"),
        STATE_CLEAN_HISTORY_DATA_SUCCESS(5, "清除历史数据成功"),
        STATE_CLEAN_HISTORY_DATA_FAIL(6, "清除历史数据失败"),
        STATE_NO_HISTORY_DATA(7, "历史数据为空"),
        STATE_SHUTDOWN(8, "仪器关机"),
        DEVICEINFO_UPDATE(9, "设备信息更新"),
        DEVICEINFO_SN(10, "获取SN号"),
        DEVICEINFO_UP(11, "升级中..."),
        DEVICEINFO_UPSUCCESS(12, "升级成功"),
        DEVICEINFO_UPFAIL(13, "升级失败"),
        DEVICEINFO_STOP_UP(14, "中止升级"),
        STATE_NO_HISTORY_DATA_FAIL(15, "获取历史数据失败"),
        STATE_TIME_SET_FAI(16, "时间设置失败"),
        STATE_DEVICE_ERROR(17,"仪器错误"),
        DEVICE_TEPY_ERROR(18,"设备类型选择错误，请重新选择"),
        TESTING_HEART_RATE(19,"正在测试心率"),
        ;

        /**
         * 具体的值
         */
        public final int status;
        /**
         * 状态描述
         */
        public String statusDes;

        @Override
        public String toString() {
            return "DetectionStateEnum{" +
                    "status=" + status +
                    ", statusDes='" + statusDes + '\'' +
                    '}';
        }

        /**
         * The stored status code starts at 1 for the first constant, while that constant's ordinal
         * is 0. The code and the ordinal used for parceling are separate numbers.
         */
        DetectionStateEnum(int status, String statusDes) {
            this.status = status;
            this.statusDes = statusDes;
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal goes into the parcel, not the status code. For example, STATE_START_TEST
        // writes 1 even though its status is 2. Inserting or reordering constants shifts ordinals,
        // so both sides of a parcel must use the same enum layout.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeBundle(this.extraData);
    }

    public DeviceDetectionState(Parcel in) {
        int tmpStatus = in.readInt();
        // An index past the last ordinal, or any negative value other than -1, throws
        // ArrayIndexOutOfBoundsException.
        this.status = tmpStatus == -1 ? null : DetectionStateEnum.values()[tmpStatus];
        this.extraData = in.readBundle();
    }

    public static final Creator<DeviceDetectionState> CREATOR = new Creator<DeviceDetectionState>() {
        @Override
        public DeviceDetectionState createFromParcel(Parcel source) {
            return new DeviceDetectionState(source);
        }

        @Override
        public DeviceDetectionState[] newArray(int size) {
            return new DeviceDetectionState[size];
        }
    };
}
