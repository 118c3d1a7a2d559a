/*
 * Binds the item_evaluate_inner layout: a RelativeLayout root with a single required ImageView,
 * iv_evaluate_pic. Both inflate overloads end in bind, so an instance exists only when that image
 * view was found under the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemEvaluateInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEvaluatePic;

  private ItemEvaluateInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEvaluatePic) {
    this.rootView = rootView;
    this.ivEvaluatePic = ivEvaluatePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluate_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_evaluate_pic;
      // The lookup searches the root's children, not the root itself, so the id must sit on a view
      // inside item_evaluate_inner.
      ImageView ivEvaluatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluatePic == null) {
        break missingId;
      }

      return new ItemEvaluateInnerBinding((RelativeLayout) rootView, ivEvaluatePic);
    }
    // Reached only when the lookup returned null; the resource name, not the raw int, goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
