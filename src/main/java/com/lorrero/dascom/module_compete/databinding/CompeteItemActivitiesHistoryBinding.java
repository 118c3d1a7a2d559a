/*
 * Wraps the compete_item_activities_history layout, a LinearLayout row, in an object holding typed
 * references to its icon, its included line, and its progress, step and time views. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up every required child once, and the fields
 * are final, so the references stay fixed for the life of the object and no later lookups are
 * needed.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemActivitiesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconTime;

  /**
   * Holds the binding of the included line layout rather than a bare View, so the line's own
   * children are reached through it.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  private CompeteItemActivitiesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconTime, @NonNull LineBinding line, @NonNull TextView tvProgress,
      @NonNull TextView tvStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIconTime = ivIconTime;
    this.line = line;
    this.tvProgress = tvProgress;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemActivitiesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemActivitiesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and parent is passed only so the root gets layout
    // parameters from it. When attachToParent is true, parent must be non-null, since it is then
    // used for addView.
    View root = inflater.inflate(R.layout.compete_item_activities_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemActivitiesHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_icon_time;
      ImageView ivIconTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the remaining lookups run.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and any other root type fails
      // here with a ClassCastException.
      return new CompeteItemActivitiesHistoryBinding((LinearLayout) rootView, ivIconTime,
          binding_line, tvProgress, tvStep, tvTime);
    }
    // id still holds the lookup that failed: if tv_progress is absent, the earlier finds succeed,
    // the break leaves id at R.id.tv_progress, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
