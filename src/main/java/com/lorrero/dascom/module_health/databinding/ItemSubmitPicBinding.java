/*
 * Inflates or wraps the item_submit_pic layout and keeps its RelativeLayout root and one
 * ImageView, iv_evaluate_pic. Both inflate overloads pass through bind, which throws unless that
 * image view is found.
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

public final class ItemSubmitPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEvaluatePic;

  private ItemSubmitPicBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSubmitPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView does it afterwards. This requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_submit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitPicBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the check and the throw sit inline, and the
    // message ends in "id/iv_evaluate_pic".
    int id = R.id.iv_evaluate_pic;
    ImageView ivEvaluatePic = ViewBindings.findChildViewById(rootView, id);
    if (ivEvaluatePic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ItemSubmitPicBinding((RelativeLayout) rootView, ivEvaluatePic);
  }
}
