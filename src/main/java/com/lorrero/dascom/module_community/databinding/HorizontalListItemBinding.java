/*
 * Binds the horizontal_list_item layout: one rounded-corner image view under a LinearLayout root.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind returns a
 * holder only if that single child is found.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class HorizontalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView rvActionSceneImg;

  private HorizontalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView rvActionSceneImg) {
    this.rootView = rootView;
    this.rvActionSceneImg = rvActionSceneImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the null check throws directly.
    int id = R.id.rv_action_scene_img;
    RoundAngleImageView rvActionSceneImg = ViewBindings.findChildViewById(rootView, id);
    if (rvActionSceneImg == null) {
      // getResourceName gives the full resource name, so the message ends in
      // id/rv_action_scene_img rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child was found, and it fails with a ClassCastException if the
    // root is not a LinearLayout.
    return new HorizontalListItemBinding((LinearLayout) rootView, rvActionSceneImg);
  }
}
