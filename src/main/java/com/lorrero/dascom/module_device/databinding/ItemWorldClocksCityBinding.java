/*
 * Binds the item_world_clocks_city row, exposing a divider, an inner content container, the city
 * text and a spacer view as final fields. Both inflate overloads create the tree and pass it to
 * bind, which resolves four ids in order and either constructs the holder or throws with the name
 * of the first missing one. The holder keeps no other state, so one is built per inflated row and
 * lives as long as that row.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemWorldClocksCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cityLine and viewSpace are plain Views, giving only generic operations such as visibility
   * without a cast.
   */
  @NonNull
  public final View cityLine;

  /**
   * A nested container found by id, distinct from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View viewSpace;

  private ItemWorldClocksCityBinding(@NonNull RelativeLayout rootView, @NonNull View cityLine,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCity, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cityLine = cityLine;
    this.rlContent = rlContent;
    this.tvCity = tvCity;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldClocksCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldClocksCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_world_clocks_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldClocksCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.city_line;
      View cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // findChildViewById is generic, so the RelativeLayout type comes from this assignment; a
      // view of another type under this id fails with a ClassCastException here.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemWorldClocksCityBinding((RelativeLayout) rootView, cityLine, rlContent, tvCity,
          viewSpace);
    }
    // For example, a layout in which the first three children are found but view_space is absent
    // reports view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
