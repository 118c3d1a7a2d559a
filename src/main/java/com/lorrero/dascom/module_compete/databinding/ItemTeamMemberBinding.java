/*
 * Binds the item_team_member layout, whose root is a SwipeListLayout from lib_base rather than a
 * RelativeLayout, so getRoot and sllMain both return that SwipeListLayout. inflate builds the tree
 * and passes it to bind. bind finds the five child views by id in order and throws on the first
 * one missing; otherwise it wraps them in an instance with final, non-null fields.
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
import com.lorrero.dascom.lib_base.widget.SwipeListLayout;
import com.lorrero.dascom.module_compete.R;

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final SwipeListLayout rootView;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SwipeListLayout sllMain;

  @NonNull
  public final TextView tvCaptain;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemTeamMemberBinding(@NonNull SwipeListLayout rootView,
      @NonNull CircleImageView cvHeader, @NonNull RelativeLayout rlHeader,
      @NonNull SwipeListLayout sllMain, @NonNull TextView tvCaptain, @NonNull TextView tvDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.rlHeader = rlHeader;
    this.sllMain = sllMain;
    this.tvCaptain = tvCaptain;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeListLayout getRoot() {
    // Returns the narrower SwipeListLayout type, so callers can use its methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the root's layout_ attributes are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment, if asked for, happens in the next step so
    // the inflater returns the SwipeListLayout itself.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Taken from the root because child lookups never match it; a root of any other class throws
      // ClassCastException here, after cv_header and rl_header are found.
      SwipeListLayout sllMain = (SwipeListLayout) rootView;

      id = R.id.tv_captain;
      TextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTeamMemberBinding((SwipeListLayout) rootView, cvHeader, rlHeader, sllMain,
          tvCaptain, tvDelete, tvName);
    }
    // Runs only after a break; the message names the id of the first failed lookup in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
