/*
 * Wraps the device screen layout, whose only exposed view is its FrameLayout root. inflate builds
 * it and bind casts the root; with no child lookups, bind fails only on a null root or on a root
 * of another type.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_device.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDevice;

  private ActivityDeviceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDevice) {
    this.rootView = rootView;
    this.flDevice = flDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check is what keeps a null root out of the
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flDevice is the root itself, so getRoot() and flDevice return the same object.
    FrameLayout flDevice = (FrameLayout) rootView;

    return new ActivityDeviceBinding((FrameLayout) rootView, flDevice);
  }
}
