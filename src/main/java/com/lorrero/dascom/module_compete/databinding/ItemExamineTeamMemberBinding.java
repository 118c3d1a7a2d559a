/*
 * Wraps one inflated item_examine_team_member layout and keeps typed references to its child
 * views, so callers do not repeat id lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves each required child by id and throws if any is absent. The root
 * is a SwipeListLayout, and getRoot and the public sllMain field return that same object.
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

/**
 * Only bind creates instances, and it does so after every lookup succeeds, so each public field is
 * non-null once a binding exists.
 */
public final class ItemExamineTeamMemberBinding implements ViewBinding {
  @NonNull
  private final SwipeListLayout rootView;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * sllMain is the root view itself rather than a child found by id, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final SwipeListLayout sllMain;

  @NonNull
  public final TextView tvCaptain;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemExamineTeamMemberBinding(@NonNull SwipeListLayout rootView,
      @NonNull CircleImageView cvHeader, @NonNull View lineBroadcast,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlHeader,
      @NonNull SwipeListLayout sllMain, @NonNull TextView tvCaptain, @NonNull TextView tvDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.lineBroadcast = lineBroadcast;
    this.rlClick = rlClick;
    this.rlHeader = rlHeader;
    this.sllMain = sllMain;
    this.tvCaptain = tvCaptain;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when not attaching so that the root gets layout params
   * suited to that parent; attaching is then done by hand. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemExamineTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_examine_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineTeamMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block with id still holding
    // that view's id. For example, a layout without tv_captain passes the four earlier lookups and
    // reports tv_captain.
    missingId: {
      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a SwipeListLayout
      // fails with ClassCastException instead of the missing-view exception.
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

      return new ItemExamineTeamMemberBinding((SwipeListLayout) rootView, cvHeader, lineBroadcast,
          rlClick, rlHeader, sllMain, tvCaptain, tvDelete, tvName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
