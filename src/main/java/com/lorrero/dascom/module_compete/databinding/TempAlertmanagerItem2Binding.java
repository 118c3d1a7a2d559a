/*
 * Gives typed access to the five child views of one inflated row layout whose root is a
 * LinearLayout, so callers avoid repeated id lookups. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind finds each child by id in a fixed
 * order and builds the holder only after all five are found. The first missing child ends the
 * search with a NullPointerException naming that id, so a layout that drops or renames a view
 * fails at bind time, not on later use.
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

public final class TempAlertmanagerItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout2;

  @NonNull
  public final TextView alertName2;

  @NonNull
  public final TextView alertTime2;

  @NonNull
  public final TextView alertWeek2;

  @NonNull
  public final ToggleButton tb02;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private TempAlertmanagerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout2, @NonNull TextView alertName2,
      @NonNull TextView alertTime2, @NonNull TextView alertWeek2, @NonNull ToggleButton tb02) {
    this.rootView = rootView;
    this.alertLayout2 = alertLayout2;
    this.alertName2 = alertName2;
    this.alertTime2 = alertTime2;
    this.alertWeek2 = alertWeek2;
    this.tb02 = tb02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor, with id still
    // holding the failing view's id.
    missingId: {
      id = R.id.alert_layout_2;
      RelativeLayout alertLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout2 == null) {
        break missingId;
      }

      id = R.id.alert_name_2;
      TextView alertName2 = ViewBindings.findChildViewById(rootView, id);
      if (alertName2 == null) {
        break missingId;
      }

      id = R.id.alert_time_2;
      TextView alertTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime2 == null) {
        break missingId;
      }

      id = R.id.alert_week_2;
      TextView alertWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek2 == null) {
        break missingId;
      }

      id = R.id.tb_02;
      ToggleButton tb02 = ViewBindings.findChildViewById(rootView, id);
      if (tb02 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new TempAlertmanagerItem2Binding((LinearLayout) rootView, alertLayout2, alertName2,
          alertTime2, alertWeek2, tb02);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
