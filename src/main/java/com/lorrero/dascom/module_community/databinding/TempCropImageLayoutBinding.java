/*
 * Wraps the temp_crop_image_layout layout: a RelativeLayout root holding cancel and OK texts, a
 * ClipImageLayout and a LinearLayout. inflate builds the tree and then calls bind, which checks
 * the four children in order and either returns the binding or throws NullPointerException naming
 * the first missing ID.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.temp4club.ClipImageLayout;
import com.lorrero.dascom.module_community.R;

public final class TempCropImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final ClipImageLayout clipImageLayout;

  /**
   * Bound to the view with ID layout; the field carries a suffix instead of the plain ID name.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView okBtn;

  private TempCropImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleBtn,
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
  public static TempCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root itself is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.temp_crop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCropImageLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup exits the block with id unchanged, and the code after the block reports it.
    missingId: {
      id = R.id.cancleBtn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.clipImageLayout;
      ClipImageLayout clipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageLayout == null) {
        break missingId;
      }

      // The ID is R.id.layout, but the local variable and field are named layout_2.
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

      // Fails with ClassCastException if the given root is not a RelativeLayout, even after every
      // child was found.
      return new TempCropImageLayoutBinding((RelativeLayout) rootView, cancleBtn, clipImageLayout,
          layout_2, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
