/*
 * Gives typed access to the protection text view and the web view of the layout_goods_foot layout.
 * The inflate overloads build the root and pass it to bind. Bind finds both children in order and
 * throws, naming the first missing one, so a returned binding never holds a null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutGoodsFootBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast there; it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProtection;

  @NonNull
  public final WebView webView;

  private LayoutGoodsFootBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProtection,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvProtection = tvProtection;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root
    // while still using the parent for layout parameters.
    View root = inflater.inflate(R.layout.layout_goods_foot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsFootBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the first missing view.
    int id;
    missingId: {
      id = R.id.tv_protection;
      TextView tvProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvProtection == null) {
        break missingId;
      }

      id = R.id.webView;
      // The result is assigned to a WebView variable, so a view with this ID of another class
      // fails with ClassCastException here rather than at the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutGoodsFootBinding((LinearLayout) rootView, tvProtection, webView);
    }
    // For example, a root that contains tv_protection but no webView arrives here with id set to
    // R.id.webView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
