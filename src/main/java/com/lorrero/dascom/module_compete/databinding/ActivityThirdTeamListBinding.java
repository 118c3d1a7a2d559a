/*
 * Binds the activity_third_team_list layout. The inflate overloads create the view tree, and bind
 * looks up its twelve required children by id, in the order the fields are declared, before
 * building the immutable instance. The layout_title child is wrapped in a LayoutTitleBarBinding,
 * so its inner views come through that nested object. Lookup stops at the first missing view and
 * throws with that view's resource name, so a partial binding is never returned. Every field is
 * final and non-null once construction succeeds.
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

public final class ActivityThirdTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivMoreSigned;

  /**
   * Typed as the nested binding rather than a view, so the title bar's children are read through
   * this object.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  /**
   * Typed as the library's pull-to-refresh list widget; if a view of another class is declared
   * under this id, the lookup fails with a ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearchTeam;

  @NonNull
  public final RelativeLayout rlThirdTeam;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSearchTeam;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvThirdTeamName;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private ActivityThirdTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull ImageView ivMoreSigned, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlSearchTeam, @NonNull RelativeLayout rlThirdTeam,
      @NonNull TextView tvChoose, @NonNull TextView tvSearchTeam, @NonNull TextView tvStatusBar,
      @NonNull TextView tvThirdTeamName) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.ivMoreSigned = ivMoreSigned;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.rlNoData = rlNoData;
    this.rlSearchTeam = rlSearchTeam;
    this.rlThirdTeam = rlThirdTeam;
    this.tvChoose = tvChoose;
    this.tvSearchTeam = tvSearchTeam;
    this.tvStatusBar = tvStatusBar;
    this.tvThirdTeamName = tvThirdTeamName;
  }

  /**
   * Returns the LinearLayout passed in by bind, which is the same view the inflate overloads
   * created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the returned root gets no layout parameters from a
   * parent until it is added somewhere.
   */
  @NonNull
  public static ActivityThirdTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout parameters,
    // and the attach step below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_third_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdTeamListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so after any break the code past the block sees the id of the
    // view that was missing.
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
      // The nested bind runs only once layout_title has been found, and its result, not the raw
      // view, is what goes to the constructor.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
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

      id = R.id.rl_third_team;
      RelativeLayout rlThirdTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdTeam == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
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

      id = R.id.tv_third_team_name;
      TextView tvThirdTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTeamName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout, matching the rootView
      // field type.
      return new ActivityThirdTeamListBinding((LinearLayout) rootView,
          defaultBackgroundGrayText, etTeamName, ivMoreSigned, binding_layoutTitle, pull2refresh,
          rlNoData, rlSearchTeam, rlThirdTeam, tvChoose, tvSearchTeam, tvStatusBar,
          tvThirdTeamName);
    }
    // If et_team_name were absent, id still holds R.id.et_team_name and the thrown message names
    // that entry; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
