/*
 * View binding for the slider-verification layout: inflate loads the layout, optionally adds it to
 * a parent, and passes its root to bind. bind looks up the single required SeekBar child and
 * builds the binding. The root is cast to RelativeLayout and used both as the root and as
 * loginVerifySlider, so those two references point to the same view.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

/**
 * 登录界面滑动验证控件
 *
 */

public final class LoginSliderValidationBinding implements ViewBinding {

  
  private final RelativeLayout rootView;

  
  public final RelativeLayout loginVerifySlider;
  
  public final SeekBar sb;

  private LoginSliderValidationBinding(RelativeLayout rootView, RelativeLayout loginVerifySlider,
      SeekBar sb) {
    this.rootView = rootView;
    this.loginVerifySlider = loginVerifySlider;
    this.sb = sb;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  
  public static LoginSliderValidationBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied during inflation.
    return inflate(inflater, null, false);
  }

  
  public static LoginSliderValidationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.login_slider_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static LoginSliderValidationBinding bind(View rootView) {
    int id;
    // A missing child breaks out of this labeled block while id still holds the looked-up ID, so
    // the error below names the absent view.
    missingId: {
      RelativeLayout loginVerifySlider = (RelativeLayout) rootView;
      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      return new LoginSliderValidationBinding((RelativeLayout) rootView, loginVerifySlider, sb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without sb fails here, naming the view, instead of producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
