/*
 * Binds the plate_food_list layout to typed fields: a plain View, two text views, three image
 * views and a nested RelativeLayout, all under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind, which looks up the seven children by ID in field order. Construction
 * yields a binding holding all seven, or stops at the first absent ID with a NullPointerException
 * naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class PlateFoodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView plateFood;

  @NonNull
  public final TextView plateFoodCal;

  @NonNull
  public final ImageView plateFoodDelete;

  @NonNull
  public final ImageView plateFoodIcon;

  @NonNull
  public final ImageView plateFoodSet;

  @NonNull
  public final RelativeLayout rlText;

  private PlateFoodListBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView plateFood, @NonNull TextView plateFoodCal,
      @NonNull ImageView plateFoodDelete, @NonNull ImageView plateFoodIcon,
      @NonNull ImageView plateFoodSet, @NonNull RelativeLayout rlText) {
    this.rootView = rootView;
    this.line = line;
    this.plateFood = plateFood;
    this.plateFoodCal = plateFoodCal;
    this.plateFoodDelete = plateFoodDelete;
    this.plateFoodIcon = plateFoodIcon;
    this.plateFoodSet = plateFoodSet;
    this.rlText = rlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Adding happens below so that bind gets this
    // layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plate_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateFoodListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves the first missing ID in it. If
    // plate_food_delete is absent, the plate_food_icon, plate_food_set and rl_text lookups are
    // skipped and the message names plate_food_delete.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.plate_food;
      TextView plateFood = ViewBindings.findChildViewById(rootView, id);
      if (plateFood == null) {
        break missingId;
      }

      id = R.id.plate_food_cal;
      TextView plateFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (plateFoodCal == null) {
        break missingId;
      }

      id = R.id.plate_food_delete;
      ImageView plateFoodDelete = ViewBindings.findChildViewById(rootView, id);
      if (plateFoodDelete == null) {
        break missingId;
      }

      id = R.id.plate_food_icon;
      ImageView plateFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (plateFoodIcon == null) {
        break missingId;
      }

      id = R.id.plate_food_set;
      ImageView plateFoodSet = ViewBindings.findChildViewById(rootView, id);
      if (plateFoodSet == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PlateFoodListBinding((RelativeLayout) rootView, line, plateFood, plateFoodCal,
          plateFoodDelete, plateFoodIcon, plateFoodSet, rlText);
    }
    // getResourceName maps the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
