/*
 * Binds the order-entry layout: a LinearLayout root with four RelativeLayout rows and four
 * ImageViews, all looked up by ID. inflate builds the view tree from the layout resource and
 * passes it to bind, which checks the eight children in a fixed order. It either returns a binding
 * with every field non-null or throws naming the first ID it could not find, and getRoot hands
 * back the root for adding to a screen.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutMineOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivAlreadyClose;

  @NonNull
  public final ImageView ivUnpaid;

  @NonNull
  public final ImageView ivWaitReceived;

  @NonNull
  public final RelativeLayout rlAllOrder;

  @NonNull
  public final RelativeLayout rlAlreadyClose;

  @NonNull
  public final RelativeLayout rlUnPaid;

  @NonNull
  public final RelativeLayout rlWaitReceived;

  private LayoutMineOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllOrder,
      @NonNull ImageView ivAlreadyClose, @NonNull ImageView ivUnpaid,
      @NonNull ImageView ivWaitReceived, @NonNull RelativeLayout rlAllOrder,
      @NonNull RelativeLayout rlAlreadyClose, @NonNull RelativeLayout rlUnPaid,
      @NonNull RelativeLayout rlWaitReceived) {
    this.rootView = rootView;
    this.ivAllOrder = ivAllOrder;
    this.ivAlreadyClose = ivAlreadyClose;
    this.ivUnpaid = ivUnpaid;
    this.ivWaitReceived = ivWaitReceived;
    this.rlAllOrder = rlAllOrder;
    this.rlAlreadyClose = rlAlreadyClose;
    this.rlUnPaid = rlUnPaid;
    this.rlWaitReceived = rlWaitReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView below
    // instead, so bind runs on the same tree either way.
    View root = inflater.inflate(R.layout.layout_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // reassigned before each lookup so it holds the ID that failed.
    missingId: {
      id = R.id.iv_all_order;
      ImageView ivAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOrder == null) {
        break missingId;
      }

      id = R.id.iv_already_close;
      ImageView ivAlreadyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyClose == null) {
        break missingId;
      }

      id = R.id.iv_unpaid;
      ImageView ivUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (ivUnpaid == null) {
        break missingId;
      }

      id = R.id.iv_wait_received;
      ImageView ivWaitReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitReceived == null) {
        break missingId;
      }

      id = R.id.rl_all_order;
      RelativeLayout rlAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlAllOrder == null) {
        break missingId;
      }

      id = R.id.rl_already_close;
      RelativeLayout rlAlreadyClose = ViewBindings.findChildViewById(rootView, id);
      if (rlAlreadyClose == null) {
        break missingId;
      }

      // The ID spelling rl_unPaid, with a capital P, must match the layout resource exactly, or
      // this lookup returns null and the block breaks.
      id = R.id.rl_unPaid;
      RelativeLayout rlUnPaid = ViewBindings.findChildViewById(rootView, id);
      if (rlUnPaid == null) {
        break missingId;
      }

      id = R.id.rl_wait_received;
      RelativeLayout rlWaitReceived = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitReceived == null) {
        break missingId;
      }

      return new LayoutMineOrderBinding((LinearLayout) rootView, ivAllOrder, ivAlreadyClose,
          ivUnpaid, ivWaitReceived, rlAllOrder, rlAlreadyClose, rlUnPaid, rlWaitReceived);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, if only iv_wait_received is missing, the first three lookups pass and the fourth
    // breaks with id still set to R.id.iv_wait_received.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
