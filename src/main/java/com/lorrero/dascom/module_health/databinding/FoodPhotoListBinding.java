/*
 * Gives typed access to the food_photo_list layout: its RelativeLayout root and the single
 * ImageView iv_food_photo. The two inflate overloads build the view and delegate to bind, which
 * checks that the image view exists before constructing the holder.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FoodPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFoodPhoto;

  private FoodPhotoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFoodPhoto) {
    this.rootView = rootView;
    this.ivFoodPhoto = ivFoodPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root. Pass a parent to the three-argument inflate with false when the
    // root's layout params should match a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // If iv_food_photo is not found, control leaves the block and the exception below names it.
    missingId: {
      id = R.id.iv_food_photo;
      ImageView ivFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPhoto == null) {
        break missingId;
      }

      return new FoodPhotoListBinding((RelativeLayout) rootView, ivFoodPhoto);
    }
    // Runs only after the break, where id is the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
