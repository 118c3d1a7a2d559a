/*
 * Wraps the login_slider_validation layout, binding its RelativeLayout root and the child with id
 * sb. inflate builds the layout and passes its root to bind. bind casts the root, then looks up
 * sb, and throws a NullPointerException naming the id if it is absent.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LoginSliderValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginVerifySlider;

  @NonNull
  public final SeekBar sb;

  /**
   * bind passes the same root object as both rootView and loginVerifySlider.
   */
  private LoginSliderValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginVerifySlider, @NonNull SeekBar sb) {
    this.rootView = rootView;
    this.loginVerifySlider = loginVerifySlider;
    this.sb = sb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSliderValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSliderValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view, not parent; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.login_slider_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException before the sb check runs.
   */
  @NonNull
  public static LoginSliderValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout loginVerifySlider = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      return new LoginSliderValidationBinding((RelativeLayout) rootView, loginVerifySlider, sb);
    }
    // Only one id can be missing here, so the message always ends with ":id/sb" in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
