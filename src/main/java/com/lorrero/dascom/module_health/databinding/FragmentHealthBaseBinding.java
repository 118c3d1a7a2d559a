/*
 * Binds fragment_health_base: a RelativeLayout root with a TabLayout, a CustomViewPager, a
 * background image and view, a function icon and a status-bar text. Either inflate overload
 * creates the tree and passes it to bind. bind finds all six children by id before building the
 * holder, and a missing one aborts with a NullPointerException that names it.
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

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.widget.CustomViewPager;
import com.lorrero.dascom.module_health.R;

public final class FragmentHealthBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The tab strip and the pager are exposed separately; nothing in this class links them.
   */
  @NonNull
  public final TabLayout baseTabLayout;

  @NonNull
  public final CustomViewPager baseViewPager;

  @NonNull
  public final ImageView healthBaseBackgroundImage;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View healthBaseBackgroundView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvStatusBar;

  private FragmentHealthBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout baseTabLayout, @NonNull CustomViewPager baseViewPager,
      @NonNull ImageView healthBaseBackgroundImage, @NonNull View healthBaseBackgroundView,
      @NonNull ImageView ivFunction, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.baseTabLayout = baseTabLayout;
    this.baseViewPager = baseViewPager;
    this.healthBaseBackgroundImage = healthBaseBackgroundImage;
    this.healthBaseBackgroundView = healthBaseBackgroundView;
    this.ivFunction = ivFunction;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; the addView
    // below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_health_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBaseBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order; the first null breaks out with id at that view's id, so
    // later views are never looked up.
    missingId: {
      id = R.id.base_tabLayout;
      TabLayout baseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTabLayout == null) {
        break missingId;
      }

      id = R.id.base_viewPager;
      // The lookup's generic result is checked against CustomViewPager on assignment, so a view of
      // another type with this id throws ClassCastException.
      CustomViewPager baseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baseViewPager == null) {
        break missingId;
      }

      id = R.id.health_base_background_image;
      ImageView healthBaseBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthBaseBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_base_background_view;
      View healthBaseBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthBaseBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a non-RelativeLayout root throws
      // ClassCastException.
      return new FragmentHealthBaseBinding((RelativeLayout) rootView, baseTabLayout, baseViewPager,
          healthBaseBackgroundImage, healthBaseBackgroundView, ivFunction, tvStatusBar);
    }
    // The stored id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
