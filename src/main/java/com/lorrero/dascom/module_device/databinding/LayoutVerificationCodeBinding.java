/*
 * Binds layout_verification_code: a confirm text, an error text, an input hint text and a
 * VerificationCodeView from the lib_base widget package. inflate builds the tree and then bind
 * finds the four children in order, producing an immutable holder or throwing with the name of the
 * first missing id. Because the code view is a custom widget type, bind also relies on the view
 * under that id being of that class.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.VerificationCodeView;
import com.lorrero.dascom.module_device.R;

public final class LayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCodeConfirm;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvInputCodeHint;

  /**
   * Typed as the custom VerificationCodeView so callers use its own methods directly; its
   * behaviour is defined in lib_base, not here.
   */
  @NonNull
  public final VerificationCodeView verificationCodeView;

  private LayoutVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCodeConfirm, @NonNull TextView tvCodeError,
      @NonNull TextView tvInputCodeHint, @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.tvCodeConfirm = tvCodeConfirm;
    this.tvCodeError = tvCodeError;
    this.tvInputCodeHint = tvInputCodeHint;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout must hold all four ids checked in bind, or this call throws.
    View root = inflater.inflate(R.layout.layout_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_code_confirm;
      TextView tvCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_input_code_hint;
      TextView tvInputCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCodeHint == null) {
        break missingId;
      }

      id = R.id.verification_code_view;
      // The assignment casts the found view to VerificationCodeView; a plain view with this id
      // raises a ClassCastException rather than the missing-view error.
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      return new LayoutVerificationCodeBinding((RelativeLayout) rootView, tvCodeConfirm, tvCodeError,
          tvInputCodeHint, verificationCodeView);
    }
    // If tv_code_error is missing, for example, id still holds that value here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
