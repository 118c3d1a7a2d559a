/*
 * Holds typed references to the views of the R.layout.item layout: a LinearLayout root with an
 * icon, a nested LinearLayout and three text views. Both inflate overloads end in bind, and bind
 * can also be called on a root that is already inflated. bind looks up every child by ID and
 * builds the binding only when all five are found; otherwise it throws, naming the first ID that
 * is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWalkTime;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvRunTime, @NonNull TextView tvTime,
      @NonNull TextView tvWalkTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearLayout2 = linearLayout2;
    this.tvRunTime = tvRunTime;
    this.tvTime = tvTime;
    this.tvWalkTime = tvWalkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root. attachToRoot false makes
    // inflate return the layout's own root rather than parent, which is the view bind needs.
    // Attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Lookups run in field order and the first failure ends them, so only one ID is reported. For
    // example, if both iv_icon and tv_time are missing, the message names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_walk_time;
      TextView tvWalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkTime == null) {
        break missingId;
      }

      // The top view of the layout must itself be a LinearLayout; any other root type fails this
      // cast with ClassCastException.
      return new ItemBinding((LinearLayout) rootView, ivIcon, linearLayout2, tvRunTime, tvTime,
          tvWalkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
