/*
 * Gives typed access to the views of the activity_add_world_clock layout. Both inflate overloads
 * end in bind. bind looks up each required child by id under the root and builds one instance
 * whose fields never change, or throws an exception naming the first id it could not find. The
 * root must be a RelativeLayout. It is also exposed as main, so main and getRoot return the same
 * object.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityAddWorldClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final ImageView ivWorldCityBack;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlWorldCityTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWorldCityTitle;

  /**
   * This constructor is private, so bind is the only way to create an instance, and each field is
   * set exactly once here.
   */
  private ActivityAddWorldClockBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView cityList, @NonNull ImageView ivWorldCityBack,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlWorldCityTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvWorldCityTitle) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.ivWorldCityBack = ivWorldCityBack;
    this.main = main;
    this.rlWorldCityTitle = rlWorldCityTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvWorldCityTitle = tvWorldCityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller then has to place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent and bind always receives the right view. A requested attach is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_add_world_clock, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWorldClockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. id still holds the
    // id just tried, so the error names the first view missing in this order, and later views are
    // never looked up.
    missingId: {
      id = R.id.city_list;
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.iv_world_city_back;
      ImageView ivWorldCityBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWorldCityBack == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, so bind fails with ClassCastException
      // when the layout root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_world_city_title;
      RelativeLayout rlWorldCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWorldCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_world_city_title;
      TextView tvWorldCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldCityTitle == null) {
        break missingId;
      }

      return new ActivityAddWorldClockBinding((RelativeLayout) rootView, cityList, ivWorldCityBack,
          main, rlWorldCityTitle, tvStatusBar, tvWorldCityTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_status_bar gives a message ending in ":id/tv_status_bar", preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
