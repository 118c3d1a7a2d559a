/*
 * Gives typed access to the views of the temp_club_fragment_insider_info layout, so callers avoid
 * repeated lookups. An instance comes from an inflate overload, which inflates the layout and
 * passes its root to bind, or from calling bind on a root the caller already has. bind looks up
 * each required child by ID in a fixed order. It then either hands every found view to the private
 * constructor or throws, naming the first ID it could not find. All fields are final and set once
 * in the constructor.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class TempClubFragmentInsiderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubInsider;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final ImageView ivLeaderIcon;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final CircleImageView ivSign;

  @NonNull
  public final View lineInfo;

  @NonNull
  public final TextView tvApplyInsider;

  @NonNull
  public final TextView tvClubGrade;

  @NonNull
  public final TextView tvMyActivity;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so bind is the only way an instance is made, and bind calls it only after every
   * lookup returned a view; that is what lets each field be marked NonNull.
   */
  private TempClubFragmentInsiderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clubInsider, @NonNull View insiderLine, @NonNull ImageView ivLeaderIcon,
      @NonNull ImageView ivRule, @NonNull CircleImageView ivSign, @NonNull View lineInfo,
      @NonNull TextView tvApplyInsider, @NonNull TextView tvClubGrade,
      @NonNull TextView tvMyActivity, @NonNull TextView tvPrompt, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clubInsider = clubInsider;
    this.insiderLine = insiderLine;
    this.ivLeaderIcon = ivLeaderIcon;
    this.ivRule = ivRule;
    this.ivSign = ivSign;
    this.lineInfo = lineInfo;
    this.tvApplyInsider = tvApplyInsider;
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
  public static TempClubFragmentInsiderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a container; use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubFragmentInsiderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but it still receives the parent so it can build the
    // root's layout parameters from it; attaching is done by hand below. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.temp_club_fragment_insider_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubFragmentInsiderInfoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still holds the ID that failed. The lookups run in the order listed, so if iv_rule and
    // tv_score are both absent, the error names iv_rule.
    int id;
    missingId: {
      id = R.id.club_insider;
      LinearLayout clubInsider = ViewBindings.findChildViewById(rootView, id);
      if (clubInsider == null) {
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

      id = R.id.iv_sign;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // CircleImageView fails with ClassCastException rather than with the missing-view error.
      CircleImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.line_info;
      View lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_insider;
      TextView tvApplyInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInsider == null) {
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

      // Reached only when all eleven lookups found a view; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new TempClubFragmentInsiderInfoBinding((LinearLayout) rootView, clubInsider,
          insiderLine, ivLeaderIcon, ivRule, ivSign, lineInfo, tvApplyInsider, tvClubGrade,
          tvMyActivity, tvPrompt, tvScore);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
