/*
 * Wraps the temp_image_info_fragment layout, whose single view is an ImageView root. inflate
 * builds the layout and passes it to bind, which makes no child lookups and exposes the root
 * itself as image.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.R;

public final class TempImageInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, since the layout consists of the ImageView alone.
   */
  @NonNull
  public final ImageView image;

  private TempImageInfoFragmentBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TempImageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempImageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp_image_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempImageInfoFragmentBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup follows that would otherwise reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new TempImageInfoFragmentBinding((ImageView) rootView, image);
  }
}
