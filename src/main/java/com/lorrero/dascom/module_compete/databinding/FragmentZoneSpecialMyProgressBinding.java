/*
 * Gives typed access to the views of the fragment_zone_special_my_progress layout, a
 * RelativeLayout root with seventeen required children. The set matches
 * FragmentZoneMyProgressBinding's, plus the llTodayStep LinearLayout and the todayImg ImageView.
 * Both inflate overloads inflate the layout and end in bind, which looks up each child by ID in
 * field order and builds the binding only when every one is found. A missing child or a root that
 * is not a RelativeLayout makes bind throw, so callers never get a binding with absent views.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class FragmentZoneSpecialMyProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finishedAnswerLl;

  @NonNull
  public final TextView finishedAnswerTask;

  @NonNull
  public final TextView finishedTaskNumber;

  /**
   * A LinearLayout separate from todayStepLl below; each is looked up under its own ID.
   */
  @NonNull
  public final LinearLayout llTodayStep;

  @NonNull
  public final TextView nextUnlockPointText;

  @NonNull
  public final RelativeLayout rlUnlockPointNotify;

  @NonNull
  public final TextView targetStepNumber;

  /**
   * The only ImageView in this binding; the lookup for it fails if the view with this ID is
   * absent.
   */
  @NonNull
  public final ImageView todayImg;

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
   * Private, so bind is the only source of instances, and by then each argument has been found.
   */
  private FragmentZoneSpecialMyProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finishedAnswerLl, @NonNull TextView finishedAnswerTask,
      @NonNull TextView finishedTaskNumber, @NonNull LinearLayout llTodayStep,
      @NonNull TextView nextUnlockPointText, @NonNull RelativeLayout rlUnlockPointNotify,
      @NonNull TextView targetStepNumber, @NonNull ImageView todayImg,
      @NonNull LinearLayout todayStatusLl, @NonNull LinearLayout todayStepLl,
      @NonNull TextView todayStepNumber, @NonNull TextView todayStepNumberTitle,
      @NonNull TextView totalTaskNumber, @NonNull TextView totalUnlockedWaypoint,
      @NonNull TextView unlockedWaypoint, @NonNull LinearLayout unlockedWaypointLl,
      @NonNull TextView unlockedWaypointNum) {
    this.rootView = rootView;
    this.finishedAnswerLl = finishedAnswerLl;
    this.finishedAnswerTask = finishedAnswerTask;
    this.finishedTaskNumber = finishedTaskNumber;
    this.llTodayStep = llTodayStep;
    this.nextUnlockPointText = nextUnlockPointText;
    this.rlUnlockPointNotify = rlUnlockPointNotify;
    this.targetStepNumber = targetStepNumber;
    this.todayImg = todayImg;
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
  public static FragmentZoneSpecialMyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneSpecialMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; adding to parent happens below only if asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone_special_my_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneSpecialMyProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labelled block with id set to the ID whose lookup returned null,
    // skipping the constructor call.
    missingId: {
      id = R.id.finished_answer_ll;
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

      id = R.id.ll_today_step;
      LinearLayout llTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (llTodayStep == null) {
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

      id = R.id.today_img;
      // findChildViewById returns null if no view has this ID, which triggers the break; a view
      // with this ID but a type other than ImageView fails the assignment with ClassCastException
      // instead.
      ImageView todayImg = ViewBindings.findChildViewById(rootView, id);
      if (todayImg == null) {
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

      // Reached only when all seventeen lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new FragmentZoneSpecialMyProgressBinding((RelativeLayout) rootView, finishedAnswerLl,
          finishedAnswerTask, finishedTaskNumber, llTodayStep, nextUnlockPointText,
          rlUnlockPointNotify, targetStepNumber, todayImg, todayStatusLl, todayStepLl,
          todayStepNumber, todayStepNumberTitle, totalTaskNumber, totalUnlockedWaypoint,
          unlockedWaypoint, unlockedWaypointLl, unlockedWaypointNum);
    }
    // Example: if today_img is missing, the first seven lookups pass and id is R.id.today_img, so
    // the message names that entry and later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
