/*
 * Collects two TextViews, a ClipImageLayout and a LinearLayout from under the RelativeLayout root
 * of R.layout.layout_crop_image. Both inflate overloads end in bind, which finds the four views in
 * order and constructs the binding only if all are there. The fields are ready for use as soon as
 * an instance is returned.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.temp4club.ClipImageLayout;

public final class LayoutCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final ClipImageLayout clipImageLayout;

  /**
   * Bound to R.id.layout. The field name differs from the id, so search for the id, not the field
   * name, when tracing this view to the layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView okBtn;

  private LayoutCropImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleBtn,
      @NonNull ClipImageLayout clipImageLayout, @NonNull LinearLayout layout_2,
      @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.clipImageLayout = clipImageLayout;
    this.layout_2 = layout_2;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_crop_image, parent, false);
    // addView appends root as parent's last child, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancleBtn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.clipImageLayout;
      // The view under clipImageLayout must be a ClipImageLayout or a subclass; any other class
      // throws ClassCastException here.
      ClipImageLayout clipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new LayoutCropImageBinding((RelativeLayout) rootView, cancleBtn, clipImageLayout,
          layout_2, okBtn);
    }
    // Converts the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
