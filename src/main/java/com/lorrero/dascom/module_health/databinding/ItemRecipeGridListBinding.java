/*
 * Exposes the views of one grid cell of a recipe layout: a day-number text, two image views and
 * the root RelativeLayout itself. inflate produces the tree and bind resolves the children by id,
 * failing fast on the first absent one, before the private constructor stores them.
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

public final class ItemRecipeGridListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthDayNum;

  @NonNull
  public final ImageView monthDayState;

  @NonNull
  public final ImageView monthItemBg;

  /**
   * Refers to the same object as rootView: bind assigns it from the root rather than searching for
   * a child, so it is present in every instance.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemRecipeGridListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthDayNum, @NonNull ImageView monthDayState,
      @NonNull ImageView monthItemBg, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.monthDayNum = monthDayNum;
    this.monthDayState = monthDayState;
    this.monthItemBg = monthItemBg;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the code below adds
    // the root, and parent must not be null.
    View root = inflater.inflate(R.layout.item_recipe_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeGridListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.month_day_num;
      TextView monthDayNum = ViewBindings.findChildViewById(rootView, id);
      if (monthDayNum == null) {
        break missingId;
      }

      id = R.id.month_day_state;
      ImageView monthDayState = ViewBindings.findChildViewById(rootView, id);
      if (monthDayState == null) {
        break missingId;
      }

      id = R.id.month_item_bg;
      ImageView monthItemBg = ViewBindings.findChildViewById(rootView, id);
      if (monthItemBg == null) {
        break missingId;
      }

      // No lookup is done here; the root itself serves as rlItem, so rlItem and getRoot() are one
      // view, and a listener or background set on one applies to both.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemRecipeGridListBinding((RelativeLayout) rootView, monthDayNum, monthDayState,
          monthItemBg, rlItem);
    }
    // id holds the last attempted lookup, which is the missing one, because every success path
    // returns before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
