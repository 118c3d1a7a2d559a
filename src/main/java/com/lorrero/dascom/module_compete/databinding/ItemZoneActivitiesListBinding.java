/*
 * Holds typed references to the views of the item_zone_activities_list layout so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one
 * absent. Only when all six children are found does it call the private constructor, so every
 * public field of an instance is non-null. getRoot returns the same RelativeLayout that bind
 * received.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * Activity s list 资源文件
 */
public final class ItemZoneActivitiesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final CustomRoundImageView activitiesRoundImage;

  @NonNull
  public final TextView activityState;

  @NonNull
  public final View articleLine;

  @NonNull
  public final RelativeLayout rlActivities;

  private ItemZoneActivitiesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTime, @NonNull TextView actionTitle,
      @NonNull CustomRoundImageView activitiesRoundImage, @NonNull TextView activityState,
      @NonNull View articleLine, @NonNull RelativeLayout rlActivities) {
    this.rootView = rootView;
    this.actionTime = actionTime;
    this.actionTitle = actionTitle;
    this.activitiesRoundImage = activitiesRoundImage;
    this.activityState = activityState;
    this.articleLine = articleLine;
    this.rlActivities = rlActivities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneActivitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still supplies layout parameters. Adding the root by hand afterwards means bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_zone_activities_list, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneActivitiesListBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id of
    // the first child that was not found.
    int id;
    missingId: {
      id = R.id.action_time;
      TextView actionTime = ViewBindings.findChildViewById(rootView, id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.activities_round_image;
      CustomRoundImageView activitiesRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRoundImage == null) {
        break missingId;
      }

      id = R.id.activity_state;
      TextView activityState = ViewBindings.findChildViewById(rootView, id);
      if (activityState == null) {
        break missingId;
      }

      id = R.id.article_line;
      View articleLine = ViewBindings.findChildViewById(rootView, id);
      if (articleLine == null) {
        break missingId;
      }

      id = R.id.rl_activities;
      RelativeLayout rlActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlActivities == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemZoneActivitiesListBinding((RelativeLayout) rootView, actionTime, actionTitle,
          activitiesRoundImage, activityState, articleLine, rlActivities);
    }
    // The message names the missing view by resource name; a missing action_title, for example,
    // gives text ending in id/action_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
