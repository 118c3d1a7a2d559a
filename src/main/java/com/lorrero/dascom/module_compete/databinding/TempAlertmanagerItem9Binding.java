/*
 * Gives typed access to the five child views of one inflated row layout whose root is a
 * LinearLayout. Both inflate overloads create the tree from the layout resource and pass it to
 * bind. bind looks up each child by id in a fixed order and builds the holder only after all five
 * are found. The first missing view stops the lookups and throws a NullPointerException naming
 * that id, so a mismatched layout fails at bind time, not when a field is first used.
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

public final class TempAlertmanagerItem9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout9;

  @NonNull
  public final TextView alertName9;

  @NonNull
  public final TextView alertTime9;

  @NonNull
  public final TextView alertWeek9;

  @NonNull
  public final ToggleButton tb09;

  /**
   * Reached only from bind, so none of the stored views can be null.
   */
  private TempAlertmanagerItem9Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout9, @NonNull TextView alertName9,
      @NonNull TextView alertTime9, @NonNull TextView alertWeek9, @NonNull ToggleButton tb09) {
    this.rootView = rootView;
    this.alertLayout9 = alertLayout9;
    this.alertName9 = alertName9;
    this.alertTime9 = alertTime9;
    this.alertWeek9 = alertWeek9;
    this.tb09 = tb09;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem9Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem9Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the missing view's
    // id for the error below.
    missingId: {
      id = R.id.alert_layout_9;
      RelativeLayout alertLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout9 == null) {
        break missingId;
      }

      id = R.id.alert_name_9;
      TextView alertName9 = ViewBindings.findChildViewById(rootView, id);
      if (alertName9 == null) {
        break missingId;
      }

      id = R.id.alert_time_9;
      TextView alertTime9 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime9 == null) {
        break missingId;
      }

      id = R.id.alert_week_9;
      TextView alertWeek9 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek9 == null) {
        break missingId;
      }

      id = R.id.tb_09;
      ToggleButton tb09 = ViewBindings.findChildViewById(rootView, id);
      if (tb09 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TempAlertmanagerItem9Binding((LinearLayout) rootView, alertLayout9, alertName9,
          alertTime9, alertWeek9, tb09);
    }
    // Resolves the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
