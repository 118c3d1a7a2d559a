/*
 * Holds typed references to the views of the activity_sleep_monitor_upload layout under a
 * LinearLayout root: two ImageViews and seven TextViews. Inflation hands the new root to bind,
 * which finds the nine views in order and throws naming the first missing ID. A binding that bind
 * returns therefore has all fields non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivitySleepMonitorUploadBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound from R.id.imageView, and textView below from R.id.textView. Unlike the other IDs here,
   * these two are camelCase, and their field names match them as written.
   */
  public final ImageView imageView;

  public final ImageView ivState;

  public final TextView textView;

  public final TextView tvConfirm;

  public final TextView tvDeviceName;

  public final TextView tvHint;

  public final TextView tvHintDetail;

  public final TextView tvProgress;

  public final TextView tvState;

  private ActivitySleepMonitorUploadBinding(LinearLayout rootView, ImageView imageView,
      ImageView ivState, TextView textView, TextView tvConfirm, TextView tvDeviceName,
      TextView tvHint, TextView tvHintDetail, TextView tvProgress, TextView tvState) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivState = ivState;
    this.textView = textView;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
    this.tvHint = tvHint;
    this.tvHintDetail = tvHintDetail;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached
   * for the caller to place.
   */
  public static ActivitySleepMonitorUploadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySleepMonitorUploadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while still returning the new root, which bind requires. Inflating with attach set to true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_sleep_monitor_upload, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySleepMonitorUploadBinding bind(View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return so control reaches the
    // exception with id set to the missing view's ID.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail;
      TextView tvHintDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDetail == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySleepMonitorUploadBinding((LinearLayout) rootView, imageView, ivState,
          textView, tvConfirm, tvDeviceName, tvHint, tvHintDetail, tvProgress, tvState);
    }
    // Reached only through a break. For example, if tv_hint and tv_state are both missing, the
    // message names tv_hint, because the search stops at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
