/*
 * Binds the item_unit_team_list layout to typed fields: an ImageView, a plain View and two
 * TextViews under a RelativeLayout root. inflate produces the tree and calls bind. bind looks up
 * the four ids in order, breaks out at the first null, and returns an instance only when every
 * field can be filled.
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

public final class ItemUnitTeamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreSign;

  /**
   * Held as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvTeamName;

  private ItemUnitTeamListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMoreSign,
      @NonNull View lineBroadcast, @NonNull TextView tvChoose, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivMoreSign = ivMoreSign;
    this.lineBroadcast = lineBroadcast;
    this.tvChoose = tvChoose;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_team_list, parent, false);
    if (attachToParent) {
      // Done after inflation so bind receives the layout's root, not the parent; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitTeamListBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      // Checks run in this order, so a layout missing both iv_more_sign and tv_team_name reports
      // iv_more_sign.
      id = R.id.iv_more_sign;
      ImageView ivMoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSign == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only when all four children exist.
      return new ItemUnitTeamListBinding((RelativeLayout) rootView, ivMoreSign, lineBroadcast,
          tvChoose, tvTeamName);
    }
    // Reached only through a break, since success returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
