/*
 * Binds the item_timezone layout: a LinearLayout with an included title row, an arrow image, a
 * RelativeLayout, a time text and a timezone text. Inflating goes through bind, which fetches the
 * five ids one by one and wraps the title in ItemSettingTitleBaseBinding. It then returns the
 * binding, or throws naming the first id that had no view.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.module_device.R;

public final class ItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTimezone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimezone;

  private ItemTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingTitleBaseBinding itemTitle, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlTimezone, @NonNull TextView tvTime, @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.ivArrow = ivArrow;
    this.rlTimezone = rlTimezone;
    this.tvTime = tvTime;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off in the inflater call and done separately through addView, so root is the
    // layout's top view in both cases.
    View root = inflater.inflate(R.layout.item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Ids such as iv_arrow and item_title also appear in other bindings of this package.
    // findChildViewById searches below the given rootView, so these lookups resolve to this
    // layout's own views.
    missingId: {
      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binding_itemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_timezone;
      RelativeLayout rlTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rlTimezone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's top element. Constructor arguments follow
      // the field order, with the title passed as its nested binding.
      return new ItemTimezoneBinding((LinearLayout) rootView, binding_itemTitle, ivArrow,
          rlTimezone, tvTime, tvTimezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
