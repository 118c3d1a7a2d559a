/*
 * Holds the RelativeLayout root of item_new_sport_recipes and six of its child views: one
 * LinearLayout and five TextViews. The inflate methods inflate the layout, add it to a parent only
 * on request, and delegate to bind. bind resolves the six ids one after another. On success it
 * builds the instance; on the first failure it throws NullPointerException naming that id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemNewSportRecipesBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the RelativeLayout type that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTaskTitle;

  @NonNull
  public final TextView taskDuration;

  @NonNull
  public final TextView taskNumber;

  @NonNull
  public final TextView taskState;

  @NonNull
  public final TextView taskStepFre;

  @NonNull
  public final TextView taskTime;

  private ItemNewSportRecipesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTaskTitle, @NonNull TextView taskDuration,
      @NonNull TextView taskNumber, @NonNull TextView taskState, @NonNull TextView taskStepFre,
      @NonNull TextView taskTime) {
    this.rootView = rootView;
    this.llTaskTitle = llTaskTitle;
    this.taskDuration = taskDuration;
    this.taskNumber = taskNumber;
    this.taskState = taskState;
    this.taskStepFre = taskStepFre;
    this.taskTime = taskTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSportRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ width, height and margins are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSportRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView, not by the inflater. That call
    // dereferences parent, so true together with a null parent throws.
    View root = inflater.inflate(R.layout.item_new_sport_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSportRecipesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each stores its id before searching. If task_state and
    // task_time are both missing, only task_state is reported.
    missingId: {
      id = R.id.ll_task_title;
      LinearLayout llTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTitle == null) {
        break missingId;
      }

      id = R.id.task_duration;
      TextView taskDuration = ViewBindings.findChildViewById(rootView, id);
      if (taskDuration == null) {
        break missingId;
      }

      id = R.id.task_number;
      TextView taskNumber = ViewBindings.findChildViewById(rootView, id);
      if (taskNumber == null) {
        break missingId;
      }

      id = R.id.task_state;
      TextView taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_step_fre;
      TextView taskStepFre = ViewBindings.findChildViewById(rootView, id);
      if (taskStepFre == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemNewSportRecipesBinding((RelativeLayout) rootView, llTaskTitle, taskDuration,
          taskNumber, taskState, taskStepFre, taskTime);
    }
    // Converts the numeric id held at the moment of the break into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
