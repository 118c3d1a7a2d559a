/*
 * Gives typed access to the views of the activity_alarm layout, whose root must be a LinearLayout.
 * inflate always ends in bind, which looks up each required child by id under the root. It wraps
 * the included title view in a Title2Binding, then either builds one instance with final fields or
 * throws an exception naming the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_device.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListview lvAlarm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this private constructor, so every instance holds non-null views resolved from
   * a single root.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListview lvAlarm, @NonNull ScrollView scrollView,
      @NonNull Title2Binding title, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.lvAlarm = lvAlarm;
    this.scrollView = scrollView;
    this.title = title;
    this.tvCurrentTime = tvCurrentTime;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not the parent. Attaching
    // happens next through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block with id still set to the failing id, so
    // views later in the order are not checked.
    missingId: {
      id = R.id.lv_alarm;
      NoScrollListview lvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lvAlarm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is an included layout, so it is fetched as a plain View and then wrapped. The
      // field keeps the Title2Binding, not the View.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Title2Binding.bind runs before the remaining lookups, so anything it throws comes ahead of
      // a missing-id error for tv_current_time or tv_status_bar.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityAlarmBinding((LinearLayout) rootView, lvAlarm, scrollView,
          binding_title, tvCurrentTime, tvStatusBar);
    }
    // For example, a missing lv_alarm yields a message ending in ":id/lv_alarm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
