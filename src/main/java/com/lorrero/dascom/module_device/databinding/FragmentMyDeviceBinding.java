/*
 * Binds the fragment_my_device layout, a LinearLayout holding a line child, the ll_add_new_device
 * container and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds
 * line first and wraps it with the lib_base LineBinding, then finds ll_add_new_device and
 * recyclerView. The instance is built only after all three are found; the first absent one
 * triggers a NullPointerException naming its id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_device.R;

public final class FragmentMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the line child rather than a plain view.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final LinearLayout llAddNewDevice;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyDeviceBinding(@NonNull LinearLayout rootView, @NonNull LineBinding line,
      @NonNull LinearLayout llAddNewDevice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.line = line;
    this.llAddNewDevice = llAddNewDevice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind; the parent, if given, only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // LineBinding.bind runs before the two sibling lookups, so an error inside line is reported
      // first.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.ll_add_new_device;
      LinearLayout llAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewDevice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyDeviceBinding((LinearLayout) rootView, binding_line, llAddNewDevice,
          recyclerView);
    }
    // For example, if ll_add_new_device is absent, id is R.id.ll_add_new_device and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
