/*
 * Gives typed access to the views of the activity_app_pedometer_setting layout, which is built
 * mostly from included layouts. inflate always ends in bind. bind looks up each include by id
 * under the root, wraps it at once in its matching binding class, and stores those bindings
 * alongside three plain TextViews and the root. The first id that is not found stops the lookups
 * and raises an exception naming it.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityAppPedometerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBasicInfoBinding itemBasicInfo;

  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  /**
   * itemEvening and itemMorning share the ItemMorningOrEveningBinding type but are separate
   * instances bound from different ids. The same member name in each therefore refers to a
   * different view.
   */
  @NonNull
  public final ItemMorningOrEveningBinding itemEvening;

  @NonNull
  public final ItemMorningOrEveningBinding itemMorning;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDeviceIntroduce;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  /**
   * This constructor is private, so only bind constructs instances, and only after every include
   * and text view has been found.
   */
  private ActivityAppPedometerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBasicInfoBinding itemBasicInfo, @NonNull ItemDeviceInfoBinding itemDeviceInfo,
      @NonNull ItemMorningOrEveningBinding itemEvening,
      @NonNull ItemMorningOrEveningBinding itemMorning, @NonNull Title2Binding title,
      @NonNull TextView tvDeviceIntroduce, @NonNull TextView tvStatusBar, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.itemBasicInfo = itemBasicInfo;
    this.itemDeviceInfo = itemDeviceInfo;
    this.itemEvening = itemEvening;
    this.itemMorning = itemMorning;
    this.title = title;
    this.tvDeviceIntroduce = tvDeviceIntroduce;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPedometerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPedometerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind. Attaching, if requested,
    // is done with addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_pedometer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPedometerSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the throw after this block while id still holds the failing id.
    missingId: {
      id = R.id.item_basic_info;
      View itemBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBasicInfo == null) {
        break missingId;
      }
      // Each included layout is fetched as a plain View and wrapped immediately, and only the
      // wrapper is kept. ItemBasicInfoBinding.bind runs before the remaining ids are looked up, so
      // anything it throws comes ahead of a missing-id error for later views.
      ItemBasicInfoBinding binding_itemBasicInfo = ItemBasicInfoBinding.bind(itemBasicInfo);

      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      ItemDeviceInfoBinding binding_itemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.item_evening;
      View itemEvening = ViewBindings.findChildViewById(rootView, id);
      if (itemEvening == null) {
        break missingId;
      }
      // Evening is looked up before morning, so if both ids are missing the message names
      // item_evening.
      ItemMorningOrEveningBinding binding_itemEvening = ItemMorningOrEveningBinding.bind(itemEvening);

      id = R.id.item_morning;
      View itemMorning = ViewBindings.findChildViewById(rootView, id);
      if (itemMorning == null) {
        break missingId;
      }
      ItemMorningOrEveningBinding binding_itemMorning = ItemMorningOrEveningBinding.bind(itemMorning);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The shared title include is bound the same way as the items, through Title2Binding.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_device_introduce;
      TextView tvDeviceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root. The constructor receives the wrapped bindings,
      // not the raw include views.
      return new ActivityAppPedometerSettingBinding((LinearLayout) rootView, binding_itemBasicInfo,
          binding_itemDeviceInfo, binding_itemEvening, binding_itemMorning, binding_title,
          tvDeviceIntroduce, tvStatusBar, tvUnbind);
    }
    // For example, a missing tv_unbind gives a message ending in ":id/tv_unbind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
