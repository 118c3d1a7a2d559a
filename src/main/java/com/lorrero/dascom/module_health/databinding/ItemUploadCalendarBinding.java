/*
 * Binds the icon and text views of the item_upload_calendar layout to final fields, behind a
 * RelativeLayout root. Callers either inflate a new tree through the overloads or wrap an existing
 * one with bind. bind finds both children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class ItemUploadCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertDateIconId;

  @NonNull
  public final TextView alertDateTextId;

  private ItemUploadCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertDateIconId, @NonNull TextView alertDateTextId) {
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
  public static ItemUploadCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own root. addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCalendarBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // If alert_date_icon_id is missing, the block exits before the text lookup, so id still holds
    // the icon's id. Only the icon is reported even when both views are absent.
    missingId: {
      id = R.id.alert_date_icon_id;
      ImageView alertDateIconId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateIconId == null) {
        break missingId;
      }

      id = R.id.alert_date_text_id;
      TextView alertDateTextId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateTextId == null) {
        break missingId;
      }

      return new ItemUploadCalendarBinding((RelativeLayout) rootView, alertDateIconId,
          alertDateTextId);
    }
    // The resource name of id makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
