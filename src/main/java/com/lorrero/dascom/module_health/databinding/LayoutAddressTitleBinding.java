/*
 * Wraps the layout_address_title layout in a holder that exposes its back ImageView and its title
 * TextView. inflate hands the root to bind, which looks up both children in a fixed order. bind
 * builds the holder only when every lookup succeeds; otherwise it throws with the resource name of
 * the id that was not found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutAddressTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvManageTitle;

  private LayoutAddressTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvManageTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvManageTitle = tvManageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params sized for that
    // parent. addView then attaches it exactly once, so a null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_address_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so when tvManageTitle is absent the error names
      // tv_manage_title, not iv_back.
      id = R.id.tv_manage_title;
      TextView tvManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, and that
      // happens only after both lookups have passed.
      return new LayoutAddressTitleBinding((RelativeLayout) rootView, ivBack, tvManageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
