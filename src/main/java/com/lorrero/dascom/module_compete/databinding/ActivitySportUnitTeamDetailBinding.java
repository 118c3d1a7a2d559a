/*
 * Builds and holds typed references to 30 views of the activity_sport_unit_team_detail layout, so
 * a screen can reach them without repeated lookups. Control flows one way: either inflate overload
 * turns the layout into a view tree and passes its root to bind. bind finds each child by id in a
 * fixed order, and only after every lookup succeeds does it call the private constructor. All
 * fields are final and set once, so the object holds no state that changes. If the layout lacks
 * any of the ids, or its root is not a LinearLayout, bind throws instead of returning a partial
 * binding.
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

import com.lorrero.dascom.module_compete.R;

/**
 * The constructor is private, so instances exist only through bind, and every field below is
 * non-null for the life of the object.
 */
public final class ActivitySportUnitTeamDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final TextView btnEdit;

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
   * Held as a plain View, so any view type declared under line_last is accepted.
   */
  @NonNull
  public final View lineLast;

  @NonNull
  public final LinearLayout llJoinTeam;

  @NonNull
  public final RelativeLayout rlInvitationReceive;

  /**
   * Typed as LinearLayout even though its name starts like the RelativeLayout fields. The layout
   * must declare a LinearLayout, or a subclass, under rl_invitation_send, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlInvitationSend;

  @NonNull
  public final RelativeLayout rlMemberReview;

  @NonNull
  public final RelativeLayout rlTeamBelong;

  @NonNull
  public final RelativeLayout rlTeamMember;

  @NonNull
  public final RelativeLayout rlTeamPic;

  @NonNull
  public final TextView tvAgreeReceive;

  @NonNull
  public final TextView tvBackTeam;

  @NonNull
  public final TextView tvBelongName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExamineMember;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvRefuseReceive;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTeamBelong;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNum;

  @NonNull
  public final TextView tvTextDuizhang;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvTransferReceive;

  /**
   * Stores views that bind has already found and checks nothing itself, so code outside this class
   * cannot build a binding with null fields.
   */
  private ActivitySportUnitTeamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull TextView btnEdit,
      @NonNull RelativeLayout createUnitTeamTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivReview, @NonNull ImageView ivTeamMem, @NonNull ImageView ivUnitTeamPic,
      @NonNull View lineLast, @NonNull LinearLayout llJoinTeam,
      @NonNull RelativeLayout rlInvitationReceive, @NonNull LinearLayout rlInvitationSend,
      @NonNull RelativeLayout rlMemberReview, @NonNull RelativeLayout rlTeamBelong,
      @NonNull RelativeLayout rlTeamMember, @NonNull RelativeLayout rlTeamPic,
      @NonNull TextView tvAgreeReceive, @NonNull TextView tvBackTeam,
      @NonNull TextView tvBelongName, @NonNull TextView tvCancel,
      @NonNull TextView tvExamineMember, @NonNull TextView tvJoinTeam,
      @NonNull TextView tvLeaderName, @NonNull TextView tvRefuseReceive,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTeamBelong, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNum, @NonNull TextView tvTextDuizhang,
      @NonNull TextView tvTransferName, @NonNull TextView tvTransferReceive) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.btnEdit = btnEdit;
    this.createUnitTeamTitle = createUnitTeamTitle;
    this.ivBack = ivBack;
    this.ivReview = ivReview;
    this.ivTeamMem = ivTeamMem;
    this.ivUnitTeamPic = ivUnitTeamPic;
    this.lineLast = lineLast;
    this.llJoinTeam = llJoinTeam;
    this.rlInvitationReceive = rlInvitationReceive;
    this.rlInvitationSend = rlInvitationSend;
    this.rlMemberReview = rlMemberReview;
    this.rlTeamBelong = rlTeamBelong;
    this.rlTeamMember = rlTeamMember;
    this.rlTeamPic = rlTeamPic;
    this.tvAgreeReceive = tvAgreeReceive;
    this.tvBackTeam = tvBackTeam;
    this.tvBelongName = tvBelongName;
    this.tvCancel = tvCancel;
    this.tvExamineMember = tvExamineMember;
    this.tvJoinTeam = tvJoinTeam;
    this.tvLeaderName = tvLeaderName;
    this.tvRefuseReceive = tvRefuseReceive;
    this.tvStatusBar = tvStatusBar;
    this.tvTeamBelong = tvTeamBelong;
    this.tvTeamName = tvTeamName;
    this.tvTeamNum = tvTeamNum;
    this.tvTextDuizhang = tvTextDuizhang;
    this.tvTransferName = tvTransferName;
    this.tvTransferReceive = tvTransferReceive;
  }

  /**
   * Returns the same root instance on every call: the view bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivitySportUnitTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivitySportUnitTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // receives the LinearLayout; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_sport_unit_team_detail, parent, false);
    // Attaching by hand after inflation keeps the returned root correct while still placing it in
    // parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as an exception from bind, and by then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, either from inflate or from a layout inflated elsewhere,
   * and looks each id up beneath rootView.
   */
  @NonNull
  public static ActivitySportUnitTeamDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block at its first null. Execution then skips the
    // return and reaches the throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // order is reported. For example, if billboard_title exists and btn_edit does not, the error
      // names btn_edit.
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.line_last;
      View lineLast = ViewBindings.findChildViewById(rootView, id);
      if (lineLast == null) {
        break missingId;
      }

      id = R.id.ll_join_team;
      LinearLayout llJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTeam == null) {
        break missingId;
      }

      id = R.id.rl_invitation_receive;
      RelativeLayout rlInvitationReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlInvitationReceive == null) {
        break missingId;
      }

      id = R.id.rl_invitation_send;
      LinearLayout rlInvitationSend = ViewBindings.findChildViewById(rootView, id);
      if (rlInvitationSend == null) {
        break missingId;
      }

      id = R.id.rl_member_review;
      RelativeLayout rlMemberReview = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberReview == null) {
        break missingId;
      }

      id = R.id.rl_team_belong;
      RelativeLayout rlTeamBelong = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamBelong == null) {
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

      id = R.id.tv_agree_receive;
      TextView tvAgreeReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeReceive == null) {
        break missingId;
      }

      id = R.id.tv_back_team;
      TextView tvBackTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTeam == null) {
        break missingId;
      }

      id = R.id.tv_belong_name;
      TextView tvBelongName = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_refuse_receive;
      TextView tvRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReceive == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_team_belong;
      TextView tvTeamBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBelong == null) {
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

      id = R.id.tv_text_duizhang;
      TextView tvTextDuizhang = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDuizhang == null) {
        break missingId;
      }

      id = R.id.tv_transfer_name;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_receive;
      TextView tvTransferReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferReceive == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. The cast requires the root itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySportUnitTeamDetailBinding((LinearLayout) rootView, billboardTitle,
          btnEdit, createUnitTeamTitle, ivBack, ivReview, ivTeamMem, ivUnitTeamPic, lineLast,
          llJoinTeam, rlInvitationReceive, rlInvitationSend, rlMemberReview, rlTeamBelong,
          rlTeamMember, rlTeamPic, tvAgreeReceive, tvBackTeam, tvBelongName, tvCancel,
          tvExamineMember, tvJoinTeam, tvLeaderName, tvRefuseReceive, tvStatusBar, tvTeamBelong,
          tvTeamName, tvTeamNum, tvTextDuizhang, tvTransferName, tvTransferReceive);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull contract of bind and of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
