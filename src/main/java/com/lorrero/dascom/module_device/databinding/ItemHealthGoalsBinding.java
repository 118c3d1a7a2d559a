/*
 * Gives typed access to the item_health_goals layout, a LinearLayout root holding four rows that
 * are each wrapped in a nested ItemWatchManageChildrenBinding, plus a title image, a title text
 * and a description image. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child in a fixed order, binds each row as soon as it is found, and either
 * returns an instance with every field set or throws for the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemHealthGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four row fields share one nested binding class, so each row must contain the views that
   * ItemWatchManageChildrenBinding.bind checks for.
   */
  @NonNull
  public final ItemWatchManageChildrenBinding itemDistanceTarget;

  @NonNull
  public final ItemWatchManageChildrenBinding itemHeatTarget;

  @NonNull
  public final ItemWatchManageChildrenBinding itemMorningEvening;

  @NonNull
  public final ItemWatchManageChildrenBinding itemStepTarget;

  /**
   * Plain ImageView and TextView fields, looked up directly rather than through a nested binding.
   */
  @NonNull
  public final ImageView ivGoalsDesc;

  @NonNull
  public final ImageView ivGoalsTitle;

  @NonNull
  public final TextView tvGoalsTitle;

  private ItemHealthGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWatchManageChildrenBinding itemDistanceTarget,
      @NonNull ItemWatchManageChildrenBinding itemHeatTarget,
      @NonNull ItemWatchManageChildrenBinding itemMorningEvening,
      @NonNull ItemWatchManageChildrenBinding itemStepTarget, @NonNull ImageView ivGoalsDesc,
      @NonNull ImageView ivGoalsTitle, @NonNull TextView tvGoalsTitle) {
    this.rootView = rootView;
    this.itemDistanceTarget = itemDistanceTarget;
    this.itemHeatTarget = itemHeatTarget;
    this.itemMorningEvening = itemMorningEvening;
    this.itemStepTarget = itemStepTarget;
    this.ivGoalsDesc = ivGoalsDesc;
    this.ivGoalsTitle = ivGoalsTitle;
    this.tvGoalsTitle = tvGoalsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_health_goals, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthGoalsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.item_distance_target;
      View itemDistanceTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemDistanceTarget == null) {
        break missingId;
      }
      // The row is bound immediately, so a view missing inside item_distance_target's row is
      // raised before item_heat_target is looked up.
      ItemWatchManageChildrenBinding binditemDistanceTarget = ItemWatchManageChildrenBinding.bind(itemDistanceTarget);

      id = R.id.item_heat_target;
      View itemHeatTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemHeatTarget == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binditemHeatTarget = ItemWatchManageChildrenBinding.bind(itemHeatTarget);

      id = R.id.item_morning_evening;
      View itemMorningEvening = ViewBindings.findChildViewById(rootView, id);
      if (itemMorningEvening == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binditemMorningEvening = ItemWatchManageChildrenBinding.bind(itemMorningEvening);

      id = R.id.item_step_target;
      View itemStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemStepTarget == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binditemStepTarget = ItemWatchManageChildrenBinding.bind(itemStepTarget);

      id = R.id.iv_goals_desc;
      // The cast to ImageView happens on assignment, so a view of another class under
      // iv_goals_desc throws ClassCastException instead of the missing-view error.
      ImageView ivGoalsDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalsDesc == null) {
        break missingId;
      }

      id = R.id.iv_goals_title;
      ImageView ivGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_goals_title;
      TextView tvGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found and all four rows bound; the root must be
      // a LinearLayout for this cast.
      return new ItemHealthGoalsBinding((LinearLayout) rootView, binditemDistanceTarget,
          binditemHeatTarget, binditemMorningEvening, binditemStepTarget, ivGoalsDesc, ivGoalsTitle,
          tvGoalsTitle);
    }
    // For example, if item_step_target and tv_goals_title are both missing, id holds
    // item_step_target's id because that lookup runs first, and the message ends with
    // "<package>:id/item_step_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
