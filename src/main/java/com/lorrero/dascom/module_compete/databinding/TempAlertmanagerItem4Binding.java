/*
 * Gives typed access to the five child views of one inflated row layout with a LinearLayout root.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind checks the children by id in a fixed order and constructs the holder only
 * after every lookup succeeds. The first absent view ends the search with a NullPointerException
 * that names its id, so a layout change that removes a view fails at bind time.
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

public final class TempAlertmanagerItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout4;

  @NonNull
  public final TextView alertName4;

  @NonNull
  public final TextView alertTime4;

  @NonNull
  public final TextView alertWeek4;

  @NonNull
  public final ToggleButton tb04;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private TempAlertmanagerItem4Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout4, @NonNull TextView alertName4,
      @NonNull TextView alertTime4, @NonNull TextView alertWeek4, @NonNull ToggleButton tb04) {
    this.rootView = rootView;
    this.alertLayout4 = alertLayout4;
    this.alertName4 = alertName4;
    this.alertTime4 = alertTime4;
    this.alertWeek4 = alertWeek4;
    this.tb04 = tb04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so XML layout params on the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params, but
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block routes any failed lookup to the shared error path below, with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.alert_layout_4;
      RelativeLayout alertLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout4 == null) {
        break missingId;
      }

      id = R.id.alert_name_4;
      TextView alertName4 = ViewBindings.findChildViewById(rootView, id);
      if (alertName4 == null) {
        break missingId;
      }

      id = R.id.alert_time_4;
      TextView alertTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime4 == null) {
        break missingId;
      }

      id = R.id.alert_week_4;
      TextView alertWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek4 == null) {
        break missingId;
      }

      id = R.id.tb_04;
      ToggleButton tb04 = ViewBindings.findChildViewById(rootView, id);
      if (tb04 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TempAlertmanagerItem4Binding((LinearLayout) rootView, alertLayout4, alertName4,
          alertTime4, alertWeek4, tb04);
    }
    // Resolves the numeric id to its package:type/entry name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
