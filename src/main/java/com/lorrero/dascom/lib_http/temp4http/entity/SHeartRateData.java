/*
 * Holds one heart-rate reading with its time in seconds and orders readings newest first.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 运动心率实体类
 */
public class SHeartRateData implements Serializable, Comparable<SHeartRateData> {

    private int recordtime;//秒时间戳

    private int heartrate;

    public int getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
    }

    public int getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(int heartrate) {
        this.heartrate = heartrate;
    }

    @Override
    public int compareTo(SHeartRateData another) {
        // Returns 1 when this reading is older, so a sort puts later times first: recordtime 100
        // against 200 gives 1, 200 against 100 gives -1, and equal times give 0.
        return this.getRecordtime() < another.getRecordtime() ? 1
                : (this.getRecordtime() > another.getRecordtime() ? -1 : 0);
    }
}
