package com.lorrero.dascom.module_health.utils;

/**
 * One row of the system step provider (see Steps).
 */
public class Step {
    private int mId;
    private long mBeginTime;
    private long mEndTime;
    private int mMode;
    private int mSteps;

    public Step(int id, long beginTime, long endTime, int mode, int steps) {
        mId = id;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mMode = mode;
        mSteps = steps;
    }

    public long getmEndTime() {
        return mEndTime;
    }

    public int getmMode() {
        return mMode;
    }

    public int getmSteps() {
        return mSteps;
    }
}
