/*
 * Exposes the fifteen views of the activity_sport_create_unit_team layout as final fields under a
 * LinearLayout root, among them the etTeamName EditText, the swJoin Switch and the tvSubmit
 * TextView. inflate builds the tree and passes its root to bind, which resolves each id in turn.
 * The first id that is absent ends the lookups and leads to a NullPointerException naming it. Only
 * a complete set reaches the private constructor, so every field of a returned binding is non-null
 * and points at the same view for the binding's lifetime.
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

public final class ActivitySportCreateUnitTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final RelativeLayout createUnitTeamTitle;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUnitTeamPic;

  @NonNull
  public final RelativeLayout rlBelong;

  @NonNull
  public final RelativeLayout rlServer;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlTeamPic;

  @NonNull
  public final Switch swJoin;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Six TextView and five RelativeLayout parameters share their types, so type checking cannot
   * catch two swapped arguments. The call at the end of bind must keep exactly this order.
   */
  private ActivitySportCreateUnitTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull RelativeLayout createUnitTeamTitle,
      @NonNull EditText etTeamName, @NonNull ImageView ivBack, @NonNull ImageView ivUnitTeamPic,
      @NonNull RelativeLayout rlBelong, @NonNull RelativeLayout rlServer,
      @NonNull RelativeLayout rlSwitch, @NonNull RelativeLayout rlTeamPic,
      @NonNull Switch swJoin, @NonNull TextView tvBelong, @NonNull TextView tvDesc,
      @NonNull TextView tvJoinTeam, @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.createUnitTeamTitle = createUnitTeamTitle;
    this.etTeamName = etTeamName;
    this.ivBack = ivBack;
    this.ivUnitTeamPic = ivUnitTeamPic;
    this.rlBelong = rlBelong;
    this.rlServer = rlServer;
    this.rlSwitch = rlSwitch;
    this.rlTeamPic = rlTeamPic;
    this.swJoin = swJoin;
    this.tvBelong = tvBelong;
    this.tvDesc = tvDesc;
    this.tvJoinTeam = tvJoinTeam;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as a LinearLayout, which matches the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivitySportCreateUnitTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root is then left for the caller to place,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportCreateUnitTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the return value of this inflate as the
    // layout's own root, which bind needs. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sport_create_unit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportCreateUnitTeamBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Every lookup first stores its id and then tests the result. A break from any step therefore
    // leaves id naming exactly the view that was not found.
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

      id = R.id.rl_server;
      RelativeLayout rlServer = ViewBindings.findChildViewById(rootView, id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_team_pic;
      RelativeLayout rlTeamPic = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamPic == null) {
        break missingId;
      }

      id = R.id.sw_join;
      // findChildViewById returns whichever view carries the id, and the assignment casts it to
      // the local's type. A view of another class under sw_join would throw ClassCastException
      // here instead of reaching the missing-view path.
      Switch swJoin = ViewBindings.findChildViewById(rootView, id);
      if (swJoin == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Fifteen non-null views reach this point. The root cast assumes the layout's top element is
      // a LinearLayout; any other root class throws ClassCastException here.
      return new ActivitySportCreateUnitTeamBinding((LinearLayout) rootView, billboardTitle,
          createUnitTeamTitle, etTeamName, ivBack, ivUnitTeamPic, rlBelong, rlServer, rlSwitch,
          rlTeamPic, swJoin, tvBelong, tvDesc, tvJoinTeam, tvStatusBar, tvSubmit);
    }
    // For example, if every lookup up to rl_switch succeeds but rl_team_pic is absent, id holds
    // rl_team_pic's id. The message then ends with its resource name, in the form id/rl_team_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
