/*
 * Binds fourteen views of the activity_create_unit_team layout under a LinearLayout root: two
 * EditTexts, three image views, three RelativeLayouts, a switch and five text views. Callers
 * either inflate the layout through an inflate overload or pass an existing root to bind. Either
 * way, bind performs every lookup and builds the binding through the private constructor. No
 * partially filled binding can exist: either all fourteen references are set, or a
 * NullPointerException names the first id that was not found.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityCreateUnitTeamBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the root element of the layout; bind casts the given root to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final RelativeLayout createUnitTeamTitle;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final EditText etTeamSlogan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUnitTeamPic;

  @NonNull
  public final RelativeLayout rlBelong;

  @NonNull
  public final RelativeLayout rlTeamPic;

  @NonNull
  public final Switch swJoin;

  @NonNull
  public final ImageView toNext;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCreateUnitTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull RelativeLayout createUnitTeamTitle,
      @NonNull EditText etTeamName, @NonNull EditText etTeamSlogan, @NonNull ImageView ivBack,
      @NonNull ImageView ivUnitTeamPic, @NonNull RelativeLayout rlBelong,
      @NonNull RelativeLayout rlTeamPic, @NonNull Switch swJoin, @NonNull ImageView toNext,
      @NonNull TextView tvBelong, @NonNull TextView tvJoinTeam, @NonNull TextView tvStatusBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.createUnitTeamTitle = createUnitTeamTitle;
    this.etTeamName = etTeamName;
    this.etTeamSlogan = etTeamSlogan;
    this.ivBack = ivBack;
    this.ivUnitTeamPic = ivUnitTeamPic;
    this.rlBelong = rlBelong;
    this.rlTeamPic = rlTeamPic;
    this.swJoin = swJoin;
    this.toNext = toNext;
    this.tvBelong = tvBelong;
    this.tvJoinTeam = tvJoinTeam;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUnitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes are not applied if the caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUnitTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call: passing true to the inflater would make it return
    // parent, and bind would then look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_create_unit_team, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent here, otherwise a
      // NullPointerException is raised.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUnitTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order of the fields. If both iv_back and tv_submit were absent, the block
    // breaks at iv_back, so that is the id reported, and tv_submit is never searched.
    missingId: {
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.create_unit_team_title;
      RelativeLayout createUnitTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (createUnitTeamTitle == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.et_team_slogan;
      EditText etTeamSlogan = ViewBindings.findChildViewById(rootView, id);
      if (etTeamSlogan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_unit_team_pic;
      ImageView ivUnitTeamPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitTeamPic == null) {
        break missingId;
      }

      id = R.id.rl_belong;
      RelativeLayout rlBelong = ViewBindings.findChildViewById(rootView, id);
      if (rlBelong == null) {
        break missingId;
      }

      id = R.id.rl_team_pic;
      RelativeLayout rlTeamPic = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamPic == null) {
        break missingId;
      }

      id = R.id.sw_join;
      Switch swJoin = ViewBindings.findChildViewById(rootView, id);
      if (swJoin == null) {
        break missingId;
      }

      id = R.id.to_next;
      ImageView toNext = ViewBindings.findChildViewById(rootView, id);
      if (toNext == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and any change here must match it. Several
      // neighbours share a type, such as the two EditTexts, so a swap would still compile.
      return new ActivityCreateUnitTeamBinding((LinearLayout) rootView, billboardTitle,
          createUnitTeamTitle, etTeamName, etTeamSlogan, ivBack, ivUnitTeamPic, rlBelong, rlTeamPic,
          swJoin, toNext, tvBelong, tvJoinTeam, tvStatusBar, tvSubmit);
    }
    // getResourceName gives the package-qualified name for id, so the message names a resource
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
