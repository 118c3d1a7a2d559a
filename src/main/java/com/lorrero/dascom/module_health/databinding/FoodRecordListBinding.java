/*
 * Wraps the food_record_list layout. Under a RelativeLayout root it exposes three ImageViews
 * (delete, icon, set), a divider View named line, a nested RelativeLayout rl_text and two
 * TextViews. inflate creates the tree from the layout and passes it to bind, which resolves all
 * seven children by id, in the order the fields are declared, before constructing the holder.
 * Callers keep the holder and use its fields instead of repeating view lookups.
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

public final class FoodRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFoodDelete;

  @NonNull
  public final ImageView ivFoodIcon;

  @NonNull
  public final ImageView ivFoodSet;

  @NonNull
  public final View line;

  /**
   * A child found by id, separate from the root that getRoot returns even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvFoodCal;

  /**
   * Private; bind calls it once every lookup has returned a view.
   */
  private FoodRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFoodDelete, @NonNull ImageView ivFoodIcon,
      @NonNull ImageView ivFoodSet, @NonNull View line, @NonNull RelativeLayout rlText,
      @NonNull TextView tvFood, @NonNull TextView tvFoodCal) {
    this.rootView = rootView;
    this.ivFoodDelete = ivFoodDelete;
    this.ivFoodIcon = ivFoodIcon;
    this.ivFoodSet = ivFoodSet;
    this.line = line;
    this.rlText = rlText;
    this.tvFood = tvFood;
    this.tvFoodCal = tvFoodCal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.food_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence, and whichever returns null first decides the reported id; for
    // example, a layout missing both line and tv_food reports line, because line is checked
    // earlier.
    missingId: {
      id = R.id.iv_food_delete;
      ImageView ivFoodDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodDelete == null) {
        break missingId;
      }

      id = R.id.iv_food_icon;
      ImageView ivFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodIcon == null) {
        break missingId;
      }

      id = R.id.iv_food_set;
      ImageView ivFoodSet = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodSet == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_food_cal;
      TextView tvFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCal == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; the nested rlText being one does not
      // satisfy this.
      return new FoodRecordListBinding((RelativeLayout) rootView, ivFoodDelete, ivFoodIcon,
          ivFoodSet, line, rlText, tvFood, tvFoodCal);
    }
    // Only the break path gets here, and the message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
