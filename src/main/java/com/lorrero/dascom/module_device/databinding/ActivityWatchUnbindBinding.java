/*
 * Binds the children of an inflated RelativeLayout-rooted layout into final fields. The inflate
 * overloads build the hierarchy and pass its root to bind. bind looks up two ImageViews, a
 * RelativeLayout and three TextViews by id in declaration order and throws a NullPointerException
 * naming the first one absent. The root itself serves both as getRoot() and as main.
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

public final class ActivityWatchUnbindBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final ImageView ivUnbindBack;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlUnbindTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbindShow;

  @NonNull
  public final TextView tvUnbindTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityWatchUnbindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUnbind,
      @NonNull ImageView ivUnbindBack, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlUnbindTitle, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUnbindShow, @NonNull TextView tvUnbindTitle) {
    this.rootView = rootView;
    this.ivUnbind = ivUnbind;
    this.ivUnbindBack = ivUnbindBack;
    this.main = main;
    this.rlUnbindTitle = rlUnbindTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbindShow = tvUnbindShow;
    this.tvUnbindTitle = tvUnbindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater, so the view is
    // added at most once, below.
    View root = inflater.inflate(R.layout.activity_watch_unbind, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id is the last value assigned, that is, the first id in this order that had no
    // matching child.
    missingId: {
      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.iv_unbind_back;
      ImageView ivUnbindBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindBack == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search does not match the root itself; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_unbind_title;
      RelativeLayout rlUnbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbindTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unbind_show;
      TextView tvUnbindShow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindShow == null) {
        break missingId;
      }

      id = R.id.tv_unbind_title;
      TextView tvUnbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTitle == null) {
        break missingId;
      }

      return new ActivityWatchUnbindBinding((RelativeLayout) rootView, ivUnbind, ivUnbindBack, main,
          rlUnbindTitle, tvStatusBar, tvUnbindShow, tvUnbindTitle);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
