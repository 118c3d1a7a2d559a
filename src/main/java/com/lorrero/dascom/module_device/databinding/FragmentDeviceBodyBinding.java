/*
 * Gives typed access to the fragment_device_body layout, whose LinearLayout root holds a nested
 * step-mode section and the tv_device_app_step text view. inflate creates the views and hands the
 * root to bind. bind finds layout_step_mode first and wraps it in ItemStepModeBinding. It then
 * finds tv_device_app_step and stores all three references in the instance.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class FragmentDeviceBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the layout_step_mode child; its inner views are reached through this object, not
   * directly.
   */
  @NonNull
  public final ItemStepModeBinding layoutStepMode;

  @NonNull
  public final TextView tvDeviceAppStep;

  private FragmentDeviceBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStepModeBinding layoutStepMode, @NonNull TextView tvDeviceAppStep) {
    this.rootView = rootView;
    this.layoutStepMode = layoutStepMode;
    this.tvDeviceAppStep = tvDeviceAppStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens next only when requested,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_device_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBodyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.layout_step_mode;
      View layoutStepMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepMode == null) {
        break missingId;
      }
      // If this nested bind fails, its exception is thrown before tv_device_app_step is looked up.
      ItemStepModeBinding binding_layoutStepMode = ItemStepModeBinding.bind(layoutStepMode);

      id = R.id.tv_device_app_step;
      TextView tvDeviceAppStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAppStep == null) {
        break missingId;
      }

      return new FragmentDeviceBodyBinding((LinearLayout) rootView, binding_layoutStepMode,
          tvDeviceAppStep);
    }
    // Reached only through a break, so id names whichever of the two views was absent, e.g.
    // R.id.tv_device_app_step when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
