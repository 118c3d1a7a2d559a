/*
 * Gives typed access to the temp_item_grid_element layout, a RelativeLayout root containing three
 * ImageViews under check, image_grid and image_mark. inflate builds the layout and passes it to
 * bind. bind looks up the three children in that order and constructs the binding only if all are
 * present. Otherwise it throws a NullPointerException with the first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class TempItemGridElementBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView imageGrid;

  @NonNull
  public final ImageView imageMark;

  private TempItemGridElementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull ImageView imageGrid, @NonNull ImageView imageMark) {
    this.rootView = rootView;
    this.check = check;
    this.imageGrid = imageGrid;
    this.imageMark = imageMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemGridElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemGridElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView is called on parent
    // afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.temp_item_grid_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemGridElementBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the exception path name the missing view; if image_grid
    // is absent, id is R.id.image_grid when the block is left.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image_grid;
      ImageView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.image_mark;
      ImageView imageMark = ViewBindings.findChildViewById(rootView, id);
      if (imageMark == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TempItemGridElementBinding((RelativeLayout) rootView, check, imageGrid, imageMark);
    }
    // Reached only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
