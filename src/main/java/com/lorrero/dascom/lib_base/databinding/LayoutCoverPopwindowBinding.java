/*
 * Wraps the tree of R.layout.layout_cover_popwindow, keeping typed references to a LinearLayout
 * and three TextViews under a LinearLayout root. bind finds the four views in a fixed order and
 * constructs the binding only when every one exists. The inflate overloads supply a freshly
 * inflated tree to it, and getRoot returns the root as a LinearLayout.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutCoverPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final TextView tvCoverCamera;

  @NonNull
  public final TextView tvCoverCancel;

  @NonNull
  public final TextView tvCoverPhoto;

  private LayoutCoverPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadPhoto, @NonNull TextView tvCoverCamera,
      @NonNull TextView tvCoverCancel, @NonNull TextView tvCoverPhoto) {
    this.rootView = rootView;
    this.llHeadPhoto = llHeadPhoto;
    this.tvCoverCamera = tvCoverCamera;
    this.tvCoverCancel = tvCoverCancel;
    this.tvCoverPhoto = tvCoverPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cover_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverPopwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_head_photo;
      // ll_head_photo must be a LinearLayout. A view of another class under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_coverCamera;
      TextView tvCoverCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCamera == null) {
        break missingId;
      }

      id = R.id.tv_coverCancel;
      TextView tvCoverCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCancel == null) {
        break missingId;
      }

      id = R.id.tv_coverPhoto;
      TextView tvCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverPhoto == null) {
        break missingId;
      }

      return new LayoutCoverPopwindowBinding((LinearLayout) rootView, llHeadPhoto, tvCoverCamera,
          tvCoverCancel, tvCoverPhoto);
    }
    // Reached only by a break, with id set to the first missing one. For example, with
    // tv_coverCancel absent, tv_coverPhoto is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
