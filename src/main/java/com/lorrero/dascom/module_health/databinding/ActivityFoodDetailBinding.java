/*
 * Binds the activity_food_detail layout: a RelativeLayout root holding a title bar with back icon
 * and title text, a status-bar text, a gray placeholder text and a web view. inflate hands the new
 * tree to bind, which checks six children by id and returns a binding only when all are present.
 * Unlike the other bindings, one public field refers to the root itself rather than to a child.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityFoodDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object that getRoot returns, because bind assigns it from the root view instead
   * of searching for it.
   */
  @NonNull
  public final RelativeLayout activityFoodDetail;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final WebView foodWebView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityFoodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFoodDetail,
      @NonNull TextView defaultBackgroundGrayText, @NonNull WebView foodWebView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityFoodDetail = activityFoodDetail;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.foodWebView = foodWebView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the addView step below attaches it instead. That step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup or null check happens for this field, because the root is already known to
      // exist. Only the cast can fail, and it fails for any root that is not a RelativeLayout.
      RelativeLayout activityFoodDetail = (RelativeLayout) rootView;

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.food_webView;
      WebView foodWebView = ViewBindings.findChildViewById(rootView, id);
      if (foodWebView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFoodDetailBinding((RelativeLayout) rootView, activityFoodDetail,
          defaultBackgroundGrayText, foodWebView, ivBack, layoutTitle, tvStatusBar, tvTitle);
    }
    // This line is reached only by a break, so id is one of the six looked-up ids, never the
    // root's. For example, a missing food_webView yields a message naming food_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
