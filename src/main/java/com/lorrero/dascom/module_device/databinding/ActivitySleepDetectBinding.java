/*
 * Gives typed access to the views of the activity_sleep_detect layout, including the included
 * title layout as a Title2Binding. Both inflate overloads create the hierarchy and then hand its
 * root to bind. bind resolves every required id in a fixed order and builds the instance only when
 * all are present. If any is absent, bind throws with the resource name of the first missing id.
 * Each field is final and non-null once construction succeeds.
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
 * 睡眠监测页
 */
public final class ActivitySleepDetectBinding implements ViewBinding {
  /**
   * The hierarchy root; getRoot returns it typed as LinearLayout because bind casts the root view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetectTimeArrow;

  @NonNull
  public final ImageView ivSleepGoalDurationArrow;

  @NonNull
  public final RelativeLayout rlDetectTime;

  @NonNull
  public final RelativeLayout rlSleepGoalDuration;

  @NonNull
  public final Switch switchSleepDetect;

  /**
   * Nested binding for the title include, created from the view found under R.id.title.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDetectTime;

  @NonNull
  public final TextView tvDetectTimeValue;

  @NonNull
  public final TextView tvSleepGoalDuration;

  @NonNull
  public final TextView tvSleepGoalDurationValue;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivitySleepDetectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetectTimeArrow, @NonNull ImageView ivSleepGoalDurationArrow,
      @NonNull RelativeLayout rlDetectTime, @NonNull RelativeLayout rlSleepGoalDuration,
      @NonNull Switch switchSleepDetect, @NonNull Title2Binding title,
      @NonNull TextView tvDetectTime, @NonNull TextView tvDetectTimeValue,
      @NonNull TextView tvSleepGoalDuration, @NonNull TextView tvSleepGoalDurationValue,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivDetectTimeArrow = ivDetectTimeArrow;
    this.ivSleepGoalDurationArrow = ivSleepGoalDurationArrow;
    this.rlDetectTime = rlDetectTime;
    this.rlSleepGoalDuration = rlSleepGoalDuration;
    this.switchSleepDetect = switchSleepDetect;
    this.title = title;
    this.tvDetectTime = tvDetectTime;
    this.tvDetectTimeValue = tvDetectTimeValue;
    this.tvSleepGoalDuration = tvSleepGoalDuration;
    this.tvSleepGoalDurationValue = tvSleepGoalDurationValue;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes the root's
    // LayoutParams here, and attaching happens manually so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_sleep_detect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepDetectBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break.
    int id;
    // Lookups run in this order and stop at the first null; e.g. when iv_detect_time_arrow and
    // iv_sleep_goal_duration_arrow exist but rl_detect_time does not, id is R.id.rl_detect_time at
    // the break.
    missingId: {
      id = R.id.iv_detect_time_arrow;
      ImageView ivDetectTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_sleep_goal_duration_arrow;
      ImageView ivSleepGoalDurationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepGoalDurationArrow == null) {
        break missingId;
      }

      id = R.id.rl_detect_time;
      RelativeLayout rlDetectTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDetectTime == null) {
        break missingId;
      }

      id = R.id.rl_sleep_goal_duration;
      RelativeLayout rlSleepGoalDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepGoalDuration == null) {
        break missingId;
      }

      id = R.id.switch_sleep_detect;
      Switch switchSleepDetect = ViewBindings.findChildViewById(rootView, id);
      if (switchSleepDetect == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens only after the null check on the title view.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_detect_time;
      TextView tvDetectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectTime == null) {
        break missingId;
      }

      id = R.id.tv_detect_time_value;
      TextView tvDetectTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_goal_duration;
      TextView tvSleepGoalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepGoalDuration == null) {
        break missingId;
      }

      id = R.id.tv_sleep_goal_duration_value;
      TextView tvSleepGoalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepGoalDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivitySleepDetectBinding((LinearLayout) rootView, ivDetectTimeArrow,
          ivSleepGoalDurationArrow, rlDetectTime, rlSleepGoalDuration, switchSleepDetect,
          binding_title, tvDetectTime, tvDetectTimeValue, tvSleepGoalDuration,
          tvSleepGoalDurationValue, tvStatusBar);
    }
    // Resolves the failed id to its full resource name, such as one ending in id/rl_detect_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying that name, so no partly bound
    // instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
