/*
 * Wraps the layout_adv_pic layout, whose whole content is a single RoundAngleImageView root. With
 * no children to look up, bind only checks for null and casts, and the inflate methods inflate the
 * layout and hand its root to bind.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;

public final class LayoutAdvPicBinding implements ViewBinding {
  @NonNull
  private final RoundAngleImageView rootView;

  private LayoutAdvPicBinding(@NonNull RoundAngleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adv_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvPicBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null root is
    // rejected, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new LayoutAdvPicBinding((RoundAngleImageView) rootView);
  }
}
