/*
 * Adapts the older HeartRateData entity to module_health's ColumnarView. setData copies the five
 * fields the parent uses into a new module_health HeartRateData and hands that copy to the
 * parent's setData. After each draw, once the copy's first-show flag reads false, the flag is
 * written back to the original entity. A later bind of the same entity then passes firstShow false
 * to the parent.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.lorrero.dascom.home.entity.HeartRateData;

/**
 * 心率趋势页的柱状图柱子：画法同 module_health 的 ColumnarView，数据取旧版的 HeartRateData；
 * 柱子长满后把"已显示"记回该条数据，再次绑定时不再重播动画。
 */
public class ColumnarView extends com.lorrero.dascom.module_health.view.ColumnarView {

    /**
     * This is the caller's entity, kept so the first-show flag can be written back to it; mShown
     * is the copy the parent actually draws from.
     */
    private HeartRateData mData;
    private com.lorrero.dascom.module_health.entity.HeartRateData mShown;

    public ColumnarView(Context context) {
        super(context);
    }

    public ColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HeartRateData heartRateData, int maxData, int color) {
        // A null heartRateData throws here; mData and mShown are always set together, so onDraw
        // can read mShown whenever mData is non-null.
        mData = heartRateData;
        mShown = new com.lorrero.dascom.module_health.entity.HeartRateData();
        mShown.setPackageId(heartRateData.getPackageId());
        mShown.setRecordTime(heartRateData.getRecordTime());
        mShown.setHeartRate(heartRateData.getHeartRate());
        mShown.setHeartClass(heartRateData.getHeartClass());
        mShown.setFirstShow(heartRateData.isFirstShow());
        // This resolves to the parent's overload taking the module_health entity, not to this
        // method, so it does not recurse.
        setData(mShown, maxData, color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The check runs after super.onDraw, so it sees the flag as the parent left it after this
        // frame.
        if (mData != null && !mShown.isFirstShow()) {
            mData.setFirstShow(false);
        }
    }
}
