/*
 * Holds typed references to the views of the questionnaire detail layout, whose root is a
 * CustomRelativeLayout holding a title bar, a network-state row and webviewBase. inflate builds
 * the tree and passes it to bind. bind looks up the eight required children by id in order, then
 * casts the root and calls the private constructor. If any id is absent, bind throws with that
 * id's resource name and returns nothing.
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

import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_health.R;

public final class ActivityQuestionnaireDetailBinding implements ViewBinding {
  /**
   * Declared as CustomRelativeLayout, so bind requires the layout's root to be of that type.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webviewBase;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private ActivityQuestionnaireDetailBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rlNetworkState, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull WebView webviewBase) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.rlNetworkState = rlNetworkState;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.webviewBase = webviewBase;
  }

  /**
   * Returns the root as a CustomRelativeLayout, so callers need no cast to reach its own type.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach the returned root and decide its layout
   * params.
   */
  @NonNull
  public static ActivityQuestionnaireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_questionnaire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every break in this block jumps to the throw after it, with id naming the view that was not
    // found.
    missingId: {
      // Setting id before each lookup is what lets the error report the exact missing view.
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

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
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

      // Example: if only webview_base were absent, the seven earlier lookups succeed, id is
      // R.id.webview_base here, and the exception below names id/webview_base.
      id = R.id.webview_base;
      WebView webviewBase = ViewBindings.findChildViewById(rootView, id);
      if (webviewBase == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other RelativeLayout, even
      // though every child was found.
      return new ActivityQuestionnaireDetailBinding((CustomRelativeLayout) rootView, ivBack,
          ivRight, layoutTitle, rlNetworkState, tvNetworkState, tvStatusBar, tvTitle, webviewBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
