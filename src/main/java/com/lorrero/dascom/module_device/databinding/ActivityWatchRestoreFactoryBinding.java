/*
 * Binds the views of the watch factory-restore screen to typed fields: the back and restore
 * images, the title row, the cancel, restore, title and status texts, and a tips text. Both
 * inflate overloads load activity_watch_restore_factory and pass the root to bind, which searches
 * for eight children in a fixed order and throws on the first one absent. A returned binding never
 * holds a null view. The root must be a RelativeLayout and is returned by getRoot and also stored
 * as main.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.module_device.R;

public final class ActivityWatchRestoreFactoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRestoreBack;

  @NonNull
  public final ImageView ivRestoreFactory;

  /**
   * The root view, not a searched child, so main and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlRestoreTitle;

  @NonNull
  public final TextView tvRestoreCancel;

  @NonNull
  public final TextView tvRestoreFactory;

  @NonNull
  public final TextView tvRestoreTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWarmTips;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as main.
   */
  private ActivityWatchRestoreFactoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRestoreBack, @NonNull ImageView ivRestoreFactory,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlRestoreTitle,
      @NonNull TextView tvRestoreCancel, @NonNull TextView tvRestoreFactory,
      @NonNull TextView tvRestoreTitle, @NonNull TextView tvStatusBar,
      @NonNull TextView tvWarmTips) {
    this.rootView = rootView;
    this.ivRestoreBack = ivRestoreBack;
    this.ivRestoreFactory = ivRestoreFactory;
    this.main = main;
    this.rlRestoreTitle = rlRestoreTitle;
    this.tvRestoreCancel = tvRestoreCancel;
    this.tvRestoreFactory = tvRestoreFactory;
    this.tvRestoreTitle = tvRestoreTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvWarmTips = tvWarmTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchRestoreFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchRestoreFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because addView below does it.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_restore_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWatchRestoreFactoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_restore_back;
      ImageView ivRestoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreBack == null) {
        break missingId;
      }

      id = R.id.iv_restore_factory;
      ImageView ivRestoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoreFactory == null) {
        break missingId;
      }

      // Cast from the root, so it cannot be missing, but a root of another type throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_restore_title;
      RelativeLayout rlRestoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRestoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_restore_cancel;
      TextView tvRestoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_restore_factory;
      TextView tvRestoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreFactory == null) {
        break missingId;
      }

      id = R.id.tv_restore_title;
      TextView tvRestoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_warm_tips;
      TextView tvWarmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView and main are the same cast root.
      return new ActivityWatchRestoreFactoryBinding((RelativeLayout) rootView, ivRestoreBack,
          ivRestoreFactory, main, rlRestoreTitle, tvRestoreCancel, tvRestoreFactory, tvRestoreTitle,
          tvStatusBar, tvWarmTips);
    }
    // Example: if tv_warm_tips is absent, id holds R.id.tv_warm_tips at the break, and the message
    // ends with a name of the form package:id/tv_warm_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
