/*
 * Wraps the inflated activity_first_team_list layout and gives a typed, non-null reference to each
 * of its twelve required child views, so callers reach them without their own lookups. Objects are
 * built only by bind, which both inflate overloads call after inflating. bind checks every child
 * first and throws if any is absent, so a built object never holds a null field. The title bar is
 * held as a nested LayoutTitleBarBinding made from its found view. The layout's top element must
 * be a LinearLayout, because bind casts the root to one.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityFirstTeamListBinding implements ViewBinding {
  /**
   * The view handed to bind; callers get it only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivMoreSigned;

  /**
   * Holds a binding for the view with id layout_title, made in bind from that view, rather than
   * the raw view.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlFirstTeam;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearchTeam;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFirstTeamName;

  @NonNull
  public final TextView tvSearchTeam;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only way to build one; bind has null-checked every argument before
   * this runs.
   */
  private ActivityFirstTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull ImageView ivMoreSigned, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlFirstTeam,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSearchTeam,
      @NonNull TextView tvChoose, @NonNull TextView tvFirstTeamName, @NonNull TextView tvSearchTeam,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.ivMoreSigned = ivMoreSigned;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.rlFirstTeam = rlFirstTeam;
    this.rlNoData = rlNoData;
    this.rlSearchTeam = rlSearchTeam;
    this.tvChoose = tvChoose;
    this.tvFirstTeamName = tvFirstTeamName;
    this.tvSearchTeam = tvSearchTeam;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout params,
    // and the returned binding wraps the layout's own root rather than parent. The view is added
    // to parent only when asked, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twelve ids, whether that view was inflated here or
   * elsewhere; a root that is not a LinearLayout fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityFirstTeamListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so after a null result breaks out of this block, id still
    // names the view that failed. For example, with et_team_name absent, id holds
    // R.id.et_team_name and the later views are never looked up.
    missingId: {
      id = R.id.default_background_gray_text;
      RelativeLayout defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.iv_more_signed;
      ImageView ivMoreSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSigned == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after layout_title was found, so the nested bind always gets a non-null view.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_first_team;
      RelativeLayout rlFirstTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstTeam == null) {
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

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_first_team_name;
      TextView tvFirstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTeamName == null) {
        break missingId;
      }

      id = R.id.tv_search_team;
      TextView tvSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeam == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityFirstTeamListBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          etTeamName, ivMoreSigned, binding_layoutTitle, pull2refresh, rlFirstTeam, rlNoData,
          rlSearchTeam, tvChoose, tvFirstTeamName, tvSearchTeam, tvStatusBar);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" name, so a
    // missing et_team_name ends the message with ":id/et_team_name" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
