/*
 * Gathers the LinearLayout root of the item_watch_recipe_listview layout and seven children into
 * one holder: five text views and the two layouts part1 and part2. Either inflate overload
 * inflates the layout and forwards the root to bind. bind looks up each child in field order and
 * constructs the holder only once all seven are found. The first absent id ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemWatchRecipeListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * bind casts the views under part1 and part2 to LinearLayout as it assigns them. Another view
   * type under either id throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskMinuteValue;

  @NonNull
  public final TextView tvTaskStepValue;

  private ItemWatchRecipeListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull LinearLayout part1,
      @NonNull LinearLayout part2, @NonNull TextView tvTask,
      @NonNull TextView tvTaskMinuteValue, @NonNull TextView tvTaskStepValue) {
    this.rootView = rootView;
    this.label2 = label2;
    this.label3 = label3;
    this.part1 = part1;
    this.part2 = part2;
    this.tvTask = tvTask;
    this.tvTaskMinuteValue = tvTaskMinuteValue;
    this.tvTaskStepValue = tvTaskStepValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchRecipeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchRecipeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can still size it, then added only if
    // attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_watch_recipe_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchRecipeListviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // Seven lookups run from label2 through tv_task_step_value, and id is reassigned before each
      // one, so a break leaves it at the first child not found. For example, if label2 through
      // part2 exist but tv_task does not, the message names tv_task.
      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.part1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_minute_value;
      TextView tvTaskMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMinuteValue == null) {
        break missingId;
      }

      id = R.id.tv_task_step_value;
      TextView tvTaskStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStepValue == null) {
        break missingId;
      }

      return new ItemWatchRecipeListviewBinding((LinearLayout) rootView, label2, label3, part1, part2,
          tvTask, tvTaskMinuteValue, tvTaskStepValue);
    }
    // The numeric id is turned into its package:type/entry resource name so the message shows
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
