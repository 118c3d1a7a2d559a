/*
 * Wraps the item_sport_sel_team_level layout so callers hold typed references to its views instead
 * of searching by id each time. Either inflate, which always ends in bind, or bind on an existing
 * tree produces an instance. bind checks each required child in order and throws on the first
 * absent one, so an instance exists only when every field is filled. rlLayout and getRoot both
 * return the top RelativeLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemSportSelTeamLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreSigned;

  /**
   * Not a child: bind sets it to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFirstTeamName;

  @NonNull
  public final View vLine;

  private ItemSportSelTeamLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreSigned, @NonNull RelativeLayout rlLayout, @NonNull TextView tvChoose,
      @NonNull TextView tvFirstTeamName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMoreSigned = ivMoreSigned;
    this.rlLayout = rlLayout;
    this.tvChoose = tvChoose;
    this.tvFirstTeamName = tvFirstTeamName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportSelTeamLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportSelTeamLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while still returning the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.item_sport_sel_team_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportSelTeamLevelBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.iv_more_signed;
      ImageView ivMoreSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSigned == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since ViewBindings.findChildViewById searches
      // only beneath the root and would never match it.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_first_team_name;
      TextView tvFirstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTeamName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSportSelTeamLevelBinding((RelativeLayout) rootView, ivMoreSigned, rlLayout,
          tvChoose, tvFirstTeamName, vLine);
    }
    // Reached only by a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
