/*
 * Inflates the item_compete_team_member layout, or wraps a view already inflated from it, and
 * exposes its RelativeLayout root and nine descendants as public final fields. Callers go through
 * one of the inflate overloads or straight to bind. bind is the only path to the private
 * constructor, and it requires all nine lookups to succeed. The first missing id, in lookup order,
 * is reported in a NullPointerException. On success, each field points at a distinct view found by
 * its own id.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteTeamMemberBinding implements ViewBinding {
  /**
   * Set from a cast of the view passed to bind, so the layout root must be a RelativeLayout or
   * binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivMoreSign;

  @NonNull
  public final ImageView ivMyTeam;

  /**
   * Typed as plain View, so this lookup succeeds for a view of any class with the id, unlike the
   * typed fields around it.
   */
  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNameSlogan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so instances exist only after bind has found every one of the nine views.
   */
  private ItemCompeteTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivMoreSign,
      @NonNull ImageView ivMyTeam, @NonNull View lineBroadcast, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNameSlogan, @NonNull TextView tvName, @NonNull TextView tvSlogan,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivMoreSign = ivMoreSign;
    this.ivMyTeam = ivMyTeam;
    this.lineBroadcast = lineBroadcast;
    this.rlHeader = rlHeader;
    this.rlNameSlogan = rlNameSlogan;
    this.tvName = tvName;
    this.tvSlogan = tvSlogan;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_compete_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteTeamMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in a fixed order: iv_header, iv_more_sign, iv_my_team, line_broadcast,
    // rl_header, rl_name_slogan, tv_name, tv_slogan, tv_team_name. Example: if tv_slogan and
    // tv_team_name are both absent, the break happens at tv_slogan with id = R.id.tv_slogan, so
    // only that name appears in the message.
    missingId: {
      id = R.id.iv_header;
      // A view with this id that is not a CircleImageView fails the cast here with
      // ClassCastException, not with the missing-view error.
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more_sign;
      ImageView ivMoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSign == null) {
        break missingId;
      }

      id = R.id.iv_my_team;
      ImageView ivMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTeam == null) {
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

      id = R.id.rl_name_slogan;
      RelativeLayout rlNameSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rlNameSlogan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ItemCompeteTeamMemberBinding((RelativeLayout) rootView, ivHeader, ivMoreSign,
          ivMyTeam, lineBroadcast, rlHeader, rlNameSlogan, tvName, tvSlogan, tvTeamName);
    }
    // Reached only by a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
