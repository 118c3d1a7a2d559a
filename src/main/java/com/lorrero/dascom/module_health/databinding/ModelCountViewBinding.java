/*
 * Binds the model_count_view layout to typed fields: an add image view, a minus image view and a
 * count text view under a LinearLayout root. inflate builds the tree and calls bind, which
 * searches the three IDs in a fixed order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first one missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ModelCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountMinus;

  @NonNull
  public final TextView tvCount;

  private ModelCountViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountAdd,
      @NonNull ImageView ivCountMinus, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivCountAdd = ivCountAdd;
    this.ivCountMinus = ivCountMinus;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Adding happens below, so the
    // returned root is this layout's own, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.model_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelCountViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a break leaves it at the missing ID. With
    // iv_count_add present and iv_count_minus absent, tv_count is never searched and the message
    // names iv_count_minus.
    missingId: {
      id = R.id.iv_count_add;
      ImageView ivCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_minus;
      ImageView ivCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCountMinus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ModelCountViewBinding((LinearLayout) rootView, ivCountAdd, ivCountMinus, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
