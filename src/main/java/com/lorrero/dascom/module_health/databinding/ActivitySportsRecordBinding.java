/*
 * Holds typed references to the views of the activity_sports_record layout. That layout is a
 * RelativeLayout root with a back image, a title bar, a status-bar text and a SmartRefreshLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and creates an instance only when all are present. Otherwise it throws,
 * naming the first absent id, so a constructed binding never holds a null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class ActivitySportsRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSportsBack;

  /**
   * Not looked up as a child: bind assigns the root itself here, so main and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SmartRefreshLayout refreshScroll;

  @NonNull
  public final RelativeLayout rlSportsTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySportsRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSportsBack, @NonNull RelativeLayout main,
      @NonNull SmartRefreshLayout refreshScroll, @NonNull RelativeLayout rlSportsTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivSportsBack = ivSportsBack;
    this.main = main;
    this.refreshScroll = refreshScroll;
    this.rlSportsTitle = rlSportsTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching
    // happens in the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsRecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_sports_back;
      ImageView ivSportsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsBack == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. A layout whose root is not a
      // RelativeLayout fails with ClassCastException, not the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.refresh_scroll;
      SmartRefreshLayout refreshScroll = ViewBindings.findChildViewById(rootView, id);
      if (refreshScroll == null) {
        break missingId;
      }

      id = R.id.rl_sports_title;
      RelativeLayout rlSportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSportsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivitySportsRecordBinding((RelativeLayout) rootView, ivSportsBack, main,
          refreshScroll, rlSportsTitle, tvStatusBar);
    }
    // Example: if refresh_scroll is absent, the back-image lookup succeeded, id still holds
    // R.id.refresh_scroll, and the message ends with a name of the form package:id/refresh_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
