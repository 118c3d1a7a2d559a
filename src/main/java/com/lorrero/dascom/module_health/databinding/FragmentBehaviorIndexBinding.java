/*
 * Gives typed access to the fifteen views of the behavior-index fragment layout plus its
 * LinearLayout root. Either inflate method builds R.layout.fragment_behavior_index and passes the
 * root to bind. bind finds each required view by ID in constructor order and stops at the first
 * one absent, throwing with that ID's resource name. On success every field is final and non-null,
 * and all fields belong to the one root that getRoot returns.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.BehaviorIndexView;

public final class FragmentBehaviorIndexBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so the layout's top element
   * must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the ll in its name, behavior_ll is looked up and stored as a RelativeLayout. A
   * LinearLayout under that ID would throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout behaviorLl;

  @NonNull
  public final TextView behaviorNowTasks;

  @NonNull
  public final TextView completeStatus;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView healthSuggest;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final ImageView iconHealthTask;

  @NonNull
  public final TextView indexNum;

  /**
   * BehaviorIndexView is this module's own view class. The view under R.id.indexView must be that
   * class or a subclass.
   */
  @NonNull
  public final BehaviorIndexView indexView;

  @NonNull
  public final LinearLayout llBehaviorIndex;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout noDataStatus;

  @NonNull
  public final RelativeLayout rlBehaviorTask;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final TextView totalTaskNum;

  /**
   * Called only from bind once all fifteen lookups succeed. Many parameters share the TextView
   * type, so argument order in bind must match this list exactly or fields would point at the
   * wrong views without any error.
   */
  private FragmentBehaviorIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout behaviorLl, @NonNull TextView behaviorNowTasks,
      @NonNull TextView completeStatus, @NonNull TextView evaluateText,
      @NonNull TextView healthSuggest, @NonNull TextView healthText,
      @NonNull ImageView iconHealthTask, @NonNull TextView indexNum,
      @NonNull BehaviorIndexView indexView, @NonNull LinearLayout llBehaviorIndex,
      @NonNull LinearLayout llProgress, @NonNull RelativeLayout noDataStatus,
      @NonNull RelativeLayout rlBehaviorTask, @NonNull TextView taskCount,
      @NonNull TextView totalTaskNum) {
    this.rootView = rootView;
    this.behaviorLl = behaviorLl;
    this.behaviorNowTasks = behaviorNowTasks;
    this.completeStatus = completeStatus;
    this.evaluateText = evaluateText;
    this.healthSuggest = healthSuggest;
    this.healthText = healthText;
    this.iconHealthTask = iconHealthTask;
    this.indexNum = indexNum;
    this.indexView = indexView;
    this.llBehaviorIndex = llBehaviorIndex;
    this.llProgress = llProgress;
    this.noDataStatus = noDataStatus;
    this.rlBehaviorTask = rlBehaviorTask;
    this.taskCount = taskCount;
    this.totalTaskNum = totalTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBehaviorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBehaviorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, keeping bind's input equal to this layout's root.
    // parent.addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_behavior_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBehaviorIndexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id names the view that was not
      // found.
      id = R.id.behavior_ll;
      RelativeLayout behaviorLl = ViewBindings.findChildViewById(rootView, id);
      if (behaviorLl == null) {
        break missingId;
      }

      id = R.id.behavior_now_tasks;
      TextView behaviorNowTasks = ViewBindings.findChildViewById(rootView, id);
      if (behaviorNowTasks == null) {
        break missingId;
      }

      id = R.id.complete_status;
      TextView completeStatus = ViewBindings.findChildViewById(rootView, id);
      if (completeStatus == null) {
        break missingId;
      }

      id = R.id.evaluate_text;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.health_suggest;
      TextView healthSuggest = ViewBindings.findChildViewById(rootView, id);
      if (healthSuggest == null) {
        break missingId;
      }

      id = R.id.health_text;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.icon_health_task;
      ImageView iconHealthTask = ViewBindings.findChildViewById(rootView, id);
      if (iconHealthTask == null) {
        break missingId;
      }

      id = R.id.index_num;
      TextView indexNum = ViewBindings.findChildViewById(rootView, id);
      if (indexNum == null) {
        break missingId;
      }

      // This ID has no underscores, unlike its neighbours, and the constant follows the layout's
      // spelling, indexView.
      id = R.id.indexView;
      BehaviorIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.ll_behavior_index;
      LinearLayout llBehaviorIndex = ViewBindings.findChildViewById(rootView, id);
      if (llBehaviorIndex == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.no_data_status;
      RelativeLayout noDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (noDataStatus == null) {
        break missingId;
      }

      id = R.id.rl_behavior_task;
      RelativeLayout rlBehaviorTask = ViewBindings.findChildViewById(rootView, id);
      if (rlBehaviorTask == null) {
        break missingId;
      }

      id = R.id.task_count;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.total_task_num;
      TextView totalTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (totalTaskNum == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups pass. The root cast to LinearLayout is the last
      // check.
      return new FragmentBehaviorIndexBinding((LinearLayout) rootView, behaviorLl, behaviorNowTasks,
          completeStatus, evaluateText, healthSuggest, healthText, iconHealthTask, indexNum,
          indexView, llBehaviorIndex, llProgress, noDataStatus, rlBehaviorTask, taskCount,
          totalTaskNum);
    }
    // For example, if behavior_ll through index_num are present but indexView is missing, the
    // message names indexView. llBehaviorIndex and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
