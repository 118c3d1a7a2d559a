/*
 * Binds the item_unit_team_member layout: a RelativeLayout root over a CircleImageView, a plain
 * View, a nested RelativeLayout and three TextViews. Either inflate path ends in bind. bind looks
 * up the six ids in a fixed order and throws NullPointerException naming the first one absent;
 * otherwise it returns an instance whose final fields are all non-null for its lifetime.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemUnitTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the lib_base CircleImageView, so the view under iv_header must be of that class or
   * a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUserName;

  private ItemUnitTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull View lineBroadcast,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvAccess, @NonNull TextView tvRefuse,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.lineBroadcast = lineBroadcast;
    this.rlHeader = rlHeader;
    this.tvAccess = tvAccess;
    this.tvRefuse = tvRefuse;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached view; with no parent, the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params; it returns the layout's own root
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_unit_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitTeamMemberBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      // A rootView that is not a ViewGroup yields null on every lookup, so it fails here and
      // reports iv_header.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_access;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only now, after all six children are found, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new ItemUnitTeamMemberBinding((RelativeLayout) rootView, ivHeader, lineBroadcast,
          rlHeader, tvAccess, tvRefuse, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
