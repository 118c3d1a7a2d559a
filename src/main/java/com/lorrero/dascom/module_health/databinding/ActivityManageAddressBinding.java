/*
 * Binds the activity_manage_address layout, including a nested title layout wrapped in its own
 * LayoutAddressTitleBinding. The inflate overloads build the tree and pass the root to bind. bind
 * looks up each child in order, builds the nested binding from the title view, and only then
 * constructs this binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityManageAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llAddAddress;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; its root is the view
   * found under rl_address_title.
   */
  @NonNull
  public final LayoutAddressTitleBinding rlAddressTitle;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityManageAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull View line, @NonNull RelativeLayout llAddAddress,
      @NonNull LayoutAddressTitleBinding rlAddressTitle, @NonNull RecyclerView rvAddress,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.line = line;
    this.llAddAddress = llAddAddress;
    // Only the nested binding is kept; the raw title view can be reached through its getRoot.
    this.rlAddressTitle = rlAddressTitle;
    this.rvAddress = rvAddress;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is always the layout itself; parent only shapes its layout params unless attached
    // below.
    View root = inflater.inflate(R.layout.activity_manage_address, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming it; later ids are not checked.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      RelativeLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.rl_address_title;
      // Typed as plain View because it is only handed to the nested bind, not stored directly.
      View rlAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressTitle == null) {
        break missingId;
      }
      // Any exception thrown by LayoutAddressTitleBinding.bind propagates straight out of this
      // method, bypassing the missingId path below. It happens before rv_address is checked.
      LayoutAddressTitleBinding binding_rlAddressTitle = LayoutAddressTitleBinding.bind(rlAddressTitle);

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a LinearLayout.
      return new ActivityManageAddressBinding((LinearLayout) rootView, ivAdd, line, llAddAddress,
          binding_rlAddressTitle, rvAddress, tvStatusBar);
    }
    // Only views checked directly here reach this message; failures inside the nested binding
    // surface from its own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
