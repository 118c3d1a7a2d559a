/*
 * Gives typed access to the five child views of one inflated row layout under a LinearLayout root.
 * The inflate overloads create the tree from the layout resource and call bind on its root. bind
 * checks each child by id in a fixed order and only builds the holder after all five are found. A
 * missing view ends the checks at the first gap with a NullPointerException naming that id, so a
 * layout that no longer matches this holder fails at bind time.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempAlertmanagerItem7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout7;

  @NonNull
  public final TextView alertName7;

  @NonNull
  public final TextView alertTime7;

  @NonNull
  public final TextView alertWeek7;

  @NonNull
  public final ToggleButton tb07;

  /**
   * Only bind creates instances, and it has already confirmed every view exists.
   */
  private TempAlertmanagerItem7Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout7, @NonNull TextView alertName7,
      @NonNull TextView alertTime7, @NonNull TextView alertWeek7, @NonNull ToggleButton tb07) {
    this.rootView = rootView;
    this.alertLayout7 = alertLayout7;
    this.alertName7 = alertName7;
    this.alertTime7 = alertTime7;
    this.alertWeek7 = alertWeek7;
    this.tb07 = tb07;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and the view is added below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem7Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block through a break skips construction and keeps id at the view that
    // was not found.
    missingId: {
      id = R.id.alert_layout_7;
      RelativeLayout alertLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout7 == null) {
        break missingId;
      }

      id = R.id.alert_name_7;
      TextView alertName7 = ViewBindings.findChildViewById(rootView, id);
      if (alertName7 == null) {
        break missingId;
      }

      id = R.id.alert_time_7;
      TextView alertTime7 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime7 == null) {
        break missingId;
      }

      id = R.id.alert_week_7;
      TextView alertWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek7 == null) {
        break missingId;
      }

      id = R.id.tb_07;
      ToggleButton tb07 = ViewBindings.findChildViewById(rootView, id);
      if (tb07 == null) {
        break missingId;
      }

      // Succeeds only if the inflated root is a LinearLayout.
      return new TempAlertmanagerItem7Binding((LinearLayout) rootView, alertLayout7, alertName7,
          alertTime7, alertWeek7, tb07);
    }
    // Converts the numeric id into its package:type/entry name so the failing view is identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
