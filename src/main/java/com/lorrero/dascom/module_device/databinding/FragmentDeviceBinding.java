/*
 * Wraps the fragment_device layout in typed references: inflate builds the view tree, and bind
 * finds each required child by id and builds the instance through the private constructor. bind
 * checks device_background_image, device_background_view, pull_to_scroll, title and tv_status_bar
 * in that order. It throws NullPointerException naming the first one it cannot find, so no
 * instance is created with a missing view. The title child is wrapped in its own Title2Binding, so
 * its inner views are reached through that object rather than as a plain view.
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

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_device.R;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceBackgroundImage;

  @NonNull
  public final View deviceBackgroundView;

  @NonNull
  public final PullToRefreshScrollView pullToScroll;

  /**
   * Nested binding over the title child, built by Title2Binding.bind while bind runs.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvStatusBar;

  private FragmentDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceBackgroundImage, @NonNull View deviceBackgroundView,
      @NonNull PullToRefreshScrollView pullToScroll, @NonNull Title2Binding title,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.deviceBackgroundImage = deviceBackgroundImage;
    this.deviceBackgroundView = deviceBackgroundView;
    this.pullToScroll = pullToScroll;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attach stays false, so the returned view
    // is the layout root and not the parent, which is what bind must search.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.device_background_image;
      ImageView deviceBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceBackgroundImage == null) {
        break missingId;
      }

      id = R.id.device_background_view;
      View deviceBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (deviceBackgroundView == null) {
        break missingId;
      }

      id = R.id.pull_to_scroll;
      PullToRefreshScrollView pullToScroll = ViewBindings.findChildViewById(rootView, id);
      if (pullToScroll == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Title2Binding.bind runs before tv_status_bar is checked, so a failure inside the title
      // view surfaces first.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new FragmentDeviceBinding((RelativeLayout) rootView, deviceBackgroundImage,
          deviceBackgroundView, pullToScroll, binding_title, tvStatusBar);
    }
    // For example, if only pull_to_scroll is absent, the first two lookups succeed, id is left at
    // R.id.pull_to_scroll, and the message ends with its full resource name in
    // package:id/pull_to_scroll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
