// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve:
// told the date chosen when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
