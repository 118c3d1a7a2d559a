/*
 * Gives typed access to the five child views of one inflated row layout rooted in a LinearLayout.
 * Both inflate overloads create the tree from the layout resource and defer to bind for the
 * lookups. bind searches for each child by id in a fixed order and builds the holder only when all
 * five are found. A missing child halts the search at that point and raises a NullPointerException
 * naming its id, so a layout and holder that disagree fail at bind time.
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

public final class TempAlertmanagerItem5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout5;

  @NonNull
  public final TextView alertName5;

  @NonNull
  public final TextView alertTime5;

  @NonNull
  public final TextView alertWeek5;

  @NonNull
  public final ToggleButton tb05;

  /**
   * Private so that construction goes through bind, which guarantees all five views are present.
   */
  private TempAlertmanagerItem5Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout5, @NonNull TextView alertName5,
      @NonNull TextView alertTime5, @NonNull TextView alertWeek5, @NonNull ToggleButton tb05) {
    this.rootView = rootView;
    this.alertLayout5 = alertLayout5;
    this.alertName5 = alertName5;
    this.alertTime5 = alertTime5;
    this.alertWeek5 = alertWeek5;
    this.tb05 = tb05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params go unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching happens manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and keeping id as the
    // failing view's id.
    missingId: {
      id = R.id.alert_layout_5;
      RelativeLayout alertLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout5 == null) {
        break missingId;
      }

      id = R.id.alert_name_5;
      TextView alertName5 = ViewBindings.findChildViewById(rootView, id);
      if (alertName5 == null) {
        break missingId;
      }

      id = R.id.alert_time_5;
      TextView alertTime5 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime5 == null) {
        break missingId;
      }

      id = R.id.alert_week_5;
      TextView alertWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek5 == null) {
        break missingId;
      }

      id = R.id.tb_05;
      ToggleButton tb05 = ViewBindings.findChildViewById(rootView, id);
      if (tb05 == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new TempAlertmanagerItem5Binding((LinearLayout) rootView, alertLayout5, alertName5,
          alertTime5, alertWeek5, tb05);
    }
    // Maps the int id to its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
