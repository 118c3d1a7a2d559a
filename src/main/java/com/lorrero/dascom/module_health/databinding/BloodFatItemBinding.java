/*
 * Binds the blood_fat_item layout, a RelativeLayout row with five TextViews for a fat entry's
 * name, number, unit, status and details. The inflate overloads create the row and delegate to
 * bind. bind requires all five views, and a binding is built only when every lookup succeeds.
 * Callers then set text through the fields and add getRoot to their list or container.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class BloodFatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fatDetails;

  @NonNull
  public final TextView fatName;

  @NonNull
  public final TextView fatNumber;

  @NonNull
  public final TextView fatStatus;

  @NonNull
  public final TextView fatUnit;

  private BloodFatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fatDetails,
      @NonNull TextView fatName, @NonNull TextView fatNumber, @NonNull TextView fatStatus,
      @NonNull TextView fatUnit) {
    this.rootView = rootView;
    this.fatDetails = fatDetails;
    this.fatName = fatName;
    this.fatNumber = fatNumber;
    this.fatStatus = fatStatus;
    this.fatUnit = fatUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodFatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodFatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the caller controls
    // whether addView runs.
    View root = inflater.inflate(R.layout.blood_fat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodFatItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order fat_details, fat_name, fat_number, fat_status, fat_unit. If
    // fat_number and fat_unit are both missing, the message names fat_number, because the block
    // exits at the first null.
    missingId: {
      id = R.id.fat_details;
      TextView fatDetails = ViewBindings.findChildViewById(rootView, id);
      if (fatDetails == null) {
        break missingId;
      }

      id = R.id.fat_name;
      TextView fatName = ViewBindings.findChildViewById(rootView, id);
      if (fatName == null) {
        break missingId;
      }

      id = R.id.fat_number;
      TextView fatNumber = ViewBindings.findChildViewById(rootView, id);
      if (fatNumber == null) {
        break missingId;
      }

      id = R.id.fat_status;
      TextView fatStatus = ViewBindings.findChildViewById(rootView, id);
      if (fatStatus == null) {
        break missingId;
      }

      id = R.id.fat_unit;
      TextView fatUnit = ViewBindings.findChildViewById(rootView, id);
      if (fatUnit == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type surfaces as ClassCastException
      // after all five lookups have succeeded.
      return new BloodFatItemBinding((RelativeLayout) rootView, fatDetails, fatName, fatNumber,
          fatStatus, fatUnit);
    }
    // Reached only after a break, when id is the ID of the missing TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
