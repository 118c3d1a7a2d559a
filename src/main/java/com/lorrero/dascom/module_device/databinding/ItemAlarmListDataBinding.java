/*
 * Binds item_alarm_list_data, exposing eight views as final fields: a divider View, two
 * RelativeLayouts, a Switch and four TextViews, all under a RelativeLayout root. bind checks eight
 * ids in order, line_two first and tv_time last, and builds the binding only when all of them are
 * present. The first absent id stops the search and is reported by its resource name. Both inflate
 * overloads create the view tree and pass it to bind, so every instance has passed the same check.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemAlarmListDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineTwo;

  @NonNull
  public final RelativeLayout rlAlarmInfo;

  @NonNull
  public final RelativeLayout rlModel;

  /**
   * Declared as android.widget.Switch. The generic lookup result is cast on assignment, so a
   * layout using another switch class under sw_state would fail with ClassCastException.
   */
  @NonNull
  public final Switch swState;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvTime;

  private ItemAlarmListDataBinding(@NonNull RelativeLayout rootView, @NonNull View lineTwo,
      @NonNull RelativeLayout rlAlarmInfo, @NonNull RelativeLayout rlModel, @NonNull Switch swState,
      @NonNull TextView tvLastTime, @NonNull TextView tvRepeat, @NonNull TextView tvTable,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineTwo = lineTwo;
    this.rlAlarmInfo = rlAlarmInfo;
    this.rlModel = rlModel;
    this.swState = swState;
    this.tvLastTime = tvLastTime;
    this.tvRepeat = tvRepeat;
    this.tvTable = tvTable;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The explicit addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in declaration order and each sets id first. If line_two, rl_alarm_info and
    // rl_model exist but sw_state is absent, the fourth check breaks with id equal to
    // R.id.sw_state, and tv_last_time onward are never searched.
    missingId: {
      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.rl_alarm_info;
      RelativeLayout rlAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmInfo == null) {
        break missingId;
      }

      id = R.id.rl_model;
      RelativeLayout rlModel = ViewBindings.findChildViewById(rootView, id);
      if (rlModel == null) {
        break missingId;
      }

      id = R.id.sw_state;
      Switch swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so no field of the binding is null.
      return new ItemAlarmListDataBinding((RelativeLayout) rootView, lineTwo, rlAlarmInfo, rlModel,
          swState, tvLastTime, tvRepeat, tvTable, tvTime);
    }
    // The exception names only the first missing view, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
