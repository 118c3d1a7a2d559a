/*
 * Binds six child views of the item_action_list layout, under a RelativeLayout root, to public
 * final fields. inflate produces the root and passes it to bind, and bind can also take a root
 * that was inflated elsewhere. Lookups happen in field order, and the first miss aborts with an
 * exception naming that id, so any instance that is returned holds all six views.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemActionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout nested below the root. Because the lookup never matches the root itself, this
   * is always a different object from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlActionDetail;

  @NonNull
  public final TextView seeMoreAction;

  @NonNull
  public final TextView tvActionName;

  /**
   * The only AppCompatTextView field here. The view with this id must be of that class or a
   * subclass, not just any TextView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvActionTime;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final CustomRoundImageView voteBackgroundPic;

  private ItemActionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlActionDetail, @NonNull TextView seeMoreAction,
      @NonNull TextView tvActionName, @NonNull AppCompatTextView tvActionTime,
      @NonNull TextView tvInProgress, @NonNull CustomRoundImageView voteBackgroundPic) {
    this.rootView = rootView;
    this.rlActionDetail = rlActionDetail;
    this.seeMoreAction = seeMoreAction;
    this.tvActionName = tvActionName;
    this.tvActionTime = tvActionTime;
    this.tvInProgress = tvInProgress;
    this.voteBackgroundPic = voteBackgroundPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching is done by addView below, so bind
    // always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_action_list, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. With six lookups, a miss on
    // tv_action_time (the fourth) means the fifth and sixth are never attempted.
    missingId: {
      id = R.id.rl_action_detail;
      RelativeLayout rlActionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlActionDetail == null) {
        break missingId;
      }

      id = R.id.see_more_action;
      TextView seeMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAction == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_time;
      AppCompatTextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_in_progress;
      TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.vote_background_pic;
      CustomRoundImageView voteBackgroundPic = ViewBindings.findChildViewById(rootView, id);
      if (voteBackgroundPic == null) {
        break missingId;
      }

      // Only a root of class RelativeLayout passes this cast; any other class throws
      // ClassCastException after all six lookups have succeeded.
      return new ItemActionListBinding((RelativeLayout) rootView, rlActionDetail, seeMoreAction,
          tvActionName, tvActionTime, tvInProgress, voteBackgroundPic);
    }
    // Converts the failed numeric id into its resource name so that the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
