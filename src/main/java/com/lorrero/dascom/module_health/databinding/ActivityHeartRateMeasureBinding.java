/*
 * Binds three entries of the activity_heart_rate_measure layout: a pull-to-refresh scroll view, a
 * status bar text view, and a nested title bar exposed as a TitleBarBinding. Callers go through
 * inflate, which creates the layout and calls bind, or call bind on an existing root. bind either
 * builds the holder or throws with the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.TitleBarBinding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

public final class ActivityHeartRateMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView pullScrollView;

  /**
   * A TitleBarBinding around the view found under title_bar, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityHeartRateMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshScrollView pullScrollView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.pullScrollView = pullScrollView;
    this.titleBar = titleBar;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView when
    // requested.
    View root = inflater.inflate(R.layout.activity_heart_rate_measure, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pull_scroll_view;
      PullToRefreshScrollView pullScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pullScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tv_status_bar is looked up, so it is invoked even when tv_status_bar turns out
      // to be missing and bind then throws.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root. It is reached only when all three ids were found.
      return new ActivityHeartRateMeasureBinding((LinearLayout) rootView, pullScrollView,
          binding_titleBar, tvStatusBar);
    }
    // The name here is the id last assigned before the break, for example tv_status_bar if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
