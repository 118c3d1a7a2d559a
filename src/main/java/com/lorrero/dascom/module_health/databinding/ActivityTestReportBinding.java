/*
 * Binds the activity_test_report layout to six children, including a WebView, under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind checks iv_back,
 * iv_test_report_timeout, layout_title, tv_status_bar, tv_title and webView in that order, and
 * constructs the instance only after all pass.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class ActivityTestReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTestReportTimeout;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the platform WebView; any view found under R.id.webView that is not a WebView makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ActivityTestReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTestReportTimeout, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTestReportTimeout = ivTestReportTimeout;
    this.layoutTitle = layoutTitle;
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
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true it must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If iv_back was found and this lookup fails, id is already R.id.iv_test_report_timeout, so
      // the thrown message names that entry and webView is never searched.
      id = R.id.iv_test_report_timeout;
      ImageView ivTestReportTimeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTestReportTimeout == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All six children are known non-null here; the root cast requires a LinearLayout.
      return new ActivityTestReportBinding((LinearLayout) rootView, ivBack, ivTestReportTimeout,
          layoutTitle, tvStatusBar, tvTitle, webView);
    }
    // The failure is reported as a NullPointerException carrying the resource name, for example
    // one ending in id/iv_test_report_timeout for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
