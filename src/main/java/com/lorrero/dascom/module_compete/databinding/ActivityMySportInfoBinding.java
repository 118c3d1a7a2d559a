/*
 * Gives typed, final references to the views of the activity_my_sport_info layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which resolves nineteen child
 * views by resource ID and passes them with the root to the private constructor, so an instance
 * exists only when every lookup succeeded. getRoot then returns the same RelativeLayout that bind
 * received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMySportInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; its
   * RelativeLayout type is why bind casts the incoming root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSignUpTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSouvenir;

  @NonNull
  public final LinearLayout signUpInfoLl;

  @NonNull
  public final NoScrollListview signUpListView;

  @NonNull
  public final TextView tvGoodsTags;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignUpTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private so that bind is the only way in; it stores the references without checking them,
   * relying on bind having already rejected any null.
   */
  private ActivityMySportInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billboardTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llSignUpTime,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTarget, @NonNull LinearLayout llTeam,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvSouvenir,
      @NonNull LinearLayout signUpInfoLl, @NonNull NoScrollListview signUpListView,
      @NonNull TextView tvGoodsTags, @NonNull TextView tvMyTeam, @NonNull TextView tvNickName,
      @NonNull TextView tvSignUpTime, @NonNull TextView tvStartTime, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.ivBack = ivBack;
    this.llInvite = llInvite;
    this.llNickName = llNickName;
    this.llSignUpTime = llSignUpTime;
    this.llStartTime = llStartTime;
    this.llTarget = llTarget;
    this.llTeam = llTeam;
    this.rlTitle = rlTitle;
    this.rvSouvenir = rvSouvenir;
    this.signUpInfoLl = signUpInfoLl;
    this.signUpListView = signUpListView;
    this.tvGoodsTags = tvGoodsTags;
    this.tvMyTeam = tvMyTeam;
    this.tvNickName = tvNickName;
    this.tvSignUpTime = tvSignUpTime;
    this.tvStartTime = tvStartTime;
    this.tvStatusBar = tvStatusBar;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have nothing to build params from, and
   * nothing is attached, so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityMySportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given: the parent only supplies layout params,
    // and the inflater then returns the layout's own root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_my_sport_info, parent, false);
    // Requesting attachment with a null parent reaches addView on null and throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySportInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives failures one exit: a null lookup breaks past the return to the throw
    // below, and since id was set just before that lookup it still holds the failing ID.
    missingId: {
      id = R.id.billboard_title;
      // findChildViewById searches beneath the root, not the root itself, and returns null when
      // rootView is not a ViewGroup, in which case this first lookup fails and billboard_title is
      // the ID reported.
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_sign_up_time;
      LinearLayout llSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpTime == null) {
        break missingId;
      }

      id = R.id.ll_start_Time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_souvenir;
      RecyclerView rvSouvenir = ViewBindings.findChildViewById(rootView, id);
      if (rvSouvenir == null) {
        break missingId;
      }

      id = R.id.sign_up_info_ll;
      LinearLayout signUpInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (signUpInfoLl == null) {
        break missingId;
      }

      id = R.id.sign_up_list_view;
      NoScrollListview signUpListView = ViewBindings.findChildViewById(rootView, id);
      if (signUpListView == null) {
        break missingId;
      }

      id = R.id.tv_goodsTags;
      TextView tvGoodsTags = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTags == null) {
        break missingId;
      }

      id = R.id.tv_my_team;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_time;
      TextView tvSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTime == null) {
        break missingId;
      }

      id = R.id.tv_start_Time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast needs the layout's root
      // element to be a RelativeLayout, otherwise a ClassCastException replaces the missing-view
      // error.
      return new ActivityMySportInfoBinding((RelativeLayout) rootView, billboardTitle, ivBack,
          llInvite, llNickName, llSignUpTime, llStartTime, llTarget, llTeam, rlTitle, rvSouvenir,
          signUpInfoLl, signUpListView, tvGoodsTags, tvMyTeam, tvNickName, tvSignUpTime,
          tvStartTime, tvStatusBar, tvTarget);
    }
    // Worked case: if billboard_title and iv_back exist but ll_invite does not, id still equals
    // R.id.ll_invite here, and getResourceName yields its full name ending in id/ll_invite, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so only the message separates a missing view
    // from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
