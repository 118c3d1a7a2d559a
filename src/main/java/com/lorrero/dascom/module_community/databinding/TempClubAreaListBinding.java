/*
 * Gives typed access to the fourteen views of the temp_club_area_list layout: a circular head
 * image, three linear layouts, a plain View, five star images and four text views. Both inflate
 * overloads hand the new root to bind, which looks the views up one by one in field order. It
 * throws, naming the first id not found, before any binding is constructed. A binding therefore
 * exists only when all fourteen views are present and the root is a RelativeLayout, and its final
 * fields never change.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class TempClubAreaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as CircleImageView here, while the activity-list binding binds iv_activity_head as
   * ImageView. bind casts to the declared type, so this layout must place a CircleImageView at
   * that id.
   */
  @NonNull
  public final CircleImageView ivActivityHead;

  /**
   * layout_star and each star image are found independently from rootView, so the stars resolve
   * wherever they sit in the tree, not only inside layout_star.
   */
  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final LinearLayout llNearbyInstructor;

  @NonNull
  public final LinearLayout llSummary;

  /**
   * Five separate fields rather than an array, so code that needs to walk the stars in order has
   * to gather them itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tvInstructor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNearbyDistance;

  @NonNull
  public final TextView tvTime;

  private TempClubAreaListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivActivityHead, @NonNull LinearLayout layoutStar,
      @NonNull View lineBroadcast, @NonNull LinearLayout llNearbyInstructor,
      @NonNull LinearLayout llSummary, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView tvInstructor, @NonNull TextView tvName,
      @NonNull TextView tvNearbyDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivActivityHead = ivActivityHead;
    this.layoutStar = layoutStar;
    this.lineBroadcast = lineBroadcast;
    this.llNearbyInstructor = llNearbyInstructor;
    this.llSummary = llSummary;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvInstructor = tvInstructor;
    this.tvName = tvName;
    this.tvNearbyDistance = tvNearbyDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the new root, not the parent that LayoutInflater returns when
    // attaching; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.temp_club_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubAreaListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_activity_head;
      CircleImageView ivActivityHead = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityHead == null) {
        break missingId;
      }

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_nearby_instructor;
      LinearLayout llNearbyInstructor = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyInstructor == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      // Example: if star3 is missing, star1 and star2 have already been found, the break leaves id
      // at R.id.star3, the lookups from star4 through tv_time never run, and the message names
      // star3.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextView tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nearby_distance;
      TextView tvNearbyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all fourteen lookups, so a different root class
      // throws ClassCastException here, not the missing-view error.
      return new TempClubAreaListBinding((RelativeLayout) rootView, ivActivityHead, layoutStar,
          lineBroadcast, llNearbyInstructor, llSummary, star1, star2, star3, star4, star5,
          tvInstructor, tvName, tvNearbyDistance, tvTime);
    }
    // getResourceName gives the id's full package:type/entry name, so the message carries a
    // readable name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
