/*
 * Binds the activity_farm_second_floor layout, giving typed access to its RelativeLayout root and
 * seven children: a web view, a gray placeholder text, back and right icons, a title container, a
 * status-bar text and a title text. inflate creates the view tree and hands it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind checks each child in declaration
 * order and builds the binding only after all seven are found, so a caller never holds a partly
 * filled binding. The ids are the same as those of the first-floor binding, so both layouts must
 * define every one of them.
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

public final class ActivityFarmSecondFloorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityFarmSecondFloorBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFarmSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_farm_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmSecondFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check exits this labeled block, which skips the constructor and lands on the error
    // path with id set to the view just tried.
    missingId: {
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

      return new ActivityFarmSecondFloorBinding((RelativeLayout) rootView, clubApplyWebView,
          defaultBackgroundGrayText, ivBack, ivRight, layoutTitle, tvStatusBar, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, a missing
    // iv_back produces a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
