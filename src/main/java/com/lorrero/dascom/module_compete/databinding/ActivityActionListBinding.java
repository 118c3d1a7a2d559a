/*
 * Holds typed references to the views of the activity_action_list layout under a RelativeLayout
 * root. These are a background image and view, a back icon, title bar and title layouts, a tab
 * layout, a status-bar text view and a ViewPager. inflate delegates to bind, which checks all
 * eight views in declaration order and either builds the binding or throws a NullPointerException
 * naming the first missing view. The fields are final and set once, so a binding stays tied to the
 * one view tree it was made from.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityActionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionListBackgroundImage;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View actionListBackgroundView;

  @NonNull
  public final ImageView ivActionListBack;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlActionListTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only once all eight lookups have succeeded.
   */
  private ActivityActionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionListBackgroundImage, @NonNull View actionListBackgroundView,
      @NonNull ImageView ivActionListBack, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlActionListTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionListBackgroundImage = actionListBackgroundImage;
    this.actionListBackgroundView = actionListBackgroundView;
    this.ivActionListBack = ivActionListBack;
    this.llTitleBar = llTitleBar;
    this.rlActionListTitle = rlActionListTitle;
    this.tabLayout = tabLayout;
    this.tvStatusBar = tvStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stands in for eight nested ifs: any failed lookup jumps past the
    // constructor to the error code with id still set to that view.
    missingId: {
      id = R.id.action_list_background_image;
      ImageView actionListBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (actionListBackgroundImage == null) {
        break missingId;
      }

      id = R.id.action_list_background_view;
      View actionListBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (actionListBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_action_list_back;
      ImageView ivActionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_action_list_title;
      RelativeLayout rlActionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlActionListTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // If the tab layout is absent the block exits here, the views found so far are dropped, and
      // the message names R.id.tabLayout by its resource name.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; a different root type
      // would throw ClassCastException.
      return new ActivityActionListBinding((RelativeLayout) rootView, actionListBackgroundImage,
          actionListBackgroundView, ivActionListBack, llTitleBar, rlActionListTitle, tabLayout,
          tvStatusBar, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
