/*
 * Binds the item_form layout, a RelativeLayout root holding an ImageView, iv_form_pic, and a
 * TextView, tv_form_text. inflate builds the tree, and bind looks up both children in that order.
 * An instance is returned only when both are found; otherwise a NullPointerException names the
 * first absent id.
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

public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFormPic;

  @NonNull
  public final TextView tvFormText;

  private ItemFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFormPic,
      @NonNull TextView tvFormText) {
    this.rootView = rootView;
    this.ivFormPic = ivFormPic;
    this.tvFormText = tvFormText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root. Attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_form_pic;
      ImageView ivFormPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFormPic == null) {
        break missingId;
      }

      id = R.id.tv_form_text;
      // Reached only after iv_form_pic was found; if both children are missing, the error names
      // iv_form_pic.
      TextView tvFormText = ViewBindings.findChildViewById(rootView, id);
      if (tvFormText == null) {
        break missingId;
      }

      return new ItemFormBinding((RelativeLayout) rootView, ivFormPic, tvFormText);
    }
    // The message joins a fixed prefix with the full resource name from getResourceName, such as
    // one ending in id/tv_form_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
