/*
 * Binds item_calendar_today, whose root is a SquareLayout that is also exposed as layoutWeek. bind
 * requires iv_statue and tv_day_num under the root. layoutWeek comes from casting the root, not
 * from a lookup.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.view.SquareLayout;

public final class ItemCalendarTodayBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivStatue;

  /**
   * The same instance as rootView, so there is no separate view with its own id.
   */
  @NonNull
  public final SquareLayout layoutWeek;

  @NonNull
  public final TextView tvDayNum;

  private ItemCalendarTodayBinding(@NonNull SquareLayout rootView, @NonNull ImageView ivStatue,
      @NonNull SquareLayout layoutWeek, @NonNull TextView tvDayNum) {
    this.rootView = rootView;
    this.ivStatue = ivStatue;
    this.layoutWeek = layoutWeek;
    this.tvDayNum = tvDayNum;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does that only on request, so the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_calendar_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarTodayBinding bind(@NonNull View rootView) {
    int id;
    // If iv_statue is missing, the block exits before the root is cast, and the message ends with
    // id/iv_statue.
    missingId: {
      id = R.id.iv_statue;
      ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatue == null) {
        break missingId;
      }

      // The root layout doubles as the layoutWeek view.
      SquareLayout layoutWeek = (SquareLayout) rootView;

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      // The root was already cast once for layoutWeek. A root that is not a SquareLayout throws
      // ClassCastException there, before tv_day_num is searched.
      return new ItemCalendarTodayBinding((SquareLayout) rootView, ivStatue, layoutWeek, tvDayNum);
    }
    // The message names whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
