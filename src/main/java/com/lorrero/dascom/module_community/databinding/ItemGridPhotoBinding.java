/*
 * Binds the item_grid_photo layout to one image child, found by id, and to its RelativeLayout
 * root, which is also exposed as itemView. inflate builds the tree and delegates to bind, which
 * throws a NullPointerException naming img_photo if that view is absent.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ItemGridPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout itemView;

  private ItemGridPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup runs before the root is cast, so a missing img_photo throws the
      // exception below first; a root that is not a RelativeLayout fails with ClassCastException
      // only after the lookup succeeds.
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The same object as rootView, so itemView and getRoot() can be used interchangeably.
      RelativeLayout itemView = (RelativeLayout) rootView;

      return new ItemGridPhotoBinding((RelativeLayout) rootView, imgPhoto, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
