/*
 * Binds the fragment_dial_plate_custom layout, whose NestedScrollView root holds a dial_plate
 * child, the rv_list RecyclerView and the tv_complete and tv_edit text views. inflate builds the
 * tree and calls bind. bind finds dial_plate first and wraps it with HDialPlateBinding from the
 * module_health package, then finds the other three. Any absent view stops bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_health.databinding.HDialPlateBinding;

public final class FragmentDialPlateCustomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding over the dial_plate child, supplied by HDialPlateBinding.bind; its inner views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final HDialPlateBinding dialPlate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEdit;

  private FragmentDialPlateCustomBinding(@NonNull NestedScrollView rootView,
      @NonNull HDialPlateBinding dialPlate, @NonNull RecyclerView rvList,
      @NonNull TextView tvComplete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.dialPlate = dialPlate;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialPlateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPlateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dial_plate_custom, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialPlateCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.dial_plate;
      View dialPlate = ViewBindings.findChildViewById(rootView, id);
      if (dialPlate == null) {
        break missingId;
      }
      // The nested bind runs before rv_list is checked, so a problem inside the dial_plate view is
      // reported ahead of any missing sibling.
      HDialPlateBinding binding_dialPlate = HDialPlateBinding.bind(dialPlate);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new FragmentDialPlateCustomBinding((NestedScrollView) rootView, binding_dialPlate,
          rvList, tvComplete, tvEdit);
    }
    // Example: with dial_plate and rv_list present but tv_complete absent, id stays
    // R.id.tv_complete, and the message is the prefix followed by its name in
    // package:id/tv_complete form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
