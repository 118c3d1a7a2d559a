/*
 * Binds the layout_goods_more layout, whose root is a LinearLayout containing a title image and a
 * RecyclerView. The inflate overloads create the root and call bind. Bind finds the two children
 * in order and reuses the root itself as the llGoodsMore field, throwing with the first missing
 * child's resource name if a lookup fails.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutGoodsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Refers to the same object that getRoot returns, because bind fills it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout llGoodsMore;

  @NonNull
  public final RecyclerView rvGoodsMore;

  private LayoutGoodsMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llGoodsMore, @NonNull RecyclerView rvGoodsMore) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llGoodsMore = llGoodsMore;
    this.rvGoodsMore = rvGoodsMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.layout_goods_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsMoreBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the first missing view.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only beneath rootView and would not match the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llGoodsMore = (LinearLayout) rootView;

      id = R.id.rv_goods_more;
      RecyclerView rvGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsMore == null) {
        break missingId;
      }

      return new LayoutGoodsMoreBinding((LinearLayout) rootView, ivTitle, llGoodsMore, rvGoodsMore);
    }
    // Example: a root with iv_title but no rv_goods_more reaches here with id equal to
    // R.id.rv_goods_more, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
