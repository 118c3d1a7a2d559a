/*
 * Wraps the item_zone_grid_list layout, which exposes one image and one name label under a
 * RelativeLayout root. inflate creates the tree and always funnels through bind. bind looks up the
 * image first, then the name. A missing view aborts with a NullPointerException naming that id.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

/**
 * grid s list 资源文件
 */
public final class ItemZoneGridListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView zoneGridItemImage;

  @NonNull
  public final TextView zoneGridItemName;

  private ItemZoneGridListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView zoneGridItemImage, @NonNull TextView zoneGridItemName) {
    this.rootView = rootView;
    this.zoneGridItemImage = zoneGridItemImage;
    this.zoneGridItemName = zoneGridItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. An optional
    // addView follows.
    View root = inflater.inflate(R.layout.item_zone_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneGridListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path with a
    // single break.
    missingId: {
      id = R.id.zone_grid_item_image;
      ImageView zoneGridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneGridItemImage == null) {
        break missingId;
      }

      id = R.id.zone_grid_item_name;
      TextView zoneGridItemName = ViewBindings.findChildViewById(rootView, id);
      if (zoneGridItemName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field can be null.
      return new ItemZoneGridListBinding((RelativeLayout) rootView, zoneGridItemImage,
          zoneGridItemName);
    }
    // If both views are missing, the message names zone_grid_item_image, since that lookup runs
    // first and breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
