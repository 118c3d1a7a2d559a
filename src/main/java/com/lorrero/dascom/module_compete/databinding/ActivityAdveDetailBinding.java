/*
 * Holds typed references to the activity_adve_detail layout: a LinearLayout root with an ImageView
 * ivTestReportTimeout, a status-bar text view and a WebView. bind checks these three in that order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the missing view's resource.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityAdveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestReportTimeout;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WebView webView;

  /**
   * Private; reached only from bind once every lookup returned a view.
   */
  private ActivityAdveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTestReportTimeout, @NonNull TextView tvStatusBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivTestReportTimeout = ivTestReportTimeout;
    this.tvStatusBar = tvStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before looking up, so on a break id names the first view not found; e.g. a
    // missing webView leaves id = R.id.webView.
    missingId: {
      id = R.id.iv_test_report_timeout;
      ImageView ivTestReportTimeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTestReportTimeout == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, matching the rootView field type.
      return new ActivityAdveDetailBinding((LinearLayout) rootView, ivTestReportTimeout,
          tvStatusBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
