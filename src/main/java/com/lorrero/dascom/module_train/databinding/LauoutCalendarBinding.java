/*
 * Inflates or binds the calendar month layout and holds its flipper, month arrows, date label,
 * scroll view and outer LinearLayout in final fields. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and throws at the first missing one. getRoot returns the
 * same outer LinearLayout that rootCalendarLayoutId exposes.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RecipeViewFlipper;
import com.lorrero.dascom.module_train.R;

public final class LauoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecipeViewFlipper flipper;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID search.
   */
  @NonNull
  public final LinearLayout rootCalendarLayoutId;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvCurrentDate;

  private LauoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecipeViewFlipper flipper,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPrevMonth,
      @NonNull LinearLayout rootCalendarLayoutId, @NonNull ScrollView scrollView1,
      @NonNull TextView tvCurrentDate) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.rootCalendarLayoutId = rootCalendarLayoutId;
    this.scrollView1 = scrollView1;
    this.tvCurrentDate = tvCurrentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build matching layout params for the root.
    // Attach is passed as false so that attaching happens only in the step below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lauout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauoutCalendarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID searched last, so each lookup must assign it before its null check.
    // Java also needs it assigned on every path that breaks to the error.
    missingId: {
      id = R.id.flipper;
      RecipeViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_prev_month;
      ImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById looks only beneath the root, so the
      // root is cast instead. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootCalendarLayoutId = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_currentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      return new LauoutCalendarBinding((LinearLayout) rootView, flipper, ivNextMonth, ivPrevMonth,
          rootCalendarLayoutId, scrollView1, tvCurrentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
