/*
 * Binds the food_photo_empty_list layout, a RelativeLayout root with one ImageView child,
 * iv_default. inflate produces the view and passes it to bind, which finds that single child and
 * wraps both, throwing if the child is absent.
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

public final class FoodPhotoEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  private FoodPhotoEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefault) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodPhotoEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodPhotoEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the root happens in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.food_photo_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodPhotoEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can report iv_default alone.
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FoodPhotoEmptyListBinding((RelativeLayout) rootView, ivDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
