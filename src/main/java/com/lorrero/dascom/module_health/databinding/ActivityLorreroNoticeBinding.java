/*
 * Turns the activity_lorrero_notice layout into a binding object. The inflate overloads create the
 * view tree and hand its root to bind, and bind is the only caller of the private constructor.
 * bind resolves each required child once, in a fixed order. It either returns an instance holding
 * every reference or throws, naming the first absent id. Nothing is looked up again later, so a
 * rebuilt hierarchy needs a fresh bind.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

/**
 * Holds typed references to the views of activity_lorrero_notice under a RelativeLayout root. An
 * instance exists only when all seven views were found.
 */
public final class ActivityLorreroNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final PullToRefreshListView messageDetailRefresh;

  @NonNull
  public final TextView tvNoMessage;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityLorreroNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout layoutTitle,
      @NonNull PullToRefreshListView messageDetailRefresh, @NonNull TextView tvNoMessage,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.layoutTitle = layoutTitle;
    this.messageDetailRefresh = messageDetailRefresh;
    this.tvNoMessage = tvNoMessage;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLorreroNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLorreroNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, while parent, when
    // given, still supplies layout params. Attaching happens by hand, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lorrero_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, never rootView itself, and yields null
   * when rootView is not a ViewGroup; in that case the very first check already fails.
   */
  @NonNull
  public static ActivityLorreroNoticeBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id. If
      // iv_back is found but iv_setting is not, the block exits at the second check with id equal
      // to R.id.iv_setting, and the later five views are never searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.messageDetailRefresh;
      PullToRefreshListView messageDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all seven children were found.
      return new ActivityLorreroNoticeBinding((RelativeLayout) rootView, ivBack, ivSetting,
          layoutTitle, messageDetailRefresh, tvNoMessage, tvStatusBar, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with the entry,
    // such as id/iv_setting in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
