/*
 * Wraps the layout_take_photo_new layout: a LinearLayout root that must contain a
 * RoundAngleImageView with id cv_pic. Either inflate overload builds the tree and passes its root
 * to bind, which returns the binding or throws a NullPointerException naming cv_pic when that view
 * is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutTakePhotoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView cvPic;

  private LayoutTakePhotoNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView cvPic) {
    this.rootView = rootView;
    this.cvPic = cvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_take_photo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakePhotoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The cv_pic id is shared with the other take-photo layout, but the lookup only searches this
    // root's tree.
    missingId: {
      id = R.id.cv_pic;
      RoundAngleImageView cvPic = ViewBindings.findChildViewById(rootView, id);
      if (cvPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once cv_pic has been found; a root of any other type
      // throws ClassCastException here.
      return new LayoutTakePhotoNewBinding((LinearLayout) rootView, cvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
