/*
 * Inflates or binds the week calendar layout, holding its previous and next week arrows, two
 * GridViews and the current-day label, with the outer LinearLayout as root. Both inflate overloads
 * end in bind. bind checks five children in order, throws on the first missing one, then casts the
 * root to LinearLayout.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frontWeek;

  @NonNull
  public final GridView gvOneDay;

  @NonNull
  public final GridView gvWeekDay;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final TextView nowDay;

  private LayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView frontWeek,
      @NonNull GridView gvOneDay, @NonNull GridView gvWeekDay, @NonNull ImageView nextWeek,
      @NonNull TextView nowDay) {
    this.rootView = rootView;
    this.frontWeek = frontWeek;
    this.gvOneDay = gvOneDay;
    this.gvWeekDay = gvWeekDay;
    this.nextWeek = nextWeek;
    this.nowDay = nowDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached, if at all, by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run front_week, gv_one_day, gv_week_day, next_week, now_day. id tracks the current
    // one, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.front_week;
      ImageView frontWeek = ViewBindings.findChildViewById(rootView, id);
      if (frontWeek == null) {
        break missingId;
      }

      id = R.id.gv_one_day;
      GridView gvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (gvOneDay == null) {
        break missingId;
      }

      id = R.id.gv_week_day;
      GridView gvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (gvWeekDay == null) {
        break missingId;
      }

      id = R.id.next_week;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.now_day;
      TextView nowDay = ViewBindings.findChildViewById(rootView, id);
      if (nowDay == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root cast can still throw
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutCalendarBinding((LinearLayout) rootView, frontWeek, gvOneDay, gvWeekDay,
          nextWeek, nowDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
