/*
 * Wraps the activity_select_address layout in an object that holds typed references to its views,
 * including a nested binding for an included title layout. The inflate overloads inflate the
 * layout and hand its root to bind. bind checks each id in a fixed order and builds the binding
 * only after every lookup succeeds. For the included title, bind first finds the child view and
 * then passes it to LayoutAddressTitleBinding.bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as plain View, so any view class may carry the line id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llAddAddress;

  /**
   * Holds the nested binding for the included title layout, not a raw view, so the title's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutAddressTitleBinding rlAddressTitle;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySelectAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull View line, @NonNull RelativeLayout llAddAddress,
      @NonNull LayoutAddressTitleBinding rlAddressTitle, @NonNull RecyclerView rvAddress,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.line = line;
    this.llAddAddress = llAddAddress;
    this.rlAddressTitle = rlAddressTitle;
    this.rvAddress = rvAddress;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but attachToRoot is false; attachment happens
    // only in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Six lookups run in field order; the included title is checked and wrapped between
    // ll_add_address and rv_address.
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
      // Found as a plain View because only the root of the included layout is needed here; its
      // children are bound by the nested call below.
      View rlAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressTitle == null) {
        break missingId;
      }
      // The nested bind receives the included view, not this layout's root, so it searches only
      // inside the title layout.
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

      // The root must be a RelativeLayout for this cast, and the nested binding is stored in place
      // of the raw included view.
      return new ActivitySelectAddressBinding((RelativeLayout) rootView, ivAdd, line, llAddAddress,
          binding_rlAddressTitle, rvAddress, tvStatusBar);
    }
    // Reached only by a break, when id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
