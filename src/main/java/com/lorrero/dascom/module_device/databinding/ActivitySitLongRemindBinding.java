/*
 * Holds typed references to the views of the activity_sit_long_remind layout so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or passes an existing root view to bind. Both paths end in bind, which looks up every required
 * id and either returns a fully populated instance or throws. The included title layout is exposed
 * as its own Title2Binding rather than as a plain view. All fields are final and set once, so an
 * instance keeps the hierarchy it was bound to.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

/**
 * 久坐提醒页
 */
public final class ActivitySitLongRemindBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntervalDurationArrow;

  @NonNull
  public final ImageView ivStartEndTimeArrow;

  @NonNull
  public final RelativeLayout rlIntervalDuration;

  @NonNull
  public final RelativeLayout rlStartEndTime;

  @NonNull
  public final Switch switchAlarm;

  /**
   * Binding for the included title layout, built by Title2Binding.bind over the view found under
   * R.id.title.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvIntervalDuration;

  @NonNull
  public final TextView tvIntervalDurationValue;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvStartEndTimeValue;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySitLongRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntervalDurationArrow, @NonNull ImageView ivStartEndTimeArrow,
      @NonNull RelativeLayout rlIntervalDuration, @NonNull RelativeLayout rlStartEndTime,
      @NonNull Switch switchAlarm, @NonNull Title2Binding title,
      @NonNull TextView tvIntervalDuration, @NonNull TextView tvIntervalDurationValue,
      @NonNull TextView tvStartEndTime, @NonNull TextView tvStartEndTimeValue,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivIntervalDurationArrow = ivIntervalDurationArrow;
    this.ivStartEndTimeArrow = ivStartEndTimeArrow;
    this.rlIntervalDuration = rlIntervalDuration;
    this.rlStartEndTime = rlStartEndTime;
    this.switchAlarm = switchAlarm;
    this.title = title;
    this.tvIntervalDuration = tvIntervalDuration;
    this.tvIntervalDurationValue = tvIntervalDurationValue;
    this.tvStartEndTime = tvStartEndTime;
    this.tvStartEndTimeValue = tvStartEndTimeValue;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitLongRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitLongRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies LayoutParams,
    // and attaching is done by hand below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_sit_long_remind, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitLongRemindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The first null lookup breaks out of this block, so only the first missing view in this order
    // is reported; e.g. if both arrows are found but rl_interval_duration is not, id ends as
    // R.id.rl_interval_duration.
    missingId: {
      id = R.id.iv_interval_duration_arrow;
      ImageView ivIntervalDurationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntervalDurationArrow == null) {
        break missingId;
      }

      id = R.id.iv_start_end_time_arrow;
      ImageView ivStartEndTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.rl_interval_duration;
      RelativeLayout rlIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlIntervalDuration == null) {
        break missingId;
      }

      id = R.id.rl_start_end_time;
      RelativeLayout rlStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartEndTime == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after it has been confirmed non-null.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_interval_duration;
      TextView tvIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDuration == null) {
        break missingId;
      }

      id = R.id.tv_interval_duration_value;
      TextView tvIntervalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time_value;
      TextView tvStartEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast matches the LinearLayout type
      // that getRoot returns.
      return new ActivitySitLongRemindBinding((LinearLayout) rootView, ivIntervalDurationArrow,
          ivStartEndTimeArrow, rlIntervalDuration, rlStartEndTime, switchAlarm, binding_title,
          tvIntervalDuration, tvIntervalDurationValue, tvStartEndTime, tvStartEndTimeValue,
          tvStatusBar);
    }
    // getResourceName turns the failed id into package:type/entry form, e.g. one ending in
    // id/rl_interval_duration, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
