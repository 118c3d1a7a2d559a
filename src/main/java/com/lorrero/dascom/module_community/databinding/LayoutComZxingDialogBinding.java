/*
 * Wraps the layout_com_zxing_dialog layout, rooted at a RelativeLayout, in a holder for two
 * ImageViews. bind looks up iv_close and then iv_zxing, throws a NullPointerException naming the
 * first one missing, and exposes the root both through getRoot() and as rlZxing.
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

@SuppressWarnings("all")
public final class LayoutComZxingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivZxing;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final RelativeLayout rlZxing;

  private LayoutComZxingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivZxing, @NonNull RelativeLayout rlZxing) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivZxing = ivZxing;
    this.rlZxing = rlZxing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComZxingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComZxingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_com_zxing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComZxingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      // The root serves as rlZxing; a root of another type throws ClassCastException here, after
      // both image lookups have succeeded.
      RelativeLayout rlZxing = (RelativeLayout) rootView;

      return new LayoutComZxingDialogBinding((RelativeLayout) rootView, ivClose, ivZxing, rlZxing);
    }
    // Reached only after a failed lookup, with id holding iv_close or iv_zxing, which is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
