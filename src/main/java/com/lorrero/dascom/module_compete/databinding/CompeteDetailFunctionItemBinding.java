/*
 * Binds one compete_detail_function_item layout: an ImageView, a hint TextView and an
 * OutlineTextView from the base library, plus the RelativeLayout root. inflate builds the layout,
 * and bind resolves the three children by id, throwing with the missing view's name on the first
 * failure. The root fills both rlItem and the private rootView, so the two always refer to the
 * same view.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.OutlineTextView;
import com.lorrero.dascom.module_compete.R;

public final class CompeteDetailFunctionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as the base library's OutlineTextView. A view of another class under tv_name makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final OutlineTextView tvName;

  private CompeteDetailFunctionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlItem, @NonNull TextView tvHint,
      @NonNull OutlineTextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteDetailFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the root to it when attachToParent
   * is true. That case requires a non-null parent.
   */
  @NonNull
  public static CompeteDetailFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compete_detail_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteDetailFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_img, then the root cast for rlItem, then tv_hint and tv_name. id tracks the
    // current lookup, so the thrown message names the right view.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // rlItem is the root itself, cast rather than searched for. A root of another class throws
      // ClassCastException here, before tv_hint and tv_name are checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      OutlineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CompeteDetailFunctionItemBinding((RelativeLayout) rootView, ivImg, rlItem, tvHint,
          tvName);
    }
    // Reached only through a break from the labeled block, with id still set to the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
