/*
 * Binds the activity_aerobic_capacity layout: a FrameLayout content area plus an included title
 * whose views are wrapped in a nested Title3Binding. inflate feeds bind, and bind throws if either
 * child id is absent, so both fields are set in any returned instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivityAerobicCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A nested binding rather than a View, built in bind from the included title view so that view's
   * own children are reachable through it.
   */
  @NonNull
  public final Title3Binding title;

  private ActivityAerobicCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull Title3Binding title) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAerobicCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAerobicCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aerobic_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAerobicCapacityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only the included layout's root is needed here; it is
      // then handed to Title3Binding.bind to build the nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title3Binding binding_title = Title3Binding.bind(title);

      return new ActivityAerobicCapacityBinding((LinearLayout) rootView, flContent, binding_title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
