/*
 * Binds the views of the activity_otg_upload layout to typed final fields, so callers skip
 * findViewById. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one absent. The included title is
 * wrapped in its own Title2Binding, and getRoot exposes the top-level LinearLayout.
 */
package com.lorrero.dascom.module_uploads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_uploads.R;

public final class ActivityOtgUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Holds a nested binding rather than a plain view, so the title's own children are reached
   * through it.
   */
  @NonNull
  public final Title2Binding titleOtgUpload;

  @NonNull
  public final TextView tvOtgContent;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityOtgUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceType, @NonNull ImageView ivFlag, @NonNull ProgressBar pbLoading,
      @NonNull Title2Binding titleOtgUpload, @NonNull TextView tvOtgContent,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.ivFlag = ivFlag;
    this.pbLoading = pbLoading;
    this.titleOtgUpload = titleOtgUpload;
    this.tvOtgContent = tvOtgContent;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and only
    // when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otg_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtgUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the view that was
      // not found.
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.title_otg_upload;
      View titleOtgUpload = ViewBindings.findChildViewById(rootView, id);
      if (titleOtgUpload == null) {
        break missingId;
      }
      // The title child is wrapped in its own binding before the remaining lookups continue.
      Title2Binding binding_titleOtgUpload = Title2Binding.bind(titleOtgUpload);

      id = R.id.tv_otg_content;
      TextView tvOtgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtgContent == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout to serve as
      // getRoot.
      return new ActivityOtgUploadBinding((LinearLayout) rootView, ivDeviceType, ivFlag, pbLoading,
          binding_titleOtgUpload, tvOtgContent, tvStatusBar);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g. a name
    // ending in id/iv_flag when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
