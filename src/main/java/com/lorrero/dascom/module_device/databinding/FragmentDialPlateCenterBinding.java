/*
 * Binds the fragment_dial_plate_center layout, a NestedScrollView with three RecyclerViews
 * (rv_dial, rv_dial_custom, rv_dial_gallery) and a tv_no_online text view. inflate builds the tree
 * and passes its root to bind. bind looks up the four children in that fixed order and builds the
 * binding only when every one is found. Otherwise it throws NullPointerException naming the first
 * missing id. No child here is wrapped in a nested binding, so all fields are plain views.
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

public final class FragmentDialPlateCenterBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a NestedScrollView fails with
   * ClassCastException before the instance is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final RecyclerView rvDialCustom;

  @NonNull
  public final RecyclerView rvDialGallery;

  @NonNull
  public final TextView tvNoOnline;

  private FragmentDialPlateCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDial, @NonNull RecyclerView rvDialCustom,
      @NonNull RecyclerView rvDialGallery, @NonNull TextView tvNoOnline) {
    this.rootView = rootView;
    this.rvDial = rvDial;
    this.rvDialCustom = rvDialCustom;
    this.rvDialGallery = rvDialGallery;
    this.tvNoOnline = tvNoOnline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialPlateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPlateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root; the explicit
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial_plate_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialPlateCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both rv_dial and tv_no_online are missing,
      // only rv_dial appears in the exception.
      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.rv_dial_custom;
      RecyclerView rvDialCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvDialCustom == null) {
        break missingId;
      }

      id = R.id.rv_dial_gallery;
      RecyclerView rvDialGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvDialGallery == null) {
        break missingId;
      }

      id = R.id.tv_no_online;
      TextView tvNoOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOnline == null) {
        break missingId;
      }

      return new FragmentDialPlateCenterBinding((NestedScrollView) rootView, rvDial, rvDialCustom,
          rvDialGallery, tvNoOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
