/*
 * Gives typed access to the five child views of one inflated row layout rooted in a LinearLayout.
 * inflate builds the tree from the layout resource, optionally attaches it, and hands the root to
 * bind. bind finds the children by id in a fixed order and constructs the holder only when every
 * lookup succeeds. The first absent child ends the search with a NullPointerException naming its
 * id, so a layout change that drops a view fails at bind time.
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

public final class TempAlertmanagerItem8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout8;

  @NonNull
  public final TextView alertName8;

  @NonNull
  public final TextView alertTime8;

  @NonNull
  public final TextView alertWeek8;

  @NonNull
  public final ToggleButton tb08;

  /**
   * Private so that every instance passes through bind's null checks.
   */
  private TempAlertmanagerItem8Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertLayout8, @NonNull TextView alertName8,
      @NonNull TextView alertTime8, @NonNull TextView alertWeek8, @NonNull ToggleButton tb08) {
    this.rootView = rootView;
    this.alertLayout8 = alertLayout8;
    this.alertName8 = alertName8;
    this.alertTime8 = alertTime8;
    this.alertWeek8 = alertWeek8;
    this.tb08 = tb08;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempAlertmanagerItem8Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempAlertmanagerItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching is done manually, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_alertmanager_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempAlertmanagerItem8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here to the shared error path, with id still holding the failing
    // view's id.
    missingId: {
      id = R.id.alert_layout_8;
      RelativeLayout alertLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout8 == null) {
        break missingId;
      }

      id = R.id.alert_name_8;
      TextView alertName8 = ViewBindings.findChildViewById(rootView, id);
      if (alertName8 == null) {
        break missingId;
      }

      id = R.id.alert_time_8;
      TextView alertTime8 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime8 == null) {
        break missingId;
      }

      id = R.id.alert_week_8;
      TextView alertWeek8 = ViewBindings.findChildViewById(rootView, id);
      if (alertWeek8 == null) {
        break missingId;
      }

      id = R.id.tb_08;
      ToggleButton tb08 = ViewBindings.findChildViewById(rootView, id);
      if (tb08 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new TempAlertmanagerItem8Binding((LinearLayout) rootView, alertLayout8, alertName8,
          alertTime8, alertWeek8, tb08);
    }
    // Turns the int id into its package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
