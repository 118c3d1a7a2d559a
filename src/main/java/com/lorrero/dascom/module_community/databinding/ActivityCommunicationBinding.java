/*
 * Binds the activity_communication layout, whose root is a CustomRelativeLayout. It holds a
 * TabLayout, a ViewPager, a release-trends text, a status-bar text and an included title. bind,
 * reached from inflate or called directly, finds each child by id. The included title is wrapped
 * in its own Title2Binding so that its inner views are reachable as a unit. Every view is
 * required, and a missing one makes bind throw with that view's resource name rather than return a
 * partial object.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_community.R;

public final class ActivityCommunicationBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding of the included title layout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvReleaseTrends;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCommunicationBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Title2Binding topTitle,
      @NonNull TextView tvReleaseTrends, @NonNull TextView tvStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topTitle = topTitle;
    this.tvReleaseTrends = tvReleaseTrends;
    this.tvStatusBar = tvStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when given, only shapes the layout params. A true
    // attachToParent needs a non-null parent for the addView step.
    View root = inflater.inflate(R.layout.activity_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the sequence tabLayout, topTitle, tv_release_trends, tv_status_bar,
    // viewPager; the first one that is missing ends the block with its id kept.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Fetched as a plain View because only its nested binding is stored, not the view itself.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_release_trends;
      TextView tvReleaseTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTrends == null) {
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

      // The root must be a CustomRelativeLayout, or this cast throws.
      return new ActivityCommunicationBinding((CustomRelativeLayout) rootView, tabLayout,
          binding_topTitle, tvReleaseTrends, tvStatusBar, viewPager);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
