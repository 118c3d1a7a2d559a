/*
 * Inflates or binds the class library layout, exposing a FrameLayout, an image, a label and a
 * ViewPager beneath the outer LinearLayout, which is also held as llClassLib. Both inflate
 * overloads end in bind, which resolves each child in a fixed order and throws at the first one
 * absent.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.module_train.R;

public final class LayoutClassLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClassLib;

  @NonNull
  public final ImageView ivClassLib;

  /**
   * The root itself: bind fills it by cast, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llClassLib;

  @NonNull
  public final TextView tvClassLib;

  @NonNull
  public final ViewPager vpClassLib;

  private LayoutClassLibBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClassLib,
      @NonNull ImageView ivClassLib, @NonNull LinearLayout llClassLib, @NonNull TextView tvClassLib,
      @NonNull ViewPager vpClassLib) {
    this.rootView = rootView;
    this.flClassLib = flClassLib;
    this.ivClassLib = ivClassLib;
    this.llClassLib = llClassLib;
    this.tvClassLib = tvClassLib;
    this.vpClassLib = vpClassLib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is handled by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_class_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassLibBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.fl_class_lib;
      FrameLayout flClassLib = ViewBindings.findChildViewById(rootView, id);
      if (flClassLib == null) {
        break missingId;
      }

      id = R.id.iv_class_lib;
      ImageView ivClassLib = ViewBindings.findChildViewById(rootView, id);
      if (ivClassLib == null) {
        break missingId;
      }

      // The child search cannot find the root, so it is cast here without touching id. A
      // non-LinearLayout root throws ClassCastException before tv_class_lib is checked.
      LinearLayout llClassLib = (LinearLayout) rootView;

      id = R.id.tv_class_lib;
      TextView tvClassLib = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLib == null) {
        break missingId;
      }

      id = R.id.vp_class_lib;
      ViewPager vpClassLib = ViewBindings.findChildViewById(rootView, id);
      if (vpClassLib == null) {
        break missingId;
      }

      return new LayoutClassLibBinding((LinearLayout) rootView, flClassLib, ivClassLib, llClassLib,
          tvClassLib, vpClassLib);
    }
    // Example: if vp_class_lib is the only missing view, id was last set to R.id.vp_class_lib and
    // the message ends with a name like package:id/vp_class_lib.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
