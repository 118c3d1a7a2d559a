/*
 * Wraps an inflated register_login_slider_validation layout whose RelativeLayout root is itself
 * the slider container, with one looked-up child, a SeekBar. inflate builds the views, and bind
 * checks for the SeekBar before calling the private constructor. If the SeekBar is absent, bind
 * throws NullPointerException with the ID name.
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

public final class RegisterLoginSliderValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginVerifySlider;

  @NonNull
  public final SeekBar sb;

  private RegisterLoginSliderValidationBinding(@NonNull RelativeLayout rootView,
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
  public static RegisterLoginSliderValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginSliderValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.register_login_slider_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginSliderValidationBinding bind(@NonNull View rootView) {
    // The root view itself is the slider container.
    RelativeLayout loginVerifySlider = (RelativeLayout) rootView;

    // Only the SeekBar is looked up by ID. The root is taken directly, since findChildViewById
    // searches only below rootView.
    int id;
    missingId: {
      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      // rootView and loginVerifySlider are the same object, so getRoot and loginVerifySlider give
      // one view.
      return new RegisterLoginSliderValidationBinding((RelativeLayout) rootView, loginVerifySlider,
          sb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
