/*
 * Binds the activity_heart_trend layout: a pull-to-refresh scroll view, a title bar wrapped in its
 * own TitleBarBinding, and a status bar text view. inflate passes the new root to bind. bind
 * checks the ids in a fixed order and throws at the first one absent.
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

public final class ActivityHeartTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView pullScrollView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind creates instances, so every field refers to a view found under rootView.
   */
  private ActivityHeartTrendBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHeartTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so layout params come from parent while
    // attachment depends on the flag below.
    View root = inflater.inflate(R.layout.activity_heart_trend, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartTrendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With pull_scroll_view and title_bar both missing, the message names pull_scroll_view, since
    // it is checked first.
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
      // Wraps the title bar before tv_status_bar is checked, so this wrapping happens even on a
      // call that later throws.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityHeartTrendBinding((LinearLayout) rootView, pullScrollView, binding_titleBar,
          tvStatusBar);
    }
    // Runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
