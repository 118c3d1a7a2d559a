/*
 * Holds typed references to the views of the watch application setting screen, so callers reach
 * each one through a field instead of repeated lookups. Both inflate overloads build
 * activity_watch_application_setting and hand its root to bind, the only caller of the private
 * constructor. bind searches for six children in a fixed order and throws at the first one it
 * cannot find, so a returned binding never holds a null view. The root must be a
 * CustomRelativeLayout and is returned both by getRoot and through main.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_device.R;

public final class ActivityWatchApplicationSettingBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView ivWatchBack;

  /**
   * Same object as the private root: bind casts rootView instead of searching for a child, so main
   * and getRoot() return one instance.
   */
  @NonNull
  public final CustomRelativeLayout main;

  @NonNull
  public final RelativeLayout rlWatchTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStatusWatchBar;

  @NonNull
  public final TextView tvWatchTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so each instance is built by bind after every argument has been checked for null.
   */
  private ActivityWatchApplicationSettingBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView ivWatchBack, @NonNull CustomRelativeLayout main,
      @NonNull RelativeLayout rlWatchTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStatusWatchBar, @NonNull TextView tvWatchTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivWatchBack = ivWatchBack;
    this.main = main;
    this.rlWatchTitle = rlWatchTitle;
    this.tabLayout = tabLayout;
    this.tvStatusWatchBar = tvStatusWatchBar;
    this.tvWatchTitle = tvWatchTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchApplicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchApplicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_watch_application_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchApplicationSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_watch_back;
      ImageView ivWatchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      CustomRelativeLayout main = (CustomRelativeLayout) rootView;

      id = R.id.rl_watch_title;
      RelativeLayout rlWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_watch_bar;
      TextView tvStatusWatchBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWatchBar == null) {
        break missingId;
      }

      id = R.id.tv_watch_title;
      TextView tvWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWatchApplicationSettingBinding((CustomRelativeLayout) rootView, ivWatchBack,
          main, rlWatchTitle, tabLayout, tvStatusWatchBar, tvWatchTitle, viewPager);
    }
    // Example: if rl_watch_title is absent, id still holds R.id.rl_watch_title when the block is
    // left, and getResourceName turns it into a name of the form package:id/rl_watch_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
