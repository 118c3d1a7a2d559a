/*
 * Wraps the item_calendar layout, keeping its RelativeLayout root, an ImageView and a TextView as
 * typed fields. Each inflate overload produces the tree and passes it to bind, which confirms both
 * children exist before building the holder. getRoot gives back the tree for placing in a
 * container.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertDateIconId;

  @NonNull
  public final TextView alertDateTextId;

  private ItemCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertDateIconId,
      @NonNull TextView alertDateTextId) {
    this.rootView = rootView;
    this.alertDateIconId = alertDateIconId;
    this.alertDateTextId = alertDateTextId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without any parent, so its root has no layout params from a container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params even if attachToParent is false.
    // In that case the caller adds the root later.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_date_icon_id;
      ImageView alertDateIconId = ViewBindings.findChildViewById(rootView, id);
      // The icon is checked before the text. If both are missing, the message names
      // alert_date_icon_id, because that is the id held when the block is left.
      if (alertDateIconId == null) {
        break missingId;
      }

      id = R.id.alert_date_text_id;
      TextView alertDateTextId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateTextId == null) {
        break missingId;
      }

      return new ItemCalendarBinding((RelativeLayout) rootView, alertDateIconId, alertDateTextId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
