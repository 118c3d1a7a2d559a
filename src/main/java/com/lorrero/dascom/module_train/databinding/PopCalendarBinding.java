/*
 * Holds a typed reference to the pop_calendar layout, whose root is itself the LinearLayout
 * exposed as llPopCalendar. The inflate overloads inflate the layout and pass it to bind, which
 * performs no child lookup.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_train.R;

public final class PopCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopCalendar;

  private PopCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopCalendar) {
    this.rootView = rootView;
    this.llPopCalendar = llPopCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually afterwards so that root is the layout's own view, not
    // the parent.
    View root = inflater.inflate(R.layout.pop_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalendarBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check the binding would be built with both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the llPopCalendar view, so this field and getRoot refer to one object.
    LinearLayout llPopCalendar = (LinearLayout) rootView;

    return new PopCalendarBinding((LinearLayout) rootView, llPopCalendar);
  }
}
