/*
 * Holds typed references to the five child views of the calendar_item layout, under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks up each required id in a fixed order, then
 * either builds the binding or throws an exception naming the first id it could not find. The
 * references are final, so a binding stays tied to the one view tree it was bound to.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class CalendarItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertChinaDateTextId;

  @NonNull
  public final ImageView alertDateIconId;

  @NonNull
  public final ImageView alertDateSelectedIconId;

  @NonNull
  public final TextView alertDateTextId;

  @NonNull
  public final View line;

  /**
   * Private, so the only way to get an instance is bind, after all five lookups have succeeded.
   */
  private CalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertChinaDateTextId, @NonNull ImageView alertDateIconId,
      @NonNull ImageView alertDateSelectedIconId, @NonNull TextView alertDateTextId,
      @NonNull View line) {
    this.rootView = rootView;
    this.alertChinaDateTextId = alertChinaDateTextId;
    this.alertDateIconId = alertDateIconId;
    this.alertDateSelectedIconId = alertDateSelectedIconId;
    this.alertDateTextId = alertDateTextId;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // only supplies LayoutParams, and it must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the view that
    // was not found. For example, a layout without alert_date_icon_id passes the first check,
    // stops at the second, and the message ends with id/alert_date_icon_id.
    missingId: {
      id = R.id.alert_china_date_text_id;
      TextView alertChinaDateTextId = ViewBindings.findChildViewById(rootView, id);
      if (alertChinaDateTextId == null) {
        break missingId;
      }

      id = R.id.alert_date_icon_id;
      ImageView alertDateIconId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateIconId == null) {
        break missingId;
      }

      id = R.id.alert_date_selected_icon_id;
      ImageView alertDateSelectedIconId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateSelectedIconId == null) {
        break missingId;
      }

      id = R.id.alert_date_text_id;
      TextView alertDateTextId = ViewBindings.findChildViewById(rootView, id);
      if (alertDateTextId == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new CalendarItemBinding((LinearLayout) rootView, alertChinaDateTextId, alertDateIconId,
          alertDateSelectedIconId, alertDateTextId, line);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
