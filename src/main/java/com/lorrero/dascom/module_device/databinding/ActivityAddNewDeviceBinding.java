/*
 * Holds direct references to the views of the activity_add_new_device layout so callers avoid
 * repeated id lookups. Either inflate method builds the view tree and passes it to bind. Bind
 * finds every required view by id, wraps the two included layouts in their own binding types, and
 * hands all of them to the private constructor in one step. If any id is absent, bind stops at the
 * first missing one and throws a NullPointerException naming it, so a returned binding never
 * carries a null view.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

/**
 * Each public field is final and non-null once bind succeeds; the root is kept private and exposed
 * through getRoot.
 */
public final class ActivityAddNewDeviceBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it is given to LinearLayout, so a root
   * of any other type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view but the binding of an included layout, built from the view found under
   * include_title.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final ImageView ivAddNewDeviceBg;

  @NonNull
  public final ImageView ivCf;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivScanHelp;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivZm;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Also a nested binding, built from the view found under layout_verification_code.
   */
  @NonNull
  public final LayoutVerificationCodeBinding layoutVerificationCode;

  @NonNull
  public final LinearLayout llSyncData;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSyncError;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScanBle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSyncError;

  /**
   * Takes every view already resolved and non-null; it does no lookups or checks of its own.
   */
  private ActivityAddNewDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull ImageView ivAddNewDeviceBg,
      @NonNull ImageView ivCf, @NonNull ImageView ivFlag, @NonNull ImageView ivScanHelp,
      @NonNull ImageView ivTime, @NonNull ImageView ivZm, @NonNull LinearLayout layoutButton,
      @NonNull LayoutVerificationCodeBinding layoutVerificationCode,
      @NonNull LinearLayout llSyncData, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlSyncError, @NonNull TextView tvBind,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvScanBle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvSyncError) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAddNewDeviceBg = ivAddNewDeviceBg;
    this.ivCf = ivCf;
    this.ivFlag = ivFlag;
    this.ivScanHelp = ivScanHelp;
    this.ivTime = ivTime;
    this.ivZm = ivZm;
    this.layoutButton = layoutButton;
    this.layoutVerificationCode = layoutVerificationCode;
    this.llSyncData = llSyncData;
    this.pbLoading = pbLoading;
    this.rlLayout = rlLayout;
    this.rlSyncError = rlSyncError;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvScanBle = tvScanBle;
    this.tvStatusBar = tvStatusBar;
    this.tvSyncError = tvSyncError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned View is the layout root itself, not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_new_device, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when false, the parent is still used above to create layout params for
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, skipping the return; only a run with all views found reaches the constructor.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only runs after the include view is found, so Title2Binding.bind is never handed null.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.iv_add_new_device_bg;
      ImageView ivAddNewDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewDeviceBg == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are missing only the first is reported:
      // if iv_cf and tv_bind are both absent, the break at iv_cf ends the block and the message
      // names iv_cf.
      id = R.id.iv_cf;
      ImageView ivCf = ViewBindings.findChildViewById(rootView, id);
      if (ivCf == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_scan_help;
      ImageView ivScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivScanHelp == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_zm;
      ImageView ivZm = ViewBindings.findChildViewById(rootView, id);
      if (ivZm == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_verification_code;
      View layoutVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerificationCode == null) {
        break missingId;
      }
      LayoutVerificationCodeBinding binding_layoutVerificationCode = LayoutVerificationCodeBinding.bind(layoutVerificationCode);

      id = R.id.ll_sync_data;
      LinearLayout llSyncData = ViewBindings.findChildViewById(rootView, id);
      if (llSyncData == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_sync_error;
      RelativeLayout rlSyncError = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncError == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scan_ble;
      TextView tvScanBle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sync_error;
      TextView tvSyncError = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncError == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the root itself is stored rather than
      // looked up by id.
      return new ActivityAddNewDeviceBinding((LinearLayout) rootView, binding_includeTitle,
          ivAddNewDeviceBg, ivCf, ivFlag, ivScanHelp, ivTime, ivZm, layoutButton,
          binding_layoutVerificationCode, llSyncData, pbLoading, rlLayout, rlSyncError, tvBind,
          tvCancel, tvContent, tvScanBle, tvStatusBar, tvSyncError);
    }
    // getResourceName gives the full name such as package:id/iv_cf, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
