/*
 * Inflates temp_activity_club_nearby_path and holds its LinearLayout root, nine child views found
 * by id, and the header found as layout_title wrapped in a TempActivityHeadBinding. bind checks
 * ten ids in order. The fourth, layout_title, is resolved and handed to
 * TempActivityHeadBinding.bind before the remaining six are looked up. When all succeed, the
 * private constructor stores them, and callers reach the views through the final fields and
 * getRoot.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_community.R;

public final class TempActivityClubNearbyPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivActionLeft;

  @NonNull
  public final ImageView ivActionRight;

  /**
   * A nested binding rather than a View; the header's views are reached through it.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * TabRadioButton comes from the base library, and bind assigns the lookup result to that type,
   * so the layout must use that class under radioBtn_nearby.
   */
  @NonNull
  public final TabRadioButton radioBtnNearby;

  @NonNull
  public final TabRadioButton radioBtnNearbyPath;

  /**
   * Kept alongside the two TabRadioButtons, which are found under their own ids; nothing here
   * links them, so whether they sit inside this group is decided by the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvStatusBar;

  private TempActivityClubNearbyPathBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivActionLeft,
      @NonNull ImageView ivActionRight, @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull View lineBroadcast, @NonNull LinearLayout llSwitch,
      @NonNull TabRadioButton radioBtnNearby, @NonNull TabRadioButton radioBtnNearbyPath,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.content = content;
    this.ivActionLeft = ivActionLeft;
    this.ivActionRight = ivActionRight;
    this.layoutTitle = layoutTitle;
    this.lineBroadcast = lineBroadcast;
    this.llSwitch = llSwitch;
    this.radioBtnNearby = radioBtnNearby;
    this.radioBtnNearbyPath = radioBtnNearbyPath;
    this.radioGroup = radioGroup;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityClubNearbyPathBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubNearbyPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; addView below attaches it and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_activity_club_nearby_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubNearbyPathBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_action_left;
      ImageView ivActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeft == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View; only TempActivityHeadBinding.bind needs its concrete type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // An exception from the nested bind exits here, so line_broadcast and the later ids are
      // never checked in that case.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.radioBtn_nearby;
      // findChildViewById is generic, so the assignment casts; a view under this id that is not a
      // TabRadioButton throws ClassCastException instead of breaking out.
      TabRadioButton radioBtnNearby = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNearby == null) {
        break missingId;
      }

      id = R.id.radioBtn_nearby_path;
      TabRadioButton radioBtnNearbyPath = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNearbyPath == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The argument order follows the constructor; the two TabRadioButtons and the two ImageViews
      // share types, so swapping either pair compiles but binds the wrong view.
      return new TempActivityClubNearbyPathBinding((LinearLayout) rootView, content, ivActionLeft,
          ivActionRight, binding_layoutTitle, lineBroadcast, llSwitch, radioBtnNearby,
          radioBtnNearbyPath, radioGroup, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
