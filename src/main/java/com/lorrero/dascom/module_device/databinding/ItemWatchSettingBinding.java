/*
 * Binds the item_watch_setting layout, whose root is a LinearLayout, and exposes two images and
 * one title text as final fields. inflate builds the view tree and then defers to bind, so every
 * creation path goes through the same lookups. bind checks three ids in order, returns a holder
 * only when all are present, and otherwise reports the first absent one.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemWatchSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot callers can use its orientation and weight settings without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageWatchAppSetting;

  @NonNull
  public final ImageView ivSettingTitle;

  @NonNull
  public final TextView tvSettingTitle;

  private ItemWatchSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageWatchAppSetting, @NonNull ImageView ivSettingTitle,
      @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.imageWatchAppSetting = imageWatchAppSetting;
    this.ivSettingTitle = ivSettingTitle;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_setting, parent, false);
    // Adding happens only when the flag is true; with false the caller gets a detached root it can
    // attach later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // findChildViewById searches below the root and returns the first view it meets with the id,
    // so the root's own id is never matched.
    missingId: {
      id = R.id.image_watch_app_setting;
      ImageView imageWatchAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageWatchAppSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_title;
      ImageView ivSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // instead of the missing-view message.
      return new ItemWatchSettingBinding((LinearLayout) rootView, imageWatchAppSetting,
          ivSettingTitle, tvSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
