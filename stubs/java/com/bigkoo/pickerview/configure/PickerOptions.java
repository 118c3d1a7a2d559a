// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve:
// the settings a builder collects for the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int titleSize = 18;
    public int contentTextSize = 18;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int dividerColor = 0xFFD5D5D5;
    public boolean outSideCancelable = true;
    public boolean isCenterLabel = true;

    // options picker
    public int option1, option2, option3;
    public String label1, label2, label3;
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean restoreItem;

    // time picker: which of year, month, day, hour, minute, second are shown
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
}
