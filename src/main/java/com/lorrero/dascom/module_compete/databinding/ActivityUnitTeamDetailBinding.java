/*
 * Binds the activity_unit_team_detail layout, exposing thirty required child views as final typed
 * fields with no nested bindings. The inflate overloads create the tree and pass its root to bind.
 * bind checks the ids one at a time, in the same order as the fields, and calls the private
 * constructor only once all thirty are found. A missing view aborts with an exception naming it,
 * so callers never get a binding with null fields. Because the fields are final, the binding
 * mirrors one inflated tree for its whole life.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityUnitTeamDetailBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  /**
   * Typed as the library's CircleImageView, so the layout must declare that class for civ_header
   * or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RelativeLayout createUnitTeamTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivTeamMem;

  @NonNull
  public final ImageView ivUnitTeamPic;

  /**
   * Held as a plain View, so any view class declared under line_last satisfies the lookup.
   */
  @NonNull
  public final View lineLast;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMemberReview;

  @NonNull
  public final RelativeLayout rlSlogan;

  /**
   * rl_slogan_5 is a separate required id from rl_slogan; both must exist, and so must each other
   * pair whose names differ only by the 5 suffix.
   */
  @NonNull
  public final RelativeLayout rlSlogan5;

  @NonNull
  public final RelativeLayout rlTeamBelong;

  @NonNull
  public final RelativeLayout rlTeamBelong5;

  @NonNull
  public final RelativeLayout rlTeamMember;

  @NonNull
  public final RelativeLayout rlTeamPic;

  @NonNull
  public final TextView tvBelongName;

  @NonNull
  public final TextView tvBelongName5;

  @NonNull
  public final TextView tvExamineMember;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvJoinTeam5;

  @NonNull
  public final TextView tvLeaderName;

  /**
   * tv_status_bar is also an id in the sibling team bindings; each binding searches only under its
   * own root, so those lookups do not interfere.
   */
  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeamBelong;

  @NonNull
  public final TextView tvTeamBelong5;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNum;

  @NonNull
  public final TextView tvTeamSlogan;

  @NonNull
  public final TextView tvTeamSlogan5;

  /**
   * Takes thirty views plus the root, in the same order bind passes them. Keeping the two lists
   * aligned matters because many arguments share a type, so a swap would still compile.
   */
  private ActivityUnitTeamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull CircleImageView civHeader,
      @NonNull RelativeLayout createUnitTeamTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivReview, @NonNull ImageView ivTeamMem, @NonNull ImageView ivUnitTeamPic,
      @NonNull View lineLast, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMemberReview, @NonNull RelativeLayout rlSlogan,
      @NonNull RelativeLayout rlSlogan5, @NonNull RelativeLayout rlTeamBelong,
      @NonNull RelativeLayout rlTeamBelong5, @NonNull RelativeLayout rlTeamMember,
      @NonNull RelativeLayout rlTeamPic, @NonNull TextView tvBelongName,
      @NonNull TextView tvBelongName5, @NonNull TextView tvExamineMember,
      @NonNull TextView tvJoinTeam, @NonNull TextView tvJoinTeam5, @NonNull TextView tvLeaderName,
      @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit, @NonNull TextView tvTeamBelong,
      @NonNull TextView tvTeamBelong5, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNum, @NonNull TextView tvTeamSlogan,
      @NonNull TextView tvTeamSlogan5) {
    // Each field is assigned exactly once here; being final, none can later be pointed at another
    // view.
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.civHeader = civHeader;
    this.createUnitTeamTitle = createUnitTeamTitle;
    this.ivBack = ivBack;
    this.ivReview = ivReview;
    this.ivTeamMem = ivTeamMem;
    this.ivUnitTeamPic = ivUnitTeamPic;
    this.lineLast = lineLast;
    this.rlHeader = rlHeader;
    this.rlMemberReview = rlMemberReview;
    this.rlSlogan = rlSlogan;
    this.rlSlogan5 = rlSlogan5;
    this.rlTeamBelong = rlTeamBelong;
    this.rlTeamBelong5 = rlTeamBelong5;
    this.rlTeamMember = rlTeamMember;
    this.rlTeamPic = rlTeamPic;
    this.tvBelongName = tvBelongName;
    this.tvBelongName5 = tvBelongName5;
    this.tvExamineMember = tvExamineMember;
    this.tvJoinTeam = tvJoinTeam;
    this.tvJoinTeam5 = tvJoinTeam5;
    this.tvLeaderName = tvLeaderName;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
    this.tvTeamBelong = tvTeamBelong;
    this.tvTeamBelong5 = tvTeamBelong5;
    this.tvTeamName = tvTeamName;
    this.tvTeamNum = tvTeamNum;
    this.tvTeamSlogan = tvTeamSlogan;
    this.tvTeamSlogan5 = tvTeamSlogan5;
  }

  /**
   * Lets generic ViewBinding code, such as setContentView(binding.getRoot()), use the LinearLayout
   * without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout parameters here; attaching is a separate step so the
    // tree is built the same way either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree whichever path was taken.
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTeamDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block turns thirty null checks into one exit path; any break skips the
    // constructor and reaches the throw with id already set.
    missingId: {
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.create_unit_team_title;
      RelativeLayout createUnitTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (createUnitTeamTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_team_mem;
      ImageView ivTeamMem = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamMem == null) {
        break missingId;
      }

      id = R.id.iv_unit_team_pic;
      ImageView ivUnitTeamPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitTeamPic == null) {
        break missingId;
      }

      // Checked like every other view even though it is only a View; a missing line_last fails
      // just as a missing text view would.
      id = R.id.line_last;
      View lineLast = ViewBindings.findChildViewById(rootView, id);
      if (lineLast == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_member_review;
      RelativeLayout rlMemberReview = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberReview == null) {
        break missingId;
      }

      id = R.id.rl_slogan;
      RelativeLayout rlSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rlSlogan == null) {
        break missingId;
      }

      // The checks run in this fixed order, and that order decides which id is reported. If both
      // rl_slogan and rl_slogan_5 were missing, only rl_slogan would be named.
      id = R.id.rl_slogan_5;
      RelativeLayout rlSlogan5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSlogan5 == null) {
        break missingId;
      }

      id = R.id.rl_team_belong;
      RelativeLayout rlTeamBelong = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamBelong == null) {
        break missingId;
      }

      id = R.id.rl_team_belong_5;
      RelativeLayout rlTeamBelong5 = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamBelong5 == null) {
        break missingId;
      }

      id = R.id.rl_team_member;
      RelativeLayout rlTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamMember == null) {
        break missingId;
      }

      id = R.id.rl_team_pic;
      RelativeLayout rlTeamPic = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamPic == null) {
        break missingId;
      }

      id = R.id.tv_belong_name;
      TextView tvBelongName = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongName == null) {
        break missingId;
      }

      id = R.id.tv_belong_name_5;
      TextView tvBelongName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongName5 == null) {
        break missingId;
      }

      id = R.id.tv_examine_member;
      TextView tvExamineMember = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineMember == null) {
        break missingId;
      }

      id = R.id.tv_join_team;
      TextView tvJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_join_team_5;
      TextView tvJoinTeam5 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeam5 == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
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

      id = R.id.tv_team_belong;
      TextView tvTeamBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBelong == null) {
        break missingId;
      }

      id = R.id.tv_team_belong_5;
      TextView tvTeamBelong5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBelong5 == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_team_slogan;
      TextView tvTeamSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSlogan == null) {
        break missingId;
      }

      id = R.id.tv_team_slogan_5;
      TextView tvTeamSlogan5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSlogan5 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the cast expects the layout root
      // to be a LinearLayout.
      return new ActivityUnitTeamDetailBinding((LinearLayout) rootView, billboardTitle, civHeader,
          createUnitTeamTitle, ivBack, ivReview, ivTeamMem, ivUnitTeamPic, lineLast, rlHeader,
          rlMemberReview, rlSlogan, rlSlogan5, rlTeamBelong, rlTeamBelong5, rlTeamMember, rlTeamPic,
          tvBelongName, tvBelongName5, tvExamineMember, tvJoinTeam, tvJoinTeam5, tvLeaderName,
          tvStatusBar, tvSubmit, tvTeamBelong, tvTeamBelong5, tvTeamName, tvTeamNum, tvTeamSlogan,
          tvTeamSlogan5);
    }
    // getResourceName turns the integer id into its readable name, for example
    // package:id/tv_submit when tv_submit is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
