/*
 * Binds the activity_day_answer layout: a LinearLayout root holding an image, a status-bar text
 * and a WebView. Inflating goes through inflate, which then calls bind. bind checks the three
 * children in order and builds the object only when all three exist. Otherwise it throws with the
 * name of the first missing id.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.module_community.R;

public final class ActivityDayAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestReportTimeout;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Held as a plain android.webkit.WebView found by id.
   */
  @NonNull
  public final WebView webView;

  private ActivityDayAnswerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_day_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if iv_test_report_timeout and tv_status_bar are found but webView is not, id ends
    // as R.id.webView and that name appears in the exception.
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

      // A root that is not a LinearLayout makes this cast throw.
      return new ActivityDayAnswerBinding((LinearLayout) rootView, ivTestReportTimeout, tvStatusBar,
          webView);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
