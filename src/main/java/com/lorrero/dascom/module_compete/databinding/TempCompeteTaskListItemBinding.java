/*
 * Wraps the views of layout R.layout.temp_compete_task_list_item, rooted in a FrameLayout, as one
 * ImageView and six TextViews held in public final fields. The inflate overloads build the tree
 * and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind checks the
 * ids in a fixed order and returns a binding only when all seven views are found, so callers can
 * use every field without null checks; otherwise it throws and no binding exists.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempCompeteTaskListItemBinding implements ViewBinding {
  /**
   * Root of the item layout, handed out by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCompetitionState;

  @NonNull
  public final TextView tvCirclePoint;

  @NonNull
  public final TextView tvCompetitonDescription;

  @NonNull
  public final TextView tvRewardType;

  @NonNull
  public final TextView tvRewardType2;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Stores the views found by bind; all fields are final, so a binding keeps pointing at the same
   * views for its whole life.
   */
  private TempCompeteTaskListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCompetitionState, @NonNull TextView tvCirclePoint,
      @NonNull TextView tvCompetitonDescription, @NonNull TextView tvRewardType,
      @NonNull TextView tvRewardType2, @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.ivCompetitionState = ivCompetitionState;
    this.tvCirclePoint = tvCirclePoint;
    this.tvCompetitonDescription = tvCompetitonDescription;
    this.tvRewardType = tvRewardType;
    this.tvRewardType2 = tvRewardType2;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempCompeteTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCompeteTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below so that
    // bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.temp_compete_task_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCompeteTaskListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The sequence of lookups decides what is reported: with both tv_reward_type and tv_task_time
    // missing, the loop stops at tv_reward_type and the exception names only that id.
    missingId: {
      id = R.id.iv_competition_state;
      ImageView ivCompetitionState = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionState == null) {
        break missingId;
      }

      id = R.id.tv_circle_point;
      TextView tvCirclePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePoint == null) {
        break missingId;
      }

      id = R.id.tv_competiton_description;
      TextView tvCompetitonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitonDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_type;
      TextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      id = R.id.tv_reward_type2;
      TextView tvRewardType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType2 == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of any other class throws
      // ClassCastException here.
      return new TempCompeteTaskListItemBinding((FrameLayout) rootView, ivCompetitionState,
          tvCirclePoint, tvCompetitonDescription, tvRewardType, tvRewardType2, tvTaskName,
          tvTaskTime);
    }
    // getResourceName turns the numeric id left by the break into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
