/*
 * Holds typed references to the sixteen views of the activity_sport_sel_team layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, and callers can also call bind directly on a
 * view that is already inflated. bind resolves every view by id before the private constructor
 * runs, so an instance never has a null field. If a view is missing, bind throws a
 * NullPointerException that names the missing view's id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.view.SideIndexBar;

public final class ActivitySportSelTeamBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts the view it receives
   * to LinearLayout, so a root of any other type throws ClassCastException, but only after all
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCreateTeam;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvTeamList;

  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelHint;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * fields are final and are never reassigned afterwards.
   */
  private ActivitySportSelTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCreateTeam, @NonNull TextView cpOverlay,
      @NonNull TextView defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llJump,
      @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rvTeamList,
      @NonNull SideIndexBar sideIndexBar, @NonNull TextView tvNext, @NonNull TextView tvNoData,
      @NonNull TextView tvSelHint, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.cpOverlay = cpOverlay;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llJump = llJump;
    this.rlNoData = rlNoData;
    this.rvTeamList = rvTeamList;
    this.sideIndexBar = sideIndexBar;
    this.tvNext = tvNext;
    this.tvNoData = tvNoData;
    this.tvSelHint = tvSelHint;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view that was passed to bind, so this is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. It behaves the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivitySportSelTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSelTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that
    // container, with attachToRoot left false. When attachToParent is true, the root is added
    // afterwards with addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_sel_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSelTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. id is reassigned before each
    // lookup, so after a break it still holds the id of the view that was not found.
    missingId: {
      id = R.id.btn_create_team;
      RelativeLayout btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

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

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_team_list;
      RecyclerView rvTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamList == null) {
        break missingId;
      }

      id = R.id.side_index_bar;
      // The lookup is generic, so the cast happens at this assignment. The view under
      // side_index_bar must be a SideIndexBar, or ClassCastException is thrown here.
      SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sel_hint;
      TextView tvSelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelHint == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivitySportSelTeamBinding((LinearLayout) rootView, btnCreateTeam, cpOverlay,
          defaultBackgroundGrayText, etTeamName, flBottom, ivBack, layoutTitle, llJump, rlNoData,
          rvTeamList, sideIndexBar, tvNext, tvNoData, tvSelHint, tvStatusBar, tvTitle);
    }
    // Example: if tv_next were absent, the first eleven lookups would succeed, id would equal
    // R.id.tv_next at the break, and the message would end with id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
