/*
 * Binds the dlg_dislike_custom layout, a RelativeLayout root holding a TextView and a
 * TTDislikeListView, and exposes both as final fields. Both inflate overloads end in bind, which
 * looks the two children up in order and throws a NullPointerException naming the first absent id,
 * so a returned binding always has both views.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.openadsdk.TTDislikeListView;
import com.lorrero.dascom.lib_base.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dislikeTv;

  @NonNull
  public final TTDislikeListView lvDislikeCustom;

  private DlgDislikeCustomBinding(@NonNull RelativeLayout rootView, @NonNull TextView dislikeTv,
      @NonNull TTDislikeListView lvDislikeCustom) {
    this.rootView = rootView;
    this.dislikeTv = dislikeTv;
    this.lvDislikeCustom = lvDislikeCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attaching is deferred, so bind gets the inflated root
    // rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // dislike_tv is checked first, so when both children are absent the exception names it and
      // not lv_dislike_custom.
      id = R.id.dislike_tv;
      TextView dislikeTv = ViewBindings.findChildViewById(rootView, id);
      if (dislikeTv == null) {
        break missingId;
      }

      id = R.id.lv_dislike_custom;
      TTDislikeListView lvDislikeCustom = ViewBindings.findChildViewById(rootView, id);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DlgDislikeCustomBinding((RelativeLayout) rootView, dislikeTv, lvDislikeCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
