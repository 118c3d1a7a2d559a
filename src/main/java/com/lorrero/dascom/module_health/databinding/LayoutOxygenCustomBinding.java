/*
 * Binds the custom oxygen layout and exposes its fourteen child views as final fields. The root is
 * a RelativeLayout, and the children include OxygenDayView, OxygenWeekView and OxygenMonthView
 * instances. Callers either go through inflate, which builds the view tree and hands it to bind,
 * or call bind directly on an existing tree. bind looks up every child by id in a fixed order and
 * only then runs the private constructor, so an instance never has a null field.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.healthdata.OxygenDayView;
import com.lorrero.dascom.lib_base.widget.healthdata.OxygenMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.OxygenWeekView;
import com.lorrero.dascom.module_health.R;

public final class LayoutOxygenCustomBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as RelativeLayout so callers get that
   * type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customOxygenNum;

  @NonNull
  public final TextView customOxygenState;

  @NonNull
  public final LinearLayout llOxygen;

  @NonNull
  public final ImageView oxygenCalendarEnter;

  @NonNull
  public final TextView oxygenDate;

  @NonNull
  public final OxygenDayView oxygenDay;

  @NonNull
  public final OxygenMonthView oxygenMonth;

  @NonNull
  public final ImageView oxygenNextDate;

  @NonNull
  public final ImageView oxygenPreDate;

  @NonNull
  public final TextView oxygenSelectTime;

  @NonNull
  public final OxygenWeekView oxygenWeek;

  @NonNull
  public final RelativeLayout rlCustomOxygenLine;

  @NonNull
  public final RelativeLayout rlOxygenSelect;

  @NonNull
  public final TextView tempNoData;

  /**
   * Only bind calls this constructor, passing the views in field order. Several parameters share a
   * type, such as TextView or ImageView, so swapping two of them would still compile but point
   * fields at the wrong views.
   */
  private LayoutOxygenCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customOxygenNum, @NonNull TextView customOxygenState,
      @NonNull LinearLayout llOxygen, @NonNull ImageView oxygenCalendarEnter,
      @NonNull TextView oxygenDate, @NonNull OxygenDayView oxygenDay,
      @NonNull OxygenMonthView oxygenMonth, @NonNull ImageView oxygenNextDate,
      @NonNull ImageView oxygenPreDate, @NonNull TextView oxygenSelectTime,
      @NonNull OxygenWeekView oxygenWeek, @NonNull RelativeLayout rlCustomOxygenLine,
      @NonNull RelativeLayout rlOxygenSelect, @NonNull TextView tempNoData) {
    this.rootView = rootView;
    this.customOxygenNum = customOxygenNum;
    this.customOxygenState = customOxygenState;
    this.llOxygen = llOxygen;
    this.oxygenCalendarEnter = oxygenCalendarEnter;
    this.oxygenDate = oxygenDate;
    this.oxygenDay = oxygenDay;
    this.oxygenMonth = oxygenMonth;
    this.oxygenNextDate = oxygenNextDate;
    this.oxygenPreDate = oxygenPreDate;
    this.oxygenSelectTime = oxygenSelectTime;
    this.oxygenWeek = oxygenWeek;
    this.rlCustomOxygenLine = rlCustomOxygenLine;
    this.rlOxygenSelect = rlOxygenSelect;
    this.tempNoData = tempNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOxygenCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOxygenCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation so addView below can attach explicitly, and parent
    // only supplies layout params here. If attachToParent is true and parent is null, the call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_oxygen_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOxygenCustomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // With fourteen lookups, the exception names only the first missing id in this order. For
    // example, if oxygen_day and temp_no_data are both absent, the message names oxygen_day and
    // temp_no_data is never checked.
    missingId: {
      id = R.id.custom_oxygen_num;
      TextView customOxygenNum = ViewBindings.findChildViewById(rootView, id);
      if (customOxygenNum == null) {
        break missingId;
      }

      id = R.id.custom_oxygen_state;
      TextView customOxygenState = ViewBindings.findChildViewById(rootView, id);
      if (customOxygenState == null) {
        break missingId;
      }

      id = R.id.ll_oxygen;
      LinearLayout llOxygen = ViewBindings.findChildViewById(rootView, id);
      if (llOxygen == null) {
        break missingId;
      }

      id = R.id.oxygen_calendar_enter;
      ImageView oxygenCalendarEnter = ViewBindings.findChildViewById(rootView, id);
      if (oxygenCalendarEnter == null) {
        break missingId;
      }

      id = R.id.oxygen_date;
      TextView oxygenDate = ViewBindings.findChildViewById(rootView, id);
      if (oxygenDate == null) {
        break missingId;
      }

      id = R.id.oxygen_day;
      // The generic return is checked against the variable type at this assignment. A view with id
      // oxygen_day that is not an OxygenDayView therefore throws ClassCastException instead of
      // breaking out.
      OxygenDayView oxygenDay = ViewBindings.findChildViewById(rootView, id);
      if (oxygenDay == null) {
        break missingId;
      }

      id = R.id.oxygen_month;
      OxygenMonthView oxygenMonth = ViewBindings.findChildViewById(rootView, id);
      if (oxygenMonth == null) {
        break missingId;
      }

      id = R.id.oxygen_next_date;
      ImageView oxygenNextDate = ViewBindings.findChildViewById(rootView, id);
      if (oxygenNextDate == null) {
        break missingId;
      }

      id = R.id.oxygen_pre_date;
      ImageView oxygenPreDate = ViewBindings.findChildViewById(rootView, id);
      if (oxygenPreDate == null) {
        break missingId;
      }

      id = R.id.oxygen_select_time;
      TextView oxygenSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (oxygenSelectTime == null) {
        break missingId;
      }

      id = R.id.oxygen_week;
      OxygenWeekView oxygenWeek = ViewBindings.findChildViewById(rootView, id);
      if (oxygenWeek == null) {
        break missingId;
      }

      id = R.id.rl_custom_oxygen_line;
      RelativeLayout rlCustomOxygenLine = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomOxygenLine == null) {
        break missingId;
      }

      id = R.id.rl_oxygen_select;
      RelativeLayout rlOxygenSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlOxygenSelect == null) {
        break missingId;
      }

      id = R.id.temp_no_data;
      TextView tempNoData = ViewBindings.findChildViewById(rootView, id);
      if (tempNoData == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast here throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutOxygenCustomBinding((RelativeLayout) rootView, customOxygenNum,
          customOxygenState, llOxygen, oxygenCalendarEnter, oxygenDate, oxygenDay, oxygenMonth,
          oxygenNextDate, oxygenPreDate, oxygenSelectTime, oxygenWeek, rlCustomOxygenLine,
          rlOxygenSelect, tempNoData);
    }
    // getResourceName turns the int id left by the failed step into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
