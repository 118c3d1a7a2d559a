/*
 * Binds the calendar_item layout. inflate builds the tree, and bind collects two TextViews, two
 * ImageViews and a plain View named line from below the LinearLayout root. The private constructor
 * stores them in final fields. A missing view ends bind with a NullPointerException naming that
 * view's resource.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class CalendarItemBinding implements ViewBinding {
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

  /**
   * Held as a plain View, so bind asks nothing of it beyond existing under its ID.
   */
  @NonNull
  public final View line;

  /**
   * Private, so instances only come from bind once all five views are known to be non-null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout params fit the parent, while attaching stays a
    // separate addView step.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    // Throws if parent is null while attachToParent is true, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it names the view that was missing when the block is
    // left early.
    int id;
    // A break from this labeled block skips the return and falls through to building the error.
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
      // Last lookup. If it returns null, id still holds R.id.line when the message is built.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new CalendarItemBinding((LinearLayout) rootView, alertChinaDateTextId, alertDateIconId,
          alertDateSelectedIconId, alertDateTextId, line);
    }
    // Converts the failing ID into its resource name so the exception names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
