/*
 * Binds the customer-service number layout, whose FrameLayout root contains a call button, a
 * cancel image, a RelativeLayout named as the phone dialog and a phone text view. Every route to
 * an instance passes through bind, which fetches the four children in order and stops at the first
 * one it cannot find. As a result, a returned binding never has a null field.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutCustomerServicenumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCallPhone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlPhoneDialog;

  @NonNull
  public final TextView tvPhone;

  private LayoutCustomerServicenumBinding(@NonNull FrameLayout rootView,
      @NonNull Button btCallPhone, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rlPhoneDialog, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btCallPhone = btCallPhone;
    this.ivCancel = ivCancel;
    this.rlPhoneDialog = rlPhoneDialog;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerServicenumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerServicenumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false so the root's layout parameters
    // can be resolved against it without adding the view yet. The addView below performs the
    // attachment only when requested.
    View root = inflater.inflate(R.layout.layout_customer_servicenum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerServicenumBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the view whose search
    // failed. With bt_call_phone present and iv_cancel absent, the exception names iv_cancel.
    missingId: {
      id = R.id.bt_call_phone;
      Button btCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_phone_dialog;
      RelativeLayout rlPhoneDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneDialog == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, which throws ClassCastException if bind was given a
      // view of another type.
      return new LayoutCustomerServicenumBinding((FrameLayout) rootView, btCallPhone, ivCancel,
          rlPhoneDialog, tvPhone);
    }
    // The message joins a fixed prefix with the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
