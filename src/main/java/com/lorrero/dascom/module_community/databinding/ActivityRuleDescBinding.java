/*
 * Binds the activity_rule_desc layout, which has a RelativeLayout root and six required children,
 * among them a WebView. inflate builds the tree and passes its root to bind; bind can also be
 * called directly on a tree inflated elsewhere. Each child is looked up by id, and the binding is
 * built only if all are found. No content is loaded into the WebView here, and nothing else in the
 * layout is configured, so the caller must do that after binding.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.module_community.R;

public final class ActivityRuleDescBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView clubRuleWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once all six children have been found.
   */
  private ActivityRuleDescBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView clubRuleWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clubRuleWebView = clubRuleWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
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
  public static ActivityRuleDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is unattached, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the tree that bind inspects starts at the layout
    // root on both paths.
    View root = inflater.inflate(R.layout.activity_rule_desc, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.club_rule_webView;
      WebView clubRuleWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubRuleWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ActivityRuleDescBinding((RelativeLayout) rootView, clubRuleWebView,
          defaultBackgroundGrayText, ivBack, layoutTitle, tvStatusBar, tvTitle);
    }
    // Reached only by a break; the leftover id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
