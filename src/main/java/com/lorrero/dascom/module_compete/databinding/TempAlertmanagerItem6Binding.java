/*
 * Gives typed access to the five child views of one inflated row layout whose root is a
 * LinearLayout. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up the children by id in a fixed order and constructs the holder only once all five are
 * non-null. The first missing child stops the lookup and throws a NullPointerException naming that
 * id, so a layout edit that loses a view fails at bind time, not on later use.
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

public final class TempAlertmanagerItem6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout6;

  @NonNull
  public final TextView alertName6;

  @NonNull
  public final TextView alertTime6;

  @NonNull
  public final TextView alertWeek6;

  @NonNull
  public final ToggleButton tb06;

  /**
   * Construction is limited to bind, which has already rejected any null view.
   */
  private TempAlertmanagerItem6Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout6, @NonNull TextView alertName6,
      @NonNull TextView alertTime6, @NonNull TextView alertWeek6, @NonNull ToggleButton tb06) {
    this.rootView = rootView;
    this.alertLayout6 = alertLayout6;
    this.alertName6 = alertName6;
    this.alertTime6 = alertTime6;
    this.alertWeek6 = alertWeek6;
    this.tb06 = tb06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block to the error path, with id naming the
    // missing view.
    missingId: {
      id = R.id.alert_layout_6;
      RelativeLayout alertLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout6 == null) {
        break missingId;
      }

      id = R.id.alert_name_6;
      TextView alertName6 = ViewBindings.findChildViewById(rootView, id);
      if (alertName6 == null) {
        break missingId;
      }

      id = R.id.alert_time_6;
      TextView alertTime6 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime6 == null) {
        break missingId;
      }

      id = R.id.alert_week_6;
      TextView alertWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek6 == null) {
        break missingId;
      }

      id = R.id.tb_06;
      ToggleButton tb06 = ViewBindings.findChildViewById(rootView, id);
      if (tb06 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new TempAlertmanagerItem6Binding((LinearLayout) rootView, alertLayout6, alertName6,
          alertTime6, alertWeek6, tb06);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
