/*
 * Gives typed access to the views of the activity_choose_unit_team layout so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which searches the root for thirteen
 * required child ids in a fixed order and hands the results to the private constructor, the only
 * place an instance is made. All references are final, so one binding belongs to one inflated view
 * tree, and inflating again needs a new binding. A root that is not a RelativeLayout, or that
 * lacks any listed id, fails inside bind rather than later where a view is used.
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

public final class ActivityChooseUnitTeamBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final RelativeLayout chooseUnitTeamTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlCreateTeam;

  @NonNull
  public final RelativeLayout rlEnjoin;

  @NonNull
  public final RelativeLayout rlJoinTeam;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEnjoinTeam;

  @NonNull
  public final TextView tvGoCompete;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTips;

  private ActivityChooseUnitTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billboardTitle, @NonNull RelativeLayout chooseUnitTeamTitle,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlCreateTeam,
      @NonNull RelativeLayout rlEnjoin, @NonNull RelativeLayout rlJoinTeam,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView tvCreate,
      @NonNull TextView tvEnjoinTeam, @NonNull TextView tvGoCompete, @NonNull TextView tvJoinTeam,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.chooseUnitTeamTitle = chooseUnitTeamTitle;
    this.ivBack = ivBack;
    this.rlCreateTeam = rlCreateTeam;
    this.rlEnjoin = rlEnjoin;
    this.rlJoinTeam = rlJoinTeam;
    this.rlSuccess = rlSuccess;
    this.tvCreate = tvCreate;
    this.tvEnjoinTeam = tvEnjoinTeam;
    this.tvGoCompete = tvGoCompete;
    this.tvJoinTeam = tvJoinTeam;
    this.tvStatusBar = tvStatusBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root gets no layout params
   * derived from a container.
   */
  @NonNull
  public static ActivityChooseUnitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToParent fixed at false, so parent, if given, only shapes the
   * root's layout params. The root is then added by hand when attachToParent is true, which needs
   * a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ActivityChooseUnitTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_unit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the new root itself, not parent, so other children of parent never satisfy a
    // lookup.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUnitTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw with id still set to the id that failed.
    missingId: {
      // Lookups follow this fixed order: if tv_create and tv_tips are both absent, the exception
      // names tv_create, and tv_tips is never searched.
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.choose_unit_team_title;
      RelativeLayout chooseUnitTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseUnitTeamTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_create_team;
      RelativeLayout rlCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateTeam == null) {
        break missingId;
      }

      id = R.id.rl_enjoin;
      RelativeLayout rlEnjoin = ViewBindings.findChildViewById(rootView, id);
      if (rlEnjoin == null) {
        break missingId;
      }

      id = R.id.rl_join_team;
      RelativeLayout rlJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinTeam == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_enjoin_team;
      TextView tvEnjoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_go_compete;
      TextView tvGoCompete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCompete == null) {
        break missingId;
      }

      id = R.id.tv_join_team;
      TextView tvJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityChooseUnitTeamBinding((RelativeLayout) rootView, billboardTitle,
          chooseUnitTeamTitle, ivBack, rlCreateTeam, rlEnjoin, rlJoinTeam, rlSuccess, tvCreate,
          tvEnjoinTeam, tvGoCompete, tvJoinTeam, tvStatusBar, tvTips);
    }
    // getResourceName gives the id as package:type/entry, so the message shows a readable name
    // instead of the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
