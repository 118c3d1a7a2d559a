/*
 * Binds the activity_apply_for_detail layout, a LinearLayout root holding the tv_status_bar
 * TextView and the webView WebView. inflate inflates without attaching, adds to the parent only
 * when asked, and hands the root to bind, which builds the binding only when both views are found
 * and otherwise throws a NullPointerException naming the missing id, checking tv_status_bar first.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class ActivityApplyForDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * bind loads nothing and changes no settings on this WebView; configuring it and loading content
   * are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityApplyForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatusBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvStatusBar = tvStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a different root type fails with
      // ClassCastException.
      return new ActivityApplyForDetailBinding((LinearLayout) rootView, tvStatusBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
