/*
 * Wraps the inflated more-team layout in one object that holds its root LinearLayout and thirteen
 * child views as final fields, so callers look each view up only once. Both inflate overloads end
 * in bind. bind searches for every required id in a fixed order and then either builds the
 * instance through the private constructor or throws an exception naming the first id it could not
 * find. The fields are assigned once and never change after construction.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMoreTeamBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to LinearLayout; getRoot is the only
   * way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivMoreSign;

  @NonNull
  public final ImageView ivMyTeam;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNameSlogan;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearchTeam;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMoreTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivMoreSign,
      @NonNull ImageView ivMyTeam, @NonNull PullToRefreshListView pull2refresh,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNameSlogan,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSearchTeam,
      @NonNull TextView tvSlogan, @NonNull TextView tvStatusBar, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.ivHeader = ivHeader;
    this.ivMoreSign = ivMoreSign;
    this.ivMyTeam = ivMyTeam;
    this.pull2refresh = pull2refresh;
    this.rlHeader = rlHeader;
    this.rlNameSlogan = rlNameSlogan;
    this.rlNoData = rlNoData;
    this.rlSearchTeam = rlSearchTeam;
    this.tvSlogan = tvSlogan;
    this.tvStatusBar = tvStatusBar;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching is then done by hand on the next lines, so the root
    // handed to bind is the inflated layout root itself.
    View root = inflater.inflate(R.layout.activity_more_team, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first null. For example, if both
      // et_team_name and tv_slogan were absent, only et_team_name would be reported, and the ids
      // after it would never be searched.
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.iv_header;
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

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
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

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_search_team;
      RelativeLayout rlSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTeam == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view. The cast requires the
      // layout root to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityMoreTeamBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          etTeamName, ivHeader, ivMoreSign, ivMyTeam, pull2refresh, rlHeader, rlNameSlogan,
          rlNoData, rlSearchTeam, tvSlogan, tvStatusBar, tvTeamName);
    }
    // getResourceName turns the int id left by the break into its full name, in the form
    // package:id/tv_team_name, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
