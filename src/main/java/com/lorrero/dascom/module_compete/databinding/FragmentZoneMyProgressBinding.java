/*
 * Gives typed access to the views of the fragment_zone_my_progress layout: a RelativeLayout root
 * holding fifteen required children, mostly TextViews grouped in LinearLayouts, plus one
 * RelativeLayout. Both inflate overloads build the tree and finish in bind, which can also be
 * called on an existing tree. bind searches for each child by ID in field order and calls the
 * private constructor only after all fifteen are found. Instances are immutable once built, so a
 * caller holds one binding per inflated tree and reads views straight from its public fields.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class FragmentZoneMyProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finishedAnswerLl;

  @NonNull
  public final TextView finishedAnswerTask;

  @NonNull
  public final TextView finishedTaskNumber;

  @NonNull
  public final TextView nextUnlockPointText;

  /**
   * The only child container typed RelativeLayout; the other containers here are LinearLayouts, so
   * code that adds layout params to them must match each type.
   */
  @NonNull
  public final RelativeLayout rlUnlockPointNotify;

  @NonNull
  public final TextView targetStepNumber;

  @NonNull
  public final LinearLayout todayStatusLl;

  @NonNull
  public final LinearLayout todayStepLl;

  @NonNull
  public final TextView todayStepNumber;

  @NonNull
  public final TextView todayStepNumberTitle;

  @NonNull
  public final TextView totalTaskNumber;

  @NonNull
  public final TextView totalUnlockedWaypoint;

  @NonNull
  public final TextView unlockedWaypoint;

  @NonNull
  public final LinearLayout unlockedWaypointLl;

  @NonNull
  public final TextView unlockedWaypointNum;

  /**
   * Private, so the only way to build one is through bind, which has already rejected any missing
   * view.
   */
  private FragmentZoneMyProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finishedAnswerLl, @NonNull TextView finishedAnswerTask,
      @NonNull TextView finishedTaskNumber, @NonNull TextView nextUnlockPointText,
      @NonNull RelativeLayout rlUnlockPointNotify, @NonNull TextView targetStepNumber,
      @NonNull LinearLayout todayStatusLl, @NonNull LinearLayout todayStepLl,
      @NonNull TextView todayStepNumber, @NonNull TextView todayStepNumberTitle,
      @NonNull TextView totalTaskNumber, @NonNull TextView totalUnlockedWaypoint,
      @NonNull TextView unlockedWaypoint, @NonNull LinearLayout unlockedWaypointLl,
      @NonNull TextView unlockedWaypointNum) {
    this.rootView = rootView;
    this.finishedAnswerLl = finishedAnswerLl;
    this.finishedAnswerTask = finishedAnswerTask;
    this.finishedTaskNumber = finishedTaskNumber;
    this.nextUnlockPointText = nextUnlockPointText;
    this.rlUnlockPointNotify = rlUnlockPointNotify;
    this.targetStepNumber = targetStepNumber;
    this.todayStatusLl = todayStatusLl;
    this.todayStepLl = todayStepLl;
    this.todayStepNumber = todayStepNumber;
    this.todayStepNumberTitle = todayStepNumberTitle;
    this.totalTaskNumber = totalTaskNumber;
    this.totalUnlockedWaypoint = totalUnlockedWaypoint;
    this.unlockedWaypoint = unlockedWaypoint;
    this.unlockedWaypointLl = unlockedWaypointLl;
    this.unlockedWaypointNum = unlockedWaypointNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneMyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call; when attachToParent is true the root is added to
    // parent afterwards, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_zone_my_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneMyProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return below, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.finished_answer_ll;
      // Lookups go through ViewBindings.findChildViewById, which searches the children of
      // rootView, not rootView itself.
      LinearLayout finishedAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (finishedAnswerLl == null) {
        break missingId;
      }

      id = R.id.finished_answer_task;
      TextView finishedAnswerTask = ViewBindings.findChildViewById(rootView, id);
      if (finishedAnswerTask == null) {
        break missingId;
      }

      id = R.id.finished_task_number;
      TextView finishedTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (finishedTaskNumber == null) {
        break missingId;
      }

      id = R.id.next_unlock_point_text;
      TextView nextUnlockPointText = ViewBindings.findChildViewById(rootView, id);
      if (nextUnlockPointText == null) {
        break missingId;
      }

      id = R.id.rl_unlock_point_notify;
      RelativeLayout rlUnlockPointNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlockPointNotify == null) {
        break missingId;
      }

      id = R.id.target_step_number;
      TextView targetStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (targetStepNumber == null) {
        break missingId;
      }

      id = R.id.today_status_ll;
      LinearLayout todayStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (todayStatusLl == null) {
        break missingId;
      }

      id = R.id.today_step_ll;
      LinearLayout todayStepLl = ViewBindings.findChildViewById(rootView, id);
      if (todayStepLl == null) {
        break missingId;
      }

      id = R.id.today_step_number;
      TextView todayStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (todayStepNumber == null) {
        break missingId;
      }

      id = R.id.today_step_number_title;
      TextView todayStepNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayStepNumberTitle == null) {
        break missingId;
      }

      id = R.id.total_task_number;
      TextView totalTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalTaskNumber == null) {
        break missingId;
      }

      id = R.id.total_unlocked_waypoint;
      TextView totalUnlockedWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (totalUnlockedWaypoint == null) {
        break missingId;
      }

      id = R.id.unlocked_waypoint;
      TextView unlockedWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (unlockedWaypoint == null) {
        break missingId;
      }

      id = R.id.unlocked_waypoint_ll;
      LinearLayout unlockedWaypointLl = ViewBindings.findChildViewById(rootView, id);
      if (unlockedWaypointLl == null) {
        break missingId;
      }

      id = R.id.unlocked_waypoint_num;
      TextView unlockedWaypointNum = ViewBindings.findChildViewById(rootView, id);
      if (unlockedWaypointNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast still throws if the root is not
      // a RelativeLayout.
      return new FragmentZoneMyProgressBinding((RelativeLayout) rootView, finishedAnswerLl,
          finishedAnswerTask, finishedTaskNumber, nextUnlockPointText, rlUnlockPointNotify,
          targetStepNumber, todayStatusLl, todayStepLl, todayStepNumber, todayStepNumberTitle,
          totalTaskNumber, totalUnlockedWaypoint, unlockedWaypoint, unlockedWaypointLl,
          unlockedWaypointNum);
    }
    // Example: if today_step_ll is missing, the first seven lookups pass and id is
    // R.id.today_step_ll, so the thrown message names that entry; any later missing views stay
    // unreported until it is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
