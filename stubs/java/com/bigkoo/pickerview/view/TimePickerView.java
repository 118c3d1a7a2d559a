// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve:
// wheels for the shown parts of a date (year, month, day, hour, minute, second) kept inside
// the allowed range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Year, month (0-11), day, hour, minute, second the wheels show; hidden parts keep the starting date's. */
    private final int[] mValues = new int[6];
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private boolean mUpdating;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    private static int[] valuesOf(Calendar c) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]);
        }
        return values;
    }

    private int[] start() {
        if (mPickerOptions.startDate != null) {
            return valuesOf(mPickerOptions.startDate);
        }
        return new int[]{1900, 0, 1, 0, 0, 0};
    }

    private int[] end() {
        if (mPickerOptions.endDate != null) {
            return valuesOf(mPickerOptions.endDate);
        }
        return new int[]{2100, 11, 31, 23, 59, 59};
    }

    private String label(int i) {
        PickerOptions o = mPickerOptions;
        String[] labels = {o.labelYear, o.labelMonth, o.labelDay, o.labelHours, o.labelMinutes, o.labelSeconds};
        return labels[i];
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Lowest and highest value of part i, given the parts before it: month and day are narrowed
     * where the date sits in the first or last year / month of the range.
     */
    private int[] bounds(int i) {
        int[] start = start();
        int[] end = end();
        if (i == 0) {
            return new int[]{start[0], Math.max(start[0], end[0])};
        }
        int min = 0;
        int max = i == 1 ? 11 : i == 2 ? daysInMonth() : i == 3 ? 23 : 59;
        if (i == 2) {
            min = 1;
        }
        if (i <= 2) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mValues[j] == start[j];
                atEnd &= mValues[j] == end[j];
            }
            if (atStart) {
                min = Math.max(min, start[i]);
            }
            if (atEnd) {
                max = Math.min(max, end[i]);
            }
        }
        return new int[]{min, Math.max(min, max)};
    }

    /** Clamps each part in turn to its bounds and shows the values on the wheels. */
    private void refresh() {
        mUpdating = true;
        for (int i = 0; i < 6; i++) {
            int[] b = bounds(i);
            mValues[i] = Math.max(b[0], Math.min(b[1], mValues[i]));
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            String[] items = new String[b[1] - b[0] + 1];
            for (int v = b[0]; v <= b[1]; v++) {
                int shown = i == 1 ? v + 1 : v;
                items[v - b[0]] = itemText(i == 0 ? String.valueOf(shown) : String.format("%02d", shown), label(i));
            }
            setItems(wheel, items, mValues[i] - b[0], mPickerOptions.cyclic);
        }
        mUpdating = false;
    }

    @Override
    protected void initWheels() {
        System.arraycopy(valuesOf(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()), 0, mValues, 0, 6);
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < 6; i++) {
            mWheels[i] = null;
            if (type != null && i < type.length && type[i]) {
                final int part = i;
                mWheels[i] = addWheel(label(i));
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    if (mUpdating) {
                        return;
                    }
                    mValues[part] = bounds(part)[0] + newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), mSubmit);
        }
    }
}
