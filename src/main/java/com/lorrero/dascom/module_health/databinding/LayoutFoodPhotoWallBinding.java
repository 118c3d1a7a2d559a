/*
 * Binds the food photo wall layout, exposing its RelativeLayout root and one MyGridView. inflate
 * inflates without attaching, optionally adds the result to the parent, then hands the root to
 * bind. bind returns only when gv_photo is found beneath the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_health.R;

public final class LayoutFoodPhotoWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView gvPhoto;

  private LayoutFoodPhotoWallBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvPhoto) {
    this.rootView = rootView;
    this.gvPhoto = gvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws NullPointerException; otherwise the
    // parent supplies only layout parameters.
    View root = inflater.inflate(R.layout.layout_food_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodPhotoWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, a miss always reports gv_photo by resource name in the
    // NullPointerException. A root that is not a RelativeLayout fails at the cast instead.
    missingId: {
      id = R.id.gv_photo;
      MyGridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      return new LayoutFoodPhotoWallBinding((RelativeLayout) rootView, gvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
