/*
 * Binds the activity_sign_up_res layout: a LinearLayout root holding two RelativeLayout rows and
 * three text views, all required. inflate builds the view tree from the layout and hands its root
 * to bind. bind finds each child by ID in a fixed order and builds the object only once all of
 * them are present. Otherwise it throws a NullPointerException carrying the missing ID's resource
 * name.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivitySignUpResBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCreateTeam;

  @NonNull
  public final RelativeLayout rlJoinTeam;

  @NonNull
  public final TextView tvCreateTeam;

  @NonNull
  public final TextView tvJoinTeam;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySignUpResBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCreateTeam, @NonNull RelativeLayout rlJoinTeam,
      @NonNull TextView tvCreateTeam, @NonNull TextView tvJoinTeam, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rlCreateTeam = rlCreateTeam;
    this.rlJoinTeam = rlJoinTeam;
    this.tvCreateTeam = tvCreateTeam;
    this.tvJoinTeam = tvJoinTeam;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, while a given parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_sign_up_res, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpResBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first view that was not
    // found.
    int id;
    // Example: if rl_create_team is found but rl_join_team is not, the second check breaks with id
    // equal to R.id.rl_join_team, and the three text views are never looked up.
    missingId: {
      id = R.id.rl_create_team;
      RelativeLayout rlCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateTeam == null) {
        break missingId;
      }

      id = R.id.rl_join_team;
      RelativeLayout rlJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_create_team;
      TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      id = R.id.tv_join_team;
      TextView tvJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ActivitySignUpResBinding((LinearLayout) rootView, rlCreateTeam, rlJoinTeam,
          tvCreateTeam, tvJoinTeam, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
