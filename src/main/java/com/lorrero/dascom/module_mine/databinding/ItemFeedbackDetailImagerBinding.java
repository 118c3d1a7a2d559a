/*
 * Wraps the item_feedback_detail_imager layout, whose root is a single ImageView, so getRoot and
 * ivImg return the same object. bind does no child search: it rejects a null view and casts the
 * root.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_mine.R;

public final class ItemFeedbackDetailImagerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemFeedbackDetailImagerBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailImagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailImagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_detail_imager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailImagerBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookup path; a null view gets a
    // NullPointerException with the message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivImg = (ImageView) rootView;

    return new ItemFeedbackDetailImagerBinding((ImageView) rootView, ivImg);
  }
}
