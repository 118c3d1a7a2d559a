/*
 * Binds the other farm layout, whose root is a RelativeLayout, to seven typed child views,
 * including a WebView, two ImageViews and a nested RelativeLayout. inflate builds the view tree
 * and hands it to bind, which looks up each id in a fixed order. bind either constructs the
 * binding with all seven non-null views or throws a NullPointerException naming the first id it
 * could not find. Nothing else is stored, so one instance stays tied to one inflated tree.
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

public final class ActivityOtherFarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the WebView found under the id club_apply_webView; that mixed-case entry name must match
   * the layout's id exactly.
   */
  @NonNull
  public final WebView clubApplyWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityOtherFarmBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView clubApplyWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clubApplyWebView = clubApplyWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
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
  public static ActivityOtherFarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's own root, which bind needs;
    // attaching to parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_other_farm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFarmBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If several ids are missing and club_apply_webView is among them, it is the one reported,
      // since the checks stop at the first null.
      id = R.id.club_apply_webView;
      WebView clubApplyWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubApplyWebView == null) {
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

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      // All seven lookups passed; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityOtherFarmBinding((RelativeLayout) rootView, clubApplyWebView,
          defaultBackgroundGrayText, ivBack, ivRight, layoutTitle, tvStatusBar, tvTitle);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
