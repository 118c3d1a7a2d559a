/*
 * Wraps the activity_sport_entries layout, whose root is a LinearLayout, in eight final view
 * fields, including a WebView. The fields take the view types this layout uses:
 * defaultBackgroundGrayText is a RelativeLayout and ivRight is a TextView. inflate always ends in
 * bind, which resolves the ids in order and throws a NullPointerException naming the first absent
 * one. When all are present, bind builds the binding through the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivitySportEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivitySportEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull TextView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no LayoutParams from its XML until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attachment is done by hand. This keeps root as
    // the inflated layout, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_sport_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportEntriesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.default_background_gray_text;
      RelativeLayout defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      // ivRight is read as a TextView. Whatever view carries iv_right is cast to that type, so a
      // different view class under this id fails with ClassCastException rather than the
      // missing-view error.
      TextView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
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

      // webView is the last lookup. Passing this check means all eight ids resolved and the
      // constructor call below runs.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySportEntriesBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          ivBack, ivRight, layoutTitle, tvNetworkState, tvStatusBar, tvTitle, webView);
    }
    // For example, with every view present except tv_networkState, the lookups stop at the fifth
    // id. The message then names it with a package-qualified entry ending in id/tv_networkState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
