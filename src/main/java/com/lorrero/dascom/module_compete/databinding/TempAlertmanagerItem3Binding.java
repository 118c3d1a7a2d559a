/*
 * Gives typed access to the five child views of one inflated row layout under a LinearLayout root.
 * The inflate overloads build the tree from the layout resource and pass it on to bind. bind looks
 * up each child by id in a fixed order and only returns a holder once all five exist. A missing
 * view stops the lookups at the first gap and throws a NullPointerException naming that id, so a
 * mismatch between layout and holder shows up at bind time.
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

public final class TempAlertmanagerItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout3;

  @NonNull
  public final TextView alertName3;

  @NonNull
  public final TextView alertTime3;

  @NonNull
  public final TextView alertWeek3;

  @NonNull
  public final ToggleButton tb03;

  /**
   * Reachable only through bind, so every field here is known to be non-null.
   */
  private TempAlertmanagerItem3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout3, @NonNull TextView alertName3,
      @NonNull TextView alertTime3, @NonNull TextView alertWeek3, @NonNull ToggleButton tb03) {
    this.rootView = rootView;
    this.alertLayout3 = alertLayout3;
    this.alertName3 = alertName3;
    this.alertTime3 = alertTime3;
    this.alertWeek3 = alertWeek3;
    this.tb03 = tb03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the view is added by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.alert_layout_3;
      RelativeLayout alertLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout3 == null) {
        break missingId;
      }

      id = R.id.alert_name_3;
      TextView alertName3 = ViewBindings.findChildViewById(rootView, id);
      if (alertName3 == null) {
        break missingId;
      }

      id = R.id.alert_time_3;
      TextView alertTime3 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime3 == null) {
        break missingId;
      }

      id = R.id.alert_week_3;
      TextView alertWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek3 == null) {
        break missingId;
      }

      id = R.id.tb_03;
      ToggleButton tb03 = ViewBindings.findChildViewById(rootView, id);
      if (tb03 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TempAlertmanagerItem3Binding((LinearLayout) rootView, alertLayout3, alertName3,
          alertTime3, alertWeek3, tb03);
    }
    // Converts the int id into its package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
