/*
 * Binds item_world_clocks_time_zone: a delete image plus city-name and zone-time texts. inflate
 * produces the view and bind looks up the three ids in order, returning a holder with all of them
 * or throwing a NullPointerException that names the first absent id. Fields are final and public,
 * so callers read them directly after binding.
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

import com.lorrero.dascom.module_device.R;

public final class ItemWorldClocksTimeZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; any click handling on the delete image is attached by whoever
   * uses the binding.
   */
  @NonNull
  public final ImageView ivDeleteZone;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvZoneTime;

  private ItemWorldClocksTimeZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteZone, @NonNull TextView tvCityName, @NonNull TextView tvZoneTime) {
    this.rootView = rootView;
    this.ivDeleteZone = ivDeleteZone;
    this.tvCityName = tvCityName;
    this.tvZoneTime = tvZoneTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldClocksTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldClocksTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_world_clocks_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldClocksTimeZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With id starting at iv_delete_zone, a layout missing both tv_city_name and tv_zone_time
    // reports only tv_city_name, since the block is left at the first null.
    missingId: {
      id = R.id.iv_delete_zone;
      ImageView ivDeleteZone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteZone == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_zone_time;
      TextView tvZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or a ClassCastException replaces the
      // missing-view error.
      return new ItemWorldClocksTimeZoneBinding((RelativeLayout) rootView, ivDeleteZone, tvCityName,
          tvZoneTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
