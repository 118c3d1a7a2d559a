/*
 * Binds the star-team layout. It inflates the layout from resources, finds the image, list, title
 * row and title text by id, and keeps them in final fields. Both inflate overloads end in bind,
 * which is also the entry point when the view tree already exists. bind either returns a complete
 * instance or throws, so no field is ever null. The root must be a LinearLayout, and llStarTeam is
 * that same root object.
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteStarTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreStarTeam;

  @NonNull
  public final LinearLayout llStarTeam;

  @NonNull
  public final NoScrollListview lvStarTeam;

  @NonNull
  public final RelativeLayout rlStarTeamTitle;

  @NonNull
  public final TextView tvStarTeamTitle;

  /**
   * Private, so bind is the only caller, and it passes views it has already found.
   */
  private LayoutCompeteStarTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreStarTeam, @NonNull LinearLayout llStarTeam,
      @NonNull NoScrollListview lvStarTeam, @NonNull RelativeLayout rlStarTeamTitle,
      @NonNull TextView tvStarTeamTitle) {
    this.rootView = rootView;
    this.ivMoreStarTeam = ivMoreStarTeam;
    this.llStarTeam = llStarTeam;
    this.lvStarTeam = lvStarTeam;
    this.rlStarTeamTitle = rlStarTeamTitle;
    this.tvStarTeamTitle = tvStarTeamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteStarTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the resource's root are not applied; callers who
    // add the root later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteStarTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done below. So parent only shapes the root's
    // layout params, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_compete_star_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteStarTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_more_star_team;
      // findChildViewById takes its type from this assignment. A view with this id but another
      // class throws ClassCastException, not the missing-view error.
      ImageView ivMoreStarTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStarTeam == null) {
        break missingId;
      }

      // The root itself serves as llStarTeam. A root that is not a LinearLayout throws
      // ClassCastException here, outside the labelled block's handling.
      LinearLayout llStarTeam = (LinearLayout) rootView;

      id = R.id.lv_star_team;
      NoScrollListview lvStarTeam = ViewBindings.findChildViewById(rootView, id);
      if (lvStarTeam == null) {
        break missingId;
      }

      id = R.id.rl_star_team_title;
      RelativeLayout rlStarTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStarTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_team_title;
      TextView tvStarTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTeamTitle == null) {
        break missingId;
      }

      return new LayoutCompeteStarTeamBinding((LinearLayout) rootView, ivMoreStarTeam, llStarTeam,
          lvStarTeam, rlStarTeamTitle, tvStarTeamTitle);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, a missing list
    // leaves id at R.id.lv_star_team, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
