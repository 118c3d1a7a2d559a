/*
 * Binds the temp_video_layout_title layout, which exposes only its RelativeLayout root and no
 * child views. inflate inflates without attaching, adds the root to the parent when asked, and
 * then calls bind.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrero.dascom.lib_base.R;

public final class TempVideoLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TempVideoLayoutTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempVideoLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempVideoLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp_video_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempVideoLayoutTitleBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new TempVideoLayoutTitleBinding((RelativeLayout) rootView);
  }
}
