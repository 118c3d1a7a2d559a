/*
 * Inflates or binds the playback controller layout under a RelativeLayout root. It holds an action
 * name, a RoundProgressBar, previous, next and pause images, time, burst and details labels, a
 * ShadowLayout and an inner RelativeLayout. Both inflate overloads end in bind, which checks all
 * ten children by ID in a fixed order, throws at the first missing one, and only then casts the
 * root.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.view.RoundProgressBar;
import com.lorrero.dascom.module_train.view.ShadowLayout;

public final class LayoutControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike rlController, it is never looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final RoundProgressBar controllerProgress;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView pause;

  /**
   * A child found by ID beneath the root, not the root itself, so a missing rl_controller is
   * reported like any other view.
   */
  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBurst;

  @NonNull
  public final TextView tvDetails;

  private LayoutControllerBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionName,
      @NonNull RoundProgressBar controllerProgress, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull ImageView pause, @NonNull RelativeLayout rlController,
      @NonNull ShadowLayout sl, @NonNull TextView time, @NonNull TextView tvBurst,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.controllerProgress = controllerProgress;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.pause = pause;
    this.rlController = rlController;
    this.sl = sl;
    this.time = time;
    this.tvBurst = tvBurst;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below is the only place the view is
    // attached.
    View root = inflater.inflate(R.layout.layout_controller, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is assigned before each search so that after a break it names the failing view. Java also
    // needs it set on every path reaching the error.
    missingId: {
      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.controller_progress;
      // The result is cast to RoundProgressBar at this assignment, so a view with this ID of
      // another class throws ClassCastException rather than the missing-view error.
      RoundProgressBar controllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (controllerProgress == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_burst;
      TextView tvBurst = ViewBindings.findChildViewById(rootView, id);
      if (tvBurst == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutControllerBinding((RelativeLayout) rootView, actionName, controllerProgress,
          ivNext, ivPrev, pause, rlController, sl, time, tvBurst, tvDetails);
    }
    // Example: if only tv_details is missing, id holds R.id.tv_details and the message ends with a
    // name of the form package:id/tv_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
