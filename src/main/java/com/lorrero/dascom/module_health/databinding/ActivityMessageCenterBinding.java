/*
 * Gives typed, final access to the views of the activity_message_center layout, so callers skip
 * repeated id lookups. A caller either inflates the layout through an inflate overload or passes
 * an already inflated tree to bind. Both paths end in bind, which looks up all ten child ids in a
 * fixed order and either returns a complete instance or throws. Because the constructor is private
 * and only bind calls it, no field of a returned instance is ever null.
 */
package com.lorrero.dascom.module_health.databinding;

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
import com.lorrero.dascom.module_health.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; every other
   * field is found beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView messageCenterBackgroundImage;

  @NonNull
  public final View messageCenterBackgroundView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is a non-null view
   * from one inflated tree.
   */
  private ActivityMessageCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llTitleBar,
      @NonNull ImageView messageCenterBackgroundImage, @NonNull View messageCenterBackgroundView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAllRead, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llTitleBar = llTitleBar;
    this.messageCenterBackgroundImage = messageCenterBackgroundImage;
    this.messageCenterBackgroundView = messageCenterBackgroundView;
    this.tabLayout = tabLayout;
    this.tvAllRead = tvAllRead;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes get no parent to build
   * layout params from and the tree comes back detached.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout params.
    // Attaching, when asked for, is done by addView on the next line, and both cases then reach
    // bind with the same root.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first view not found. For example, if tv_all_read
   * were absent, id would still hold R.id.tv_all_read when the labelled block is left, and that is
   * the name the exception reports.
   */
  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.message_center_background_image;
      ImageView messageCenterBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterBackgroundImage == null) {
        break missingId;
      }

      id = R.id.message_center_background_view;
      View messageCenterBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterBackgroundView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast needs the layout's root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityMessageCenterBinding((RelativeLayout) rootView, ivBack, layoutTitle,
          llTitleBar, messageCenterBackgroundImage, messageCenterBackgroundView, tabLayout,
          tvAllRead, tvStatusBar, tvTitle, viewPager);
    }
    // Reached only through a break, so id is the first id that was not found; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
