/*
 * Binds the item_dynamic_fragment_insider_info layout to sixteen typed fields: LinearLayout,
 * RelativeLayout, ImageView, CircleImageView and TextView children, plus two views typed only as
 * View. bind resolves fifteen ids in a fixed order. llMemberInfo is not looked up but taken as the
 * LinearLayout root itself. A binding exists only when every lookup succeeds; otherwise bind
 * throws, naming the first absent id. The inflate overloads build the tree from the layout and
 * pass its root to bind, and getRoot returns that same LinearLayout.
 */
package com.lorrero.dascom.module_community.databinding;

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
import com.lorrero.dascom.module_community.R;

public final class ItemDynamicFragmentInsiderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike llMemberInfo, so it is looked up separately and is not the
   * root object.
   */
  @NonNull
  public final LinearLayout clubInsider;

  @NonNull
  public final CircleImageView cvClubHead;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup, and only its
   * absence makes bind fail. The same holds for lineInfo.
   */
  @NonNull
  public final View insiderLine;

  @NonNull
  public final ImageView ivLeaderIcon;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final View lineInfo;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llMemberInfo;

  @NonNull
  public final RelativeLayout rlClubGrade;

  @NonNull
  public final RelativeLayout rlClubHead;

  @NonNull
  public final RelativeLayout rlMemberInfo;

  @NonNull
  public final TextView tvApplyInsider;

  @NonNull
  public final TextView tvAuthState;

  @NonNull
  public final TextView tvClubGrade;

  @NonNull
  public final TextView tvMyActivity;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvScore;

  /**
   * Arguments arrive in the same order in which bind looks up the ids, with llMemberInfo at the
   * position where bind takes it from the root. The constructor only stores them.
   */
  private ItemDynamicFragmentInsiderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clubInsider, @NonNull CircleImageView cvClubHead,
      @NonNull View insiderLine, @NonNull ImageView ivLeaderIcon, @NonNull ImageView ivRule,
      @NonNull View lineInfo, @NonNull LinearLayout llMemberInfo,
      @NonNull RelativeLayout rlClubGrade, @NonNull RelativeLayout rlClubHead,
      @NonNull RelativeLayout rlMemberInfo, @NonNull TextView tvApplyInsider,
      @NonNull TextView tvAuthState, @NonNull TextView tvClubGrade, @NonNull TextView tvMyActivity,
      @NonNull TextView tvPrompt, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clubInsider = clubInsider;
    this.cvClubHead = cvClubHead;
    this.insiderLine = insiderLine;
    this.ivLeaderIcon = ivLeaderIcon;
    this.ivRule = ivRule;
    this.lineInfo = lineInfo;
    this.llMemberInfo = llMemberInfo;
    this.rlClubGrade = rlClubGrade;
    this.rlClubHead = rlClubHead;
    this.rlMemberInfo = rlMemberInfo;
    this.tvApplyInsider = tvApplyInsider;
    this.tvAuthState = tvAuthState;
    this.tvClubGrade = tvClubGrade;
    this.tvMyActivity = tvMyActivity;
    this.tvPrompt = tvPrompt;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFragmentInsiderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFragmentInsiderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation without attaching. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_fragment_insider_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFragmentInsiderInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if all six views from club_insider through line_info are found but rl_club_grade is
    // missing, id is R.id.rl_club_grade at the break. The remaining eight lookups never run.
    missingId: {
      id = R.id.club_insider;
      // Each lookup result is cast to the declared type of its local. An id that resolves to an
      // unexpected widget class therefore fails with a ClassCastException instead of the
      // missing-view message.
      LinearLayout clubInsider = ViewBindings.findChildViewById(rootView, id);
      if (clubInsider == null) {
        break missingId;
      }

      id = R.id.cv_club_head;
      CircleImageView cvClubHead = ViewBindings.findChildViewById(rootView, id);
      if (cvClubHead == null) {
        break missingId;
      }

      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.iv_leader_icon;
      ImageView ivLeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.line_info;
      View lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      // No lookup for this field: it is the root itself, so it can never trigger the break.
      LinearLayout llMemberInfo = (LinearLayout) rootView;

      id = R.id.rl_club_grade;
      RelativeLayout rlClubGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlClubGrade == null) {
        break missingId;
      }

      id = R.id.rl_club_head;
      RelativeLayout rlClubHead = ViewBindings.findChildViewById(rootView, id);
      if (rlClubHead == null) {
        break missingId;
      }

      id = R.id.rl_member_info;
      RelativeLayout rlMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_insider;
      TextView tvApplyInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInsider == null) {
        break missingId;
      }

      id = R.id.tv_auth_state;
      TextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      id = R.id.tv_club_grade;
      TextView tvClubGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvClubGrade == null) {
        break missingId;
      }

      id = R.id.tv_my_activity;
      TextView tvMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActivity == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, which is what makes the
      // @NonNull annotations on the fields hold.
      return new ItemDynamicFragmentInsiderInfoBinding((LinearLayout) rootView, clubInsider,
          cvClubHead, insiderLine, ivLeaderIcon, ivRule, lineInfo, llMemberInfo, rlClubGrade,
          rlClubHead, rlMemberInfo, tvApplyInsider, tvAuthState, tvClubGrade, tvMyActivity,
          tvPrompt, tvScore);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
