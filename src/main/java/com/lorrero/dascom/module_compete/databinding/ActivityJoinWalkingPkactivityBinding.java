/*
 * Binds the views of layout activity_join_walking_pkactivity to public final fields; unlike the
 * other bindings here, its root is a RelativeLayout. inflate builds the tree and hands its root to
 * bind. bind looks up the included title first, then nine views, and throws on the first id that
 * is absent. A returned instance therefore has all eleven fields set, with the title held as a
 * Title5Binding rather than a view.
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

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityJoinWalkingPkactivityBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast applied to the root in bind; a root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included title rather than its view, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final TextView joinPk;

  @NonNull
  public final TextView joinPkConsume;

  @NonNull
  public final TextView joinPkInitiator;

  @NonNull
  public final TextView joinPkTime;

  @NonNull
  public final TextView joinPkType;

  /**
   * The status-bar text view here uses the id join_status_bar, not the tv_status_bar id that the
   * other bindings look up.
   */
  @NonNull
  public final TextView joinStatusBar;

  @NonNull
  public final TextView refusePk;

  @NonNull
  public final RelativeLayout rlJoinConsume;

  @NonNull
  public final RelativeLayout rlJoinTime;

  @NonNull
  public final RelativeLayout rlJoinType;

  /**
   * Private so only bind constructs instances, after every argument has been checked for null.
   */
  private ActivityJoinWalkingPkactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Title5Binding commonTitle, @NonNull TextView joinPk,
      @NonNull TextView joinPkConsume, @NonNull TextView joinPkInitiator,
      @NonNull TextView joinPkTime, @NonNull TextView joinPkType, @NonNull TextView joinStatusBar,
      @NonNull TextView refusePk, @NonNull RelativeLayout rlJoinConsume,
      @NonNull RelativeLayout rlJoinTime, @NonNull RelativeLayout rlJoinType) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.joinPk = joinPk;
    this.joinPkConsume = joinPkConsume;
    this.joinPkInitiator = joinPkInitiator;
    this.joinPkTime = joinPkTime;
    this.joinPkType = joinPkType;
    this.joinStatusBar = joinStatusBar;
    this.refusePk = refusePk;
    this.rlJoinConsume = rlJoinConsume;
    this.rlJoinTime = rlJoinTime;
    this.rlJoinType = rlJoinType;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinWalkingPkactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinWalkingPkactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root; attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_join_walking_pkactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * The included title is checked first, so a layout without common_title fails before any other
   * id is tried, and the message names common_title even if other views are also missing.
   */
  @NonNull
  public static ActivityJoinWalkingPkactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Builds the title binding before the remaining nine lookups, so it is created even if a
      // later lookup then fails.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.join_pk;
      TextView joinPk = ViewBindings.findChildViewById(rootView, id);
      if (joinPk == null) {
        break missingId;
      }

      id = R.id.join_pk_consume;
      TextView joinPkConsume = ViewBindings.findChildViewById(rootView, id);
      if (joinPkConsume == null) {
        break missingId;
      }

      id = R.id.join_pk_initiator;
      TextView joinPkInitiator = ViewBindings.findChildViewById(rootView, id);
      if (joinPkInitiator == null) {
        break missingId;
      }

      id = R.id.join_pk_time;
      TextView joinPkTime = ViewBindings.findChildViewById(rootView, id);
      if (joinPkTime == null) {
        break missingId;
      }

      id = R.id.join_pk_type;
      TextView joinPkType = ViewBindings.findChildViewById(rootView, id);
      if (joinPkType == null) {
        break missingId;
      }

      id = R.id.join_status_bar;
      TextView joinStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusBar == null) {
        break missingId;
      }

      id = R.id.refuse_pk;
      TextView refusePk = ViewBindings.findChildViewById(rootView, id);
      if (refusePk == null) {
        break missingId;
      }

      id = R.id.rl_join_consume;
      RelativeLayout rlJoinConsume = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinConsume == null) {
        break missingId;
      }

      id = R.id.rl_join_time;
      RelativeLayout rlJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinTime == null) {
        break missingId;
      }

      id = R.id.rl_join_type;
      RelativeLayout rlJoinType = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinType == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views; rootView is cast to RelativeLayout
      // here.
      return new ActivityJoinWalkingPkactivityBinding((RelativeLayout) rootView, binding_commonTitle,
          joinPk, joinPkConsume, joinPkInitiator, joinPkTime, joinPkType, joinStatusBar, refusePk,
          rlJoinConsume, rlJoinTime, rlJoinType);
    }
    // Converts the id the failed lookup left behind into its full resource name, so a missing
    // refuse_pk gives a message ending in id/refuse_pk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
