/*
 * Binds the activity_binding_phone_number layout to final fields: a RelativeLayout root with two
 * Buttons, two EditTexts, two ImageViews, two LinearLayouts, one RelativeLayout and two TextViews.
 * The inflate overloads create the tree and pass it to bind. bind resolves each id in turn and
 * stops at the first absent one, throwing with its resource name. Otherwise it builds the instance
 * through the private constructor.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityBindingPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btYzm;

  @NonNull
  public final Button btnChangeBinding;

  /**
   * This field and verification are both EditText, so swapping their constructor arguments would
   * compile. Only the argument order in bind's constructor call keeps each field on its own id.
   */
  @NonNull
  public final EditText etPhotoNumber;

  @NonNull
  public final LinearLayout fragmentHead;

  @NonNull
  public final ImageView idDelMobile;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final LinearLayout llBindingNumber;

  @NonNull
  public final RelativeLayout rlChangeBinding;

  @NonNull
  public final TextView tvBindingNumber;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final EditText verification;

  /**
   * Arguments arrive in field declaration order, and the constructor assumes bind has already
   * rejected any null.
   */
  private ActivityBindingPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btYzm, @NonNull Button btnChangeBinding, @NonNull EditText etPhotoNumber,
      @NonNull LinearLayout fragmentHead, @NonNull ImageView idDelMobile,
      @NonNull ImageView ivPhoneIcon, @NonNull LinearLayout llBindingNumber,
      @NonNull RelativeLayout rlChangeBinding, @NonNull TextView tvBindingNumber,
      @NonNull TextView tvStatusBar, @NonNull EditText verification) {
    this.rootView = rootView;
    this.btYzm = btYzm;
    this.btnChangeBinding = btnChangeBinding;
    this.etPhotoNumber = etPhotoNumber;
    this.fragmentHead = fragmentHead;
    this.idDelMobile = idDelMobile;
    this.ivPhoneIcon = ivPhoneIcon;
    this.llBindingNumber = llBindingNumber;
    this.rlChangeBinding = rlChangeBinding;
    this.tvBindingNumber = tvBindingNumber;
    this.tvStatusBar = tvStatusBar;
    this.verification = verification;
  }

  /**
   * Typed as RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params; the
    // container it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_binding_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    // Eleven lookups in field order. For example, if both bt_yzm and verification are missing,
    // only bt_yzm is reported.
    missingId: {
      id = R.id.bt_yzm;
      Button btYzm = ViewBindings.findChildViewById(rootView, id);
      if (btYzm == null) {
        break missingId;
      }

      id = R.id.btn_change_binding;
      Button btnChangeBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBinding == null) {
        break missingId;
      }

      id = R.id.et_photo_number;
      EditText etPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhotoNumber == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      LinearLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.id_del_mobile;
      ImageView idDelMobile = ViewBindings.findChildViewById(rootView, id);
      if (idDelMobile == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.ll_binding_number;
      LinearLayout llBindingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBindingNumber == null) {
        break missingId;
      }

      id = R.id.rl_change_binding;
      RelativeLayout rlChangeBinding = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeBinding == null) {
        break missingId;
      }

      id = R.id.tv_binding_number;
      TextView tvBindingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingNumber == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.verification;
      EditText verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eleven views are found, so a different
      // root type fails here with ClassCastException.
      return new ActivityBindingPhoneNumberBinding((RelativeLayout) rootView, btYzm,
          btnChangeBinding, etPhotoNumber, fragmentHead, idDelMobile, ivPhoneIcon, llBindingNumber,
          rlChangeBinding, tvBindingNumber, tvStatusBar, verification);
    }
    // Converts the int id of the first missing view into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
