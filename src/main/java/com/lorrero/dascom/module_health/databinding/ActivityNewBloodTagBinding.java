/*
 * Gives typed access to the eleven required child views of the activity_new_blood_tag layout.
 * Inflating through either inflate overload leads to bind, which can also take a root that was
 * inflated elsewhere. bind searches for the views one id at a time and stops at the first absent
 * one, turning its id into a resource name for the exception message. A successful bind yields a
 * binding whose fields are all non-null and whose root is the LinearLayout it was given.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityNewBloodTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvBloodFlag;

  @NonNull
  public final TextView tvBloodValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMbValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each view lookup has returned non-null, so every field holds a
   * real view.
   */
  private ActivityNewBloodTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvBloodFlag,
      @NonNull TextView tvBloodValue, @NonNull TextView tvCancel, @NonNull TextView tvMbValue,
      @NonNull TextView tvSave, @NonNull TextView tvStatusBar, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.tvBloodFlag = tvBloodFlag;
    this.tvBloodValue = tvBloodValue;
    this.tvCancel = tvCancel;
    this.tvMbValue = tvMbValue;
    this.tvSave = tvSave;
    this.tvStatusBar = tvStatusBar;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBloodTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers such as an activity that sets the
    // root as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBloodTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent, while the
    // parent, if any, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_new_blood_tag, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBloodTagBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block early is the only way to reach the throw below, and id then names the
    // lookup that failed.
    missingId: {
      // Order matters for error reporting: with both iv_back and tv_time absent, iv_back is named
      // because it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_blood_flag;
      TextView tvBloodFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFlag == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mb_value;
      TextView tvMbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMbValue == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found; casting the root to LinearLayout throws ClassCastException if
      // the layout's top element is some other type.
      return new ActivityNewBloodTagBinding((LinearLayout) rootView, ivBack, layoutTitle,
          tvBloodFlag, tvBloodValue, tvCancel, tvMbValue, tvSave, tvStatusBar, tvTag, tvTime,
          tvTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
