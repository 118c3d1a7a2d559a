/*
 * Maps the activity_run_pemisson layout onto typed fields. inflate creates the tree and bind
 * fetches an ImageView, two RelativeLayouts, the included title (wrapped in Title2Binding) and two
 * text views by ID, one after another. An instance exists only when every lookup succeeds. The
 * first failed lookup is reported through a NullPointerException carrying that ID's resource name.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityRunPemissonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceManagerRight;

  /**
   * RelativeLayout rows found under rl_permisson_set and rl_select_type.
   */
  @NonNull
  public final RelativeLayout rlPermissonSet;

  @NonNull
  public final RelativeLayout rlSelectType;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind constructs this, after checking each view for null, so no field is ever null.
   */
  private ActivityRunPemissonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceManagerRight, @NonNull RelativeLayout rlPermissonSet,
      @NonNull RelativeLayout rlSelectType, @NonNull Title2Binding title,
      @NonNull TextView tvPhoneType, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivDeviceManagerRight = ivDeviceManagerRight;
    this.rlPermissonSet = rlPermissonSet;
    this.rlSelectType = rlSelectType;
    this.title = title;
    this.tvPhoneType = tvPhoneType;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityRunPemissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunPemissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through the check below. A null
    // parent combined with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_run_pemisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunPemissonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in this order, so a layout missing both this view and tv_phone_type
      // reports only iv_device_manager_right.
      id = R.id.iv_device_manager_right;
      ImageView ivDeviceManagerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManagerRight == null) {
        break missingId;
      }

      id = R.id.rl_permisson_set;
      RelativeLayout rlPermissonSet = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissonSet == null) {
        break missingId;
      }

      id = R.id.rl_select_type;
      RelativeLayout rlSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included title view so its own children are reachable through Title2Binding.
      Title2Binding binditle = Title2Binding.bind(title);

      id = R.id.tv_phone_type;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityRunPemissonBinding((LinearLayout) rootView, ivDeviceManagerRight,
          rlPermissonSet, rlSelectType, binditle, tvPhoneType, tvStatusBar);
    }
    // The exception message is built from the resource name of the ID whose lookup failed, which
    // is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
