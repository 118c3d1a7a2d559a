/*
 * Gives typed access to the item_optional_list_show layout, which has a RelativeLayout root, two
 * images, two texts and a CustomRadiusRelativeLayout. Both inflate overloads pass the new root to
 * bind. bind looks up four child ids in order, reuses the root for the main field, and either
 * builds the instance or throws for the first id it cannot find. Callers reach the views through
 * the public final fields.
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

import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.module_device.R;

public final class ItemOptionalListShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUsedIcon;

  /**
   * This refers to the same object as rootView, because bind assigns the cast root to it instead
   * of searching. main and getRoot() therefore return one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView optionalIcon;

  @NonNull
  public final TextView optionalTitle;

  @NonNull
  public final CustomRadiusRelativeLayout rlCustom;

  @NonNull
  public final TextView tvSetting;

  private ItemOptionalListShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUsedIcon, @NonNull RelativeLayout main, @NonNull ImageView optionalIcon,
      @NonNull TextView optionalTitle, @NonNull CustomRadiusRelativeLayout rlCustom,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivUsedIcon = ivUsedIcon;
    this.main = main;
    this.optionalIcon = optionalIcon;
    this.optionalTitle = optionalTitle;
    this.rlCustom = rlCustom;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalListShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent supplies layout params. It is added
    // only when attachToParent is true, so parent must be non-null whenever the flag is set.
    View root = inflater.inflate(R.layout.item_optional_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalListShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_used_icon;
      ImageView ivUsedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsedIcon == null) {
        break missingId;
      }

      // main is taken from the root itself rather than looked up, so it needs no null check and no
      // id is recorded for it. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.optional_icon;
      ImageView optionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionalIcon == null) {
        break missingId;
      }

      id = R.id.optional_title;
      TextView optionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitle == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      // The result type is inferred from the variable, so a view with this id that is not a
      // CustomRadiusRelativeLayout throws ClassCastException here rather than taking the null
      // path.
      CustomRadiusRelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ItemOptionalListShowBinding((RelativeLayout) rootView, ivUsedIcon, main,
          optionalIcon, optionalTitle, rlCustom, tvSetting);
    }
    // For example, if all earlier lookups succeed but tv_setting is absent, id equals
    // R.id.tv_setting and the message ends with ":id/tv_setting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
