/*
 * Binds the item_daily_use layout: a RelativeLayout root with three ImageViews and one TextView.
 * inflate and bind follow the shared pattern: lookups run in a fixed order, the first missing view
 * ends binding with a NullPointerException naming its id, and the root is cast to RelativeLayout
 * only after every child is found.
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

public final class ItemDailyUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance has all four views set.
   */
  private ItemDailyUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivHot, @NonNull ImageView ivRemind, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivHot = ivHot;
    this.ivRemind = ivRemind;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root's layout attributes are not turned into LayoutParams without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root returned here is the item's own root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_daily_use, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.imageView and R.id.textView are also looked up by ItemDataListBinding. The search is
      // limited to this rootView's descendants, so the two layouts do not interfere.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemDailyUseBinding((RelativeLayout) rootView, imageView, ivHot, ivRemind,
          textView);
    }
    // Converts the id left by the failing lookup, such as R.id.iv_remind, into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
